// Backend stand-in: a small loopback HTTP server that plays the app's backend (the ApiUrl paths,
// the weather service and the upload host) from its own seed data, for the tests and the start
// command. Not part of the app.
package com.telvalix.stub;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Start with {@link #start()}; every request is answered from a {@link StubStore}.
 */
public class StubServer {

    private static final String API = "/media-basic-port/api/";

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final StubStore store;

    private StubServer() throws IOException {
        // Listens only on the loopback address, on a port the system picks at each start, so
        // unlike a deployed backend it is reachable only from this machine; callers get the
        // address from url().
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new StubStore(url);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT" */
    public String url() {
        return url;
    }

    /** The last verification code "sent" to this mobile, or null. */
    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start().url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Map<String, String> p = new HashMap<>();
            byte[][] file = new byte[1][];
            readParams(ex, p, file);
            String page = path.startsWith("/pages/") ? store.page(path.substring(7).replace(".html", "")) : null;
            byte[] stored = path.startsWith("/files/") ? store.file(path.substring(7)) : null;
            JsonElement out = path.startsWith(API)
                    ? store.api(path.substring(API.length()), p, ex.getRequestHeaders().getFirst("token")) : null;
            if (path.startsWith("/images/")) {
                // Any /images/ path gets a newly drawn one-colour PNG, sized by a WxH in the path
                // or else 160x100, where an image host would return a stored picture.
                send(ex, 200, "image/png", png(path));
            } else if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (stored != null) {
                send(ex, 200, stored.length > 0 && stored[0] == (byte) 0xFF ? "image/jpeg" : "image/png", stored);
            } else if (path.equals("/v3/weather/weatherInfo")) {
                json(ex, store.weather(p.get("key"), p.get("city")));
            } else if (path.equals("/") && "POST".equals(ex.getRequestMethod())) {
                json(ex, store.upload(p.get("token"), p.get("key"), file[0]));
            } else if (out != null) {
                json(ex, out);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Query string, urlencoded form fields, or multipart parts (a file part lands in file[0]). */
    private static void readParams(HttpExchange ex, Map<String, String> p, byte[][] file) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !boundary.find()) {
            parseForm(raw, p);
            return;
        }
        for (String part : raw.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (part.substring(0, split).contains("filename=")) {
                file[0] = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A plain one-colour PNG: "WxH" in the name gives its size, the name its colour. */
    private static byte[] png(String path) throws IOException {
        Matcher m = Pattern.compile("(\\d+)x(\\d+)").matcher(path);
        boolean sized = m.find();
        int w = sized ? Math.max(1, Math.min(Integer.parseInt(m.group(1)), 2000)) : 160;
        int h = sized ? Math.max(1, Math.min(Integer.parseInt(m.group(2)), 2000)) : 100;
        int rgb = path.hashCode() | 0x808080;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + 3 * w];
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(data, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(data, "IDAT", pixels.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    private void json(HttpExchange ex, JsonElement e) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
