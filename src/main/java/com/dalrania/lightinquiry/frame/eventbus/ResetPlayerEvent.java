/*
 * Marker event with no data; only its type matters to receivers.
 */
package com.dalrania.lightinquiry.frame.eventbus;

public class ResetPlayerEvent {
}
