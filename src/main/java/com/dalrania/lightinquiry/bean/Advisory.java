/*
 * Builds a shared static list of ten sample Advisory entries the first time the class is used.
 * Each entry gets a random number of image URLs and a random handled flag. Instances themselves
 * are plain field holders, and the list is public and mutable, so every caller sees and can change
 * the same entries.
 */
package com.dalrania.lightinquiry.bean;

import java.util.ArrayList;
import java.util.Random;

public class Advisory {

    public String headicon;
    public String nick;
    public ArrayList<String> imgurl = new ArrayList<>();
    public String desc;
    public boolean isHandle;
    public String time;

    public static ArrayList<Advisory> Advisorys = new ArrayList<>();

    static {
        // Entry i gets the nick "1380000000" followed by i, running from "13800000000" to
        // "13800000009", and its description also ends in i.
        for (int i = 0; i < 10; i++) {
            String[] url = {"http://c.hiphotos.baidu.com/image/pic/item/c2cec3fdfc039245a4fb8d068594a4c27d1e2568.jpg",
                    "http://g.hiphotos.baidu.com/image/pic/item/908fa0ec08fa513de8e238d93f6d55fbb2fbd969.jpg",
                    "http://f.hiphotos.baidu.com/image/pic/item/838ba61ea8d3fd1fcca6b33b324e251f95ca5f07.jpg",
                    "http://h.hiphotos.baidu.com/image/pic/item/0ff41bd5ad6eddc456894ff93bdbb6fd52663341.jpg"};
            ArrayList<String> imgurl = new ArrayList<>();
            // the bound is drawn anew on every pass
            for (int j = 0; j < new Random().nextInt(4); j++) {
                imgurl.add(url[j]);
            }
            Advisorys.add(new Advisory("", "1380000000"+i, imgurl, "空调可以正常使用，但是几个空调口没有冷气出来，怎么回事？" + i, new Random().nextBoolean(), "2015年5月23日 16:02:04"));
        }
    }

    public Advisory() {
    }

    /**
     * The caller's list is stored by reference, so later changes to it show through this entry.
     */
    public Advisory(String headicon, String nick, ArrayList<String> imgurl, String desc, boolean isHandle, String time) {
        this.headicon = headicon;
        this.nick = nick;
        this.imgurl = imgurl;
        this.desc = desc;
        this.isHandle = isHandle;
        this.time = time;
    }

}
