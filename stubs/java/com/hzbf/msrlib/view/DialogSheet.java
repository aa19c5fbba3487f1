// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): a bottom sheet of choices and the
// edit / warning dialogs. Choices report their position; a two-button dialog reports 0 for 取消 and 1 for 确定.
package com.hzbf.msrlib.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzbf.msrlib.utils.DensityUtil;

public class DialogSheet {

    public interface OnSheetClickListener {
        void onItemClick(int index);
    }

    public interface OnSheetEditClickListener {
        void onEditClick(String text);
    }

    public static void showDialogSheet(Activity activity, final OnSheetClickListener listener, String... items) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            sheet.addView(sheetRow(activity, items[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onItemClick(index);
                }
            }));
        }
        sheet.addView(sheetRow(activity, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.setContentView(sheet);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView sheetRow(Activity activity, String text, View.OnClickListener click) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, DensityUtil.dp2px(14), 0, DensityUtil.dp2px(14));
        row.setOnClickListener(click);
        return row;
    }

    public static void showEdittextDialog(Activity activity, String title, String text, final OnSheetEditClickListener listener) {
        final EditText edit = new EditText(activity);
        edit.setSingleLine();
        edit.setText(text);
        edit.setSelection(edit.length());
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(edit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onEditClick(edit.getText().toString().trim()))
                .show();
    }

    public static void showWarntextDialog(Activity activity, String title, String message, OnSheetClickListener listener) {
        warn(activity, title, message, listener, false);
    }

    public static void showWarnDialog(Activity activity, OnSheetClickListener listener, String message) {
        warn(activity, null, message, listener, false);
    }

    public static void showWarnDialog_cancel(Activity activity, OnSheetClickListener listener, String message) {
        warn(activity, null, message, listener, true);
    }

    private static void warn(Activity activity, String title, String message, final OnSheetClickListener listener, boolean cancelReports) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!cancelReports)
                .setNegativeButton("取消", cancelReports ? (d, which) -> listener.onItemClick(0) : null)
                .setPositiveButton("确定", (d, which) -> listener.onItemClick(1))
                .show();
    }
}
