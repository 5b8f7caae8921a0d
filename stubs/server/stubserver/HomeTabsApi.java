package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's news and user API (see StubServer): the endpoints of the older
 * home tabs (fragment/viewpager/Frm_Terkini, Frm_Terpopuler, Frm_Jelajah, activity/Search,
 * fragment/Frm_Home_*), the read-later screen (activity/Koleksi_Saya) and the DANA page
 * (activity/WebActDana), on the user API at /. Articles, likes and follows are ArticleApi's; what
 * only these screens read is seeded from home_tabs.json:
 * <ul>
 * <li>GET api/article (or api/article/) with filter[type_id], filter[publisher_id] or
 * filter[category_id]: the articles matching every filter, newest first (sort=-view: most read
 * first); publisher site_publisher_id is the site itself, every article. Without a filter
 * api/article is ArticleApi's</li>
 * <li>GET api/headline/liputan6: the headline articles, newest first; GET api/headline: the
 * editors' picks, most read first, with filter[publisher_id]</li>
 * <li>GET api/search?q=: the articles whose title, lead or tags hold every word of q (quotes
 * around q are dropped), newest first</li>
 * <li>GET api/article/comment: the commented articles, latest comment first, each with its three
 * latest comments</li>
 * <li>GET api/user/articles: the articles the signed-in user likes (read later), newest first;
 * GET api/user/publishers: the publishers the user follows, one per inner array</li>
 * <li>GET dana: the signed-in user's DANA wallet page; GET dana/hubungkan links the wallet</li>
 * </ul>
 * Lists are pages of ArticleApi's form (query page and limit, meta.pagination.links.next). Reads
 * take a client or user token; the user's lists and the DANA page a user token. The categories,
 * trending tags and personalised articles these tabs read are CategoryApi's.
 */
final class HomeTabsApi {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int LAST_COMMENTS = 3;

    private final UserApi users;
    private final ArticleApi articles;
    private final int sitePublisher;
    private final Map<Integer, JsonObject> commenters = new HashMap<>();
    /** The seed comments, newest first, with their time as text. */
    private final List<JsonObject> comments = new ArrayList<>();
    private final String newWalletBalance;
    /** The balance of each user who linked a DANA wallet. */
    private final Map<Integer, String> wallets = new HashMap<>();

