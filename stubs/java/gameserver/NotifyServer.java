// Stand-in for the game's server: its purchase notify endpoint, /centergate/huawClientNotify.jsp.
// It answers {"result":"0"} to a delivery that carries sign, content and result=0, and
// {"result":"1"} to any other. Start it with `java -cp target/classes gameserver.NotifyServer PORT`;
// a run reaches it through the JVM's http.proxyHost=127.0.0.1 and http.proxyPort=PORT.
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyServer {
    /** The content of each delivery accepted. */
    public static final List<String> delivered = new CopyOnWriteArrayList<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/centergate/huawClientNotify.jsp", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            boolean accepted = !form.getOrDefault("sign", "").isEmpty()
                    && !form.getOrDefault("content", "").isEmpty() && "0".equals(form.get("result"));
            if (accepted) {
                delivered.add(form.get("content"));
            }
            System.out.println("notify " + (accepted ? "accepted: " : "refused: ") + body);
            byte[] answer = ("{\"result\":\"" + (accepted ? "0" : "1") + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
