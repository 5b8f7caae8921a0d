/*
 * Loads seed JSON (config, categories, tags, special contents, articles and keywords) once in the
 * constructor, dates each article back from the current minute and sorts the articles newest
 * first; the synchronized keywords and maverick entry points then answer requests from that data.
 * A POST to token checks the body against the configured publishers and records a random token,
 * which every other maverick endpoint requires as the bearer. List endpoints run filter and then
 * page, which slices the result by page and limit and puts the next page's request body in
 * metapaging. Searches made on their first page add to the keyword counts that keywords ranks.
 */
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Part of the stand-in for the app's news and user API (see StubServer): the Maverick content
 * API (token, then POST maverick/ENDPOINT with a JSON body) and the keyword API, served from
 * articles.json, categories.json, tags.json, special_contents.json and keywords.json. Publish
 * times count back from the server's start. Lists are newest first, filtered by what the body
 * asks and paged by page/limit; "metapaging" holds the body of the next page's request ({} on the
 * last page). Searches made are counted into the popular keywords.
 */
final class ContentApi {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private static final class Article {
        int id;
        String slug;
        String category;
        String subcategory;
        String contentType;
        int isLegacy;
        double hoursAgo;
        boolean headline;
        boolean headlineCategory;
        boolean curated;
        String title;
        String description;
        String image;
        List<String> reporters;
        String editor;
        List<String> tags;
        List<String> body;
        List<Photo> photos;
        transient LocalDateTime published;
    }

    private static final class Photo {
        String image;
        String body;
    }

    private static final class Category {
        String title;
        String slug;
    }

    private static final class Tag {
        String slug;
        String name;
        boolean popular;
    }

    private static final class Special {
        int id;
        String slug;
        String title;
        String tag;
        String image;
        String description;
    }

    private final String base;
    private final String domainName;
    private final String webBase;
    private final JsonArray publishers;
    private final List<Category> categories;
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    private final List<Article> articles;
    private final List<Special> specials;
    private final Map<String, Integer> keywordCounts = new LinkedHashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    ContentApi(Path data, String base) throws IOException {
        this.base = base;
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        JsonObject config = StubServer.seed(data, "config.json");
        domainName = config.get("domain_name").getAsString();
        webBase = config.get("web_base").getAsString();
        publishers = config.getAsJsonArray("maverick_publishers");
        categories = Arrays.asList(gson.fromJson(StubServer.seed(data, "categories.json").get("categories"), Category[].class));
        for (Tag tag : gson.fromJson(StubServer.seed(data, "tags.json").get("tags"), Tag[].class)) {
            tags.put(tag.slug, tag);
        }
        specials = Arrays.asList(gson.fromJson(StubServer.seed(data, "special_contents.json").get("special_contents"), Special[].class));
        LocalDateTime start = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        articles = Arrays.asList(gson.fromJson(StubServer.seed(data, "articles.json").get("articles"), Article[].class));
        for (Article a : articles) {
            a.published = start.minusMinutes(Math.round(a.hoursAgo * 60));
        }
        articles.sort(Comparator.comparing((Article a) -> a.published).reversed());
        for (Map.Entry<String, JsonElement> e : StubServer.seed(data, "keywords.json").getAsJsonObject("keywords").entrySet()) {
            keywordCounts.put(e.getKey(), e.getValue().getAsInt());
        }
    }

    /**
     * GET kw/popular-keyword: the ten most searched keywords.
     */
    synchronized void keywords(Req req, String path) {
        if (!(req.method.equals("GET") && path.equals("popular-keyword"))) {
            req.json(404, Req.message("Alamat tidak ditemukan."));
            return;
        }
        JsonArray list = new JsonArray();
        keywordCounts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .limit(10)
                .forEach(e -> list.add(e.getKey()));
        JsonObject reply = new JsonObject();
        reply.add("keywords", list);
        req.json(200, reply);
    }

