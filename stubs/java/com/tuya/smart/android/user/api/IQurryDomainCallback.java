// Stand-in for the vendor IoT SDK (not served by any registry): domain query result.
package com.tuya.smart.android.user.api;

public interface IQurryDomainCallback {
    void onSuccess(String domain);
    void onError(String code, String error);
}
