// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): a warning alert with a row of buttons.
// A button click closes the alert, then reports the click (after the close has played when the button asks for a delay).
package com.hzbf.msrlib.view.promptview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzbf.msrlib.utils.DensityUtil;

public class PromptDialog {
    private static final long CLICK_DELAY = 300;
    private final Activity activity;
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showWarnAlert(String text, PromptButton... buttons) {
        dismissImmediately();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = DensityUtil.dp2px(16);
        TextView message = new TextView(activity);
        message.setText(text);
        message.setTextSize(16);
        message.setGravity(Gravity.CENTER);
        message.setPadding(pad, pad * 2, pad, pad * 2);
        root.addView(message);
        LinearLayout row = new LinearLayout(activity);
        for (final PromptButton button : buttons) {
            TextView view = new TextView(activity);
            view.setText(button.text);
            view.setTextColor(button.textColor);
            view.setTextSize(16);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, pad, 0, pad);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Runnable click = () -> button.listener.onClick(button);
                    if (button.delyClick) {
                        new Handler(Looper.getMainLooper()).postDelayed(click, CLICK_DELAY);
                    } else {
                        click.run();
                    }
                }
            });
            row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        dialog.setContentView(root);
        dialog.show();
    }

    public void dismissImmediately() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean onBackPressed() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return false;
        }
        return true;
    }
}
