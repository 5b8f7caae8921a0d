package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Part of the stand-in for the app's news and user API (see StubServer): the services of the older
 * architecture (Retrofit 1, apis/), served from the seed articles of articles.json with what
 * publishing.json, article_reader.json, categories.json, tags.json, special_contents.json and
 * comments.json add. Category ids are the channels (place in categories.json), their sections
 * (publishing.json) and the home channel 188 (all articles); publish dates are epoch seconds.
 * <p>
 * The news API (PublishingService) at /publishing/:
 * <ul>
 * <li>GET articles/latest (category_id, limit), articles/older (category_id, before: the next page
 * published before that date), articles/popular (category_id, limit: most read first),
 * articles (page from 1, category_id; a "page" above 10^9 is a publish date, read as articles/older
 * reads "before": LoadMoreArticlesImpl passes one): articles newest first, in the form of models.Article and
 * response.ArticleResponse (one form carries both; pageRequestCount: its reads)</li>
 * <li>GET articles/{id}: the article as a list of one ([] when there is none), counting a read;
 * articles/{id}/related: the articles sharing most of its tags</li>
 * <li>GET channels/{id}/top-stories: the channel's headlines (their places on the home page or in the
 * channel) followed by its next latest articles (place 9999), and its promoted content</li>
 * <li>GET tags/{slug}/topic (pinned_article_id): the tag's articles, the pinned one first, and its
 * smart topic (the special content of that tag) or null; tags/{slug}/articles (limit, before);
 * tags/trending (category_id): the tags of the category's articles of the last two days, most
 * articles first</li>
 * <li>GET search (q, limit, offset): articles whose title, description or tags hold every word, and
 * the tags matching; a keyword that finds nothing is corrected word by word to the nearest words of
 * the articles and tags (at most two letters off) and searched again, the correction answered as
 * suggestion. The offset counts pages of limit articles from 1, as the app sends it (SearchViewModel's
 * page 1, 2, ... through SearchArticles as SearchAPI's offset)</li>
 * <li>GET comments (page): the readers' comments on articles, newest first; POST comments (article_id,
 * content): the signed-in user's comment on an article, answered as stored</li>
 * <li>GET categories: the channels (parent the home channel) in menu order, then their sections (parent
 * their channel), with their article counts</li>
 * <li>POST auth/login (email, password): signs a UserApi account in, answering its user token and profile (401
 * with "error" when the e-mail or password is wrong); POST auth/register (full_name, email, password,
 * password_confirmation): a new account, signed in, answered the same way (422 with "error" and "fields")</li>
 * <li>POST woi/devices (user_id, registration_id, sender_id): registers a push token</li>
 * <li>GET tv/streams: the TV channels' live streams</li>
 * <li>GET profiles/{id}, POST profile (multipart full_name, short_bio, phone, avatar, cover), POST
 * profile/password (current_password, new_password): the signed-in user's own profile, with a user
 * token of UserApi (the same accounts); refusals answer {"error", "fields": {field: [message]}}</li>
 * <li>GET images/{name}: the pictures uploaded as avatar or cover</li>
 * </ul>
 * The video site (VidioService) at /vidio/: GET api/videos/{id} (the video's clips and their HLS
 * addresses), api/livestreamings/{id} (its air time and HLS address; {"items": []} when there is no
 * such stream). The Ahoy tracking API (AhoyService) at /ahoy/: POST visits and events (visit_token,
 * visitor_token and the properties), kept per visit. Everything the app sends lives in memory.
 */
final class PublishingApi {

    private static final int PAGE_SIZE = 10;
    private static final int LIMIT_MAX = 50;
    private static final int TRENDING_TAGS = 5;
    private static final long TRENDING_SECONDS = 48 * 3600;
    private static final int NO_PLACE = 9999;
    private static final int FULL_NAME_MAX = 50;
    private static final int SHORT_BIO_MAX = 160;
    private static final int PASSWORD_MIN = 8;
    private static final int IMAGE_MAX_BYTES = 5 * 1024 * 1024;

    private static final Pattern ARTICLE = Pattern.compile("articles/(\\d{1,9})(/related)?");
    private static final Pattern TOP_STORIES = Pattern.compile("channels/(\\d{1,9})/top-stories");
    private static final Pattern TAG = Pattern.compile("tags/([a-z0-9-]+)/(topic|articles)");
    private static final Pattern PROFILE = Pattern.compile("profiles/(\\d{1,9})");
    private static final Pattern VIDEO = Pattern.compile("api/videos/(\\d{1,12})");
    private static final Pattern LIVE = Pattern.compile("api/livestreamings/(\\d{1,12})");

    /** A seed article with what this API adds to it. */
    private static final class Art {
        int id;
        String slug;
        String title;
        String description;
        String contentType;
        String channel;
        String section;
        int channelId;
        int sectionId;
        long published;
        boolean headline;
        boolean channelHeadline;
        boolean multipage;
        int views;
        String image;
        String editor;
        List<String> reporters = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        List<String> body = new ArrayList<>();
        List<String[]> photos = new ArrayList<>();
        long videoId;
    }

    private static final class Tag {
        long id;
        String slug;
        String name;
    }

    private static final class Video {
        long id;
        Art article;
        int clips;
    }

    private static final class Comment {
        int id;
        int article;
        long createdMillis;
        String content;
        JsonObject profile;
    }

