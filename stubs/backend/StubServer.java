// Stand-in for the app's server: a GET of /a/b answers with FOLDER/a/b.json, or 404 with {"message": ...}.
// Alone: java stubs/backend/StubServer.java FOLDER PORT
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class StubServer {
    public static HttpServer start(String folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            System.out.println("stub server: " + exchange.getRequestMethod() + " " + path);
            File file = new File(folder, path + ".json");
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : ("{\"message\": \"Nothing at " + path + "\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args[0], Integer.parseInt(args[1]));
    }
}
