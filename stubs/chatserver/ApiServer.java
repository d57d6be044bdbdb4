// Stand-in for the app's API server: listens on 127.0.0.1, keeps each call it gets, and answers the
// device calls (user/device_token, user/device_badge) with a status computed from the JSON body.
package chatserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {
    /** One call: its path and its body. */
    public static final class Call {
        public final String path;
        public final String body;

        Call(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    public final List<Call> calls = new CopyOnWriteArrayList<>();

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The URL to hand to the app as its API host. */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        calls.add(new Call(path, body));
        int code;
        JSONObject answer = new JSONObject();
        if (!path.equals("/user/device_token") && !path.equals("/user/device_badge")) {
            code = 404;
            answer.put("msg", "no such call: " + path);
        } else if (!(JSON.parse(body) instanceof JSONObject)) {
            code = 400;
            answer.put("msg", "body is not a JSON object");
        } else {
            code = 200;
            answer.put("msg", "ok");
        }
        answer.put("status", code);
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
