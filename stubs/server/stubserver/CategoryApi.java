package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's news and user API (see StubServer): the endpoints of the older
 * sections and category choice (activity/NewCategory, ListNewsCategory, SelectCategory; the explore
 * and popular tabs and Search) on the user API at /. The categories are the channels of
 * categories.json (id = place in that list, as ArticleApi numbers them) with what sections.json adds
 * (description, readers who had chosen each before); articles and tags are ArticleApi's.
 * <ul>
 * <li>GET api/categories[/] [order=trending: most chosen first] [bytag=0: without their main tag]:
 * "data" an array of one-category arrays</li>
 * <li>POST api/categories/like, form category_id "4,9,12": the reader's chosen categories, replacing
 * the earlier choice; unknown ids are refused (422)</li>
 * <li>GET api/article/category/{id}: the category's articles, newest first, a page at a time
 * (NewCategory writes its limit and last_update after the id with "&amp;", which are taken as
 * given); GET api/article/?id_category={id}[,{id}...]: the articles of those categories</li>
 * <li>GET api/user/article/personalisation: the articles of the reader's chosen categories (all
 * articles while none are chosen), newest first</li>
 * <li>GET api/tags[/] [trending=1: only the five trending ones]: tags most followed first, each in
 * its own array</li>
 * </ul>
 * The reader is the signed-in user of a user token, or the device of a client token (whose choice
 * is kept under that token). Every request needs a client or user token; choices live in memory.
 */
final class CategoryApi {

    private static final int TRENDING = 3;
    private static final int TRENDING_TAGS = 5;
    private static final Pattern CATEGORY_ARTICLES = Pattern.compile("api/article/category/(\\d{1,9})(&.*)?");

    private static final class Section {
        int id;
        String name;
        String slug;
        String description;
        int likes;
    }

    private final UserApi users;
    private final ArticleApi articleApi;
    private final Map<Integer, Section> sections = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> chosen = new HashMap<>();

    CategoryApi(Path data, UserApi users, ArticleApi articleApi) throws IOException {
        this.users = users;
        this.articleApi = articleApi;
        JsonObject extra = StubServer.seed(data, "sections.json").getAsJsonObject("sections");
        JsonArray categories = StubServer.seed(data, "categories.json").getAsJsonArray("categories");
        for (int i = 0; i < categories.size(); i++) {
            JsonObject c = categories.get(i).getAsJsonObject();
            Section s = new Section();
            s.id = i + 1;
            s.name = c.get("title").getAsString();
            s.slug = c.get("slug").getAsString();
            JsonObject more = extra.has(s.slug) ? extra.getAsJsonObject(s.slug) : new JsonObject();
            s.description = more.has("description") ? more.get("description").getAsString() : "";
            s.likes = more.has("likes") ? more.get("likes").getAsInt() : 0;
            sections.put(s.id, s);
        }
    }

    /**
     * Answers req when it is one of these endpoints (and names a known category where it names
     * one); false leaves it to the next handler.
     */
    synchronized boolean handle(Req req, String path) {
        Matcher m;
        if (req.method.equals("GET")) {
            if (path.equals("api/categories") || path.equals("api/categories/")) {
                categories(req);
                return true;
            }
            if ((m = CATEGORY_ARTICLES.matcher(path)).matches()) {
                Section s = sections.get(Integer.parseInt(m.group(1)));
                if (s == null) return false;
                sectionArticles(req, path, s);
                return true;
            }
            if (path.equals("api/article/") && req.query().containsKey("id_category")) {
                List<Section> asked = new ArrayList<>();
                for (String id : req.query().get("id_category").split(",")) {
                    Section s = sections.get(number(id));
                    if (s == null) return false;
                    asked.add(s);
                }
                sectionArticles(req, path, asked.toArray(new Section[0]));
                return true;
            }
            if (path.equals("api/user/article/personalisation")) {
                personalised(req, path);
                return true;
            }
            if (path.equals("api/tags") || path.equals("api/tags/")) {
                tags(req);
                return true;
            }
        } else if (req.method.equals("POST") && path.equals("api/categories/like")) {
            choose(req);
            return true;
        }
        return false;
    }

    // --- categories ---

    private void categories(Req req) {
        if (!users.clientOrUser(req)) return;
        Map<String, String> q = req.query();
        Set<Integer> mine = chosen.getOrDefault(reader(req), Set.of());
        Set<Section> trending = new LinkedHashSet<>(byTrend().subList(0, Math.min(TRENDING, sections.size())));
        List<Section> order = "trending".equals(q.get("order")) ? byTrend() : new ArrayList<>(sections.values());
        boolean withTag = !"0".equals(q.get("bytag"));
        JsonArray data = new JsonArray();
        for (Section s : order) {
            JsonArray one = new JsonArray();
            one.add(categoryJson(req, s, mine.contains(s.id), trending.contains(s), withTag));
            data.add(one);
        }
        req.json(200, wrap(data));
    }

