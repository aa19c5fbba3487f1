/*
 * Shows the scenes linked to one device in two grids and lets the user run, edit, enable or
 * disable them through the Tuya SDK. initEventAndData reads the title and device id from the
 * intent and attaches each grid to a list this class owns. It then calls refreshView, which
 * fetches the device's scenes for the cached home and splits them by whether their conditions are
 * null. Tapping a tile in the first grid runs that scene and, on success, opens a dialog that
 * reveals the scene's actions one by one. Tiles in the second grid open an edit/toggle sheet or
 * toggle the scene directly. Each successful enable or disable calls refreshView again, so both
 * grids are rebuilt from a fresh fetch.
 */
package com.belrivan.smart.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.AutoDevicesAdapter;
import com.belrivan.smart.ui.adapter.DialogRecyclerViewAdapter;
import com.belrivan.smart.ui.adapter.OneKeyFragmentAdapter;
import com.belrivan.smart.ui.view.GridAverageGapItemDecoration;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.utils.DensityUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class DevicesAuToActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {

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
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.recyclerView_one)
    RecyclerView recyclerViewOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.recyclerView_two)
    RecyclerView recyclerViewTwo;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Device whose scenes are listed. It is read from the intent before the first refreshView
     * call, because that call passes it to getDevSceneList.
     */
    private String devicesId;

    /**
     * Backing lists for the two grids. refreshView clears and refills them in place and then
     * notifies the adapters that were built from them in initEventAndData. Click handlers index
     * into them by adapter position.
     */
    private List<SceneBean> showActionList_one = new ArrayList<>();
    private List<SceneBean> showActionList_two = new ArrayList<>();

    private OneKeyFragmentAdapter oneAdapter;
    private AutoDevicesAdapter twoAdapter;
    private ITuyaSceneBusinessService iTuyaSceneBusinessService;

    /**
     * Both fields are overwritten on every showDialogRecyclerSheet call, so they only ever refer
     * to the most recently opened dialog.
     */
    private DialogRecyclerViewAdapter dialogRecyclerViewAdapter;
    private Dialog bottomDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_device_auto;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText(getIntent().getStringExtra("tvName"));
        // getStringExtra returns null when the extra is absent, and that null would then be passed
        // to the scene fetch.
        devicesId = getIntent().getStringExtra("devicesId");

        // Both grids use two columns and the same item decoration, so the two sections lay out
        // alike.
        recyclerViewOne.setLayoutManager(new GridLayoutManager(DevicesAuToActivity.this, 2));
        recyclerViewTwo.setLayoutManager(new GridLayoutManager(DevicesAuToActivity.this, 2));
        recyclerViewOne.addItemDecoration(new GridAverageGapItemDecoration(10, 4, 15));
        recyclerViewTwo.addItemDecoration(new GridAverageGapItemDecoration(10, 4, 15));

        oneAdapter = new OneKeyFragmentAdapter(R.layout.item_one_key, showActionList_one);
        recyclerViewOne.setAdapter(oneAdapter);

        twoAdapter = new AutoDevicesAdapter(R.layout.item_out_key_devices_quto, showActionList_two);
        recyclerViewTwo.setAdapter(twoAdapter);
        //得到场景管理服务实例
        iTuyaSceneBusinessService = MicroContext.findServiceByInterface(ITuyaSceneBusinessService.class.getName());

        // Called only after both adapters exist, because the async success callback notifies them.
        refreshView();

        // Only these child view ids reach the listener. Taps elsewhere on a tile are ignored.
        oneAdapter.addChildClickViewIds(R.id.iv_setting, R.id.ll_back);
        oneAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes showActionList_one directly, so it relies on the list matching
                // what the adapter is showing.
                SceneBean sceneBean = showActionList_one.get(position);
                String id = sceneBean.getId();

                switch (view.getId()) {
                    case R.id.iv_setting:
                        if (iTuyaSceneBusinessService != null) {
                            iTuyaSceneBusinessService.editScene(DevicesAuToActivity.this, CacheUtil.getSelectHomeId(), sceneBean, 100);
                        }
                        break;
                    case R.id.ll_back:
                        // Runs the scene. The follow-up UI is chosen only after the SDK reports
                        // success; a failure just shows the error text.
                        TuyaHomeSdk.newSceneInstance(id).executeScene(new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                ToastUtil.showToast(error);
                            }

                            @Override
                            public void onSuccess() {

                                // A scene with, say, two actions shows them in the animated
                                // dialog. A scene whose action list is null or empty opens the
                                // scene editor instead.
                                if (sceneBean.getActions() != null && sceneBean.getActions().size() > 0)
                                    showDialogRecyclerSheet(DevicesAuToActivity.this, sceneBean.getName(), sceneBean.getActions());
                                else if (iTuyaSceneBusinessService != null) {
                                    iTuyaSceneBusinessService.editScene(DevicesAuToActivity.this, CacheUtil.getSelectHomeId(), sceneBean, 100);
                                }
                            }
                        });
                        break;
                }

            }
        });


        twoAdapter.addChildClickViewIds(R.id.ll_back, R.id.sb_default);
        twoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SceneBean sceneBean = showActionList_two.get(position);

                switch (view.getId()) {
                    case R.id.ll_back:
                        // Two-entry sheet. Position 0 opens the editor and any other position
                        // toggles the scene. The second label is picked from the scene's current
                        // enabled flag, so it always names the action that will be taken.
                        DialogSheet.showDialogSheet(DevicesAuToActivity.this, new DialogSheet.OnSheetClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (position == 0) {
                                    if (iTuyaSceneBusinessService != null) {
                                        iTuyaSceneBusinessService.editScene(DevicesAuToActivity.this, CacheUtil.getSelectHomeId(), sceneBean, 100);
                                        // Applied right after the editor is started so that the
                                        // editor slides in from the bottom.
                                        overridePendingTransition(R.anim.slide_bottom_to_top, R.anim.slide_none_medium_time);
                                    }
                                } else {
                                    String id = sceneBean.getId();
                                    // The toggle direction comes from the scene snapshot at tap
                                    // time. The list is only refreshed after the SDK confirms the
                                    // change.
                                    boolean enabled = sceneBean.isEnabled();
                                    if (enabled) {
                                        TuyaHomeSdk.newSceneInstance(id).disableScene(id, new IResultCallback() {
                                            @Override
                                            public void onError(String code, String error) {
                                                ToastUtil.showToast(error);
                                            }

                                            @Override
                                            public void onSuccess() {
                                                refreshView();
                                            }
                                        });
                                    } else {
                                        TuyaHomeSdk.newSceneInstance(id).enableScene(id, new IResultCallback() {
                                            @Override
                                            public void onError(String code, String error) {
                                                ToastUtil.showToast(error);
                                            }

                                            @Override
                                            public void onSuccess() {
                                                refreshView();
                                            }
                                        });
                                    }
                                }

                            }
                        }, "编辑", sceneBean.isEnabled() ? "停用" : "启用");


                        break;
                    // The switch toggles the scene without a confirmation sheet, using the same
                    // enable/disable logic as the sheet's second entry.
                    case R.id.sb_default:
                        String id = sceneBean.getId();
                        boolean enabled = sceneBean.isEnabled();
                        if (enabled) {
                            TuyaHomeSdk.newSceneInstance(id).disableScene(id, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    ToastUtil.showToast(error);
                                }

                                @Override
                                public void onSuccess() {
                                    refreshView();
                                }
                            });
                        } else {
                            TuyaHomeSdk.newSceneInstance(id).enableScene(id, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    ToastUtil.showToast(error);
                                }

                                @Override
                                public void onSuccess() {
                                    refreshView();
                                }
                            });
                        }
                        break;
                }

            }
        });

    }

    /**
     * Reloads the device's scenes and rebuilds both sections. It is the single place that changes
     * the backing lists and the section visibility.
     */
    private void refreshView() {
        // A selected home id of 0 skips the fetch, leaving the lists and views as they were.
        if (CacheUtil.getSelectHomeId() == 0)
            return;

        TuyaHomeSdk.getSceneManagerInstance().getDevSceneList(CacheUtil.getSelectHomeId(), devicesId, new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> list) {
                // Cleared before refilling so that repeated refreshes don't duplicate tiles.
                showActionList_one.clear();
                showActionList_two.clear();
                // Scenes are split on getConditions(). A null value goes to the first grid, and
                // any non-null value, even an empty list, goes to the second. For example, three
                // scenes where one has null conditions gives one tile in grid one and two in grid
                // two. A null list counts as empty.
                if (list == null)
                    list = new ArrayList<>();
                List<SceneBean> oneList = list.stream()
                        .filter(sceneBean -> sceneBean.getConditions() == null)
                        .collect(Collectors.toList());

                showActionList_one.addAll(oneList);

                List<SceneBean> twoList = list.stream()
                        .filter(sceneBean -> sceneBean.getConditions() != null)
                        .collect(Collectors.toList());

                showActionList_two.addAll(twoList);

                // An empty result hides the scroll area and shows the empty view instead of two
                // blank sections.
                if (list != null && list.size() > 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    // Each section's header and grid are shown or hidden together. For example, if
                    // every scene has conditions, only section two is visible.
                    if (showActionList_one.size() > 0) {
                        tvOne.setVisibility(View.VISIBLE);
                        recyclerViewOne.setVisibility(View.VISIBLE);
                    } else {
                        tvOne.setVisibility(View.GONE);
                        recyclerViewOne.setVisibility(View.GONE);
                    }

                    if (showActionList_two.size() > 0) {
                        tvTwo.setVisibility(View.VISIBLE);
                        recyclerViewTwo.setVisibility(View.VISIBLE);
                    } else {
                        tvTwo.setVisibility(View.GONE);
                        recyclerViewTwo.setVisibility(View.GONE);
                    }

                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }

                // Both adapters are notified even when the empty view is shown, so hidden grids
                // never hold stale items.
                oneAdapter.notifyDataSetChanged();
                twoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String error) {
                // On failure only a toast is shown; the lists and visibility keep their previous
                // state.
                ToastUtil.showToast(error);
            }
        });

    }

    @Override
    public void initInject() {
        // Lets the injector fill in the base class's mPresenter before the screen uses it.
        getActivityComponent().inject(this);
    }

    /**
     * Closes the screen. The click is wired through the view binding's debouncing listener.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Opens a centred dialog titled with the scene name. It starts with an empty list and adds the
     * scene's actions one at a time, so the AlphaIn animation plays for each row.
     */
    public void showDialogRecyclerSheet(Context context, String title, List<SceneTask> mList) {
        // The adapter shows this list, not mList. The runnable below copies items over gradually.
        List<SceneTask> tempList = new ArrayList<>();
        bottomDialog = new Dialog(context, R.style.CenterBottom);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_text, null);
        final TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        dialogRecyclerViewAdapter = new DialogRecyclerViewAdapter(R.layout.dialog_recyclerview, tempList);
        dialogRecyclerViewAdapter.setAnimationEnable(true);
        dialogRecyclerViewAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(dialogRecyclerViewAdapter);

        //开启关闭点击事件
        TextView cancelTv = view.findViewById(R.id.tv_cancel);
        // Only closes the dialog. Any pending additions keep posting until mList is exhausted.
        cancelTv.setOnClickListener(v -> bottomDialog.dismiss());

        bottomDialog.setContentView(view);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        // The width is 85% of the screen width, truncated; for example, 1080 px gives 918 px.
        int dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        // Up to three actions use wrap-content height. Four or more get a fixed 350 dp height, and
        // the list scrolls inside it.
        if (mList.size() <= 3) {
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(dialogWidth, DensityUtil.dp2px(350));
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);
        bottomDialog.show();

        Handler handler = new Handler();
        // A one-element array, so the anonymous Runnable can advance the counter.
        int[] index = {0};
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Item k (counting from 0) appears at about 50 + 150·k ms. With four actions that
                // is 50, 200, 350 and 500 ms; the run at 650 ms finds index equal to the size and
                // stops without reposting.
                if (index[0] < mList.size()) {
                    tempList.add(mList.get(index[0]));
                    recyclerView.getAdapter().notifyDataSetChanged();
                    index[0]++;
                    handler.postDelayed(this, 150);
                }
            }
        };

        //延时后逐条添加动作项
        handler.postDelayed(runnable, 50);
    }
}
