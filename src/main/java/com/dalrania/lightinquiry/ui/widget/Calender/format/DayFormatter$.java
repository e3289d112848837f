/*
 * An empty public class with no fields or methods.
 */
package com.dalrania.lightinquiry.ui.widget.Calender.format;

public class DayFormatter$ {
}
