/* Server replacement (see NovelServer): the main area's endpoints (the newest app version). */
package stubserver;

final class MainRoutes {
    private MainRoutes() {
    }

    static void register(NovelServer server) {
        server.route("GET", "app/version", request -> NovelServer.ok(NovelServer.withBase(server.data.get("appVersion"), request)));
    }
}
