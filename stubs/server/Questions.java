/*
 * Part of the stand-in for the app's backend (see Server): questions, answers and conversations,
 * adoption, applause, collections, votes, search, the user's messages, free/paid inquiries and
 * special-topic comments (user API under Config.HOST).
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Server.err;
import static server.Server.ok;
import static server.Server.page;
import static server.Store.contains;
import static server.Store.eq;
import static server.Store.num;
import static server.Store.rec;

class Questions {

    /** Points for the first comment of the day on a special page. */
    static final int COMMENT_SCORE = 5;

    static void install(Server s) {
        Store st = s.store;
        // ---- asking
        s.on("question/addQuestion_1_4_3", q -> {
            String uid = q.uid();
            int award = q.i("awardScore", 0);
            if (st.byId("user", uid) == null) return err(400, "用户不存在");
            if (award > Accounts.score(st, uid)) return err(400, "积分不足");
            Map<String, Object> car = defaultCar(st, uid);
            Map<String, Object> x = st.add("question", rec("questionTitle", q.s("questionTitle"), "questionContent", q.s("questionTitle"),
                    "tagID", q.s("tagId"), "questionImage", q.s("image"), "awardScore", award, "userID", uid,
                    "questionCity", q.s("questionCity"), "questionStatus", 0, "carBrandID", car == null ? null : car.get("carBrandID")));
            x.put("questionID", x.get("id"));
            Accounts.addScore(st, uid, -award, "提问悬赏");
            return ok(x.get("id"), "提问成功");
        });
        s.on("question/addQuestionPush", q -> {                // pushed to every expert; answers how many
            Map<String, Object> x = st.byId("question", q.s("questionID"));
            if (x == null) return err(404, "问题不存在");
            int pushed = st.all("expert").size();
            x.put("pushCount", pushed);
            return ok(pushed);
        });
        s.on("question/raiseAwardScore", q -> {
            Map<String, Object> x = st.byId("question", q.s("questionID"));
            int add = q.i("awardScore", 0);
            if (x == null) return err(404, "问题不存在");
            if (add > Accounts.score(st, q.uid())) return err(400, "积分不足");
            x.put("awardScore", num(x.get("awardScore")) + add);
            Accounts.addScore(st, q.uid(), -add, "追加悬赏");
            return ok(null, "追加成功");
        });
        s.on("question/deleteMeQuestion", q -> ok(st.remove("question", r ->
                eq(r.get("userID"), q.s("questionUserID")) && ids(q.s("questionIDs")).contains(String.valueOf(r.get("id"))))));
        // ---- lists
        s.on("question/getMoreHotQuestion question/getMeCarTypeQuestion question/queryQuestionByTitle", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String brand = q.s("defaultCarBrandID", "carBrandId");
            for (Map<String, Object> x : st.where("question")) {
                if (brand != null && !"0".equals(brand) && !eq(brand, x.get("carBrandID"))) continue;
                if (q.s("title") != null && !contains(x.get("questionTitle"), q.s("title"))) continue;
                Map<String, Object> it = item(st, x, q.uid());
                it.put("tagID", it.get("tagName"));       // these rows show tagID as the tag
                l.add(it);
            }
            if (q.path.toLowerCase().contains("hot")) l.sort((a, b) -> Long.compare(num(b.get("msgCount")), num(a.get("msgCount"))));
            return ok(page(l, q));
        });
        s.on("question/getMeQuestionList", q -> {
            List<Map<String, Object>> l = items(st, st.where("question", "userID", q.uid()), q.uid());
            for (Map<String, Object> it : l) {
                it.put("collectType", 1);
                it.put("partakeCount", it.get("answerCount"));
                it.put("noReadCount", st.where("message", "userID", q.uid(), "msgType", "answerMe", "questionID", it.get("id"), "readStatus", 0).size());
            }
            return ok(page(l, q));
        });
        s.on("question/reportQuestion", q -> {
            if (st.byId("question", q.s("questionID")) == null) return err(404, "问题不存在");
            st.add("report", rec("questionID", q.s("questionID"), "userID", q.uid()));
            return ok(null, "举报成功");
        });
        s.on("question/getHomePageQuestion question/getHomePageQuestion_1_9", q -> {
            String type = q.s0("type", "1"), uid = q.uid();
            Map<String, Object> car = defaultCar(st, uid);
            if ("2".equals(type) && car == null) return err(410, "请先添加爱车");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : st.where("question")) {
                if ("2".equals(type) && !eq(x.get("carBrandID"), car.get("carBrandID"))) continue;
                if (!"1".equals(type) && !"2".equals(type) && !eq(x.get("tagID"), type)) continue;
                Map<String, Object> it = item(st, x, uid);
                it.put("isCollect", eq(it.get("isCollect"), 1));      // MyCarResponse and HotQuestionResponse (in "question") read a boolean here
                it.put("question", new LinkedHashMap<>(it));
                l.add(it);
            }
            Map<String, Object> pg = page(l, q);
            String carName = car == null ? null : (car.get("carBrandName") + " " + (car.get("carSerieName") == null ? "" : car.get("carSerieName"))).trim();
            return q.path.toLowerCase().endsWith("_1_9") ? ok(rec("car", carName, "question", pg)) : ok(pg);
        });
        s.on("question/getAnswerMeQuestionList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> m : st.where("message", "userID", q.uid(), "msgType", "answerMe")) {
                Map<String, Object> x = st.byId("question", m.get("questionID"));
                if (x != null) { Map<String, Object> it = item(st, x, q.uid()); it.put("isRead", m.get("readStatus")); l.add(it); }
            }
            return ok(page(l, q));
        });
        s.on("question/getQuestionMoreInfo", q -> {
            Map<String, Object> x = st.byId("question", q.s("questionID"));
            if (x == null) return err(404, "问题不存在");
            Map<String, Object> it = item(st, x, q.uid());
            it.put("userScore", Accounts.score(st, q.uid()));
            return ok(it);
        });
        s.on("question/getQuestionDetails userAnswer/getCheYouDongDetails", q -> {
            Map<String, Object> x = st.byId("question", q.s("questionID"));
            if (x == null) return err(404, "问题不存在");
            Map<String, Object> it = item(st, x, q.uid());
            List<Object> groups = new ArrayList<>();
            for (String other : answerers(st, x)) {
                List<Map<String, Object>> d = dialog(st, x, other);
                Map<String, Object> u = st.byId("user", other);
                groups.add(rec("expertID", other, "expertName", u == null ? null : u.get("nick"), "nickName", u == null ? null : u.get("nick"),
                        "headImgUrl", u == null ? null : u.get("avatar"), "avatarUrl", u == null ? null : u.get("avatar"),
                        "questionID", x.get("id"), "dataTotal", d.size(), "details", d, "createTime", d.get(0).get("createTime"),
                        "isAdopt", eq(x.get("adoptUserID"), other) ? 1 : 0,
                        "applaudCount", st.where("applaud", "questionID", x.get("id"), "toUserID", other).size(),
                        "isApplaud", st.one("applaud", "questionID", x.get("id"), "toUserID", other, "userID", q.uid()) == null ? 0 : 1));
            }
            it.put("details", groups);
            return q.path.toLowerCase().contains("cheyou") ? ok(groups) : ok(it);
        });
        s.on("question/getQuestionDetailById question/getQuestionDetailById_1_4_3 userAnswer/getCheYouDongDialogList", q -> {
            Map<String, Object> x = st.byId("question", q.s("questionID"));
            if (x == null) return err(404, "问题不存在");
            String other = q.s("expertID", "answerUserID");
            Map<String, Object> asker = st.byId("user", x.get("userID")), ans = st.byId("user", other);
            Map<String, Object> assess = st.one("assess", "questionID", x.get("id"), "expertID", other);
            Map<String, Object> thread = rec("userID", x.get("userID"), "expertID", other, "nickName", asker == null ? null : asker.get("nick"),
                    "avatarUrl", asker == null ? null : asker.get("avatar"), "headImgUrl", ans == null ? null : ans.get("avatar"),
                    "questionContent", x.get("questionTitle"), "details", dialog(st, x, other),
                    "assessExpertDetail", assess == null ? rec("isAssess", 0) : assess);
            if (!q.path.endsWith("_1_4_3")) return ok(thread);
            // the 1.4.3 thread nests the dialog; its questionStatus is 0 while nothing is adopted (adopting is still possible)
            thread.put("questionID", x.get("id"));
            thread.put("awardScore", x.get("awardScore"));
            thread.put("questionStatus", x.get("adoptUserID") == null ? 0 : 1);
            return ok(rec("interlocutionList", thread, "assessExpertDetail", thread.get("assessExpertDetail")));
        });
        // ---- answering
        s.on("answer/addAnswer userAnswer/userQuiz userAnswer/carFriendAnswerQuestion", q -> {
            Map<String, Object> x = st.byId("question", q.s("questionID"));
            if (x == null) return err(404, "问题不存在");
            String p = q.path.toLowerCase(), uid = q.uid() != null ? q.uid() : q.s("answerUserID");
            boolean asker = p.endsWith("userquiz") || eq(uid, x.get("userID"));
            String other = asker ? q.s("answerUserID", "expertID") : (p.endsWith("carfriendanswerquestion") ? q.s("answerUserID") : uid);
            if (other == null && asker && "2".equals(q.s("contentType"))) {     // the asker's supplement to the question
                x.put("traceAnswer", q.s("answerContent"));
                x.put("answerID", "s" + x.get("id"));
                return ok(null, "补充成功");
            }
            if (other == null) return err(400, "参数错误");
            Map<String, Object> a = st.add("answer", rec("questionID", x.get("id"), "answerUserID", other, "userID", asker ? x.get("userID") : other,
                    "authors", asker ? 2 : 1, "answerContent", q.s("answerContent"), "messageType", q.s0("messageType", "1"),
                    "speechLength", q.s("speechLength"), "speechUrl", q.s("speechUrl"), "imageUrl", q.s("speechUrl"), "isAdopt", 0, "answerStatus", 1));
            a.put("answerID", a.get("id"));
            if (!asker) message(st, x.get("userID"), "answerMe", "你的问题有了新回复", x.get("id"));
            return ok(null, "回复成功");
        });
        s.on("answer/updateSupplyQuestion", q -> {
            Map<String, Object> a = st.byId("answer", q.s("answerID"));
            Map<String, Object> sup = q.s("answerID") == null ? null : st.one("question", "answerID", q.s("answerID"));
            if (a == null && sup != null) { sup.put("traceAnswer", q.s("answerContent")); return ok(null, "修改成功"); }
            if (a == null) return err(404, "回复不存在");
            a.put("answerContent", q.s("answerContent"));
            return ok(null, "修改成功");
        });
        s.on("answer/getAnswerNoReadCount", q -> ok(rec("answerCount", st.where("message", "userID", q.uid(), "msgType", "answerMe", "readStatus", 0).size())));
        s.on("question/adopt question/adoptQuestionAndAssess", q -> {
            Map<String, Object> x = st.byId("question", q.s("questionID"));
            if (x == null) return err(404, "问题不存在");
            if (!eq(x.get("userID"), q.uid())) return err(403, "只有提问者可以采纳");
            if (x.get("adoptUserID") != null) return err(400, "已采纳");
            String other = q.s("expertID");
            if (st.one("answer", "questionID", x.get("id"), "answerUserID", other) == null) return err(400, "该用户未回复");
            adopt(st, x, other);
            Map<String, Object> level = st.one("assessLevel", "levelID", q.s("levelID"));
            if (level != null) {        // the rating as the thread shows it: the level's name and the chosen texts, joined by commas
                List<String> texts = new ArrayList<>();
                for (Object t : (List<?>) level.get("assessText"))
                    if (ids(q.s("textIDs")).contains(String.valueOf(((Map<?, ?>) t).get("textID")))) texts.add(String.valueOf(((Map<?, ?>) t).get("textDepict")));
                st.add("assess", rec("questionID", x.get("id"), "expertID", other, "isAssess", 1, "assessLevelID", q.s("levelID"),
                        "assessLevelText", level.get("levelDepict"), "assessText", String.join(",", texts)));
            }
            return ok(null, "采纳成功");
        });
        s.on("assess/getAssessExpertContent", q -> ok(st.all("assessLevel")));
        s.on("applaud/expertApplaud_1_6 userAnswer/answerApplaud vote/answerApplaud", q -> {
            String from = q.s("userID", "applaudUserID"), to = q.s("expertID", "applaudToUserID"), about = q.s("questionID", "voteID");
            if (st.one("applaud", "userID", from, "toUserID", to, "questionID", about) != null) return err(201, "已点赞");
            st.add("applaud", rec("userID", from, "toUserID", to, "questionID", about));
            message(st, to, "applaudMe", "有人赞了你的回答", about);
            return ok(null, "点赞成功");
        });
        // ---- collections
        s.on("userCollect/questionCollect userCollect/voteCollect", q -> {
            String about = q.s("questionID", "voteID");
            Map<String, Object> c = st.one("collect", "userID", q.uid(), "questionID", about);
            if (c != null || "0".equals(q.s("type"))) {
                st.remove("collect", r -> r == c);
                return ok(null, "取消收藏");
            }
            st.add("collect", rec("userID", q.uid(), "questionID", about, "collectType", q.s0("questionType", q.s("voteID") != null ? "2" : "1")));
            return ok(null, "收藏成功");
        });
        s.on("userCollect/userCollect", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : st.where("collect", "userID", q.uid())) {
                Map<String, Object> x = st.byId("question", c.get("questionID"));
                if (x == null) x = st.byId("vote", c.get("questionID"));
                if (x == null) continue;
                Map<String, Object> it = item(st, x, q.uid());
                it.put("collectType", c.get("collectType"));
                it.put("questionTitle", x.containsKey("voteTitle") ? x.get("voteTitle") : x.get("questionTitle"));
                it.put("partakeCount", it.get("answerCount"));
                it.put("questionID", x.get("id"));
                l.add(it);
            }
            return ok(page(l, q));
        });
        s.on("userCollect/deleteByUserID", q -> ok(null, "已清空" + st.remove("collect", r -> eq(r.get("userID"), q.uid())) + "条"));
        // ---- votes
        s.on("vote/addVoteQuestion", q -> {
            List<Object> opts = new ArrayList<>();
            String[] texts = q.s0("voteOptions", "").split("&_&");
            if (texts.length < 2) return err(400, "至少两个选项");
            for (int i = 0; i < texts.length; i++) opts.add(rec("optionID", st.next(), "optionIndex", i, "optionContent", texts[i]));
            Map<String, Object> v = st.add("vote", rec("userID", q.uid(), "voteTitle", q.s("voteTitle"), "voteImg", q.s("voteImg"),
                    "validTime", q.s("validTime"), "options", opts));
            v.put("voteID", v.get("id"));
            return ok(v.get("id"), "发布成功");
        });
        s.on("vote/userVote", q -> {
            Map<String, Object> v = st.byId("vote", q.s("voteID"));
            if (v == null) return err(404, "投票不存在");
            if (st.one("ballot", "voteID", v.get("id"), "userID", q.uid()) != null) return err(400, "已投票");
            st.add("ballot", rec("voteID", v.get("id"), "userID", q.uid(), "optionID", q.s("optionID"), "voteContent", q.s("voteContent")));
            return ok(null, "投票成功");
        });
        s.on("vote/getVoteDetails", q -> {
            Map<String, Object> v = st.byId("vote", q.s("voteID"));
            if (v == null) return err(404, "投票不存在");
            Map<String, Object> out = new LinkedHashMap<>(v);
            Map<String, Object> mine = st.one("ballot", "voteID", v.get("id"), "userID", q.uid());
            int total = st.where("ballot", "voteID", v.get("id")).size();
            List<Object> info = new ArrayList<>();
            for (Object o : (List<?>) v.get("options")) {
                Map<String, Object> op = new LinkedHashMap<>((Map<String, Object>) o);
                int n = st.where("ballot", "voteID", v.get("id"), "optionID", op.get("optionID")).size();
                op.put("voteCount", n);
                op.put("votePercent", total == 0 ? 0 : n * 100 / total);
                if (mine != null && eq(mine.get("optionID"), op.get("optionID"))) out.put("optionIndex", op.get("optionIndex"));
                info.add(op);
            }
            Map<String, Object> u = st.byId("user", v.get("userID"));
            out.put("optionInfo", info);
            out.put("isVote", mine == null ? 0 : 1);
            out.put("optionID", mine == null ? null : mine.get("optionID"));
            out.put("isCollect", st.one("collect", "userID", q.uid(), "questionID", v.get("id")) == null ? 0 : 1);
            out.put("nickName", u == null ? null : u.get("nick"));
            out.put("voteCount", total);
            out.put("createTime", Store.time(v.get("createTime")));
            return ok(out);
        });
        s.on("vote/userInquire vote/userAnswer", q -> {
            Map<String, Object> v = st.byId("vote", q.s("voteID"));
            if (v == null) return err(404, "投票不存在");
            boolean inquire = q.path.toLowerCase().endsWith("userinquire");
            st.add("voteDialog", rec("voteID", v.get("id"), "answerUserID", inquire ? q.s("answerUserID") : q.uid(),
                    "voteType", inquire ? 1 : 2, "voteContent", q.s("voteContent"), "messageType", q.s0("messageType", "1"),
                    "speechLength", q.s("voteSpeechLength")));
            return ok(null, "发送成功");
        });
        s.on("vote/getVoteDialogList", q -> {
            Map<String, Object> v = st.byId("vote", q.s("voteID"));
            if (v == null) return err(404, "投票不存在");
            List<Map<String, Object>> d = st.where("voteDialog", "voteID", v.get("id"), "answerUserID", q.s("answerUserID"));
            java.util.Collections.reverse(d);
            Map<String, Object> a = st.byId("user", v.get("userID")), b = st.byId("user", q.s("answerUserID"));
            return ok(rec("voteID", v.get("id"), "userID", v.get("userID"), "avatarUrl", a == null ? null : a.get("avatar"),
                    "answerUserUrl", b == null ? null : b.get("avatar"), "dialogList", d));
        });
        // ---- search
        s.on("questionSearch/associateSearch", q -> {
            String text = q.s0("questionContent", "");
            Map<String, Object> sr = st.one("search", "questionContent", text);
            if (sr == null && !text.isEmpty()) { sr = st.add("search", rec("questionContent", text, "questionCount", 0)); sr.put("contentID", sr.get("id")); }
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> x : st.where("search")) if (contains(x.get("questionContent"), text))
                l.add(rec("contentID", x.get("id"), "questionContent", x.get("questionContent"), "questionCount", matching(st, String.valueOf(x.get("questionContent"))).size()));
            return ok(l);
        });
        s.on("questionSearch/increaseAssociateCount", q -> {
            Map<String, Object> x = st.byId("search", q.s("contentID"));
            if (x != null) x.put("hits", num(x.get("hits")) + 1);
            return ok(null);
        });
        s.on("questionSearch/getHotSearchTag", q -> {
            List<Map<String, Object>> l = st.where("search");
            l.sort((a, b) -> Long.compare(num(b.get("hits")), num(a.get("hits"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : Server.slice(l, 1, 10)) out.add(rec("hotContent", x.get("questionContent")));
            return ok(out);
        });
        s.on("questionSearch/correlationQuestion", q -> {
            List<Object> l = new ArrayList<>();
            // questionType 0 is a question (the app opens 1 as a knowledge article)
            for (Map<String, Object> x : matching(st, q.s0("questionContent", "")))
                l.add(rec("questionID", x.get("id"), "questionContent", x.get("questionTitle"), "questionType", 0,
                        "questionAnswerCount", st.where("answer", "questionID", x.get("id")).size()));
            return ok(Server.slice(l, Math.max(1, q.i("pageNum", 1)), Math.max(1, q.i("numPerPage", 10))));
        });
        s.on("doc/isExistSensitive", q -> {
            for (Map<String, Object> w : st.all("sensitive")) if (contains(q.s("content"), String.valueOf(w.get("word")))) return err(400, "内容含有敏感词");
            return ok(null);
        });
        s.on("tag/getAll", q -> ok(st.all("tag")));
        // ---- messages
        s.on("userMessage/getMeMessageNoReadCount_1_6 userMessage/getMessageNoReadCount systemMessage/getNotReadCount unreadFreeChat/queryCountUnreadFreeChat", q -> {
            String u = q.uid();
            int sys = unread(st, u, "system"), ans = unread(st, u, "answerMe"), app = unread(st, u, "applaudMe"), com = unread(st, u, "comment");
            String p = q.path.toLowerCase();
            if (p.contains("getnotreadcount")) return ok(String.valueOf(sys));
            if (p.contains("unreadfreechat")) return ok(String.valueOf(st.where("freeChat", "toUserId", u, "readStatus", 0).size()));
            return ok(rec("noReadSystemMessageCount", sys, "noReadQuestionCount", ans, "noReadApplaudMeCount", app,
                    "commentSpecialNoReadCount", com, "allNoReadCount", sys + ans + app + com, "messageCount", sys));
        });
        s.on("userMessage/pageQueryMessageById_1_6", q -> {
            // the old message centre reads msgID, a numeric msgType (0 a notice, 1 comments on me) and readStatus 1 as unread
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> m : st.where("message", "userID", q.uid(), "msgType", "system")) {
                Map<String, Object> it = new LinkedHashMap<>(m);
                it.put("msgID", m.get("id"));
                it.put("msgType", 0);
                it.put("readStatus", eq(m.get("readStatus"), 0) ? 1 : 0);
                it.put("createTime", Store.time(m.get("createTime")));
                l.add(it);
            }
            return ok(page(l, q));
        });
        s.on("userMessage/getApplaudMeList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> m : st.where("message", "userID", q.uid(), "msgType", "applaudMe")) l.add(Store.textTime(m));
            return ok(page(l, q));
        });
        s.on("userMessage/findMessageById", q -> {
            Map<String, Object> m = st.byId("message", q.s("msgID"));
            if (m == null) return err(404, "没有数据");
            m.put("readStatus", 1);
            return ok(Store.textTime(m));
        });
        s.on("userMessage/systemMessageRead userMessage/answerMeRead", q -> ok(markRead(st, q.s("msgID") != null ?
                st.where("message", "id", q.s("msgID")) : st.where("message", "userID", q.uid(), "questionID", q.s("questionID")))));
        s.on("userMessage/systemMessageAllRead userMessage/meSystemMessageAllRead", q -> ok(markRead(st, st.where("message", "userID", q.uid(), "msgType", "system"))));
        s.on("userMessage/answerMeAllRead", q -> ok(markRead(st, st.where("message", "userID", q.uid(), "msgType", "answerMe"))));
        s.on("userMessage/deleteMessageByIds systemMessage/delete", q -> {
            List<String> ids = ids(q.s("messageIds", "id"));
            return ok(null, "删除" + st.remove("message", r -> ids.contains(String.valueOf(r.get("id")))) + "条");
        });
        s.on("userMessage/deleteUserAllSystemMessage userMessage/deleteUserAllSystemMessage_1_6", q -> ok(drop(st, q.uid(), "system", null)));
        s.on("userMessage/deleteAllApplaudMe", q -> ok(drop(st, q.uid(), "applaudMe", null)));
        s.on("userMessage/deleteApplaudMe", q -> ok(drop(st, q.uid(), "applaudMe", q.s("questionID"))));
        s.on("userMessage/deleteAllAnswerMeQuestion", q -> ok(drop(st, q.uid(), "answerMe", null)));
        s.on("userMessage/deleteAnswerMeQuestion", q -> {
            int n = 0;
            for (String id : ids(q.s("questionIDs"))) n += drop(st, q.uid(), "answerMe", id);
            return ok(n);
        });
        // ---- special topics (their pages come from Seed "special")
        s.on("userSpecial/specialComment", q -> {
            Map<String, Object> u = st.byId("user", q.uid());
            Map<String, Object> c = st.add("specialComment", rec("specialID", q.s("specialID"), "userID", q.uid(), "commentContent", q.s("commentContent"),
                    "commentType", q.s("commentType"), "replyCommentID", q.s("replyCommentID"), "replyUserID", q.s("replyUserID"),
                    "nickname", u == null ? null : u.get("nick"), "avatarUrl", u == null ? null : u.get("avatar"), "headUrl", u == null ? null : u.get("avatar"),
                    "sex", u == null ? 0 : num(u.get("sex")), "isGiveScore", 0));
            c.put("commentID", c.get("id"));
            if (u != null && st.one("score", "userID", String.valueOf(q.uid()), "scoreFlowSource", "评论", "day", Store.today()) == null) {
                Accounts.addScore(st, q.uid(), COMMENT_SCORE, "评论");   // the first comment of the day earns points
                c.put("isGiveScore", COMMENT_SCORE);
            }
            if (q.s("replyUserID") != null) message(st, q.s("replyUserID"), "comment", q.s("commentContent"), q.s("specialID")).put("commentID", c.get("id"));
            return ok(c, "评论成功");
        });
        s.on("userSpecial/specialCommentMsg", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : st.where("specialComment", "replyUserID", q.uid())) {
                Map<String, Object> it = new LinkedHashMap<>(c);
                Map<String, Object> sp = st.one("special", "specialID", c.get("specialID"));
                if (sp != null) it.putAll(sp);
                it.put("map", rec("commentContent", c.get("commentContent")));
                l.add(it);
            }
            return ok(page(l, q));
        });
        s.on("userSpecial/deleteSpecialComment userSpecial/deleteSpecialMe", q ->
                ok(null, "删除" + st.remove("specialComment", r -> eq(r.get("id"), q.s("commentID"))) + "条"));
        s.on("userSpecial/deleteAllCommentByUserID", q -> ok(st.remove("specialComment", r -> eq(r.get("replyUserID"), q.uid())) + drop(st, q.uid(), "comment", null)));
        s.on("userSpecial/specialApplaud", q -> {
            if (st.one("specialApplaud", "specialID", q.s("specialID"), "userID", q.uid()) == null)
                st.add("specialApplaud", rec("specialID", q.s("specialID"), "userID", q.uid()));
            return ok(st.where("specialApplaud", "specialID", q.s("specialID")).size());
        });
        s.on("userSpecial/applaudCommentCount", q -> ok(rec("applaudCount", st.where("specialApplaud", "specialID", q.s("specialID")).size(),
                "commentCount", st.where("specialComment", "specialID", q.s("specialID")).size(),
                "isApplaud", st.one("specialApplaud", "specialID", q.s("specialID"), "userID", q.uid()) == null ? 0 : 1)));
        s.on("userSpecial/specialShare", q -> {
            Map<String, Object> sp = st.one("special", "specialID", q.s("specialID"));
            return sp == null ? err(404, "没有数据") : ok(sp);
        });
        s.on("userSpecial/clickSpecial userPoster/clickPoster advertisement/countAccessQuantity", q -> {
            st.add("click", rec("specialID", q.s("specialID"), "posterID", q.s("posterID"), "adID", q.s("id")));
            return ok(null);
        });
        // ---- experts (profiles from Seed "expert")
        s.on("expertInfo/getExpertDatum expertInfo/getExpertDatum_1_6", q -> {
            Map<String, Object> e = st.one("expert", "expertID", q.s("expertID"));
            if (e == null) return err(404, "没有数据");
            Map<String, Object> out = new LinkedHashMap<>(e);
            List<Map<String, Object>> ans = st.where("answer", "answerUserID", q.s("expertID"), "authors", 1);
            int applauds = st.where("applaud", "toUserID", q.s("expertID")).size();
            out.put("answerCount", ans.size());
            out.put("applaudCount", applauds);
            out.put("fercent", ans.isEmpty() ? 0 : st.where("question", "adoptUserID", q.s("expertID")).size() * 100 / ans.size());
            List<Object> praised = new ArrayList<>();       // the expert's first answer to each question someone applauded
            for (Map<String, Object> x : st.where("question")) {
                int n = st.where("applaud", "toUserID", q.s("expertID"), "questionID", x.get("id")).size();
                Map<String, Object> a = st.one("answer", "answerUserID", q.s("expertID"), "questionID", x.get("id"), "authors", 1);
                if (n > 0 && a != null) praised.add(rec("questionID", x.get("id"), "questionUserID", x.get("userID"), "questionContent", x.get("questionTitle"),
                        "answerContent", a.get("answerContent"), "answerExpertID", q.s("expertID"), "answerID", a.get("id"), "applaudCount", String.valueOf(n)));
            }
            out.put("applaudAnswerList", praised);
            return ok(out);
        });
        s.on("expertInfo/getExpertAnswerQuestion_1_6", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : st.where("answer", "answerUserID", q.s("expertID"), "authors", 1)) {
                Map<String, Object> x = st.byId("question", a.get("questionID"));
                if (x == null) continue;
                if ("1".equals(q.s("seeType")) && !eq(x.get("adoptUserID"), q.s("expertID"))) continue;     // 1: adopted answers, 2: applauded ones
                if ("2".equals(q.s("seeType")) && st.one("applaud", "toUserID", q.s("expertID"), "questionID", x.get("id")) == null) continue;
                Map<String, Object> it = new LinkedHashMap<>(a);
                it.put("questionContent", x.get("questionTitle")); it.put("questionImage", x.get("questionImage"));
                it.put("awardScore", x.get("awardScore")); it.put("questionStatus", x.get("questionStatus"));
                it.put("createTime", Store.time(a.get("createTime"))); it.put("answerTime", it.get("createTime")); it.put("expertID", q.s("expertID")); it.put("isReport", 0);
                l.add(it);
            }
            return ok(page(l, q));
        });
        // ---- free inquiries and paid inquiries (chat records with experts)
        s.on("freeChat/addFreeChat", q -> {
            Map<String, Object> f = st.add("freeInquiry", rec("userId", q.uid(), "userName", q.s("userName"), "title", q.s("title"),
                    "content", q.s("content"), "imgsPath", q.s("imgsPath"), "tag", q.s("tag"), "status", 0, "top", 0));
            return ok(String.valueOf(f.get("id")), "发布成功");
        });
        s.on("freeChat/addImgeUrl", q -> ok(q.s("imgStr")));
        s.on("freeInquiry/select", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : st.where("freeInquiry")) {
                Map<String, Object> it = new LinkedHashMap<>(x), u = st.byId("user", x.get("userId"));
                if (u != null) it.put("user", rec("id", u.get("id"), "nickname", u.get("nick"), "avatar", u.get("avatar")));
                l.add(it);
            }
            return ok(page(l, q));
        });
        s.on("freeInquiry/deleteFreeInquiryById", q -> ok(null, "删除" + st.remove("freeInquiry", r -> eq(r.get("id"), q.s("id"))) + "条"));
        s.on("freeChat/addAsk", q -> {
            Map<String, Object> x = st.byId("question", q.s("inquiryId"));
            if (x != null && q.s("expertId") != null) {       // a question opened from the old message list: the asker's reply to that answerer, as the question thread keeps it
                Map<String, Object> a = st.add("answer", rec("questionID", x.get("id"), "answerUserID", q.s("expertId"), "userID", x.get("userID"),
                        "authors", 2, "answerContent", q.s("content"), "messageType", "1", "isAdopt", 0, "answerStatus", 1));
                a.put("answerID", a.get("id"));
                return ok(String.valueOf(a.get("id")), "发送成功");
            }
            Map<String, Object> c = st.add("freeChat", rec("inquiryId", q.s("inquiryId"), "userId", q.uid(), "expertId", q.s("expertId"),
                    "freeChatId", q.s("freeChatId"), "content", q.s("content"), "toUserId", q.s("expertId"), "readStatus", 0, "itemType", 4));
            return ok(String.valueOf(c.get("id")), "发送成功");
        });
        s.on("freeChat/updateSupplement", q -> {
            Map<String, Object> c = st.byId("freeChat", q.s("freeChatId"));
            if (c == null) return err(404, "没有数据");
            c.put("content", q.s("content"));
            return ok(true);
        });
        s.on("freeChat/adopt freeChat/adoptExpertAns", q -> {
            Map<String, Object> f = st.byId("freeInquiry", q.s("inquiryId")), x = st.byId("question", q.s("inquiryId")), a = st.byId("answer", q.s("freeChatId"));
            if (x != null && a != null && x.get("adoptUserID") == null) {     // a question from the old message list: its answerer is adopted
                adopt(st, x, a.get("answerUserID"));
                return ok(true);
            }
            if (f == null) return err(404, "没有数据");
            f.put("status", 1);
            f.put("adoptChatId", q.s("freeChatId"));
            return q.path.toLowerCase().endsWith("adopt") ? ok(new ArrayList<>()) : ok(true);
        });
        s.on("freeChat/queryFreeInquiry freeInquiry/queryFreeInquiryDetail", q -> {
            Map<String, Object> f = st.byId("freeInquiry", q.s("id")), x = st.byId("question", q.s("id"));
            List<Map<String, Object>> chats = new ArrayList<>();
            if (x != null) {       // the old message list (question/getMeQuestionList) opens the user's question: its answers are the thread
                f = rec("id", x.get("id"), "userId", x.get("userID"), "content", x.get("questionTitle"), "createTime", x.get("createTime"),
                        "status", x.get("adoptUserID") == null ? 0 : 1);
                for (Map<String, Object> a : st.where("answer", "questionID", x.get("id"))) {
                    Map<String, Object> u = st.byId("user", a.get("answerUserID"));
                    chats.add(rec("id", a.get("id"), "inquiryId", x.get("id"), "userId", x.get("userID"), "expertId", a.get("answerUserID"),
                            "expertNickName", u == null ? null : u.get("nick"), "content", a.get("answerContent"), "createTime", a.get("createTime"),
                            "itemType", eq(a.get("authors"), 1) ? 3 : 4));
                    if (eq(a.get("isAdopt"), 1)) f.put("adoptChatId", a.get("id"));
                }
            }
            if (f == null) return err(404, "没有数据");
            chats.addAll(st.where("freeChat", "inquiryId", f.get("id")));
            for (Map<String, Object> c : chats) if (eq(c.get("toUserId"), q.uid())) c.put("readStatus", 1);
            if (q.path.toLowerCase().contains("detail")) {
                // the thread as rows: the question (itemType 1), then the chat entries; the asker may append and adopt
                boolean own = eq(f.get("userId"), q.uid()), open = eq(f.get("status"), 0);
                List<Map<String, Object>> rows = new ArrayList<>();
                rows.add(rec("itemType", 1, "inquiryId", f.get("id"), "userId", f.get("userId"), "content", f.get("content"),
                        "tag", f.get("tag"), "createTime", Store.time(f.get("createTime")), "canAddAsk", own ? 1 : 0));
                for (Map<String, Object> c : chats) {
                    Map<String, Object> r = new LinkedHashMap<>(c);
                    r.put("freeChatId", c.get("id"));
                    r.put("createTime", Store.time(c.get("createTime")));
                    r.put("adopted", eq(f.get("adoptChatId"), c.get("id")) ? 1 : 0);
                    r.put("canAddAsk", own ? 1 : 0);
                    r.put("canAdopted", own && open ? 1 : 0);
                    rows.add(r);
                }
                return ok(page(rows, q));
            }
            Map<String, Object> out = new LinkedHashMap<>(f);
            out.put("freeChatList", chats);
            return ok(java.util.Collections.singletonList(out));
        });
        s.on("inquiry/addInquiry", q -> {
            int price = q.i("payPrice", 0);
            if (price > Accounts.score(st, q.uid())) return err(400, "积分不足");
            Map<String, Object> o = st.add("inquiry", rec("userId", q.uid(), "problemTypeId", q.s("problemTypeId"), "type", q.s("type"),
                    "payPrice", price, "title", q.s("title"), "token", q.s("token"), "status", 0));
            Accounts.addScore(st, q.uid(), -price, "咨询");
            return ok(o.get("id"), "提交成功");
        });
        s.on("inquiry/obtainScore", q -> {
            Map<String, Object> o = st.one("inquiry", "userId", q.uid(), "status", 0);
            return o == null ? ok(null) : ok(rec("id", o.get("id")));
        });
        s.on("inquiry/select", q -> {
            List<Map<String, Object>> l = new ArrayList<>();       // the orders list reads createTime in seconds
            for (Map<String, Object> o : st.where("inquiry", "userId", q.uid())) l.add(Store.secondsTime(o));
            return ok(page(l, q));
        });
        s.on("expertScore/addExpertScore", q -> {
            Map<String, Object> o = st.byId("inquiry", q.s("inquiryId"));
            if (o != null) { o.put("status", 1); o.put("score", q.s("score")); }
            return ok(o == null ? 0 : 1);
        });
        s.on("chatRecord/addChatRecord", q -> {
            Map<String, Object> c = st.add("chatRecord", rec("userId", q.uid(), "authors", q.s("authors"), "inquiryId", q.s("inquiryId"),
                    "expertId", q.s("expertId"), "status", q.s("status"), "content", q.s("content")));
            return ok(Store.secondsTime(c));   // the echo reads an int of seconds
        });
        s.on("chatRecord/pageQueryChatRecord", q -> {
            List<Map<String, Object>> l = new ArrayList<>();       // oldest first, as a chat reads; the chat screens read createTime in seconds
            for (Map<String, Object> c : st.where("chatRecord", "userId", q.uid(), "inquiryId", q.s("inquiryId"))) l.add(0, Store.secondsTime(c));
            return ok(page(l, q));
        });
        s.on("chatRecord/countOrder", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : st.where("inquiry", "userId", q.uid())) {
                List<Map<String, Object>> c = st.where("chatRecord", "inquiryId", o.get("id"));
                Map<String, Object> last = c.isEmpty() ? o : c.get(0);
                l.add(rec("id", o.get("id"), "inquiryId", o.get("id"), "expertId", last.get("expertId"), "content", last.get("content"),
                        "createTime", num(last.get("createTime")) / 1000, "totalOrder", c.size()));   // read in seconds
            }
            return ok(l);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The question's answerer is adopted: the question is solved, that user's answers marked, the award paid. */
    static void adopt(Store st, Map<String, Object> x, Object answerer) {
        x.put("adoptUserID", answerer);
        x.put("questionStatus", 1);          // 1: solved (0 until an answer is adopted)
        for (Map<String, Object> a : st.where("answer", "questionID", x.get("id"), "answerUserID", answerer)) a.put("isAdopt", 1);
        Accounts.addScore(st, answerer, num(x.get("awardScore")), "回答被采纳");
    }

    static List<String> ids(String s) { return s == null ? new ArrayList<>() : Arrays.asList(s.split("\\s*,\\s*")); }

    static Map<String, Object> defaultCar(Store st, Object uid) {
        Map<String, Object> c = st.one("car", "userID", uid, "defaultCar", 1);
        return c != null ? c : st.one("car", "userID", uid);
    }

    static Map<String, Object> message(Store st, Object to, String type, String content, Object about) {
        Map<String, Object> m = st.add("message", rec("userID", String.valueOf(to), "msgType", type, "content", content, "msgContent", content,
                "questionID", about, "readStatus", 0));
        m.put("msgID", m.get("id"));
        return m;
    }

    static int unread(Store st, Object u, String type) { return st.where("message", "userID", u, "msgType", type, "readStatus", 0).size(); }

    static int markRead(Store st, List<Map<String, Object>> l) {
        for (Map<String, Object> m : l) m.put("readStatus", 1);
        return l.size();
    }

    static int drop(Store st, Object u, String type, Object about) {
        return st.remove("message", r -> eq(r.get("userID"), u) && eq(r.get("msgType"), type) && (about == null || eq(r.get("questionID"), about)));
    }

    static List<Map<String, Object>> matching(Store st, String text) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> x : st.where("question")) if (contains(x.get("questionTitle"), text)) l.add(x);
        return l;
    }

    /** The users who answered a question, in the order they first answered. */
    static List<String> answerers(Store st, Map<String, Object> x) {
        List<String> l = new ArrayList<>();
        for (Map<String, Object> a : st.all("answer"))
            if (eq(a.get("questionID"), x.get("id")) && !l.contains(String.valueOf(a.get("answerUserID")))) l.add(String.valueOf(a.get("answerUserID")));
        return l;
    }

    static List<Map<String, Object>> dialog(Store st, Map<String, Object> x, Object other) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : st.where("answer", "questionID", x.get("id"), "answerUserID", other))
            l.add(0, Store.textTime(a));
        return l;
    }

    static List<Map<String, Object>> items(Store st, List<Map<String, Object>> l, Object viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : l) out.add(item(st, x, viewer));
        return out;
    }

    /** A question as the lists read it: its fields plus asker, counts, tag and brand names. */
    static Map<String, Object> item(Store st, Map<String, Object> x, Object viewer) {
        Map<String, Object> it = new LinkedHashMap<>(x);
        it.putIfAbsent("questionID", x.get("id"));
        Map<String, Object> u = st.byId("user", x.get("userID"));
        Map<String, Object> tag = st.one("tag", "tagID", x.get("tagID"));
        Map<String, Object> brand = st.one("carStandard", "id", x.get("carBrandID"));
        List<Map<String, Object>> ans = st.where("answer", "questionID", x.get("id"));
        it.put("createTime", Store.time(x.get("createTime")));
        it.put("nickName", u == null ? null : u.get("nick"));
        it.put("avatarUrl", u == null ? null : u.get("avatar"));
        it.put("gender", u == null ? 0 : num(u.get("sex")));
        it.put("tagName", tag == null ? null : tag.get("tagName"));
        it.put("stdName", brand == null ? null : brand.get("name"));
        it.put("msgCount", ans.size());
        it.put("answerCount", answerers(st, x).size());
        it.put("answerContent", ans.isEmpty() ? null : ans.get(0).get("answerContent"));
        it.put("applaudCount", st.where("applaud", "questionID", x.get("id")).size());
        it.put("isCollect", viewer != null && st.one("collect", "userID", viewer, "questionID", x.get("id")) != null ? 1 : 0);
        it.put("isCanReward", eq(viewer, x.get("userID")) && x.get("adoptUserID") == null ? 1 : 0);
        return it;
    }
}
