/*
 * Declares SignUtils, a public class with no fields or methods.
 */
package com.dalrania.lightinquiry.utils.aliPay;

public class SignUtils {
}
