/*
 * Part of the stand-in for the app's backend (see Server): accounts (register with an issued SMS code,
 * log in with the password as typed or as its md5, visitor and third-party accounts, profile), the score ledger,
 * daily sign-in, levels; for the user API and the CarApi/netiml twins.
 */
package server;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.Server.err;
import static server.Server.ok;
import static server.Store.num;
import static server.Store.rec;

/**
 * install registers each handler on the Server under one or more space-separated paths, and the
 * handlers share two kinds of state: the Store's user, score, signin, level and registerPrize
 * records, and the Server's codes map from phone to the latest issued code. issue stores a
 * six-digit code (getCode then overwrites it with five digits), code compares a sent code against
 * it, and several handlers remove it after a successful check. A user's score is the sum of their
 * score rows, and their level is the last level row, in store order, whose minExp the sum of their
 * positive rows reaches. signIn records today before it measures the streak, so a first day earns
 * SIGN_SCORES[0] = 5 and a third day in a row SIGN_SCORES[2] = 10. A password matches whether it
 * is kept or sent as typed or as an MD5 hex digest.
 */
class Accounts {
    /** The score of the n-th day of a sign-in streak (the 7th and later give the last). */
    static final int[] SIGN_SCORES = {5, 5, 10, 10, 15, 15, 20};
    static final int LOGIN_SCORE = 2, SHARE_SCORE = 10;
    static final String SECRET = "YOUR_SECRET_KEY";
    private static final Random RND = new Random();

