// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): a button of a PromptDialog.
package com.hzbf.msrlib.view.promptview;

import android.graphics.Color;

public class PromptButton {
    final String text;
    final PromptButtonListener listener;
    int textColor = Color.BLACK;
    boolean delyClick;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setDelyClick(boolean delyClick) {
        this.delyClick = delyClick;
    }
}
