// Stand-in for the downloader pages on 127.0.0.1: for a posted "url=<link>" among its links, a page
// linking to a video that it serves, via a redirect for a link without ".mp4" (with no Location while
// sendLocation is false).
package downloader;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

/**
 * Starts serving on a free loopback port once constructed; redirect paths answer 302 with no body,
 * an unlisted posted link gets an empty 200, and sendLocation is shared by every instance.
 */
public class DownloaderPage implements HttpHandler {

    public static boolean sendLocation = true;

    public final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    public final String url = "http://127.0.0.1:" + server.getAddress().getPort();
    public final List<String> links;

    public DownloaderPage(String... links) throws IOException {
        this.links = Arrays.asList(links);
        server.createContext("/", this);
        server.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
        int index = links.indexOf(URLDecoder.decode(body.replaceFirst("^url=", ""), "UTF-8"));
        String page = "";
        if (path.startsWith("/redirect/")) {
            if (sendLocation) {
                exchange.getResponseHeaders().add("Location", url + "/video/" + path.substring(10) + ".mp4");
            }
        } else if (path.startsWith("/video/")) {
            page = "video";
        } else if (index >= 0) {
            String href = links.get(index).contains(".mp4") ? "/video/" + index + ".mp4" : "/redirect/" + index;
            page = "<div class=\"col-md-4 col-md-offset-4\"><a href=\"" + url + href + "\">Download</a></div>";
        }
        exchange.sendResponseHeaders(path.startsWith("/redirect/") ? 302 : 200, page.isEmpty() ? -1 : page.length());
        exchange.getResponseBody().write(page.getBytes("UTF-8"));
        exchange.close();
    }
}
