/*
 * Extends NetBean with one data field holding a Usermodle user-information object.
 */
package com.dalrania.lightinquiry.netbean;

import com.dalrania.lightinquiry.netbean.model.Usermodle;

public class UserNetBean extends NetBean
{
	/**
	 * 用户信息
	 */
	private Usermodle data;

	public Usermodle getData()
	{
		return data;
	}

	public void setData(Usermodle data)
	{
		this.data = data;
	}
}
