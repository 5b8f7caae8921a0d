/*
 * Operations a login screen provides so other code can drive its progress display, result
 * messages, registration prompt, navigation and closing.
 */
package com.talnora.liputan6.android.v3.iview;

public interface ILoginView {

    void showProgress();

    void hideProgress();

    void showError();

    void showSuccess();

    void showErrorMessage(int errorMessage);

    void navigateToHome();

    void getAhoyUtil();

    void showRegister();

    void dismissView();

}
