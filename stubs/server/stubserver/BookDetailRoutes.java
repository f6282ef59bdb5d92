/* Server replacement (see NovelServer): a novel's detail and chapters, its comments and replies, and reports. */
package stubserver;

import static stubserver.NovelServer.fail;
import static stubserver.NovelServer.ok;
import static stubserver.NovelServer.withBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubserver.NovelServer.Json;

/**
 * Registers request handlers on the given NovelServer for a book's detail and chapter list, its
 * comments and their replies, and reports, all reading and changing the maps in the server's data
 * in place. Stored comments and replies keep the user id and a "liked" flag. view and replyView
 * reshape them into what goes out: "hasLike", a nested user, and "canDeleteX", true only for ME.
 * Comment and reply ids both come from one counter under "bookCommentSeq", which starts at 101.
 * The per-book detail and chapter paths are built from the books present when register runs.
 */
final class BookDetailRoutes {
    /** The app's own user: what it posts may be deleted by it. */
    static final String ME = "u0";

    private BookDetailRoutes() {
    }

    static void register(NovelServer s) {
        NovelServer.Handler detail = r -> {
            Map<String, Object> book = book(s, r.param("id", ""));
            // The detail goes out bare (no envelope), so an unknown book is an HTTP error.
            if (book == null) throw new IllegalArgumentException("没有这本书");
            return withBase(detail(s, book), r);
        };
        NovelServer.Handler chapters = r -> {
            Map<String, Object> book = book(s, r.param("id", ""));
            return book == null ? fail(404, "没有这本书") : ok(chapters(s, book));
        };
        s.route("GET", "novel/detail/{idDiv}/{id}/detail.html", detail);
        s.route("GET", "novel/detail/{idDiv}/{id}/chapters.html", chapters);
        // Each sample book's own paths too, so that these (one detail for the detail page and the reader) answer
        // in place of any exact path registered earlier for the same book.
        for (Object b : Json.list(s.data.get("books"))) {
            String id = (String) Json.map(b).get("id");
            String dir = "novel/detail/" + Long.parseLong(id) / 1000 + "/" + id + "/";
            s.route("GET", dir + "detail.html", r -> detail.handle(with(r, id)));
            s.route("GET", dir + "chapters.html", r -> chapters.handle(with(r, id)));
        }
        s.route("GET", "novel/book/comments", r -> {
            List<Object> all = new ArrayList<>();
            for (Object c : comments(s)) if (r.param("bookId", "").equals(Json.map(c).get("bookId"))) all.add(view(c));
            int from = Integer.parseInt(r.param("next", "0"));
            int to = Math.min(all.size(), from + r.intParam("size", 10));
            return ok(Json.obj("list", from >= all.size() ? List.of() : all.subList(from, to),
                    "next", to < all.size() ? String.valueOf(to) : "", "total", all.size()));
        });
        s.route("POST", "novel/comment/post", r -> {
            String content = r.param("content", "");
            if (content.isBlank()) return fail(1, "内容不能为空");
            if (book(s, r.param("bookId", "")) == null) return fail(404, "没有这本书");
            Map<String, Object> c = Json.obj("id", "c" + next(s), "bookId", r.param("bookId", ""), "userId", ME,
                    "nickname", "我", "content", content, "likeCount", 0, "liked", false, "replies", new ArrayList<>(),
                    "createdAt", System.currentTimeMillis());
            comments(s).add(0, c);
            return ok(view(c));
        });
        s.route("POST", "novel/comment/like", r -> {
            Map<String, Object> c = comment(s, r.param("commentId", ""));
            return c == null ? fail(404, "评论不存在") : ok(toggleLike(c));
        });
        s.route("POST", "novel/comment/delete", r -> {
            Map<String, Object> c = comment(s, r.param("commentId", ""));
            if (c == null) return fail(404, "评论不存在");
            if (!ME.equals(c.get("userId"))) return fail(403, "只能删除自己的评论");
            comments(s).remove(c);
            return ok(true);
        });
        s.route("POST", "novel/comment/reply/post", r -> {
            Map<String, Object> c = comment(s, r.param("commentId", ""));
            String content = r.param("content", "");
            if (c == null) return fail(404, "评论不存在");
            if (content.isBlank()) return fail(1, "内容不能为空");
            String replyTo = "";
            if (!r.param("replyId", "").isEmpty()) {
                Map<String, Object> to = reply(c, r.param("replyId", ""));
                if (to == null) return fail(404, "回复不存在");
                replyTo = (String) to.get("nickname");
            }
            Map<String, Object> reply = Json.obj("id", "r" + next(s), "commentId", c.get("id"), "userId", ME,
                    "nickname", "我", "content", content, "replyTo", replyTo, "likeCount", 0, "liked", false,
                    "createdAt", System.currentTimeMillis());
            Json.list(c.get("replies")).add(reply);
            return ok(replyView(reply));
        });
        s.route("POST", "novel/comment/reply/like", r -> {
            Map<String, Object> reply = findReply(s, r.param("replyId", ""));
            return reply == null ? fail(404, "回复不存在") : ok(toggleLike(reply));
        });
        s.route("POST", "novel/comment/reply/delete", r -> {
            Map<String, Object> reply = findReply(s, r.param("replyId", ""));
            if (reply == null) return fail(404, "回复不存在");
            if (!ME.equals(reply.get("userId"))) return fail(403, "只能删除自己的回复");
            Json.list(comment(s, (String) reply.get("commentId")).get("replies")).remove(reply);
            return ok(true);
        });
        s.route("GET", "novel/comment/detail", r -> {
            Map<String, Object> c = comment(s, r.param("commentId", ""));
            return c == null ? fail(404, "评论不存在") : ok(Json.obj("comment", view(c), "replies", view(c).get("replies")));
        });
        s.route("GET", "novel/comment/reply/list", r -> {
            Map<String, Object> c = comment(s, r.param("commentId", ""));
            if (c == null) return fail(404, "评论不存在");
            r.params.put("cursor", r.param("next", "0"));
            return NovelServer.page(Json.list(view(c).get("replies")), r, 20);
        });
        s.route("POST", "novel/report", r -> {
            if (r.param("reason", "").isEmpty()) return fail(1, "请选择反馈类型");
            Json.list(s.data.get("bookReports")).add(Json.obj("bookId", r.param("bookId", ""),
                    "chapterId", r.param("chapterId", ""), "reason", r.param("reason", ""), "content", r.param("content", "")));
            return ok(true);
        });
    }

