/*
 * Declares an empty class with no fields or methods.
 */
package com.dalrania.lightinquiry.utils;

public class NoLineClickSpan {
}