    static void install(Server s) {
        Store st = s.store;
        // ---- SMS codes
        s.on("user/getRegisterShortMessage userBasicInfo/sendUserRegisterCode", q -> {
            Map<String, Object> u = byPhone(st, q.s("userPhone"));
            if (u != null && u.get("password") != null && q.s("thirdPartyType") == null) return err(400, "该手机号已注册");
            return issue(s, q.s("userPhone"));
        });
        s.on("user/sendLoginCodeNew user/resetPhone", q -> {
            Map<String, Object> r = issue(s, q.s("userPhone", "newPhone", "phone"));
            if (q.path.endsWith("sendLoginCodeNew")) r.put("data", s.codes.get(q.s("userPhone")));   // LoginCodeAty checks the code it is sent
            return r;
        });
        s.on("user/resetPwdCode", q -> byPhone(st, q.s("phone")) == null ? err(400, "该手机号未注册") : issue(s, q.s("phone")));
        s.on("getCode", q -> {
            Map<String, Object> u = byPhone(st, q.s("mobile"));
            if ("1".equals(q.s("code_type")) && u != null && u.get("password") != null) return err(400, "该手机号已注册");
            Map<String, Object> r = issue(s, q.s("mobile"));
            // the CarApi codes are typed as five characters (RegisterSecondAty, FindPwdAty, OpenBokeActivity's five slots)
            if (s.codes.containsKey(q.s("mobile"))) s.codes.put(q.s("mobile"), String.format("%05d", RND.nextInt(100000)));
            return r;
        });
        s.on("checkMessage user/nextUpdatePhone user/registerNext", q ->
                code(s, q.s("mobile", "userPhone"), q.s("validateCode", "code")) ? ok(null, "验证成功") : err(400, "验证码错误"));
        // ---- register
        s.on("user/userRegister user/userRegisterNew", q -> {
            String phone = q.s("userPhone");
            boolean next = q.path.toLowerCase().endsWith("new");
            if (!next && !code(s, phone, q.s("authCode"))) return err(400, "验证码错误");
            if (next && !s.codes.containsKey(phone)) return err(400, "请先获取验证码");
            Map<String, Object> u = byPhone(st, phone);
            if (u != null && u.get("password") != null) return err(400, "该手机号已注册");
            if (u == null) u = st.byId("user", q.s("userId", "userID"));
            if (u == null && !next) return err(405, "请先创建游客账号");
            if (u == null) u = newUser(st);
            u.put("phone", phone); u.put("password", q.s("password")); u.put("visitor", 0);
            u.put("token", q.s("userToken"));
            profile(u, q);
            s.codes.remove(phone);
            addScore(st, u.get("id"), 20, "注册");
            Map<String, Object> prize = st.one("registerPrize");     // the registration draw: the next prize in stock ("winningType", "winningText")
            if (prize != null) st.remove("registerPrize", p -> p == prize);
            return ok(prize == null ? null : rec("winningType", prize.get("winningType"), "winningText", prize.get("winningText")), "注册成功");
        });
        s.on("setMobileRegister", q -> {
            if (!code(s, q.s("mobile"), q.s("code"))) return err(400, "验证码错误");
            if (byPhone(st, q.s("mobile")) != null) return err(400, "该手机号已注册");
            Map<String, Object> u = newUser(st);
            u.put("phone", q.s("mobile")); u.put("password", q.s("password")); u.put("visitor", 0);
            s.codes.remove(q.s("mobile"));
            // the CarApi RegistBean reads a list, the netiml one (which also sends the platform) the user itself
            return ok(q.s("platform") == null ? java.util.Collections.singletonList(view(st, u)) : view(st, u), "注册成功");
        });
        s.on("user/visitorAccount", q -> ok(String.valueOf(newUser(st).get("id"))));
        // ---- log in
        s.on("user/login", q -> {
            Map<String, Object> u = byPhone(st, q.s("userPhone"));
            if (u == null) return err(400, "该账号未注册");
            if (u.get("password") == null) return err(2551, "请使用验证码登录");
            if (!password(u, q.s("password"))) return err(400, "密码错误");
            u.put("token", q.s("userToken"));
            return ok(view(st, u), "登录成功");
        });
        s.on("user/quickLoginNew", q -> {
            String phone = q.s("userPhone");
            if (!code(s, phone, q.s("validateCode"))) return err(400, "验证码错误");
            Map<String, Object> u = byPhone(st, phone);
            if (u == null) { u = newUser(st); u.put("phone", phone); u.put("visitor", 0); }
            u.put("token", q.s("userToken"));
            s.codes.remove(phone);
            return ok(view(st, u), "登录成功");
        });
        s.on("Login", q -> {
            Map<String, Object> u;
            String mobile = q.s("mobile"), open = q.s("open_id", "open_d");
            if (mobile != null) {
                u = byPhone(st, mobile);
                if (u == null) return err(400, "该账号未注册");
                if (!password(u, q.s("password"))) return err(400, "密码错误");
            } else if (open != null) {
                u = st.one("user", "openId", open);
                if (u == null) { u = newUser(st); u.put("openId", open); u.put("visitor", 0); }
                profile(u, q);
            } else return err(400, "参数错误");
            // LoginBean (frame, sends isPhoneLogin first) reads getData().get(0); the netiml UserNetBean the user itself
            if (!q.body.startsWith("isPhoneLogin")) return ok(view(st, u), "登录成功");
            return ok(java.util.Collections.singletonList(view(st, u)), "登录成功");
        });
        s.on("setWecahtRegister", q -> {
            Map<String, Object> u = st.one("user", "openId", q.s("open_id"));
            if (u == null) { u = newUser(st); u.put("openId", q.s("open_id")); u.put("visitor", 0); }
            profile(u, q);
            return ok(null, "注册成功");
        });
        s.on("userBasicInfo/thirdPartyLogin", q -> {
            if (!code(s, q.s("userPhone"), q.s("authCode"))) return err(400, "验证码错误");
            Map<String, Object> u = byPhone(st, q.s("userPhone"));
            if (u == null) { u = newUser(st); u.put("phone", q.s("userPhone")); u.put("visitor", 0); }
            u.put("thirdPartyUid", q.s("thirdPartyUid")); u.put("token", q.s("userToken"));
            profile(u, q);
            return ok(view(st, u), "登录成功");
        });
        s.on("userBasicInfo/queryThirdPartyID", q -> {
            Map<String, Object> u = st.one("user", "thirdPartyUid", q.s("thirdPartyUid"));
            return u == null ? err(404, "未绑定") : ok(view(st, u));
        });
        s.on("user/updateToken", q -> { Map<String, Object> u = user(st, q); if (u != null) u.put("token", q.s("token")); return ok(null); });
        s.on("user/userExitSign", q -> { Map<String, Object> u = user(st, q); if (u != null) u.remove("token"); return ok(null, "退出成功"); });
        // LoginBean (frame MainActivity.updateUserInfo) reads getData().get(0)
        s.on("getUser", q -> { Map<String, Object> u = user(st, q); return u == null ? err(404, "没有数据") : ok(Collections.singletonList(view(st, u))); });
        // ---- profile
        s.on("user/headUpload user/updateNickname getUserName getUserPhoto getUserSex getAddress modifyUserInfo openSpeaker user/update", q -> {
            Map<String, Object> u = q.s("id") != null ? st.byId("user", q.s("id")) : user(st, q);
            if (u == null) return err(404, "用户不存在");
            profile(u, q);
            if (q.s("imgStr") != null) u.put("avatar", q.s("imgStr"));
            if (q.s("idcard_num") != null) { u.put("speaker", 1); u.put("realName", q.s("user_name")); }
            if (q.path.toLowerCase().endsWith("user/update")) u.put("phone", q.s("phone"));
            return ok(q.s("imgStr"), "修改成功");
        });
        s.on("user/updatePwd getForgotPsswrod getUserPsswrod modifyUserPassword", q -> {
            String phone = q.s("phone", "mobile");
            if (!code(s, phone, q.s("validCode", "code"))) return err(400, "验证码错误");
            Map<String, Object> u = byPhone(st, phone);
            if (u == null) return err(400, "该手机号未注册");
            u.put("password", q.s("password"));
            s.codes.remove(phone);
            return ok(null, "修改成功");
        });
        s.on("user/updateUserPhone getWechatMobile getUserMobile", q -> {
            String phone = q.s("newPhone", "mobile");
            if (!code(s, phone, q.s("validateCode", "code"))) return err(400, "验证码错误");
            Map<String, Object> other = byPhone(st, phone);
            Map<String, Object> u = q.s("id") != null ? st.byId("user", q.s("id")) : user(st, q);
            if (u == null) return err(404, "用户不存在");
            if (other != null && other != u) return err(400, "该手机号已绑定");
            u.put("phone", phone);
            if (q.s("password") != null) u.put("password", q.s("password"));
            return ok(null, "绑定成功");
        });
        s.on("UnlockUserMobile", q -> {
            Map<String, Object> u = st.byId("user", q.s("id"));
            if (u == null || !String.valueOf(q.s("mobile")).equals(u.get("phone"))) return err(400, "手机号不匹配");
            u.remove("phone");
            return ok(null, "解绑成功");
        });
        // ---- score, sign-in, levels
        s.on("user/loginOnce", q -> {
            Object id = q.uid();
            if (st.one("score", "userID", id, "scoreFlowSource", "每日登录", "day", Store.today()) != null) return err(201, "今日已领取");
            addScore(st, id, LOGIN_SCORE, "每日登录");
            return ok(null, "每日登录 +" + LOGIN_SCORE + "积分");
        });
        s.on("user/checkins", q -> {
            int got = signIn(st, q.uid(), -1);
            return got < 0 ? err(201, "今天已签到") : ok(got, "签到成功 +" + got + "积分");
        });
        s.on("signIn/userSignIn", q -> {
            String sig = sha256("userID=" + q.uid() + "|secretKey=" + SECRET);
            if (!sig.equalsIgnoreCase(String.valueOf(q.s("signature")))) return err(403, "签名错误");
            int got = signIn(st, q.uid(), -1);
            return got < 0 ? err(201, "今天已签到") : ok(String.valueOf(got), "签到成功 +" + got + "积分");
        });
        s.on("sign_in", q -> {
            int got = signIn(st, q.uid(), 0);      // the app credits the points itself through getSubIntegral("签到")
            return got < 0 ? err(201, "今天已签到") : ok(null, "签到成功");
        });
        s.on("user/judgeCheckins", q -> ok(signedToday(st, q.uid())));
        s.on("signIn/getUserSignInfo", q -> {
            Object id = q.uid();
            int keep = streak(st, id);
            List<Long> days = new ArrayList<>();
            String month = Store.today().substring(0, 7);
            for (Map<String, Object> r : st.where("signin", "userID", id))
                if (String.valueOf(r.get("day")).startsWith(month)) days.add(num(r.get("createTime")));
            List<String> rules = new ArrayList<>();
            for (int i = 0; i < SIGN_SCORES.length; i++) rules.add((i + 1) + "-" + SIGN_SCORES[i]);   // "day-points", as the sign-in page splits it
            boolean signed = signedToday(st, id);
            return ok(rec("score", score(st, id), "incScore", signed ? dayScore(keep) : 0, "tomorrowScore", dayScore(signed ? keep + 1 : 1),
                    "signIn", signed, "signInDays", days, "signInTotal", st.where("signin", "userID", id).size(),
                    "keepDays", keep, "keepSevenDaysTimes", keep / 7, "keepFifteenDaysTimes", keep / 15,
                    "signInProcessBar", keep + "/" + SIGN_SCORES.length, "scoreRuleList", rules));
        });
        s.on("sign_days", q -> {
            Object id = q.uid();
            List<Integer> arr = new ArrayList<>();          // the days of this month signed (SignCalendarActivity marks them)
            String month = Store.today().substring(0, 7);
            for (Map<String, Object> r : st.where("signin", "userID", id))
                if (String.valueOf(r.get("day")).startsWith(month)) arr.add(Integer.valueOf(String.valueOf(r.get("day")).substring(8)));
            int signed = signedToday(st, id) ? 1 : 0;
            Map<String, Object> out = ok(rec("days", streak(st, id), "is_sign", signed, "sign_days_arr", arr));
            out.put("type", signed == 1 ? "2" : "1");
            return out;
        });
        s.on("getSubIntegral", q -> {
            Object id = q.uid();
            String task = q.s0("task_name", "task");
            if (st.one("score", "userID", id, "scoreFlowSource", task, "day", Store.today()) != null) return err(201, "今日已完成");
            addScore(st, id, q.i("integral", 0), task);
            return ok(null, "成功");
        });
        s.on("userPoster/sharePresentScore", q -> {
            Object id = q.uid();
            if (st.one("score", "userID", id, "scoreFlowSource", "分享", "day", Store.today()) != null) return ok(0, "今日已赠送");
            addScore(st, id, SHARE_SCORE, "分享");
            return ok(SHARE_SCORE, "分享成功 +" + SHARE_SCORE + "积分");
        });
        s.on("userInfo/getUserScore", q -> ok(score(st, q.uid())));
        s.on("getIntegral", q -> {
            Map<String, Object> out = ok(null);
            out.put("Integral", score(st, q.s("id")));
            out.put("balance", 0);
            return out;
        });
        s.on("getIntegralMore", q -> {                          // the points history, in the fields IntegralHisatoryBean reads
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : st.where("score", "userID", q.uid()))      // newest first
                out.add(rec("id", r.get("id"), "title", r.get("scoreFlowSource"), "integral", String.valueOf(r.get("score")), "addtime", r.get("day")));
            return ok(out);
        });
        s.on("scoreRecord/queryScorePandect", q -> {
            long used = 0;
            for (Map<String, Object> r : st.where("score", "userID", q.uid())) if (num(r.get("score")) < 0) used -= num(r.get("score"));
            return ok(rec("availableScore", score(st, q.uid()), "consumpTotalScore", used, "getTotalScore", earned(st, q.uid())));
        });
        s.on("scoreRecord/queryScoreRecord", q -> {
            Map<String, Map<String, Object>> months = new LinkedHashMap<>();
            for (Map<String, Object> r : st.where("score", "userID", q.uid())) {
                String m = String.valueOf(r.get("months"));
                Map<String, Object> g = months.computeIfAbsent(m, k -> rec("june", k, "obtainScore", 0L, "consumeScore", 0L, "scoreRecordList", new ArrayList<>()));
                long v = num(r.get("score"));
                g.put(v >= 0 ? "obtainScore" : "consumeScore", num(g.get(v >= 0 ? "obtainScore" : "consumeScore")) + Math.abs(v));
                Map<String, Object> row = new LinkedHashMap<>(r);       // the record list shows spending as type -1 with its amount
                row.put("score", Math.abs(v));
                row.put("scoreFlowType", v >= 0 ? 1 : -1);
                row.put("createTime", Store.time(r.get("createTime")));
                ((List<Object>) g.get("scoreRecordList")).add(row);
            }
            return ok(Server.page(new ArrayList<>(months.values()), q));
        });
        s.on("scoreRecord/queryUserLevel", q -> ok(rec("growthValue", earned(st, q.uid()), "userLevel", st.all("level"))));
        s.on("scoreRecord/levelRefresh", q -> {
            Map<String, Object> l = level(st, q.uid());
            return ok(rec("level", l.get("level"), "duty", l.get("remark")));
        });
        s.on("getGrade getGradeInfo", q -> {
            Object id = q.uid();
            Map<String, Object> l = id == null ? null : level(st, id);
            List<Object> grades = new ArrayList<>();                // each level as name and the points it starts at
            for (Map<String, Object> g : st.all("level")) grades.add(rec("name", g.get("remark"), "num", String.valueOf(g.get("minExp"))));
            Map<String, Object> out = ok(rec("data", grades, "user_data",
                    rec("grade", l == null ? null : l.get("level"), "integral", id == null ? 0 : score(st, id))));
            out.put("grade", grades);
            return out;
        });
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> issue(Server s, String phone) {
        if (phone == null || phone.length() < 5) return err(400, "手机号码不正确");
        s.codes.put(phone, String.format("%06d", RND.nextInt(1000000)));
        return ok(null, "验证码已发送");
    }

