/* Server replacement (see NovelServer): the main area's endpoints (the newest app version; the ad places, of which there are none). */
package stubserver;

final class MainRoutes {
    private MainRoutes() {
    }

    static void register(NovelServer server) {
        server.route("GET", "app/version", request -> NovelServer.ok(NovelServer.withBase(server.data.get("appVersion"), request)));
        // Ads are not rebuilt: the marketing answer names no ad place.
        server.route("GET", "app/marketing", request -> NovelServer.Json.obj("data", new java.util.ArrayList<>()));
    }
}
