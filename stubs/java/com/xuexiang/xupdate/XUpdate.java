// Stand-in for XUpdate (not served by any registry): an update check that fetches the update URL through the HTTP
// service set at init, hands the answer to the app's parser and, when it reports a newer version, shows a prompt:
// 更新 opens the download URL, 取消 closes (optional updates only), 忽略此版本 skips that version from then on
// (ignorable updates only). A forced update's prompt cannot be closed.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.HashMap;

public class XUpdate {
    private static final String TAG = "XUpdate";
    private static final String IGNORED = "ignored_version";
    private static final XUpdate INSTANCE = new XUpdate();
    private IUpdateHttpService httpService;
    private Application application;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;
        private int themeColor = Color.WHITE;
        private int buttonTextColor = Color.BLACK;
        private int topResId;
        private float widthRatio = 0.8f;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder promptThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder promptButtonTextColor(int buttonTextColor) {
            this.buttonTextColor = buttonTextColor;
            return this;
        }

        public Builder promptTopResId(int topResId) {
            this.topResId = topResId;
            return this;
        }

        public Builder promptWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public void update() {
            final Handler main = new Handler(Looper.getMainLooper());
            INSTANCE.httpService.asyncGet(updateUrl, new HashMap<>(), new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    main.post(() -> parse(result));
                }

                @Override
                public void onError(Throwable error) {
                    Log.e(TAG, "update check failed: " + updateUrl, error);
                }
            });
        }

        private void parse(String json) {
            try {
                if (parser.isAsyncParser()) {
                    parser.parseJson(json, this::prompt);
                } else {
                    prompt(parser.parseJson(json));
                }
            } catch (Exception e) {
                Log.e(TAG, "update answer not understood: " + json, e);
            }
        }

        private void prompt(final UpdateEntity entity) {
            final SharedPreferences prefs = INSTANCE.application.getSharedPreferences("xupdate", Context.MODE_PRIVATE);
            if (entity == null || !entity.isHasUpdate() || prefs.getInt(IGNORED, -1) == entity.getVersionCode()
                    || ((Activity) context).isFinishing()) {
                return;
            }
            LinearLayout body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            if (topResId != 0) {
                ImageView top = new ImageView(context);
                top.setAdjustViewBounds(true);
                top.setImageResource(topResId);
                body.addView(top);
            }
            TextView text = new TextView(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setText("是否升级到" + entity.getVersionName() + "版本？\n新版本大小：" + entity.getSize() + "KB\n\n"
                    + entity.getUpdateContent());
            body.addView(text);
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setView(body)
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("更新", null);
            if (!entity.isForce()) {
                builder.setNegativeButton("取消", null);
            }
            if (entity.isIgnorable()) {
                builder.setNeutralButton("忽略此版本", (d, which) -> prefs.edit().putInt(IGNORED, entity.getVersionCode()).apply());
            }
            final AlertDialog dialog = builder.show();
            Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            update.setTextColor(buttonTextColor);
            update.setBackgroundColor(themeColor);
            update.setOnClickListener(v -> {
                // The 更新 button here only passes the download URL to another app through
                // ACTION_VIEW, while the XUpdate library downloads the APK itself and then starts
                // its install.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl())));
                if (!entity.isForce()) {
                    dialog.dismiss();
                }
            });
            dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
