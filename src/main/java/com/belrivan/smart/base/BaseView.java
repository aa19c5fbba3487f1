/*
 * Actions any screen offers its presenter: show or hide a wait dialog, and go to login.
 */
package com.belrivan.smart.base;

public interface BaseView {

    void showWaiteDialog(String msg);

    void closeWaiteDialog();

    void toLogin();
}
