/*
 * View contract typed by its presenter; it covers progress and error dialogs, token failure,
 * clearing input and SMS success messages.
 */
package com.nornerix.mbankcore.base;

public interface BaseView<T> {

    void initToolbar();

    void initViews();

    void setPresenter(T presenter);

    void showProgress(String titleText, String msgText);

    void hideProgress();

    void showErrorMsg(String msgTitle, String msgText);

    void accessTokenFailed(boolean isTokenError);

    void clearFields();

    void showSuccessSms(String msgText);

}
