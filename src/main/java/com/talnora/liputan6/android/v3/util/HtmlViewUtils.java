package com.talnora.liputan6.android.v3.util;

import com.talnora.liputan6.android.entity.ArticleLiveStreaming;
import com.talnora.liputan6.android.v3.model.Video;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Written from its callers (ui/article_view/fragments/ArticleViewTextFragment and its OpenLiveStreaming,
 * ui/adapter/articleview/, viewModel/SmartTagDetailViewModel): cuts an article's HTML body into the
 * elements the article screens show one view each for, in document order (jsoup parses it).
 * <p>
 * Top-level nodes become: {@code <img>}/{@code <figure>} an {@link ImageElement} (its caption from
 * {@code <figcaption>}, else the image's {@code alt}/{@code title}); a {@code <blockquote>} of class
 * {@code instagram-media} an {@link InstagramElement}, of class {@code twitter-tweet} a
 * {@link TwitterElement} (the id of its {@code /status/} link), any other a {@link QuoteElement};
 * an {@code <iframe>} on a vidio.com {@code /embed/} or {@code /watch/} address a
 * {@link VidioElement}, on a {@code /live/} one a {@link LiveStreamingElement}; a block whose text
 * starts with "Baca Juga" a {@link SeeAlsoElement} (its links, or those of the list right after
 * it). Blocks holding one of those are walked into; everything else is text, each block one
 * {@link TextElement} and runs of loose inline nodes one more.
 */
public final class HtmlViewUtils {

    private static final Pattern VIDIO_VIDEO = Pattern.compile("vidio\\.com/(?:embed|watch)/(\\d+)");
    private static final Pattern VIDIO_LIVE = Pattern.compile("vidio\\.com/live/(\\d+)");
    private static final Pattern TWEET_ID = Pattern.compile("/status(?:es)?/(\\d+)");
    private static final String SEE_ALSO_PREFIX = "baca juga";
    private static final String SPECIAL_SELECTOR = "img, figure, blockquote, iframe";

    private HtmlViewUtils() {
    }

    /** The body of {@code html} as a document; null or empty html gives an empty one. */
    public static Document parseDocument(String html) {
        return Jsoup.parseBodyFragment(html == null ? "" : html);
    }

    /** The elements of {@code html}, in order. */
    public static List<ArticleElement> parseArticleElements(String html) {
        return toElements(parseDocument(html));
    }

    /** The elements of the document's body, in order. */
    public static List<ArticleElement> toElements(Document document) {
        List<ArticleElement> elements = new ArrayList<>();
        collect(document.body(), elements);
        return elements;
    }

    /**
     * True when the html shows nothing: no text (after non-breaking spaces) and no image, frame or
     * quote.
     */
    public static boolean isEmptyHtml(String html) {
        if (html == null || html.trim().isEmpty()) {
            return true;
        }
        Document document = parseDocument(html);
        return document.body().text().replace('\u00a0', ' ').trim().isEmpty()
                && document.body().select(SPECIAL_SELECTOR).isEmpty();
    }

    /**
     * Drops the whitespace between tags, turns {@code &nbsp;} into plain spaces and runs of
     * whitespace into one space, so no empty text rows come out of the layout of the HTML source.
     */
    public static String cleanWhiteSpace(String html) {
        if (html == null) {
            return "";
        }
        return html.replace("&nbsp;", " ")
                .replace('\u00a0', ' ')
                .replaceAll(">\\s+<", "><")
                .replaceAll("\\s+", " ")
                .trim();
    }

    private static void collect(Element parent, List<ArticleElement> elements) {
        StringBuilder inline = new StringBuilder();
        List<Node> children = parent.childNodes();
        for (int i = 0; i < children.size(); i++) {
            Node node = children.get(i);
            if (!(node instanceof Element)) {
                if (node instanceof TextNode) {
                    inline.append(((TextNode) node).outerHtml());
                }
                continue;
            }
            Element element = (Element) node;
            if (!element.isBlock() && element.select(SPECIAL_SELECTOR).isEmpty()) {
                inline.append(element.outerHtml());
                continue;
            }
            flushText(inline, elements);

            ArticleElement special = toSpecialElement(element);
            if (special != null) {
                elements.add(special);
            } else if (isSeeAlso(element)) {
                List<SeeAlsoElement.Link> links = links(element);
                // "Baca Juga:" on its own, the links in the list below it
                int next = nextNonBlank(children, i + 1);
                if (links.isEmpty() && next < children.size() && children.get(next) instanceof Element
                        && isList((Element) children.get(next))) {
                    i = next;
                    links = links((Element) children.get(i));
                }
                elements.add(new SeeAlsoElement(seeAlsoTitle(element), links));
            } else if (!element.select(SPECIAL_SELECTOR).isEmpty()) {
                collect(element, elements);
            } else if (!isEmptyHtml(element.outerHtml())) {
                elements.add(new TextElement(element.outerHtml()));
            }
        }
        flushText(inline, elements);
    }

    private static void flushText(StringBuilder inline, List<ArticleElement> elements) {
        if (inline.length() > 0) {
            String html = inline.toString();
            if (!isEmptyHtml(html)) {
                elements.add(new TextElement(html));
            }
            inline.setLength(0);
        }
    }

    private static ArticleElement toSpecialElement(Element element) {
        String tag = element.tagName().toLowerCase(Locale.US);
        if (tag.equals("img")) {
            return imageOf(element, null);
        }
        if (tag.equals("figure") && element.selectFirst("img") != null
                && element.select("iframe, blockquote").isEmpty()) {
            Element caption = element.selectFirst("figcaption");
            return imageOf(element.selectFirst("img"), caption == null ? null : caption.text());
        }
        if (tag.equals("blockquote")) {
            if (element.hasClass("instagram-media")) {
                String url = element.attr("data-instgrm-permalink");
                if (url.isEmpty() && element.selectFirst("a[href]") != null) {
                    url = element.selectFirst("a[href]").attr("href");
                }
                return new InstagramElement(url);
            }
            if (element.hasClass("twitter-tweet")) {
                for (Element link : element.select("a[href]")) {
                    Matcher matcher = TWEET_ID.matcher(link.attr("href"));
                    if (matcher.find()) {
                        return new TwitterElement(Long.parseLong(matcher.group(1)));
                    }
                }
                return new QuoteElement(element.html());
            }
            return new QuoteElement(element.html());
        }
        if (tag.equals("iframe")) {
            String src = element.attr("src");
            Matcher live = VIDIO_LIVE.matcher(src);
            if (live.find()) {
                return new LiveStreamingElement(Integer.parseInt(live.group(1)));
            }
            Matcher video = VIDIO_VIDEO.matcher(src);
            if (video.find()) {
                return new VidioElement(Integer.parseInt(video.group(1)));
            }
            // other frames (maps, polls, ...) are not shown
            return new BlankElement();
        }
        return null;
    }

    private static ImageElement imageOf(Element image, String caption) {
        String url = image.hasAttr("data-src") ? image.attr("data-src") : image.attr("src");
        if (caption == null || caption.isEmpty()) {
            caption = image.hasAttr("alt") ? image.attr("alt") : image.attr("title");
        }
        return new ImageElement(url, caption);
    }

    private static boolean isSeeAlso(Element element) {
        return element.text().trim().toLowerCase(Locale.US).startsWith(SEE_ALSO_PREFIX);
    }

    private static boolean isList(Element element) {
        String tag = element.tagName().toLowerCase(Locale.US);
        return tag.equals("ul") || tag.equals("ol");
    }

    private static int nextNonBlank(List<Node> nodes, int from) {
        while (from < nodes.size() && nodes.get(from) instanceof TextNode
                && ((TextNode) nodes.get(from)).isBlank()) {
            from++;
        }
        return from;
    }

    private static String seeAlsoTitle(Element element) {
        Element strong = element.selectFirst("strong, b");
        String title = strong != null && strong.text().toLowerCase(Locale.US).startsWith(SEE_ALSO_PREFIX)
                ? strong.text() : "Baca Juga";
        return title.replaceAll("[:\\s]+$", "");
    }

    private static List<SeeAlsoElement.Link> links(Element element) {
        List<SeeAlsoElement.Link> links = new ArrayList<>();
        for (Element anchor : element.select("a[href]")) {
            links.add(new SeeAlsoElement.Link(anchor.text(), anchor.attr("href")));
        }
        return links;
    }

    /** One part of an article, shown as one view. */
    public abstract static class ArticleElement {
    }

    /** A part the screens show nothing for (a frame that is no Vidio video). */
    public static class BlankElement extends ArticleElement {
    }

    /** A run of text, as HTML. */
    public static class TextElement extends ArticleElement {
        private final String text;

        public TextElement(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        /** The same HTML as {@link #getText()} (the smart topic rows' name for it). */
        public String getContent() {
            return text;
        }
    }

    /** An image and its caption. */
    public static class ImageElement extends ArticleElement {
        private final String url;
        private final String caption;

        public ImageElement(String url, String caption) {
            this.url = url;
            this.caption = caption;
        }

        public String getUrl() {
            return url;
        }

        public String getCaption() {
            return caption;
        }

        /** The caption (the photo viewer's name for it). */
        public String getTitle() {
            return caption == null ? "" : caption;
        }
    }

    /** A quoted passage, as HTML. */
    public static class QuoteElement extends ArticleElement {
        private final String text;

        public QuoteElement(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /** A Vidio video by its id; {@link #getVideo()} once it is loaded. */
    public static class VidioElement extends ArticleElement {
        private final int videoId;
        private Video video;

        public VidioElement(int videoId) {
            this.videoId = videoId;
        }

        public int getVideoId() {
            return videoId;
        }

        /** The video id (the smart topic screen's name for it). */
        public int getId() {
            return videoId;
        }

        public Video getVideo() {
            return video;
        }

        public void setVideo(Video video) {
            this.video = video;
        }
    }

    /** A Vidio live stream by its id; {@link #getLiveStreaming()} once it is loaded. */
    public static class LiveStreamingElement extends ArticleElement {
        private final int videoId;
        private ArticleLiveStreaming liveStreaming;

        public LiveStreamingElement(int videoId) {
            this.videoId = videoId;
        }

        public int getVideoId() {
            return videoId;
        }

        public ArticleLiveStreaming getLiveStreaming() {
            return liveStreaming;
        }

        public void setLiveStreaming(ArticleLiveStreaming liveStreaming) {
            this.liveStreaming = liveStreaming;
        }
    }

    /** An Instagram post by its address. */
    public static class InstagramElement extends ArticleElement {
        private final String url;

        public InstagramElement(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A tweet by its id. */
    public static class TwitterElement extends ArticleElement {
        private final long tweetId;

        public TwitterElement(long tweetId) {
            this.tweetId = tweetId;
        }

        public long getTweetId() {
            return tweetId;
        }
    }

    /** A "Baca Juga" (see also) block: its title and links to other articles. */
    public static class SeeAlsoElement extends ArticleElement {
        private final String title;
        private final List<Link> links;

        public SeeAlsoElement(String title, List<Link> links) {
            this.title = title;
            this.links = links;
        }

        public String getTitle() {
            return title;
        }

        public List<Link> getLinks() {
            return links;
        }

        /** One link: its text and address. */
        public static class Link {
            private final String title;
            private final String url;

            public Link(String title, String url) {
                this.title = title;
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    /** A section title of a smart topic page. */
    public static class SectionElement extends ArticleElement {
        private final String text;

        public SectionElement(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /** The head of a smart topic page: its name, picture and summary. */
    public static class SmartTopicHeaderElement extends ArticleElement {
        private final String name;
        private final String imageUrl;
        private final String summary;

        public SmartTopicHeaderElement(String name, String imageUrl, String summary) {
            this.name = name;
            this.imageUrl = imageUrl;
            this.summary = summary;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSummary() {
            return summary;
        }
    }
}
