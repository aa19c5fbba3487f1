/*
 * Shows the homes on the current account and opens the screens that create a home, join one or
 * configure a chosen one. initEventAndData registers with EventBus, gives the adapter the
 * homeBeanList field itself and calls RefreshFamilyList. RefreshFamilyList asks the home SDK for
 * the home list asynchronously and refills that same list in place before notifying the adapter. A
 * posted Event.RefreshFamilyList triggers the same reload on the main thread, and the registration
 * is dropped in onDestroy.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.FamilyHomeListAdapter;
import com.belrivan.smart.utils.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyIndexActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_create_family)
    TextView tvCreateFamily;
    @BindView(R.id.tv_join_family)
    TextView tvJoinFamily;
    private FamilyHomeListAdapter familyHomeListAdapter;

    /**
     * Backing list shared with the adapter, which holds this same reference, so it has to be
     * changed in place (clear, addAll) and never reassigned, or the adapter would keep drawing the
     * old list.
     */
    List<HomeBean> homeBeanList = new ArrayList<>();

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("家庭管理");

        // Registered before the adapter exists, so an event arriving now reaches RefreshFamilyList
        // while familyHomeListAdapter is still null; the null checks there cover that case.
        EventBus.getDefault().register(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter renders homeBeanList directly, so refills in RefreshFamilyList show up after
        // notifyDataSetChanged without handing over a new list.
        familyHomeListAdapter = new FamilyHomeListAdapter(R.layout.item_text,homeBeanList);
        recyclerView.setAdapter(familyHomeListAdapter);
        RefreshFamilyList();
    }


    /**
     * The query returns at once and its callback runs later, so the click listener below is
     * attached before the new data arrives; each call attaches it again.
     */
    public void RefreshFamilyList() {
        //刷新家庭列表
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                // Clear then addAll replaces the whole contents, so an empty result leaves an
                // empty list and homes missing from the new result disappear from the screen.
                if (homeBeanList != null) {
                    homeBeanList.clear();
                    homeBeanList.addAll(homeBeans);
                }
                if (familyHomeListAdapter != null) {
                    familyHomeListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                // On failure the list keeps what the last successful query loaded; only the error
                // text is shown and errorCode is not used.
                ToastUtil.showToast(error);
            }
        });
        // The adapter is still null only when this runs before initEventAndData has built it, for
        // example from an early event.
        if (familyHomeListAdapter == null) return;
        familyHomeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(FamilyIndexActivity.this, FamilySettingActivity.class);
                // The position indexes homeBeanList, the same list the adapter renders.
                intent.putExtra("homeId", homeBeanList.get(position).getHomeId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_family_index;
    }

    @OnClick({R.id.ll_back, R.id.tv_base_right, R.id.tv_create_family, R.id.tv_join_family})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_create_family:
                startActivity(new Intent(FamilyIndexActivity.this, FamilyAddActivity.class));

                break;

            case R.id.tv_join_family:

                Intent intent = new Intent(FamilyIndexActivity.this, JoinFamilyActivityMy.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * MAIN delivery means the reload and the adapter calls that follow run on the UI thread,
     * whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshFamilyList refreshFamilyList) {
        RefreshFamilyList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData; without it the default bus would keep
        // a reference to this finished activity and keep delivering refresh events to it.
        EventBus.getDefault().unregister(this);
    }
}
