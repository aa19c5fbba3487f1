/*
 * Shows one member of a home and lets the viewer rename that member, switch them between admin and
 * ordinary member, or remove them. Which actions appear depends on the member's role and on the
 * viewer's own role, both read from the intent; the labels map 2 to owner, 1 to admin and 0 to
 * ordinary member. Each change goes through the home SDK's member API. A successful change posts
 * Event.RefreshFamilyList so the home list screen reloads, and memberBean is updated only in
 * success callbacks.
 */
package com.belrivan.smart.ui.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.view.ShapedImageView;
import com.belrivan.smart.utils.GlideEngine;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.utils.GsonUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.sdk.api.IResultCallback;

import org.greenrobot.eventbus.EventBus;

public class FamilyMemberActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {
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
    @BindView(R.id.head_iv)
    ShapedImageView headIv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_nicheng)
    LinearLayout llNicheng;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.tv_member_des)
    TextView tvMemberDes;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.tv_remove_member)
    TextView tvRemoveMember;

    /**
     * Each tap on the role row replaces it.
     */
    private Dialog bottomDialog;
    /**
     * Parsed from the intent's JSON and edited locally after each successful change, so later
     * dialogs and rollbacks read the current name and admin flag.
     */
    private MemberBean memberBean;
    /**
     * The viewer's own role from the "role" extra, not the shown member's; a missing extra gives
     * 0, which grants no edit actions.
     */
    private int role;

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("家庭成员");

        // Every later branch dereferences memberBean, so the "memberBean" extra must hold JSON the
        // MemberBean type can be parsed from.
        memberBean = GsonUtil.GsonToBean(getIntent().getStringExtra("memberBean"), MemberBean.class);
        role = getIntent().getIntExtra("role", 0);
        // A member with role 2 hides both controls whatever the viewer's role. Otherwise a viewer
        // with role 2 sees both, role 1 sees only remove, and any other value sees neither. For
        // example, an admin viewing an ordinary member can remove them but cannot open the role
        // dialog.
        if (memberBean.getRole() == 2) {//主人不能删除
            tvRemoveMember.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        } else {
            if (role == 2) {//主人可点
                tvRemoveMember.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.VISIBLE);

            } else if (role == 1) {//管理员可删除
                ivMore.setVisibility(View.GONE);
                tvRemoveMember.setVisibility(View.VISIBLE);
            } else {
                ivMore.setVisibility(View.GONE);
                tvRemoveMember.setVisibility(View.GONE);
            }
        }

        tvName.setText(memberBean.getNickName());
        GlideEngine.createGlideEngine().loadImage(FamilyMemberActivity.this, memberBean.getHeadPic(), headIv, true);
        tvCount.setText(memberBean.getAccount());
        // The label comes from getRole once, at startup; later role switches change the admin flag
        // instead, so the success callbacks below set the label text themselves.
        if (memberBean.getRole() == 2) {
            tvMemberDes.setText("家庭所有者");
        } else if (memberBean.getRole() == 1) {
            tvMemberDes.setText("管理员");
        } else if (memberBean.getRole() == 0) {
            tvMemberDes.setText("普通成员");
        } else {
            tvMemberDes.setText("无效角色");
        }

    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.actiivty_family_member;
    }

    @OnClick({R.id.ll_back, R.id.ll_nicheng, R.id.ll_role, R.id.tv_remove_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_nicheng:
                DialogSheet.showEdittextDialog(FamilyMemberActivity.this, "修改名称", memberBean.getNickName(), new DialogSheet.OnSheetEditClickListener() {
                    @Override
                    public void onEditClick(String newName) {
                        // Empty input stops here with a toast and no request is sent.
                        if (TextUtils.isEmpty(newName)) {
                            ToastUtil.showToast("请输入名称");
                            return;
                        }
                        // The new name is shown before the request finishes and is rolled back in
                        // onError.
                        tvName.setText(newName);
                        // The current admin flag is passed unchanged, so a rename leaves the
                        // member's role as it is.
                        TuyaHomeSdk.getMemberInstance().updateMember(memberBean.getMemberId(), newName, memberBean.isAdmin(), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                // memberBean still holds the old name because only onSuccess
                                // overwrites it, so this restores what was shown before the edit.
                                tvName.setText(memberBean.getNickName());
                                ToastUtil.showToast(error + code);
                            }

                            @Override
                            public void onSuccess() {
                                EventBus.getDefault().post(new Event.RefreshFamilyList());
                                memberBean.setNickName(newName);
                                tvName.setText(newName);
                            }
                        });


                    }
                });
                break;

            case R.id.ll_role:

                // Only a viewer with role 2 can change roles, and never for a member with role 2;
                // for example, a viewer with role 1 returns here and no dialog opens.
                if (2 == memberBean.getRole() || role != 2) {//如果是主人或者用户不是主人，点击无效
                    return;
                }
                // A new dialog is built on each allowed tap, and the field points at the latest
                // one so the row handlers below dismiss the right dialog.
                bottomDialog = new Dialog(this, R.style.DialogBottom);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_role, null);
                CheckBox memberCheckBox = dialogView.findViewById(R.id.cb_checkbox);
                CheckBox adminCheckBox = dialogView.findViewById(R.id.cb_checkbox_adimin);

                // The checkboxes follow the admin flag, not getRole, so they reflect any switch
                // already made on this screen.
                if (memberBean.isAdmin()) {
                    adminCheckBox.setChecked(true);
                    memberCheckBox.setChecked(false);
                } else {
                    adminCheckBox.setChecked(false);
                    memberCheckBox.setChecked(true);
                }

                dialogView.findViewById(R.id.ll_admin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A request is sent only when the choice differs from the current flag;
                        // picking the role the member already has just closes the dialog.
                        if (!memberBean.isAdmin()) {
                            TuyaHomeSdk.getMemberInstance().updateMemberRole(memberBean.getMemberId(), true, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    ToastUtil.showToast(error);
                                }

                                @Override
                                public void onSuccess() {
                                    EventBus.getDefault().post(new Event.RefreshFamilyList());
                                    tvMemberDes.setText("管理员");
                                    memberBean.setAdmin(true);
                                }
                            });


                        }

                        // Dismissed right after the request starts, without waiting for the
                        // result; the callback updates the label and the flag later.
                        bottomDialog.dismiss();

                    }
                });
                dialogView.findViewById(R.id.ll_member).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors the admin row: a request is sent only when the member is
                        // currently admin, and otherwise the dialog simply closes.
                        if (memberBean.isAdmin()) {
                            TuyaHomeSdk.getMemberInstance().updateMemberRole(memberBean.getMemberId(), false, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    ToastUtil.showToast(error);
                                }

                                @Override
                                public void onSuccess() {
                                    EventBus.getDefault().post(new Event.RefreshFamilyList());
                                    tvMemberDes.setText("普通成员");
                                    memberBean.setAdmin(false);
                                }
                            });

                        }
                        bottomDialog.dismiss();
                    }
                });


                bottomDialog.setContentView(dialogView);
                bottomDialog.setCanceledOnTouchOutside(true);
                Window window = bottomDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Forty percent of the screen height, truncated to whole pixels; for example, a
                // 2000 px screen gives an 800 px dialog.
                params.height = (int) (this.getResources().getDisplayMetrics().heightPixels * 0.4);
                window.setAttributes(params);
                bottomDialog.show();

                break;


            case R.id.tv_remove_member:
                // Removal starts from the sheet's item callback, and its position argument is not
                // checked.
                DialogSheet.showWarntextDialog(FamilyMemberActivity.this, "确定要删除成员吗？", "删除后，将不能操作家里的设备和智能", new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        TuyaHomeSdk.getMemberInstance().removeMember(memberBean.getMemberId(), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                // The refresh is posted before finish so the home list reloads
                                // without the removed member.
                                EventBus.getDefault().post(new Event.RefreshFamilyList());
                                finish();
                            }

                            @Override
                            public void onError(String code, String error) {
                                // On failure the screen stays open and the member is left as
                                // shown.
                                ToastUtil.showToast(error);
                            }
                        });

                    }
                });
                break;
        }
    }
}