    static boolean code(Server s, String phone, String code) {
        return phone != null && code != null && code.equals(s.codes.get(phone));
    }

    static Map<String, Object> byPhone(Store st, String phone) {
        return phone == null ? null : st.one("user", "phone", phone);
    }

    static Map<String, Object> user(Store st, Server.Req q) { return st.byId("user", q.uid()); }

    static Map<String, Object> newUser(Store st) {
        Map<String, Object> u = st.add("user", rec("visitor", 1, "sex", 0, "speaker", 0));
        u.put("nick", "用户" + u.get("id"));
        u.put("easemobId", "");
        u.put("easemobPwd", "");
        return u;
    }

    /** Takes the profile fields the app sends under their several names. */
    static void profile(Map<String, Object> u, Server.Req q) {
        String[][] names = {{"nick", "nickname", "username", "name", "nickName"}, {"avatar", "headUrl", "photo"},
                {"sex", "sex", "gender"}, {"city", "cityName", "city"}, {"appType", "appType"}, {"version", "version"},
                {"carBrandID", "carBrandID"}, {"carSerieID", "carSerieID"}, {"carModelID", "carModelID"}};
        for (String[] n : names)
            for (int i = 1; i < n.length; i++) if (q.s(n[i]) != null) { u.put(n[0], q.s(n[i])); break; }
    }

