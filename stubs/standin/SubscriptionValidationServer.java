// Stand-in for Google's OAuth token endpoint and the Play Developer API's subscription check: a loopback HTTP server that issues access tokens but knows no purchases, so it refuses every subscription check.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.LoopbackServer;

public final class SubscriptionValidationServer {
    /** Read where the token request is made (SubscriptionTokenRequest). */
    public static final String TOKEN_URL_PROPERTY = "subscription.token.url";
    /** Read where the subscription check is made (SubscriptionTokenListener). */
    public static final String VALIDATION_URL_PROPERTY = "subscription.validation.url";

    private final Set<String> issuedTokens = ConcurrentHashMap.newKeySet();
    private HttpServer server;

    /** Starts on a free loopback port and points both system properties at it. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/token", this::token);
        server.createContext("/androidpublisher/", this::subscription);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(TOKEN_URL_PROPERTY, base + "/token");
        System.setProperty(VALIDATION_URL_PROPERTY, base + "/androidpublisher/v3/applications/");
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty(TOKEN_URL_PROPERTY);
        System.clearProperty(VALIDATION_URL_PROPERTY);
    }

    private void token(HttpExchange exchange) throws IOException {
        // The body is read but never checked, so any POST gets a token, while Google's token
        // endpoint first verifies the credentials or signed assertion sent with it.
        exchange.getRequestBody().readAllBytes();
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"error\":\"invalid_request\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        // Tokens stay valid until the server stops, whatever expires_in says, while Google's
        // expire after that many seconds.
        issuedTokens.add(token);
        send(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":3599}");
    }

    private void subscription(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        if (token == null || !issuedTokens.contains(token)) {
            send(exchange, 401, "{\"error\":{\"code\":401,\"message\":\"Request is missing valid authentication credentials.\"}}");
            return;
        }
        // No purchase is known here, so no purchase token is valid.
        send(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"The purchase token is no longer valid.\"}}");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        LoopbackServer.reply(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
