// Stand-in of the plug-in site's update server, which can't be reached here: a small HTTP server on 127.0.0.1 that
// answers GET /legacy/update.php?resource=ID with the latest version it was given for that id, and 404 otherwise.
// Usage: UpdateServer PORT ID=VERSION...   (point the plug-in at it with
// -Dlatency.update-url=http://127.0.0.1:PORT/legacy/update.php?resource=)
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class UpdateServer {

    private UpdateServer() {
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> versions = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            versions.put(pair[0], pair[1]);
        }
        // Started from a daemon thread, so that its threads are daemons too and never keep the console alive.
        Thread starter = new Thread(() -> start(Integer.parseInt(args[0]), versions));
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    /** Starts serving on 127.0.0.1 at that port (0: any free one). */
    public static HttpServer start(int port, Map<String, String> versions) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/legacy/update.php", exchange -> answer(exchange, versions));
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on port " + port, e);
        }
    }

    private static void answer(HttpExchange exchange, Map<String, String> versions) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String version = query != null && query.startsWith("resource=") ? versions.get(query.substring(9)) : null;
        byte[] body = (version == null ? "Not found" : version).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
