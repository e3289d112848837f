package com.dalrania.lightinquiry.ui.event;

/**
 * Asks the message tab to switch to its "my questions" page.
 */
public class SelectMessageFreeAskTabEvent {
}
