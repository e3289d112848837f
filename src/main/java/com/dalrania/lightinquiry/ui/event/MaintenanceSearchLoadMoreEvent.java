/*
 * Has no fields or methods, so only its type distinguishes it.
 */
package com.dalrania.lightinquiry.ui.event;

public class MaintenanceSearchLoadMoreEvent {
}
