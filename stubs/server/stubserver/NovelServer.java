/*
 * Server replacement for the app's HTTP API (stand-in for the real backend, which can't be had here).
 * JDK only: com.sun.net.httpserver on 127.0.0.1, port from server.properties (or the first argument).
 * Its sample data is the data*.json files beside this file; "{{base}}" there becomes this server's own address
 * as the client reached it, so every line and domain it hands out points back at it. Each area of the API has
 * its routes in its own *Routes.java, listed in AREAS. Run from the project root:
 * javac -d target/server stubs/server/stubserver/*.java && java -cp target/server stubserver.NovelServer
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.DirectoryStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class NovelServer {
    private static final Path DIR = Paths.get("stubs", "server");

    /** Each area's routes: one line per area, its handlers in its own file. */
    private static final Area[] AREAS = {
            InitRoutes::register,
            BookRoutes::register,
            ReaderRoutes::register,
            ComicRoutes::register,
            MainRoutes::register,
            MovieRoutes::register,
            VideoRoutes::register,
            BookDetailRoutes::register,
            UserRoutes::register,
            MovieListRoutes::register,
    };

    /** An area of the API: registers its routes. */
    interface Area {
        void register(NovelServer server);
    }

    /** One request as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        /** Query parameters, then form fields of a urlencoded body. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** This server's address as the client reached it, e.g. "http://127.0.0.1:18765/". */
        public final String base;
        public final String body;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            decode(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) decode(body);
        }

        private void decode(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            return Integer.parseInt(param(name, String.valueOf(fallback)));
        }
    }

    /** Answers one request with the object to send as JSON (usually an envelope from [ok] or [fail]). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** The sample data: the top-level keys of every data*.json here, kept and changed in memory. */
    public final Map<String, Object> data = new LinkedHashMap<>();

    private NovelServer(int port) throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(DIR, "data*.json")) {
            for (Path f : files) data.putAll(Json.map(Json.parse(Files.readString(f))));
        }
        for (Area area : AREAS) area.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Routes "GET path" or "POST path" to a handler. A path may hold "{name}" parts ("novel/{id}_{page}.html"):
     * each matches a run of characters other than "/" and "_", and its value becomes the request parameter name.
     */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The handler for a request: its exact path first, else the first "{name}" pattern that matches. */
    private Handler find(Request request) {
        Handler exact = routes.get(request.method + " " + request.path);
        if (exact != null) return exact;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            if (!key.contains("{") || !key.startsWith(request.method + " ")) continue;
            String pattern = key.substring(request.method.length() + 1);
            List<String> names = new ArrayList<>();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(\\w+)}").matcher(pattern);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(java.util.regex.Pattern.quote(pattern.substring(last, m.start()))).append("([^/_]*)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(java.util.regex.Pattern.quote(pattern.substring(last)));
            java.util.regex.Matcher hit = java.util.regex.Pattern.compile(regex.toString()).matcher(request.path);
            if (!hit.matches()) continue;
            for (int i = 0; i < names.size(); i++) request.params.put(names.get(i), hit.group(i + 1));
            return e.getValue();
        }
        return null;
    }

    /** Starts the server on the port that server.properties names. */
    public static NovelServer start() throws IOException {
        return start(configuredPort());
    }

    public static NovelServer start(int port) throws IOException {
        return new NovelServer(port);
    }

    public static int configuredPort() throws IOException {
        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(DIR.resolve("server.properties"))) {
            props.load(in);
        }
        return Integer.parseInt(props.getProperty("port").trim());
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        NovelServer server = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        System.out.println("listening on " + server.http.getAddress());
    }

    /** The success envelope. */
    public static Map<String, Object> ok(Object data) {
        return Json.obj("code", 0, "message", "ok", "data", data);
    }

    /** A failure envelope with the message the app shows. */
    public static Map<String, Object> fail(int code, String message) {
        return Json.obj("code", code, "message", message, "data", null);
    }

    /** One page of [items]: the cursor is the index of the page's first item, "" past the end. */
    public static Map<String, Object> page(List<?> items, Request request, int defaultSize) {
        int from = Integer.parseInt(request.param("cursor", "0"));
        int size = request.intParam("size", defaultSize);
        int to = Math.min(items.size(), from + size);
        List<?> list = from >= items.size() ? List.of() : items.subList(from, to);
        return ok(Json.obj("list", list, "next", to < items.size() ? String.valueOf(to) : ""));
    }

    /** Deep copy of a piece of the data with "{{base}}" replaced by this server's address. */
    public static Object withBase(Object value, Request request) {
        return Json.parse(Json.write(value).replace("{{base}}", request.base));
    }

    private void handle(HttpExchange ex) throws IOException {
        Object body;
        int status = 200;
        try {
            Request request = new Request(ex);
            Handler handler = find(request);
            if (request.path.isEmpty()) {
                body = ok(null);
            } else if (handler == null) {
                status = 404;
                body = fail(404, "no such path: " + request.method + " " + request.path);
            } else {
                synchronized (this) {
                    body = handler.handle(request);
                }
            }
        } catch (Exception e) {
            status = 500;
            body = fail(500, String.valueOf(e));
        }
        // A handler answering bytes sends a picture (the plain placeholder PNG); anything else goes out as JSON.
        boolean image = body instanceof byte[];
        byte[] out = image ? (byte[]) body : Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A small JSON reader and writer: objects are LinkedHashMaps, arrays Lists, numbers Long or Double. */
    public static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        public static Map<String, Object> obj(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
            return m;
        }

        @SuppressWarnings("unchecked")
        public static Map<String, Object> map(Object value) {
            return (Map<String, Object>) value;
        }

        @SuppressWarnings("unchecked")
        public static List<Object> list(Object value) {
            return (List<Object>) value;
        }

        public static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.i != p.s.length()) throw new IllegalArgumentException("trailing text at " + p.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String key = string();
                    ws();
                    expect(':');
                    m.put(key, value());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw new IllegalArgumentException("bad JSON at " + start);
            return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        public static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, o);
                }
                b.append(']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v);
            }
        }
    }
}
