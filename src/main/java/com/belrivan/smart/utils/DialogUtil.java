/*
 * Builds and shows single-button alert dialogs whose button reads 确定.
 */
package com.belrivan.smart.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

    /**
     * 不可取消的确认框，点击按钮回调 listener
     */
    public static void simpleConfirmDialog(Context context, CharSequence msg, DialogInterface.OnClickListener listener) {
        // Back presses and outside taps are ignored here, so only the button, which also runs
        // listener, closes the dialog.
        new AlertDialog.Builder(context).setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", listener).show();
    }

    /**
     * 提示框，listener 可为 null
     */
    public static void simpleSmartDialog(Context context, CharSequence msg, DialogInterface.OnClickListener listener) {
        // This dialog can be cancelled with back or an outside tap, and listener is not called in
        // that case.
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", listener).show();
    }
}
