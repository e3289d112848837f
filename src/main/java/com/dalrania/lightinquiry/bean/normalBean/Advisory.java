/*
 * Holds one consultation entry: avatar, nickname, photo URLs, description, handled flag and time.
 * When the class first loads, a static block fills the shared list Advisorys with ten sample
 * entries.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import java.util.ArrayList;
import java.util.Random;

public class Advisory {
    public String headicon;//头像
    public String nick;//昵称
    /**
     * Starts as an empty list; the full constructor replaces it with whatever list the caller
     * passes, including null.
     */
    public ArrayList<String> imgurl = new ArrayList<>();//照片
    public String desc;//描述
    public boolean isHandle;//是否处理
    public String time;//发布时间

    public Advisory() {
    }

    public Advisory(String headicon, String nick, ArrayList<String> imgurl, String desc, boolean isHandle, String time) {
        this.headicon = headicon;
        this.nick = nick;
        this.imgurl = imgurl;
        this.desc = desc;
        this.isHandle = isHandle;
        this.time = time;
    }

    /**
     * Static and mutable, so every user of the class shares the same list.
     */
    public static ArrayList<Advisory> Advisorys = new ArrayList<>();

    static {
        for (int i = 0; i < 10; i++) {
            ArrayList<String> imgurl = new ArrayList<>();
            String[] imgs = {"http://c.hiphotos.baidu.com/image/pic/item/c2cec3fdfc039245a4fb8d068594a4c27d1e2568.jpg",
                    "http://g.hiphotos.baidu.com/image/pic/item/908fa0ec08fa513de8e238d93f6d55fbb2fbd969.jpg",
                    "http://f.hiphotos.baidu.com/image/pic/item/838ba61ea8d3fd1fcca6b33b324e251f95ca5f07.jpg",
                    "http://h.hiphotos.baidu.com/image/pic/item/0ff41bd5ad6eddc456894ff93bdbb6fd52663341.jpg",
            };
            // The bound draws a new random 0 to 3 on each check, so the count varies per entry and
            // j never passes 2, staying inside the four-element array.
            for (int j = 0; j < new Random().nextInt(4); j++) {
                imgurl.add(imgs[j]);
            }
            // Nick is "1230000000" followed by i, for example i = 3 gives "12300000003"; the
            // handled flag is random.
            Advisorys.add(new Advisory("", "1230000000" + i
                    , imgurl
                    , "空调可以正常使用，但是几个空调口没有冷气出来，怎么回事？" + i, new Random().nextBoolean()
                    , "2015年5月23日 16:02:04"));
        }
    }
}
