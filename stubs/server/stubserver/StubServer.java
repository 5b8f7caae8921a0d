package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's news and user API, which can't be had here: a small HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers the requests of helper/APIService and
 * common/ApiService from the seed data in stubs/data and from what the app sends, kept in memory
 * for the server's life. Point the app at it with the system property liputan6.api=baseUrl().
 * <ul>
 * <li>user API at / (oauth/token, api/...), see UserApi, and its endpoints only the older
 * screens call, see OlderApi</li>
 * <li>Maverick content API at /maverick/ and keyword API at /kw/, see ContentApi</li>
 * <li>Maverick sign-in at /maverick-auth/, see UserApi</li>
 * <li>Google's token endpoint at /google/oauth2/v4/token, for codes googleCode gave out</li>
 * <li>the older architecture's news API at /publishing/, video site at /vidio/ and Ahoy tracking
 * at /ahoy/ (apis/PublishingService, VidioService, AhoyService), see PublishingApi</li>
 * <li>pictures the seed data names at /img/NAME.png, drawn by Images; uploaded avatars at /avatar/</li>
 * </ul>
 * The seed folder is the system property stub.data, by default stubs/data under the working
 * directory (the project root under Maven).
 */
public class StubServer {

    private final HttpServer http;
    private final UserApi userApi;
    private final ContentApi contentApi;
    private final OlderApi olderApi;
    private final PublishingApi publishingApi;

    private StubServer(HttpServer http, Path data) throws IOException {
        this.http = http;
        String base = baseUrl();
        userApi = new UserApi(data, base);
        contentApi = new ContentApi(data, base);
        olderApi = new OlderApi(data, userApi);
        publishingApi = new PublishingApi(data, userApi);
    }

    /**
     * Starts a server on 127.0.0.1 at port (0 picks a free port) with fresh seed data.
     */
    public static StubServer start(int port) throws IOException {
        Path data = Paths.get(System.getProperty("stub.data", "stubs/data"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /**
     * For example "http://127.0.0.1:8080/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The verification code last mailed to email, six digits as the user reads it, or null. The
     * stand-in mails nothing; it prints the codes and keeps them for this.
     */
    public String sentCode(String email) {
        return userApi.sentCode(email);
    }

    /**
     * A server auth code for the Google account, as Google's account screen gives the app one.
     */
    public String googleCode(String email, String name) {
        return userApi.googleCode(email, name);
    }

    /**
     * Runs the server alone: java stubserver.StubServer [port], port 8080 by default.
     */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in news API at " + server.baseUrl() + " (liputan6.api=" + server.baseUrl() + ")");
    }

    private void handle(HttpExchange exchange) {
        Req req = null;
        try {
            req = new Req(exchange);
            String path = req.path;
            if (path.startsWith("maverick/")) {
                contentApi.maverick(req, path.substring("maverick/".length()));
            } else if (path.startsWith("kw/")) {
                contentApi.keywords(req, path.substring("kw/".length()));
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                req.send(200, "image/png", Images.png(path.substring(4, path.length() - 4)));
            } else if (path.startsWith("google/")) {
                userApi.google(req, path.substring("google/".length()));
            } else if (path.startsWith("maverick-auth/")) {
                userApi.maverickAuth(req, path.substring("maverick-auth/".length()));
            } else if (!publishingApi.handle(req, path) && !olderApi.handle(req, path)) {
                userApi.handle(req, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (req != null) {
                req.json(500, Req.message("Terjadi kesalahan pada server."));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * One seed file of the folder, parsed (files are JSON objects with a "_comment" key).
     */
    static JsonObject seed(Path data, String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.resolve(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
