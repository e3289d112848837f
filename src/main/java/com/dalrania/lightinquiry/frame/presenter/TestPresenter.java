/*
 * An empty class with no fields or methods.
 */
package com.dalrania.lightinquiry.frame.presenter;

public class TestPresenter {
}
