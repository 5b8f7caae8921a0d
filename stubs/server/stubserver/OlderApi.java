package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The endpoints only the older screens (activity/, fragment/Frm_*) call, on the user API at /:
 * served from the seed articles of stubs/data, with the tokens UserApi gives out; comments,
 * stories and likes are CommentApi's.
 */
final class OlderApi {

    private final UserApi users;
    private final String webBase;
    private final List<JsonObject> articles = new ArrayList<>();
    private final ArticleApi articleApi;
    private final ProfileApi profileApi;
    private final CoinApi coinApi;
    private final HomeTabsApi homeTabsApi;
    private final CategoryApi categoryApi;
    private final CommentApi comments;

    OlderApi(Path data, UserApi users) throws IOException {
        this.users = users;
        profileApi = new ProfileApi(data, users);
        coinApi = new CoinApi(data, users);
        comments = new CommentApi(data, users);
        webBase = StubServer.seed(data, "config.json").get("web_base").getAsString();
        for (JsonElement a : StubServer.seed(data, "articles.json").getAsJsonArray("articles")) {
            articles.add(a.getAsJsonObject());
        }
        articles.sort(Comparator.comparingDouble(a -> a.get("hours_ago").getAsDouble()));
        articleApi = new ArticleApi(data, users, coinApi, comments);
        homeTabsApi = new HomeTabsApi(data, users, articleApi);
        categoryApi = new CategoryApi(data, users, articleApi);
    }

    /**
     * Answers req when it is one of these endpoints or ProfileApi's; false leaves it to UserApi.
     */
    synchronized boolean handle(Req req, String path) {
        switch (req.method + " " + path) {
            case "GET api/topheadline": topHeadline(req); return true;
            default: return comments.handle(req, path) || categoryApi.handle(req, path) || homeTabsApi.handle(req, path)
                    || articleApi.handle(req, path) || profileApi.handle(req, path) || coinApi.handle(req, path);
        }
    }

    /**
     * The headline articles, newest first, one row each, for a client or user token.
     */
    private void topHeadline(Req req) {
        if (!users.clientOrUser(req)) return;
        JsonArray rows = new JsonArray();
        for (JsonObject a : articles) {
            if (!a.has("headline") || !a.get("headline").getAsBoolean()) continue;
            JsonObject h = new JsonObject();
            h.addProperty("headline_id", rows.size() + 1);
            h.addProperty("headline_title", a.get("category").getAsString());
            h.addProperty("headline_content", a.get("title").getAsString());
            h.addProperty("headline_reference", "article");
            h.addProperty("headline_url", webBase + a.get("slug").getAsString());
            h.addProperty("headline_reference_id", a.get("id").getAsInt());
            h.addProperty("headline_article_type", a.get("content_type").getAsString().toLowerCase());
            h.addProperty("headline_article_pages", 1);
            h.addProperty("headline_reference_title", a.get("title").getAsString());
            JsonArray row = new JsonArray();
            row.add(h);
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("data", rows);
        req.json(200, o);
    }
}
