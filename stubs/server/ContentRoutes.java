// Replacement for the app's own server: the routes of content. Articles and information, posts and
// videos, comments, likes and collects, communities, topics, questions and answers, adverts, hospitals,
// recipes, assessments and the user's own collections and history.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import server.ApiServer.Fail;
import server.ApiServer.Req;

import static server.Store.*;

/**
 * Registers handlers on the given ApiServer for content routes, each a lambda over the request
 * that reads or changes records in the shared Store and shapes them into responses through one
 * Views instance built in add. Content kinds are integers that index KINDS to pick a store
 * collection, so target, byRel and read resolve an id of any kind through that table. Likes,
 * collects, follows, joins, invites and history are relations keyed by user, kind and id. Changing
 * one of these relations moves the item's matching counter up or down by one, and several of these
 * routes send a notice through Routes.notify. Lists come back in one of several paging shapes
 * (wrap, page, pn, cursor), chosen per route and by its parameters, and feed leaves out the posts
 * that db.hidden reports for the caller.
 */
class ContentRoutes {
    static final String[] KINDS = {"", "articles", "dynamics", "dynamics", "questions", "answers", "comments", "topics", "communities"};

    static void add(ApiServer s) {
        Store db = s.db;
        Views v = new Views(db);

        // ---- old app/* articles, banners, categories ----
        s.on(r -> wrap(db.where("banners", b -> s(b, "place").equals(r.route.contains("ad_") ? "article" : "home")), 1, 20, b -> copy(b)), "app/banner/index", "app/ad_banner/index");
        s.on(r -> wrap(db.where("cats", c -> s(c, "of").equals(r.route.contains("community") ? "community" : "article")), 1, 50, c -> copy(c)), "app/article_class/index", "app/community_class/index");
        s.on(r -> db.where("cats", c -> s(c, "of").equals("article")), "home/information/class_list");
        s.on(r -> {
            int me = r.me();
            if (!r.s("id").isEmpty()) return read(db, v, me, ART, r.s("id"));
            String q = r.s("name"), cls = r.s("class_id");
            return wrap(db.where("articles", a -> (cls.isEmpty() || cls.equals("0") || s(a, "class_id").equals(cls)) && (s(a, "title") + s(a, "instro")).contains(q)), r.pg(), r.ps(), a -> v.art(a, me));
        }, "app/article/index");
        s.on(r -> v.art(db.find("articles", r.need("id", "文章id")), r.me()), "app/ad_article/index");
        s.on(r -> toggle(db, r, "collect", ART, r.need("id", "文章id"), "collectionNum") ? "1" : "0", "app/article/collect");
        s.on(r -> share(db, ART, r.need("id", "文章id")), "app/article/transpond");
        s.on(r -> comment(db, v, r, ART, r.s("relation_id"), r.s("content"), "").get("id").getAsString(), "app/article/comment");
        // My collected articles: GET a page (type 0 text, 1 video, other all), DELETE one.
        s.on(r -> {
            int me = r.uid();
            if (r.method.equals("DELETE")) return unrel(db, r, "collect", ART, r.need("id", "文章id"), "collectionNum");
            return arr(page(byRel(db, me, "collect", ART, a -> media(a, r.s("type"))), r.pg(), r.ps()), a -> v.art(a, me));
        }, "app/collection/myarticle");

        // ---- old app/* posts and communities ----
        s.on(r -> {
            int me = r.uid();
            return arr(page(byRel(db, me, "collect", DYN, d -> true), r.pg(), r.ps()), d -> v.dyn(d, me));
        }, "app/collection/mycollection");
        s.on(r -> {
            int me = r.uid();
            if (r.method.equals("DELETE")) return unrel(db, r, "like", DYN, r.need("id", "动态id"), "likeNum");
            List<JsonObject> l = byRel(db, me, "like", DYN, d -> true);
            if (r.s("is_hot").equals("1")) l.sort(Comparator.comparingInt(d -> -n(d, "likeNum")));
            return wrap(l, r.pg(), r.ps(), d -> v.dyn(d, me));
        }, "app/thumbup/mythumb");
        s.on(r -> {
            int me = r.me();
            if (r.method.equals("DELETE")) return delDyn(db, r, r.need("id", "动态id"));
            if (r.method.equals("POST")) {
                JsonObject d = publish(db, r, r.any("com_id", "communityId"));
                return s(d, "id");
            }
            if (!r.s("id").isEmpty()) return read(db, v, me, DYN, r.s("id"));
            String com = r.s("com_id");
            return wrap(feed(db, me, d -> com.isEmpty() || s(d, "communityId").equals(com)), r.pg(), r.ps(), d -> v.dyn(d, me));
        }, "app/com_dynamic/index");
        s.on(r -> {
            int me = r.uid();
            return wrap(db.where("dynamics", d -> n(d, "userId") == me), r.pg(), r.ps(), d -> v.dyn(d, me));
        }, "app/com_dynamic/mydynamic");
        // is_thumb is null when the post is not liked after the call, as its callers read it.
        s.on(r -> {
            boolean on = toggle(db, r, "like", DYN, r.need("id", "动态id"), "likeNum");
            JsonObject d = v.dyn(db.find("dynamics", r.s("id")), r.me());
            if (!on) d.add("is_thumb", JsonNull.INSTANCE);
            return d;
        }, "app/com_dynamic/thumb");
        s.on(r -> {
            toggle(db, r, "collect", DYN, r.need("id", "动态id"), "collectionNum");
            return v.dyn(db.find("dynamics", r.s("id")), r.me());
        }, "app/com_dynamic/collect");
        s.on(r -> share(db, DYN, r.need("id", "动态id")), "app/com_dynamic/transpond");
        s.on(r -> {
            for (String k : new String[]{"name", "phone", "profession", "location", "suggestion"}) r.need(k, k.equals("phone") ? "联系电话" : k.equals("name") ? "社区名称" : k);
            if (!r.s("phone").matches("1\\d{10}")) throw new Fail(400, "联系电话格式不正确: " + r.s("phone"));
            db.add("suggestions", o("userId", r.uid(), "name", r.s("name"), "phone", r.s("phone"), "profession", r.s("profession"), "location", r.s("location"), "suggestion", r.s("suggestion")));
            r.msg = "提交成功，请等待审核";
            return null;
        }, "app/comadd_suggestion");
        s.on(r -> {
            String com = r.s("com_id");
            List<JsonObject> l = db.where("articles", a -> !s(a, "com_id").isEmpty() && (com.isEmpty() || s(a, "com_id").equals(com)));
            if (r.s("is_hot").equals("1")) l.sort(Comparator.comparingInt(a -> -n(a, "readNum")));
            return wrap(l, r.pg(), r.ps(), a -> v.art(a, r.me()));
        }, "app/com_article/index");
        // Community info (no params: counts as strings), one community (id) or a page of them (class_id, name, is_hot).
        s.on(r -> {
            int me = r.me();
            if (!r.s("id").isEmpty()) return v.com(db.find("communities", r.s("id")), me);
            if (r.p.isEmpty()) return o("communityNum", String.valueOf(db.all("communities").size()), "joinNum", String.valueOf(db.rels("join", me, COM).size()),
                    "dynamicNum", String.valueOf(db.all("dynamics").size()), "title", db.text("communityTitle"));
            String cat = r.s("class_id"), q = r.s("name");
            List<JsonObject> l = db.where("communities", c -> (cat.isEmpty() || cat.equals("0") || s(c, "cat_id").equals(cat)) && s(c, "name").contains(q)
                    && (!r.s("is_hot").equals("1") || n(c, "is_hot") == 1));
            if (r.s("is_hot").equals("1")) l.sort(Comparator.comparingInt(c -> -n(c, "joinNum")));
            return wrap(l, r.pg(), r.ps(), c -> v.com(c, me));
        }, "app/community/community");
        s.on(r -> join(db, r, r.any("com_id", "communityId"), !r.route.contains("cancel") && !r.route.contains("leave")),
                "app/community/addcommunity", "app/community/cancelcommunity", "circle/community_user/join", "circle/community_user/leave");
        s.on(r -> {
            int me = r.me();
            List<JsonObject> l = feed(db, me, d -> true);
            l.sort(Comparator.comparingInt(d -> -n(d, "likeNum")));
            return arr(page(l, r.pg(), r.ps()), d -> v.dyn(d, me));
        }, "app/community/hotcomdynamic");
        s.on(r -> o("dynamicNum", db.where("dynamics", d -> n(d, "likeNum") >= 10).size(), "communityNum", db.where("communities", c -> n(c, "is_hot") == 1).size(),
                "topicNum", db.all("topics").size(), "num", db.all("dynamics").size()), "app/community/hotnum");
        s.on(r -> {
            int me = r.uid();
            return wrap(feed(db, me, d -> db.has("follow", me, USER, n(d, "userId"))), r.pg(), r.ps(), d -> v.dyn(d, me));
        }, "app/community/myfocusdynamic");

        // ---- comments ----
        s.on(r -> {
            int me = r.me();
            if (r.method.equals("DELETE")) return delComment(db, r, r.need("id", "评论id"));
            if (r.method.equals("POST")) return comment(db, v, r, r.i("type", ART), r.s("relation_id"), r.s("content"), "").get("id").getAsString();
            String id = r.need("relation_id", "内容id");
            List<JsonObject> l = db.where("comments", c -> s(c, "infoId").equals(id) && n(c, "kind") == r.i("type", ART) && n(c, "byCommentId") == 0);
            if (r.s("sort").equals("1")) l.sort(Comparator.comparingInt(c -> -n(c, "likeNum")));
            return wrap(l, r.pg(), r.ps(), c -> v.cmt(c, me));
        }, "app/comment/index");
        s.on(r -> {
            int me = r.uid();
            return wrap(db.where("comments", c -> n(c, "userId") == me), r.pg(), r.ps(), c -> v.cmt(c, me));
        }, "app/comment/mycomment");
        s.on(r -> toggle(db, r, "like", CMT, r.need("id", "评论id"), "likeNum") ? "1" : "0", "app/comment/thumb");
        // Comments of one item, page by page (id = page, location = a comment to show first).
        s.on(r -> {
            int me = r.me(), kind = r.i("type", 0), loc = r.i("location", 0);
            String info = r.need("infoId", "内容id");
            List<JsonObject> l = db.where("comments", c -> s(c, "infoId").equals(info) && n(c, "kind") == kind && !db.hidden(me, CMT, c));
            l.sort(Comparator.comparingInt(c -> id(c) == loc ? 0 : 1));
            return arr(page(l, Math.max(1, r.i("id", 1)), 10), c -> v.cmt(c, me));
        }, "common/comment/page");
        s.on(r -> v.cmt(comment(db, v, r, r.i("commentType", 0), r.s("infoId"), r.s("content"), r.s("byCommentId")), r.uid()), "common/comment/add");
        s.on(r -> delComment(db, r, r.need("id", "评论id")), "common/comment/delete");

        // ---- likes, collects, shares, plays ----
        s.on(r -> {
            int kind = r.i("likeType", DYN);
            String act = r.need("action", "操作");
            if (!act.matches("like|cancel|1|0")) throw new Fail(400, "未知操作: " + act);
            boolean on = act.matches("like|1");
            String id = r.need("infoId", "内容id");
            JsonObject t = target(db, kind, id);
            if (db.set("like", r.uid(), kind, Integer.parseInt(id), on)) {
                inc(t, "likeNum", on ? 1 : -1);
                if (on) Routes.notify(db, n(t, "userId"), r.uid(), 2, "点赞", "赞了你的内容", Integer.parseInt(id), kind);
            }
            r.msg = on ? "点赞成功" : "已取消点赞";
            return s(t, "likeNum");
        }, "common/like/operate");
        s.on(r -> {
            int kind = r.i("collectionType", DYN);
            String id = r.need("infoId", "内容id");
            boolean on = !r.s("type").equals("2");
            JsonObject t = target(db, kind, id);
            if (db.set("collect", r.uid(), kind, Integer.parseInt(id), on)) inc(t, "collectionNum", on ? 1 : -1);
            r.msg = on ? "收藏成功" : "已取消收藏";
            return s(t, "collectionNum");
        }, "common/collect/operate");
        s.on(r -> share(db, r.i("type", DYN), r.need("infoId", "内容id")), "common/share/add_share_num");
        s.on(r -> play(db, r, DYN, r.need("dynamicId", "动态id"), "watchNum"), "home/dynamic/add_watch_num");
        s.on(r -> play(db, r, DYN, r.need("id", "视频id"), "playNum"), "home/video/add_record");
        s.on(r -> play(db, r, r.i("type", QUES), r.need("infoId", "内容id"), "playNum"), "circle/question/addplayNum");

        // ---- home feed, posts, videos ----
        s.on(r -> {
            int me = r.me();
            JsonObject tab = db.opt("tabs", r.s("tabId"));
            String q = r.s("searchText");
            if (!q.isEmpty()) Routes.search(db, r, q);
            return cursor(feed(db, me, d -> (tab == null || n(tab, "all") == 1 || s(d, "tabId").equals(s(tab, "id"))) && (s(d, "title") + s(d, "content")).contains(q)), r.i("pageId", 0), 10, d -> v.dyn(d, me));
        }, "home/dynamic/home_page");
        // Search by text, page by cursor: posts, videos, information or questions.
        s.on(r -> {
            int me = r.me();
            String q = r.s("text"), kind = r.route.endsWith("information") ? "articles" : r.route.endsWith("faq") ? "questions" : "dynamics";
            Routes.search(db, r, q);
            List<JsonObject> l = db.where(kind, x -> (s(x, "title") + s(x, "content")).contains(q) && (!r.route.endsWith("video") || n(x, "type") == 2) && !db.hidden(me, DYN, x));
            return cursor(l, r.i("pageId", 0), 10, x -> kind.equals("articles") ? v.art(x, me) : kind.equals("questions") ? v.ques(x, me) : v.dyn(x, me));
        }, "search/global/dynamic", "search/global/video", "search/global/information", "search/global/faq");
        s.on(r -> read(db, v, r.me(), DYN, r.any("dynamicId", "essenceId")), "home/dynamic/dynamic_info", "circle/dynamic/info");
        s.on(r -> {
            JsonObject d = read(db, v, r.me(), DYN, r.need("essenceId", "精华id"));
            d.add("comments", arr(db.where("comments", c -> n(c, "kind") == DYN && n(c, "infoId") == id(d)), c -> v.cmt(c, r.me())));
            return d;
        }, "home/essence/info");
        s.on(r -> {
            int me = r.me();
            return cursor(feed(db, me, d -> n(d, "essence") == 1), r.i("essenceId", 0), 10, d -> v.dyn(d, me));
        }, "home/essence/page");
        s.on(r -> {
            publish(db, r, r.s("communityId"));
            r.msg = "发布成功";
            return null;
        }, "home/dynamic/publish");
        // A user's posts by cursor (userId, pageId), or my own videos page by page (pageNo).
        s.on(r -> {
            int me = r.me();
            if (r.s("userId").isEmpty() || r.s("userId").equals("0")) {
                int uid = r.uid();
                List<JsonObject> l = db.where("dynamics", d -> n(d, "userId") == uid && (r.s("pageNo").isEmpty() || n(d, "type") == 2));
                int p = r.i("pageNo", 0);
                if (p > 0) return pn(l, p, 10, d -> v.dyn(d, me));
                return cursor(l, r.i("pageId", 0), 10, d -> v.dyn(d, me));
            }
            int uid = id(db.find("users", r.s("userId")));
            return cursor(feed(db, me, d -> n(d, "userId") == uid && (r.i("type", 0) == 0 || n(d, "type") == r.i("type", 0))), r.i("pageId", 0), 10, d -> v.dyn(d, me));
        }, "home/dynamic/user_page");
        s.on(r -> {
            int me = r.me();
            List<JsonObject> l = feed(db, me, d -> n(d, "type") == 2);
            int after = 0, vid = r.i("videoId", 0);
            for (int i = 0; i < l.size(); i++) if (id(l.get(i)) == vid) after = i + 1;
            JsonObject page = cursor(l, vid, 10, d -> v.dyn(d, me));
            JsonArray rows = page.getAsJsonArray("list"), out = new JsonArray();
            // Between the videos: a row of people to follow (advType 2) and an advert (advType 1), as JSON text.
            List<JsonObject> ads = db.where("adverts", a -> !db.has("shield", me, 10, n(a, "advertisinSourceId")));
            List<JsonObject> people = db.where("users", u -> id(u) != me && !db.has("follow", me, USER, id(u)));
            for (int i = 0; i < rows.size(); i++) {
                out.add(rows.get(i));
                int pid = n(rows.get(i).getAsJsonObject(), "pageId");
                if (i == 0 && rows.size() > 1 && !people.isEmpty() && !db.has("shield", me, 13, 0))
                    out.add(o("advType", 2, "advTypeData", arr(page(people, 1, 5), u -> v.user(u, me)).toString(), "pageId", pid));
                if (i == 1 && rows.size() > 2 && !ads.isEmpty()) out.add(o("advType", 1, "advTypeData", adv(db, ads.get(after % ads.size()), pid).toString(), "pageId", pid));
            }
            page.add("list", out);
            return page;
        }, "home/video/v2/page");
        s.on(r -> read(db, v, r.me(), DYN, r.need("id", "视频id")), "home/video/info");
        s.on(r -> arr(page(feed(db, r.me(), d -> n(d, "type") == 2), r.i("page", 1), 10), d -> v.dyn(d, r.me())), "home/video/info_recommend");
        s.on(r -> texts(db, "dynamics", r.need("id", "id")), "home/video/info_texts");
        s.on(r -> texts(db, "articles", r.need("id", "id")), "home/information/info_texts");

        // ---- information (articles, new API) ----
        s.on(r -> {
            int me = r.me();
            String cls = r.any("classificationId", "class_id", "classId");
            return cursor(db.where("articles", a -> s(a, "com_id").isEmpty() && (cls.isEmpty() || cls.equals("0") || s(a, "class_id").equals(cls))), r.i("pageId", 0), 10, a -> v.art(a, me));
        }, "home/information/v2/page");
        s.on(r -> read(db, v, r.me(), ART, r.need("id", "资讯id")), "home/information/v2/info");
        s.on(r -> {
            List<JsonObject> l = db.where("articles", a -> n(a, "recommend") == 1);
            return arr(page(l, r.i("page", 1), r.s("type").equals("1") ? 3 : 10), a -> v.art(a, r.me()));
        }, "home/information/v2/info_recommend", "home/information/v2/recommend_list");

        // ---- circle: communities, posts by community and topic, questions ----
        s.on(r -> v.com(db.find("communities", r.need("communityId", "社区id")), r.me()), "circle/community/info");
        s.on(r -> {
            int me = r.uid();
            return cursor(byRel(db, me, "join", COM, c -> true), r.i("communityId", 0), 10, c -> v.com(c, me));
        }, "circle/community/my_page");
        s.on(r -> {
            int me = r.me();
            String com = r.s("communityId"), topic = r.s("topicId");
            if (!com.isEmpty()) db.find("communities", com);
            if (!topic.isEmpty()) db.find("topics", topic);
            List<JsonObject> l = feed(db, me, d -> (com.isEmpty() || s(d, "communityId").equals(com)) && (topic.isEmpty() || s(d, "topicId").equals(topic)));
            if (r.route.contains("hot") || !r.s("pageNo").isEmpty()) {
                l.sort(Comparator.comparingInt(d -> -n(d, "likeNum")));
                int p = Math.max(1, r.i("pageNo", 1));
                return pn(l, p, 10, d -> v.dyn(d, me));
            }
            return cursor(l, r.i("dynamicId", 0), 10, d -> v.dyn(d, me));
        }, "circle/dynamic/community_all_page", "circle/dynamic/community_hot_page", "circle/dynamic/topic_all_page");
        s.on(r -> {
            int me = r.uid();
            return cursor(feed(db, me, d -> db.has("follow", me, USER, n(d, "userId"))), r.i("dynamicId", 0), 10, d -> v.dyn(d, me));
        }, "circle/dynamic/follow_page");
        s.on(r -> {
            int me = r.me(), p = Math.max(1, r.i("pageNo", 1));
            String cat = r.s("catId");
            List<JsonObject> l = db.where("questions", q -> (cat.isEmpty() || cat.equals("0") || s(q, "communityId").equals(cat)) && !db.hidden(me, QUES, q));
            return pn(l, p, 10, q -> v.ques(q, me));
        }, "circle/question/page");
        s.on(r -> {
            JsonObject q = read(db, v, r.me(), QUES, r.need("questionId", "问题id"));
            q.add("answers", arr(page(db.where("answers", a -> n(a, "questionId") == id(q)), 1, 3), a -> v.ans(a, r.me())));
            return q;
        }, "circle/question/info");
        // Ask a question, or answer one when questionId is sent.
        s.on(r -> {
            JsonObject u = r.user();
            String content = r.s("content");
            if (!r.s("questionId").isEmpty()) {
                JsonObject q = db.find("questions", r.s("questionId"));
                if (content.isEmpty()) throw new Fail(400, "回答内容不能为空");
                JsonObject a = db.add("answers", o("questionId", id(q), "userId", id(u), "content", content, "imgs", list(r, "imgs"), "likeNum", 0));
                db.set("invite", id(u), QUES, id(q), false);
                Routes.notify(db, n(q, "userId"), id(u), 6, "回答", "回答了你的问题", id(q), id(a));
                r.msg = "回答成功";
                return s(a, "id");
            }
            String title = r.need("title", "问题标题");
            if (!r.s("communityId").isEmpty()) db.find("communities", r.s("communityId"));
            JsonObject q = db.add("questions", o("userId", id(u), "title", title, "content", content, "communityId", r.i("communityId", 0), "topicId", r.i("topicId", 0), "imgs", list(r, "imgs"), "playNum", 0));
            r.msg = "提问成功";
            return s(q, "id");
        }, "circle/question/ask");
        s.on(r -> {
            int me = r.me();
            JsonObject q = db.find("questions", r.need("questionId", "问题id"));
            return arr(db.where("users", u -> id(u) != n(q, "userId") && id(u) != me), u -> {
                JsonObject x = v.user(u, me);
                x.addProperty("isInvite", db.has("invite", id(u), QUES, id(q)) ? 1 : 0);
                x.addProperty("answered", db.where("answers", a -> n(a, "questionId") == id(q) && n(a, "userId") == id(u)).size() > 0);
                return x;
            });
        }, "circle/question/recommend_user");
        s.on(r -> {
            int me = r.uid();
            JsonObject q = db.find("questions", r.need("questionId", "问题id")), u = db.find("users", r.need("byUserId", "被邀请用户id"));
            if (!db.set("invite", id(u), QUES, id(q), true)) throw new Fail(400, "已经邀请过该用户");
            Routes.notify(db, id(u), me, 5, "邀请回答", "邀请你回答：" + s(q, "title"), id(q), 0);
            r.msg = "邀请成功";
            return null;
        }, "circle/question/invite_answer");
        s.on(r -> {
            int me = r.me(), p = Math.max(1, r.i("pageNo", 1));
            JsonObject q = db.find("questions", r.need("questionId", "问题id"));
            int first = r.i("answerRecordId", 0);
            List<JsonObject> l = db.where("answers", a -> n(a, "questionId") == id(q) && !db.hidden(me, ANS, a));
            if (r.s("sortType").equals("1")) l.sort(Comparator.comparingInt(a -> -n(a, "likeNum")));
            l.sort(Comparator.comparingInt(a -> id(a) == first ? 0 : 1));
            JsonObject out = pn(l, p, 10, a -> v.ans(a, me));
            out.add("question", v.ques(q, me));
            return out;
        }, "circle/answer/page");
        s.on(r -> v.topic(db.find("topics", r.need("topicId", "话题id")), r.me()), "circle/topic/info");

        // ---- topics (old app/*) ----
        s.on(r -> {
            int me = r.me();
            if (!r.s("id").isEmpty()) return v.topic(db.find("topics", r.s("id")), me);
            List<JsonObject> l = db.where("topics", t -> !r.s("type").equals("1") || db.has("focus", me, TOPIC, id(t)));
            if (r.route.equals("app/topics")) l.sort(Comparator.comparingInt(t -> -n(t, "focusNum")));
            return wrap(l, r.pg(), r.ps(), t -> v.topic(t, me));
        }, "app/topics/index", "app/topics");
        s.on(r -> {
            toggle(db, r, r.route.endsWith("focus") ? "focus" : "collect", TOPIC, r.need("id", "话题id"), r.route.endsWith("focus") ? "focusNum" : "collectionNum");
            return v.topic(db.find("topics", r.s("id")), r.me());
        }, "app/topics/focus", "app/topics/collect");
        s.on(r -> share(db, TOPIC, r.need("id", "话题id")), "app/topics/transpond");

        // ---- my collections, likes, history and publications ----
        s.on(r -> mineDyn(db, v, r, "collect"), "my/like_dynamic_page", "my/setting/collect_dynamic_page");
        s.on(r -> mineDyn(db, v, r, "like"), "my/setting/praise_video_page");
        s.on(r -> mineDyn(db, v, r, "history"), "my/history_dynamic_page");
        s.on(r -> unrel(db, r, "collect", DYN, r.need("infoId", "内容id"), "collectionNum"), "my/delete_like");
        s.on(r -> {
            int me = r.uid(), kind = r.i("type", DYN), n = 0;
            for (String id : r.need("infoId", "内容id").split(",")) if (db.set("history", me, kind, Integer.parseInt(id.trim()), false)) n++;
            if (n == 0) throw new Fail(404, "浏览记录不存在: " + r.s("infoId"));
            r.msg = "已删除" + n + "条浏览记录";
            return String.valueOf(n);
        }, "my/delete_history");
        s.on(r -> delDyn(db, r, r.need("dynamicId", "动态id")), "my/delete_dynamic");
        s.on(r -> {
            int src = r.i("videoSource", 3);
            String id = r.need("infoId", "视频id");
            if (src == 3) return delDyn(db, r, id);
            return unrel(db, r, src == 1 ? "collect" : src == 2 ? "like" : "history", DYN, id, src == 1 ? "collectionNum" : src == 2 ? "likeNum" : null);
        }, "my/setting/delete_video");
        s.on(r -> {
            int me = r.uid();
            String aid = r.s("answerId");
            if (!aid.isEmpty() && !aid.equals("0")) {
                JsonObject a = db.find("answers", aid);
                if (n(a, "userId") != me) throw new Fail(400, "只能删除自己的回答");
                db.all("answers").remove(a);
            } else {
                JsonObject q = db.find("questions", r.need("questionId", "问题id"));
                if (n(q, "userId") != me) throw new Fail(400, "只能删除自己的问题");
                db.all("questions").remove(q);
                db.all("answers").removeIf(a -> n(a, "questionId") == id(q));
            }
            r.msg = "删除成功";
            return null;
        }, "my/setting/delete_question_answer");
        s.on(r -> {
            int me = r.uid();
            return cursor(byRel(db, me, "collect", ART, a -> true), r.i("recordId", 0), 10, a -> v.art(a, me));
        }, "my/setting/collect_information_page");
        s.on(r -> {
            int me = r.uid();
            // type 1 text, 2 video (mineHis's tabs), other all.
            String type = r.s("type").equals("1") ? "0" : r.s("type").equals("2") ? "1" : "";
            List<JsonObject> l = byRel(db, me, "history", ART, a -> media(a, type) && (r.s("informationId").isEmpty() || s(a, "id").equals(r.s("informationId"))));
            int size = r.i("pageSize", 10);
            return pn(l, r.i("page", 1), size, a -> v.art(a, me));
        }, "my/setting/history_information_page");
        s.on(r -> {
            int me = r.uid();
            return cursor(db.where("dynamics", d -> n(d, "userId") == me && n(d, "type") == 1), r.i("dynamicId", 0), 10, d -> v.dyn(d, me));
        }, "my/setting/publish_article_page");
        s.on(r -> {
            int me = r.uid();
            return cursor(byRel(db, me, "collect", QUES, q -> true), r.i("recordId", 0), 10, q -> v.ques(q, me));
        }, "my/setting/collect_faq_page");
        s.on(r -> {
            int me = r.uid(), p = Math.max(1, r.i("page", 1));
            List<JsonObject> l = r.route.contains("history") ? byRel(db, me, "history", QUES, q -> true) : r.route.contains("praise") ? byRel(db, me, "like", QUES, q -> true)
                    : db.where("questions", q -> n(q, "userId") == me);
            return pn(l, p, 10, q -> v.ques(q, me));
        }, "my/setting/history_question_page", "my/setting/praise_faq_page", "my/setting/publish_question_page");

        // ---- adverts ----
        s.on(r -> {
            int me = r.me();
            // Without a place in a feed (pageId, tabId): all adverts of the advertType.
            if (!r.p.containsKey("pageId") && !r.p.containsKey("tabId")) return arr(db.where("adverts", a -> s(a, "advertType").equals(r.s("advertType")) && !db.has("shield", me, 10, n(a, "advertisinSourceId"))), a -> adv(db, a, 0));
            List<JsonObject> l = db.where("adverts", a -> (s(a, "tabId").equals("0") || s(a, "tabId").equals(r.s("tabId"))) && (r.s("advertType").isEmpty() || r.s("advertType").equals("0") || s(a, "advertType").equals(r.s("advertType")))
                    && !db.has("shield", me, 10, n(a, "advertisinSourceId")));
            if (l.isEmpty()) { r.msg = "暂无广告"; return null; }
            JsonObject a = l.get(Math.abs(r.i("pageId", 0) / 10) % l.size());
            inc(a, "exposures", 1);
            return adv(db, a, r.i("pageId", 0));
        }, "common/advert/get_advert");
        s.on(r -> adv(db, db.find("adverts", r.need("advertId", "广告id")), 0), "common/advert/get_advert_info");
        s.on(r -> {
            JsonObject a = db.find("adverts", r.need("advertId", "广告id"));
            inc(a, r.s("act").equals("click") ? "clicks" : "exposures", 1);
            return s(a, "clicks");
        }, "common/advert/action");

        // ---- hospitals ----
        Function<Req, List<JsonObject>> near = r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : db.all("hospitals")) l.add(v.hos(h, r));
            l.sort(Comparator.comparingDouble(h -> h.get("distance").getAsDouble()));
            return l;
        };
        s.on(r -> {
            double scope = r.s("scope").isEmpty() ? 1e9 : Double.parseDouble(r.s("scope"));
            List<JsonObject> l = near.apply(r);
            l.removeIf(h -> h.get("distance").getAsDouble() > scope);
            return l;
        }, "find/hospital/hospital_list", "hospitals/nearby");
        s.on(r -> {
            if (!r.s("id").isEmpty()) return v.hos(db.find("hospitals", r.s("id")), r);
            return wrap(near.apply(r), r.pg(), r.ps(), h -> h);
        }, "hospitals");
        s.on(r -> v.hos(db.find("hospitals", r.need("id", "医院id")), r), "find/hospital/hospital_info");
        s.on(r -> {
            String q = r.any("content", "text", "name", "keyword");
            List<JsonObject> l = near.apply(r);
            l.removeIf(h -> !(s(h, "name") + s(h, "address")).contains(q));
            return l;
        }, "find/hospital/content_query");
        s.on(r -> {
            JsonElement loc = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("loc") : null;
            if (loc != null && loc.isJsonArray() && loc.getAsJsonArray().size() == 2) {
                r.p.put("longitude", loc.getAsJsonArray().get(0).getAsString());
                r.p.put("latitude", loc.getAsJsonArray().get(1).getAsString());
            }
            double min = r.s("minDistance").isEmpty() ? 0 : Double.parseDouble(r.s("minDistance")), max = r.s("maxDistance").isEmpty() || r.s("maxDistance").equals("0") ? 1e9 : Double.parseDouble(r.s("maxDistance"));
            List<JsonObject> l = near.apply(r);
            l.removeIf(h -> !eq(r, "provinceId", h) || !eq(r, "cityId", h) || !eq(r, "countyId", h) || !eq(r, "hospitalLevelId", h) || !eq(r, "hospitalTypeId", h)
                    || h.get("distance").getAsDouble() < min || h.get("distance").getAsDouble() > max);
            return l;
        }, "find/hospital/query_hospital");
        s.on(r -> db.where("areas", a -> n(a, "parentId") == 0), "find/hospital/province_list");
        s.on(r -> db.where("areas", a -> s(a, "parentId").equals(db.find("areas", r.need(r.route.contains("city") ? "provinceId" : "cityId", "上级地区")).get("id").getAsString())), "find/hospital/city_list", "find/hospital/county_list");
        // Hospital types; type=level gives the levels, type=distance the distance ranges.
        s.on(r -> db.where("hosTypes", t -> s(t, "kind").equals(r.s("type").isEmpty() ? "type" : r.s("type"))), "find/hospital/type_list");
        s.on(r -> db.all("modules"), "find/module/v2/module_list");

        // ---- recipes and foods ----
        s.on(r -> o("time", LocalDate.now().getMonthValue() + "月" + LocalDate.now().getDayOfMonth() + "日", "year", String.valueOf(LocalDate.now().getYear()), "effectListVo", db.all("recipeClasses")), "find/recipes/class_list");
        s.on(r -> {
            String eff = s(db.find("recipeClasses", r.need("effectId", "功效id")), "id");
            int p = Math.max(1, r.i("page", 1));
            List<JsonObject> l = db.where("recipes", x -> s(x, "effectId").equals(eff));
            return pn(l, p, 10, x -> x);
        }, "find/recipes/recipes_page");
        s.on(r -> {
            String ing = r.need("ingredientsId", "食材id");
            if (!ing.equals("0")) db.find("foods", ing);
            int p = Math.max(1, r.i("page", 1));
            List<JsonObject> l = db.where("recipes", x -> ing.equals("0") || s(x, "ingredientsId").equals(ing));
            JsonObject out = pn(l, p, 10, x -> x);
            JsonObject food = copy(ing.equals("0") ? db.all("foods").get(0) : db.find("foods", ing));
            food.addProperty("h5Url", db.base + "/app/page/foods-" + id(food));
            out.add("food", food);
            return out;
        }, "home/recipes/cooking_page");
        s.on(r -> {
            JsonObject x = copy(db.find("recipes", r.need("cookingId", "菜谱id")));
            x.addProperty("h5Url", db.base + "/app/page/recipes-" + id(x));
            return x;
        }, "home/recipes/cooking_info");

        // ---- health assessments ----
        s.on(r -> {
            JsonObject a = copy(db.all("assessments").get(0));
            a.remove("questions");
            return a;
        }, "home/assessment/recommend");
        s.on(r -> {
            JsonObject a = copy(db.find("assessments", r.need(r.route.endsWith("page") ? "healthAssessmentId" : "id", "测评id")));
            if (r.route.endsWith("page")) return o("id", id(a), "title", s(a, "title"), "list", a.get("questions"), "total", a.getAsJsonArray("questions").size());
            return a;
        }, "home/assessment/page", "home/assessment/info");
        s.on(r -> {
            JsonObject u = r.user(), a = db.find("assessments", r.need("healthAssessmentId", "测评id"));
            String[] picks = r.need("chooseRecord", "答题记录").split(",");
            JsonArray qs = a.getAsJsonArray("questions");
            if (picks.length != qs.size()) throw new Fail(400, "请回答全部" + qs.size() + "道题，已答" + picks.length + "道");
            int score = 0;
            for (int i = 0; i < picks.length; i++) {
                JsonObject hit = null;
                for (JsonElement op : qs.get(i).getAsJsonObject().getAsJsonArray("options")) if (s(op.getAsJsonObject(), "id").equals(picks[i].trim())) hit = op.getAsJsonObject();
                if (hit == null) throw new Fail(400, "第" + (i + 1) + "题的选项不存在: " + picks[i]);
                score += n(hit, "score");
            }
            JsonObject res = null;
            for (JsonElement x : a.getAsJsonArray("results")) if (score >= n(x.getAsJsonObject(), "min")) res = x.getAsJsonObject();
            inc(a, "joinNum", 1);
            return db.add("assessRecords", o("userId", id(u), "healthAssessmentId", id(a), "title", s(a, "title"), "img", s(a, "img"), "score", score,
                    "result", res == null ? "" : s(res, "title"), "content", res == null ? "" : s(res, "content"), "chooseRecord", r.s("chooseRecord"), "joinNum", n(a, "joinNum")));
        }, "home/assessment/add");
        s.on(r -> {
            int me = r.uid(), p = Math.max(1, r.i("page", 1));
            List<JsonObject> l = db.where("assessRecords", x -> n(x, "userId") == me);
            return pn(l, p, 10, x -> x);
        }, "home/assessment/history_page");
        s.on(r -> {
            JsonObject x = db.find("assessRecords", r.need("recordId", "测评记录id"));
            if (n(x, "userId") != r.uid()) throw new Fail(400, "只能查看自己的测评记录");
            return x;
        }, "home/assessment/history_info");
    }

    // ---- helpers ----
    static JsonObject target(Store db, int kind, String id) {
        if (kind < 1 || kind >= KINDS.length) throw new Fail(400, "未知的内容类型: " + kind);
        return db.find(KINDS[kind], id);
    }

    /** Posts the caller may see, newest first, without blocked ones. */
    static List<JsonObject> feed(Store db, int me, Predicate<JsonObject> p) {
        return db.where("dynamics", d -> p.test(d) && !db.hidden(me, DYN, d));
    }

    /** Items of the kind the user has the relation to, most recent first. */
    static List<JsonObject> byRel(Store db, int me, String rel, int kind, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (Integer i : db.ids(rel, me, kind)) {
            JsonObject x = db.opt(KINDS[kind], String.valueOf(i));
            if (x != null && p.test(x)) l.add(x);
        }
        return l;
    }

    static JsonObject mineDyn(Store db, Views v, Req r, String rel) {
        int me = r.uid(), type = r.i("type", 0);
        return cursor(byRel(db, me, rel, DYN, d -> type == 0 || n(d, "type") == type), r.i(r.p.containsKey("recordId") ? "recordId" : "pageId", 0), 10, d -> v.dyn(d, me));
    }

    static boolean media(JsonObject a, String type) {
        return !type.matches("0|1") || s(a, "video").isEmpty() == type.equals("0");
    }

    /** A detail read: counts the view and records it in the caller's history. */
    static JsonObject read(Store db, Views v, int me, int kind, String id) {
        JsonObject x = target(db, kind, id);
        inc(x, "readNum", 1);
        if (me > 0) { db.set("history", me, kind, id(x), false); db.set("history", me, kind, id(x), true); }
        return kind == ART ? v.art(x, me) : kind == QUES ? v.ques(x, me) : v.dyn(x, me);
    }

    static Object play(Store db, Req r, int kind, String id, String counter) {
        JsonObject x = target(db, kind, id);
        inc(x, counter, 1);
        int me = r.me();
        if (me > 0) { db.set("history", me, kind, id(x), false); db.set("history", me, kind, id(x), true); }
        return s(x, counter);
    }

    static boolean toggle(Store db, Req r, String rel, int kind, String id, String counter) {
        JsonObject x = target(db, kind, id);
        int me = r.uid();
        boolean on = !db.has(rel, me, kind, id(x));
        db.set(rel, me, kind, id(x), on);
        inc(x, counter, on ? 1 : -1);
        if (on && rel.equals("like")) Routes.notify(db, n(x, "userId"), me, 2, "点赞", "赞了你的内容", id(x), kind);
        r.msg = on ? (rel.equals("like") ? "点赞成功" : rel.equals("focus") ? "关注成功" : "收藏成功") : "已取消";
        return on;
    }

    static Object unrel(Store db, Req r, String rel, int kind, String id, String counter) {
        JsonObject x = target(db, kind, id);
        if (!db.set(rel, r.uid(), kind, id(x), false)) throw new Fail(404, "没有这条记录: " + rel + " id=" + id);
        if (counter != null) inc(x, counter, -1);
        r.msg = "已删除";
        return null;
    }

    static Object share(Store db, int kind, String id) {
        JsonObject x = target(db, kind, id);
        inc(x, "forwardNum", 1);
        return s(x, "forwardNum");
    }

    static Object join(Store db, Req r, String id, boolean in) {
        if (id.isEmpty()) throw new Fail(400, "社区id不能为空");
        JsonObject c = db.find("communities", id);
        if (db.set("join", r.uid(), COM, id(c), in)) inc(c, "joinNum", in ? 1 : -1);
        else throw new Fail(400, in ? "已经加入该社区" : "尚未加入该社区");
        r.msg = in ? "加入成功" : "已退出社区";
        return s(c, "joinNum");
    }

    static JsonArray list(Req r, String k) {
        JsonArray a = new JsonArray();
        JsonElement e = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get(k) : null;
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        for (String x : r.s(k).replaceAll("[\\[\\]\"]", "").split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
        return a;
    }

    /** Publishes a post: text and pictures (type 1) or a video (type 2). */
    static JsonObject publish(Store db, Req r, String com) {
        JsonObject u = r.user();
        String content = r.s("content");
        JsonArray imgs = list(r, "imgs");
        String video = r.any("video", "url", "videoUrl");
        if (content.isEmpty() && imgs.size() == 0 && video.isEmpty()) throw new Fail(400, "发布内容不能为空");
        if (!com.isEmpty()) db.find("communities", com);
        if (!r.s("topicId").isEmpty()) db.find("topics", r.s("topicId"));
        String cover = r.any("cover", "videoCover");
        if (cover.isEmpty() && imgs.size() > 0) cover = imgs.get(0).getAsString();
        return db.add("dynamics", o("type", video.isEmpty() ? 1 : 2, "userId", id(u), "title", r.any("title").isEmpty() ? (content.length() > 20 ? content.substring(0, 20) : content) : r.s("title"),
                "content", content, "imgs", imgs, "url", video, "cover", cover, "width", 720, "height", video.isEmpty() ? 960 : 1280, "communityId", r.i("com_id", r.i("communityId", 0)),
                "topicId", r.i("topicId", 0), "tabId", 2, "likeNum", 0, "collectionNum", 0, "commentsNum", 0, "forwardNum", 0, "watchNum", 0));
    }

    static Object delDyn(Store db, Req r, String id) {
        JsonObject d = db.find("dynamics", id);
        if (n(d, "userId") != r.uid()) throw new Fail(400, "只能删除自己发布的动态");
        db.all("dynamics").remove(d);
        db.all("rel").removeIf(x -> n(x, "k") == DYN && n(x, "i") == id(d));
        r.msg = "删除成功";
        return null;
    }

    /** Adds a comment (or a reply when byCommentId names one) to the item of the kind. */
    static JsonObject comment(Store db, Views v, Req r, int kind, String infoId, String content, String byCommentId) {
        JsonObject u = r.user();
        if (infoId.isEmpty() || infoId.equals("0")) throw new Fail(400, "评论对象不能为空 (infoId)");
        if (content.trim().isEmpty()) throw new Fail(400, "评论内容不能为空");
        JsonObject t = kind >= 1 && kind < KINDS.length ? target(db, kind, infoId) : null;
        JsonObject p = byCommentId.isEmpty() || byCommentId.equals("0") ? null : db.find("comments", byCommentId);
        JsonObject c = db.add("comments", o("kind", kind, "infoId", Integer.parseInt(infoId), "userId", id(u), "content", content.trim(), "byCommentId", p == null ? 0 : id(p), "likeNum", 0));
        if (t != null) {
            inc(t, "commentsNum", 1);
            Routes.notify(db, n(t, "userId"), id(u), 3, "评论", "评论了你：" + content.trim(), Integer.parseInt(infoId), id(c));
        }
        if (p != null) Routes.notify(db, n(p, "userId"), id(u), 3, "回复", "回复了你：" + content.trim(), Integer.parseInt(infoId), id(c));
        r.msg = "评论成功";
        return c;
    }

    static Object delComment(Store db, Req r, String id) {
        JsonObject c = db.find("comments", id);
        if (n(c, "userId") != r.uid()) throw new Fail(400, "只能删除自己的评论");
        db.all("comments").removeIf(x -> x == c || n(x, "byCommentId") == id(c));
        int k = n(c, "kind");
        JsonObject t = k >= 1 && k < KINDS.length ? db.opt(KINDS[k], s(c, "infoId")) : null;
        if (t != null) inc(t, "commentsNum", -1);
        r.msg = "删除成功";
        return null;
    }

    static JsonObject adv(Store db, JsonObject a, int pageId) {
        JsonObject x = copy(a);
        String act = db.base + "/app/common/advert/action?advertId=" + id(a) + "&act=";
        x.addProperty("clickCallbackUrl", act + "click");
        x.addProperty("exposureCallbackUrl", act + "show");
        x.addProperty("advert", true);
        x.addProperty("pageId", pageId);
        x.addProperty("cover", s(a, "coverPicture"));
        x.addProperty("dynamicShieldingSource", 10);
        x.addProperty("source", 10);
        return x;
    }

    /** Short texts related to an item: the titles of others in its class or tab. */
    static JsonArray texts(Store db, String kind, String id) {
        JsonObject x = db.find(kind, id);
        String group = kind.equals("articles") ? "class_id" : "tabId";
        return arr(db.where(kind, y -> y != x && s(y, group).equals(s(x, group))), y -> o("id", id(y), "title", s(y, "title"), "text", s(y, "title")));
    }

    static boolean eq(Req r, String k, JsonObject h) {
        String want = r.s(k);
        return want.isEmpty() || want.equals("0") || s(h, k).equals(want);
    }
}
