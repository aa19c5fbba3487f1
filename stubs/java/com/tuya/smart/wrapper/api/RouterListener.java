// Stand-in for the vendor IoT SDK (not served by any registry): the app's handler for routes the vendor screens open.
package com.tuya.smart.wrapper.api;

import android.content.Context;
import android.os.Bundle;

public interface RouterListener {
    void onRouterInvoke(Context context, String target, Bundle bundle);
}
