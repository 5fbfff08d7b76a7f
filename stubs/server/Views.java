// Replacement for the app's own server: turns stored items into the rows the app's beans read, with
// the caller's own state (liked, collected, followed) and the names each bean's getters use.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import static server.Store.*;

class Views {
    final Store db;

    Views(Store db) { this.db = db; }

    int fans(int uid) { return db.where("rel", x -> s(x, "r").equals("follow") && n(x, "k") == USER && n(x, "i") == uid).size(); }

    int isFollow(int me, int uid) { return me == uid ? 2 : db.has("follow", me, USER, uid) ? 1 : 0; }

    /** A person row: friends, fans, follows, recommendations, invitations, search. */
    JsonObject user(JsonObject u, int me) {
        int id = id(u);
        JsonObject v = o("id", id, "userId", id, "userFollowId", id, "infoId", id, "nickName", s(u, "nickName"), "name", s(u, "nickName"),
                "avatar", s(u, "avatar"), "signature", s(u, "signature"), "sex", n(u, "sex"), "birthday", s(u, "birthday"), "isFollow", isFollow(me, id),
                "followNum", db.rels("follow", id, USER).size(), "followMeNum", fans(id), "fansNum", fans(id),
                "dynamicNum", db.where("dynamics", d -> n(d, "userId") == id).size(),
                "likeNum", db.where("dynamics", d -> n(d, "userId") == id).stream().mapToInt(d -> n(d, "likeNum")).sum());
        v.addProperty("questionAnswerNum", db.where("answers", a -> n(a, "userId") == id).size() + db.where("questions", q -> n(q, "userId") == id).size());
        v.addProperty("phone", s(u, "phone")); // the user's IM id, for chats
        return v;
    }

    /** The Member saved after login: the token, and the IM signature for the phone. */
    JsonObject member(JsonObject u, String token) {
        JsonObject v = user(u, id(u));
        v.addProperty("phone", s(u, "phone"));
        v.addProperty("token", token);
        v.addProperty("user_sig", "sig" + Integer.toHexString((s(u, "phone") + "danque").hashCode()));
        return v;
    }

    private void author(JsonObject v, int uid, int me) {
        JsonObject u = db.opt("users", String.valueOf(uid));
        String nick = u == null ? "已注销用户" : s(u, "nickName"), av = u == null ? "" : s(u, "avatar");
        v.addProperty("userNickName", nick);
        v.addProperty("userAvatar", av);
        v.addProperty("nickName", nick);
        v.addProperty("avatar", av);
        v.addProperty("name", nick);
        v.addProperty("isFollow", isFollow(me, uid));
    }

    private void mine(JsonObject v, int me, int kind, int id) {
        boolean like = db.has("like", me, kind, id), coll = db.has("collect", me, kind, id);
        v.addProperty("isLike", like ? 1 : 0);
        v.addProperty("isCollection", coll ? 1 : 0);
        v.addProperty("is_thumb", like ? "1" : "0");
        v.addProperty("is_collect", coll ? "1" : "0");
        v.addProperty("likeType", kind);
        v.addProperty("commentType", kind);
        v.addProperty("reportSource", kind);
        v.addProperty("infoId", id);
    }

    private void share(JsonObject v, String kind, int id) {
        String url = db.base + "/app/page/" + kind + "-" + id;
        v.addProperty("h5Url", url);
        v.add("shareVO", o("title", s(v, "title"), "description", s(v, "content").replaceAll("<[^>]*>", ""), "cover", s(v, "cover"), "shareH5Url", url, "shareType", 1));
    }

