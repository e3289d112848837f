package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

/**
 * Reply of api/CarApi/getAdvertisement in its second form.
 */
public class BanearBean2 extends NetBean {
}
