package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

/**
 * Reply of api/CarApi/add_podcast.
 */
public class AddPodcastBean extends NetBean {
}
