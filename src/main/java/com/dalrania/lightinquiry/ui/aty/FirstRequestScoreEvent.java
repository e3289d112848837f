/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.dalrania.lightinquiry.ui.aty;

public class FirstRequestScoreEvent {
}