    private static NovelServer.Request with(NovelServer.Request r, String id) {
        r.params.put("id", id);
        return r;
    }

    static Map<String, Object> book(NovelServer s, String id) {
        for (Object b : Json.list(s.data.get("books"))) if (id.equals(Json.map(b).get("id"))) return Json.map(b);
        return null;
    }

    private static Map<String, Object> detail(NovelServer s, Map<String, Object> book) {
        List<Object> labels = new ArrayList<>();
        for (Object t : Json.list(book.get("tags"))) labels.add(Json.obj("id", t, "name", t));
        int count = 0;
        for (Object c : comments(s)) if (book.get("id").equals(Json.map(c).get("bookId"))) count++;
        Object score = Json.map(s.data.get("bookScores")).get(book.get("id"));
        return Json.obj("id", book.get("id"), "bookId", book.get("id"), "name", book.get("name"), "author", book.get("author"),
                "intro", book.get("intro"), "imagePath", book.get("imagePath"), "imageGroup", book.get("imageGroup"),
                "labels", labels, "score", score == null ? "8.0" : score, "isOver", book.get("isOver"),
                "chapterCount", chapters(s, book).size(), "commentCount", count);
    }

    /** The reader's chapters of the book where it has them (with their texts' paths), else numbered ones. */
    static List<Object> chapters(NovelServer s, Map<String, Object> book) {
        Object reader = s.data.get("readerChapters") == null ? null : Json.map(s.data.get("readerChapters")).get(book.get("id"));
        if (reader != null) return Json.list(reader);
        List<Object> list = new ArrayList<>();
        int count = ((Number) book.get("chapterCount")).intValue();
        for (int i = 0; i < count; i++) {
            list.add(Json.obj("id", book.get("id") + "-" + i, "bookId", book.get("id"), "index", i,
                    "title", "第" + (i + 1) + "章", "vip", 0));
        }
        return list;
    }

    private static List<Object> comments(NovelServer s) {
        return Json.list(s.data.get("bookComments"));
    }

    private static Map<String, Object> comment(NovelServer s, String id) {
        for (Object c : comments(s)) if (id.equals(Json.map(c).get("id"))) return Json.map(c);
        return null;
    }

    private static Map<String, Object> reply(Map<String, Object> comment, String id) {
        for (Object r : Json.list(comment.get("replies"))) if (id.equals(Json.map(r).get("id"))) return Json.map(r);
        return null;
    }

    private static Map<String, Object> findReply(NovelServer s, String id) {
        for (Object c : comments(s)) {
            Map<String, Object> r = reply(Json.map(c), id);
            if (r != null) return r;
        }
        return null;
    }

    private static synchronized long next(NovelServer s) {
        long n = ((Number) s.data.getOrDefault("bookCommentSeq", 100L)).longValue() + 1;
        s.data.put("bookCommentSeq", n);
        return n;
    }

    /** Toggles the app user's like; answers the new state. */
    private static boolean toggleLike(Map<String, Object> item) {
        boolean liked = !Boolean.TRUE.equals(item.get("liked"));
        item.put("liked", liked);
        item.put("likeCount", ((Number) item.get("likeCount")).intValue() + (liked ? 1 : -1));
        return liked;
    }

    private static Map<String, Object> user(Map<String, Object> item) {
        return Json.obj("id", item.get("userId"), "nickname", item.get("nickname"), "avatar", "");
    }

    private static Map<String, Object> replyView(Map<String, Object> r) {
        return Json.obj("id", r.get("id"), "commentId", r.get("commentId"), "user", user(r), "content", r.get("content"),
                "replyTo", r.getOrDefault("replyTo", ""), "likeCount", r.get("likeCount"), "hasLike", r.get("liked"),
                "canDeleteX", ME.equals(r.get("userId")), "createdAt", r.get("createdAt"));
    }

    private static Map<String, Object> view(Object o) {
        Map<String, Object> c = Json.map(o);
        List<Object> replies = new ArrayList<>();
        for (Object r : Json.list(c.get("replies"))) replies.add(replyView(Json.map(r)));
        return Json.obj("id", c.get("id"), "bookId", c.get("bookId"), "nickname", c.get("nickname"), "user", user(c),
                "content", c.get("content"), "likeCount", c.get("likeCount"), "hasLike", c.get("liked"), "canDeleteX", ME.equals(c.get("userId")),
                "replyCount", replies.size(), "replies", replies, "createdAt", c.get("createdAt"));
    }
}