    HomeTabsApi(Path data, UserApi users, ArticleApi articles) throws IOException {
        this.users = users;
        this.articles = articles;
        JsonObject seed = StubServer.seed(data, "home_tabs.json");
        sitePublisher = seed.get("site_publisher_id").getAsInt();
        for (JsonElement u : seed.getAsJsonArray("commenters")) {
            commenters.put(u.getAsJsonObject().get("id").getAsInt(), u.getAsJsonObject());
        }
        LocalDateTime start = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("date", start.minusMinutes(c.get("minutes_ago").getAsLong()).format(DATE_TIME));
            comments.add(c);
        }
        comments.sort(Comparator.comparingLong(c -> c.get("minutes_ago").getAsLong()));
        newWalletBalance = seed.getAsJsonObject("dana").get("new_wallet_balance").getAsString();
    }

    /**
     * Answers req when it is one of these endpoints; false leaves it to the next handler.
     */
    synchronized boolean handle(Req req, String path) {
        if (!req.method.equals("GET")) return false;
        Map<String, String> q = req.query();
        switch (path) {
            case "api/article":
            case "api/article/":
                if (path.equals("api/article") && !hasFilter(q)) return false;
                filtered(req, path, q);
                return true;
            case "api/headline/liputan6": headlines(req, path); return true;
            case "api/headline": picks(req, path, q); return true;
            case "api/search": search(req, path, q); return true;
            case "api/article/comment": commented(req, path); return true;
            case "api/user/articles": readLater(req, path); return true;
            case "api/user/publishers": followed(req, path); return true;
            case "dana": dana(req, false); return true;
            case "dana/hubungkan": dana(req, true); return true;
            default: return false;
        }
    }

    // --- article lists ---

    private static boolean hasFilter(Map<String, String> q) {
        for (String key : q.keySet()) {
            if (key.startsWith("filter[")) return true;
        }
        return false;
    }

    private void filtered(Req req, String path, Map<String, String> q) {
        if (!users.clientOrUser(req)) return;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles.articles()) {
            if (matches(a, q)) list.add(a);
        }
        if ("-view".equals(q.get("sort"))) mostReadFirst(list);
        page(req, path, list);
    }

    /**
     * Whether the article passes the filters of q; an unknown filter lets nothing through.
     */
    private boolean matches(JsonObject a, Map<String, String> q) {
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (!e.getKey().startsWith("filter[")) continue;
            int value = number(e.getValue());
            switch (e.getKey()) {
                case "filter[type_id]":
                    if (articles.typeId(a) != value) return false;
                    break;
                case "filter[category_id]":
                    if (articles.categoryId(a.get("category").getAsString()) != value) return false;
                    break;
                case "filter[publisher_id]":
                    if (value != sitePublisher && articles.publisherId(a) != value) return false;
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    private void headlines(Req req, String path) {
        if (!users.clientOrUser(req)) return;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles.articles()) {
            if (a.get("headline").getAsBoolean()) list.add(a);
        }
        page(req, path, list);
    }

    private void picks(Req req, String path, Map<String, String> q) {
        if (!users.clientOrUser(req)) return;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles.articles()) {
            if (a.has("curated") && a.get("curated").getAsBoolean() && matches(a, q)) list.add(a);
        }
        mostReadFirst(list);
        page(req, path, list);
    }

    private void search(Req req, String path, Map<String, String> q) {
        if (!users.clientOrUser(req)) return;
        String text = q.getOrDefault("q", "").replace("\"", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        if (!text.isEmpty()) {
            for (JsonObject a : articles.articles()) {
                String hay = (a.get("title").getAsString() + " " + a.get("description").getAsString() + " "
                        + a.getAsJsonArray("tags").toString().replace('-', ' ')).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : text.split("\\s+")) {
                    if (!hay.contains(word)) all = false;
                }
                if (all) list.add(a);
            }
        }
        page(req, path, list);
    }

    private void readLater(Req req, String path) {
        Integer user = signedIn(req);
        if (user == null) return;
        page(req, path, articles.likedBy(user));
    }

    private void mostReadFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingInt(articles::views).reversed());
    }

    /**
     * One page of article items, each also with the 3:2 and 9:16 crops the older lists look for.
     */
    private void page(Req req, String path, List<JsonObject> list) {
        Integer user = users.userOf(req);
        articles.page(req, path, list, a -> withCrops(articles.item(a, user)));
    }

    private static JsonObject withCrops(JsonObject item) {
        JsonArray photos = item.getAsJsonArray("photos");
        String wide = null;
        for (JsonElement p : photos) {
            if (p.getAsJsonObject().get("photo_ratio").getAsString().equals("2:1")) wide = p.getAsJsonObject().get("photo_url").getAsString();
        }
        if (wide == null) return item;
        int id = item.get("id").getAsInt();
        String[][] crops = {{"3:2", wide}, {"9:16", wide.replace(".png", "-9x16.png")}};
        for (int i = 0; i < crops.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("photo_id", id * 10 + 4 + i);
            p.addProperty("photo_url", crops[i][1]);
            p.addProperty("photo_ratio", crops[i][0]);
            photos.add(p);
        }
        return item;
    }

    // --- readers' comments ---

    private void commented(Req req, String path) {
        if (!users.clientOrUser(req)) return;
        Map<Integer, List<JsonObject>> byArticle = new LinkedHashMap<>();
        for (JsonObject c : comments) {
            byArticle.computeIfAbsent(c.get("article_id").getAsInt(), k -> new ArrayList<>()).add(c);
        }
        Map<Integer, JsonObject> byId = new HashMap<>();
        for (JsonObject a : articles.articles()) byId.put(a.get("id").getAsInt(), a);
        List<JsonObject> list = new ArrayList<>();
        for (Integer id : byArticle.keySet()) {
            if (byId.containsKey(id)) list.add(byId.get(id));
        }
        String base = base(req);
        Integer user = users.userOf(req);
        articles.page(req, path, list, a -> {
            List<JsonObject> own = byArticle.get(a.get("id").getAsInt());
            JsonObject item = withCrops(articles.item(a, user));
            Set<Integer> readers = new HashSet<>();
            JsonArray last = new JsonArray();
            for (JsonObject c : own) {
                readers.add(c.get("user_id").getAsInt());
                if (last.size() < LAST_COMMENTS) last.add(commentJson(c, base));
            }
            item.addProperty("comments", own.size());
            item.addProperty("total_user_comment", readers.size());
            item.add("last_update", createdAt(own.get(0)));
            item.add("last_comments", last);
            return item;
        });
    }

    private JsonObject commentJson(JsonObject c, String base) {
        JsonObject u = commenters.get(c.get("user_id").getAsInt());
        JsonObject user = new JsonObject();
        user.add("id", u.get("id"));
        user.add("name", u.get("name"));
        user.add("username", u.get("username"));
        user.addProperty("avatar", base + "img/" + u.get("avatar").getAsString() + ".png");
        user.add("gender", u.get("gender"));
        user.add("location", null);
        JsonObject o = new JsonObject();
        o.add("comment_id", c.get("id"));
        o.add("comment_comment", c.get("comment"));
        o.addProperty("comment_replies", 0);
        o.add("comment_created_at", createdAt(c));
        o.add("comment_user", user);
        return o;
    }

    private static JsonObject createdAt(JsonObject c) {
        JsonObject d = new JsonObject();
        d.add("date", c.get("date"));
        d.addProperty("timezone_type", 3);
        d.addProperty("timezone", "Asia/Jakarta");
        return d;
    }

    // --- followed publishers ---

    private void followed(Req req, String path) {
        Integer user = signedIn(req);
        if (user == null) return;
        articles.page(req, path, articles.publishersFollowedBy(user), p -> {
            JsonArray one = new JsonArray();
            one.add(p);
            return one;
        });
    }

    // --- DANA ---

    /**
     * The user's DANA wallet page: linked with its balance, or a link to link it (which link
     * does). Without a user token, a page that asks to sign in (401).
     */
    private void dana(Req req, boolean link) {
        Integer user = users.userOf(req);
        if (user == null) {
            html(req, 401, "<p>Masuk dulu untuk membuka DANA.</p>");
            return;
        }
        if (link) wallets.putIfAbsent(user, newWalletBalance);
        String balance = wallets.get(user);
        if (balance == null) {
            html(req, 200, "<p id=\"status\">Akun DANA kamu belum terhubung.</p>"
                    + "<p><a id=\"hubungkan\" href=\"" + base(req) + "dana/hubungkan\">Hubungkan DANA</a></p>");
        } else {
            html(req, 200, "<p id=\"status\">Akun DANA kamu sudah terhubung.</p>"
                    + "<p>Saldo: <b id=\"saldo\">" + balance + "</b></p>");
        }
    }

    private static void html(Req req, int status, String body) {
        String page = "<!DOCTYPE html><html lang=\"id\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>DANA</title></head>"
                + "<body><h1>DANA</h1>" + body + "</body></html>";
        req.send(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // --- helpers ---

    /**
     * The signed-in user's id; otherwise answers 401 and gives null.
     */
    private Integer signedIn(Req req) {
        Integer user = users.userOf(req);
        if (user == null) req.json(401, Req.message("Sesi berakhir. Silakan masuk kembali."));
        return user;
    }

    private static String base(Req req) {
        return "http://" + req.header("Host") + "/";
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }
}
