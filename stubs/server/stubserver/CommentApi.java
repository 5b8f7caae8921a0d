package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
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
 * Part of the stand-in for the app's news and user API (see StubServer): the comments, replies,
 * visual stories and likes the older screens (ListKomment, Stories, MenuViewImage) ask for, on
 * the user API at /.
 * <ul>
 * <li>GET api/article/{id}/comment[?page=N]: an article's or story's comments, newest first, ten a
 * page, with meta.pagination and its next link</li>
 * <li>POST api/article/{id}/comment (comment): a signed-in reader's comment, answered under data</li>
 * <li>POST api/comment/{id}/reply[/{replyId}] (comment): a reply to a comment, or to one of its
 * replies</li>
 * <li>GET api/comments/{id}/replies: a comment's replies, newest first (data is a list of lists);
 * GET api/comments/{id}: the comment itself with its article</li>
 * <li>GET api/article/{id} for a story (stories.json): its pages, photo, related stories,
 * comment count and whether the reader liked it; other ids are left to the other handlers</li>
 * <li>POST api/article/{id}/like, /unlike: a reader's like counts once; unlike takes it back</li>
 * </ul>
 * Reading takes a client or user token, writing a user token. Seed comments come from
 * comments.json; what the app posts and likes is kept in memory and read back. ArticleApi's
 * article detail and lists take their comments and counts from here.
 */
final class CommentApi {

    private static final int PER_PAGE = 10;
    private static final int MAX_LENGTH = 1000;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern ARTICLE = Pattern.compile("api/article/(\\d{1,9})(/comment|/like|/unlike)?");
    private static final Pattern COMMENT = Pattern.compile("api/comments/(\\d{1,9})(/replies)?");
    private static final Pattern REPLY = Pattern.compile("api/comment/(\\d{1,9})/reply(?:/(\\d{1,9}))?");

    /** A reader as comments show them; avatar is a picture path on this server or a full URL. */
    private static final class Person {
        int id;
        String name;
        String username;
        String avatar;
        String gender;
        JsonObject location;
    }

    private static final class Reply {
        int id;
        Person user;
        String text;
        LocalDateTime created;
        int replyTo;
    }

    private static final class Comment {
        int id;
        int articleId;
        Person user;
        String text;
        LocalDateTime created;
        final List<Reply> replies = new ArrayList<>();
    }

    private final UserApi users;
    /** Titles of the articles and stories one can comment on and like, by id. */
    private final Map<Integer, String> titles = new HashMap<>();
    private final Map<Integer, JsonObject> stories = new LinkedHashMap<>();
    private final Map<Integer, LocalDateTime> storyDates = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private int nextCommentId = 70001;
    private int nextReplyId = 80001;