    /** The user as both stacks read it (LoginRes.DataEntity and the CarApi LoginBean.DataBean). */
    static Map<String, Object> view(Store st, Map<String, Object> u) {
        Object id = u.get("id");
        long score = score(st, id);
        Map<String, Object> l = level(st, id);
        return rec("userId", String.valueOf(id), "id", id, "userToken", u.get("token"), "nickName", u.get("nick"),
                "userName", u.get("phone"), "username", u.get("nick"), "avatarUrl", u.get("avatar"), "photo", u.get("avatar"),
                "level", l.get("level"), "levelName", l.get("remark"), "grade", l.get("level"), "score", score, "integral", score,
                "balance", 0, "easemobId", u.get("easemobId"), "easemobPwd", u.get("easemobPwd"), "userPhone", u.get("phone"),
                "mobile", u.get("phone"), "gender", num(u.get("sex")), "sex", num(u.get("sex")), "city", u.get("city"),
                "address", u.get("city"), "appType", u.get("appType"), "version", u.get("version"),
                "hasSetPassword", u.get("password") == null ? 0 : 1, "open_id", u.get("openId"), "is_speaker", u.get("speaker"),
                "remark", Store.eq(u.get("visitor"), 1) ? "visitor" : null);
    }

    static void addScore(Store st, Object userId, long score, String source) {
        if (userId == null || score == 0) return;
        st.add("score", rec("userID", String.valueOf(userId), "score", score, "scoreFlowSource", source,
                "scoreFlowType", score > 0 ? 1 : 2, "day", Store.today(), "months", Store.today().substring(0, 7)));
    }

