// Stand-in for the vendor panel bundle (not served by any registry): opens the feedback page.
package com.tuya.smart.panel.base.utils;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.router.InfoPageActivity;

public class PanelUtils {
    public static void gotoFeedbackActivity2(Context context, String devId, String title) {
        Bundle extras = new Bundle();
        extras.putString("devId", devId);
        extras.putString("name", title);
        InfoPageActivity.start(context, "问题反馈", extras);
    }
}