    private final UserApi users;
    private final String base;
    private final String webBase;
    private final int homeChannel;
    private final int siteId;
    private final String siteName;
    private final String videoHls;
    private final int relatedCount;
    private final long startSeconds;
    private final List<Art> articles = new ArrayList<>();
    private final Map<Integer, Art> byId = new HashMap<>();
    private final Map<String, Integer> channelIds = new LinkedHashMap<>();
    private final Map<String, String> channelSlugs = new HashMap<>();
    private final Map<Integer, String[]> sections = new HashMap<>();
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    private final Map<String, Integer> people = new LinkedHashMap<>();
    private final Map<String, JsonObject> specials = new HashMap<>();
    private final Map<Integer, String> promoted = new HashMap<>();
    private final Map<Long, Video> videos = new HashMap<>();
    private final Map<Long, JsonObject> liveStreams = new HashMap<>();
    private final JsonArray tvStreams;
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, JsonObject> visits = new LinkedHashMap<>();
    private final Map<String, Req.Part> images = new HashMap<>();
    private final Map<Integer, String> covers = new HashMap<>();
    private int imageCount;

    PublishingApi(Path data, UserApi users) throws IOException {
        this.users = users;
        base = users.base();
        JsonObject seed = StubServer.seed(data, "publishing.json");
        JsonObject reader = StubServer.seed(data, "article_reader.json");
        webBase = StubServer.seed(data, "config.json").get("web_base").getAsString();
        homeChannel = seed.get("home_channel").getAsInt();
        siteId = seed.getAsJsonObject("site").get("id").getAsInt();
        siteName = seed.getAsJsonObject("site").get("name").getAsString();
        videoHls = seed.get("video_hls").getAsString();
        relatedCount = reader.get("related_count").getAsInt();
        startSeconds = System.currentTimeMillis() / 60000 * 60;

        JsonArray categories = StubServer.seed(data, "categories.json").getAsJsonArray("categories");
        for (int i = 0; i < categories.size(); i++) {
            JsonObject c = categories.get(i).getAsJsonObject();
            channelIds.put(c.get("title").getAsString(), i + 1);
            channelSlugs.put(c.get("title").getAsString(), c.get("slug").getAsString());
        }
        for (Map.Entry<String, JsonElement> channel : seed.getAsJsonObject("sections").entrySet()) {
            for (Map.Entry<String, JsonElement> section : channel.getValue().getAsJsonObject().entrySet()) {
                sections.put(section.getValue().getAsInt(), new String[]{channel.getKey(), section.getKey()});
            }
        }
        Map<String, Long> tagIds = new HashMap<>();
        for (JsonElement t : reader.getAsJsonArray("tags")) {
            tagIds.put(t.getAsJsonObject().get("slug").getAsString(), t.getAsJsonObject().get("tag_id").getAsLong());
        }
        for (JsonElement t : StubServer.seed(data, "tags.json").getAsJsonArray("tags")) {
            Tag tag = new Tag();
            tag.slug = t.getAsJsonObject().get("slug").getAsString();
            tag.name = t.getAsJsonObject().get("name").getAsString();
            tag.id = tagIds.getOrDefault(tag.slug, 0L);
            tags.put(tag.slug, tag);
        }
        Set<Integer> paged = new LinkedHashSet<>();
        for (JsonElement p : reader.getAsJsonArray("paged_articles")) paged.add(p.getAsInt());
        JsonObject views = reader.getAsJsonObject("views");

        for (JsonElement e : StubServer.seed(data, "articles.json").getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            Art art = new Art();
            art.id = a.get("id").getAsInt();
            art.slug = a.get("slug").getAsString();
            art.title = a.get("title").getAsString();
            art.description = a.get("description").getAsString();
            art.contentType = a.get("content_type").getAsString();
            art.channel = a.get("category").getAsString();
            art.section = a.get("subcategory").getAsString();
            art.channelId = channelIds.get(art.channel);
            art.sectionId = seed.getAsJsonObject("sections").getAsJsonObject(art.channel).get(art.section).getAsInt();
            art.published = startSeconds - Math.round(a.get("hours_ago").getAsDouble() * 3600);
            art.headline = bool(a, "headline");
            art.channelHeadline = bool(a, "headline_category");
            art.multipage = paged.contains(art.id);
            art.views = views.has(String.valueOf(art.id)) ? views.get(String.valueOf(art.id)).getAsInt() : 0;
            art.image = a.get("image").getAsString();
            art.editor = a.get("editor").getAsString();
            for (JsonElement r : a.getAsJsonArray("reporters")) art.reporters.add(r.getAsString());
            for (JsonElement t : a.getAsJsonArray("tags")) art.tags.add(t.getAsString());
            for (JsonElement b : a.getAsJsonArray("body")) art.body.add(b.getAsString());
            if (a.has("photos")) {
                for (JsonElement p : a.getAsJsonArray("photos")) {
                    art.photos.add(new String[]{p.getAsJsonObject().get("image").getAsString(), p.getAsJsonObject().get("body").getAsString()});
                }
            }
            for (String name : art.reporters) people.putIfAbsent(name, 3001 + people.size());
            people.putIfAbsent(art.editor, 3001 + people.size());
            articles.add(art);
            byId.put(art.id, art);
        }
        articles.sort(Comparator.comparingLong((Art a) -> a.published).reversed().thenComparingInt(a -> a.id));

        for (JsonElement s : StubServer.seed(data, "special_contents.json").getAsJsonArray("special_contents")) {
            specials.put(s.getAsJsonObject().get("slug").getAsString(), s.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> p : seed.getAsJsonObject("promoted").entrySet()) {
            promoted.put(Integer.parseInt(p.getKey()), p.getValue().getAsString());
        }
        for (JsonElement v : seed.getAsJsonArray("videos")) {
            Video video = new Video();
            video.id = v.getAsJsonObject().get("id").getAsLong();
            video.article = byId.get(v.getAsJsonObject().get("article").getAsInt());
            if (video.article == null) continue; // its article is not in this seed
            video.clips = v.getAsJsonObject().get("clips").getAsInt();
            video.article.videoId = video.id;
            videos.put(video.id, video);
        }
        for (JsonElement l : seed.getAsJsonArray("live_streams")) {
            JsonObject s = l.getAsJsonObject();
            long start = (startSeconds - Math.round(s.get("starts_hours_ago").getAsDouble() * 3600)) * 1000;
            JsonObject item = new JsonObject();
            item.addProperty("id", s.get("id").getAsLong());
            item.addProperty("name", s.get("name").getAsString());
            item.addProperty("start_time", start);
            item.addProperty("end_time", start + Math.round(s.get("hours").getAsDouble() * 3600_000));
            item.addProperty("hls_url", s.get("url").getAsString());
            liveStreams.put(s.get("id").getAsLong(), item);
        }
        tvStreams = seed.getAsJsonArray("tv_streams");

        JsonObject commentSeed = StubServer.seed(data, "comments.json");
        Map<Integer, JsonObject> commenters = new HashMap<>();
        for (JsonElement c : commentSeed.getAsJsonArray("commenters")) {
            commenters.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
        }
        for (JsonElement e : commentSeed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            Comment comment = new Comment();
            comment.id = comments.size() + 1;
            comment.article = c.get("article").getAsInt();
            if (!byId.containsKey(comment.article)) continue; // a story's comment, not an article's
            comment.createdMillis = (startSeconds - Math.round(c.get("hours_ago").getAsDouble() * 3600)) * 1000;
            comment.content = c.get("comment").getAsString();
            JsonObject who = commenters.get(c.get("user").getAsInt());
            JsonObject profile = new JsonObject();
            profile.addProperty("id", who.get("id").getAsInt());
            profile.addProperty("name", who.get("name").getAsString());
            profile.addProperty("username", who.get("username").getAsString());
            profile.addProperty("gender", who.get("gender").getAsString());
            profile.add("avatar", url(img(who.get("avatar").getAsString())));
            comment.profile = profile;
            comments.add(comment);
        }
        comments.sort(Comparator.comparingLong((Comment c) -> c.createdMillis).reversed());
    }

    /**
     * Answers req when it is one of these services' endpoints; false leaves it to the others.
     */
    boolean handle(Req req, String path) {
        if (path.startsWith("publishing/")) {
            synchronized (users) {
                synchronized (this) {
                    publishing(req, path.substring("publishing/".length()));
                }
            }
        } else if (path.startsWith("vidio/")) {
            synchronized (this) {
                vidio(req, path.substring("vidio/".length()));
            }
        } else if (path.startsWith("ahoy/")) {
            synchronized (this) {
                ahoy(req, path.substring("ahoy/".length()));
            }
        } else {
            return false;
        }
        return true;
    }

    // --- the news API ---

    private void publishing(Req req, String path) {
        Map<String, String> q = req.query();
        Matcher m;
        if (req.method.equals("GET")) {
            switch (path) {
                case "articles/latest": latest(req, q); return;
                case "articles/older": older(req, q); return;
                case "articles/popular": popular(req, q); return;
                case "articles": page(req, q); return;
                case "tags/trending": trending(req, q); return;
                case "search": search(req, q); return;
                case "comments": comments(req, q); return;
                case "tv/streams": req.json(200, tvStreams); return;
                case "categories": categories(req); return;
                default:
            }
            if ((m = ARTICLE.matcher(path)).matches()) {
                if (m.group(2) == null) article(req, Integer.parseInt(m.group(1)));
                else related(req, Integer.parseInt(m.group(1)));
                return;
            }
            if ((m = TOP_STORIES.matcher(path)).matches()) {
                topStories(req, Integer.parseInt(m.group(1)));
                return;
            }
            if ((m = TAG.matcher(path)).matches()) {
                if (m.group(2).equals("topic")) topic(req, m.group(1), q);
                else tagArticles(req, m.group(1), q);
                return;
            }
            if ((m = PROFILE.matcher(path)).matches()) {
                profile(req, Integer.parseInt(m.group(1)));
                return;
            }
            if (path.startsWith("images/") && images.containsKey(path)) {
                Req.Part image = images.get(path);
                req.send(200, image.type, image.data);
                return;
            }
        } else if (req.method.equals("POST")) {
            switch (path) {
                case "woi/devices": registerDevice(req); return;
                case "profile": editProfile(req); return;
                case "profile/password": changePassword(req); return;
                case "comments": postComment(req); return;
                case "auth/login": login(req); return;
                case "auth/register": register(req); return;
                default:
            }
        }
        req.json(404, Req.message("Alamat tidak ditemukan."));
    }

    private void latest(Req req, Map<String, String> q) {
        Predicate<Art> category = category(req, q);
        Integer limit = limit(req, q);
        if (category == null || limit == null) return;
        req.json(200, list(articles.stream().filter(category).limit(limit).collect(Collectors.toList())));
    }

    private void older(Req req, Map<String, String> q) {
        Predicate<Art> category = category(req, q);
        Long before = number(req, q, "before");
        if (category == null || before == null) return;
        req.json(200, list(articles.stream().filter(category).filter(a -> a.published < before)
                .limit(PAGE_SIZE).collect(Collectors.toList())));
    }

    private void popular(Req req, Map<String, String> q) {
        Predicate<Art> category = category(req, q);
        Integer limit = limit(req, q);
        if (category == null || limit == null) return;
        req.json(200, list(articles.stream().filter(category)
                .sorted(Comparator.comparingInt((Art a) -> a.views).reversed().thenComparing(a -> -a.published))
                .limit(limit).collect(Collectors.toList())));
    }

    /** Above this a "page" is a publish date (seconds): no category has that many pages. */
    private static final long PUBLISH_DATE_FLOOR = 1_000_000_000L;

    private void page(Req req, Map<String, String> q) {
        Predicate<Art> category = category(req, q);
        Long page = number(req, q, "page");
        if (category == null || page == null) return;
        if (page < 1) {
            req.json(400, Req.message("Halaman dimulai dari 1."));
            return;
        }
        if (page > PUBLISH_DATE_FLOOR) {
            // The top stories' load more (LoadMoreArticlesImpl) passes the category's oldest stored publish date
            // where this takes a page: a number no page reaches is that date, answered as articles/older is.
            req.json(200, list(articles.stream().filter(category).filter(a -> a.published < page)
                    .limit(PAGE_SIZE).collect(Collectors.toList())));
            return;
        }
        req.json(200, list(articles.stream().filter(category).skip((page - 1) * PAGE_SIZE).limit(PAGE_SIZE)
                .collect(Collectors.toList())));
    }

    /** Counts a read of the article. */
    private void article(Req req, int id) {
        Art art = byId.get(id);
        List<Art> found = new ArrayList<>();
        if (art != null) {
            art.views++;
            found.add(art);
        }
        req.json(200, list(found));
    }

    private void related(Req req, int id) {
        Art art = byId.get(id);
        if (art == null) {
            req.json(404, Req.message("Artikel tidak ditemukan."));
            return;
        }
        req.json(200, list(articles.stream().filter(a -> a != art && shared(a, art) > 0)
                .sorted(Comparator.comparingInt((Art a) -> -shared(a, art)).thenComparing(a -> -a.published))
                .limit(relatedCount).collect(Collectors.toList())));
    }

    private static int shared(Art a, Art b) {
        int n = 0;
        for (String tag : a.tags) if (b.tags.contains(tag)) n++;
        return n;
    }

    /**
     * The headlines first (the home page's for the home channel, the channel's own otherwise, newest
     * first, placed 1, 2, ...), then a page of the channel's latest other articles (place 9999).
     */
    private void topStories(Req req, int channelId) {
        Predicate<Art> inChannel = channel(channelId);
        if (inChannel == null) {
            req.json(404, Req.message("Kanal tidak ditemukan."));
            return;
        }
        boolean home = channelId == homeChannel;
        List<Art> heads = articles.stream().filter(inChannel).filter(a -> home ? a.headline : a.channelHeadline)
                .collect(Collectors.toList());
        List<Art> rest = articles.stream().filter(inChannel).filter(a -> !heads.contains(a)).limit(PAGE_SIZE)
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (Art a : heads) list.add(articleJson(a));
        for (Art a : rest) list.add(articleJson(a));
        JsonObject o = new JsonObject();
        o.add("articles", list);
        String special = promoted.get(channelId);
        if (special == null) {
            o.add("promotedContent", JsonNull.INSTANCE);
        } else {
            JsonObject s = specials.get(special);
            String tag = s.get("tag").getAsString();
            JsonObject p = new JsonObject();
            p.addProperty("id", channelId);
            p.addProperty("title", s.get("title").getAsString());
            p.addProperty("link", webBase + "tag/" + tag);
            p.addProperty("slug", s.get("slug").getAsString());
            p.add("articles", list(articles.stream().filter(a -> a.tags.contains(tag)).limit(PAGE_SIZE)
                    .collect(Collectors.toList())));
            o.add("promotedContent", p);
        }
        req.json(200, o);
    }

    /**
     * A page of the tag's articles, the pinned article first when there is one; with the tag's smart
     * topic (its special content) or null.
     */
    private void topic(Req req, String slug, Map<String, String> q) {
        if (!tags.containsKey(slug)) {
            req.json(404, Req.message("Tag tidak ditemukan."));
            return;
        }
        List<Art> list = new ArrayList<>();
        if (q.containsKey("pinned_article_id")) {
            Long pinned = number(req, q, "pinned_article_id");
            if (pinned == null) return;
            Art art = byId.get(pinned.intValue());
            if (art != null) list.add(art);
        }
        articles.stream().filter(a -> a.tags.contains(slug) && !list.contains(a)).limit(PAGE_SIZE).forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("articles", list(list));
        JsonObject topic = null;
        for (JsonObject s : specials.values()) {
            if (s.get("tag").getAsString().equals(slug)) {
                topic = new JsonObject();
                topic.addProperty("title", s.get("title").getAsString());
                topic.addProperty("shortDescription", s.get("description").getAsString());
                topic.addProperty("type", "special_content");
                topic.addProperty("imagePath", img(s.get("image").getAsString()));
            }
        }
        o.add("topic", topic == null ? JsonNull.INSTANCE : topic);
        req.json(200, o);
    }

    private void tagArticles(Req req, String slug, Map<String, String> q) {
        if (!tags.containsKey(slug)) {
            req.json(404, Req.message("Tag tidak ditemukan."));
            return;
        }
        Integer limit = limit(req, q);
        Long before = number(req, q, "before");
        if (limit == null || before == null) return;
        req.json(200, list(articles.stream().filter(a -> a.tags.contains(slug) && a.published < before)
                .limit(limit).collect(Collectors.toList())));
    }

    /**
     * The tags of the category's articles published in the last two days, most articles first, then
     * by their newest article.
     */
    private void trending(Req req, Map<String, String> q) {
        Predicate<Art> category = category(req, q);
        if (category == null) return;
        long since = System.currentTimeMillis() / 1000 - TRENDING_SECONDS;
        Map<String, Integer> counts = new LinkedHashMap<>(); // in order of their newest article
        for (Art a : articles) {
            if (!category.test(a) || a.published < since) continue;
            for (String tag : a.tags) counts.merge(tag, 1, Integer::sum);
        }
        List<String> ranked = new ArrayList<>(counts.keySet());
        ranked.sort(Comparator.comparingInt((String t) -> -counts.get(t)));
        JsonArray list = new JsonArray();
        for (String slug : ranked.subList(0, Math.min(TRENDING_TAGS, ranked.size()))) list.add(tagJson(tags.get(slug)));
        req.json(200, list);
    }

    private void search(Req req, Map<String, String> q) {
        String keyword = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        Integer limit = limit(req, q);
        Long offset = number(req, q, "offset");
        if (limit == null || offset == null) return;
        if (keyword.isEmpty() || offset < 1) {
            req.json(400, Req.message("Kata kunci pencarian wajib diisi."));
            return;
        }
        List<Art> found = matching(keyword);
        String suggestion = "";
        if (found.isEmpty()) {
            String corrected = correct(keyword);
            if (!corrected.equals(keyword)) {
                List<Art> again = matching(corrected);
                if (!again.isEmpty()) {
                    found = again;
                    suggestion = corrected;
                    keyword = corrected;
                }
            }
        }
        String searched = keyword;
        JsonArray tagNames = new JsonArray();
        for (Tag t : tags.values()) {
            if (t.name.toLowerCase(Locale.ROOT).contains(searched) || t.slug.contains(searched.replace(' ', '-'))) {
                tagNames.add(t.name);
            }
        }
        JsonObject o = new JsonObject();
        o.add("articles", list(found.stream().skip(Math.min(offset - 1, found.size()) * limit).limit(limit).collect(Collectors.toList())));
        o.add("tags", tagNames);
        o.addProperty("suggestion", suggestion);
        JsonObject sitemap = new JsonObject();
        sitemap.addProperty(String.valueOf(siteId), siteName);
        o.add("sitemap", sitemap);
        JsonArray indexNames = new JsonArray();
        if (!found.isEmpty()) indexNames.add("articles");
        if (tagNames.size() > 0) indexNames.add("tags");
        o.add("indexNames", indexNames);
        req.json(200, o);
    }

    /** The articles whose title, description or tag names hold every word of keyword, newest first. */
    private List<Art> matching(String keyword) {
        String[] words = keyword.split("[^\\p{L}\\p{N}]+");
        return articles.stream().filter(a -> {
            String text = searchText(a);
            for (String w : words) if (!w.isEmpty() && !text.contains(w)) return false;
            return true;
        }).collect(Collectors.toList());
    }

    private String searchText(Art a) {
        StringBuilder text = new StringBuilder(a.title).append(' ').append(a.description);
        for (String t : a.tags) text.append(' ').append(tags.containsKey(t) ? tags.get(t).name : t);
        return text.toString().toLowerCase(Locale.ROOT);
    }

    /**
     * Each word not found among the articles' and tags' words becomes the nearest of them (at most two
     * letters off; the more frequent one on a tie).
     */
    private String correct(String keyword) {
        Map<String, Integer> vocabulary = new HashMap<>();
        for (Art a : articles) {
            for (String w : searchText(a).split("[^\\p{L}\\p{N}]+")) {
                if (w.length() >= 3) vocabulary.merge(w, 1, Integer::sum);
            }
        }
        List<String> out = new ArrayList<>();
        for (String w : keyword.split("[^\\p{L}\\p{N}]+")) {
            if (w.isEmpty()) continue;
            String best = w;
            if (!vocabulary.containsKey(w)) {
                int bestDistance = 3;
                int bestCount = 0;
                for (Map.Entry<String, Integer> v : vocabulary.entrySet()) {
                    int d = distance(w, v.getKey());
                    if (d < bestDistance || d == bestDistance && v.getValue() > bestCount) {
                        best = v.getKey();
                        bestDistance = d;
                        bestCount = v.getValue();
                    }
                }
            }
            out.add(best);
        }
        return String.join(" ", out);
    }

    private static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1];
        int[] cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) prev[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                cur[j] = Math.min(Math.min(cur[j - 1] + 1, prev[j] + 1), prev[j - 1] + cost);
            }
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return prev[b.length()];
    }

    private void comments(Req req, Map<String, String> q) {
        Long page = number(req, q, "page");
        if (page == null) return;
        if (page < 1) {
            req.json(400, Req.message("Halaman dimulai dari 1."));
            return;
        }
        JsonArray list = new JsonArray();
        for (Comment c : comments.subList((int) Math.min(comments.size(), (page - 1) * PAGE_SIZE),
                (int) Math.min(comments.size(), page * PAGE_SIZE))) {
            list.add(commentJson(c));
        }
        req.json(200, list);
    }

    /** The signed-in user's comment on an article, stored first in the comments. */
    private void postComment(Req req) {
        UserApi.User user = users.signedIn(req);
        if (user == null) return;
        Map<String, String> f = req.form();
        String content = f.getOrDefault("content", "").trim();
        Integer article = null;
        try {
            article = Integer.valueOf(f.getOrDefault("article_id", "").trim());
        } catch (NumberFormatException e) {
            // answered below
        }
        JsonObject fields = new JsonObject();
        if (article == null || !byId.containsKey(article)) field(fields, "article_id", "Artikel tidak ditemukan.");
        if (content.isEmpty()) field(fields, "content", "Komentar wajib diisi.");
        if (fields.size() > 0) {
            refuse(req, "Komentar tidak dapat dikirim.", fields);
            return;
        }
        Comment comment = new Comment();
        comment.id = comments.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
        comment.article = article;
        comment.createdMillis = System.currentTimeMillis();
        comment.content = content;
        JsonObject profile = new JsonObject();
        profile.addProperty("id", user.id);
        profile.addProperty("name", user.name);
        profile.addProperty("username", user.username);
        profile.addProperty("gender", user.gender);
        profile.add("avatar", url(user.avatar == null ? null : base + user.avatar));
        comment.profile = profile;
        comments.add(0, comment);
        req.json(200, commentJson(comment));
    }

    private static JsonObject commentJson(Comment c) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("article_id", c.article);
        o.addProperty("content", c.content);
        o.addProperty("created_at", format.format(new Date(c.createdMillis)));
        o.add("profile", c.profile);
        return o;
    }

    /** The channels in menu order (parent the home channel), then their sections (parent their channel). */
    private void categories(Req req) {
        JsonArray list = new JsonArray();
        int order = 0;
        for (Map.Entry<String, Integer> channel : channelIds.entrySet()) {
            int id = channel.getValue();
            list.add(category(id, channel.getKey(), channelSlugs.get(channel.getKey()), homeChannel, ++order,
                    articles.stream().filter(a -> a.channel.equals(channel.getKey())).count()));
        }
        List<Integer> sectionIds = new ArrayList<>(sections.keySet());
        Collections.sort(sectionIds);
        for (int id : sectionIds) {
            String[] s = sections.get(id);
            if (!channelIds.containsKey(s[0])) continue;
            list.add(category(id, s[1], s[1].toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"),
                    channelIds.get(s[0]), ++order, articles.stream().filter(a -> a.sectionId == id).count()));
        }
        req.json(200, list);
    }

    private static JsonObject category(int id, String name, String slug, int parentId, int order, long itemCount) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("slug", slug);
        o.addProperty("parentId", parentId);
        o.addProperty("order", order);
        o.addProperty("hidden", false);
        o.addProperty("itemCount", itemCount);
        return o;
    }

    private void login(Req req) {
        Map<String, String> f = req.form();
        String token = users.signIn(f.get("email"), f.get("password"));
        if (token == null) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "Email atau password salah.");
            req.json(401, o);
            return;
        }
        JsonObject o = profileOf(users.byEmail(f.get("email")), token);
        o.addProperty("register_from", "email");
        req.json(200, o);
    }

    /**
     * A new UserApi account, signed in: answered as auth/login answers; refusals as the profile's
     * ({"error", "fields": {field: [message]}}).
     */
    private void register(Req req) {
        Map<String, String> f = req.form();
        String fullName = f.getOrDefault("full_name", "").trim();
        String email = f.getOrDefault("email", "").trim();
        String password = f.getOrDefault("password", "");
        JsonObject fields = new JsonObject();
        if (fullName.isEmpty()) field(fields, "fullname", "Nama lengkap wajib diisi.");
        if (fullName.length() > FULL_NAME_MAX) field(fields, "fullname", "Nama lengkap paling banyak " + FULL_NAME_MAX + " karakter.");
        if (!email.matches("^[\\w.+-]+@([\\w-]+\\.)+[A-Za-z]{2,}$")) field(fields, "email", "Format email tidak valid.");
        else if (users.byEmail(email) != null) field(fields, "email", "Email sudah terdaftar.");
        if (password.length() < PASSWORD_MIN) field(fields, "password", "Password minimal " + PASSWORD_MIN + " karakter.");
        else if (!password.equals(f.get("password_confirmation"))) field(fields, "password", "Konfirmasi password tidak cocok.");
        if (fields.size() > 0) {
            refuse(req, fields.entrySet().iterator().next().getValue().getAsJsonArray().get(0).getAsString(), fields);
            return;
        }
        UserApi.User user = users.signUp(email, password, fullName);
        JsonObject o = profileOf(user, users.userToken(user));
        o.addProperty("register_from", "email");
        req.json(200, o);
    }

    /**
     * Registers the token (again: the newer registration replaces the older), for the user of user_id
     * when given, which must be an account.
     */
    private void registerDevice(Req req) {
        Map<String, String> f = req.form();
        String token = f.getOrDefault("registration_id", "").trim();
        String userId = f.getOrDefault("user_id", "").trim();
        JsonObject reply = new JsonObject();
        String refusal = null;
        if (token.isEmpty()) {
            refusal = "Token perangkat wajib diisi.";
        } else if (!f.getOrDefault("sender_id", "").matches("\\d{1,12}")) {
            refusal = "Sender id tidak valid.";
        } else if (!userId.isEmpty() && (!userId.matches("\\d{1,9}") || !users.names().containsKey(Integer.parseInt(userId)))) {
            refusal = "Pengguna tidak dikenal.";
        }
        if (refusal != null) {
            reply.addProperty("success", false);
            reply.addProperty("message", refusal);
            req.json(422, reply);
            return;
        }
        JsonObject device = new JsonObject();
        device.addProperty("registration_id", token);
        device.addProperty("sender_id", Long.parseLong(f.get("sender_id")));
        if (!userId.isEmpty()) device.addProperty("user_id", Integer.parseInt(userId));
        devices.put(token, device);
        System.out.println("[stub] push device registered: " + device);
        reply.addProperty("success", true);
        reply.addProperty("registration_id", token);
        req.json(200, reply);
    }

    // --- the signed-in user's profile ---

    private void profile(Req req, int id) {
        UserApi.User user = users.signedIn(req);
        if (user == null) return;
        if (user.id != id) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "Anda hanya dapat melihat profil Anda sendiri.");
            req.json(403, o);
            return;
        }
        req.json(200, profileOf(user, req.bearer()));
    }

    /**
     * Parts left out keep their value; all are checked before any is kept.
     */
    private void editProfile(Req req) {
        UserApi.User user = users.signedIn(req);
        if (user == null) return;
        String fullName = text(req.part("full_name"));
        String shortBio = text(req.part("short_bio"));
        String phone = text(req.part("phone"));
        Req.Part avatar = req.part("avatar");
        Req.Part cover = req.part("cover");
        JsonObject fields = new JsonObject();
        if (fullName != null && fullName.trim().isEmpty()) field(fields, "fullname", "Nama lengkap wajib diisi.");
        if (fullName != null && fullName.trim().length() > FULL_NAME_MAX) field(fields, "fullname", "Nama lengkap paling banyak " + FULL_NAME_MAX + " karakter.");
        if (shortBio != null && shortBio.trim().length() > SHORT_BIO_MAX) field(fields, "short_bio", "Bio paling banyak " + SHORT_BIO_MAX + " karakter.");
        if (phone != null && !phone.trim().isEmpty() && !phone.trim().matches("\\+?\\d{8,15}")) field(fields, "phone", "Nomor telepon harus 8 sampai 15 angka.");
        String avatarType = imageProblem(fields, "avatar", avatar);
        String coverType = imageProblem(fields, "cover", cover);
        if (fields.size() > 0) {
            refuse(req, "Data profil tidak valid.", fields);
            return;
        }
        if (fullName != null) user.name = fullName.trim();
        if (shortBio != null) user.bio = shortBio.trim().isEmpty() ? null : shortBio.trim();
        if (phone != null) user.mobile = phone.trim().isEmpty() ? null : phone.trim();
        if (avatar != null) user.avatar = keepImage(user, avatar, avatarType);
        if (cover != null) covers.put(user.id, keepImage(user, cover, coverType));
        req.json(200, profileOf(user, req.bearer()));
    }

    private void changePassword(Req req) {
        UserApi.User user = users.signedIn(req);
        if (user == null) return;
        Map<String, String> f = req.form();
        JsonObject fields = new JsonObject();
        if (!user.password.equals(f.get("current_password"))) field(fields, "current_password", "Password lama salah.");
        String password = f.getOrDefault("new_password", "");
        if (password.length() < PASSWORD_MIN) field(fields, "new_password", "Password minimal " + PASSWORD_MIN + " karakter.");
        if (fields.size() > 0) {
            refuse(req, "Password tidak dapat diubah.", fields);
            return;
        }
        user.password = password;
        req.json(200, profileOf(user, req.bearer()));
    }

    /** The image's type (png, jpg, gif, webp), or null after noting what is wrong with it. */
    private static String imageProblem(JsonObject fields, String name, Req.Part part) {
        if (part == null) return null;
        byte[] d = part.data;
        String type = null;
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') type = "png";
        else if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) type = "jpg";
        else if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') type = "gif";
        else if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') type = "webp";
        if (type == null) field(fields, name, "Berkas harus berupa gambar.");
        else if (d.length > IMAGE_MAX_BYTES) field(fields, name, "Ukuran gambar paling besar 5 MB.");
        return type;
    }

    private String keepImage(UserApi.User user, Req.Part part, String type) {
        String path = "images/" + user.id + "-" + (++imageCount) + "." + type;
        images.put(path, new Req.Part(type.equals("jpg") ? "image/jpeg" : "image/" + type, part.data));
        return "publishing/" + path;
    }

    private static String text(Req.Part part) {
        return part == null ? null : new String(part.data, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static void field(JsonObject fields, String name, String message) {
        if (!fields.has(name)) fields.add(name, new JsonArray());
        fields.getAsJsonArray(name).add(message);
    }

    private static void refuse(Req req, String message, JsonObject fields) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        o.add("fields", fields);
        req.json(422, o);
    }

    /**
     * The profile as v3's ProfileApiResponse and EditProfileApiResponse read it, with the token; avatar and cover
     * always carry a picture's url.
     */
    private JsonObject profileOf(UserApi.User user, String token) {
        JsonObject p = new JsonObject();
        p.addProperty("id", user.id);
        p.addProperty("name", user.name);
        p.addProperty("username", user.username);
        p.addProperty("email", user.email);
        p.addProperty("full_name", user.name);
        p.addProperty("short_bio", user.bio);
        p.addProperty("phone", user.mobile);
        p.addProperty("gender", user.gender);
        p.addProperty("birth_date", user.dob);
        // Without a picture of their own the API gives the default ones (the edit-profile screen always shows both).
        p.add("avatar", url(base + (user.avatar == null ? "img/default-avatar-1x1.png" : user.avatar)));
        p.add("cover", url(base + (covers.containsKey(user.id) ? covers.get(user.id) : "img/default-cover.png")));
        p.addProperty("token", token);
        return p;
    }

    // --- the video site ---

    private void vidio(Req req, String path) {
        Matcher m;
        if (req.method.equals("GET") && (m = VIDEO.matcher(path)).matches()) {
            Video video = videos.get(Long.parseLong(m.group(1)));
            if (video == null) {
                req.json(404, Req.message("Video tidak ditemukan."));
                return;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", video.id);
            o.addProperty("title", video.article.title);
            JsonArray clips = new JsonArray();
            for (int i = 1; i <= video.clips; i++) {
                JsonObject clip = new JsonObject();
                clip.addProperty("id", video.id * 10 + i);
                clip.addProperty("hls_url", String.format(Locale.ROOT, videoHls, video.id, i));
                clip.addProperty("position", i);
                clips.add(clip);
            }
            o.add("clips", clips);
            req.json(200, o);
        } else if (req.method.equals("GET") && (m = LIVE.matcher(path)).matches()) {
            JsonArray items = new JsonArray();
            JsonObject live = liveStreams.get(Long.parseLong(m.group(1)));
            if (live != null) items.add(live);
            JsonObject o = new JsonObject();
            o.add("items", items);
            req.json(200, o);
        } else {
            req.json(404, Req.message("Alamat tidak ditemukan."));
        }
    }

    // --- Ahoy ---

    /**
     * visits and events, each with its visit and visitor tokens; the other fields are kept as the
     * visit's properties or as the event.
     */
    private void ahoy(Req req, String path) {
        boolean visit = path.equals("visits");
        if (!req.method.equals("POST") || !visit && !path.equals("events")) {
            req.json(404, Req.message("Alamat tidak ditemukan."));
            return;
        }
        Map<String, String> f = new LinkedHashMap<>(req.form());
        String visitToken = f.remove("visit_token");
        String visitorToken = f.remove("visitor_token");
        if (visitToken == null || visitToken.isEmpty() || visitorToken == null || visitorToken.isEmpty()) {
            req.json(422, Req.message("visit_token dan visitor_token wajib diisi."));
            return;
        }
        JsonObject stored = visits.get(visitToken);
        if (stored != null && !stored.get("visitor_token").getAsString().equals(visitorToken)) {
            req.json(422, Req.message("Kunjungan ini milik pengunjung lain."));
            return;
        }
        if (stored == null) {
            stored = new JsonObject();
            stored.addProperty("visit_token", visitToken);
            stored.addProperty("visitor_token", visitorToken);
            stored.add("properties", new JsonObject());
            stored.add("events", new JsonArray());
            visits.put(visitToken, stored);
        }
        JsonObject fields = new JsonObject();
        f.forEach(fields::addProperty);
        if (visit) {
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) stored.getAsJsonObject("properties").add(e.getKey(), e.getValue());
        } else {
            stored.getAsJsonArray("events").add(fields);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("visit_token", visitToken);
        reply.addProperty("visitor_token", visitorToken);
        reply.addProperty("events", stored.getAsJsonArray("events").size());
        req.json(200, reply);
    }

    // --- the article form ---

    private JsonArray list(List<Art> list) {
        JsonArray a = new JsonArray();
        for (Art art : list) a.add(articleJson(art));
        return a;
    }

    /**
     * One article with the keys of models.Article and response.ArticleResponse; its headline places
     * count the headlines newest first.
     */
    private JsonObject articleJson(Art a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("title", a.title);
        o.addProperty("shortDescription", a.description);
        o.addProperty("content", String.join("\n", a.body));
        o.addProperty("type", a.contentType.equals("Video") ? "video"
                : a.contentType.equals("Foto") ? (a.photos.size() > 1 ? "photo_gallery" : "photo") : "text");
        o.addProperty("publishDate", a.published);
        o.addProperty("updatedAt", a.published);
        o.addProperty("categoryId", a.sectionId);
        o.addProperty("pageRequestCount", a.views);
        o.addProperty("categoryName", a.section);
        o.addProperty("channelName", a.channel);
        o.addProperty("canonicalUrl", webBase + channelSlugs.get(a.channel) + "/read/" + a.id + "/" + a.slug);
        o.addProperty("advertorial", false);
        o.addProperty("multipage", a.multipage);
        o.addProperty("headline", a.headline);
        o.addProperty("headlinePositionInHomepage", place(a, x -> x.headline));
        o.addProperty("headlinePositionInChannel", place(a, x -> x.channelHeadline && x.channelId == a.channelId));
        JsonArray images = new JsonArray();
        images.add(image(a.title, a.description, a.image));
        for (String[] p : a.photos) {
            if (!p[0].equals(a.image)) images.add(image(a.title, p[1], p[0]));
        }
        o.add("images", images);
        JsonArray videos = new JsonArray();
        if (a.videoId != 0) {
            JsonObject v = new JsonObject();
            v.addProperty("embeddedVideoId", a.videoId);
            v.addProperty("url", "");
            v.add("thumbnail", image(a.title, a.title, a.image));
            videos.add(v);
        }
        o.add("videos", videos);
        JsonArray reporters = new JsonArray();
        for (String name : a.reporters) reporters.add(person(name));
        o.add("reporters", reporters);
        JsonArray editors = new JsonArray();
        editors.add(person(a.editor));
        o.add("editors", editors);
        JsonArray tagList = new JsonArray();
        for (String slug : a.tags) if (tags.containsKey(slug)) tagList.add(tagJson(tags.get(slug)));
        o.add("tags", tagList);
        o.addProperty("slug", a.slug);
        o.addProperty("siteId", siteId);
        return o;
    }

    /** The article's place among the articles of that kind of headline, newest first; 9999 when none. */
    private int place(Art a, Predicate<Art> headline) {
        if (!headline.test(a)) return NO_PLACE;
        int place = 1;
        for (Art other : articles) {
            if (other == a) return place;
            if (headline.test(other)) place++;
        }
        return NO_PLACE;
    }

    private JsonObject image(String title, String description, String name) {
        JsonObject i = new JsonObject();
        i.addProperty("title", title);
        i.addProperty("description", description);
        i.addProperty("url", img(name));
        return i;
    }

    private JsonObject person(String name) {
        JsonObject p = new JsonObject();
        p.addProperty("id", people.get(name));
        p.addProperty("name", name);
        return p;
    }

    private static JsonObject tagJson(Tag t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("slug", t.slug);
        return o;
    }

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    private static JsonElement url(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return o;
    }

    // --- query parameters ---

    /**
     * The articles of category_id: all for the home channel, a channel's, or a section's; otherwise
     * answers (400 or 404) and gives null.
     */
    private Predicate<Art> category(Req req, Map<String, String> q) {
        Long id = number(req, q, "category_id");
        if (id == null) return null;
        Predicate<Art> channel = channel(id);
        if (channel != null) return channel;
        if (sections.containsKey(id.intValue())) return a -> a.sectionId == id;
        req.json(404, Req.message("Kategori tidak ditemukan."));
        return null;
    }

    private Predicate<Art> channel(long id) {
        if (id == homeChannel) return a -> true;
        if (channelIds.containsValue((int) id)) return a -> a.channelId == id;
        return null;
    }

    private static Integer limit(Req req, Map<String, String> q) {
        Long limit = number(req, q, "limit");
        if (limit == null) return null;
        if (limit < 1 || limit > LIMIT_MAX) {
            req.json(400, Req.message("limit harus 1 sampai " + LIMIT_MAX + "."));
            return null;
        }
        return limit.intValue();
    }

    private static Long number(Req req, Map<String, String> q, String name) {
        String value = q.get(name);
        if (value == null || !value.trim().matches("-?\\d{1,18}")) {
            req.json(400, Req.message(name + " harus berupa angka."));
            return null;
        }
        return Long.parseLong(value.trim());
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }
}