    CommentApi(Path data, UserApi users) throws IOException {
        this.users = users;
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement a : StubServer.seed(data, "articles.json").getAsJsonArray("articles")) {
            titles.put(a.getAsJsonObject().get("id").getAsInt(), a.getAsJsonObject().get("title").getAsString());
        }
        for (JsonElement s : StubServer.seed(data, "stories.json").getAsJsonArray("stories")) {
            JsonObject story = s.getAsJsonObject();
            int id = story.get("id").getAsInt();
            stories.put(id, story);
            titles.put(id, story.get("title").getAsString());
            storyDates.put(id, hoursAgo(now, story.get("hours_ago").getAsDouble()));
        }
        JsonObject seed = StubServer.seed(data, "comments.json");
        Map<Integer, Person> people = new HashMap<>();
        for (JsonElement c : seed.getAsJsonArray("commenters")) {
            JsonObject o = c.getAsJsonObject();
            Person p = new Person();
            p.id = o.get("id").getAsInt();
            p.name = o.get("name").getAsString();
            p.username = o.get("username").getAsString();
            p.avatar = "img/" + o.get("avatar").getAsString() + ".png";
            p.gender = o.get("gender").getAsString();
            p.location = o.has("location") ? o.getAsJsonObject("location") : null;
            people.put(p.id, p);
        }
        for (JsonElement c : seed.getAsJsonArray("comments")) {
            JsonObject o = c.getAsJsonObject();
            Comment comment = new Comment();
            comment.id = nextCommentId++;
            comment.articleId = o.get("article").getAsInt();
            comment.user = people.get(o.get("user").getAsInt());
            comment.text = o.get("comment").getAsString();
            comment.created = hoursAgo(now, o.get("hours_ago").getAsDouble());
            if (o.has("replies")) {
                for (JsonElement r : o.getAsJsonArray("replies")) {
                    JsonObject ro = r.getAsJsonObject();
                    Reply reply = new Reply();
                    reply.id = nextReplyId++;
                    reply.user = people.get(ro.get("user").getAsInt());
                    reply.text = ro.get("comment").getAsString();
                    reply.created = hoursAgo(now, ro.get("hours_ago").getAsDouble());
                    comment.replies.add(reply);
                }
            }
            comments.add(comment);
        }
    }

    /**
     * Answers req when it is one of these endpoints; false leaves it to the other handlers.
     */
    synchronized boolean handle(Req req, String path) {
        Matcher m = ARTICLE.matcher(path);
        if (m.matches()) {
            int id = Integer.parseInt(m.group(1));
            String what = m.group(2) == null ? "" : m.group(2);
            switch (req.method + " " + what) {
                case "GET ": if (!stories.containsKey(id)) return false; story(req, id); return true;
                case "GET /comment": list(req, id); return true;
                case "POST /comment": post(req, id); return true;
                case "GET /like": if (!stories.containsKey(id)) return false; like(req, id, true); return true;
                case "GET /unlike": if (!stories.containsKey(id)) return false; like(req, id, false); return true;
                default: return false;
            }
        }
        m = REPLY.matcher(path);
        if (m.matches() && req.method.equals("POST")) {
            reply(req, Integer.parseInt(m.group(1)), m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
            return true;
        }
        m = COMMENT.matcher(path);
        if (m.matches() && req.method.equals("GET")) {
            if (m.group(2) == null) one(req, Integer.parseInt(m.group(1)));
            else replies(req, Integer.parseInt(m.group(1)));
            return true;
        }
        return false;
    }

    /** Whether the user (an account id) likes the article or story. */
    synchronized boolean liked(int articleId, int userId) {
        return likes.getOrDefault(articleId, Set.of()).contains(userId);
    }

    /** How many readers like the article or story. */
    synchronized int likeCount(int articleId) {
        return likes.getOrDefault(articleId, Set.of()).size();
    }

    /** How many comments the article or story has (ArticleApi's detail and lists show it). */
    synchronized int count(int articleId) {
        return commentsOf(articleId).size();
    }

    /** How many readers commented on the article or story. */
    synchronized int commenterCount(int articleId) {
        Set<Integer> readers = new LinkedHashSet<>();
        for (Comment c : commentsOf(articleId)) readers.add(c.user.id);
        return readers.size();
    }

    /** The article's newest comments, at most n, newest first, as its detail (ArticleApi) carries them. */
    synchronized JsonArray newest(Req req, int articleId, int n) {
        JsonArray rows = new JsonArray();
        for (Comment c : commentsOf(articleId)) {
            if (rows.size() < n) rows.add(commentJson(req, c));
        }
        return rows;
    }

    // --- comments ---

    private void list(Req req, int articleId) {
        if (!users.clientOrUser(req) || !known(req, articleId)) return;
        List<Comment> of = commentsOf(articleId);
        int page;
        try {
            page = Math.max(1, Integer.parseInt(req.query().getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int totalPages = Math.max(1, (of.size() + PER_PAGE - 1) / PER_PAGE);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(of.size(), page * PER_PAGE); i++) {
            rows.add(commentJson(req, of.get(i)));
        }
        JsonObject links = new JsonObject();
        String here = base(req) + "api/article/" + articleId + "/comment?page=";
        if (page < totalPages) links.addProperty("next", here + (page + 1));
        if (page > 1) links.addProperty("previous", here + (page - 1));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", of.size());
        pagination.addProperty("count", rows.size());
        pagination.addProperty("per_page", PER_PAGE);
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", totalPages);
        pagination.add("links", links);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject o = new JsonObject();
        o.add("data", rows);
        o.add("meta", meta);
        req.json(200, o);
    }

    private void post(Req req, int articleId) {
        Person me = signedIn(req);
        if (me == null || !known(req, articleId)) return;
        String text = text(req);
        if (text == null) return;
        Comment comment = new Comment();
        comment.id = nextCommentId++;
        comment.articleId = articleId;
        comment.user = me;
        comment.text = text;
        comment.created = LocalDateTime.now();
        comments.add(comment);
        req.json(201, wrap(commentJson(req, comment)));
    }

    private void reply(Req req, int commentId, int replyTo) {
        Person me = signedIn(req);
        if (me == null) return;
        Comment comment = comment(req, commentId);
        if (comment == null) return;
        if (replyTo != 0 && comment.replies.stream().noneMatch(r -> r.id == replyTo)) {
            req.json(404, Req.message("Balasan tidak ditemukan."));
            return;
        }
        String text = text(req);
        if (text == null) return;
        Reply reply = new Reply();
        reply.id = nextReplyId++;
        reply.user = me;
        reply.text = text;
        reply.created = LocalDateTime.now();
        reply.replyTo = replyTo;
        comment.replies.add(reply);
        req.json(201, wrap(replyJson(req, reply)));
    }

    private void replies(Req req, int commentId) {
        if (!users.clientOrUser(req)) return;
        Comment comment = comment(req, commentId);
        if (comment == null) return;
        List<Reply> newestFirst = new ArrayList<>(comment.replies);
        newestFirst.sort(Comparator.comparing((Reply r) -> r.created).thenComparingInt(r -> r.id).reversed());
        JsonArray list = new JsonArray();
        for (Reply r : newestFirst) list.add(replyJson(req, r));
        JsonArray data = new JsonArray();
        data.add(list);
        req.json(200, wrap(data));
    }

    private void one(Req req, int commentId) {
        if (!users.clientOrUser(req)) return;
        Comment comment = comment(req, commentId);
        if (comment == null) return;
        JsonObject row = commentJson(req, comment);
        JsonObject article = new JsonObject();
        article.addProperty("id", comment.articleId);
        article.addProperty("title", titles.get(comment.articleId));
        row.add("comment_article", article);
        JsonArray data = new JsonArray();
        data.add(row);
        req.json(200, wrap(data));
    }

    private List<Comment> commentsOf(int articleId) {
        List<Comment> of = new ArrayList<>();
        for (Comment c : comments) {
            if (c.articleId == articleId) of.add(c);
        }
        of.sort(Comparator.comparing((Comment c) -> c.created).thenComparingInt(c -> c.id).reversed());
        return of;
    }

    private Comment comment(Req req, int id) {
        for (Comment c : comments) {
            if (c.id == id) return c;
        }
        req.json(404, Req.message("Komentar tidak ditemukan."));
        return null;
    }

    /**
     * The trimmed comment field; otherwise answers 422 and gives null.
     */
    private static String text(Req req) {
        String text = req.form().getOrDefault("comment", "").trim();
        if (text.isEmpty()) {
            req.json(422, Req.message("Komentar tidak boleh kosong."));
            return null;
        }
        if (text.length() > MAX_LENGTH) {
            req.json(422, Req.message("Komentar paling banyak " + MAX_LENGTH + " karakter."));
            return null;
        }
        return text;
    }

    private JsonObject commentJson(Req req, Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("comment_id", c.id);
        o.addProperty("comment_comment", c.text);
        o.addProperty("comment_replies", c.replies.size());
        o.add("comment_created_at", date(c.created));
        o.add("comment_user", personJson(req, c.user));
        return o;
    }

    private JsonObject replyJson(Req req, Reply r) {
        JsonObject o = new JsonObject();
        o.addProperty("reply_id", r.id);
        o.addProperty("reply_comment", r.text);
        if (r.replyTo != 0) o.addProperty("reply_to", r.replyTo);
        o.add("reply_created_at", date(r.created));
        o.add("reply_user", personJson(req, r.user));
        return o;
    }

    private static JsonObject personJson(Req req, Person p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name == null ? "" : p.name);
        o.addProperty("username", p.username == null ? "" : p.username);
        // A reader without a picture has no "avatar": ListKomment reads that as "", the article's
        // comment rows (ReadPage) as none; either shows the stock avatar.
        if (p.avatar != null && !p.avatar.isEmpty()) {
            o.addProperty("avatar", p.avatar.startsWith("http") ? p.avatar : base(req) + p.avatar);
        }
        o.addProperty("gender", p.gender == null ? "" : p.gender);
        if (p.location != null) o.add("location", p.location);
        return o;
    }

    /**
     * A date as the API gives it: local time and the server's time zone.
     */
    private static JsonObject date(LocalDateTime time) {
        JsonObject o = new JsonObject();
        o.addProperty("date", DATE.format(time));
        o.addProperty("timezone_type", 3);
        o.addProperty("timezone", ZoneId.systemDefault().getId());
        return o;
    }

    // --- likes ---

    private void like(Req req, int articleId, boolean like) {
        Person me = signedIn(req);
        if (me == null || !known(req, articleId)) return;
        Set<Integer> of = likes.computeIfAbsent(articleId, k -> new LinkedHashSet<>());
        if (like) of.add(me.id);
        else of.remove(me.id);
        JsonObject data = new JsonObject();
        data.addProperty("article_id", articleId);
        data.addProperty("like", of.size());
        data.addProperty("user_liked", of.contains(me.id));
        JsonObject o = Req.message(like ? "Artikel disimpan untuk dibaca nanti." : "Artikel dihapus dari baca nanti.");
        o.add("data", data);
        req.json(200, o);
    }

    // --- stories ---

    private void story(Req req, int id) {
        if (!users.clientOrUser(req)) return;
        JsonObject me = users.userProfile(req);
        JsonObject s = stories.get(id);
        String base = base(req);
        JsonObject o = storyRow(base, id);
        StringBuilder body = new StringBuilder();
        JsonArray pages = new JsonArray();
        int order = 0;
        for (JsonElement e : s.getAsJsonArray("pages")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject font = new JsonObject();
            font.addProperty("color", p.get("color").getAsString());
            font.addProperty("font_size", p.get("font_size").getAsString());
            font.addProperty("font_type", p.get("font_type").getAsString());
            font.addProperty("line_height", p.get("line_height").getAsString());
            JsonObject template = new JsonObject();
            template.addProperty("template_image", "");
            template.add("template_font_style", font);
            template.addProperty("template_align", p.get("align").getAsString());
            JsonObject page = new JsonObject();
            order++;
            page.addProperty("page_id", id * 100 + order);
            page.addProperty("page_title", s.get("title").getAsString());
            page.addProperty("page_lead", "");
            page.addProperty("page_body", p.get("body").getAsString());
            page.addProperty("page_order", order);
            page.addProperty("page_cover", base + "img/" + p.get("image").getAsString() + ".png");
            page.addProperty("page_image_info", p.get("image_info").getAsString());
            page.add("page_template", template);
            pages.add(page);
            body.append("<p>").append(p.get("body").getAsString()).append("</p>");
        }
        o.addProperty("body", body.toString());
        o.addProperty("source", s.get("source").getAsString());
        o.addProperty("reporter", s.get("reporter").getAsString());
        o.addProperty("headline", false);
        o.addProperty("user_liked", me != null && liked(id, me.get("id").getAsInt()));
        o.addProperty("comments_count", commentsOf(id).size());
        o.add("pages", pages);
        JsonArray relateds = new JsonArray();
        for (int other : stories.keySet()) {
            if (other != id) relateds.add(storyRow(base, other));
        }
        o.add("relateds", relateds);
        req.json(200, wrap(o));
    }

    /**
     * A story as lists show it: id, title, type, photo (9:16), date, category, publisher.
     */
    private JsonObject storyRow(String base, int id) {
        JsonObject s = stories.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", s.get("title").getAsString());
        JsonObject type = new JsonObject();
        type.addProperty("type_id", 6);
        type.addProperty("type_name", "Stories");
        o.add("type", type);
        JsonObject photo = new JsonObject();
        photo.addProperty("photo_id", id * 10);
        photo.addProperty("photo_url", base + "img/" + s.get("photo").getAsString() + ".png");
        photo.addProperty("photo_ratio", "9:16");
        JsonArray photos = new JsonArray();
        photos.add(photo);
        o.add("photos", photos);
        o.addProperty("pages", s.getAsJsonArray("pages").size());
        o.addProperty("published_at", DATE.format(storyDates.get(id)));
        JsonObject category = new JsonObject();
        category.addProperty("category_id", s.getAsJsonObject("category").get("id").getAsInt());
        category.addProperty("category_name", s.getAsJsonObject("category").get("name").getAsString());
        o.add("category", category);
        JsonObject publisher = new JsonObject();
        JsonObject p = s.getAsJsonObject("publisher");
        publisher.addProperty("publisher_id", p.get("id").getAsInt());
        publisher.addProperty("publisher_name", p.get("name").getAsString());
        publisher.addProperty("publisher_logo", base + "img/" + p.get("logo").getAsString() + ".png");
        o.add("publisher", publisher);
        o.addProperty("like", likeCount(id));
        return o;
    }

    // --- helpers ---

    /**
     * The signed-in reader of a user token; otherwise answers 401 and gives null.
     */
    private Person signedIn(Req req) {
        JsonObject profile = users.userProfile(req);
        if (profile == null) {
            req.json(401, Req.message("Silakan masuk terlebih dahulu."));
            return null;
        }
        Person p = new Person();
        p.id = profile.get("id").getAsInt();
        p.name = string(profile, "name");
        p.username = string(profile, "username");
        p.avatar = string(profile, "avatar");
        p.gender = string(profile, "gender");
        return p;
    }

    private boolean known(Req req, int articleId) {
        if (titles.containsKey(articleId)) return true;
        req.json(404, Req.message("Artikel tidak ditemukan."));
        return false;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /**
     * This server's address as the app reached it, e.g. "http://127.0.0.1:8080/".
     */
    private static String base(Req req) {
        return "http://" + req.header("Host") + "/";
    }

    private static LocalDateTime hoursAgo(LocalDateTime now, double hours) {
        return now.minusSeconds(Math.round(hours * 3600));
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }
}
