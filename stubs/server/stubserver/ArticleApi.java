package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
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
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's news and user API (see StubServer): the endpoints of the older
 * article reader (activity/ReadPage, FeedTag, TrendingList) on the user API at /, served from the
 * seed articles of articles.json and what article_reader.json adds to them (content types,
 * publishers, tag ids, paged articles, uncaptioned covers, read counts, widgets, the coin programme):
 * <ul>
 * <li>GET api/article/{id}: one article as showdetails.DataDetails ("data"); each answer counts a
 * read; its comments (the newest three) and comment count are CommentApi's</li>
 * <li>GET api/article[?sort=-view], api/article/tag/{id}, api/article/publisher/{id}: pages of
 * articles as getlist.Datum ("data", "meta.pagination" with links.next), query page and limit</li>
 * <li>GET api/article/{id}/like|unlike, api/tags/{id}/like|unlike, api/publishers/{id}/like|unlike:
 * the signed-in user's likes, each once; GET api/publishers/{id}: the publisher as the one item of
 * "data"</li>
 * <li>POST api/magazines (name), GET api/magazines: the signed-in user's magazines</li>
 * <li>POST api/user/transaction with type "programs": the coins for reading an article, once per
 * article and user, added to the user's coins in CoinApi (other transaction types are left to
 * CoinApi's own handler)</li>
 * </ul>
 * Reads take a client or user token; likes, magazines and coins a user token. Everything the app
 * changes lives in memory.
 */
final class ArticleApi {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 10;
    private static final int PAGE_SIZE_MAX = 50;
    private static final int MAGAZINE_NAME_MAX = 40;
    /** How many of the newest comments an article's detail carries. */
    private static final int DETAIL_COMMENTS = 3;

    private static final Pattern ARTICLE = Pattern.compile("api/article/(\\d{1,9})");
    private static final Pattern ARTICLE_LIKE = Pattern.compile("api/article/(\\d{1,9})/(like|unlike)");
    private static final Pattern FEED = Pattern.compile("api/article/(tag|publisher)/(\\d{1,9})");
    private static final Pattern TAG_LIKE = Pattern.compile("api/tags/(\\d{1,9})/(like|unlike)");
    private static final Pattern PUBLISHER = Pattern.compile("api/publishers/(\\d{1,9})(?:/(like|unlike))?");

    /** A tag or publisher that readers follow: the seed's count plus the users following it. */
    private static final class Followed {
        final JsonObject seed;
        final int id;
        final int followers;
        final Set<Integer> users = new HashSet<>();

        Followed(JsonObject seed, int id) {
            this.seed = seed;
            this.id = id;
            this.followers = seed.has("followers") ? seed.get("followers").getAsInt() : 0;
        }

        int count() {
            return followers + users.size();
        }
    }

    private static final class Magazine {
        int id;
        int userId;
        String name;
    }

    private final UserApi users;
    /** Where the coins for reading go: the balance and log KoinHistory shows. */
    private final CoinApi coinApi;
    /** The articles' comments (ListKomment's), which the detail and the lists count and show. */
    private final CommentApi comments;
    /** This server's address as the request being answered names it (Host), e.g. http://127.0.0.1:8080/. */
    private String base;
    private final String webBase;
    private final JsonObject types;
    private final Map<String, Integer> categoryIds = new HashMap<>();
    /** Articles, newest first. */
    private final List<JsonObject> articles = new ArrayList<>();
    private final Map<Integer, JsonObject> byId = new HashMap<>();
    private final Map<Integer, String> published = new HashMap<>();
    private final Map<Integer, Integer> views = new HashMap<>();
    private final Map<Integer, Set<Integer>> articleLikes = new HashMap<>();
    private final Map<String, Followed> tagsBySlug = new LinkedHashMap<>();
    private final Map<Integer, Followed> tags = new HashMap<>();
    private final Map<String, String> tagNames = new HashMap<>();
    private final Map<Integer, Followed> publishers = new LinkedHashMap<>();
    private final Set<Integer> paged = new HashSet<>();
    private final Set<Integer> uncaptioned = new HashSet<>();
    private final List<JsonObject> widgets = new ArrayList<>();
    private final int programId;
    private final int programReward;
    private final int relatedCount;
    private final Set<String> paidReads = new HashSet<>();
    private final List<Magazine> magazines = new ArrayList<>();
    private int nextMagazineId = 1;

