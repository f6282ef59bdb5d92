/* Server replacement (see NovelServer): comics — home, detail, chapters and their pages, search, end-page
 * recommendations, lists (block, author, category or tag, all) and ranking, comments and replies, reports — and the plain placeholder picture every image address points at. */
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.NovelServer.Json.list;
import static stubserver.NovelServer.Json.map;
import static stubserver.NovelServer.Json.obj;
import static stubserver.NovelServer.ok;
import static stubserver.NovelServer.fail;
import static stubserver.NovelServer.page;
import static stubserver.NovelServer.withBase;

final class ComicRoutes {
    private static byte[] placeholder;

    private ComicRoutes() {
    }

    static void register(NovelServer s) {
        s.route("GET", "img/placeholder.png", r -> placeholder());
        s.route("GET", "comic/home", r -> ok(withBase(home(s), r)));
        s.route("GET", "comic/categories", r -> ok(s.data.get("comicCategories")));
        s.route("GET", "comic/detail", r -> {
            Map<String, Object> comic = comic(s, r.param("comicId", ""));
            return comic == null ? fail(404, "漫画不存在") : ok(withBase(detail(s, comic), r));
        });
        s.route("GET", "comic/chapters", r -> ok(chapters(s, r.param("comicId", ""))));
        s.route("GET", "comic/chapter/images", r -> {
            // A VIP chapter sends no pages to a user who is not VIP (and here nobody is).
            for (Object o : chapters(s, r.param("comicId", ""))) {
                Map<String, Object> c = map(o);
                if (!c.get("id").equals(r.param("chapterId", ""))) continue;
                List<Object> images = new ArrayList<>();
                if (((Number) c.get("vip")).intValue() == 0) {
                    for (int i = 1; i <= 3; i++) {
                        String path = c.get("id") + "/" + i + ".png";
                        images.add(obj("imageUrl", r.base + "img/placeholder.png?k=" + path, "imagePath", path,
                                "imageGroup", "comic", "width", 800, "height", 1200));
                    }
                }
                Map<String, Object> out = obj();
                out.putAll(c);
                out.put("images", images);
                return ok(out);
            }
            return fail(404, "章节不存在");
        });
        s.route("GET", "comic/search/hotKeys", r -> ok(s.data.get("comicHotKeys")));
        s.route("GET", "comic/search/hots", r -> ok(withBase(comics(s).subList(0, 2), r)));
        s.route("GET", "comic/search/suggest", r -> {
            List<Object> out = new ArrayList<>();
            for (Object c : search(s, r.param("k", ""))) out.add(obj("key", map(c).get("title")));
            return ok(out);
        });
        // Small pages, so the sample comics already take more than one.
        s.route("GET", "comic/search/query", r -> page((List<?>) withBase(search(s, r.param("k", "")), r), r, 2));
        s.route("GET", "comic/recommend", r -> {
            List<Object> out = new ArrayList<>();
            for (Object c : comics(s)) if (!map(c).get("id").equals(r.param("comicId", ""))) out.add(c);
            return ok(withBase(out, r));
        });
        VideoRoutes.comments(s, "comic", "comicId", "comicComments");
        // The lists and the ranking: small pages, so the sample comics already take more than one.
        s.route("GET", "comic/list/block", r -> {
            List<Object> out = new ArrayList<>();
            for (Object b : list(map(s.data.get("comicHome")).get("blocks"))) {
                if (!map(b).get("id").equals(r.param("blockId", ""))) continue;
                for (Object id : list(map(b).get("comics"))) out.add(comic(s, (String) id));
            }
            return page((List<?>) withBase(out, r), r, 2);
        });
        s.route("GET", "comic/list/author", r -> {
            List<Object> out = new ArrayList<>();
            for (Object c : comics(s)) if (map(c).get("author").equals(r.param("author", ""))) out.add(c);
            return page((List<?>) withBase(out, r), r, 2);
        });
        s.route("GET", "comic/list/category", r -> {
            String tagId = r.param("tagId", "");
            List<Object> out = new ArrayList<>();
            for (Object c : comics(s)) {
                Map<String, Object> m = map(c);
                boolean tagged = false;
                for (Object l : list(m.get("labels"))) tagged |= map(l).get("id").equals(tagId);
                if (tagId.isEmpty() ? m.get("categoryId").equals(r.param("categoryId", "")) : tagged) out.add(c);
            }
            return page((List<?>) withBase(out, r), r, 2);
        });
        s.route("GET", "comic/list/general", r -> page((List<?>) withBase(comics(s), r), r, 2));
        s.route("GET", "comic/ranking", r -> {
            List<Object> out = new ArrayList<>(comics(s));
            if (r.param("rankType", "hot").equals("new")) {
                java.util.Collections.reverse(out);
            } else {
                out.sort((a, b) -> Double.compare(Double.parseDouble((String) map(b).get("score")), Double.parseDouble((String) map(a).get("score"))));
            }
            return page((List<?>) withBase(out, r), r, 2);
        });
        s.route("POST", "comic/report", r -> {
            if (r.param("reason", "").isEmpty()) return fail(1, "请选择反馈类型");
            list(s.data.get("comicReports")).add(obj("comicId", r.param("comicId", ""), "chapterId", r.param("chapterId", ""),
                    "reason", r.param("reason", ""), "content", r.param("content", "")));
            return ok(true);
        });
    }

    static synchronized byte[] placeholder() throws Exception {
        if (placeholder == null) {
            BufferedImage img = new BufferedImage(8, 12, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xCCCCCC));
            g.fillRect(0, 0, 8, 12);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    private static List<Object> comics(NovelServer s) {
        return list(s.data.get("comics"));
    }

    private static Map<String, Object> comic(NovelServer s, String id) {
        for (Object c : comics(s)) if (map(c).get("id").equals(id)) return map(c);
        return null;
    }

    private static List<Object> chapters(NovelServer s, String comicId) {
        Object l = map(s.data.get("comicChapters")).get(comicId);
        return l == null ? new ArrayList<>() : list(l);
    }

    private static Map<String, Object> detail(NovelServer s, Map<String, Object> comic) {
        Map<String, Object> out = obj();
        out.putAll(comic);
        List<Object> chapters = chapters(s, (String) comic.get("id"));
        out.put("chapterCount", chapters.size());
        out.put("lastChapter", chapters.isEmpty() ? "" : map(chapters.get(chapters.size() - 1)).get("title"));
        int count = 0;
        for (Object c : list(s.data.get("comicComments"))) if (map(c).get("comicId").equals(comic.get("id"))) count++;
        out.put("commentCount", count);
        return out;
    }

    private static Map<String, Object> home(NovelServer s) {
        List<Object> blocks = new ArrayList<>();
        for (Object b : list(map(s.data.get("comicHome")).get("blocks"))) {
            List<Object> items = new ArrayList<>();
            for (Object id : list(map(b).get("comics"))) items.add(comic(s, (String) id));
            blocks.add(obj("id", map(b).get("id"), "title", map(b).get("title"), "list", items));
        }
        return obj("blocks", blocks, "categories", s.data.get("comicCategories"));
    }

    private static List<Object> search(NovelServer s, String keyword) {
        List<Object> out = new ArrayList<>();
        if (keyword.isEmpty()) return out;
        for (Object c : comics(s)) {
            Map<String, Object> m = map(c);
            if (((String) m.get("title")).contains(keyword) || ((String) m.get("author")).contains(keyword)) out.add(c);
        }
        return out;
    }
}
