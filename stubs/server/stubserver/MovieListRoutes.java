/* Server replacement (see NovelServer): the v4 movie lists of an author and of a home block, paged by cursor. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MovieListRoutes {
    /** Movies a page. */
    private static final int PAGE = 6;

    private MovieListRoutes() {
    }

    /** The movies of [key]'s entry [id] ("movieAuthors" or "movieBlocks"), as lists show them, in its order. */
    private static List<Object> movies(NovelServer s, String key, String id) {
        List<Object> out = new ArrayList<>();
        for (Object o : NovelServer.Json.list(s.data.get(key))) {
            Map<String, Object> entry = NovelServer.Json.map(o);
            if (!id.equals(entry.get("id"))) continue;
            for (Object m : NovelServer.Json.list(entry.get("movieIds"))) {
                Map<String, Object> movie = MovieRoutes.movie(s, (String) m);
                if (movie != null) out.add(MovieRoutes.common(movie));
            }
        }
        return out;
    }

    /** One page from the cursor "next" (start index; "" past the end), with "{{base}}" filled in. */
    private static Object page(List<Object> items, NovelServer.Request r) {
        r.params.put("cursor", r.param("next", "").isEmpty() ? "0" : r.param("next", ""));
        return NovelServer.withBase(NovelServer.page(items, r, PAGE), r);
    }

    static void register(NovelServer s) {
        s.route("GET", "v4/movie/author/list", r -> page(movies(s, "movieAuthors", r.param("authorId", "")), r));
        // A block's movies, only those of the category when categoryId is not "0".
        s.route("GET", "v4/movie/block/list", r -> {
            String category = r.param("categoryId", "0");
            List<Object> in = movies(s, "movieBlocks", r.param("blockId", ""));
            if (!category.equals("0")) in.removeIf(m -> !category.equals(NovelServer.Json.map(m).get("categoryId")));
            return page(in, r);
        });
    }
}
