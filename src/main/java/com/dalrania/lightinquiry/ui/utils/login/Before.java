package com.dalrania.lightinquiry.ui.utils.login;

/**
 * What to do first, logged in or not (see BaseActivity.doSomethingAfterLogin).
 */
public interface Before {
    void run();
}
