// Stand-in for the app's own backend: a small HTTP server (com.sun.net.httpserver + Gson) that does the
// backend's work on an in-memory store seeded from stubs/server/seed.json. Replies are ASCII-only JSON
// (non-ASCII as backslash-u escapes), so the app's ISO-8859-1 -> UTF-8 re-decoding leaves them intact.
// Start: in a test JVM with StubServer.shared(); from the command line with
// mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

public class StubServer {
    /** The port of the app's server setting: appUrl in src/main/assets/albc.properties. */
    public static final int PORT = settingPort();

    /** One request as the handlers see it. */
    public static class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        /** The JSON body (postString), or the form fields (post().addParams) as a JSON object. */
        public final JsonObject body;
        /** Raw body bytes (multipart uploads). */
        public final byte[] raw;
        public final String contentType;
        /** The file parts of a multipart/form-data body, by field name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String method, String host, String path, Map<String, String> query, JsonObject body,
                byte[] raw, String contentType) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
        }

        /** A body field as a string ("" when absent). */
        public String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                String q = query.get(key);
                return q == null ? "" : q;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException ex) {
                return def;
            }
        }
    }

    /** A route: computes the reply (serialised with Gson) from the request and the store. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A raw route for the outside hosts that reply with something other than JSON (e.g. JSONP). */
    public interface RawHandler {
        String handle(Request request) throws Exception;
    }

    /** A route serving bytes (pictures) for every path under a prefix. */
    public interface FileHandler {
        byte[] handle(Request request) throws Exception;
    }

    private static StubServer shared;

    public final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> givenRoutes;
    private final Map<String, RawHandler> rawRoutes = new LinkedHashMap<>();
    private final Map<String, FileHandler> fileRoutes = new LinkedHashMap<>();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        Modules.registerAll(this);
        givenRoutes = new LinkedHashMap<>(routes);
    }

    /** The server of this JVM on PORT, started on first use. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer(Store.seeded());
            shared.start(PORT);
        }
        return shared;
    }

    /**
     * Puts the started server's store back to the seed data and its routes back to the given handlers
     * (a test may have put a failing one in); nothing when no server was started.
     */
    public static synchronized void resetShared() throws IOException {
        if (shared != null) {
            shared.store.reset();
            shared.routes.putAll(shared.givenRoutes);
        }
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Puts back the given handler of a path whose route a test replaced. */
    public void restoreRoute(String path) {
        routes.put(path, givenRoutes.get(path));
    }

    /** A route on another host name, reached through the http proxy setting (host + path). */
    public void rawRoute(String hostAndPath, RawHandler handler) {
        rawRoutes.put(hostAndPath, handler);
    }

    public void fileRoute(String pathPrefix, FileHandler handler) {
        fileRoutes.put(pathPrefix, handler);
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        log("listening on http://127.0.0.1:" + port);
    }

    /** Also serves every route over HTTPS on a free port (outside hosts reached through a tunnel); returns the port. */
    public int startHttps(SSLContext ssl) throws IOException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(Executors.newFixedThreadPool(2));
        https.start();
        return https.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String reply;
        byte[] file = null;
        String type = "application/json; charset=utf-8";
        try {
            Request req = parse(ex);
            FileHandler picture = null;
            for (Map.Entry<String, FileHandler> f : fileRoutes.entrySet()) {
                if (req.path.startsWith(f.getKey())) {
                    picture = f.getValue();
                }
            }
            RawHandler raw = rawRoutes.get(req.host + req.path);
            Handler h = routes.get(req.path);
            if (picture != null) {
                file = picture.handle(req);
                type = "image/png";
                reply = "";
            } else if (raw != null) {
                reply = raw.handle(req);
                type = reply.startsWith("<html>") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
            } else if (h != null) {
                Object result;
                synchronized (store) {
                    result = h.handle(req);
                }
                // a byte[] reply is a stored file, sent as it is
                file = result instanceof byte[] ? (byte[]) result : null;
                type = file != null ? "application/octet-stream" : type;
                reply = file != null ? "" : gson.toJson(result);
            } else {
                status = 404;
                reply = "{\"result_code\":404,\"msg\":\"no such path\"}";
            }
            log(req.method + " " + req.host + req.path + " " + req.body + " -> " + status);
        } catch (Exception e) {
            status = 500;
            reply = gson.toJson(Store.fail(500, String.valueOf(e)));
            log("error: " + e);
        }
        byte[] bytes = file != null ? file : ascii(reply).getBytes(StandardCharsets.US_ASCII);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        String host = ex.getRequestURI().getHost();
        if (host == null) {
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "127.0.0.1" : h.replaceAll(":\\d+$", "");
        }
        if (host.equals("localhost")) {
            host = "127.0.0.1";
        }
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JsonObject body = new JsonObject();
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String> e : form(text).entrySet()) {
                body.addProperty(e.getKey(), e.getValue());
            }
        } else if (text.startsWith("{")) {
            body = new JsonParser().parse(text).getAsJsonObject();
        }
        Request req = new Request(ex.getRequestMethod(), host, ex.getRequestURI().getPath(), query, body, raw, ct);
        if (ct != null && ct.startsWith("multipart/form-data")) {
            multipart(req, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
        return req;
    }

    /** Splits a multipart/form-data body at the boundary: text parts into body, file parts into files. */
    private static void multipart(Request req, String boundary) {
        String all = new String(req.raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String headers = part.substring(0, head);
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                req.files.put(name, content);
            } else {
                req.body.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Every non-ASCII character as a JSON unicode escape (they only occur inside strings). */
    static String ascii(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c < 0x80) {
                b.append(c);
            } else {
                b.append(String.format("\\u%04x", (int) c));
            }
        }
        return b.toString();
    }

    static void log(String msg) {
        System.out.println("[stubserver] " + msg);
    }

    private static int settingPort() {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/albc.properties")) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return URI.create(p.getProperty("appUrl")).getPort();
    }

    public static void main(String[] args) throws IOException {
        new StubServer(Store.seeded()).start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    }
}
