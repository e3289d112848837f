package com.dalrania.lightinquiry.bean.normalBean;

import java.util.ArrayList;

/**表（t_order）结构
 * id int -- id
 * create_name bigint -- 创建时间
 * title varchar(100) -- 标题
 * pay_price int -- 支付费用
 * token varchar(50) -- 订单ID:（IM切换成功，下单时返回）
 * status tinyint -- 0:已发布; 1:购买;2:正在进行;3:已经结束(判断问题开始结束是判断自己的发布status=1的时候,出现结束按钮对应的值为3)
 * expert_id int -- 专家ID
 * user_id int -- 用户ID
 * problem_type_id int -- 问题类型id
 * type int -- 问题类型eg:2
 */
public class OrderAsk {
    /**
     * Unlike the other bean lists, this one is never created here and stays null until something
     * assigns it.
     */
    public static ArrayList<OrderAsk>OrderAsks;
    public int id;
    /**
     * long, to hold the bigint column listed above as create_name.
     */
    public long createTime;
    public String title;
    public int payPrice;
    public String token;
    public int status;
    public int expertId;
    public int userId;
    public int problemTypeId;
    public int type;

    public OrderAsk(int id,long createTime,String title,int payPrice,String token,int status,int expertId,int userId,int problemTypeId,int type){
        this.id = id;
        this.createTime = createTime;
        this.title = title;
        this.payPrice = payPrice;
        this.token = token;
        this.status = status;
        this.expertId = expertId;
        this.userId = userId;
        this. problemTypeId = problemTypeId;
        this.type = type;
    }

}
