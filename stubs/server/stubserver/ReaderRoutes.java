/* Server replacement (see NovelServer): the novel reader's book detail, chapter lists, chapter texts, fonts and the reading-time reward. */
package stubserver;

import java.util.Map;

final class ReaderRoutes {
    private ReaderRoutes() {
    }

    /** A book's static folder: its numeric id divided by 1000 (as the app's ReaderApi.idDiv). */
    static long idDiv(String bookId) {
        return Long.parseLong(bookId) / 1000;
    }

    static void register(NovelServer server) {
        Map<String, Object> books = NovelServer.Json.map(server.data.get("readerBooks"));
        Map<String, Object> chapters = NovelServer.Json.map(server.data.get("readerChapters"));
        Map<String, Object> texts = NovelServer.Json.map(server.data.get("readerTexts"));
        for (String bookId : chapters.keySet()) {
            String dir = "novel/detail/" + idDiv(bookId) + "/" + bookId + "/";
            // the detail goes out bare (BookApi.novelBookDetail), the chapter list in the envelope
            server.route("GET", dir + "detail.html", request -> NovelServer.withBase(books.get(bookId), request));
            server.route("GET", dir + "chapters.html", request -> NovelServer.ok(chapters.get(bookId)));
        }
        for (String path : texts.keySet()) {
            server.route("GET", path, request -> NovelServer.ok(texts.get(path)));
        }
        server.route("GET", "config/second/fonts.html", request -> NovelServer.ok(NovelServer.withBase(server.data.get("readerFonts"), request)));
        // A font file: a few plain bytes stand for the font (the app only stores and names it).
        server.route("GET", "font/{name}", request -> ("font " + request.param("name", "")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Each reward request is counted per task; the reward, 50 gold, goes to the account.
        server.route("POST", "user/task/reward", request -> {
            Map<String, Object> rewards = NovelServer.Json.map(server.data.get("readerRewards"));
            String task = request.param("taskId", "");
            if (!rewards.containsKey(task)) return NovelServer.fail(1, "no such task");
            rewards.put(task, ((Number) rewards.get(task)).longValue() + 1);
            UserRoutes.addGold(UserRoutes.user(server), 50, "阅读奖励");
            return NovelServer.ok(50);
        });
    }
}
