// Stand-in for the vendor home-page bundle (not served by any registry): the view that shows the dp dialogs.
package com.tuya.smart.homepage.view.api;

import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.shortcutview.api.ShortcutDialog;

import java.util.List;

public interface IDpControlView {
    ShortcutDialog showBottomSheetDpDialog(List<ContentViewPagerBean> pages, String devId);

    void showToast(int resId);
}
