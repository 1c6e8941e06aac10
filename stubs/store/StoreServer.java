// A STAND-IN for the extension store, which this project cannot reach: a small HTTP server on loopback
// that serves a folder of package zips as the store does. The folder holds extensions/, themes/ and
// icon-packs/, each with zips named <id>.zip that hold their manifest.json (id, name, version, author,
// dependencies). GET /<kind> gives the list computed from the zips' manifests, in the app's shapes
// ({"themes":[{"id","userId","manifest"}]}, "iconPacks", "extensions"); GET /<kind>/<id>.zip gives a zip.
// Run: java stubs/store/StoreServer.java <folder> <port>   (port 0 takes a free one; prints its address)
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

public class StoreServer {
    static final Map<String, String> LISTS = Map.of("extensions", "extensions", "themes", "themes", "icon-packs", "iconPacks");

    public static void main(String[] args) throws IOException {
        Path folder = Path.of(args[0]);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, Integer.parseInt(args[1])), 0);
        server.createContext("/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            try {
                byte[] body = path.length == 1 && LISTS.containsKey(path[0])
                        ? list(folder.resolve(path[0]), LISTS.get(path[0]))
                        : Files.readAllBytes(folder.resolve(LISTS.containsKey(path[0]) ? path[0] : "-").resolve(path[1].endsWith(".zip") ? path[1] : "-"));
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (Exception e) {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println("http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort());
    }

    static byte[] list(Path dir, String key) throws IOException {
        StringJoiner entries = new StringJoiner(",", "{\"" + key + "\":[", "]}");
        List<Path> zips;
        try (Stream<Path> files = Files.isDirectory(dir) ? Files.list(dir) : Stream.empty()) {
            zips = files.filter(zip -> zip.toString().endsWith(".zip")).sorted().toList();
        }
        for (Path zip : zips) {
            try (ZipFile z = new ZipFile(zip.toFile())) {
                String manifest = new String(z.getInputStream(z.getEntry("manifest.json")).readAllBytes(), StandardCharsets.UTF_8);
                String id = zip.getFileName().toString().replaceFirst("\\.zip$", "");
                entries.add("{\"id\":\"" + id + "\",\"userId\":\"local\",\"manifest\":" + manifest + "}");
            }
        }
        return entries.toString().getBytes(StandardCharsets.UTF_8);
    }
}
