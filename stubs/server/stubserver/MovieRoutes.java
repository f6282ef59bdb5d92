/* Server replacement (see NovelServer): the movie endpoints of MovieApi and MovieCommentApi. */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MovieRoutes {
    private static final int PAGE = 6;
    /** Movies a page of the static category and tag lists. */
    private static final int LIST_PAGE = 3;
    private static final String[] SORTS = {"0", "1", "2"};

    private MovieRoutes() {
    }

    /** The bucket a movie or tag id goes under in the static paths ("movie/detail/{idDiv}/{id}/..."). */
    static int idDiv(String id) {
        return Integer.parseInt(id) / 1000;
    }

    private static List<Object> movies(NovelServer s) {
        return NovelServer.Json.list(s.data.get("movies"));
    }

    static Map<String, Object> movie(NovelServer s, String id) {
        for (Object m : movies(s)) if (id.equals(NovelServer.Json.map(m).get("id"))) return NovelServer.Json.map(m);
        return null;
    }

    /** A movie as lists show it: the list fields without its play lines and ads. */
    static Map<String, Object> common(Map<String, Object> m) {
        Map<String, Object> c = new LinkedHashMap<>(m);
        c.remove("playUrl");
        c.remove("startAd");
        c.remove("pauseAd");
        c.put("url", "movie/detail?movieId=" + m.get("id"));
        return c;
    }

    private static List<Object> commons(List<Object> ms) {
        List<Object> out = new ArrayList<>();
        for (Object m : ms) out.add(common(NovelServer.Json.map(m)));
        return out;
    }

    /** One numbered page ("1", "2", ...) of a static list file: {"list": [...], "next": "2"} ("" at the end). */
    private static Map<String, Object> numbered(List<Object> items, int page) {
        int from = (page - 1) * LIST_PAGE;
        int to = Math.min(items.size(), from + LIST_PAGE);
        List<Object> list = from >= items.size() ? List.of() : items.subList(from, to);
        return NovelServer.Json.obj("list", list, "next", to < items.size() ? String.valueOf(page + 1) : "");
    }

    /** One cursor page (cursor = start index in "next") of a v4 list: {"list": [...], "next": "6"}. */
    private static Map<String, Object> cursor(List<Object> items, NovelServer.Request r) {
        int from = Integer.parseInt(r.param("next", "0"));
        int to = Math.min(items.size(), from + PAGE);
        List<Object> list = from >= items.size() ? List.of() : items.subList(from, to);
        return NovelServer.Json.obj("list", list, "next", to < items.size() ? String.valueOf(to) : "");
    }

    /** [ms] by a list's sort: "1" most played first, "2" by rank, else ("0") newest first. */
    private static List<Object> sorted(List<Object> ms, String sort) {
        String key = sort.equals("1") ? "playCount" : sort.equals("2") ? "rank" : "createdAt";
        Comparator<Object> by = Comparator.comparingLong(m -> ((Number) NovelServer.Json.map(m).get(key)).longValue());
        List<Object> out = new ArrayList<>(ms);
        out.sort(key.equals("rank") ? by : by.reversed());
        return out;
    }

    private static List<Object> comments(NovelServer s) {
        return NovelServer.Json.list(s.data.get("movieComments"));
    }

    static void register(NovelServer s) {
        s.route("GET", "movie/home/6/second/android.html", r -> {
            List<Object> blocks = new ArrayList<>();
            List<Object> all = movies(s);
            for (int i = 0; i < all.size(); i++) {
                Map<String, Object> b = common(NovelServer.Json.map(all.get(i)));
                b.put("style", "movie" + (i % 7 + 1));
                blocks.add(b);
                if (i == 3) blocks.add(NovelServer.Json.obj("style", "adHome", "data", "home"));
            }
            return NovelServer.withBase(NovelServer.Json.obj("banners", s.data.get("movieBanners"), "blocks", blocks), r);
        });
        for (Object o : movies(s)) {
            Map<String, Object> m = NovelServer.Json.map(o);
            String id = (String) m.get("id");
            s.route("GET", "movie/detail/" + idDiv(id) + "/" + id + "/detail.html", r -> {
                Map<String, Object> d = new LinkedHashMap<>(movie(s, id));
                int count = 0;
                for (Object c : comments(s)) if (id.equals(NovelServer.Json.map(c).get("movieId"))) count++;
                d.put("commentCount", count);
                return NovelServer.withBase(d, r);
            });
        }
        s.route("GET", "movie/category/all.html", r -> NovelServer.ok(s.data.get("movieCategories")));
        s.route("GET", "movie/tag/all.html", r -> NovelServer.ok(s.data.get("movieTags")));
        int pages = movies(s).size() / LIST_PAGE + 2;
        for (Object c : NovelServer.Json.list(s.data.get("movieCategories"))) {
            String cid = (String) NovelServer.Json.map(c).get("id");
            for (String sort : SORTS) for (int p = 1; p <= pages; p++) {
                int page = p;
                s.route("GET", "movie/category/" + cid + "/0/" + sort + "_" + page + ".html", r -> {
                    List<Object> in = new ArrayList<>();
                    for (Object m : movies(s)) if (cid.equals(NovelServer.Json.map(m).get("categoryId"))) in.add(m);
                    return NovelServer.withBase(numbered(commons(sorted(in, sort)), page), r);
                });
            }
        }
        for (Object t : NovelServer.Json.list(s.data.get("movieTags"))) {
            String tid = (String) NovelServer.Json.map(t).get("id");
            for (String sort : SORTS) for (int p = 1; p <= pages; p++) {
                int page = p;
                s.route("GET", "movie/tag/" + idDiv(tid) + "/" + tid + "/" + sort + "_" + page + ".html", r -> {
                    List<Object> in = new ArrayList<>();
                    for (Object m : movies(s)) {
                        if (NovelServer.Json.list(NovelServer.Json.map(m).get("tagIds")).contains(tid)) in.add(m);
                    }
                    return NovelServer.withBase(numbered(commons(sorted(in, sort)), page), r);
                });
            }
        }
        // The ranking is paged by the id of the last movie shown ("next"), 15 a page: rankType "2" newest first, else by
        // rank; status "1" free, "2" locked (VIP or gold); length "1" short (under 95 minutes), "2" long; else all.
        s.route("GET", "v4/movie/rank", r -> {
            String status = r.param("status", "0");
            String length = r.param("length", "0");
            List<Object> in = new ArrayList<>();
            for (Object o : movies(s)) {
                Map<String, Object> m = NovelServer.Json.map(o);
                boolean free = ((Number) m.get("lockType")).intValue() == 0;
                boolean isShort = ((Number) m.get("duration")).intValue() < 95 * 60;
                if ((status.equals("1") && !free) || (status.equals("2") && free)) continue;
                if ((length.equals("1") && !isShort) || (length.equals("2") && isShort)) continue;
                in.add(m);
            }
            List<Object> all = commons(sorted(in, r.param("rankType", "1").equals("2") ? "0" : "2"));
            int from = 0;
            for (int i = 0; i < all.size(); i++) if (r.param("next", "").equals(NovelServer.Json.map(all.get(i)).get("id"))) from = i + 1;
            List<Object> list = all.subList(Math.min(from, all.size()), Math.min(all.size(), from + 15));
            return NovelServer.withBase(NovelServer.ok(NovelServer.Json.obj("list", list, "next", "")), r);
        });
        s.route("GET", "config/second/movieHotSearch.html", r -> NovelServer.ok(s.data.get("movieHotKeys")));
        s.route("GET", "movie/search/suggest", r -> {
            String k = r.param("k", "");
            List<Object> out = new ArrayList<>();
            for (Object m : movies(s)) {
                String title = (String) NovelServer.Json.map(m).get("title");
                if (!k.isEmpty() && title.contains(k)) out.add(NovelServer.Json.obj("id", NovelServer.Json.map(m).get("id"), "cName", title));
            }
            return NovelServer.ok(out);
        });
        s.route("GET", "v4/movie/search/query", r -> {
            String k = r.param("k", "");
            List<Object> in = new ArrayList<>();
            for (Object m : movies(s)) {
                String title = (String) NovelServer.Json.map(m).get("title");
                if (k.isEmpty() || title.contains(k) || k.contains(title)) in.add(m);
            }
            // Paged by the id of the last movie shown ("next"), 15 a page, as the search page sends it.
            List<Object> all = commons(in);
            int from = 0;
            for (int i = 0; i < all.size(); i++) if (r.param("next", "").equals(NovelServer.Json.map(all.get(i)).get("id"))) from = i + 1;
            List<Object> list = all.subList(Math.min(from, all.size()), Math.min(all.size(), from + 15));
            return NovelServer.withBase(NovelServer.ok(NovelServer.Json.obj("list", list, "next", "")), r);
        });
        s.route("GET", "movie/movieState", r -> {
            String id = r.param("movieId", "");
            boolean favor = UserRoutes.favors(s, "movie").contains(id);
            return NovelServer.ok(NovelServer.Json.obj("movieId", id, "isFavor", favor, "unLocked", 0));
        });
        // A watch record (JSON body) puts the movie first in the history, at the position reached.
        s.route("POST", "movie/log", r -> {
            Map<String, Object> log = NovelServer.Json.map(NovelServer.Json.parse(r.body));
            List<Object> histories = NovelServer.Json.list(s.data.get("movieHistories"));
            histories.removeIf(h -> log.get("movieId").equals(NovelServer.Json.map(h).get("movieId")));
            histories.add(0, NovelServer.Json.obj("movieId", log.get("movieId"), "position", log.get("position")));
            return NovelServer.ok(true);
        });
        s.route("POST", "movie/report", r -> {
            if (r.param("reason", "").isEmpty()) return NovelServer.fail(1, "请选择反馈类型");
            NovelServer.Json.list(s.data.get("movieReports")).add(NovelServer.Json.obj("movieId", r.param("movieId", ""),
                    "reason", r.param("reason", ""), "content", r.param("content", "")));
            return NovelServer.ok(true);
        });
        s.route("POST", "movie/share", r -> NovelServer.ok(""));
        s.route("POST", "movie/favor", r -> {
            List<Object> favors = UserRoutes.favors(s, "movie");
            String id = r.param("movieId", "");
            boolean now = !favors.remove(id);
            if (now) favors.add(id);
            return NovelServer.ok(now);
        });
        s.route("POST", "movie/batchUnFavor", r -> {
            List<Object> favors = UserRoutes.favors(s, "movie");
            for (String id : r.param("movieIds", "").split(",")) favors.remove(id.trim());
            return NovelServer.ok(true);
        });
        s.route("GET", "v4/movie/library", r -> {
            List<Object> out = new ArrayList<>();
            for (Object id : UserRoutes.favors(s, "movie")) {
                Map<String, Object> m = movie(s, (String) id);
                if (m != null) out.add(common(m));
            }
            return NovelServer.withBase(NovelServer.ok(out), r);
        });
        s.route("GET", "v4/movie/histories", r -> {
            List<Object> out = new ArrayList<>();
            for (Object h : NovelServer.Json.list(s.data.get("movieHistories"))) {
                Map<String, Object> hm = NovelServer.Json.map(h);
                Map<String, Object> m = movie(s, (String) hm.get("movieId"));
                if (m == null) continue;
                Map<String, Object> c = common(m);
                c.put("playProgress", hm.get("position"));
                c.put("playProgressText", "观看至" + hm.get("position") + "秒");
                out.add(c);
            }
            return NovelServer.withBase(NovelServer.ok(out), r);
        });
        s.route("POST", "movie/removeHistories", r -> {
            NovelServer.Json.list(s.data.get("movieHistories")).clear();
            return NovelServer.ok(true);
        });
        // Pay stand-in: no payment or gold account here, so every purchase answers unpaid.
        s.route("POST", "movie/buy", r -> NovelServer.fail(1002, "金币不足，请先充值"));

        VideoRoutes.comments(s, "movie", "movieId", "movieComments");
    }
}
