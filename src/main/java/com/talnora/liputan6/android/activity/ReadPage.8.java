package com.talnora.liputan6.android.activity;
import android.view.View;

public class ReadPage extends BaseActivity {
    /**
     * Read only when htmlStyleInjector_Video2 builds its page; a change shows only after that HTML
     * is built again.
     */
    int font_size = 18;

    /**
     * Builds a full-screen player page. The font size is fixed at 18px here rather than taken from
     * font_size. Embeds are pinned to the whole viewport on a black background. A null source
     * throws a NullPointerException.
     */
    private String htmlStyleInjector_Video(String source)
    {
        // Order of the replacements matters. "<p>&lt;" and "&gt;</p>" must run before the bare
        // "&lt;" and "&gt;", or the paragraph wrapper around escaped tags would stay. The later
        // "allowfullscreen" replace also rewrites the attribute inserted by the first step. The
        // "href" replace comes last and hits every occurrence of that text, including text that is
        // not an attribute.
        return "<html lang='en'><head>\n" +
                "            <meta name='viewport' content='initial-scale=1.0, maximum-scale=1.0, user-scalable=no'>\n" +
                "            <style type=\"text/css\">\n" +
                "            html {\n" +
                "                margin: 0px;\n" +
                "                padding: 10px;\n" +
                "            }\n" +
                "            a {\n" +
                "                color: #4372B6;\n" +
                "                text-decoration: none;\n" +
                "            }\n" +
                "            body {\n" +
                "                font-family: \"SourceSansPro-Regular\";\n" +
                "                margin: 0px;\n" +
                "                padding: 0px;\n" +
                "                color: #363636;\n" +
                "                font-size: 18px!important;\n" +
                "                line-height: 1.67;\n" +
                "                background: black;\n" +
                "            }\n" +
                "            .vidio-embed,\n" +
                "            iframe[src*=\"vidio.com/embed/\"],\n" +
                "            iframe[src*=\"facebook.com/plugins\"] {\n" +
                "                top: 0px;\n" +
                "                left: -5px;\n" +
                "                width: 103%!important;\n" +
                "                height: 100%!important;\n" +
                "                position: fixed;\n" +
                "            }\n" +
                "            iframe[src*=\"youtube.com/embed/\"] {\n" +
                "                top: 0px;\n" +
                "                left: 0px;\n" +
                "                width: 100%;\n" +
                "                height: 100%;\n" +
                "                position: absolute;\n" +
                "            }\n" +
                "            .instagram-media {\n" +
                "                width: 100%!important;\n" +
                "            }\n" +
                "            #instagram-embed-0 {\n" +
                "                margin: auto!important;\n" +
                "                max-width: 100%!important;\n" +
                "                width: 100%!important;\n" +
                "            }\n" +
                "            </style></head><body>" +
                source.replace("<iframe", "<iframe allowfullscreen = \"allowfullscreen\"")
                        .replace("&quot;", "\"").replace("<p>&lt;", "<").replace("&gt;</p>", ">").replace("&gt;",">").replace("&lt;", "<")
                        .replace("&player_only=false&", "&player_only=true&")
                        .replace("allowfullscreen", "allowfullscreen=true")
                        .replace("&amp;rsquo;","'").replace("&amp;#39;","'").replace("&amp;ldquo;","\u201c").replace("&amp;rdquo;","\u201d")
                        .replace("&amp;nbsp;"," ").replace("&amp;ndash;","-").replace("&amp;amp;","&").replace("type=\"mce-text/javascript\"", "")
                        .replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>")
                        .replace("&amp;mdash;", "\u2014").replace("&amp;copy;","\u00a9")
                        .replace("autoplay=false","autoplay=true")
                        .replace("href", "style=\"text-decoration:none;color:#4372B6\" href")
                + "</body></html>";
    }

    /**
     * Article-body variant. It shares the entity decoding of the video page but does not add an
     * allowfullscreen attribute. It scales media to the page width instead of pinning it.
     */
    private String htmlStyleInjector_Video2(String source)
    {
        // Scripts load from the app's assets, so the WebView must allow file access. The relative
        // font URL resolves against whatever base URL the page is loaded with.
        return "<html lang='en'><head>" +
                "<script src='file:///android_asset/webviewhelper/jquery.js'></script>"+
                "<script src='file:///android_asset/webviewhelper/videoresizer.js'></script>"+
                "<script src='file:///android_asset/webviewhelper/imageresizer.js'></script>"+
                "<style type='text/css'>" +
                "@font-face { " +
                "font-family: 'TextFont'; " +
                "src: url('fonts/SourceSansPro-Regular.ttf');" +
                "}" +
                "html{margin:20px;padding:0;}" +
                "body {" +
                "font-family: 'TextFont';" +
                "margin: 0;" +
                "padding: 0;" +
                "color: #363636;" +
                "font-size: " + font_size + "px!important;" +
                "line-height: 1.7;" +
                "background: white;" +
                "}" +
                "img, .vidio-embed, iframe[src*=\"youtube.com/embed/\"], iframe[src*=\"vidio.com/embed/\"]{" +
                "margin: auto!important;" +
                "max-width: 100%!important;" +
                "width: 100%!important;" +
                "height: auto%!important;" +
                "}" +
                ".instagram-media{" +
                "width: 100%!important;" +
                "}" +
                "#instagram-embed-0{" +
                "margin: auto!important;" +
                "max-width: 100%!important;" +
                "width: 100%!important;" +
                "}</style></head><body>" +
                source.replace("&quot;", "\"").replace("<p>&lt;", "<").replace("&gt;</p>", ">").replace("&gt;",">").replace("&lt;", "<")
                        .replace("&player_only=false&", "&player_only=true&")
                        .replace("&amp;rsquo;","'").replace("&amp;#39;","'").replace("&amp;ldquo;","\u201c").replace("&amp;rdquo;","\u201d")
                        .replace("&amp;nbsp;"," ").replace("&amp;ndash;","-").replace("&amp;amp;","&").replace("type=\"mce-text/javascript\"", "")
                        .replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>")
                        .replace("&amp;mdash;", "\u2014").replace("&amp;copy;","\u00a9")
                        .replace("autoplay=false","autoplay=true")
                        .replace("href", "style=\"text-decoration:none;color:#4372B6\" href")
                + "</body></html>";
    }

    /**
     * Changes the view's current LayoutParams in place. The view must already have params, or this
     * throws. The new size is applied on the next layout pass.
     */
    private void setLayoutView_Video(View view_video, int parent_width, int video_height)
    {
        view_video.getLayoutParams().width = parent_width;
        view_video.getLayoutParams().height = video_height;
    }
}
