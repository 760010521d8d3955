/*
 * Serves HTTP on the loopback address. start binds the port, builds the base URL, loads the JSON
 * data file with {base} replaced by that URL, and routes every path to handle on four daemon
 * threads. handle has Req.read gather the query, form, multipart or JSON-body fields into one
 * param map, passes it to Api.dispatch, and turns any exception into a 500 JSON envelope. The
 * Reply goes out with no body when empty, the exchange is closed in a finally block, and the log
 * line carries the status and the envelope's code.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Server stand-in for the app's HTTP API: a JDK HttpServer on 127.0.0.1 that routes by path to
 * {@link Api}. Data comes from stubs/server/data.json (system property stubserver.data overrides);
 * all state lives in memory.
 */
public class StubServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final Api api;

    private StubServer(HttpServer http, ExecutorService executor, Api api) {
        this.http = http;
        this.executor = executor;
        this.api = api;
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String base = "http://127.0.0.1:" + http.getAddress().getPort();
            Api api = new Api(loadData(base), base);
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, executor, api);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            log("listening on " + base + "/");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The SMS code last issued for purpose ("login" or "forget") and phone, or null. */
    public String issuedCode(String purpose, String phone) {
        return api.issuedCode(purpose, phone);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("stubserver: http://127.0.0.1:" + server.port() + "/");
        System.out.flush();
        Thread.currentThread().join();
    }

    static void log(String s) {
        System.out.println("[stubserver] " + s);
        System.out.flush();
    }

    /** Reads the data file and puts the server's own address where it says {base}. */
    static JsonObject loadData(String base) throws IOException {
        File f = dataFile();
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        log("data " + f.getAbsolutePath());
        return JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
    }

    private static File dataFile() throws IOException {
        String prop = System.getProperty("stubserver.data");
        if (prop != null && !prop.isEmpty()) {
            return new File(prop);
        }
        File f = new File("stubs/server/data.json");
        if (f.isFile()) {
            return f;
        }
        try {
            File dir = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (int i = 0; dir != null && i < 6; i++, dir = dir.getParentFile()) {
                f = new File(dir, "stubs/server/data.json");
                if (f.isFile()) {
                    return f;
                }
            }
        } catch (URISyntaxException | SecurityException | NullPointerException ignored) {
        }
        throw new IOException("data.json not found: set -Dstubserver.data or run from the project root");
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        Req req = null;
        try {
            req = Req.read(ex);
            reply = api.dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Api.envelope(500, "服务器错误: " + e, null));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            byte[] body = reply.body;
            ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        } catch (IOException e) {
            log("write failed: " + e);
        } finally {
            ex.close();
        }
        String what = req == null ? ex.getRequestURI().toString() : req.method + " " + req.path + " " + req.params;
        log(what + " -> " + reply.status + (reply.code == null ? "" : " code " + reply.code));
    }

    /** One request: path, headers, params from the query, a form, a multipart body or a JSON body. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        JsonElement json;
        HttpExchange ex;

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = header(ex, "Content-Type").toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("multipart/form-data")) {
                parseMultipart(body, type, header(ex, "Content-Type"), r);
            } else if (type.contains("application/x-www-form-urlencoded")) {
                parseForm(text, r.params);
            } else if (text.startsWith("{") || text.startsWith("[")) {
                r.json = JsonParser.parseString(text);
                if (r.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            r.params.put(e.getKey().trim(), e.getValue().getAsString());
                        }
                    }
                }
            } else if (!text.isEmpty() && text.contains("=")) {
                parseForm(text, r.params);
            }
            return r;
        }

        String header(String name) {
            return header(ex, name);
        }

        static String header(HttpExchange ex, String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** The value of a param, "" when absent. Names are trimmed (the app sends "code "). */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq)).trim();
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                into.putIfAbsent(k, v);
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private static void parseMultipart(byte[] body, String typeLower, String type, Req r) {
            int bi = typeLower.indexOf("boundary=");
            if (bi < 0) {
                return;
            }
            String boundary = type.substring(bi + 9).split(";")[0].trim().replace("\"", "");
            // ISO-8859-1 maps bytes to chars one to one, so indexes are byte offsets.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            int pos = all.indexOf(delim);
            while (pos >= 0) {
                int start = pos + delim.length();
                if (all.startsWith("--", start)) {
                    break;
                }
                int next = all.indexOf(delim, start);
                if (next < 0) {
                    break;
                }
                String part = all.substring(start, next);
                if (part.startsWith("\r\n")) {
                    part = part.substring(2);
                }
                if (part.endsWith("\r\n")) {
                    part = part.substring(0, part.length() - 2);
                }
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd >= 0) {
                    String head = new String(part.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    byte[] content = part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                    String name = attr(head, "name");
                    String filename = attr(head, "filename");
                    if (name != null) {
                        if (filename != null) {
                            String ct = "application/octet-stream";
                            for (String line : head.split("\r\n")) {
                                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                                    ct = line.substring(13).trim();
                                }
                            }
                            r.files.put(name.trim(), new Upload(filename, ct, content));
                        } else {
                            r.params.putIfAbsent(name.trim(), new String(content, StandardCharsets.UTF_8));
                        }
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            for (String line : head.split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    continue;
                }
                for (String piece : line.split(";")) {
                    String t = piece.trim();
                    if (t.startsWith(key + "=")) {
                        return t.substring(key.length() + 1).replace("\"", "");
                    }
                }
            }
            return null;
        }
    }

    /** A file sent in a multipart body. */
    static final class Upload {
        final String name;
        final String contentType;
        final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** What goes back: an HTTP status, a content type and the bytes; code is the envelope's, for the log. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Integer code;

        Reply(int status, String contentType, byte[] body, Integer code) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.code = code;
        }

        static Reply json(int status, JsonObject o) {
            Integer code = o.has("code") ? o.get("code").getAsInt() : null;
            return new Reply(status, "application/json;charset=utf-8", Api.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), code);
        }

        static Reply raw(int status, String contentType, byte[] body) {
            return new Reply(status, contentType, body, null);
        }

        static Reply html(int status, String title, String bodyHtml) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                    + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h2>" + title + "</h2>"
                    + bodyHtml + "</body></html>";
            return raw(status, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }
}
