/*
 * Empty class; only the type itself conveys anything.
 */
package com.dalrania.lightinquiry.ui.event;

public class RefreshFreeAskListEvent {
}
