/*
 * Callback through which a screen can hand a key event to a fragment.
 */
package com.belrivan.smart.ui.view.webview;

import android.view.KeyEvent;

/**
 * 页面把按键交给 Fragment 处理
 */
public interface FragmentKeyDown {

    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
