/* Server replacement (see NovelServer): short videos, video search, articles and the comments on articles and videos. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.NovelServer.Json.list;
import static stubserver.NovelServer.Json.map;
import static stubserver.NovelServer.Json.obj;
import static stubserver.NovelServer.fail;
import static stubserver.NovelServer.ok;
import static stubserver.NovelServer.withBase;

final class VideoRoutes {
    private static final int PAGE = 10;
    /** The signed-in user of the sample data: comments posted here are theirs, and they may delete them. */
    private static final Map<String, Object> ME = obj("id", "u1", "nickname", "我", "avatar", "");

    private VideoRoutes() {
    }

    static void register(NovelServer s) {
        // Articles: a page-numbered list (bare, as the CDN files are), and each article's detail.
        List<Object> articles = list(s.data.get("articles"));
        for (int p = 1; p <= articles.size() / PAGE + 1; p++) {
            final int page = p;
            s.route("GET", "article/home/" + p + ".html", request -> {
                int from = (page - 1) * PAGE;
                int to = Math.min(articles.size(), from + PAGE);
                List<Object> items = new ArrayList<>();
                for (Object a : articles.subList(Math.min(from, to), to)) items.add(article(s, a));
                return withBase(obj("list", items, "next", to < articles.size() ? String.valueOf(page + 1) : ""), request);
            });
        }
        for (Object a : articles) {
            String id = (String) map(a).get("id");
            s.route("GET", "article/detail/" + Integer.parseInt(id) / 1000 + "/" + id + "/detail.html",
                    request -> withBase(article(s, a), request));
        }
        comments(s, "article", "articleId", "articleComments");
        comments(s, "video", "videoId", "videoComments");

        // Video lists: by block (with its category tabs), category and tag; cursor = index of the first item.
        s.route("GET", "video/block/list", request -> {
            String category = request.param("categoryId", "0");
            List<Object> items = filter(s, "categoryId", category);
            Map<String, Object> page = videoPage(items, request);
            page.put("category", category);
            page.put("categories", withAll(s));
            return ok(withBase(page, request));
        });
        s.route("GET", "video/category/list", request -> ok(withBase(videoPage(filter(s, "categoryId", request.param("categoryId", "0")), request), request)));
        s.route("GET", "video/tag/list", request -> ok(withBase(videoPage(filter(s, "tagId", request.param("tagId", "0")), request), request)));

        // Search.
        s.route("GET", "video/search/hot", request -> ok(s.data.get("videoHotKeys")));
        s.route("GET", "video/search/recommend", request -> {
            List<Object> videos = list(s.data.get("videos"));
            return ok(withBase(obj("id", "recommend", "title", "推荐", "items", new ArrayList<>(videos.subList(0, 6))), request));
        });
        s.route("GET", "video/search/suggest", request -> {
            List<Object> out = new ArrayList<>();
            for (Object v : search(s, request.param("k", ""))) {
                if (out.size() < 5) out.add(obj("id", map(v).get("id"), "keywords", map(v).get("title")));
            }
            return ok(out);
        });
        s.route("GET", "video/search/query", request -> {
            Map<String, Object> page = videoPage(search(s, request.param("k", "")), request);
            return ok(withBase(obj("list", page.get("items"), "next", page.get("next")), request));
        });

        // The short-video feed: the videos after videoId ("" = from the first), videoCount of them, each with the
        // user's like and favour; likes and favours toggle and are kept; the library lists the favourites.
        s.route("GET", "v6/video/home", request -> {
            List<Object> videos = list(s.data.get("videos"));
            String after = request.param("videoId", "");
            int from = 0;
            for (int i = 0; i < videos.size(); i++) if (after.equals(map(videos.get(i)).get("id"))) from = i + 1;
            int to = Math.min(videos.size(), from + Integer.parseInt(request.param("videoCount", "10")));
            List<Object> items = new ArrayList<>();
            for (Object v : videos.subList(from, to)) {
                Map<String, Object> item = obj();
                item.putAll(map(v));
                item.put("hasFavor", UserRoutes.favors(s, "video").contains(item.get("id")));
                item.put("commentCount", of(s, "videoComments", "videoId", (String) item.get("id")).size());
                item.put("lines", lines(item));
                item.put("groupId", groupOf(s, item.get("id")));
                items.add(item);
            }
            return ok(withBase(obj("items", items), request));
        });
        s.route("POST", "video/like", request -> {
            Map<String, Object> v = find(s, "videos", request.param("videoId", ""));
            return v == null ? fail(404, "视频不存在") : ok(toggle(v));
        });
        s.route("POST", "video/favor", request -> {
            String id = request.param("videoId", "");
            if (find(s, "videos", id) == null) return fail(404, "视频不存在");
            List<Object> favors = UserRoutes.favors(s, "video");
            boolean favored = !favors.remove(id);
            if (favored) favors.add(0, id);
            return ok(favored);
        });
        s.route("POST", "video/batchUnFavor", request -> {
            for (String id : request.param("videoIds", "").split(",")) UserRoutes.favors(s, "video").remove(id.trim());
            return ok(true);
        });
        s.route("GET", "video/library", request -> {
            List<Object> out = new ArrayList<>();
            for (Object id : UserRoutes.favors(s, "video")) out.add(find(s, "videos", (String) id));
            return ok(withBase(out, request));
        });
        s.route("POST", "video/share", request -> ok(withBase("{{base}}share/video/" + request.param("videoId", ""), request)));

        // One video with the user's favour and its comment count; reports are kept.
        s.route("GET", "v6/video/detail", request -> {
            String id = request.param("videoId", "");
            Map<String, Object> v = find(s, "videos", id);
            if (v == null) return fail(404, "视频不存在");
            Map<String, Object> item = obj();
            item.putAll(v);
            item.put("hasFavor", UserRoutes.favors(s, "video").contains(id));
            item.put("commentCount", of(s, "videoComments", "videoId", id).size());
            item.put("lines", lines(item));
            item.put("groupId", groupOf(s, id));
            return ok(withBase(item, request));
        });
        // A collection (合集): its videos in its order.
        s.route("GET", "v6/video/groupList", request -> {
            List<Object> items = new ArrayList<>();
            for (Object g : list(s.data.get("videoGroups"))) {
                if (!request.param("groupId", "").equals(String.valueOf(map(g).get("id")))) continue;
                for (Object id : list(map(g).get("videoIds"))) items.add(find(s, "videos", (String) id));
            }
            return ok(withBase(items, request));
        });
        s.route("POST", "video/report", request -> {
            String id = request.param("videoId", "");
            if (find(s, "videos", id) == null) return fail(404, "视频不存在");
            if (request.param("reason", "").isEmpty()) return fail(400, "请选择举报原因");
            list(s.data.get("videoReports")).add(obj("videoId", id, "reason", request.param("reason", ""), "content", request.param("content", "")));
            return ok(true);
        });

        // Watch logs are kept.
        s.route("POST", "video/log", request -> {
            list(s.data.get("videoLogs")).add(NovelServer.Json.parse(request.body));
            return ok(true);
        });
    }

    /** The collection a video is in (0: none). */
    private static Object groupOf(NovelServer s, Object videoId) {
        for (Object g : list(s.data.get("videoGroups"))) if (list(map(g).get("videoIds")).contains(videoId)) return map(g).get("id");
        return 0;
    }

    /** A video's play lines: its own address and a second line serving the same file. */
    private static List<Object> lines(Map<String, Object> video) {
        String url = (String) video.get("url");
        return new ArrayList<>(List.of(obj("lineId", "1", "name", "线路一", "url", url), obj("lineId", "2", "name", "线路二", "url", url + "?line=2")));
    }

        /** An article with its comment count. */
    private static Map<String, Object> article(NovelServer s, Object a) {
        Map<String, Object> out = obj();
        out.putAll(map(a));
        out.put("commentCount", of(s, "articleComments", "articleId", (String) out.get("id")).size());
        return out;
    }

    private static List<Object> withAll(NovelServer s) {
        List<Object> tabs = new ArrayList<>();
        tabs.add(obj("id", "0", "name", "全部"));
        tabs.addAll(list(s.data.get("videoCategories")));
        return tabs;
    }

    private static List<Object> filter(NovelServer s, String key, String value) {
        List<Object> out = new ArrayList<>();
        for (Object v : list(s.data.get("videos"))) {
            if ("0".equals(value) || value.equals(map(v).get(key))) out.add(v);
        }
        return out;
    }

    private static List<Object> search(NovelServer s, String keyword) {
        List<Object> out = new ArrayList<>();
        for (Object v : list(s.data.get("videos"))) {
            if (!keyword.isEmpty() && ((String) map(v).get("title")).contains(keyword)) out.add(v);
        }
        return out;
    }

    /** One page of [items] from the "next" cursor (index of its first item): {items, next}, next "" at the end. */
    private static Map<String, Object> videoPage(List<Object> items, NovelServer.Request request) {
        int from = Integer.parseInt(request.param("next", "0"));
        int to = Math.min(items.size(), from + PAGE);
        return obj("items", new ArrayList<>(items.subList(Math.min(from, to), to)), "next", to < items.size() ? String.valueOf(to) : "");
    }

    private static List<Object> of(NovelServer s, String key, String field, String id) {
        List<Object> out = new ArrayList<>();
        for (Object c : list(s.data.get(key))) if (id.equals(map(c).get(field))) out.add(c);
        return out;
    }

    /** Comments of one kind ("article", "video", "movie" or "comic"): list, post, like, delete, and the same for replies. */
    static void comments(NovelServer s, String kind, String owner, String key) {
        s.route("GET", kind + "/comments", request -> {
            List<Object> all = of(s, key, owner, request.param(owner, ""));
            int from = Integer.parseInt(request.param("next", "0"));
            int to = Math.min(all.size(), from + PAGE);
            return ok(obj("list", new ArrayList<>(all.subList(Math.min(from, to), to)),
                    "next", to < all.size() ? String.valueOf(to) : "", "total", all.size()));
        });
        s.route("POST", kind + "/comment/post", request -> {
            String content = request.param("content", "");
            if (content.isBlank()) return fail(1, "评论内容不能为空");
            Map<String, Object> c = obj("id", "c" + System.nanoTime(), owner, request.param(owner, ""), "content", content,
                    "nickname", ME.get("nickname"), "user", ME, "likeCount", 0, "hasLike", false, "canLikeX", true,
                    "canDeleteX", true, "createdAtText", "刚刚", "replies", new ArrayList<>(), "replyCount", 0);
            list(s.data.get(key)).add(0, c);
            return ok(c);
        });
        s.route("POST", kind + "/comment/like", request -> {
            Map<String, Object> c = find(s, key, request.param("commentId", ""));
            return c == null ? fail(404, "评论不存在") : ok(toggle(c));
        });
        s.route("POST", kind + "/comment/delete", request -> {
            Map<String, Object> c = find(s, key, request.param("commentId", ""));
            if (c == null) return fail(404, "评论不存在");
            if (!Boolean.TRUE.equals(c.get("canDeleteX"))) return fail(403, "只能删除自己的评论");
            list(s.data.get(key)).remove(c);
            return ok(true);
        });
        s.route("GET", kind + "/comment/detail", request -> {
            Map<String, Object> c = find(s, key, request.param("commentId", ""));
            return c == null ? fail(404, "评论不存在") : ok(obj("comment", c, "reply", reply(c, request.param("replyId", ""))));
        });
        s.route("GET", kind + "/comment/reply/list", request -> {
            Map<String, Object> c = find(s, key, request.param("commentId", ""));
            List<Object> all = c == null ? List.of() : list(c.get("replies"));
            int from = Integer.parseInt(request.param("next", "0"));
            int to = Math.min(all.size(), from + PAGE);
            return ok(obj("list", new ArrayList<>(all.subList(Math.min(from, to), to)), "next", to < all.size() ? String.valueOf(to) : ""));
        });
        s.route("POST", kind + "/comment/reply/post", request -> {
            Map<String, Object> c = find(s, key, request.param("commentId", ""));
            String content = request.param("content", "");
            if (c == null) return fail(404, "评论不存在");
            if (content.isBlank()) return fail(1, "回复内容不能为空");
            Map<String, Object> to = reply(c, request.param("replyId", ""));
            Map<String, Object> r = obj("id", "r" + System.nanoTime(), "commentId", c.get("id"), "content", content, "user", ME,
                    "replyTo", to == null ? "" : map(to.get("user")).get("nickname"),
                    "likeCount", 0, "hasLike", false, "canDeleteX", true, "isDeleted", false, "noReplyState", false);
            list(c.get("replies")).add(r);
            c.put("replyCount", list(c.get("replies")).size());
            return ok(r);
        });
        s.route("POST", kind + "/comment/reply/like", request -> {
            Map<String, Object> r = findReply(s, key, request.param("replyId", ""));
            return r == null ? fail(404, "回复不存在") : ok(toggle(r));
        });
        s.route("POST", kind + "/comment/reply/delete", request -> {
            String id = request.param("replyId", "");
            for (Object c : list(s.data.get(key))) {
                Map<String, Object> r = reply(map(c), id);
                if (r == null) continue;
                if (!Boolean.TRUE.equals(r.get("canDeleteX"))) return fail(403, "只能删除自己的回复");
                list(map(c).get("replies")).remove(r);
                map(c).put("replyCount", list(map(c).get("replies")).size());
                return ok(true);
            }
            return fail(404, "回复不存在");
        });
    }

    /** Toggles the like of a comment or reply; answers whether it is liked now. */
    private static boolean toggle(Map<String, Object> c) {
        boolean liked = !Boolean.TRUE.equals(c.get("hasLike"));
        c.put("hasLike", liked);
        c.put("likeCount", ((Number) c.get("likeCount")).intValue() + (liked ? 1 : -1));
        return liked;
    }

    private static Map<String, Object> find(NovelServer s, String key, String id) {
        for (Object c : list(s.data.get(key))) if (id.equals(map(c).get("id"))) return map(c);
        return null;
    }

    private static Map<String, Object> reply(Map<String, Object> c, String id) {
        for (Object r : list(c.get("replies"))) if (id.equals(map(r).get("id"))) return map(r);
        return null;
    }

    private static Map<String, Object> findReply(NovelServer s, String key, String id) {
        for (Object c : list(s.data.get(key))) {
            Map<String, Object> r = reply(map(c), id);
            if (r != null) return r;
        }
        return null;
    }
}
