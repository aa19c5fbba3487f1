// Stand-in for the vendor biz-bundle framework (not served by any registry): opens the bundles' pages by route target.
package com.tuya.smart.api.router;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class UrlRouter {
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        TITLES.put("family_manage", "家庭管理");
        TITLES.put("helpCenter", "帮助中心");
        TITLES.put("messageCenter", "消息中心");
    }

    public static UrlBuilder makeBuilder(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static boolean execute(UrlBuilder builder) {
        String title = TITLES.get(builder.target);
        if (title == null) {
            return false;
        }
        InfoPageActivity.start(builder.context, title, null);
        return true;
    }
}
