// Stand-in for XUpdate (not served by any registry): the HTTP client the app supplies at init; the update check
// fetches its URL through it (callbacks may come on any thread).
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateHttpService {
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable error);
    }
}
