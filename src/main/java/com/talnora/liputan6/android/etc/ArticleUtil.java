package com.talnora.liputan6.android.etc;

import android.net.Uri;
import android.text.Html;

import com.talnora.liputan6.android.models.Article;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Written from its callers (controllers/ArticleViewContainerController, gtm/GtmManager,
 * extension/ApplicationExtensions, the article and tag screens of ui/): the site's article and tag
 * links, an article's texts, times and image addresses, and its analytics label. The site's links
 * are https://www.newsportal.example/[channel/]read/{id}[/slug] for an article (a bare article id
 * is normalized to the short form) and https://www.newsportal.example/tag/{slug} for a tag, with
 * the tag's pinned article as its pinned_article_id parameter. The history screen opens an article
 * by its link on the site's other host, http://www.news-portal.example/read/{id}?utm_...: an
 * article link on either host names the article.
 */
public final class ArticleUtil {
    private static final Pattern ARTICLE_URL = Pattern.compile(
            "^https?://([a-z0-9-]+\\.)*news-?portal\\.example/([a-z0-9-]+/)?read/(\\d{1,9})([/?#].*)?$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG_URL = Pattern.compile(
            "^https?://([a-z0-9-]+\\.)*newsportal\\.example/tag/([a-z0-9-]+)/?([?#].*)?$",
            Pattern.CASE_INSENSITIVE);
    /** The width in dp an article's image fills on a phone. */
    private static final int IMAGE_WIDTH_DP = 360;

    private ArticleUtil() {
    }

    /**
     * A tag link's tag and its pinned article (null when the link names none).
     */
    public static class TagInfo {
        private final String slug;
        private final Long pinnedArticleId;

        TagInfo(String slug, Long pinnedArticleId) {
            this.slug = slug;
            this.pinnedArticleId = pinnedArticleId;
        }

        public final String getSlug() {
            return slug;
        }

        public final Long getPinnedArticleId() {
            return pinnedArticleId;
        }
    }

    public static boolean isArticleUrl(String link) {
        return link != null && ARTICLE_URL.matcher(link.trim()).matches();
    }

    public static boolean isTagUrl(String link) {
        return link != null && TAG_URL.matcher(link.trim()).matches();
    }

    /**
     * The id of the article an article link names, 0 for any other link.
     */
    public static int getArticleId(String link) {
        Matcher matcher = ARTICLE_URL.matcher(link == null ? "" : link.trim());
        return matcher.matches() ? Integer.parseInt(matcher.group(3)) : 0;
    }

    /**
     * The tag of a tag link, null for any other link.
     */
    public static TagInfo parseTagUrl(String link) {
        Matcher matcher = TAG_URL.matcher(link == null ? "" : link.trim());
        if (!matcher.matches()) {
            return null;
        }
        Long pinnedArticleId = null;
        String pinned = Uri.parse(link.trim()).getQueryParameter("pinned_article_id");
        if (pinned != null && pinned.matches("\\d{1,18}")) {
            pinnedArticleId = Long.valueOf(pinned);
        }
        return new TagInfo(matcher.group(2).toLowerCase(Locale.ROOT), pinnedArticleId);
    }

    /**
     * A slug as a title: "mudik-lebaran" gives "Mudik Lebaran".
     */
    public static String slugToTitle(String slug) {
        StringBuilder title = new StringBuilder();
        for (String word : slug.split("-")) {
            if (word.isEmpty()) {
                continue;
            }
            if (title.length() > 0) {
                title.append(' ');
            }
            title.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return title.toString();
    }

    /**
     * The screen name of an article read from a section (a category or list id): "[Read] - category -
     * title", as the trackers' read screens begin; null when there is no article or it has no title.
     */
    public static String buildAnalyticsLabel(Article article, int sectionId) {
        if (article == null || article.getTitle() == null || article.getTitle().isEmpty()) {
            return null;
        }
        String category = article.getCategoryName() == null ? "" : article.getCategoryName();
        return "[Read] - " + category + " - " + article.getTitle();
    }

    /**
     * A time given in seconds, as Western Indonesian Time, day, month, year and time followed by "WIB".
     */
    public static String formatTimestampWib(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy, HH:mm", new Locale("id", "ID"));
        format.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        return format.format(new Date(TimeUtil.toMillis(timestamp))) + " WIB";
    }

    /**
     * An article's HTML content as styled text.
     */
    public static CharSequence formattedContent(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * A part of an article's HTML content as styled text whose links are clickable spans.
     */
    public static CharSequence parseHtmlLinks(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * The image's address asking for the width the image fills on a screen of that density (dpi).
     */
    public static String resizeImageUrl(float densityDpi, String url) {
        int width = Math.round(IMAGE_WIDTH_DP * densityDpi / 160f);
        return Uri.parse(url).buildUpon().appendQueryParameter("width", String.valueOf(width)).build().toString();
    }
}
