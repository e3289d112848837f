package com.dalrania.lightinquiry.bean.normalBean;

/**搜索
 * 表（t_search_snap）结构
 * id int -- id
 * content varchar(100) -- 搜索内容
 * count int -- 搜索次数
 */
public class SearchSnap {
    public int id;
    public String content;
    /**
     * count is a String here, although the table column is an int.
     */
    public String count;

}
