/*
 * Immutable event carrying one picture URL, fixed at construction with no setter.
 */
package com.dalrania.lightinquiry.frame.event;

public class MaterialEvent {
    private String picUrl;

    public MaterialEvent(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