    /** A post or video: JingHuaBean, HomeVideo rows, SheQuDongTai, GuanZhu_DongTai and the details. */
    JsonObject dyn(JsonObject d, int me) {
        JsonObject v = copy(d);
        int id = id(d);
        author(v, n(d, "userId"), me);
        mine(v, me, DYN, id);
        share(v, "dynamics", id);
        v.addProperty("dynamicId", id);
        v.addProperty("videoUrl", s(d, "url"));
        v.addProperty("videoTitle", s(d, "title"));
        v.addProperty("source", s(v, "nickName"));
        v.addProperty("dynamicShieldingSource", DYN);
        v.addProperty("userShieldingSource", USER);
        v.addProperty("thumb_num", n(d, "likeNum"));
        v.addProperty("collect_num", n(d, "collectionNum"));
        v.addProperty("comment_num", n(d, "commentsNum"));
        v.addProperty("instro", s(d, "title"));
        v.addProperty("create_time", s(d, "createTime"));
        try { v.addProperty("createTimestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(d, "createTime")).getTime()); } catch (ParseException e) { v.addProperty("createTimestamp", 0); }
        JsonObject com = db.opt("communities", s(d, "communityId"));
        v.add("communitydata", o("id", com == null ? 0 : id(com), "name", com == null ? "" : s(com, "name")));
        v.add("commentdata", arr(db.where("comments", c -> n(c, "kind") == DYN && n(c, "infoId") == id && !db.hidden(me, CMT, c)), c -> cmt(c, me)));
        return v;
    }

    /** An article or information item: Art, HomeZiXun rows, ZixunDetail, SheQuArt. */
    JsonObject art(JsonObject a, int me) {
        JsonObject v = copy(a);
        int id = id(a);
        mine(v, me, ART, id);
        share(v, "articles", id);
        v.addProperty("article_id", id);
        v.addProperty("relation_id", id);
        v.addProperty("computing_time", s(a, "createTime"));
        v.addProperty("classificationId", n(a, "class_id"));
        v.addProperty("collect_num", n(a, "collectionNum"));
        if (!v.has("img")) v.addProperty("img", s(a, "cover"));
        return v;
    }

    /** A comment: CommentDetail, Comment (old), the answer of common/comment/add. */
    JsonObject cmt(JsonObject c, int me) {
        JsonObject v = copy(c);
        int id = id(c);
        author(v, n(c, "userId"), me);
        mine(v, me, CMT, id);
        v.addProperty("infoId", n(c, "infoId"));
        v.addProperty("relation_id", n(c, "infoId"));
        v.addProperty("isDelete", n(c, "userId") == me ? 1 : 0);
        v.addProperty("isPraise", n(v, "isLike"));
        v.addProperty("praiseNum", n(c, "likeNum"));
        v.addProperty("thumb_num", n(c, "likeNum"));
        v.addProperty("collect_num", n(c, "collectionNum"));
        v.addProperty("instro", s(c, "content"));
        v.addProperty("type", n(c, "kind"));
        JsonObject p = db.opt("comments", s(c, "byCommentId"));
        if (p != null) {
            JsonObject pu = db.opt("users", s(p, "userId"));
            v.addProperty("byUserId", n(p, "userId"));
            v.addProperty("byNickName", pu == null ? "" : s(pu, "nickName"));
            v.addProperty("byReplyContent", s(p, "content"));
        }
        // The person a reply to this comment goes to: its author.
        v.add("replyuserdata", o("id", n(c, "userId"), "name", s(v, "nickName")));
        JsonArray replies = new JsonArray();
        for (JsonObject r : db.where("comments", x -> n(x, "byCommentId") == id)) replies.add(o("id", id(r), "content", s(r, "content"), "userId", n(r, "userId")));
        v.add("list", replies);
        return v;
    }

    /** A community: SheQuBean, TuijianShequList, ShequDetail, MyShequ rows. */
    JsonObject com(JsonObject c, int me) {
        JsonObject v = copy(c);
        int id = id(c);
        boolean in = db.has("join", me, COM, id);
        int members = n(c, "joinNum");
        v.addProperty("title", s(c, "name"));
        v.addProperty("com_id", id);
        v.addProperty("communityId", id);
        v.addProperty("focus_num", members);
        v.addProperty("join", in);
        v.addProperty("isJoin", in ? 1 : 0);
        v.addProperty("is_add", in ? "1" : "0");
        v.addProperty("dynamicNum", db.where("dynamics", d -> n(d, "communityId") == id).size());
        v.addProperty("questionNum", db.where("questions", q -> n(q, "communityId") == id).size());
        return v;
    }

    /** A topic: HuaTi, HuatiDetail. */
    JsonObject topic(JsonObject t, int me) {
        JsonObject v = copy(t);
        int id = id(t);
        v.addProperty("topicId", id);
        v.addProperty("name", s(t, "title"));
        v.addProperty("focus_num", n(t, "focusNum"));
        v.addProperty("is_focus", db.has("focus", me, TOPIC, id) ? "1" : "0");
        v.addProperty("isFocus", db.has("focus", me, TOPIC, id) ? 1 : 0);
        v.addProperty("is_collect", db.has("collect", me, TOPIC, id) ? "1" : "0");
        v.addProperty("dynamicNum", db.where("dynamics", d -> n(d, "topicId") == id).size());
        return v;
    }

    /** A question: ShequWenda rows, ShequWendaDel, ShequWendaPush rows. */
    JsonObject ques(JsonObject q, int me) {
        JsonObject v = copy(q);
        int id = id(q);
        author(v, n(q, "userId"), me);
        mine(v, me, QUES, id);
        share(v, "questions", id);
        v.addProperty("questionId", id);
        v.addProperty("answerNum", db.where("answers", a -> n(a, "questionId") == id).size());
        return v;
    }

    /** An answer: ShequWendaAnswer rows. */
    JsonObject ans(JsonObject a, int me) {
        JsonObject v = copy(a);
        author(v, n(a, "userId"), me);
        mine(v, me, ANS, id(a));
        v.addProperty("answerId", id(a));
        v.addProperty("answerUserId", n(a, "userId"));
        v.addProperty("commentsNum", db.where("comments", c -> n(c, "kind") == ANS && n(c, "infoId") == id(a)).size());
        return v;
    }

    /** A hospital with its distance from the caller's longitude/latitude: Hospital, HospitalBean. */
    JsonObject hos(JsonObject h, ApiServer.Req r) {
        JsonObject v = copy(h);
        double lng = r.s("longitude").isEmpty() ? 116.40 : Double.parseDouble(r.s("longitude"));
        double lat = r.s("latitude").isEmpty() ? 39.90 : Double.parseDouble(r.s("latitude"));
        double km = km(lng, lat, h.get("longitude").getAsDouble(), h.get("latitude").getAsDouble());
        v.addProperty("distance", Math.round(km * 10) / 10.0);
        JsonArray loc = new JsonArray();
        loc.add(s(h, "longitude"));
        loc.add(s(h, "latitude"));
        v.add("loc", loc);
        v.addProperty("img", h.getAsJsonArray("imgs").size() > 0 ? h.getAsJsonArray("imgs").get(0).getAsString() : "");
        return v;
    }

    static double km(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
