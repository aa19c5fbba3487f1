/*
 * Shows the selected home's scenes that have no conditions as a two-column grid, runs a scene when
 * its item is tapped, and opens the scene editor from the item's settings icon. initLazyData sets
 * up the list, pull-to-refresh and click handling, then calls refreshCJ. refreshCJ rebuilds
 * showActionList from the SDK's scene list and redraws the adapter. The same refresh runs on
 * pull-down and on the two EventBus events the fragment subscribes to. The EventBus registration
 * made in initLazyData is undone in onDestroy.
 */
package com.belrivan.smart.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseNetFragment;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.OneKeyFragmentAdapter;
import com.belrivan.smart.ui.view.GridAverageGapItemDecoration;
import com.belrivan.smart.utils.AdapterUtils;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一键执行：当前家庭中没有条件的场景，点击执行，设置按钮进入场景编辑
 */
public class OneKeyFragment extends BaseNetFragment<EmptyPresenter> implements EmptyContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list of the grid, filled only by refreshCJ; item clicks index into it by adapter
     * position, so the two must stay in step.
     */
    private List<SceneBean> showActionList = new ArrayList<>();
    private OneKeyFragmentAdapter myAdapter;

    @Override
    protected View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_one_key, null);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initLazyData() {
        // Registered here and not at creation, so the two @Subscribe handlers, which call
        // refreshCJ and so reach myAdapter, can only fire after myAdapter exists.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Following GridAverageGapItemDecoration's argument order, this gives 10 dp between
        // columns, 4 dp between rows and 15 dp around the grid.
        recyclerView.addItemDecoration(new GridAverageGapItemDecoration(10, 4, 15));
        myAdapter = new OneKeyFragmentAdapter(R.layout.item_one_key, showActionList);
        recyclerView.setAdapter(myAdapter);
        AdapterUtils.showEmptyView(myAdapter, mActivity, recyclerView, "暂无一键执行");
        refreshLayout.setOnRefreshListener(layout -> {
            refreshCJ();
            // Ends the refresh animation after a fixed 1500 ms; refreshCJ is asynchronous, so the
            // spinner does not wait for the scene list to arrive.
            layout.finishRefresh(1500);
        });
        // Only views with these ids reach onItemChildClick. The handler treats iv_setting as edit
        // and every other registered id, here ll_back, as run.
        myAdapter.addChildClickViewIds(R.id.iv_setting, R.id.ll_back);
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SceneBean sceneBean = showActionList.get(position);
                if (view.getId() == R.id.iv_setting) {
                    ITuyaSceneBusinessService service = MicroContext.findServiceByInterface(ITuyaSceneBusinessService.class.getName());
                    if (service != null) {
                        // Opens the editor for this scene in the current home with request code
                        // 100, then swaps in a bottom-up slide for the transition; if the service
                        // is not found, the tap does nothing.
                        service.editScene(mActivity, CacheUtil.getSelectHomeId(), sceneBean, 100);
                        mActivity.overridePendingTransition(R.anim.slide_bottom_to_top, R.anim.slide_none_medium_time);
                    }
                    return;
                }
                // Runs the scene through the SDK. Success toasts the scene's name and failure
                // toasts the SDK's error text.
                TuyaHomeSdk.newSceneInstance(sceneBean.getId()).executeScene(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast(sceneBean.getName() + " 执行成功");
                    }

                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(error);
                    }
                });
            }
        });
        // First load; later loads come from pull-down and from the EventBus handlers.
        refreshCJ();
    }

    /**
     * Keeps only scenes whose getConditions() is null, so a scene with an empty but non-null
     * condition list is dropped. Example: for [A with null conditions, B with one condition], the
     * grid shows only A. On error the list keeps its previous content and the error is toasted.
     */
    private void refreshCJ() {
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(CacheUtil.getSelectHomeId(), new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> result) {
                // Cleared first so that repeated refreshes replace the list rather than append to
                // it.
                showActionList.clear();
                for (SceneBean sceneBean : result) {
                    if (sceneBean.getConditions() == null) {
                        showActionList.add(sceneBean);
                    }
                }
                // The whole grid is redrawn because the filtered list can differ in size and order
                // from the last one.
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * Both events only trigger a new scene fetch; nothing in the event objects is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshAuto refreshAuto) {
        refreshCJ();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshFamilyList refreshFamilyList) {
        refreshCJ();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLazyData.
        EventBus.getDefault().unregister(this);
    }
}
