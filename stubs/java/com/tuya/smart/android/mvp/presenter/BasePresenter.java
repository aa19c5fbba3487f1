// Stand-in for the vendor IoT SDK (not served by any registry): the base of the bundles' presenters.
package com.tuya.smart.android.mvp.presenter;

import android.content.Context;

public class BasePresenter {
    public BasePresenter(Context context) {
    }

    public void onDestroy() {
    }
}
