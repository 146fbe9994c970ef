/*
 * Presenter contract with toolbar setup, view setup and teardown hooks.
 */
package com.nornerix.mbankcore.base;

public interface BasePresenter {
    void initToolbar();

    void initViews();

    void onDestroy();
}
