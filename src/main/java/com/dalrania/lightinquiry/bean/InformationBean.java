package com.dalrania.lightinquiry.bean;

/**
 * Reply of information_list: a page of articles in data.data, the same shape as a brand's articles.
 */
public class InformationBean extends BrandDetailBean {
}
