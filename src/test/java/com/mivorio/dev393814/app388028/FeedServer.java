/*
 * Wraps the JDK's built-in HttpServer. The constructor binds it to loopback, serve records a body
 * under an exact path and returns its URL, and useFeed writes such a URL to the feed_url
 * preference that refresh reads. handle answers each request from that map, so a test chooses per
 * path whether a feed, another body or a 404 comes back.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/** Serves the tests' feeds on 127.0.0.1 at a port it picks; unknown paths answer 404. */
final class FeedServer implements HttpHandler {
    private final HttpServer server;
    private final Map<String, byte[]> bodies = new HashMap<String, byte[]>();

    FeedServer() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    String serve(String path, String body) throws IOException {
        return serve(path, body.getBytes("UTF-8"));
    }

    String serve(String path, byte[] body) {
        bodies.put(path, body);
        return url(path);
    }

    String url(String path) {
        // The real port comes from the bound address, since the one requested was 0.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static void useFeed(Context context, String url) {
        // commit writes synchronously, so a refresh started right afterwards sees the new address.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("feed_url", url).commit();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = bodies.get(exchange.getRequestURI().getPath());
        // A length of -1 declares an empty response body; otherwise the body's exact length is
        // sent.
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body == null ? new byte[0] : body);
        out.close();
    }

    void stop() {
        server.stop(0);
    }
}
