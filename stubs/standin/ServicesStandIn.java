/*
 * Stand-in for the two HTTP services the app posts to, which are not reachable here: the
 * share-file service, which makes a share URL for a video, and the push-send service, which would
 * deliver a push message to the devices of a topic. A small HTTP server on this machine's loopback
 * (the JDK's HttpServer) that makes the share URL from the request and records the pushes it is
 * sent. The start and the tests point AppConfig's service URLs at it.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServicesStandIn {
    public static final String SHARE_PATH = "/appServices/CreateShareFile.php";
    public static final String PUSH_PATH = "/fcm/send";

    private final HttpServer server;
    private final List<JsonObject> pushes = new CopyOnWriteArrayList<>();

    public ServicesStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(SHARE_PATH, exchange -> {
            JsonObject request = body(exchange);
            JsonObject reply = new JsonObject();
            String videoId = request.has("videoId") ? request.get("videoId").getAsString() : "";
            if (videoId.isEmpty()) {
                reply.addProperty("error", true);
                reply.addProperty("errorDesc", "videoId is missing");
            } else {
                reply.addProperty("error", false);
                reply.addProperty("url", url("/v/" + videoId));
            }
            send(exchange, reply);
        });
        // Records the body and delivers nothing; it also ignores the Authorization header, unlike
        // FCM's legacy send endpoint, which rejects a request without a valid server key.
        server.createContext(PUSH_PATH, exchange -> {
            pushes.add(body(exchange));
            JsonObject reply = new JsonObject();
            reply.addProperty("message_id", pushes.size());
            send(exchange, reply);
        });
        server.start();
    }

    public String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    // The bodies of the pushes received so far, oldest first.
    public List<JsonObject> pushes() {
        return pushes;
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void send(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
