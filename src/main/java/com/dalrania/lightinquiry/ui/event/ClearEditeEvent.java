/*
 * Fieldless event type; its class alone is what it conveys.
 */
package com.dalrania.lightinquiry.ui.event;

public class ClearEditeEvent {
}
