/*
 * Marker event with no fields; receiving its type is the whole signal.
 */
package com.dalrania.lightinquiry.frame.eventbus;

public class CloseMessage {
}
