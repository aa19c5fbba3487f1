// Stand-in for the vendor UI-spec widgets (not served by any registry): the dp shortcut bottom dialog.
package com.tuya.smart.uispecs.component.shortcutview.api;

import com.tuya.smart.commonbiz.bean.IDpParseBean;

public interface ShortcutDialog {
    boolean isShowing();

    void setData(int pageIndex, Object value, IDpParseBean data);

    void setCountDownTimer(int pageIndex, int seconds);
}
