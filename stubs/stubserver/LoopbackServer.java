// Stand-in for the PTU web sites: a small HTTP server on 127.0.0.1 (random port) serving files from a folder.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * GET /name answers the file "name" of the folder (404 when absent). Other handlers (for example a
 * POST service) are added with {@link #addHandler}. {@link #pointNoticeUrls()} sets the system
 * properties that the notice fetch reads, so it reads this server instead of the PTU sites.
 */
public final class LoopbackServer {
    /** System properties read by app.ui.home.NoticeFetchTask. */
    public static final String NOTICE_EXAM_URL = "ptu.notice.examUrl";
    public static final String NOTICE_BOARD_URL = "ptu.notice.boardUrl";

    private final HttpServer server;
    private final File folder;

    private LoopbackServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serveFile(exchange);
            }
        });
    }

    /** Starts a server for the files of folder. */
    public static LoopbackServer start(File folder) throws IOException {
        LoopbackServer loopbackServer = new LoopbackServer(folder);
        loopbackServer.server.start();
        return loopbackServer;
    }

    /** "http://127.0.0.1:PORT" (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Serves path (e.g. "/DownloadPDFLink") with handler instead of a file. */
    public void addHandler(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** Points the two notice URLs at frmStudentPanel.aspx and Noticeboard.aspx of this server. */
    public void pointNoticeUrls() {
        System.setProperty(NOTICE_EXAM_URL, baseUrl() + "/frmStudentPanel.aspx");
        System.setProperty(NOTICE_BOARD_URL, baseUrl() + "/Noticeboard.aspx");
    }

    /** The notice properties stay set, so a fetch still running afterwards fails here instead of going out. */
    public void stop() {
        server.stop(0);
    }

    /** Answers with body and content type. */
    public static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(folder, name);
        if (name.isEmpty() || name.contains("..") || !file.isFile()) {
            reply(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes("UTF-8"));
            return;
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : "text/html; charset=utf-8";
        reply(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    /** Serves a folder until stopped: java stubserver.LoopbackServer [folder] (default stubs/data/notices). */
    public static void main(String[] args) throws IOException {
        LoopbackServer loopbackServer = start(new File(args.length > 0 ? args[0] : "stubs/data/notices"));
        System.out.println(loopbackServer.baseUrl());
    }
}
