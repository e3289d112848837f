package com.dalrania.lightinquiry.bean.normalBean;

public class SeriesSelectBean {

	/**
	 * ObjectName : A1
	 * carOriginID : 200000065
	 * carSerieID : 200816631
	 * carSerieName : 奥迪A1
	 * max_reg_year : 2010
	 * min_reg_year : 2014
	 * originName : 德系车
	 */
	public String ObjectName;
	public int carOriginID;
	public int carSerieID;
	public String carSerieName;
	public String max_reg_year;
	public String min_reg_year;
	public String originName;
	/**
	 * The two flags are client-side state, not among the server fields listed above, and both
	 * start false.
	 */
	public boolean isHightLight;// 品牌字母索引高亮
	public boolean isShowType;// 是否需要附加型号名称

}
