// Stand-in for the vendor IoT SDK (not served by any registry): session-expiry hook.
package com.tuya.smart.sdk.api;

import android.content.Context;

public interface INeedLoginListener {
    void onNeedLogin(Context context);
}
