package com.dalrania.lightinquiry.ui.utils.emoji;

/**
 * One function of the chat "more" panel: its id (the EmojiEvent type it posts), icon name and label.
 */
public class AppBean {
    private int id;
    private String icon;
    private String funcName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }
}
