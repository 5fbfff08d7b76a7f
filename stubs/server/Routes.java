// Replacement for the app's own server: the routes of accounts, people, messages, points, withdrawals,
// reports, settings texts and search. Each handler reads the request, changes or reads the store and
// returns the data in the shape its Api method parses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import server.ApiServer.Fail;
import server.ApiServer.Req;

import static server.Store.*;

class Routes {
    static final Random RND = new Random();

    static void add(ApiServer s) {
        Store db = s.db;
        Views v = new Views(db);

        // ---- accounts ----
        s.on(r -> {
            String phone = r.need("phone", "手机号");
            if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确: " + phone);
            // No SMS is sent. The code is only kept in db.sms and shown to the caller in msg,
            // where a real SMS code would reach only the phone.
            String code = String.format("%04d", RND.nextInt(10000));
            db.sms.put(phone, code);
            db.sms.put(phone + "#mode", r.s("qq_openid").equals("code") ? "change" : "login");
            r.msg = "验证码已发送至" + phone + "，验证码" + code;
            return null;
        }, "app/auth/sendCode", "auth/login/send_msg_code");
        // A JSON {phone,msgCode} answers a token; a form is the app's private login (Member).
        s.on(r -> {
            if (r.json == null) return login(db, v, r);
            String phone = r.need("phone", "手机号");
            db.checkSms(phone, r.need("msgCode", "验证码"));
            JsonObject u = db.first("users", "phone", phone), me = r.guest();
            if ("change".equals(db.sms.remove(phone + "#mode")) && me != null) {
                if (u != null && u != me) throw new Fail(400, "该手机号已绑定其他账号: " + phone);
                me.addProperty("phone", phone);
                u = me;
            }
            if (u == null) u = db.newUser(phone);
            r.msg = "登录成功";
            return db.login(u);
        }, "auth/login/verify_msg_code");
        s.on(r -> open(db, r, "wxOpenid", "微信"), "auth/login/weixin_self");
        s.on(r -> open(db, r, "qqOpenid", "QQ"), "auth/login/qq");
        // Phone binding after a third-party login (reg_type, openid): answers the Member.
        s.on(r -> {
            String phone = r.s("username");
            db.checkSms(phone, r.s("code"));
            if (!r.s("password").equals(r.s("password_confirm"))) throw new Fail(400, "两次输入的密码不一致");
            JsonObject u = db.first("users", "phone", phone);
            if (u == null) u = db.newUser(phone);
            if (!r.s("password").isEmpty()) u.addProperty("password", r.s("password"));
            if (!r.s("openid").isEmpty()) {
                String k = r.s("reg_type").matches("1|qq") ? "qqOpenid" : "wxOpenid";
                JsonObject other = db.first("users", k, r.s("openid"));
                if (other != null && other != u) throw new Fail(400, "该第三方账号已绑定其他手机号");
                u.addProperty(k, r.s("openid"));
            }
            set(u, r, "name", "nickName", "avatar", "avatar");
            r.msg = "登录成功";
            return v.member(u, db.login(u));
        }, "app/auth/register");
        s.on(r -> {
            String phone = r.need("phone", "手机号");
            JsonObject u = r.route.endsWith("resetPassword") ? user(db, r) : db.first("users", "phone", phone);
            if (u == null) throw new Fail(400, "该手机号未注册: " + phone);
            if (!phone.equals(s(u, "phone"))) throw new Fail(400, "手机号与当前账号不符");
            db.checkSms(phone, r.need("code", "验证码"));
            if (r.need("password", "新密码").length() < 6) throw new Fail(400, "密码至少6位");
            if (!r.s("password").equals(r.s("password_confirm"))) throw new Fail(400, "两次输入的密码不一致");
            u.addProperty("password", r.s("password"));
            r.msg = "密码已修改";
            return null;
        }, "app/auth/forgetPassword", "app/auth/resetPassword");
        s.on(r -> {
            JsonObject u = db.first("users", "wxOpenid", r.need("code", "code"));
            if (u == null) u = db.first("users", "qqOpenid", r.s("code"));
            if (u == null) throw new Fail(400, "code无效: " + r.s("code"));
            return db.login(u);
        }, "login/getToken");
        s.on(r -> {
            String old = r.need("token", "token");
            JsonObject u = db.session(old);
            if (u == null) throw new Fail(401, "登录已失效，请重新登录");
            db.sessions.remove(old);
            return db.login(u);
        }, "init/page/refreshToken");

        // ---- own profile ----
        s.on(r -> {
            JsonObject u = r.user(), m = v.user(u, id(u));
            int me = id(u);
            m.addProperty("phone", s(u, "phone"));
            m.addProperty("birthday", s(u, "birthday"));
            m.addProperty("points", n(u, "points"));
            m.addProperty("friendNum", db.where("rel", x -> s(x, "r").equals("follow") && n(x, "u") == me && db.has("follow", n(x, "i"), USER, me)).size());
            m.addProperty("praiseNum", db.rels("like", me, -1).size());
            m.addProperty("publishNum", n(m, "dynamicNum"));
            m.addProperty("interests", s(u, "interests"));
            return m;
        }, "my/my_info");
        s.on(r -> {
            int me = r.uid();
            return o("collect_num", db.rels("collect", me, -1).size(), "comment_num", db.where("comments", c -> n(c, "userId") == me).size(), "thumb_num", db.rels("like", me, -1).size());
        }, "app/user/getnum");
        s.on(r -> {
            JsonObject u = db.first("users", "phone", r.need("phone", "手机号"));
            if (u == null) throw new Fail(404, "找不到用户: " + r.s("phone"));
            JsonObject m = v.user(u, r.me());
            m.addProperty("phone", s(u, "phone"));
            return m;
        }, "app/user/getfriendinfo");
        s.on(r -> v.user(db.find("users", r.need("userId", "用户id")), r.me()), "common/user/user_info");
        s.on(r -> {
            JsonObject u = r.user();
            if (!r.need("idcard", "身份证号").matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号格式不正确");
            db.checkSms(r.need("phone", "手机号"), r.need("code", "验证码"));
            u.addProperty("realName", r.need("name", "姓名"));
            u.addProperty("idcard", r.s("idcard"));
            r.msg = "实名认证成功";
            return s(u, "realName");
        }, "app/user/identity");
        s.on(r -> {
            JsonObject u = r.user();
            u.addProperty("avatar", r.need("avatar", "头像"));
            r.msg = "头像已更新";
            return s(u, "avatar");
        }, "app/user/profilephoto");
        s.on(r -> {
            JsonObject u = r.user();
            if (r.p.isEmpty()) throw new Fail(400, "没有要修改的资料");
            set(u, r, "name", "nickName", "sex", "sex");
            if (r.p.containsKey("interests") || r.p.containsKey("un_interests")) {
                List<String> l = new ArrayList<>();
                for (String x : (s(u, "interests") + "," + r.s("interests")).split(",")) if (!x.trim().isEmpty() && !l.contains(x.trim())) l.add(x.trim());
                for (String x : r.s("un_interests").split(",")) l.remove(x.trim());
                u.addProperty("interests", String.join(",", l));
            }
            r.msg = "修改成功";
            return null;
        }, "app/user/setinfo");
        s.on(r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"qqOpenid", "wxOpenid"}) {
                JsonObject other = db.first("users", k, r.s(k));
                if (other != null && other != u) throw new Fail(400, "该第三方账号已绑定其他用户");
            }
            if (r.s("nickName").length() > 20) throw new Fail(400, "昵称不能超过20个字");
            set(u, r, "avatar", "avatar", "nickName", "nickName", "sex", "sex", "birthday", "birthday", "signature", "signature", "qqOpenid", "qqOpenid", "wxOpenid", "wxOpenid");
            r.msg = "修改成功";
            return r.msg;
        }, "my/update_user");
        s.on(r -> {
            JsonObject u = r.user();
            String p = s(u, "phone");
            return o("phone", p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p, "isBindingWx", s(u, "wxOpenid").isEmpty() ? 0 : 1, "isBindingQq", s(u, "qqOpenid").isEmpty() ? 0 : 1);
        }, "my/setting");
        s.on(r -> {
            JsonObject u = r.user();
            db.all("users").remove(u);
            db.sessions.values().removeIf(x -> (Integer) x[0] == id(u));
            r.msg = "账号已注销";
            return null;
        }, "my/setting/cancel");

        // ---- following ----
        s.on(r -> {
            JsonObject me = r.user(), t = db.find("users", r.need("byUserId", "被关注用户id"));
            if (id(t) == id(me)) throw new Fail(400, "不能关注自己");
            if (db.set("follow", id(me), USER, id(t), true)) notify(db, id(t), id(me), 1, "关注", "关注了你", id(me), 0);
            r.msg = "关注成功";
            return String.valueOf(v.fans(id(t)));
        }, "common/concerns/concerns", "common/follow/focus");
        s.on(r -> {
            JsonObject me = r.user(), t = db.find("users", r.need("byUserId", "被关注用户id"));
            db.set("follow", id(me), USER, id(t), false);
            r.msg = "取消关注成功";
            return String.valueOf(v.fans(id(t)));
        }, "common/concerns/cancel", "common/follow/cancel");
        s.on(r -> {
            int me = r.uid();
            List<JsonObject> l = db.where("users", u -> db.has("follow", me, USER, id(u)) && db.has("follow", id(u), USER, me));
            return people(v, l, r, me, "pageId");
        }, "my/my_friend_page");
        s.on(r -> people(v, fans(db, r.uid()), r, r.uid(), "pageId"), "my/fans_page");
        s.on(r -> people(v, follows(db, r.uid()), r, r.uid(), "pageId"), "my/concerns_page");
        s.on(r -> people(v, fans(db, id(db.find("users", r.need("userId", "用户id")))), r, r.me(), "pageId"), "common/user/fans_page");
        s.on(r -> people(v, follows(db, id(db.find("users", r.need("userId", "用户id")))), r, r.me(), "pageId"), "common/user/concerns_page");
        s.on(r -> people(v, follows(db, r.uid()), r, r.uid(), "userFollowId"), "my/setting/my_focus_page");
        s.on(r -> {
            int me = r.me();
            String t = r.s("text");
            search(db, r, t);
            return people(v, db.where("users", u -> id(u) != me && s(u, "nickName").contains(t)), r, me, "pageId");
        }, "search/global/friends");
        // Recommended communities (type), people (no params) or a page of people (page: {data,total}).
        s.on(r -> {
            int me = r.me();
            if (r.p.containsKey("type")) {
                List<JsonObject> l = db.where("communities", c -> !db.has("join", me, COM, id(c)));
                l.sort(Comparator.comparingInt(c -> -n(c, "joinNum")));
                return arr(l, c -> v.com(c, me));
            }
            List<JsonObject> l = db.where("users", u -> id(u) != me && !db.has("follow", me, USER, id(u)) && !db.hidden(me, USER, o("id", 0, "userId", id(u))));
            l.sort(Comparator.comparingInt(u -> -v.fans(id(u))));
            return r.p.containsKey("page") ? wrap(l, r.i("page", 1), 10, u -> v.user(u, me)) : arr(l, u -> v.user(u, me));
        }, "common/user/recommend_list");
        s.on(r -> v.member(r.user(), "").get("user_sig").getAsString(), "common/im/get");
        s.on(r -> {
            JsonObject me = r.user(), t = db.find("users", r.need("byUserId", "对方用户id"));
            if (!db.has("follow", id(me), USER, id(t))) throw new Fail(400, "关注对方后才能发私信");
            if (db.has("shield", id(t), USER, id(me))) throw new Fail(400, "对方已屏蔽你");
            return "1";
        }, "common/im/is_send_message");

        // ---- messages: kind 1 notices (userId 0 = everyone), kind 2 interactions ----
        s.on(r -> msgs(db, r, 1), "common/message/notice_page");
        s.on(r -> msgs(db, r, 2), "common/message/interaction_page");
        s.on(r -> {
            int me = r.uid();
            int n = 0;
            for (JsonObject m : mine(db, me, r.i("type", -1))) if ((r.s("messageId").isEmpty() || s(m, "id").equals(r.s("messageId"))) && db.set("look", me, MSG, id(m), true)) n++;
            if (!r.s("messageId").isEmpty() && db.opt("messages", r.s("messageId")) == null) throw new Fail(404, "找不到消息 id=" + r.s("messageId"));
            return String.valueOf(n);
        }, "common/message/already_read");
        s.on(r -> {
            int me = r.uid();
            JsonObject m = db.find("messages", r.need("messageId", "消息id"));
            if (n(m, "userId") == 0) db.set("msgdel", me, MSG, id(m), true);
            else if (n(m, "userId") == me) db.all("messages").remove(m);
            else throw new Fail(400, "不能删除别人的消息");
            r.msg = "删除成功";
            return null;
        }, "common/message/delete_message");
        s.on(r -> unread(db, r.uid(), 1) > 0 || unread(db, r.uid(), 2) == 0 ? "1" : "2", "common/message/priority_type");
        s.on(r -> unread(db, r.uid(), 1) + unread(db, r.uid(), 2) > 0 ? "2" : "1", "common/message/select_message");

        // ---- points, sign-in, tasks ----
        s.on(r -> {
            JsonObject u = r.user();
            return o("points", n(u, "points"), "money", money(db, u), "pointsRuleUrl", db.base + "/app/page/pointsRule");
        }, "points/points/get_my_points");
        s.on(r -> {
            JsonObject u = r.user();
            return o("list", arr(db.all("tasks"), t -> task(db, u, t)));
        }, "points/task/list");
        s.on(r -> {
            JsonObject t = db.first("tasks", "pointType", r.need("type", "任务类型"));
            if (t == null) throw new Fail(404, "找不到积分任务 type=" + r.s("type"));
            return task(db, r.user(), t);
        }, "points/task/get_task");
        s.on(r -> {
            JsonObject u = r.token.isEmpty() ? null : r.user();
            if (u == null) {
                r.msg = "未登录，不计积分";
                return o("success", false, "points", 0, "openTip", false, "gradeResultVO", o("upgrade", false, "grade", 0));
            }
            JsonObject t = db.first("tasks", "pointType", r.need("type", "积分类型"));
            if (t == null) throw new Fail(400, "未知的积分类型: " + r.s("type"));
            int before = n(u, "points") / 500, got = 0;
            if (!r.s("infoId").isEmpty() && db.has("rewarded", id(u), n(t, "pointType"), r.i("infoId", 0))) r.msg = "该内容已获得过积分";
            else if (done(db, u, t) >= n(t, "count")) r.msg = "今日该任务积分已领完";
            else {
                got = n(t, "points");
                point(db, u, s(t, "title"), got, n(t, "pointType"));
                if (!r.s("infoId").isEmpty()) db.set("rewarded", id(u), n(t, "pointType"), r.i("infoId", 0), true);
                r.msg = "获得" + got + "积分";
            }
            boolean tip = r.s("type").equals("8") && n(u, "signInTip") == 1 && !signed(u, LocalDate.now());
            return o("success", got > 0, "points", got, "openTip", tip, "signInTipVO", days(db, u),
                    "gradeResultVO", o("upgrade", n(u, "points") / 500 > before, "grade", n(u, "points") / 500 + 1));
        }, "points/points/add_points");
        s.on(r -> {
            int me = r.uid();
            return cursor(db.where("pointRecords", x -> n(x, "userId") == me), r.i("pageId", 0), 10, x -> copy(x));
        }, "points/points/my_points_record");
        s.on(r -> days(db, r.user()), "points/sign_in/days", "points/sign_in/tooltip");
        s.on(r -> {
            JsonObject u = r.user();
            if (signed(u, LocalDate.now())) throw new Fail(400, "今日已签到，明天再来吧");
            int day = streak(u, LocalDate.now().minusDays(1)) % 7;
            int bonus = db.cfg.getAsJsonArray("signBonus").get(day).getAsInt();
            u.getAsJsonArray("signed").add(LocalDate.now().toString());
            point(db, u, "签到第" + (day + 1) + "天", bonus, 0);
            String msg = "签到成功，获得" + bonus + "积分";
            r.msg = msg;
            return o("success", true, "msg", msg, "points", bonus, "signInDays", streak(u, LocalDate.now()));
        }, "points/sign_in/sign_in");
        s.on(r -> {
            JsonObject u = r.user();
            u.addProperty("signInTip", r.need("type", "开关").equals("1") ? 1 : 0);
            r.msg = n(u, "signInTip") == 1 ? "已开启签到提醒" : "已关闭签到提醒";
            return s(u, "signInTip");
        }, "points/sign_in/tip_switch");
        s.on(r -> {
            JsonObject u = r.user();
            return o("qrCode", db.base + "/app/file/invite-" + id(u) + ".png", "inviteCode", "DQ" + (1000 + id(u)),
                    "inviteRule", db.base + "/app/page/inviteRule", "inviteDesc", db.text("inviteDesc"));
        }, "points/task/get_invite_qrcode");

        // ---- withdrawals: 100 points are 1 yuan ----
        s.on(r -> {
            JsonObject u = r.user();
            JsonArray a = new JsonArray();
            for (JsonElement x : db.cfg.getAsJsonArray("amounts")) a.add(o("id", a.size() + 1, "amount", x.getAsInt(), "select", a.size() == 0));
            return o("money", money(db, u), "paymentAmountList", a, "exchangeUrl", db.base + "/app/page/exchange", "transferRuleUrl", db.base + "/app/page/transferRule");
        }, "pay/wechat/my_transfer_amount");
        s.on(r -> {
            JsonObject u = r.user();
            double amount;
            try { amount = Double.parseDouble(r.need("paymentAmount", "提现金额")); } catch (NumberFormatException e) { throw new Fail(400, "提现金额不正确: " + r.s("paymentAmount")); }
            if (amount <= 0) throw new Fail(400, "提现金额必须大于0");
            int cost = (int) Math.round(amount * 100);
            if (cost > n(u, "points")) throw new Fail(400, "余额不足，当前可提现" + money(db, u) + "元");
            // No payment service is called here. The points are taken off and the transfer is
            // stored with resultCode SUCCESS straight away.
            point(db, u, "微信提现", -cost, 0);
            db.add("transfers", o("userId", id(u), "title", "微信提现", "paymentAmount", amount, "paymentTime", now(), "resultCode", "SUCCESS", "kind", 1));
            r.msg = "提现成功，" + amount + "元已转入微信零钱";
            return money(db, u);
        }, "pay/wechat/transfer");
        s.on(r -> {
            int me = r.uid();
            return cursor(db.where("transfers", x -> n(x, "userId") == me && n(x, "kind") == (r.route.contains("exchange") ? 2 : 1)), r.i("pageId", 0), 10, x -> {
                JsonObject y = copy(x);
                y.addProperty("h5Url", db.base + "/app/page/transfers-" + id(x));
                return y;
            });
        }, "pay/wechat/my_transfer_record", "pay/wechat/my_exchange_record");
        s.on(r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : db.where("transfers", x -> n(x, "kind") == 1 && s(x, "resultCode").equals("SUCCESS"))) {
                JsonObject u = db.opt("users", s(x, "userId"));
                String nick = u == null ? "用户" : s(u, "nickName");
                a.add(nick + " 提现了" + s(x, "paymentAmount") + "元");
            }
            return o("list", a);
        }, "pay/wechat/list_transfer_record");

        // ---- reports, feedback, blocking ----
        s.on(r -> arr(db.all("reportTitles"), t -> o("reportId", id(t), "id", id(t), "title", s(t, "title"), "select", false)), "common/report/report_title_list", "common/report_title/list");
        s.on(r -> {
            int me = r.uid();
            String ids = r.any("reportTitleIds").replaceAll("[^0-9,]", "");
            if (ids.isEmpty()) throw new Fail(400, "请选择举报原因");
            for (String x : ids.split(",")) if (!x.isEmpty()) db.find("reportTitles", x);
            db.add("reports", o("userId", me, "reportInfoId", r.need("reportInfoId", "举报对象"), "reportSource", r.s("reportSource"), "reportTitleIds", ids, "additionalExplanation", r.s("additionalExplanation")));
            r.msg = "举报成功，我们会尽快处理";
            return String.valueOf(db.all("reports").size());
        }, "common/report/report", "common/report_record/report");
        s.on(r -> {
            int me = r.uid();
            String content = r.any("content", "feedbackContent", "title");
            if (content.isEmpty()) throw new Fail(400, "反馈内容不能为空");
            JsonObject f = db.add("feedback", o("userId", me, "title", r.any("title", "content"), "content", content, "contact", r.s("contact"), "imgs", r.s("imgs"), "reply", ""));
            r.msg = "反馈成功";
            return s(f, "id");
        }, "my/feedback");
        s.on(r -> {
            int me = r.uid();
            if (r.method.equals("DELETE")) {
                JsonObject f = db.find("feedback", r.need("id", "反馈id"));
                if (n(f, "userId") != me) throw new Fail(400, "不能删除别人的反馈");
                db.all("feedback").remove(f);
                r.msg = "删除成功";
                return null;
            }
            return wrap(db.where("feedback", f -> n(f, "userId") == me), r.pg(), r.ps(), f -> copy(f));
        }, "app/feedback/index");
        s.on(r -> {
            int me = r.uid();
            String src = r.need("shieldingSource", "屏蔽类型"), id = src.equals("13") ? r.s("shieldInfoId") : r.need("shieldInfoId", "屏蔽对象");
            if (src.equals(String.valueOf(USER)) && id.equals(String.valueOf(me))) throw new Fail(400, "不能屏蔽自己");
            db.set("shield", me, r.i("shieldingSource", 0), r.i("shieldInfoId", 0), true);
            r.msg = "屏蔽成功，将减少此类内容";
            return null;
        }, "common/shielding/add");
        s.on(r -> {
            if (!db.set("shield", r.uid(), r.i("shieldingSource", 0), r.i("shieldInfoId", 0), false)) throw new Fail(404, "没有这条屏蔽: " + r.s("shieldInfoId"));
            r.msg = "已解除屏蔽";
            return null;
        }, "common/shielding/delete_shielding");
        s.on(r -> {
            int me = r.uid(), after = r.i("pageId", 0);
            // The app sends the last row's infoId as pageId, whatever its kind: the rows go by infoId, highest first, and a
            // page ends after every row of its last infoId, so the next page is the rows below it.
            List<JsonObject> l = db.rels("shield", me, -1);
            l.removeIf(x -> after > 0 && n(x, "i") >= after);
            l.sort(Comparator.comparingInt(x -> -n(x, "i")));
            int end = Math.min(10, l.size());
            while (end < l.size() && n(l.get(end), "i") == n(l.get(end - 1), "i")) end++;
            return o("list", arr(l.subList(0, end), x -> {
                JsonObject u = n(x, "k") == USER ? db.opt("users", s(x, "i")) : null;
                String name = blocked(db, n(x, "k"), s(x, "i"));
                JsonObject y = u == null ? o("title", name, "nickName", name) : v.user(u, me);
                y.addProperty("infoId", n(x, "i"));
                y.addProperty("shieldingSource", n(x, "k"));
                y.addProperty("createTime", s(x, "t"));
                return y;
            }), "hasNext", end < l.size());
        }, "common/shielding/select_shielding");

        // ---- texts, start, settings ----
        s.on(r -> db.cfg.get("about"), "my/about_us");
        s.on(r -> db.all("helps"), "my/sys_help");
        s.on(r -> db.text("agreement"), "app/auth/getagreement", "init/page/user_agreement");
        s.on(r -> db.text("privacy"), "init/page/privacy_policy");
        s.on(r -> s(db.cfg.getAsJsonObject("splash"), "cover"), "init/page/start");
        s.on(r -> db.cfg.get("splash"), "common/advert/getLaunchPage");
        s.on(r -> db.cfg.get("shop"), "home/shop/shop_h5_url");
        s.on(r -> {
            JsonObject d = copy(db.cfg.getAsJsonObject("download"));
            d.addProperty("isUpdate", newer(s(d, "version"), r.need("currentVersion", "当前版本")) ? 1 : 0);
            return d;
        }, "common/share/getdownload");
        s.on(r -> arr(db.all("interests"), i -> o("id", id(i), "hobbiesTitle", s(i, "name"), "iconUrl", s(i, "img"))), "init/page/hobby_list");
        s.on(r -> {
            JsonObject u = r.guest();
            String mine = u == null ? "" : "," + s(u, "interests") + ",";
            return o("data", arr(db.all("interests"), i -> o("id", id(i), "name", s(i, "name"), "img", s(i, "img"), "is_select", mine.contains("," + id(i) + ",") ? 1 : 0)));
        }, "app/interest/index");
        s.on(r -> {
            String ids = r.need("hobbyIds", "兴趣").replaceAll("\\s", "");
            for (String x : ids.split(",")) db.find("interests", x);
            JsonObject q = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().getAsJsonObject("androidDeviceQuery") : null;
            JsonObject dev = db.add("devices", o("jPushId", q == null ? "" : s(q, "jPushId"), "hobbyIds", ids));
            dev.addProperty("deviceId", "dq" + (100000 + id(dev)));
            JsonObject u = r.guest();
            if (u != null) u.addProperty("interests", ids);
            return s(dev, "deviceId");
        }, "init/page/hobby");
        s.on(r -> db.all("tabs"), "home/tabs/list");

        // ---- search ----
        s.on(r -> {
            Map<String, Integer> count = new LinkedHashMap<>();
            for (JsonElement x : db.cfg.getAsJsonArray("hots")) count.put(x.getAsString(), 1);
            for (JsonObject x : db.all("searches")) count.merge(s(x, "text"), 1, Integer::sum);
            List<String> l = new ArrayList<>(count.keySet());
            l.sort(Comparator.comparingInt(k -> -count.get(k)));
            return o("list", page(l, 1, 10));
        }, "search/global/hots");
        s.on(r -> {
            int me = r.me();
            List<String> l = new ArrayList<>();
            for (JsonObject x : db.where("searches", x -> me > 0 ? n(x, "userId") == me : s(x, "deviceId").equals(r.deviceId))) if (!l.contains(s(x, "text"))) l.add(s(x, "text"));
            return o("list", l);
        }, "search/global/history");
    }

    // ---- helpers ----
    static JsonObject user(Store db, Req r) {
        JsonObject u = r.token.isEmpty() && !r.s("token").isEmpty() ? db.session(r.s("token")) : null;
        return u != null ? u : r.user();
    }

    /** The app's private login form: type 1 password, 2 SMS code (captcha), 3 open id. */
    static JsonObject login(Store db, Views v, Req r) {
        String phone = r.s("username"), type = r.s("type");
        JsonObject u;
        if (type.equals("1")) {
            if (phone.isEmpty()) throw new Fail(400, "手机号不能为空");
            u = db.first("users", "phone", phone);
            if (u == null) throw new Fail(400, "该手机号未注册: " + phone);
            if (!r.need("password", "密码").equals(s(u, "password"))) throw new Fail(400, "密码错误");
        } else if (type.equals("2")) {
            db.checkSms(phone, r.s("captcha"));
            u = db.first("users", "phone", phone);
            if (u == null) u = db.newUser(phone);
        } else if (type.equals("3")) {
            u = r.s("wx_openid").isEmpty() ? db.first("users", "qqOpenid", r.need("qq_openid", "openid")) : db.first("users", "wxOpenid", r.s("wx_openid"));
            if (u == null) throw new Fail(400, "该第三方账号未绑定手机号");
        } else throw new Fail(400, "未知的登录方式: type=" + type);
        r.msg = "登录成功";
        return v.member(u, db.login(u));
    }

    /** A readable name of blocked content: its title, an advert's by its source id, 13 the people to follow. */
    static String blocked(Store db, int kind, String id) {
        if (kind == 13) return "推荐关注";
        JsonObject t = kind == 10 ? db.first("adverts", "advertisinSourceId", id) : kind >= 1 && kind < ContentRoutes.KINDS.length ? db.opt(ContentRoutes.KINDS[kind], id) : null;
        if (t == null) return kind == USER ? "已注销用户" : "已删除的内容";
        return !s(t, "title").isEmpty() ? s(t, "title") : !s(t, "name").isEmpty() ? s(t, "name") : s(t, "content");
    }

    static Object open(Store db, Req r, String key, String what) {
        JsonObject u = db.first("users", key, r.need("openid", "openid"));
        if (u == null) throw new Fail(400, "该" + what + "账号未绑定手机号，请先绑定");
        r.msg = "登录成功";
        return db.login(u);
    }

    /** Copies the present parameters onto the item: pairs of (parameter, field). */
    static void set(JsonObject o, Req r, String... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) if (!r.s(pairs[i]).isEmpty()) o.addProperty(pairs[i + 1], r.s(pairs[i]));
    }

    static List<JsonObject> fans(Store db, int uid) { return db.where("users", u -> db.has("follow", id(u), USER, uid)); }

    static List<JsonObject> follows(Store db, int uid) { return db.where("users", u -> db.has("follow", uid, USER, id(u))); }

    /** A cursor page of people, filtered by searchUserName. */
    static JsonObject people(Views v, List<JsonObject> l, Req r, int me, String cursorKey) {
        String q = r.s("searchUserName");
        l.removeIf(u -> !q.isEmpty() && !s(u, "nickName").contains(q));
        return cursor(l, r.i(cursorKey, 0), 10, u -> v.user(u, me));
    }

    /** Keeps a search text for the user, or for the device of a guest. */
    static void search(Store db, Req r, String text) {
        if (!text.trim().isEmpty()) db.add("searches", o("userId", r.me(), "deviceId", r.deviceId, "text", text.trim()));
    }

    /** An interaction for user to; type is what IntentUtils.jumpTo opens: 1 user, 2 item, 3 its comment, 5 answer it, 6 the answer. */
    static void notify(Store db, int to, int from, int type, String typeName, String title, int infoId, int detailId) {
        if (to != from) db.add("messages", o("userId", to, "kind", 2, "type", type, "typeName", typeName, "title", title, "operationUserId", from, "infoId", infoId, "detailId", detailId));
    }

    static List<JsonObject> mine(Store db, int me, int kind) {
        return db.where("messages", m -> (n(m, "userId") == me || n(m, "userId") == 0) && (kind < 0 || n(m, "kind") == kind) && !db.has("msgdel", me, MSG, id(m)));
    }

    static int unread(Store db, int me, int kind) {
        int n = 0;
        for (JsonObject m : mine(db, me, kind)) if (!db.has("look", me, MSG, id(m))) n++;
        return n;
    }

    static JsonObject msgs(Store db, Req r, int kind) {
        JsonObject u = user(db, r);
        int me = id(u);
        JsonObject page = cursor(mine(db, me, kind), r.i("pageId", 0), 10, m -> {
            JsonObject x = copy(m), from = db.opt("users", s(m, "operationUserId"));
            x.addProperty("nickName", from == null ? "系统通知" : s(from, "nickName"));
            x.addProperty("avatar", from == null ? db.base + "/app/file/system.png" : s(from, "avatar"));
            x.addProperty("isLook", db.has("look", me, MSG, id(m)) ? 1 : 0);
            if (!x.has("h5Url")) x.addProperty("h5Url", db.base + "/app/page/messages-" + id(m));
            return x;
        });
        page.addProperty("isLook", unread(db, me, kind) == 0 ? 1 : 0);
        return page;
    }

    static String money(Store db, JsonObject u) { return String.format("%.2f", n(u, "points") / 100.0); }

    static void point(Store db, JsonObject u, String title, int pts, int type) {
        u.addProperty("points", n(u, "points") + pts);
        db.add("pointRecords", o("userId", id(u), "title", title, "points", pts, "pointType", type, "day", LocalDate.now().toString()));
    }

    static int done(Store db, JsonObject u, JsonObject t) {
        String today = LocalDate.now().toString();
        return db.where("pointRecords", x -> n(x, "userId") == id(u) && n(x, "pointType") == n(t, "pointType") && s(x, "day").equals(today)).size();
    }

    static JsonObject task(Store db, JsonObject u, JsonObject t) {
        JsonObject x = copy(t);
        int d = Math.min(done(db, u, t), n(t, "count"));
        x.addProperty("completedCount", d);
        x.addProperty("completedAndCount", d + "/" + n(t, "count"));
        x.addProperty("isComplete", d >= n(t, "count") ? 1 : 0);
        x.addProperty("type", n(t, "showType"));
        return x;
    }

    static boolean signed(JsonObject u, LocalDate d) {
        for (JsonElement x : u.getAsJsonArray("signed")) if (x.getAsString().equals(d.toString())) return true;
        return false;
    }

    /** Days signed in a row, ending on the given day. */
    static int streak(JsonObject u, LocalDate end) {
        int n = 0;
        while (signed(u, end.minusDays(n))) n++;
        return n;
    }

    /** The 7-day sign-in card: the streak, today's state and each day's bonus. */
    static JsonObject days(Store db, JsonObject u) {
        boolean today = signed(u, LocalDate.now());
        int run = streak(u, today ? LocalDate.now() : LocalDate.now().minusDays(1));
        int inCycle = run == 0 ? 0 : today ? (run - 1) % 7 + 1 : run % 7;
        JsonArray l = new JsonArray();
        for (int i = 0; i < 7; i++) {
            l.add(o("id", i + 1, "days", i + 1, "bonusPoints", db.cfg.getAsJsonArray("signBonus").get(i).getAsInt(), "isSignIn", i < inCycle ? 1 : 0,
                    "isExtra", i == 6 ? 1 : 0, "ceateTime", LocalDate.now().plusDays(i - (today ? inCycle - 1 : inCycle)).toString()));
        }
        return o("signInDays", run, "sevenDays", today ? inCycle - 1 : inCycle, "todaySignIn", today, "signInTip", n(u, "signInTip"),
                "signInRuleUrl", db.base + "/app/page/signRule", "title", today ? "今日已签到" : "今日未签到", "signInDaysList", l);
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
