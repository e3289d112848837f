/*
 * Pairs display text with a selection flag. Both are set by the constructor and stay public and
 * mutable.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class ViolationBean {
	/**是否选中*/
	public boolean isSeclect;
	/**显示的内容*/
	public String text;
	public ViolationBean(boolean isSeclect,String text){
		this.isSeclect = isSeclect;
		this.text = text;
	}
}
