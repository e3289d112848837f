package com.dalrania.lightinquiry.ui.utils.login;

/**
 * What to do once logged in (see BaseActivity.doSomethingAfterLogin).
 */
public interface After {
    void run();
}
