/*
 * Defines the three states that switch painters receive through setState.
 */
package com.dalrania.lightinquiry.ui.widget.materialswitch;

/**
 * MaterialAnimatedSwitch
 *
 * Switch 有三个状态
 */
public enum MaterialAnimatedSwitchState {

     INIT, RELEASE, PRESS;

}
