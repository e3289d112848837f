package com.dalrania.lightinquiry.ui.base;

/**
 * BaseListNewFragment binds only BaseListFragment's views.
 */
public class BaseListNewFragment$$ViewBinder<T extends BaseListNewFragment> extends BaseListFragment$$ViewBinder<T> {
}
