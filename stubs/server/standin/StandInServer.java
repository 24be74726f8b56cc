// Stand-in for the shop's backend servers (Qh shop API, Yk mall API, app middleware, open API, pay
// services), which cannot be had here: a small JDK HttpServer on 127.0.0.1, started in-process by the
// tests and the start command. Its answers come from the seed file shop.json and from what the app sent.
package standin;

import android.os.Looper;

import cn.com.ixrarex.bailianmobile.libs.network.DynamicKeyManager;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.DES;
import cn.com.ixrarex.bailianmobile.quickhome.network.okhttp.OkhttpContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in. {@link #start()} once per JVM (later calls return the same URL) sets the
 * system property {@value OkhttpContext#SERVER_PROPERTY}, which makes the app's OkHttpClient send
 * every request here; the original host comes in the X-Original-Host header.
 * <p>
 * Envelopes, chosen by how a path is registered:
 * qh  - {"success":true,"obj":payload,"msg":""} (ApiManager.queryQhApi / queryQhApi2);
 * mw  - {"resCode":"00100000","msg":"","obj":DES(payload)}, request data DES-encrypted, both with the
 *       key of the request's timeStamp header (ApiManager.queryYkApi / queryMiddlewareApi / queryMiddleApi,
 *       NetworkHelper.query / queryOpenApi);
 * raw - the payload itself (NetworkHelper.queryServiceForm / queryServiceJson).
 * A handler throws {@link Fail} for a business failure: {"success":false,"msg":...} or {"resCode":code,"msg":...}.
 */
public class StandInServer {

    public static final String RES_CODE_SUCCESS = "00100000";

    /**
     * Every part's endpoints: each part adds its class here.
     */
    private static final Endpoints[] PARTS = {
            new StartEndpoints(),
            new QuickHomeEndpoints(),
            new CashierEndpoints(),
            new PaymentCodeEndpoints(),
            new OrderEndpoints(),
            new CartEndpoints(),
            new LoginEndpoints(),
            new TabsEndpoints(),
            new WidgetEndpoints(),
            new AddressEndpoints(),
            new ShareEndpoints(),
            new QhOrderEndpoints(),
            new SuitableEndpoints(),
            new SpellGroupEndpoints(),
            new ScanEndpoints(),
            new GoodsDetailEndpoints(),
            new LocationEndpoints(),
    };

    public interface Endpoints {
        void register();
    }

    public interface Handler {
        /**
         * @return the payload: a JSONObject, JSONArray, String or null
         */
        Object handle(Request request) throws Exception;
    }

    /**
     * A business failure: the envelope says so with this code and message.
     */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * What the app sent: the path, the original host, the parameters (decrypted, from the query, the
     * form, the multipart form or the JSON body) and the member token.
     */
    public static class Request {
        public final String method;
        public final String path;
        public final String host;
        public final JSONObject params;
        public final String memberToken;

        Request(String method, String path, String host, JSONObject params, String memberToken) {
            this.method = method;
            this.path = path;
            this.host = host;
            this.params = params;
            this.memberToken = memberToken;
        }
    }

    private static final Map<String, Route> routes = new HashMap<>();
    private static String baseUrl;
    private static JSONObject data;

    private static class Route {
        final String envelope;
        final Handler handler;

        Route(String envelope, Handler handler) {
            this.envelope = envelope;
            this.handler = handler;
        }
    }

    /**
     * Starts the stand-in (once), points the app at it and returns its base URL.
     */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
            data = loadSeed();
            for (Endpoints part : PARTS) {
                part.register();
            }
            http.createContext("/", StandInServer::serve);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            http.start();
        }
        System.setProperty(OkhttpContext.SERVER_PROPERTY, baseUrl);
        return baseUrl;
    }

    /**
     * Forgets what the app sent: the data is the seed again.
     */
    public static synchronized void reset() throws IOException {
        start();
        data = loadSeed();
    }

    /**
     * The shop data: the seed plus what the app sent. Handlers read and change it.
     */
    public static JSONObject data() {
        return data;
    }

    /**
     * Lets the requests still under way end and their answers reach the screens: a test calls it before it
     * closes them, so that no answer arrives in the next test (the home and mine tabs are single instances).
     */
    public static void settle() throws InterruptedException {
        okhttp3.Dispatcher dispatcher = OkhttpContext.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // 没有请求在路上，也没有刚交给主线程的回调，才算完
            if (dataCalls(dispatcher.runningCalls()) + dataCalls(dispatcher.queuedCalls()) == 0
                    && shadowOf(Looper.getMainLooper()).isIdle() || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(10);
        }
    }

    /** The calls that fetch data, not pictures (Fresco's answers do not reach the screens' code) */
    private static int dataCalls(java.util.List<okhttp3.Call> calls) {
        int count = 0;
        for (okhttp3.Call call : calls) {
            if (!call.request().url().encodedPath().startsWith("/img/")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Waits for a latch that callbacks posted to the main looper count down (the test runs on it).
     */
    public static void awaitMain(CountDownLatch latch) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!latch.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the stand-in within 10 s");
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers a path answered in the Qh envelope.
     */
    public static synchronized void qh(String path, Handler handler) {
        routes.put(path, new Route("qh", handler));
    }

    /**
     * Registers a path answered in the middleware (DES) envelope.
     */
    public static synchronized void mw(String path, Handler handler) {
        routes.put(path, new Route("mw", handler));
    }

    /**
     * Registers a path answered with the payload itself.
     */
    public static synchronized void raw(String path, Handler handler) {
        routes.put(path, new Route("raw", handler));
    }

    private static JSONObject loadSeed() throws IOException {
        try {
            return new JSONObject(new String(resource("/shop.json"), StandardCharsets.UTF_8).replace("${server}", baseUrl));
        } catch (Exception e) {
            throw new IOException("shop.json: " + e, e);
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", resource("/placeholder.png"));
                return;
            }
            Route route;
            synchronized (StandInServer.class) {
                route = routes.get(path);
            }
            if (route == null) {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String time = exchange.getRequestHeaders().getFirst("timeStamp");
            String key = time == null ? null : DynamicKeyManager.getEncryptKey(time);
            Request request = readRequest(exchange, path, key);
            String body;
            synchronized (StandInServer.class) {
                body = answer(route, request, key);
            }
            send(exchange, 200, "raw".equals(route.envelope) ? "text/plain; charset=utf-8" : "application/json; charset=utf-8",
                    body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String answer(Route route, Request request, String key) throws Exception {
        JSONObject envelope = new JSONObject();
        try {
            Object payload = route.handler.handle(request);
            if ("raw".equals(route.envelope)) {
                return payload == null ? "" : payload.toString();
            } else if ("qh".equals(route.envelope)) {
                envelope.put("success", true).put("msg", "").put("obj", payload == null ? "" : payload);
            } else {
                envelope.put("resCode", RES_CODE_SUCCESS).put("msg", "")
                        .put("obj", DES.encryptDES(payload == null ? "" : payload.toString(), key));
            }
        } catch (Fail fail) {
            if ("qh".equals(route.envelope)) {
                envelope.put("success", false).put("msg", fail.getMessage());
            } else {
                envelope.put("resCode", fail.code).put("msg", fail.getMessage());
            }
        }
        return envelope.toString();
    }

    private static Request readRequest(HttpExchange exchange, String path, String key) throws Exception {
        JSONObject params = new JSONObject();
        putQuery(params, exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            putQuery(params, text);
        } else if (type.startsWith("multipart/form-data")) {
            putMultipart(params, text, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/json") && !text.trim().isEmpty()) {
            putAll(params, new JSONObject(text));
        }
        if (key != null && params.has("data")) {
            String encrypted = (String) params.remove("data");
            putAll(params, new JSONObject(DES.decryptDES(encrypted, key)));
        }
        String token = exchange.getRequestHeaders().getFirst("memberToken");
        if (key != null && token != null && !token.isEmpty()) {
            token = DES.decryptDES(token, key);
        }
        String host = exchange.getRequestHeaders().getFirst("X-Original-Host");
        return new Request(exchange.getRequestMethod(), path, host, params, token == null ? "" : token);
    }

    private static void putQuery(JSONObject params, String query) throws Exception {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void putMultipart(JSONObject params, String body, String boundary) throws Exception {
        for (String part : body.split("--" + boundary)) {
            int name = part.indexOf("name=\"");
            int value = part.indexOf("\r\n\r\n");
            if (name >= 0 && value > name) {
                String field = part.substring(name + 6, part.indexOf('"', name + 6));
                params.put(field, part.substring(value + 4, part.lastIndexOf("\r\n")));
            }
        }
    }

    private static void putAll(JSONObject params, JSONObject json) throws Exception {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            params.put(name, json.get(name));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