    static long score(Store st, Object userId) {
        long sum = 0;
        for (Map<String, Object> r : st.where("score", "userID", userId)) sum += num(r.get("score"));
        return userId == null ? 0 : sum;
    }

    static long earned(Store st, Object userId) {
        long sum = 0;
        for (Map<String, Object> r : st.where("score", "userID", userId)) sum += Math.max(0, num(r.get("score")));
        return userId == null ? 0 : sum;
    }

    static Map<String, Object> level(Store st, Object userId) {
        long exp = earned(st, userId);
        Map<String, Object> best = rec("level", 0, "remark", "");
        for (Map<String, Object> l : st.all("level")) if (exp >= num(l.get("minExp"))) best = l;
        return best;
    }

    static boolean signedToday(Store st, Object userId) {
        return userId != null && st.one("signin", "userID", userId, "day", Store.today()) != null;
    }

    /** Days in a row up to today (or up to yesterday if not signed today). */
    static int streak(Store st, Object userId) {
        long day = 86400000L, t = System.currentTimeMillis();
        if (!signedToday(st, userId)) t -= day;
        int n = 0;
        while (st.one("signin", "userID", userId, "day", Store.day(t)) != null) { n++; t -= day; }
        return n;
    }

    static int dayScore(int n) { return n <= 0 ? 0 : SIGN_SCORES[Math.min(n, SIGN_SCORES.length) - 1]; }

    /** Signs the user in for today: returns the score given (own rule if given < 0), or -1 if already signed. */
    static int signIn(Store st, Object userId, int given) {
        if (userId == null || signedToday(st, userId)) return -1;
        st.add("signin", rec("userID", String.valueOf(userId), "day", Store.today()));
        int got = given >= 0 ? given : dayScore(streak(st, userId));
        addScore(st, userId, got, "签到");
        return got;
    }

    /** The car app sends md5(password), the frame and the sibling the password as typed: either matches the one kept in either form. */
    static boolean password(Map<String, Object> u, String sent) throws Exception {
        String kept = String.valueOf(u.get("password"));
        return sent != null && (kept.equals(sent) || kept.equalsIgnoreCase(hex("MD5", sent)) || sent.equalsIgnoreCase(hex("MD5", kept)));
    }

    static String sha256(String s) throws Exception { return hex("SHA-256", s); }

    static String hex(String algorithm, String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance(algorithm).digest(s.getBytes("UTF-8"))) b.append(String.format("%02x", x));
        return b.toString();
    }
}
