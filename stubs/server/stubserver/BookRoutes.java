/* Server replacement (see NovelServer): the novel home, categories, tags, book lists, search and ranking. */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.NovelServer.Json;
import static stubserver.NovelServer.ok;
import static stubserver.NovelServer.withBase;

final class BookRoutes {
    /** The .html lists' page size. */
    static final int PAGE_SIZE = 15;

    private BookRoutes() {
    }

    static void register(NovelServer s) {
        s.route("GET", "novel/home/second/android/{id}/{page}.html", r -> withBase(home(s, r.intParam("page", 1)), r));
        s.route("GET", "novel/category/all.html", r -> ok(s.data.get("bookCategories")));
        s.route("GET", "novel/tag/all.html", r -> ok(s.data.get("bookTags")));
        s.route("GET", "novel/category/{categoryId}/{status}_{length}_{sort}_{page}.html", r ->
                bookList(s, r, b -> r.param("categoryId", "").equals(b.get("categoryId"))));
        s.route("GET", "novel/tag/{tagIdDiv}/{tagId}/{status}_{length}_{sort}_{page}.html", r ->
                bookList(s, r, b -> Json.list(b.get("tags")).contains(tagName(s, r.param("tagId", "")))));
        s.route("GET", "novel/author/{authorIdDiv}/{authorId}/{page}.html", r ->
                bookList(s, r, b -> r.param("authorId", "").equals(b.get("authorId"))));
        s.route("GET", "novel/block/list/{blockId}/{categoryId}_{page}.html", r -> {
            List<Object> ids = Json.list(block(s, r.param("blockId", "")).get("bookIds"));
            return bookList(s, r, b -> ids.contains(b.get("id")));
        });
        s.route("GET", "novel/block/{blockId}/{categoryId}.html", r -> {
            Map<String, Object> block = block(s, r.param("blockId", ""));
            List<Object> ids = Json.list(block.get("bookIds"));
            return withBase(Json.obj("id", block.get("id"), "title", block.get("title"), "uri", blockUri(block),
                    "items", books(s, b -> ids.contains(b.get("id")))), r);
        });
        s.route("GET", "novel/rank/{rankType}/{status}_{length}_{page}.html", r -> {
            String type = r.param("rankType", "hot");
            List<Map<String, Object>> ranked = books(s, statusFilter(r));
            ranked.sort(Comparator.comparingLong(b -> -((Number) Json.map(b.get("rank")).getOrDefault(type, 0L)).longValue()));
            return withBase(pageOf(ranked, r), r);
        });
        s.route("GET", "config/second/bookHotSearch.html", r -> ok(s.data.get("bookHotKeys")));
        s.route("GET", "novel/search/recommend", r -> ok(s.data.get("bookSearchRecommend")));
        s.route("GET", "novel/search/suggest", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : search(s, r.param("k", ""))) {
                out.add(Json.obj("keyword", b.get("name"), "id", b.get("id")));
            }
            return ok(out);
        });
        // Paged by the opaque "next" cursor (the index of the page's first result; "" past the end).
        s.route("GET", "novel/search/query", r -> {
            List<Map<String, Object>> found = search(s, r.param("k", ""));
            int from = Integer.parseInt(r.param("next", "0"));
            int to = Math.min(found.size(), from + PAGE_SIZE);
            List<?> list = from >= found.size() ? List.of() : found.subList(from, to);
            return withBase(ok(Json.obj("list", list, "next", to < found.size() ? String.valueOf(to) : "")), r);
        });
    }

    /** The shared sample books (other areas read them too). */
    static List<Map<String, Object>> books(NovelServer s, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : Json.list(s.data.get("books"))) {
            Map<String, Object> b = Json.map(o);
            if (filter.test(b)) out.add(b);
        }
        return out;
    }

    /** Books whose name, author, category or intro holds the keyword (or whose id it is); none for a blank one. */
    static List<Map<String, Object>> search(NovelServer s, String keyword) {
        String k = keyword.trim();
        if (k.isEmpty()) return new ArrayList<>();
        return books(s, b -> String.valueOf(b.get("name")).contains(k) || String.valueOf(b.get("author")).contains(k)
                || String.valueOf(b.get("categoryName")).contains(k) || String.valueOf(b.get("intro")).contains(k)
                || k.equals(b.get("id")));
    }

    /** One page ("page" from 1) of a .html list: {"items", "next"}, next "" on the last page. */
    private static Map<String, Object> pageOf(List<Map<String, Object>> all, NovelServer.Request r) {
        int page = Math.max(1, r.intParam("page", 1));
        int from = (page - 1) * PAGE_SIZE;
        int to = Math.min(all.size(), from + PAGE_SIZE);
        List<?> items = from >= all.size() ? List.of() : all.subList(from, to);
        return Json.obj("items", items, "next", to < all.size() ? String.valueOf(page + 1) : "");
    }

    private static Object bookList(NovelServer s, NovelServer.Request r, Predicate<Map<String, Object>> filter) {
        return withBase(pageOf(books(s, filter.and(statusFilter(r))), r), r);
    }

    /**
     * status 1 = serialising, 2 = finished; length 1 = short (under 40 chapters), 2 = long; anything else = all.
     */
    private static Predicate<Map<String, Object>> statusFilter(NovelServer.Request r) {
        String status = r.param("status", "0");
        String length = r.param("length", "0");
        Predicate<Map<String, Object>> byStatus = b -> status.equals("1") ? !Boolean.TRUE.equals(b.get("isOver"))
                : !status.equals("2") || Boolean.TRUE.equals(b.get("isOver"));
        return byStatus.and(b -> {
            long chapters = ((Number) b.get("chapterCount")).longValue();
            return length.equals("1") ? chapters < 40 : !length.equals("2") || chapters >= 40;
        });
    }

    private static String tagName(NovelServer s, String tagId) {
        for (Object o : Json.list(s.data.get("bookTags"))) {
            if (tagId.equals(Json.map(o).get("id"))) return String.valueOf(Json.map(o).get("name"));
        }
        return "";
    }

    private static Map<String, Object> block(NovelServer s, String blockId) {
        for (Object o : Json.list(s.data.get("bookBlocks"))) {
            if (blockId.equals(Json.map(o).get("id"))) return Json.map(o);
        }
        throw new IllegalArgumentException("no block " + blockId);
    }

    private static String blockUri(Map<String, Object> block) {
        return "book/list?page=block&blockId=" + block.get("id") + "&title=" + block.get("title");
    }

    /**
     * The home feed: banners and one section per block, its books as home items linking to their detail. Page 1
     * lists each block's books in order; each further page starts one book later (the ones before it at the end).
     */
    private static Object home(NovelServer s, int page) {
        List<Object> sections = new ArrayList<>();
        int index = 0;
        for (Object o : Json.list(s.data.get("bookBlocks"))) {
            Map<String, Object> block = Json.map(o);
            List<Object> ids = Json.list(block.get("bookIds"));
            List<Map<String, Object>> books = books(s, b -> ids.contains(b.get("id")));
            if (!books.isEmpty()) Collections.rotate(books, -Math.floorMod(page - 1, books.size()));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> b : books) {
                items.add(Json.obj("bookId", b.get("id"), "coverUrl", b.get("imagePath"), "tag", b.get("categoryName"),
                        "name", b.get("name"), "description", b.get("intro"), "uri", "book/detail?bookId=" + b.get("id"),
                        "index", (long) items.size()));
            }
            sections.add(Json.obj("id", (long) ++index, "header", Json.obj("title", block.get("title"), "param", blockUri(block)),
                    "items", items));
        }
        return Json.obj("banners", Json.obj("data", s.data.get("bookBanners")), "blocks", sections);
    }
}
