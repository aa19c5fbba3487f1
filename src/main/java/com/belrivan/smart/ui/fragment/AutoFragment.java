/*
 * Shows the selected home's scenes that have non-null conditions as a draggable list, loaded from
 * the Tuya home SDK by refreshCJ. refreshCJ runs on the first lazy load, on pull-to-refresh, on a
 * RefreshAuto bus event, after a failed sort and after each successful enable or disable.
 * showActionList is shared by the adapter, the drag callbacks and the result callbacks, so each
 * change to it is followed by an adapter notify. initLazyData must run before any refresh, because
 * it creates the adapter that refreshCJ's callback notifies, and it registers the bus subscription
 * that onDestroy removes.
 */
package com.belrivan.smart.ui.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseNetFragment;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.AutoFragmentAdapter;
import com.belrivan.smart.ui.view.GridAverageGapItemDecoration;
import com.belrivan.smart.utils.AdapterUtils;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.utils.GsonUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;
import com.tuya.smart.sdk.api.IResultCallback;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoFragment extends BaseNetFragment<EmptyPresenter>
    implements EmptyContract.View{

/**
 * Backing list handed to the adapter by reference; it is only cleared, refilled, swapped or
 * trimmed in place, so the adapter and all callbacks keep seeing the same list.
 */
private List<SceneBean> showActionList=new ArrayList<>();
private AutoFragmentAdapter myAdapter;
    @BindView(R.id.recyclerView) SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    @Override
    protected View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_auto,null);
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component; AutoFragment_MembersInjector shows the
        // assignment.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initLazyData() {
        // Registers this fragment for RefreshAuto events; onDestroy unregisters it, so the two
        // calls must stay paired.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        myAdapter=new AutoFragmentAdapter(R.layout.item_out_key,showActionList);
        // The check keeps a second run of this method from stacking another gap decoration on the
        // same RecyclerView.
        if (recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(
                    new GridAverageGapItemDecoration(10,4f,15f));
        }
        recyclerView.setAdapter(myAdapter);
        // Long-press dragging is what drives onItemMove below.
        recyclerView.setLongPressDragEnabled(true);
        OnItemMoveListener onItemMoveListener=new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 当Item被拖拽的时候。
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // 交换位置
                Collections.swap(showActionList, fromPosition, toPosition);
                // The list and the adapter must change together, or later binds and clicks would
                // read the wrong SceneBean for a position.
                myAdapter.notifyItemMoved(fromPosition, toPosition);
                //调用排序的接口
                List<String> ids = showActionList.stream().map(SceneBean::getId).collect(Collectors.toList());
                // The order is saved for the home id cached as selected, the same home refreshCJ
                // loads.
                TuyaHomeSdk.getSceneManagerInstance().sortSceneList(CacheUtil.getSelectHomeId(),ids, new IResultCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(String code, String error) {
                        // The order was not saved, so the user is told and the saved order is
                        // shown again.
                        ToastUtil.showToast(error);
                        refreshCJ();
                    }
                });
                // Returning true tells the drag helper the move was applied, so dragging continues
                // from the new slot.
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 当Item被侧滑移除的时候。
                int adapterPosition = srcHolder.getAdapterPosition();
                //从列表中移除
                showActionList.remove(adapterPosition);
                myAdapter.notifyItemRemoved(adapterPosition);
            }
        };
        recyclerView.setOnItemMoveListener(onItemMoveListener);
        setPullRefresher();
        // Shows the empty view at once, since the list is still empty before the first load
        // returns.
        if (showActionList.size()<=0){
            AdapterUtils.showEmptyView(myAdapter,mActivity, recyclerView,"暂无设备");
        }
        // Only these two child views raise onItemChildClick; a tap elsewhere on a row is not
        // handled here.
        myAdapter.addChildClickViewIds(R.id.ll_back,R.id.sb_default);
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes showActionList directly, which lines up with the adapter
                // because both use the same list.
                SceneBean item = showActionList.get(position);
                Log.e("AutoFragment", "onItemClick: "+ GsonUtil.GsonString(item));
                switch(view.getId()) {//点击特定控件
                    case R.id.ll_back:
                        // The second label is chosen from item.isEnabled(), so it names the action
                        // the toggle branch below will take; index 0 is the first option.
                        DialogSheet.showDialogSheet(mActivity, new DialogSheet.OnSheetClickListener() {
                            @Override
                            public void onItemClick(int which) {
                                if (which==0){
                                    // iTuyaSceneBusinessService is set in refreshCJ and may be
                                    // null if the lookup finds no service; then choosing edit does
                                    // nothing.
                                    if (iTuyaSceneBusinessService!=null){
                                        iTuyaSceneBusinessService.editScene(mActivity,CacheUtil.getSelectHomeId(),item,100);
                                        mActivity.overridePendingTransition(R.anim.slide_bottom_to_top,R.anim.slide_none_medium_time);
                                    }
                                }else {
                                    String id = item.getId();
                                    // An enabled scene is disabled and a disabled one enabled;
                                    // success reloads the whole list so the row shows the server
                                    // state, while failure only shows the message and leaves the
                                    // row as it was.
                                    if (item.isEnabled()){
                                        TuyaHomeSdk.newSceneInstance(id)
                                                .disableScene(id,new IResultCallback(){
                                                    @Override
                                                    public void onSuccess() {
                                                        //已禁用
                                                        refreshCJ();
                                                    }

                                                    @Override
                                                    public void onError(String code, String error) {
                                                        ToastUtil.showToast(error);
                                                    }
                                                });
                                    }else {
                                        TuyaHomeSdk.newSceneInstance(id)
                                                .enableScene(id,new IResultCallback(){
                                                    @Override
                                                    public void onSuccess() {
                                                        //已启用
                                                        refreshCJ();
                                                    }

                                                    @Override
                                                    public void onError(String code, String error) {
                                                        ToastUtil.showToast(error);
                                                    }
                                                });
                                    }
                                }
                            }
                        },"编辑",item.isEnabled()?"停用":"启用");
                        break;
                    // The switch performs the same enable or disable toggle as the sheet's second
                    // option, without the dialog.
                    case R.id.sb_default:
                        String id = item.getId();
                        if (item.isEnabled()){
                            TuyaHomeSdk.newSceneInstance(id)
                                    .disableScene(id,new IResultCallback(){
                                        @Override
                                        public void onSuccess() {
                                            //已禁用
                                            refreshCJ();
                                        }

                                        @Override
                                        public void onError(String code, String error) {
                                            ToastUtil.showToast(error);
                                        }
                                    });
                        }else {
                            TuyaHomeSdk.newSceneInstance(id)
                                    .enableScene(id,new IResultCallback(){
                                        @Override
                                        public void onSuccess() {
                                            //已启用
                                            refreshCJ();
                                        }

                                        @Override
                                        public void onError(String code, String error) {
                                            ToastUtil.showToast(error);
                                        }
                                    });
                        }
                        break;
                }
            }
        });
        // First load; it also sets the edit service before any row can be tapped.
        refreshCJ();
    }

    /**
     * Reassigned on each refreshCJ from the micro-service registry and read when the user picks
     * edit.
     */
    private ITuyaSceneBusinessService iTuyaSceneBusinessService;
    /**
     * Looks up the scene business service, then asks for the selected home's scene list
     * asynchronously; on success the list is replaced by scenes whose conditions are non-null, so
     * of three scenes with one null, two are shown. Errors are ignored and the old rows stay.
     */
    public void refreshCJ(){
        iTuyaSceneBusinessService = MicroContext.findServiceByInterface(ITuyaSceneBusinessService.class.getName());
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(CacheUtil.getSelectHomeId(), new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> result) {
                // Clearing before addAll makes each load a full replacement, so repeated refreshes
                // never duplicate rows.
                showActionList.clear();
                showActionList.addAll(result.stream().filter(item -> item.getConditions() != null).collect(Collectors.toList()));
                // The empty view is set only when no scene passes the filter; notifyDataSetChanged
                // then redraws in either case.
                if (showActionList.size()<=0){
                    AdapterUtils.showEmptyView(myAdapter,mActivity, recyclerView,"暂无设备");
                }
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshCJ();
                // The header closes 1500 ms after the pull whether or not the asynchronous load
                // has returned.
                refreshLayout.finishRefresh(1500);
            }
        });
    }

    /**
     * Delivered on the main thread whichever thread posts RefreshAuto; it only triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshAuto refreshAuto) {
        refreshCJ();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call the bus would keep delivering RefreshAuto to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
