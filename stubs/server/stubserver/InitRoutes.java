/* Server replacement (see NovelServer): the app's start-up data. */
package stubserver;

final class InitRoutes {
    private InitRoutes() {
    }

    static void register(NovelServer server) {
        // The init data goes out bare (the app reads it as InitData), with every address pointing here.
        server.route("GET", "app/init", request -> NovelServer.withBase(server.data.get("init"), request));
    }
}
