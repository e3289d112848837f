/*
 * Holds one collected item as listed by the collection screen. Its fields from the reply are
 * read-only except is_dig and is_stamp. The local flags showEdit and select drive the edit mode.
 */
package com.dalrania.lightinquiry.netbean.model;

/**
 * One collected item (information, video or picture).
 */
public class CollectedModel {
    private int id;
    private String title;
    /**
     * icon, img and img_url are three separate image fields, each filled independently.
     */
    private String icon;
    private String img;
    private String img_url;
    private String source;
    private String knowledge_class;
    private String create_time;
    /**
     * These counts are ints, so an absent count reads as 0.
     */
    private int all_num;
    private int browse_num;
    private int comment_num;
    private int dislike_num;
    private int praise_num;
    /**
     * The user's states are ints rather than booleans.
     */
    private int is_collect;
    private int is_dig;
    private int is_stamp;
    //编辑状态下是否显示勾选框,是否勾选(本地)
    private boolean showEdit;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getSource() {
        return source;
    }

    public String getKnowledge_class() {
        return knowledge_class;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getAll_num() {
        return all_num;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getDislike_num() {
        return dislike_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_dig() {
        return is_dig;
    }

    public int getIs_stamp() {
        return is_stamp;
    }

    /**
     * Besides the local flags, only these two reply fields can be changed after parsing, so the
     * list can show a new dig or stamp state.
     */
    public void setIs_dig(int is_dig) {
        this.is_dig = is_dig;
    }

    public void setIs_stamp(int is_stamp) {
        this.is_stamp = is_stamp;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
