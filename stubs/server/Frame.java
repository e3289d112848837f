/*
 * Part of the stand-in for the app's backend (see Server): the "CarApi" stack of frame/ and the
 * sibling netiml stack (same backend, {code, info, data}): podcasts and their rooms and materials,
 * follows and interests, browse history, comments, likes, the user's notices, uploads, pay orders,
 * and the content lists (audio "knowledge", "forum" videos, "news", "podcast", "evaluation",
 * "information", "belle", "brand", "active", "charging", banners) read from the Store.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Server.cpage;
import static server.Server.err;
import static server.Server.ok;
import static server.Store.contains;
import static server.Store.eq;
import static server.Store.num;
import static server.Store.rec;

class Frame {
    /** The id parameters of the netiml follow/comment/browse calls and the kinds they name. */
    static final String[][] TARGETS = {{"img_id", "belle"}, {"girlimg_id", "belle"}, {"girl_img_id", "belle"}, {"evaluation_id", "evaluation"},
            {"knowledge_id", "knowledge"}, {"news_flash_id", "news"}, {"forum_id", "forum"}, {"podcast_id", "podcast"}, {"live_id", "live"}};
    static final String[] CONTENT = {"knowledge", "forum", "podcast", "news", "evaluation", "information", "belle", "live", "user"};

    static void install(Server s) {
        Store st = s.store;
        // ---- uploads: multipart "file", kept and served back
        s.on("api/Upload/upload api/file_upload/upload Upload/upload file_upload/upload", q -> {
            if (q.files.isEmpty()) return err(400, "没有文件");
            String name = q.files.keySet().contains("file") ? "file" : q.files.keySet().iterator().next();
            String url = s.keep(q.fileNames.get(name), q.files.get(name));
            Map<String, Object> r = ok(null, "上传成功");
            r.put("error", 0); r.put("url", url);
            return r;
        });
        s.on("get_now_time", q -> Catalog.with(ok(null), "now_time", System.currentTimeMillis() / 1000));
        // ---- podcasts
        s.on("add_podcast update_podcast", q -> {
            Map<String, Object> p = q.s("id") == null ? st.add("podcast", rec("user_id", q.uid(), "is_ing", 0, "partake_num", 0, "part_num", 0, "star", 0))
                    : st.byId("podcast", q.s("id"));
            if (p == null) return err(404, "没有数据");
            for (String k : new String[]{"name", "cate_id", "start_time", "pay_type", "price", "photo", "speaker", "synopsis", "outline"})
                if (q.s(k) != null) p.put(k, q.s(k));
            Map<String, Object> cate = st.byId("podcastCate", p.get("cate_id"));
            Map<String, Object> u = st.byId("user", p.get("user_id"));
            p.put("title", p.get("name")); p.put("cate_title", cate == null ? null : cate.get("title"));
            p.put("speaker_picture_url", u == null ? null : u.get("avatar"));
            p.putIfAbsent("speaker", u == null ? null : u.get("nick"));
            return ok(p.get("id"), q.s("id") == null ? "创建成功" : "修改成功");
        });
        s.on("podcast_cate", q -> ok(st.all("podcastCate")));
        s.on("podcast_lists", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : q.s("user_id") == null ? st.where("podcast") : st.where("podcast", "user_id", q.s("user_id"))) l.add(withFollows(st, p));
            if ("1".equals(q.s("is_hot"))) l.sort((a, b) -> Long.compare(num(b.get("care_num")), num(a.get("care_num"))));
            return list(cpage(l, q), l);
        });
        s.on("podcast_detail", q -> {
            Map<String, Object> p = st.byId("podcast", q.s("id"));
            if (p == null) return err(404, "没有数据");
            Map<String, Object> out = withFollows(st, p);
            out.put("pay_status", eq(p.get("pay_type"), 0) || eq(p.get("user_id"), q.uid())
                    || st.one("payOrder", "user_id", q.uid(), "live_id", p.get("id"), "paid", 1) != null ? 1 : 0);
            out.put("is_follow", st.one("follow", "user_id", q.uid(), "id", p.get("id")) == null ? 0 : 1);
            return ok(out);
        });
        s.on("podcast_end", q -> set(st, "podcast", q.s("id"), "is_ing", 2));
        s.on("podcast_delete", q -> st.remove("podcast", r -> eq(r.get("id"), q.s("id"))) == 0 ? err(404, "没有数据") : ok(null, "删除成功"));
        s.on("live_detail", q -> {
            Map<String, Object> l = st.one("live", "user_id", q.uid());
            if (l == null) {
                Map<String, Object> u = st.byId("user", q.uid());
                if (u == null) return err(404, "没有数据");
                l = st.add("live", rec("user_id", q.uid(), "title", u.get("nick"), "text", "", "icon", u.get("avatar")));
            }
            l.put("follow_count", st.where("follow", "id", l.get("id")).size());
            return ok(l);
        });
        s.on("update_live_icon", q -> set(st, "live", q.s("id"), "icon", q.s("icon")));
        s.on("update_live_title", q -> set(st, "live", q.s("id"), "title", q.s("title")));
        s.on("update_live_text", q -> set(st, "live", q.s("id"), "text", q.s("text")));
        s.on("matter_upload update_sort", q -> {
            Map<String, Object> m = st.one("matter", "podcast_id", q.s("podcast_id"));
            if (m == null) m = st.add("matter", rec("podcast_id", q.s("podcast_id"), "user_id", q.uid()));
            List<Object> l = new ArrayList<>();
            String raw = q.s0("matter", "");
            if (raw.trim().startsWith("[")) l = Server.GSON.fromJson(raw, List.class);
            else for (String u : raw.split(",")) if (!u.isEmpty()) l.add(rec("url", u, "sort", l.size()));
            if (q.path.toLowerCase().endsWith("matter_upload") && m.get("matter") != null) { List<Object> all = new ArrayList<>((List<?>) m.get("matter")); all.addAll(l); l = all; }
            m.put("matter", l);
            return ok(null, "成功");
        });
        s.on("matter_select", q -> {
            Map<String, Object> m = st.one("matter", "podcast_id", q.s("podcast_id"));
            return ok(rec("matter", m == null ? new ArrayList<>() : m.get("matter")));
        });
        s.on("message_lists", q -> {
            // is_type names the message type of a history tab (4 questions, 3 pictures); 0 or none: every message
            List<Map<String, Object>> l = st.where("podcastMsg", "podcast_id", q.s("podcast_id"));
            if (q.s("is_type") != null && !"0".equals(q.s("is_type"))) l.removeIf(m -> !eq(m.get("msg_type"), q.s("is_type")));
            return list(cpage(l, q), l);
        });
        s.on("is_up", q -> {
            boolean first = st.one("up", "user_id", q.uid(), "message_id", q.s("message_id")) == null;
            if (first) st.add("up", rec("user_id", q.uid(), "message_id", q.s("message_id"), "podcast_id", q.s("podcast_id")));
            Map<String, Object> m = st.byId("podcastMsg", q.s("message_id"));
            if (m != null) m.put("up_num", st.where("up", "message_id", q.s("message_id")).size());
            return Catalog.with(ok(rec("status", first ? 1 : 0)), "status", first ? 1 : 0);
        });
        s.on("getOrder", q -> {
            Map<String, Object> o = st.add("payOrder", rec("user_id", q.uid(), "live_id", q.s("live_id"), "order_name", q.s("order_name"),
                    "money", q.s("money"), "paid", 0));
            Map<String, Object> r = ok(null);
            r.put("result", rec("mch_id", "", "nonce_str", Long.toHexString(Double.doubleToLongBits(Math.random())), "prepay_id", "P" + o.get("id"), "sign", ""));
            return r;
        });
        // ---- follows, interests, likes, reports
        s.on("follow unfollow selectIsFollow", q -> {
            String[] t = target(q);
            String p = q.path.toLowerCase();
            Map<String, Object> f = st.one("follow", "user_id", q.uid(), "type", t[0], "id", t[1]);
            // the app reads code 200 as followed (and one screen info "已关注")
            if (p.endsWith("selectisfollow")) return f == null ? err(404, "未关注") : ok(null, "已关注");
            if (p.endsWith("unfollow")) { st.remove("follow", r -> r == f); return ok(null, "取消关注"); }
            if (f == null) { Map<String, Object> n = st.add("follow", rec("user_id", q.uid(), "type", t[0])); n.put("id", t[1]); n.put("fid", st.next()); }
            return ok(null, "已关注");
        });
        s.on("unfollowBatch", q -> {
            int n = 0;
            for (String[] t : TARGETS) for (String id : Questions.ids(q.s(t[0])))
                n += st.remove("follow", r -> eq(r.get("user_id"), q.uid()) && eq(r.get("id"), id));
            return ok(n, "取消关注");
        });
        s.on("followList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String type = q.s("type", "column_id");
            // the sibling's collect tabs name the kind by column: 1 knowledge, 2 forum, 3 evaluation, 7 belle
            if (q.s("type") == null && q.s("column_id") != null) type = column(q.s("column_id"));
            for (Map<String, Object> f : st.where("follow", "user_id", q.uid())) {
                if (type != null && !eq(f.get("type"), type) && !eq(kindOf(st, f.get("id")), type)) continue;
                Map<String, Object> x = find(st, f.get("id"));
                // the lists unfollow by <kind>_id (podcast_id, forum_id)
                if (x != null) { x = new LinkedHashMap<>(x); x.put(kindOf(st, f.get("id")) + "_id", f.get("id")); l.add(x); }
                // a followed person (AttentionPersionBean) opens and unfollows by uid and shows its followers
                if (x != null && "user".equals(kindOf(st, f.get("id")))) { x.put("uid", f.get("id")); x.put("follow_num", st.where("follow", "id", f.get("id")).size()); }
            }
            return q.s("page") != null ? list(cpage(l, q), l) : list(ok(l), l);
        });
        s.on("interestAdd interestDel checkIsInterest", q -> {
            String p = q.path.toLowerCase();
            Map<String, Object> i = st.one("interest", "user_id", q.uid(), "type", q.s("type"), "id", q.s("id"));
            if (p.endsWith("checkisinterest")) return i == null ? err(404, "未感兴趣") : ok(null, "已感兴趣");
            if (p.endsWith("interestdel")) { st.remove("interest", r -> r == i); return ok(null, "已取消"); }
            if (i == null) { Map<String, Object> n = st.add("interest", rec("user_id", q.uid(), "type", q.s("type"))); n.put("id", q.s("id")); }
            return ok(null, "已感兴趣");
        });
        s.on("img_dig", q -> {
            Map<String, Object> b = st.byId("belle", q.s("img_id"));
            if (b == null) return err(404, "没有数据");
            // is_praise 1 is a like, 2 a dislike (BelleAdapter); one of each per user
            String kind = q.s0("is_praise", "1");
            st.remove("dig", r -> eq(r.get("user_id"), q.uid()) && eq(r.get("img_id"), q.s("img_id")) && eq(r.get("is_praise"), kind));
            if (!"0".equals(kind)) st.add("dig", rec("user_id", q.uid(), "img_id", q.s("img_id"), "is_praise", kind));
            b.put("praise_num", st.where("dig", "img_id", q.s("img_id"), "is_praise", "1").size());
            b.put("dislike_num", st.where("dig", "img_id", q.s("img_id"), "is_praise", "2").size());
            return ok(null, "成功");
        });
        s.on("report", q -> { st.add("report", new LinkedHashMap<>(q.p)); return ok(null, "举报成功"); });
        // ---- browse history
        s.on("getBrowseRecord", q -> {
            String[] t = target(q);
            if (t[1] == null) return err(400, "参数错误");
            st.remove("browse", r -> eq(r.get("user_id"), q.uid()) && eq(r.get("target"), t[1]));
            Map<String, Object> b = st.add("browse", rec("user_id", q.uid(), "browse_type", q.s0("browse_type", t[0]), "target", t[1]));
            // the history rows open the item by the id name it was sent under (knowledge_id, forum_id, podcast_id)
            for (String[] k : TARGETS) if (q.s(k[0]) != null) b.put(k[0], q.s(k[0]));
            Map<String, Object> x = find(st, t[1]);
            if (x != null) for (Map.Entry<String, Object> e : x.entrySet()) if (!b.containsKey(e.getKey())) b.put(e.getKey(), e.getValue());
            return ok(null, "成功");
        });
        s.on("getBrowse", q -> {
            List<Map<String, Object>> l = st.where("browse", "user_id", q.uid());
            if (q.s("page") != null) {
                // the sibling's rows (BrowaeNetBean) open and delete by id the thing that was seen
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> b : l) { Map<String, Object> r = new LinkedHashMap<>(b); if (b.get("target") != null) r.put("id", b.get("target")); rows.add(r); }
                return list(cpage(rows, q), rows);
            }
            // HistoryAty clears the history and then shows this answer only when its code is 200: an empty history is 200 too
            return Catalog.with(ok(null), "browse", l);
        });
        s.on("getdeleteBrowse", q -> ok(null, st.remove("browse", r -> eq(r.get("user_id"), q.uid())) > 0 ? "删除成功" : "没有数据"));
        s.on("deleteBrowByids", q -> {
            // ids comes as "1,2", a JSON list of ids, or (netiml Browse body) a list of {"id":..,"type":..}
            String raw = q.s0("ids", q.s0("id", ""));
            if (raw.contains("{")) raw = raw.replaceAll("\"?type\"?:\\d+", "").replaceAll("[^0-9,]", "").replaceAll(",+", ",").replaceAll("^,|,$", "");
            List<String> ids = Questions.ids(raw.replaceAll("[\\[\\]\" ]", ""));
            return ok(st.remove("browse", r -> eq(r.get("user_id"), q.uid()) && (ids.contains(String.valueOf(r.get("id"))) || ids.contains(String.valueOf(r.get("target"))))), "删除成功");
        });
        // ---- comments
        s.on("add_com", q -> {
            String[] t = target(q);
            if (t[1] == null || q.s("content") == null) return err(400, "参数错误");
            Map<String, Object> u = st.byId("user", q.uid());
            st.add("comment", rec("target", t[1], "uid", q.uid(), "content", q.s("content"), "username", u == null ? null : u.get("nick"),
                    "photo", u == null ? null : u.get("avatar"),
                    // the netiml comment lists (UserCommentBean) read user, img and add_time (seconds)
                    "user", u == null ? null : u.get("nick"), "img", u == null ? null : u.get("avatar"), "add_time", String.valueOf(System.currentTimeMillis() / 1000)));
            Map<String, Object> x = find(st, t[1]);
            if (x != null) x.put("comment_num", st.where("comment", "target", t[1]).size());
            return ok(null, "评论成功");
        });
        s.on("getUserComment", q -> { List<Map<String, Object>> l = st.where("comment", "target", target(q)[1]); return list(cpage(l, q), l); });
        // ---- the user's notices ("notice": user_id, type 1 personal (notic_lists) | 2 system (news_lists), title, content,
        // read_status), as the app's message screens number them
        s.on("news_lists notic_lists", q -> {
            boolean sys = q.path.toLowerCase().endsWith("news_lists");
            List<Map<String, Object>> l = st.where("notice", "user_id", q.uid(), "type", sys ? 2 : 1);
            int unread = 0;
            for (Map<String, Object> n : l) { n.put("status", n.get("read_status")); n.put("addtime", n.get("createTime")); if (eq(n.get("read_status"), 0)) unread++; }
            if (l.isEmpty()) return err(404, "没有数据");
            Map<String, Object> r = sys ? ok(Server.slice(l, Math.max(1, q.i("page", 1)), 10)) : cpage(l, q);
            if (!sys) r = ok(r);
            r.put("count", unread); r.put("noread_count", unread);
            return r;
        });
        s.on("mymessage_read mymessage_del", q -> {
            boolean del = q.path.toLowerCase().endsWith("del");
            // type 0 (with no id): every notice of the user
            List<Map<String, Object>> l = st.where("notice", "user_id", q.uid());
            l.removeIf(n -> !"0".equals(q.s("type")) && !eq(n.get("type"), q.s("type")) || q.s("id") != null && !eq(n.get("id"), q.s("id")));
            for (Map<String, Object> n : l) n.put("read_status", 1);
            if (del) st.remove("notice", l::contains);
            return ok(null, del ? "删除成功" : "成功设置已读");
        });
        s.on("Personal_Config", q -> ok(st.one("config")));
        // ---- content lists
        s.on("getAudioInfo", q -> content(st, q, "knowledge"));
        s.on("indexKnowledge knowledgeIndex", q -> flat(content(st, q, "knowledge")));
        s.on("InformationIndex indexInformation", q -> flat(content(st, q, "news")));
        s.on("forum_lists", q -> content(st, q, "forum"));
        s.on("getEvaluationList", q -> content(st, q, "evaluation"));
        s.on("information_list information_brand_new", q -> content(st, q, "information"));
        s.on("image_list", q -> content(st, q, "belle"));
        s.on("brand", q -> content(st, q, "brand"));
        s.on("active", q -> content(st, q, "active"));
        s.on("getChargingDataNew", q -> content(st, q, "charging"));
        // the request's type is the banner's place (0 home, 1 audio); a banner's own type is what a tap opens (1 web, 2 video, 3 audio)
        s.on("getAdvertisement", q -> ok(st.where("banner", "position", q.s("type"))));
        s.on("getChargeBrandAndArea", q -> ok(rec("area", st.all("area"), "brand", rec("data", st.all("chargeBrand")))));
        s.on("getHomePageData", q -> {
            // the quick news newest first, each with its pictures under "img" (RecommentAdapter shows img[0])
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : st.where("news")) {
                Map<String, Object> k = new LinkedHashMap<>(x);
                k.putIfAbsent("img", java.util.Collections.singletonList(x.get("cover")));
                l.add(0, k);
            }
            // the header's listen bar plays the audio as getAudioInfo lists it ("music"); its scrolling line shows the quick news by name
            List<Object> flash = new ArrayList<>();
            for (Map<String, Object> x : st.where("news")) flash.add(rec("id", x.get("id"), "name", x.get("title")));
            // the carousel's slides (image, type, mid, link) and the ads set among the news (headline, img_url, link_url) are kinds of their own
            return ok(rec("slide", st.all("slide"), "ad", st.all("ad"), "kuaixun", Server.slice(l, Math.max(1, q.i("page", 1)), 10),
                    "music", Server.slice(st.where("knowledge"), 1, 10), "news_flash", flash));
        });
        s.on("forum_detail vedioDetail evalutionDetail information newsFlashInfo detail_select", q -> {
            Map<String, Object> x = find(st, q.s("id"));
            if (x == null) return err(404, "没有数据");
            Map<String, Object> out = new LinkedHashMap<>(x);
            out.put("is_collect", st.one("follow", "user_id", q.uid(), "id", q.s("id")) == null ? 0 : 1);
            out.put("follow_num", st.where("follow", "id", q.s("id")).size());
            out.put("comment_num", st.where("comment", "target", q.s("id")).size());
            // the sibling's article page (InformationDetailBean) reads its pictures as the list img_url (the lists keep them in all_img, quick news in img)
            if (q.path.toLowerCase().endsWith("information") && !(x.get("img_url") instanceof List))
                out.put("img_url", x.get("all_img") != null ? x.get("all_img") : x.get("img") != null ? x.get("img") : java.util.Collections.singletonList(x.get("cover")));
            return ok(out);
        });
        s.on("search searchAllData", q -> {
            String word = q.s("search", "keyword");
            Map<String, Object> out = new LinkedHashMap<>();
            for (String k : new String[]{"forum", "knowledge", "podcast", "news"}) {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> x : st.where(k)) if (contains(x.get("title"), word) || contains(x.get("name"), word)) l.add(x);
                out.put(k, Server.slice(l, 1, 3));
                out.put(k + "_list", cpage(l, q));
            }
            String type = q.s("type");
            // searchMore (SearchMoreAty) names the kind by number: 1 XJ videos, 2 bokes
            if ("1".equals(type)) type = "forum";
            if ("2".equals(type)) type = "podcast";
            if (type != null && out.containsKey(type + "_list")) return ok(((Map<?, ?>) out.get(type + "_list")).get("data"));
            return ok(out);
        });
        s.on("api/data/Android/10/1", q -> Catalog.with(ok(null), "results", st.all("gank")));
    }

    static Map<String, Object> content(Store st, Server.Req q, String kind) {
        List<Map<String, Object>> l = new ArrayList<>();
        String word = q.s("keyword");
        for (Map<String, Object> x : st.where(kind)) {
            if (word != null && !contains(x.get("title"), word) && !contains(x.get("name"), word)) continue;
            boolean ok = true;
            // (new_type is no filter: the lists send it as refresh 0/2 or load more 1)
            for (String k : new String[]{"is_home", "is_hot", "knowledge_class_id", "label_id", "index_column_id", "city_id", "area_id", "mid"})
                // the charging screen's "all" picks (the whole city, every brand) send area_id / mid 0, the news tab's 全部 knowledge_class_id 0
                if (q.s(k) != null && x.containsKey(k) && !eq(x.get(k), q.s(k)) && !(k.matches("area_id|mid|knowledge_class_id") && "0".equals(q.s(k)))) ok = false;
            if (ok) l.add(x);
        }
        return list(cpage(l, q), l);
    }

    /** The current_page lists read data as the list itself, with the total in "totail". */
    static Map<String, Object> flat(Map<String, Object> reply) {
        Map<String, Object> pg = (Map<String, Object>) reply.get("data");
        reply.put("data", pg.get("data"));
        reply.put("totail", pg.get("total"));
        return reply;
    }

    /** Wraps a CarApi page as {code, info, data:page}; "没有数据"/404 when there is nothing. */
    static Map<String, Object> list(Map<String, Object> pageOrReply, List<?> all) {
        if (all.isEmpty()) { Map<String, Object> r = err(404, "没有数据"); r.put("data", pageOrReply.containsKey("code") ? pageOrReply.get("data") : pageOrReply); return r; }
        return pageOrReply.containsKey("code") ? pageOrReply : ok(pageOrReply);
    }

    static Map<String, Object> set(Store st, String kind, String id, String key, Object v) {
        Map<String, Object> r = st.byId(kind, id);
        if (r == null) return err(404, "没有数据");
        r.put(key, v);
        return ok(null, "修改成功");
    }

    static Map<String, Object> withFollows(Store st, Map<String, Object> p) {
        Map<String, Object> out = new LinkedHashMap<>(p);
        out.put("care_num", st.where("follow", "id", p.get("id")).size());
        return out;
    }

    static String column(String c) {
        switch (c) {
            case "1": return "knowledge";
            case "2": return "forum";
            case "3": return "evaluation";
            case "7": return "belle";
            default: return c;
        }
    }

    /** [type, id] of the thing a netiml or CarApi call is about. */
    static String[] target(Server.Req q) {
        for (String[] t : TARGETS) if (q.s(t[0]) != null) return new String[]{t[1], q.s(t[0])};
        return new String[]{q.s("type"), q.s("id")};
    }

    static Map<String, Object> find(Store st, Object id) {
        for (String k : CONTENT) {
            Map<String, Object> x = st.byId(k, id);
            if (x != null) return k.equals("user") ? Accounts.view(st, x) : x;
        }
        return null;
    }

    static String kindOf(Store st, Object id) {
        for (String k : CONTENT) if (st.byId(k, id) != null) return k;
        return null;
    }
}