    ArticleApi(Path data, UserApi users, CoinApi coinApi, CommentApi comments) throws IOException {
        this.users = users;
        this.coinApi = coinApi;
        this.comments = comments;
        JsonObject config = StubServer.seed(data, "config.json");
        webBase = config.get("web_base").getAsString();
        JsonArray categories = StubServer.seed(data, "categories.json").getAsJsonArray("categories");
        for (int i = 0; i < categories.size(); i++) {
            categoryIds.put(categories.get(i).getAsJsonObject().get("title").getAsString(), i + 1);
        }
        for (JsonElement t : StubServer.seed(data, "tags.json").getAsJsonArray("tags")) {
            tagNames.put(t.getAsJsonObject().get("slug").getAsString(), t.getAsJsonObject().get("name").getAsString());
        }
        JsonObject reader = StubServer.seed(data, "article_reader.json");
        types = reader.getAsJsonObject("types");
        for (JsonElement e : reader.getAsJsonArray("publishers")) {
            Followed p = new Followed(e.getAsJsonObject(), e.getAsJsonObject().get("publisher_id").getAsInt());
            publishers.put(p.id, p);
        }
        for (JsonElement e : reader.getAsJsonArray("tags")) {
            Followed t = new Followed(e.getAsJsonObject(), e.getAsJsonObject().get("tag_id").getAsInt());
            tags.put(t.id, t);
            tagsBySlug.put(t.seed.get("slug").getAsString(), t);
        }
        for (JsonElement e : reader.getAsJsonArray("paged_articles")) paged.add(e.getAsInt());
        for (JsonElement e : reader.getAsJsonArray("uncaptioned_covers")) uncaptioned.add(e.getAsInt());
        for (Map.Entry<String, JsonElement> e : reader.getAsJsonObject("views").entrySet()) {
            views.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt());
        }
        for (JsonElement e : reader.getAsJsonArray("widgets")) widgets.add(e.getAsJsonObject());
        JsonObject program = reader.getAsJsonObject("coin_program");
        programId = program.get("program_id").getAsInt();
        programReward = program.get("reward").getAsInt();
        relatedCount = reader.get("related_count").getAsInt();

