package com.belrivan.smart.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belrivan.smart.application.MyApplication;

public class ToastUtil {
    // toast 控制器
    private static Toast toast;

    public static void showToast(String msg) {
        if (MyApplication.getContext() == null) {
            return;
        }
        try {
            // Cancel the previous toast first so a new message replaces it at once instead of
            // queuing behind it.
            if (toast != null) {
                toast.cancel();
                toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            // Toast needs a Looper on the calling thread; this fallback shows the toast from the
            // main thread for callers off it.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show());
        }
    }

}
