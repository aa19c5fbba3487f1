// Stand-in for the vendor biz-bundle framework (not served by any registry): a route request (a target page opened from a context).
package com.tuya.smart.api.router;

import android.content.Context;

public class UrlBuilder {
    final Context context;
    final String target;

    public UrlBuilder(Context context, String target) {
        this.context = context;
        this.target = target;
    }
}
