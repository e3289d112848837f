/*
 * Part of the stand-in for the app's backend (see Server): the only canned data, all in this file.
 * It is the catalogue that no app call creates (car brands/series/models, cities, tags, levels, lamps,
 * knowledge, satisfaction levels, prizes, podcast categories, home tabs, a few audio/video/news items,
 * designer heads, the about text and the help text); everything else starts empty. Tests add more
 * with POST /__stub/<kind> (a JSON array of records).
 */
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.Store.rec;

class Seed {
    static void load(Server srv) {
        Store st = srv.store;
        // car catalogue: brand (superiorId 0) > series > model; "price" (10,000 yuan) drives the valuation
        Object[][] brands = {{"大众", "D", new Object[][]{{"朗逸", new Object[][]{{"1.5L 自动舒适版", 12.09}}}, {"帕萨特", new Object[][]{{"330TSI 精英版", 21.99}}}}},
                {"丰田", "F", new Object[][]{{"卡罗拉", new Object[][]{{"1.2T 先锋版", 11.98}}}}},
                {"比亚迪", "B", new Object[][]{{"秦PLUS", new Object[][]{{"DM-i 55KM 领先型", 12.58}}}}}};
        for (Object[] b : brands) {
            Object bid = st.add("carStandard", rec("name", b[0], "initial", b[1], "superiorId", 0, "level", 1, "status", 1)).get("id");
            for (Object[] s : (Object[][]) b[2]) {
                Object sid = st.add("carStandard", rec("name", s[0], "initial", b[1], "superiorId", bid, "level", 2, "status", 1)).get("id");
                for (Object[] m : (Object[][]) s[1])
                    st.add("carStandard", rec("name", m[0], "superiorId", sid, "level", 3, "status", 1, "price", m[1]));
            }
        }
        String[][] cities = {{"北京", "B", "1", "1"}, {"上海", "S", "1", "2"}, {"广州", "G", "1", "19"}, {"成都", "C", "0", "23"}};
        for (String[] c : cities) idAs(st.add("city", rec("cityName", c[0], "initial", c[1], "hotCity", Integer.valueOf(c[2]), "provID", c[3])), "cityID");
        String[] tags = {"保养", "故障", "用车"};
        for (String t : tags) idAs(st.add("tag", rec("tagName", t)), "tagID");
        idAs(st.add("table", rec("name", "热门", "type", "1", "sort", 1)), "tableID");
        idAs(st.add("table", rec("name", "我的车", "type", "2", "sort", 2)), "tableID");
        Object[][] levels = {{1, 0, 99, "新手上路"}, {2, 100, 299, "驾轻就熟"}, {3, 300, 799, "老司机"}, {4, 800, 1999, "车坛达人"}, {5, 2000, 99999, "车神"}};
        for (Object[] l : levels) st.add("level", rec("type", 1, "level", l[0], "minExp", l[1], "maxExp", l[2], "remark", l[3]));
        String[][] lamps = {{"机油压力警示灯", "机油压力过低时点亮，应立即停车检查机油。"}, {"发动机故障灯", "发动机电控系统异常时点亮，应尽快检修。"}};
        for (String[] l : lamps) st.add("lamp", rec("name", l[0], "content", l[1]));
        String[][] knowledge = {{"11", "冬季如何给车辆预热", "冷车启动后怠速一两分钟即可低速行驶，水温上来后再正常驾驶。"},
                {"12", "机油多久更换一次", "矿物油约5000公里，全合成机油约10000公里，以保养手册为准。"}};
        for (String[] k : knowledge) idAs(st.add("article", rec("knowledgeType", k[0], "knowledgeTitle", k[1], "knowledgeContent", k[2])), "knowledgeID");
        // satisfaction levels (1 high .. 3 low), each with the texts that may go with it
        Object[][] assess = {{1, "非常满意", new String[]{"回答专业", "解释清楚", "回复及时"}}, {2, "满意", new String[]{"有帮助", "还需补充"}},
                {3, "不满意", new String[]{"答非所问", "回复太慢"}}};
        for (Object[] a : assess) {
            List<Object> texts = new ArrayList<>();
            for (String t : (String[]) a[2]) texts.add(rec("textID", st.next(), "textDepict", t, "checked", false));
            st.add("assessLevel", rec("levelID", a[0], "levelDepict", a[1], "checked", false, "assessText", texts));
        }
        st.add("sensitive", rec("word", "代开发票"));
        st.add("oilCard", rec("cardAmount", 100, "discount", 98, "desc", "充100元付98元"));   // discount in percent (an int in the app's reply)
        st.add("oilCard", rec("cardAmount", 500, "discount", 97, "desc", "充500元付485元"));
        idAs(st.add("prize", rec("group", "积分兑换", "peName", "洗车券", "peScore", 50, "peType", 1, "peCount", 20, "peDesc", "全国门店通用")), "peID");
        idAs(st.add("prize", rec("group", "积分抽奖", "peName", "行车记录仪", "peScore", 20, "peType", 2, "peCount", 2, "chance", 10, "peDesc", "每次抽奖消耗20积分")), "peID");
        st.add("podcastCate", rec("title", "汽车保养"));
        st.add("podcastCate", rec("title", "驾驶技巧"));
        st.add("knowledge", rec("title", "轮胎的日常检查", "speaker_name", "王工", "playtime", 312, "audio_size", 2202009, "new_type", "1", "audio_url", "files/knowledge-1.mp3"));
        st.add("forum", rec("title", "新车磨合期注意事项", "name", "李工", "is_home", "1", "is_hot", "1", "join_num", 0, "partake_num", 0));
        st.add("news", rec("title", "新能源车购置税减免政策延续", "new_type", "1", "knowledge_class", "快讯"));
        // designer heads: plain coloured pictures kept as files
        List<Object> icons = new ArrayList<>();
        int[] colours = {0x4a90e2, 0xf5a623, 0x7ed321, 0xd0021b};
        for (int i = 0; i < colours.length; i++) {
            srv.files.put("head/" + (i + 1) + ".png", png(colours[i]));
            icons.add(rec("iconID", i + 1, "iconType", 1, "photoType", 1, "iconImage", srv.base + "files/head/" + (i + 1) + ".png"));
        }
        st.add("defaultHead", rec("typeName", "设计师头像", "iconList", icons));
        st.add("config", rec("content", "车乎：有车的问题，问车乎。专家和车友为你解答用车、保养和故障问题。", "version_num", "V1.0"));
        st.add("help", rec("title", "使用帮助", "content", "提问：在首页点击提问，选择标签并描述问题，专家会尽快回复。\n"
                + "采纳：问题解决后采纳最满意的回答，悬赏积分归回答者。\n积分：每日签到、登录和分享都可获得积分。"));
    }

    /** A 96 x 96 PNG of one colour. */
    private static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

    private static void idAs(Map<String, Object> r, String key) { r.put(key, r.get("id")); }
}
