// Stand-in for the app's backend: serves the ad config (GET /config) and the package status
// check (POST /status) on 127.0.0.1.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class BackendServer {

    public static HttpServer start(int port, final String configJson, final Set<String> knownPackages) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config", exchange -> send(exchange, configJson));
        server.createContext("/status", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean known = false;
            for (String pair : body.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals("package_name")) {
                    known = knownPackages.contains(URLDecoder.decode(parts[1], "UTF-8"));
                }
            }
            send(exchange, "{\"status\":\"" + known + "\"}");
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        String config = new String(Files.readAllBytes(Paths.get("stubs/backend/config.json")), StandardCharsets.UTF_8);
        Set<String> packages = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get("stubs/backend/packages.txt"))) {
            if (!line.trim().isEmpty()) {
                packages.add(line.trim());
            }
        }
        HttpServer server = start(port, config, packages);
        System.out.println("Backend listening on http://127.0.0.1:" + server.getAddress().getPort()
                + " (GET /config, POST /status)");
    }
}
