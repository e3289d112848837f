/*
 * Value holder for one gift item: id, image URL, title, description, expiry time, an int status, a
 * detail link and a code. The single constructor sets all of them without any checks.
 */
package com.dalrania.lightinquiry.bean.normalBean;

/**
 * Function:赠品
 */
/*
id
图片地址url
标题
sub-标题/描述
过期时间
状态：待领取、使用中、使用完成、已过期
活动详情url
(领取成功以后)券码gratisCode
 */
public class Spoil {
    public String spoilId;
    public String imageUrl;
    public String title;
    public String describe;
    public String time;
    public int status;
    public String hrefUrl;
    public String gratisCode;
    public Spoil(String spoilId,String imageUrl,String title,String describe,String time,int status,String hrefUrl,String gratisCode){
        this.spoilId = spoilId;
        this.imageUrl =imageUrl;
        this.title = title;
        this.describe = describe;
        this.time = time;
        this.status = status;
        this.hrefUrl = hrefUrl;
        this.gratisCode = gratisCode;
    }
}
