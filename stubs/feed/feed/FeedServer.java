// Stands in for the app's remote feed hosts (wallpaper-api.example, api.example, catalog.example,
// wallpaper-feed.example): a local HTTPS server that answers the "?fungsi=X" feed calls and images.
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Set;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FeedServer {
    private static final Set<String> FEEDS = Set.of("setting", "notif", "latest", "category");
    private static HttpsServer server;

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args[0]);
        start(dir, Paths.get(args[1]), args.length > 2 ? args[2] : "changeit");
        System.out.println("feed: serving " + dir + " on https://127.0.0.1:443");
    }

    public static synchronized void start(Path dataDir, Path keyStore, String password) throws Exception {
        stop();
        char[] pw = password.toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        Path root = dataDir.toAbsolutePath().normalize();
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext("/", ex -> handle(ex, root));
        s.start();
        server = s;
    }

    public static synchronized void stop() {
        if (server != null) { server.stop(0); server = null; }
    }

    private static void handle(HttpExchange ex, Path root) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getQuery();
            Path file = null;
            if (path.equals("/") || path.isEmpty()) {
                String fungsi = param(query, "fungsi");
                if (fungsi != null && FEEDS.contains(fungsi)) file = root.resolve(fungsi + ".json");
            } else {
                Path p = root.resolve(path.substring(1)).normalize();
                if (p.startsWith(root)) file = p;
            }
            if (file == null || !Files.isRegularFile(file)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            ex.getResponseHeaders().set("Content-Type", type(file.getFileName().toString()));
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        }
    }

    private static String param(String query, String name) {
        if (query == null) return null;
        for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0 && kv.substring(0, eq).equals(name)) return kv.substring(eq + 1);
        }
        return null;
    }

    private static String type(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }
}