        for (JsonElement a : StubServer.seed(data, "articles.json").getAsJsonArray("articles")) {
            articles.add(a.getAsJsonObject());
        }
        articles.sort(Comparator.comparingDouble(a -> a.get("hours_ago").getAsDouble()));
        LocalDateTime start = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (JsonObject a : articles) {
            int id = a.get("id").getAsInt();
            byId.put(id, a);
            published.put(id, start.minusMinutes(Math.round(a.get("hours_ago").getAsDouble() * 60)).format(DATE_TIME));
            articleLikes.put(id, new HashSet<>());
        }
    }

    /**
     * Answers req when it is one of these endpoints (and names a seed article, tag or publisher
     * where it names one); false leaves it to the next handler.
     */
    synchronized boolean handle(Req req, String path) {
        base = "http://" + req.header("Host") + "/";
        Matcher m;
        if (req.method.equals("GET")) {
            if ((m = ARTICLE.matcher(path)).matches()) {
                return detail(req, Integer.parseInt(m.group(1)));
            }
            if (path.equals("api/article")) {
                list(req, path);
                return true;
            }
            if ((m = FEED.matcher(path)).matches()) {
                return feed(req, path, m.group(1), Integer.parseInt(m.group(2)));
            }
            if ((m = ARTICLE_LIKE.matcher(path)).matches()) {
                int id = Integer.parseInt(m.group(1));
                if (!byId.containsKey(id)) return false;
                likeArticle(req, id, m.group(2).equals("like"));
                return true;
            }
            if ((m = TAG_LIKE.matcher(path)).matches()) {
                Followed tag = tags.get(Integer.parseInt(m.group(1)));
                if (tag == null) return false;
                follow(req, tag, m.group(2).equals("like"), this::tagJson);
                return true;
            }
            if ((m = PUBLISHER.matcher(path)).matches()) {
                Followed publisher = publishers.get(Integer.parseInt(m.group(1)));
                if (publisher == null) return false;
                if (m.group(2) == null) {
                    publisher(req, publisher);
                } else {
                    follow(req, publisher, m.group(2).equals("like"), this::publisherJson);
                }
                return true;
            }
            if (path.equals("api/magazines")) {
                magazines(req, path);
                return true;
            }
        } else if (req.method.equals("POST")) {
            if (path.equals("api/magazines")) {
                createMagazine(req);
                return true;
            }
            if (path.equals("api/user/transaction") && "programs".equals(req.form().get("type"))) {
                readingCoins(req);
                return true;
            }
        }
        return false;
    }

    // --- articles ---

    private boolean detail(Req req, int id) {
        JsonObject a = byId.get(id);
        if (a == null) return false;
        if (!users.clientOrUser(req)) return true;
        Integer user = users.userOf(req);
        views.merge(id, 1, Integer::sum);

        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("title", a.get("title").getAsString());
        d.addProperty("lead", a.get("description").getAsString());
        List<String> body = strings(a.getAsJsonArray("body"));
        d.addProperty("body", paged.contains(id) ? body.get(0) : String.join("", body));
        d.addProperty("source", webBase + a.get("slug").getAsString());
        d.addProperty("reporter", String.join(", ", strings(a.getAsJsonArray("reporters"))));
        d.addProperty("like", articleLikes.get(id).size());
        d.addProperty("view", views.getOrDefault(id, 0));
        d.addProperty("headline", a.get("headline").getAsBoolean());
        d.addProperty("user_liked", user != null && articleLikes.get(id).contains(user));
        d.addProperty("user_read", user != null && paidReads.contains(user + ":" + id));
        d.addProperty("published_at", published.get(id));
        d.addProperty("comments_count", comments.count(id));
        d.add("type", types.get(a.get("content_type").getAsString()));
        d.add("category", category(a));
        d.add("publisher", publisherJson(publisherOf(a), user));
        List<String> slugs = strings(a.getAsJsonArray("tags"));
        Followed mainTag = slugs.isEmpty() ? null : tagsBySlug.get(slugs.get(0));
        d.add("tags", mainTag == null ? null : tagJson(mainTag, user));
        d.add("pages", pages(a));
        d.add("photos", photos(a, true));
        d.add("galleries", galleries(a));
        d.add("videos", videos(a));
        d.add("comments", comments.newest(req, id, DETAIL_COMMENTS));
        JsonArray related = new JsonArray();
        for (JsonObject r : related(a)) related.add(item(r, user));
        d.add("relateds", related);
        d.add("widget", widget(a));
        req.json(200, wrap(d));
        return true;
    }

    /**
     * All articles: newest first, or with sort=-view the most read first.
     */
    private void list(Req req, String path) {
        if (!users.clientOrUser(req)) return;
        List<JsonObject> list = new ArrayList<>(articles);
        if ("-view".equals(req.query().get("sort"))) {
            list.sort(Comparator.comparingInt((JsonObject a) -> views.getOrDefault(a.get("id").getAsInt(), 0)).reversed());
        }
        articlePage(req, path, list);
    }

    /**
     * The articles of one tag, or of one publisher's categories, newest first.
     */
    private boolean feed(Req req, String path, String kind, int id) {
        List<JsonObject> list = new ArrayList<>();
        if (kind.equals("tag")) {
            Followed tag = tags.get(id);
            if (tag == null) return false;
            if (!users.clientOrUser(req)) return true;
            String slug = tag.seed.get("slug").getAsString();
            for (JsonObject a : articles) {
                if (strings(a.getAsJsonArray("tags")).contains(slug)) list.add(a);
            }
        } else {
            Followed publisher = publishers.get(id);
            if (publisher == null) return false;
            if (!users.clientOrUser(req)) return true;
            for (JsonObject a : articles) {
                if (publisherOf(a) == publisher) list.add(a);
            }
        }
        articlePage(req, path, list);
        return true;
    }

    /**
     * One page of list (query page, from 1, and limit) with its pagination; links.next is the
     * whole URL of the next page (the same query, page one higher), absent on the last.
     */
    synchronized <T> void page(Req req, String path, List<T> list, Function<T, JsonElement> toJson) {
        base = "http://" + req.header("Host") + "/";
        Map<String, String> q = req.query();
        int limit = clamp(number(q.get("limit"), PAGE_SIZE), 1, PAGE_SIZE_MAX);
        int totalPages = Math.max(1, (list.size() + limit - 1) / limit);
        int page = clamp(number(q.get("page"), 1), 1, Integer.MAX_VALUE);
        JsonArray data = new JsonArray();
        for (long i = (long) (page - 1) * limit; i < Math.min(list.size(), (long) page * limit); i++) {
            data.add(toJson.apply(list.get((int) i)));
        }
        JsonObject links = new JsonObject();
        if (page < totalPages) {
            Map<String, String> next = new LinkedHashMap<>(q);
            next.put("page", String.valueOf(page + 1));
            StringBuilder url = new StringBuilder(base).append(path);
            char sep = '?';
            for (Map.Entry<String, String> e : next.entrySet()) {
                url.append(sep).append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
                sep = '&';
            }
            links.addProperty("next", url.toString());
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", list.size());
        pagination.addProperty("count", data.size());
        pagination.addProperty("per_page", limit);
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", totalPages);
        pagination.add("links", links);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject o = wrap(data);
        o.add("meta", meta);
        req.json(200, o);
    }

    /** A page of list as article list items; also CategoryApi's (a section's articles). */
    void articlePage(Req req, String path, List<JsonObject> list) {
        Integer user = users.userOf(req);
        page(req, path, list, a -> item(a, user));
    }

    /**
     * An article as a list item (getlist.Datum).
     */
    JsonObject item(JsonObject a, Integer user) {
        int id = a.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", a.get("title").getAsString());
        o.addProperty("like", articleLikes.get(id).size());
        o.addProperty("view", views.getOrDefault(id, 0));
        o.addProperty("headline", a.get("headline").getAsBoolean());
        o.addProperty("breaking", false);
        o.addProperty("trending", mostRead().indexOf(a) < 5);
        o.addProperty("vertical", false);
        o.addProperty("user_liked", user != null && articleLikes.get(id).contains(user));
        o.add("type", types.get(a.get("content_type").getAsString()));
        o.add("photos", photos(a, false));
        o.addProperty("pages", pages(a).size());
        o.addProperty("published_at", published.get(id));
        o.addProperty("campaign", false);
        o.addProperty("comments", comments.count(id));
        o.addProperty("total_user_comment", comments.commenterCount(id));
        o.addProperty("source", webBase + a.get("slug").getAsString());
        o.add("publisher", publisherJson(publisherOf(a), user));
        o.add("category", category(a));
        o.add("videos", videos(a));
        JsonArray tagList = new JsonArray();
        for (String slug : strings(a.getAsJsonArray("tags"))) {
            if (tagsBySlug.containsKey(slug)) tagList.add(tagJson(tagsBySlug.get(slug), user));
        }
        o.add("tags", tagList);
        return o;
    }

    // --- for CategoryApi ---

    /** The tag of a seed tag slug as the lists show it (tag_id, tag_name, tag_like, tag_user_liked), null without an id. */
    JsonObject tag(String slug, Integer user) {
        Followed tag = tagsBySlug.get(slug);
        return tag == null ? null : tagJson(tag, user);
    }

    /** The tags, most followed first, then those whose articles are read most. */
    List<JsonObject> trendingTags(Integer user) {
        Map<Followed, Integer> reads = new HashMap<>();
        for (Followed t : tags.values()) {
            int sum = 0;
            for (JsonObject a : articles) {
                if (strings(a.getAsJsonArray("tags")).contains(t.seed.get("slug").getAsString())) {
                    sum += views.getOrDefault(a.get("id").getAsInt(), 0);
                }
            }
            reads.put(t, sum);
        }
        List<Followed> order = new ArrayList<>(tagsBySlug.values());
        order.sort(Comparator.comparingInt(Followed::count).thenComparingInt(reads::get).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Followed t : order) out.add(tagJson(t, user));
        return out;
    }

    private List<JsonObject> mostRead() {
        List<JsonObject> list = new ArrayList<>(articles);
        list.sort(Comparator.comparingInt((JsonObject a) -> views.getOrDefault(a.get("id").getAsInt(), 0)).reversed());
        return list;
    }

    /**
     * Articles sharing the first tag, then the category, then the newest others.
     */
    private List<JsonObject> related(JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        List<String> slugs = strings(a.getAsJsonArray("tags"));
        String tag = slugs.isEmpty() ? null : slugs.get(0);
        for (int round = 0; round < 3; round++) {
            for (JsonObject r : articles) {
                if (out.size() >= relatedCount) return out;
                if (r == a || out.contains(r)) continue;
                boolean fits = round == 2
                        || round == 0 && tag != null && strings(r.getAsJsonArray("tags")).contains(tag)
                        || round == 1 && r.get("category").getAsString().equals(a.get("category").getAsString());
                if (fits) out.add(r);
            }
        }
        return out;
    }

    /**
     * The cover in three shapes (cover, 2:1, 1:1), with the caption in the detail (none for the
     * uncaptioned covers).
     */
    private JsonArray photos(JsonObject a, boolean detail) {
        int id = a.get("id").getAsInt();
        String image = a.get("image").getAsString();
        String[][] shapes = {{"cover", image}, {"2:1", image}, {"1:1", image + "-1x1"}};
        JsonArray out = new JsonArray();
        for (int i = 0; i < shapes.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("photo_id", id * 10 + i + 1);
            p.addProperty("photo_url", img(shapes[i][1]));
            p.addProperty("photo_ratio", shapes[i][0]);
            if (detail) {
                p.addProperty("photo_description", a.get("title").getAsString());
                if (!uncaptioned.contains(id)) p.addProperty("photo_information", a.get("description").getAsString());
            }
            out.add(p);
        }
        return out;
    }

    /**
     * A paged article has one page per body paragraph, titled by the paragraph's heading; its
     * first page is the article's body (ReadPage shows the body as page 1), so the list holds the rest.
     */
    private JsonArray pages(JsonObject a) {
        JsonArray out = new JsonArray();
        int id = a.get("id").getAsInt();
        if (!paged.contains(id)) return out;
        List<String> body = strings(a.getAsJsonArray("body"));
        for (int i = 1; i < body.size(); i++) {
            Matcher h = Pattern.compile("<h2[^>]*>(.*?)</h2>").matcher(body.get(i));
            JsonObject p = new JsonObject();
            p.addProperty("page_id", id * 100 + i + 1);
            p.addProperty("page_title", h.find() ? h.group(1) : a.get("title").getAsString());
            p.addProperty("page_lead", "");
            p.addProperty("page_body", body.get(i));
            p.addProperty("page_source", webBase + a.get("slug").getAsString());
            p.addProperty("page_order", i + 1);
            p.addProperty("page_cover", img(a.get("image").getAsString() + "-" + (i + 1)));
            out.add(p);
        }
        return out;
    }

    private JsonArray galleries(JsonObject a) {
        JsonArray out = new JsonArray();
        if (!a.has("photos")) return out;
        JsonArray photos = a.getAsJsonArray("photos");
        for (int i = 0; i < photos.size(); i++) {
            JsonObject photo = photos.get(i).getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("gallery_id", a.get("id").getAsInt() * 100 + i + 1);
            g.addProperty("gallery_lead", "");
            g.addProperty("gallery_body", photo.get("body").getAsString());
            g.addProperty("gallery_source", String.join(", ", strings(a.getAsJsonArray("reporters"))));
            g.addProperty("gallery_order", i + 1);
            g.addProperty("gallery_photo", img(photo.get("image").getAsString()));
            out.add(g);
        }
        return out;
    }

    private JsonArray videos(JsonObject a) {
        JsonArray out = new JsonArray();
        if (!a.get("content_type").getAsString().equals("Video")) return out;
        JsonObject v = new JsonObject();
        v.addProperty("video_id", a.get("id").getAsInt() * 10 + 1);
        v.addProperty("video_lead", a.get("description").getAsString());
        v.addProperty("video_body", "<video class=\"vidio-embed\" controls playsinline poster=\"" + img(a.get("image").getAsString()) + "\"></video>");
        v.addProperty("video_source", webBase + a.get("slug").getAsString());
        v.addProperty("video_order", 1);
        v.addProperty("video_cover", img(a.get("image").getAsString()));
        out.add(v);
        return out;
    }

    private JsonObject category(JsonObject a) {
        String name = a.get("category").getAsString();
        JsonObject c = new JsonObject();
        c.addProperty("category_id", categoryIds.getOrDefault(name, 0));
        c.addProperty("category_name", name);
        c.addProperty("category_like", 0);
        c.addProperty("category_user_liked", false);
        return c;
    }

    private JsonElement widget(JsonObject a) {
        for (JsonObject w : widgets) {
            if (strings(w.getAsJsonArray("categories")).contains(a.get("category").getAsString())) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"widget_name", "widget_description", "widget_url", "widget_wording_btn"}) {
                    o.add(key, w.get(key));
                }
                o.addProperty("widget_background", img(w.get("widget_background").getAsString()));
                return o;
            }
        }
        return null;
    }

    // --- likes and follows ---

    private void likeArticle(Req req, int id, boolean like) {
        Integer user = signedIn(req);
        if (user == null) return;
        Set<Integer> likes = articleLikes.get(id);
        if (like ? !likes.add(user) : !likes.remove(user)) {
            req.json(422, Req.message(like ? "Kamu sudah menyukai artikel ini." : "Kamu belum menyukai artikel ini."));
            return;
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("like", likes.size());
        d.addProperty("user_liked", like);
        req.json(200, wrap(d));
    }

    private interface Describe {
        JsonObject json(Followed f, Integer user);
    }

    private void follow(Req req, Followed f, boolean like, Describe describe) {
        Integer user = signedIn(req);
        if (user == null) return;
        if (like ? !f.users.add(user) : !f.users.remove(user)) {
            req.json(422, Req.message(like ? "Kamu sudah mengikuti ini." : "Kamu belum mengikuti ini."));
            return;
        }
        req.json(200, wrap(describe.json(f, user)));
    }

    private void publisher(Req req, Followed publisher) {
        if (!users.clientOrUser(req)) return;
        JsonArray data = new JsonArray();
        data.add(publisherJson(publisher, users.userOf(req)));
        req.json(200, wrap(data));
    }

    private JsonObject tagJson(Followed tag, Integer user) {
        JsonObject t = new JsonObject();
        String slug = tag.seed.get("slug").getAsString();
        t.addProperty("tag_id", tag.id);
        t.addProperty("tag_name", tagNames.getOrDefault(slug, slug));
        t.addProperty("tag_like", tag.count());
        t.addProperty("tag_user_liked", user != null && tag.users.contains(user));
        return t;
    }

    private JsonObject publisherJson(Followed publisher, Integer user) {
        if (publisher == null) return null;
        JsonObject p = new JsonObject();
        p.addProperty("publisher_id", publisher.id);
        p.addProperty("publisher_name", publisher.seed.get("publisher_name").getAsString());
        p.addProperty("publisher_logo", img(publisher.seed.get("publisher_logo").getAsString()));
        p.addProperty("publisher_website", publisher.seed.get("publisher_website").getAsString());
        p.addProperty("publisher_like", publisher.count());
        p.addProperty("publisher_user_liked", user != null && publisher.users.contains(user));
        return p;
    }

    private Followed publisherOf(JsonObject a) {
        String category = a.get("category").getAsString();
        for (Followed p : publishers.values()) {
            if (strings(p.seed.getAsJsonArray("categories")).contains(category)) return p;
        }
        return null;
    }

    // --- magazines ---

    /**
     * A new magazine of the signed-in user: a name of up to MAGAZINE_NAME_MAX characters that
     * none of the user's magazines has.
     */
    private void createMagazine(Req req) {
        Integer user = signedIn(req);
        if (user == null) return;
        String name = req.form().getOrDefault("name", "").trim();
        String problem = null;
        if (name.isEmpty()) problem = "Nama majalah wajib diisi.";
        else if (name.length() > MAGAZINE_NAME_MAX) problem = "Nama majalah paling banyak " + MAGAZINE_NAME_MAX + " karakter.";
        for (Magazine m : magazines) {
            if (problem == null && m.userId == user && m.name.toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) {
                problem = "Nama majalah sudah dipakai.";
            }
        }
        if (problem != null) {
            JsonObject body = Req.message(problem);
            JsonObject errors = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(problem);
            errors.add("name", list);
            body.add("errors", errors);
            req.json(422, body);
            return;
        }
        Magazine m = new Magazine();
        m.id = nextMagazineId++;
        m.userId = user;
        m.name = name;
        magazines.add(m);
        req.json(200, wrap(magazineJson(m)));
    }

    /**
     * The signed-in user's magazines, newest first, a page at a time.
     */
    private void magazines(Req req, String path) {
        Integer user = signedIn(req);
        if (user == null) return;
        List<Magazine> own = new ArrayList<>();
        for (Magazine m : magazines) {
            if (m.userId == user) own.add(0, m);
        }
        page(req, path, own, this::magazineJson);
    }

    private JsonObject magazineJson(Magazine m) {
        JsonObject o = new JsonObject();
        o.addProperty("magazine_id", m.id);
        o.addProperty("magazine_name", m.name);
        JsonObject owner = new JsonObject();
        owner.addProperty("id", m.userId);
        o.add("magazine_user", owner);
        o.add("magazine_articles", new JsonArray());
        return o;
    }

    // --- coins for reading ---

    /**
     * POST api/user/transaction, form transaction_type=1, type=programs, type_id (the running
     * programme, article_reader.json coin_program) and article_id: the programme's reward once per
     * article and user; answers {"data": {"coins": the user's total}}. Refusals answer
     * {"error": {"message": ...}}.
     */
    private void readingCoins(Req req) {
        Integer user = signedIn(req);
        if (user == null) return;
        Map<String, String> f = req.form();
        int article = number(f.get("article_id"), -1);
        String refusal = null;
        if (number(f.get("transaction_type"), -1) != 1) refusal = "Jenis transaksi tidak dikenal.";
        else if (number(f.get("type_id"), -1) != programId) refusal = "Program koin tidak berlaku.";
        else if (!byId.containsKey(article)) refusal = "Artikel tidak ditemukan.";
        else if (paidReads.contains(user + ":" + article)) refusal = "Koin untuk artikel ini sudah diberikan.";
        if (refusal != null) {
            JsonObject o = new JsonObject();
            o.add("error", Req.message(refusal));
            req.json(422, o);
            return;
        }
        paidReads.add(user + ":" + article);
        int total = coinApi.earn(user, "Membaca artikel", programReward);
        JsonObject d = new JsonObject();
        d.addProperty("coins", total);
        req.json(200, wrap(d));
    }

    // --- what HomeTabsApi (the older home tabs) reads ---

    /** The articles, newest first. */
    synchronized List<JsonObject> articles() {
        return new ArrayList<>(articles);
    }

    /** How often the article was read. */
    synchronized int views(JsonObject a) {
        return views.getOrDefault(a.get("id").getAsInt(), 0);
    }

    /** The id of the article's content type (types of article_reader.json). */
    int typeId(JsonObject a) {
        return types.getAsJsonObject(a.get("content_type").getAsString()).get("type_id").getAsInt();
    }

    /** The id of the article's category, as the article's "category" gives it. */
    int categoryId(String name) {
        return categoryIds.getOrDefault(name, 0);
    }

    /** The id of the article's publisher, 0 when none publishes its category. */
    int publisherId(JsonObject a) {
        Followed p = publisherOf(a);
        return p == null ? 0 : p.id;
    }

    /** The articles user likes, newest first. */
    synchronized List<JsonObject> likedBy(int user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles) {
            if (articleLikes.get(a.get("id").getAsInt()).contains(user)) out.add(a);
        }
        return out;
    }

    /** The publishers user follows, in the seed's order, as publisher JSON. */
    synchronized List<JsonObject> publishersFollowedBy(int user) {
        List<JsonObject> out = new ArrayList<>();
        for (Followed p : publishers.values()) {
            if (p.users.contains(user)) out.add(publisherJson(p, user));
        }
        return out;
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

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) out.add(e.getAsString());
        }
        return out;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }
}
