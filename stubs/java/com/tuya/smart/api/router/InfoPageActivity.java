// Stand-in for the vendor biz-bundle framework (not served by any registry): a plain page for the bundles' screens, showing its title and what it was given.
package com.tuya.smart.api.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.TreeSet;

public class InfoPageActivity extends Activity {
    private static final String EXTRA_TITLE = "title";
    protected LinearLayout content;

    public static void start(Context context, String title, Bundle extras) {
        Intent intent = new Intent(context, InfoPageActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent.putExtra(EXTRA_TITLE, title));
    }

    protected String pageTitle() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
        String title = pageTitle();
        setTitle(title);
        addLine(title);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                if (!EXTRA_TITLE.equals(key)) {
                    addLine(key + ": " + extras.get(key));
                }
            }
        }
    }

    protected void addLine(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        content.addView(view);
    }
}