    /** The reader's new choice: every id must name a category; an empty list clears the choice. */
    private void choose(Req req) {
        if (!users.clientOrUser(req)) return;
        Set<Integer> ids = new LinkedHashSet<>();
        for (String part : req.form().getOrDefault("category_id", "").split(",")) {
            if (part.trim().isEmpty()) continue;
            int id = number(part);
            if (!sections.containsKey(id)) {
                JsonObject o = new JsonObject();
                o.add("error", Req.message("Kategori tidak ditemukan: " + part.trim() + "."));
                req.json(422, o);
                return;
            }
            ids.add(id);
        }
        chosen.put(reader(req), ids);
        JsonArray data = new JsonArray();
        for (int id : ids) {
            data.add(categoryJson(req, sections.get(id), true, false, false));
        }
        req.json(200, wrap(data));
    }

    /** Most chosen first (the seed's earlier readers and this server's), then in menu order. */
    private List<Section> byTrend() {
        List<Section> list = new ArrayList<>(sections.values());
        list.sort(Comparator.comparingInt(this::likes).reversed());
        return list;
    }

    private int likes(Section s) {
        int n = s.likes;
        for (Set<Integer> ids : chosen.values()) {
            if (ids.contains(s.id)) n++;
        }
        return n;
    }

    private JsonObject categoryJson(Req req, Section s, boolean liked, boolean trending, boolean withTag) {
        String base = "http://" + req.header("Host") + "/";
        JsonObject c = new JsonObject();
        c.addProperty("category_id", s.id);
        c.addProperty("category_name", s.name);
        c.addProperty("category_embed", s.slug);
        c.add("category_header", null);
        c.addProperty("category_like", likes(s));
        c.addProperty("category_trending", trending ? 1 : 0);
        c.addProperty("category_bg_image_top", base + "img/section-" + s.slug + "-top.png");
        c.addProperty("category_image", base + "img/section-" + s.slug + "-1x1.png");
        c.addProperty("category_user_liked", liked);
        c.add("category_tag", withTag ? mainTag(s, users.userOf(req)) : null);
        c.addProperty("category_description", s.description);
        return c;
    }

    /** The tag most of the category's articles carry (the newest article's first, on a tie). */
    private JsonObject mainTag(Section s, Integer user) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject a : articlesOf(s)) {
            for (JsonElement t : a.getAsJsonArray("tags")) {
                if (articleApi.tag(t.getAsString(), null) != null) counts.merge(t.getAsString(), 1, Integer::sum);
            }
        }
        String best = null;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (best == null || e.getValue() > counts.get(best)) best = e.getKey();
        }
        if (best == null) return null;
        JsonObject tag = articleApi.tag(best, user);
        JsonObject t = new JsonObject();
        t.add("tag_id", tag.get("tag_id"));
        t.add("tag_name", tag.get("tag_name"));
        return t;
    }

    // --- articles ---

    private void sectionArticles(Req req, String path, Section... asked) {
        if (!users.clientOrUser(req)) return;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articleApi.articles()) {
            for (Section s : asked) {
                if (sectionOf(a) == s.id) list.add(a);
            }
        }
        articleApi.articlePage(req, path, list);
    }

    private void personalised(Req req, String path) {
        if (!users.clientOrUser(req)) return;
        Set<Integer> mine = chosen.getOrDefault(reader(req), Set.of());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articleApi.articles()) {
            if (mine.isEmpty() || mine.contains(sectionOf(a))) list.add(a);
        }
        articleApi.articlePage(req, path, list);
    }

    private List<JsonObject> articlesOf(Section s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articleApi.articles()) {
            if (sectionOf(a) == s.id) list.add(a);
        }
        return list;
    }

    private int sectionOf(JsonObject article) {
        String name = article.get("category").getAsString();
        for (Section s : sections.values()) {
            if (s.name.equals(name)) return s.id;
        }
        return 0;
    }

    // --- tags ---

    private void tags(Req req) {
        if (!users.clientOrUser(req)) return;
        boolean onlyTrending = "1".equals(req.query().get("trending"));
        List<JsonObject> order = articleApi.trendingTags(users.userOf(req));
        JsonArray data = new JsonArray();
        for (int i = 0; i < order.size() && (!onlyTrending || i < TRENDING_TAGS); i++) {
            JsonObject t = order.get(i);
            t.addProperty("tag_trending", i < TRENDING_TAGS ? 1 : 0);
            JsonArray one = new JsonArray();
            one.add(t);
            data.add(one);
        }
        req.json(200, wrap(data));
    }

    // --- helpers ---

    /** Whose choice a request reads or writes: the signed-in user's, else the client token's. */
    private String reader(Req req) {
        Integer user = users.userOf(req);
        return user != null ? "user:" + user : "client:" + req.bearer();
    }

    private static int number(String text) {
        try {
            return text == null ? -1 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }
}
