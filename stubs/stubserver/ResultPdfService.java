// Stand-in for the university's result-PDF service: POST {"PDFLink": name} answers {"d": "<the PDF, base64>"} for a file of a folder.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered with {@code loopbackServer.addHandler("/DownloadPDFLink", new ResultPdfService(folder))}.
 * The link names a file of the folder. Errors answer {"Message": ...} with status 400 (no link),
 * 404 (no such document) or 405 (not a POST).
 */
public final class ResultPdfService implements HttpHandler {
    private static final Pattern LINK = Pattern.compile("\"PDFLink\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private final File folder;

    public ResultPdfService(File folder) {
        this.folder = folder;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            error(exchange, 405, "Only POST is allowed");
            return;
        }
        Matcher matcher = LINK.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!matcher.find()) {
            error(exchange, 400, "PDFLink is required");
            return;
        }
        String link = matcher.group(1).replace("\\/", "/").replace("\\\"", "\"").replace("\\\\", "\\");
        File file = new File(folder, link);
        if (link.isEmpty() || link.contains("..") || !file.isFile()) {
            error(exchange, 404, "No document for " + link);
            return;
        }
        String encoded = Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
        LoopbackServer.reply(exchange, 200, "application/json; charset=utf-8",
                ("{\"d\":\"" + encoded + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        LoopbackServer.reply(exchange, status, "application/json; charset=utf-8",
                ("{\"Message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}")
                        .getBytes(StandardCharsets.UTF_8));
    }
}
