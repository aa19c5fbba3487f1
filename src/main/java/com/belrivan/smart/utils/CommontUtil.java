/*
 * Opens the system share chooser for plain text with a subject, using title as the chooser's
 * heading.
 */
package com.belrivan.smart.utils;

import android.content.Context;
import android.content.Intent;

public class CommontUtil {

    /**
     * 系统分享文本
     */
    public static void shareUtil(Context context, String title, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // No new-task flag is added, so context must be an Activity for the chooser to start.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
