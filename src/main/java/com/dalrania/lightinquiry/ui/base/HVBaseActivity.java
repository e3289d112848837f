package com.dalrania.lightinquiry.ui.base;

/**
 * Base of the screens that turn between portrait (H) and landscape (V) themselves, such as the
 * video player; the screen handles onConfigurationChanged (declare configChanges="orientation|
 * screenSize" for it).
 */
public class HVBaseActivity<T> extends BaseActivity<T> {
}
