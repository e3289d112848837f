/*
 * Part of the stand-in for the app's backend (see Server): the only canned data, all in this file.
 * It is the catalogue that no app call creates (car brands/series/models, cities, tags, levels, lamps,
 * knowledge, prizes, podcast categories, home tabs and a few audio/video/news items); everything else
 * starts empty. Tests add more with POST /__stub/<kind> (a JSON array of records).
 */
package server;

import java.util.Map;

import static server.Store.rec;

class Seed {
    static void load(Store st) {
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
        String[][] knowledge = {{"11", "冬季如何给车辆预热"}, {"12", "机油多久更换一次"}};
        for (String[] k : knowledge) idAs(st.add("article", rec("knowledgeType", k[0], "knowledgeTitle", k[1])), "knowledgeID");
        String[][] assess = {{"1", "回答专业"}, {"2", "解释清楚"}, {"3", "回复及时"}};
        for (String[] a : assess) st.add("assessText", rec("levelID", a[0], "textID", a[0], "textDepict", a[1], "levelDepict", a[1], "checked", false));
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
    }

    private static void idAs(Map<String, Object> r, String key) { r.put(key, r.get("id")); }
}
