// Stand-in for the vendor panel bundle (not served by any registry): records panel logs.
package com.tuya.smart.panel.base.utils;

import com.tuya.smart.android.common.utils.L;

import java.util.Map;

public class PanelLogRecorder {
    private static final PanelLogRecorder INSTANCE = new PanelLogRecorder();

    public static PanelLogRecorder getInstance() {
        return INSTANCE;
    }

    public void handleLog(int type, Map extra) {
        L.d("PanelLogRecorder", "log type " + type + ": " + extra);
    }
}