    synchronized void maverick(Req req, String endpoint) {
        if (!req.method.equals("POST")) {
            notFound(req, "Alamat tidak ditemukan.");
            return;
        }
        JsonObject q;
        try {
            q = req.json();
        } catch (JsonParseException e) {
            req.json(400, status(400, "Isi permintaan bukan JSON yang sah."));
            return;
        }
        if (endpoint.equals("token")) {
            token(req, q);
            return;
        }
        if (!tokens.contains(req.bearer())) {
            req.json(401, status(401, "Token tidak valid."));
            return;
        }
        switch (endpoint) {
            case "mvk-app-search":
                String keyword = str(q, "keyword").toLowerCase(Locale.ROOT);
                if (!keyword.isEmpty() && num(q, "page", 1) == 1) keywordCounts.merge(keyword, 1, Integer::sum);
                page(req, q, filter(q, false), false);
                break;
            case "mvk-app-home":
            case "mvk-app-index-category":
                page(req, q, filter(q, false), false);
                break;
            case "mvk-app-index-tag":
                // a tag's index: a request naming no tag has nothing to list
                page(req, q, str(q, "tags").isEmpty() ? Collections.emptyList() : filter(q, false), false);
                break;
            case "mvk-app-insertion":
                page(req, q, filter(q, true), false);
                break;
            case "mvk-app-special-content-articles":
                specialArticles(req, q);
                break;
            case "mvk-app-special-content-tags":
                specialContents(req);
                break;
            case "mvk-app-tag-popular":
                popularTags(req, q);
                break;
            case "mvk-app-master-category":
                JsonArray list = new JsonArray();
                for (Category c : categories) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Title", c.title);
                    list.add(o);
                }
                req.json(200, reply(list, new JsonObject()));
                break;
            case "mvk-app-search-tags":
                searchTags(req, q);
                break;
            case "mvk-app-detail-legacy":
                detail(req, q);
                break;
            case "mvk-render-detail-feed":
                detailFeed(req, q);
                break;
            case "mvk-render-wrapper":
                req.json(200, reply(new JsonPrimitive(wrapper(q)), new JsonObject()));
                break;
            default:
                notFound(req, "Endpoint tidak dikenal.");
        }
    }

    /**
     * The publisher's credentials give a token, answered as plain text.
     */
    private void token(Req req, JsonObject q) {
        for (JsonElement p : publishers) {
            JsonObject publisher = p.getAsJsonObject();
            if (num(q, "publisher_id", -1) == publisher.get("publisher_id").getAsInt()
                    && str(q, "secret").equals(publisher.get("secret").getAsString())
                    && str(q, "site_name").equals(publisher.get("site_name").getAsString())
                    && str(q, "client_id").equals(publisher.get("client_id").getAsString())) {
                byte[] bytes = new byte[24];
                random.nextBytes(bytes);
                String token = "mvk." + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
                tokens.add(token);
                req.text(200, token);
                return;
            }
        }
        req.json(401, status(401, "Kredensial publisher tidak valid."));
    }

    // --- lists ---

    /**
     * The articles the body asks for. related (mvk-app-insertion) takes articles of the category
     * OR with one of the tags; the other lists need both.
     */
    private List<Article> filter(JsonObject q, boolean related) {
        String category = norm(str(q, "category"));
        Set<String> wanted = Arrays.stream(str(q, "tags").split(",")).map(ContentApi::norm)
                .filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        String type = str(q, "content_type");
        Set<Integer> excluded = new HashSet<>();
        for (String key : new String[]{"excluded_legacy_ids", "excluded_mvk_ids"}) {
            for (String id : str(q, key).split(",")) {
                if (id.trim().matches("\\d{1,9}")) excluded.add(Integer.parseInt(id.trim()));
            }
        }
        excluded.add(num(q, "current_mvk_id", 0));
        LocalDateTime min = dateTime(q, "date_publish_min");
        LocalDateTime max = dateTime(q, "date_publish_max");
        String[] words = str(q, "keyword").toLowerCase(Locale.ROOT).split("\\s+");
        return articles.stream().filter(a -> {
            boolean byCategory = !category.isEmpty() && inCategory(a, category);
            boolean byTag = !wanted.isEmpty() && a.tags.stream().anyMatch(t -> wanted.contains(norm(t)) || wanted.contains(norm(tagName(t))));
            if (related) {
                if ((!category.isEmpty() || !wanted.isEmpty()) && !byCategory && !byTag) return false;
            } else if (!category.isEmpty() && !byCategory || !wanted.isEmpty() && !byTag) {
                return false;
            }
            if (!type.isEmpty() && !type.equalsIgnoreCase(a.contentType)) return false;
            if (num(q, "curated", 0) == 1 && !a.curated) return false;
            if (num(q, "headline_lip6", 0) == 1 && !a.headline) return false;
            if (num(q, "headline_category", 0) == 1 && !a.headlineCategory) return false;
            if (excluded.contains(a.id)) return false;
            if (min != null && a.published.isBefore(min) || max != null && a.published.isAfter(max)) return false;
            String text = (a.title + " " + a.description + " " + a.tags.stream().map(this::tagName).collect(Collectors.joining(" "))).toLowerCase(Locale.ROOT);
            return Arrays.stream(words).allMatch(text::contains);
        }).collect(Collectors.toList());
    }

    /**
     * Answers one page of the list; asArticles wraps it as {"articles": [...]}.
     */
    private void page(Req req, JsonObject q, List<Article> list, boolean asArticles) {
        int page = Math.max(1, num(q, "page", 1));
        int limit = num(q, "limit", 12);
        if (limit <= 0) limit = 12;
        int from = Math.min((page - 1) * limit, list.size());
        List<Article> slice = list.subList(from, Math.min(from + limit, list.size()));
        JsonArray items = new JsonArray();
        slice.forEach(a -> items.add(item(a)));
        JsonObject next = new JsonObject();
        if (from + limit < list.size()) {
            next = q.deepCopy();
            next.addProperty("page", page + 1);
            if (q.has("data_list_start")) next.addProperty("data_list_start", num(q, "data_list_start", 1) + slice.size());
        }
        JsonElement data = items;
        if (asArticles) {
            JsonObject wrapped = new JsonObject();
            wrapped.add("articles", items);
            data = wrapped;
        }
        req.json(200, reply(data, next));
    }

    private void specialArticles(Req req, JsonObject q) {
        String slug = str(q, "special_content_slug");
        Special special = specials.stream().filter(s -> s.slug.equals(slug)).findFirst().orElse(null);
        if (special == null) {
            notFound(req, "Konten spesial tidak ditemukan.");
            return;
        }
        List<Article> list = filter(q, false).stream().filter(a -> a.tags.contains(special.tag)).collect(Collectors.toList());
        page(req, q, list, true);
    }

    private void specialContents(Req req) {
        JsonArray list = new JsonArray();
        for (Special s : specials) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("title", s.title);
            o.addProperty("description", s.description);
            o.addProperty("slug", s.slug);
            o.addProperty("image_2_1", img(s.image));
            o.addProperty("image_1_1", img(s.image + "-1x1"));
            list.add(o);
        }
        req.json(200, reply(list, new JsonObject()));
    }

    /**
     * limit 0 gives them all.
     */
    private void popularTags(Req req, JsonObject q) {
        int limit = num(q, "limit", 0);
        JsonArray list = new JsonArray();
        tags.values().stream().filter(t -> t.popular).limit(limit > 0 ? limit : Long.MAX_VALUE)
                .forEach(t -> list.add(tagJson(t)));
        req.json(200, reply(list, new JsonObject()));
    }

    private void searchTags(Req req, JsonObject q) {
        String keyword = norm(str(q, "keyword"));
        int limit = num(q, "limit", 100);
        JsonArray list = new JsonArray();
        tags.values().stream().filter(t -> norm(t.name).contains(keyword) || norm(t.slug).contains(keyword))
                .limit(limit > 0 ? limit : Long.MAX_VALUE)
                .forEach(t -> list.add(tagJson(t)));
        req.json(200, reply(list, new JsonObject()));
    }

    private static JsonObject tagJson(Tag t) {
        JsonObject o = new JsonObject();
        o.addProperty("name", t.name);
        o.addProperty("slug", t.slug);
        return o;
    }

    // --- one article ---

    /**
     * The article of category and slug_url: one item per photo for Foto, else one item.
     */
    private void detail(Req req, JsonObject q) {
        Article a = find(req, q);
        if (a == null) return;
        String html = String.join("\n", a.body);
        JsonArray data = new JsonArray();
        if (a.photos != null) {
            for (int i = 0; i < a.photos.size(); i++) {
                data.add(page(i + 1, raw(a, a.photos.get(i).image, a.photos.get(i).body, html)));
            }
        } else {
            data.add(page(1, raw(a, a.image, a.description, html)));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("id", a.id);
        meta.addProperty("title", a.title);
        meta.addProperty("category_slug", categorySlug(a));
        meta.addProperty("category_title", a.category);
        meta.addProperty("editor_name", a.editor);
        meta.addProperty("reporter_name", String.join(", ", a.reporters));
        meta.addProperty("tag_names", a.tags.stream().map(this::tagName).collect(Collectors.joining(",")));
        meta.addProperty("domain_name", domainName);
        meta.addProperty("description", a.description);
        JsonObject reply = reply(data, new JsonObject());
        reply.add("metatopic", meta);
        req.json(200, reply);
    }

    private static JsonObject page(int order, JsonObject raw) {
        JsonObject o = new JsonObject();
        o.addProperty("index_order", order);
        o.add("raw", raw);
        return o;
    }

    private JsonObject raw(Article a, String image, String description, String html) {
        String credit = domainName + "/" + a.reporters.get(0);
        JsonObject raw = new JsonObject();
        raw.addProperty("alt_title", a.title);
        raw.addProperty("image", img(image));
        raw.addProperty("image_copyright", credit);
        raw.addProperty("copyright", credit);
        raw.addProperty("domain", domainName);
        raw.addProperty("published_time_ago", timeAgo(a.published));
        raw.addProperty("html_content", html);
        raw.addProperty("video", a.contentType.equals("Video")
                ? "<video class=\"vidio-embed\" controls playsinline poster=\"" + img(a.image) + "\"></video>" : "");
        raw.addProperty("description", description);
        raw.addProperty("article_published_date", a.published.format(DATE));
        raw.addProperty("article_published_time", a.published.format(TIME));
        raw.addProperty("article_author", String.join(", ", a.reporters));
        raw.addProperty("content_type", a.contentType);
        raw.addProperty("article_id", a.id);
        raw.addProperty("tag", a.tags.stream().map(this::tagName).collect(Collectors.joining(",")));
        raw.addProperty("logo_readpage_cover_bot", img("logo-readpage-cover"));
        return raw;
    }

    /**
     * The article's body blocks, one section each, for the quick-read pages.
     */
    private void detailFeed(Req req, JsonObject q) {
        Article a = find(req, q);
        if (a == null) return;
        JsonArray data = new JsonArray();
        for (String block : a.body) {
            JsonObject o = new JsonObject();
            o.addProperty("html", block);
            data.add(o);
        }
        String text = String.join(" ", a.body).replaceAll("<[^>]*>", " ").trim();
        JsonObject meta = new JsonObject();
        meta.addProperty("editor_name", a.editor);
        meta.addProperty("subcategory_title", a.subcategory);
        meta.addProperty("word_count", String.valueOf(text.isEmpty() ? 0 : text.split("\\s+").length));
        JsonObject reply = reply(data, new JsonObject());
        reply.add("metatopic", meta);
        req.json(200, reply);
    }

    /**
     * A whole page from what the app sends: title, header (into head), before_body and sections.
     */
    private static String wrapper(JsonObject q) {
        String title = str(q, "title").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html><html lang=\"id\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title>"
                + "<style>body{margin:0;padding:20px 16px;font-family:sans-serif;font-size:17px;line-height:1.6;"
                + "color:#222;background:#fff}h1{font-size:21px;line-height:1.3;margin:0 0 16px}"
                + "h2{font-size:18px;margin:18px 0 8px}img{max-width:100%}</style>"
                + str(q, "header") + "</head><body>" + str(q, "before_body")
                + "<article><h1>" + title + "</h1>" + str(q, "sections") + "</article></body></html>";
    }

    /**
     * The article of slug_url (in category when given); otherwise answers 404 and gives null.
     */
    private Article find(Req req, JsonObject q) {
        String slug = str(q, "slug_url");
        String category = norm(str(q, "category"));
        Article found = articles.stream()
                .filter(a -> a.slug.equals(slug) && (category.isEmpty() || inCategory(a, category)))
                .findFirst().orElse(null);
        if (found == null) notFound(req, "Artikel tidak ditemukan.");
        return found;
    }

    // --- item and helpers ---

    private JsonObject item(Article a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("title", a.title);
        o.addProperty("published_date", a.published.format(DATE));
        o.addProperty("published_time", a.published.format(TIME));
        o.addProperty("published_time_ago", timeAgo(a.published));
        o.addProperty("image", img(a.image));
        o.addProperty("description", a.description);
        o.addProperty("category_title", a.category);
        o.addProperty("category_slug", categorySlug(a));
        o.addProperty("slug_url", a.slug);
        o.addProperty("content_type", a.contentType);
        o.addProperty("is_legacy", a.isLegacy);
        o.addProperty("full_url", webBase + categorySlug(a) + "/read/" + a.id + "/" + a.slug);
        o.addProperty("reporter_name", String.join(", ", a.reporters));
        o.addProperty("editor_name", a.editor);
        o.addProperty("domain_name", domainName);
        JsonObject tagLists = new JsonObject();
        JsonArray names = new JsonArray();
        JsonArray slugs = new JsonArray();
        for (String slug : a.tags) {
            names.add(tagName(slug));
            slugs.add(slug);
        }
        tagLists.add("names", names);
        tagLists.add("slugs", slugs);
        o.add("tags", tagLists);
        if (a.photos != null) {
            JsonArray photos = new JsonArray();
            for (int i = 0; i < a.photos.size(); i++) {
                JsonObject p = new JsonObject();
                p.addProperty("order", i + 1);
                p.addProperty("photo", img(a.photos.get(i).image));
                p.addProperty("body", a.photos.get(i).body);
                photos.add(p);
            }
            o.add("photos", photos);
        }
        return o;
    }

    private static JsonObject reply(JsonElement data, JsonObject metapaging) {
        JsonObject o = status(200, "OK");
        o.add("data", data);
        o.add("metapaging", metapaging);
        return o;
    }

    /**
     * 404 with an empty list and the reason.
     */
    private static void notFound(Req req, String message) {
        JsonObject reply = status(404, message);
        reply.add("data", new JsonArray());
        reply.add("metapaging", new JsonObject());
        req.json(404, reply);
    }

    private static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    private String tagName(String slug) {
        Tag tag = tags.get(slug);
        return tag == null ? slug : tag.name;
    }

    private String categorySlug(Article a) {
        return categories.stream().filter(c -> c.title.equals(a.category)).map(c -> c.slug).findFirst()
                .orElse(a.category.toLowerCase(Locale.ROOT));
    }

    private boolean inCategory(Article a, String normalized) {
        return norm(a.category).equals(normalized) || norm(categorySlug(a)).equals(normalized);
    }

    /**
     * Like the app's own "time ago" text: "Baru saja", "5 menit lalu", "3 jam lalu", ...
     */
    private static String timeAgo(LocalDateTime time) {
        long minutes = Duration.between(time, LocalDateTime.now()).toMinutes();
        if (minutes < 1) return "Baru saja";
        if (minutes < 60) return minutes + " menit lalu";
        long hours = minutes / 60;
        if (hours < 24) return hours + " jam lalu";
        long days = hours / 24;
        if (days < 7) return days + " hari lalu";
        if (days < 30) return (days / 7) + " minggu lalu";
        if (days < 365) return (days / 30) + " bulan lalu";
        return (days / 365) + " tahun lalu";
    }

    /**
     * Lower case, dashes as spaces: "Bola-Dunia", "bola dunia" and "bola-dunia" are the same.
     */
    private static String norm(String s) {
        return s.toLowerCase(Locale.ROOT).replace('-', ' ').trim().replaceAll("\\s+", " ");
    }

    private static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    private static int num(JsonObject q, String key, int fallback) {
        JsonElement e = q.get(key);
        try {
            return e != null && e.isJsonPrimitive() ? (int) e.getAsDouble() : fallback;
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    private static LocalDateTime dateTime(JsonObject q, String key) {
        try {
            return LocalDateTime.parse(str(q, key), DATE_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
