/*
 * Part of the stand-in for the app's backend (see Server): the user's cars over the car catalogue,
 * cities, valuation and violation records, car certification, fuel-card orders, the prize mall and
 * lottery, and the read-only home data (ads, posters, lamps, knowledge, weather, version, skin, help),
 * with the pages of articles, help and valuations, all answered from the Store (catalogue records come
 * from Seed or POST /__stub/<kind>).
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.Server.err;
import static server.Server.ok;
import static server.Server.page;
import static server.Store.eq;
import static server.Store.num;
import static server.Store.rec;

class Catalog {
    private static final Random RND = new Random();

    static void install(Server s) {
        Store st = s.store;
        // ---- the catalogue of brands / series / models ("carStandard": id, name, superiorId, level, initial, imageUrl, price)
        s.on("carStandard/querySuperiorId userCarStandardNew/toAddPage", q ->
                ok(children(st, q.s0("superiorId", q.s0("parentID", "0")), true)));
        // the old brand list reads carStandardList as a plain string: brands only, without their children
        s.on("carStandard/queryByIdBrand", q -> ok(children(st, q.s0("superiorId", "0"), false)));
        s.on("userCarStandardNew/allStandardBrand", q -> ok(children(st, "0", false)));
        s.on("car300/getCarBrandList", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : st.where("carStandard", "superiorId", 0))
                l.add(rec("brand_id", b.get("id"), "brand_name", b.get("name"), "initial", b.get("initial")));
            return with(with(ok(null), "status", "1"), "brand_list", l);
        });
        // the valuation pickers: a brand's series (grouped under the brand), a series' models (registration years: the last ten)
        s.on("car300/getCarSeriesList", q -> {
            Map<String, Object> b = st.byId("carStandard", q.s("brandId"));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : st.where("carStandard", "superiorId", q.s("brandId")))
                l.add(rec("series_id", String.valueOf(c.get("id")), "series_name", c.get("name"), "series_group_name", b == null ? null : b.get("name")));
            return with(with(ok(null), "status", "1"), "series_list", l);
        });
        s.on("car300/getCarModelList", q -> {
            int year = Integer.parseInt(Store.today().substring(0, 4));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : st.where("carStandard", "superiorId", q.s("seriesId")))
                l.add(rec("model_id", String.valueOf(c.get("id")), "model_name", c.get("name"), "short_name", c.get("name"), "model_year", String.valueOf(year),
                        "min_reg_year", String.valueOf(year - 10), "max_reg_year", String.valueOf(year), "model_price", c.get("price")));
            return with(with(ok(null), "status", "1"), "model_list", l);
        });
        // ---- cities ("city": cityID, cityName, initial, hotCity, provID)
        s.on("userCarStandardNew/getAllCity", q -> {
            List<Map<String, Object>> l = q.s("cityName") == null ? st.where("city") : st.where("city", "cityName", q.s("cityName"));
            java.util.Collections.reverse(l);
            if (q.s("cityName") != null) return ok(l.isEmpty() ? null : String.valueOf(l.get(0).get("cityID")));
            List<Object> hot = new ArrayList<>();
            for (Map<String, Object> c : l) if (eq(c.get("hotCity"), 1)) hot.add(rec("initial", c.get("cityName"), "level", 1, "name", c.get("cityName"), "id", c.get("cityID"), "hotStatus", 1));
            return with(ok(page(l, q)), "datahot", hot);
        });
        s.on("userCarStandardNew/queryAllCity", q -> ok(st.all("city")));
        s.on("car300/getAllCity", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : st.all("city"))
                l.add(rec("city_id", c.get("cityID"), "city_name", c.get("cityName"), "initial", c.get("initial"), "prov_id", c.get("provID")));
            return with(ok(null), "city_list", l);
        });
        // ---- the user's cars ("car")
        s.on("userCarNew/userCarAdd carList/add", q -> {
            String uid = q.uid();
            if (st.byId("user", uid) == null) return err(400, "用户不存在");
            Map<String, Object> c = st.add("car", rec("userID", uid, "defaultCar", st.where("car", "userID", uid).isEmpty() ? 1 : 0));
            setCar(st, c, q);
            return ok(q.path.toLowerCase().startsWith("carlist") || q.path.toLowerCase().contains("/carlist/") ? String.valueOf(c.get("id"))
                    : st.where("car", "userID", uid), "添加成功");
        });
        s.on("userCarNew/update carList/update", q -> {
            Map<String, Object> c = st.byId("car", q.s("carID", "id"));
            if (c == null || !eq(c.get("userID"), q.uid())) return err(404, "车辆不存在");
            setCar(st, c, q);
            return ok(null, "修改成功");
        });
        s.on("userCarNew/defaultCar carList/defaultCar", q -> {
            Map<String, Object> c = st.byId("car", q.s("carID", "id"));
            if (c == null || !eq(c.get("userID"), q.uid())) return err(404, "车辆不存在");
            for (Map<String, Object> o : st.where("car", "userID", q.uid())) { o.put("defaultCar", o == c ? 1 : 0); o.put("isTop", o == c ? 1 : 0); }
            return ok(true, "设置成功");
        });
        s.on("userCarNew/delete carList/delete", q -> {
            int n = st.remove("car", r -> eq(r.get("id"), q.s("carID", "id")) && eq(r.get("userID"), q.uid()));
            List<Map<String, Object>> left = st.where("car", "userID", q.uid());
            if (!left.isEmpty() && st.one("car", "userID", q.uid(), "defaultCar", 1) == null) left.get(0).put("defaultCar", 1);
            return n == 0 ? err(404, "车辆不存在") : ok(q.path.toLowerCase().contains("usercarnew") ? left : true, "删除成功");
        });
        s.on("userCarNew/selectUserCar carList/queryByIdBrand", q -> ok(st.where("car", "userID", q.uid())));
        // ---- car certification
        s.on("carProving/addCarProving", q -> {
            st.remove("proving", r -> eq(r.get("userID"), q.uid()));
            st.add("proving", rec("userID", q.uid(), "carBrandID", q.s("carBrandID"), "carSerieID", q.s("carSerieID"), "carLicense", q.s("carLicense"),
                    "photoFrontOrBack", q.s("photoFrontOrBack"), "photoLeftOrRight", q.s("photoLeftOrRight"), "auditingStatus", 1));
            return ok(null, "提交成功");
        });
        s.on("carProving/getCarProvingStatus", q -> {
            Map<String, Object> p = st.one("proving", "userID", q.uid());
            return ok(p == null ? rec("auditingStatus", 0) : p);
        });
        // ---- valuation: the model's new price ("price" on its carStandard record), 15% off a year, 2% per 10,000 km
        s.on("car300/getUsedCarPrice", q -> {
            Map<String, Object> m = st.byId("carStandard", q.s("modelId"));
            if (m == null || m.get("price") == null) return err(404, "暂无该车型报价");
            int year = Integer.parseInt(q.s0("regDate", Store.today()).substring(0, 4));
            int age = Math.max(0, Integer.parseInt(Store.today().substring(0, 4)) - year);
            double price = Double.parseDouble(String.valueOf(m.get("price"))) * Math.pow(0.85, age) * Math.max(0.2, 1 - 0.02 * Double.parseDouble(q.s0("mile", "0")));
            String v = String.format("%.2f", price);
            Map<String, Object> r = st.add("valuation", new LinkedHashMap<>(q.p));
            r.put("userID", q.uid()); r.put("price", v); r.put("modelName", m.get("name"));
            // the record as the history screen reads it; the app opens the valuation's page (page/valuation/<id>)
            r.put("recordID", r.get("id")); r.put("title", m.get("name")); r.put("city", q.s("cityName")); r.put("dealerPrice", v); r.put("createTime", Store.today());
            r.put("detailUrl", s.base + "page/valuation/" + r.get("id"));
            return ok(r.get("detailUrl"));
        });
        s.on("car300/getValuationRecord", q -> ok(st.where("valuation", "userID", q.uid())));
        s.on("car300/delValuationRecordByIDs", q -> ok(st.remove("valuation", r -> Questions.ids(q.s("ids")).contains(String.valueOf(r.get("id")))), "删除成功"));
        s.on("car300/delValuationRecordByUserID", q -> ok(st.remove("valuation", r -> eq(r.get("userID"), q.uid())), "删除成功"));
        // ---- violations: the user's plates ("carRelation") against the records in "peccancy" (carLicense, time, location, reason, count, degree)
        s.on("carRelation/updateCarRelation", q -> {
            Map<String, Object> r = q.s("id") == null ? null : st.byId("carRelation", q.s("id"));
            if (r == null) r = st.add("carRelation", rec("userId", q.uid(), "status", 1));
            for (String k : new String[]{"carLicense", "carFrame", "carEngine"}) r.put(k, q.s(k));
            r.put("lastUpdateTime", System.currentTimeMillis());
            return ok(String.valueOf(r.get("id")), "保存成功");
        });
        s.on("carRelation/delCarRelation", q -> ok(String.valueOf(st.remove("carRelation", r -> eq(r.get("id"), q.s("id")))), "删除成功"));
        s.on("carRelation/queryCarRelation", q -> ok(st.where("carRelation", "userId", q.uid(), "carLicense", q.s("carLicense"))));
        s.on("peccancy/queryPeccancyCarStats", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> r : st.where("carRelation", "userId", q.uid())) {
                List<Map<String, Object>> p = st.where("peccancy", "carLicense", r.get("carLicense"));
                long money = 0, points = 0;
                for (Map<String, Object> x : p) { money += num(x.get("count")); points += num(x.get("degree")); }
                Map<String, Object> it = new LinkedHashMap<>(r);
                it.put("nprocessedCount", p.size()); it.put("peccancyAmount", money); it.put("peccancyDemerit", points);
                it.put("carStatsDetail", Server.GSON.toJson(p)); // the app reads this field as a string
                l.add(it);
            }
            return ok(l);
        });
        s.on("peccancy/queryPeccancyCarInfo", q -> {
            if (q.s("carLicense") == null) return err(400, "请输入车牌号");
            if (st.one("carRelation", "userId", q.uid(), "carLicense", q.s("carLicense")) == null)
                st.add("carRelation", rec("userId", q.uid(), "carLicense", q.s("carLicense"), "carFrame", q.s("carFrame"), "carEngine", q.s("carEngine"), "status", 1));
            return with(ok(null), "peccancyInfos", st.where("peccancy", "carLicense", q.s("carLicense")));
        });
        // ---- fuel cards ("oilCard": cardAmount, discount, desc); orders stay unpaid until the payment SDK reports otherwise
        s.on("oilRecharge/queryOilCardAmountList", q -> ok(st.all("oilCard")));
        s.on("alipay/pay", q -> {
            String no = q.s("orderNo") != null ? q.s("orderNo") : "O" + st.next();
            Map<String, Object> o = st.one("oilOrder", "orderNo", no);
            if (o == null) o = st.add("oilOrder", rec("orderNo", no, "orderStatus", 0));
            for (String k : new String[]{"payAmount", "rechargeAmount", "count", "oilCardID", "discount", "invoice", "subject", "body"}) o.put(k, q.s(k));
            o.put("userID", q.uid());
            o.put("strCreateDate", Store.time(o.get("createTime")));
            return ok(no, "下单成功");
        });
        s.on("oilRecharge/queryOilRechargeOrderList", q -> ok(st.where("oilOrder", "userID", q.uid())));
        s.on("oilRecharge/queryOilRechargeOrderDetail", q -> {
            Map<String, Object> o = st.one("oilOrder", "orderNo", q.s("orderNo"));
            return o == null ? err(404, "订单不存在") : ok(o);
        });
        // ---- prize mall and lottery ("prize": peID, peName, peImageUrl, peScore, peType 1 exchange|2 draw, peCount, chance %, group, peDesc)
        s.on("prizeExchange/getPrizeGoods", q -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> p : st.all("prize"))
                ((List<Object>) groups.computeIfAbsent(String.valueOf(p.get("group")), g -> rec("prizeName", g, "prizeList", new ArrayList<>())).get("prizeList")).add(p);
            return ok(new ArrayList<>(groups.values()));
        });
        s.on("prizeExchange/getPrizeBanner", q -> ok(st.all("prizeBanner")));
        s.on("prizeExchange/getPrizeDetails", q -> {
            Map<String, Object> p = st.one("prize", "peID", q.s("prizeID"));
            if (p == null) return err(404, "奖品不存在");
            Map<String, Object> out = new LinkedHashMap<>(p);
            Map<String, Object> f = st.one("flow", "userID", q.uid(), "peID", p.get("peID"), "isExchange", 0);
            out.put("prizeID", p.get("peID"));
            out.put("flowID", f == null ? null : f.get("flowID"));
            // the page's button: 5 claim the won/exchanged prize, 6 ended (none left), 1 not enough points, 3 exchange now, 4 draw now
            out.put("showButtonType", f != null ? 5 : num(p.get("peCount")) <= 0 ? 6 : Accounts.score(st, q.uid()) < num(p.get("peScore")) ? 1
                    : eq(p.get("peType"), 2) ? 4 : 3);
            return ok(out);
        });
        s.on("prizeExchange/startLotteryDraw", q -> {
            String uid = q.uid();
            if (!Accounts.sha256("prizeID=" + q.s("prizeID") + "|userID=" + uid + "|secretKey=" + Accounts.SECRET).equalsIgnoreCase(q.s0("signature", "")))
                return err(403, "签名错误");
            Map<String, Object> p = st.one("prize", "peID", q.s("prizeID"));
            if (p == null) return err(404, "奖品不存在");
            if (num(p.get("peCount")) <= 0) return err(205, "奖品已兑完");
            if (Accounts.score(st, uid) < num(p.get("peScore"))) return err(205, "积分不足");
            Accounts.addScore(st, uid, -num(p.get("peScore")), eq(p.get("peType"), 2) ? "抽奖" : "兑换");
            boolean won = !eq(p.get("peType"), 2) || RND.nextInt(100) < num(p.get("chance"));
            Map<String, Object> f = st.add("flow", new LinkedHashMap<>(p));
            f.remove("id");
            f.put("id", st.next()); f.put("flowID", f.get("id")); f.put("userID", uid); f.put("isFortunate", won ? 1 : 0);
            f.put("isExchange", won ? 0 : 1); f.put("isExpire", 0); f.put("prizeDesc", p.get("peDesc")); f.put("createTime", System.currentTimeMillis());
            if (won) p.put("peCount", num(p.get("peCount")) - 1);
            else st.remove("flow", r -> r == f);
            return ok(rec("flowID", won ? f.get("flowID") : 0, "isPrize", won ? 1 : 0), won ? "恭喜中奖" : "很遗憾，未中奖");
        });
        s.on("prizeExchangeFlow/perfectFlowDatum", q -> {
            String text = "flowID=" + q.s("flowID") + "|receiveAddress=" + q.s("receiveAddress") + "|receiveName=" + q.s("receiveName")
                    + "|receivePhone=" + q.s("receivePhone") + "|receiveStreet=" + q.s("receiveStreet") + "|userID=" + q.uid() + "|secretKey=" + Accounts.SECRET;
            if (!Accounts.sha256(text).equalsIgnoreCase(q.s0("signature", ""))) return err(403, "签名错误");
            Map<String, Object> f = st.one("flow", "flowID", q.s("flowID"), "userID", q.uid());
            if (f == null) return err(404, "记录不存在");
            for (String k : new String[]{"receiveAddress", "receiveName", "receivePhone", "receiveStreet"}) f.put(k, q.s(k));
            f.put("isExchange", 1);
            return ok(1, "提交成功");
        });
        s.on("prizeExchangeFlow/getExchangeRecord", q -> ok(page(st.where("flow", "userID", q.uid()), q)));
        s.on("prize/getMyPrizeRecords", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> f : st.where("flow", "userID", q.uid()))
                l.add(rec("prizeName", f.get("peName"), "prizeImageUrl", f.get("peImageUrl"), "prizeDesc", f.get("peDesc"),
                        "prizeType", f.get("peType"), "validEndTime", f.get("validEndTime")));
            return ok(Server.slice(l, Math.max(1, q.i("pageNum", 1)), Math.max(1, q.i("numPerPage", 10))));
        });
        s.on("prizeTask/select", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> f : st.where("flow", "userID", q.uid()))
                l.add(rec("prizeFlowId", f.get("flowID"), "name", f.get("peName"), "imgUrl", f.get("peImageUrl"), "describe", f.get("peDesc"),
                        "status", f.get("isExchange"), "validTime", f.get("validEndTime"), "gratisCode", f.get("gratisCode"), "hrefUrl", f.get("hrefUrl")));
            return ok(page(l, q));
        });
        s.on("prize/shareDone", q -> {
            if (st.one("share", "userID", q.uid(), "day", Store.today()) == null) st.add("share", rec("userID", q.uid(), "day", Store.today()));
            return ok(rec("count", st.where("share", "userID", q.uid()).size()));
        });
        // ---- read-only home data
        s.on("advertisement/pageQueryAdvertisement", q -> ok(page(st.all("advertisement"), q)));
        s.on("foundPoster/queryFoundPoster", q -> ok(st.all("foundPoster")));
        s.on("foundPoster/startPage", q -> {
            Map<String, Object> p = st.one("startPage");
            return ok(p == null ? null : String.valueOf(p.get("url")));
        });
        s.on("question/getDiscoverPoster question/getIndexPoster", q -> ok(st.all("poster")));
        s.on("question/getTableSort", q -> ok(rec("hotQuestionCount", st.all("question").size(), "table", st.all("table"))));
        s.on("question/getIndexPageInfo", q -> ok(new ArrayList<>(st.all("indexBlock"))));
        s.on("indicatorLamp/getAll", q -> ok(st.all("lamp")));
        s.on("indicatorLamp/findById", q -> ok(st.where("lamp", "id", q.s("id"))));
        s.on("knowledgebase/select", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String type = q.s("knowledgeType", "typeId"), title = q.s("knowledgeTitle");
            for (Map<String, Object> k : st.all("article"))
                // the knowledge base named by typeId (QuestionRequest) reads createTime as a long of milliseconds, the knowledgeType lists as text
                if ((type == null || eq(type, k.get("knowledgeType"))) && (title == null || Store.contains(k.get("knowledgeTitle"), title)))
                    l.add(q.s("typeId") != null ? k : Store.textTime(k));
            return ok(page(l, q));
        });
        s.on("knowledgebase/selectById", q -> {
            Map<String, Object> k = st.one("article", "knowledgeID", q.s("id"));
            return k == null ? err(404, "没有数据") : ok(with(new LinkedHashMap<>(k), "knowledgeUrl", s.base + "page/article/" + k.get("id")));
        });
        s.on("weather/getWeather", q -> {
            Map<String, Object> w = st.one("weather", "city", q.s("city"));
            return w == null ? err(404, "暂无该城市天气") : ok(w);
        });
        s.on("util/getNewYearElementConfig", q -> ok(st.one("skin")));
        s.on("v/checkVersion", q -> {
            Map<String, Object> v = st.one("version");
            return ok(v != null && num(v.get("versionCode")) > q.i("versionCode", 0) ? v : rec("updateType", 0));
        });
        s.on("feedback/addUserFeedback feedback_submit", q -> {
            st.add("feedback", new LinkedHashMap<>(q.p)).put("userID", q.uid());
            return ok(null, "感谢您的反馈");
        });
        s.on("feedback/helpDocument", q -> {
            Map<String, Object> h = st.one("help");
            return ok(h == null ? null : h.get("url") != null ? h.get("url") : s.base + "page/help/" + h.get("id"));
        });
        s.on("userBasicInfo/choiceDefaultHead", q -> ok(st.all("defaultHead")));
    }

    /** The page of an article, a help text or a valuation (page/<kind>/<id>): simple HTML made from the record; null for other kinds. */
    static String html(Store st, String kind, String id) {
        Map<String, Object> r = st.byId(kind, id);
        if (r == null || !kind.matches("article|help|valuation")) return null;
        Object title = kind.equals("article") ? r.get("knowledgeTitle") : kind.equals("help") ? r.get("title") : r.get("modelName") + " 估值";
        String text = kind.equals("article") ? (String) r.get("knowledgeContent") : kind.equals("help") ? (String) r.get("content")
                : "估值：" + r.get("price") + " 万元\n城市：" + r.get("cityName") + "\n上牌时间：" + r.get("regDate")
                + "\n行驶里程：" + r.get("mile") + " 万公里\n估值日期：" + r.get("createTime");
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>");
        for (String l : text == null ? new String[0] : text.split("\n")) b.append("<p>").append(esc(l)).append("</p>");
        return b.append("</body></html>").toString();
    }

    static String esc(Object o) { return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    static Map<String, Object> with(Map<String, Object> reply, String key, Object v) {
        reply.put(key, v);
        return reply;
    }

    /** The children of a catalogue node, under both naming schemes, each with its own children if asked. */
    static List<Object> children(Store st, String parent, boolean deep) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : st.all("carStandard")) {
            if (!eq(c.get("superiorId"), parent)) continue;
            Map<String, Object> it = new LinkedHashMap<>(c);
            it.put("stdID", c.get("id")); it.put("stdName", c.get("name")); it.put("parentID", c.get("superiorId"));
            if (deep) it.put("carStandardList", children(st, String.valueOf(c.get("id")), false));
            l.add(it);
        }
        return l;
    }

    /** Sets a car's catalogue ids (both naming schemes: the older API's model is the origin, the second level) and the names looked up in the catalogue. */
    static void setCar(Store st, Map<String, Object> c, Server.Req q) {
        String[][] parts = {{"carBrand", "carBrandID", "carBrandId"}, {"carSerie", "carSerieID", "carSeriesId"}, {"carModel", "carModelID"},
                {"carYear", "carYearID"}, {"carOrigin", "carOriginID", "carModelId"}};
        for (String[] p : parts) {
            String v = null;
            for (int i = 1; i < p.length; i++) if (q.s(p[i]) != null) v = q.s(p[i]);
            if (v == null) continue;
            Map<String, Object> std = st.byId("carStandard", v);
            Object name = std == null ? null : std.get("name");
            c.put(p[0] + "ID", v); c.put(p[0] + "Name", name);
            if (p.length > 2) { c.put(p[2], v); c.put(p[2].replace("Id", "Bean"), rec("name", name)); }
            if (p[0].equals("carBrand") && std != null) c.put("imageUrl", std.get("imageUrl"));
        }
        c.put("carID", c.get("id"));
    }
}
