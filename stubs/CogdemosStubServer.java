/*
 * A stand-in for the Cogdemos site (cogdemos.ink), which can't be had here. It is a small HTTP
 * server on the JDK's com.sun.net.httpserver that serves the files of a folder at the site's paths:
 * /play/<creator>/<game>/mygame/scenes/<scene>.txt is FOLDER/<creator>/<game>/mygame/scenes/<scene>.txt,
 * and an image that a scene shows is served beside the game, /play/<creator>/<game>/<path>.
 * Like the site, it answers 403 to a request that lacks the Cookie or the X-CSRF-TOKEN header;
 * it answers 404 for a file it lacks. It listens on 127.0.0.1 only.
 *
 * Start it with: java stubs/CogdemosStubServer.java FOLDER [PORT]
 */
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class CogdemosStubServer implements AutoCloseable {
    private static final String PLAY = "/play/";

    private final HttpServer server;

    /** Serves folder on port, or on a free port when port is 0. */
    public CogdemosStubServer(Path folder, int port) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PLAY, exchange -> {
            try {
                Headers headers = exchange.getRequestHeaders();
                Path file = root.resolve(exchange.getRequestURI().getPath().substring(PLAY.length())).normalize();
                if (!headers.containsKey("Cookie") || !headers.containsKey("X-CSRF-TOKEN")) {
                    exchange.sendResponseHeaders(403, -1);
                } else if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] body = Files.readAllBytes(file);
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CogdemosStubServer server = new CogdemosStubServer(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + args[0] + " as http://cogdemos.ink:" + server.port() + "/play/");
    }
}
