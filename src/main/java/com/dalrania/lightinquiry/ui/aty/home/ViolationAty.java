/*
 * Deprecated and declares no members, so it only carries BaseActivity's behaviour.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import com.dalrania.lightinquiry.ui.base.BaseActivity;

@Deprecated
public class ViolationAty extends BaseActivity {

}
