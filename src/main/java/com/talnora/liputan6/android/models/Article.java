package com.talnora.liputan6.android.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.etc.TimeUtil;
import com.talnora.liputan6.android.extension.QueryExtensionKt;
import com.talnora.liputan6.android.response.TagResponse;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The older screens' article. Filled by Gson from the API, by a row of the "articles" table or by a
 * Parcel; the row keeps images, videos and reporters as JSON columns, and the Parcel carries them
 * the same way; the row's tags are read from the tag tables. The headline flag comes only from the
 * API; relatedIds and the read state only from the row.
 */
public class Article implements Parcelable {

    private static final String TYPE_TEXT = "text";
    private static final String TYPE_PHOTO = "photo";
    private static final String TYPE_PHOTO_GALLERY = "photo_gallery";
    private static final String TYPE_VIDEO = "video";
    private static final String TYPE_VIDEO_GALLERY = "video_gallery";

    private static final Type IMAGE_LIST = new TypeToken<List<Image>>() {}.getType();
    private static final Type VIDEO_LIST = new TypeToken<List<Video>>() {}.getType();
    private static final Type PROFILE_LIST = new TypeToken<List<ProfileApiResponse>>() {}.getType();
    private static final Type TAG_LIST = new TypeToken<List<Tag>>() {}.getType();

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("content")
    private String content;

    @SerializedName("type")
    private String type;

    /**
     * In seconds since the epoch.
     */
    @SerializedName("publishDate")
    private long publishDate;

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("channelName")
    private String channelName;

    @SerializedName("canonicalUrl")
    private String canonicalUrl;

    @SerializedName("advertorial")
    private boolean advertorial;

    @SerializedName("headline")
    private boolean headline;

    /**
     * How often the article was read, as the API counts it: the popular list sorts the stored rows by it.
     */
    @SerializedName("pageRequestCount")
    private int pageRequestCount;

    /**
     * The article's headline places (ArticleResponse's keys; 9999 = none), from the API or its stored row: the
     * lists that store what they show (latest, popular) keep the top stories' places instead of clearing them.
     */
    @SerializedName("headlinePositionInHomepage")
    private int headlinePositionInHomepage = 9999;

    @SerializedName("headlinePositionInChannel")
    private int headlinePositionInChannel = 9999;

    @SerializedName("images")
    private List<Image> imageList = new ArrayList<>();

    @SerializedName("videos")
    private List<Video> videoList = new ArrayList<>();

    @SerializedName("reporters")
    private List<ProfileApiResponse> reporterList = new ArrayList<>();

    @SerializedName("tags")
    private List<Tag> tags = new ArrayList<>();

    /**
     * Comma-separated ids, e.g. "3,7,12".
     */
    private String relatedIds;

    private boolean read;

    /**
     * Gson keeps the empty lists above when a key is missing, because this constructor exists.
     */
    private Article() { /* Do Nothing */ }

    /**
     * Reads the row the cursor stands on, and the article's tags (blocks until they are read). Null JSON
     * columns give empty lists; only 1 counts as true.
     */
    public Article(Cursor cursor) {
        Gson gson = new Gson();
        this.id = cursor.getInt(cursor.getColumnIndex("_id"));
        this.title = cursor.getString(cursor.getColumnIndex("title"));
        this.shortDescription = cursor.getString(cursor.getColumnIndex("shortDescription"));
        this.content = cursor.getString(cursor.getColumnIndex("content"));
        this.type = cursor.getString(cursor.getColumnIndex("type"));
        this.publishDate = cursor.getLong(cursor.getColumnIndex("publishDate"));
        this.categoryId = cursor.getInt(cursor.getColumnIndex("categoryId"));
        this.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
        this.channelName = cursor.getString(cursor.getColumnIndex("channelName"));
        this.canonicalUrl = cursor.getString(cursor.getColumnIndex("canonicalUrl"));
        this.advertorial = cursor.getInt(cursor.getColumnIndex("advertorial")) == 1;
        this.imageList = fromJson(gson, cursor.getString(cursor.getColumnIndex("images")), IMAGE_LIST);
        this.videoList = fromJson(gson, cursor.getString(cursor.getColumnIndex("videos")), VIDEO_LIST);
        this.reporterList = fromJson(gson, cursor.getString(cursor.getColumnIndex("reporters")), PROFILE_LIST);
        this.relatedIds = cursor.getString(cursor.getColumnIndex("relatedIds"));
        this.read = cursor.getInt(cursor.getColumnIndex("readState")) == 1;
        this.headlinePositionInHomepage = cursor.getInt(cursor.getColumnIndex("headlinePositionInhome"));
        this.headlinePositionInChannel = cursor.getInt(cursor.getColumnIndex("headlinePositionInChannel"));
        for (TagResponse tag : QueryExtensionKt.queryArticleTags(
                DatabaseHelper.getInstance(PublishingApp.getAppContext()).getReadableDatabase(), id)) {
            this.tags.add(new Tag(tag.getId(), tag.getTitle(), tag.getSlug()));
        }
    }

    /**
     * Reads must follow writeToParcel in the same order and types.
     */
    public Article(Parcel parcel) {
        Gson gson = new Gson();
        this.id = parcel.readInt();
        this.title = parcel.readString();
        this.shortDescription = parcel.readString();
        this.content = parcel.readString();
        this.type = parcel.readString();
        this.publishDate = parcel.readLong();
        this.categoryId = parcel.readInt();
        this.categoryName = parcel.readString();
        this.channelName = parcel.readString();
        this.canonicalUrl = parcel.readString();
        this.advertorial = parcel.readInt() == 1;
        this.headline = parcel.readInt() == 1;
        this.imageList = fromJson(gson, parcel.readString(), IMAGE_LIST);
        this.videoList = fromJson(gson, parcel.readString(), VIDEO_LIST);
        this.reporterList = fromJson(gson, parcel.readString(), PROFILE_LIST);
        this.tags = fromJson(gson, parcel.readString(), TAG_LIST);
        this.relatedIds = parcel.readString();
        this.read = parcel.readInt() == 1;
    }

    private static <T> List<T> fromJson(Gson gson, String json, Type type) {
        List<T> list = json == null ? null : gson.<List<T>>fromJson(json, type);
        return list == null ? new ArrayList<T>() : list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Gson gson = new Gson();
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.shortDescription);
        parcel.writeString(this.content);
        parcel.writeString(this.type);
        parcel.writeLong(this.publishDate);
        parcel.writeInt(this.categoryId);
        parcel.writeString(this.categoryName);
        parcel.writeString(this.channelName);
        parcel.writeString(this.canonicalUrl);
        parcel.writeInt(this.advertorial ? 1 : 0);
        parcel.writeInt(this.headline ? 1 : 0);
        parcel.writeString(gson.toJson(this.imageList, IMAGE_LIST));
        parcel.writeString(gson.toJson(this.videoList, VIDEO_LIST));
        parcel.writeString(gson.toJson(this.reporterList, PROFILE_LIST));
        parcel.writeString(gson.toJson(this.tags, TAG_LIST));
        parcel.writeString(this.relatedIds);
        parcel.writeInt(this.read ? 1 : 0);
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {

        @Override
        public Article createFromParcel(Parcel parcel) {
            return new Article(parcel);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public boolean isTextType() {
        return TYPE_TEXT.equals(type);
    }

    public boolean isPhotoType() {
        return TYPE_PHOTO.equals(type) || TYPE_PHOTO_GALLERY.equals(type);
    }

    public boolean isVideoType() {
        return TYPE_VIDEO.equals(type) || TYPE_VIDEO_GALLERY.equals(type);
    }

    public boolean isGalleryType() {
        return TYPE_PHOTO_GALLERY.equals(type) || TYPE_VIDEO_GALLERY.equals(type);
    }

    public long getPublishDate() {
        return publishDate;
    }

    /**
     * How long ago the article was published ("" after three days).
     */
    public String getElapsedPublishedDateString() {
        return TimeUtil.getRelativeTime(TimeUtil.toMillis(publishDate));
    }

    public String getPublishedDateString() {
        return TimeUtil.formatDate(TimeUtil.toMillis(publishDate));
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public boolean isAdvertorial() {
        return advertorial;
    }

    public int getHeadlinePositionInHomepage() {
        return headlinePositionInHomepage;
    }

    public int getHeadlinePositionInChannel() {
        return headlinePositionInChannel;
    }

    public boolean isHeadline() {
        return headline;
    }

    public int getPageRequestCount() {
        return pageRequestCount;
    }

    public boolean isRead() {
        return read;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public boolean hasImage() {
        return !imageList.isEmpty();
    }

    /**
     * Only for an article that hasImage().
     */
    public String getFirstImageUrl() {
        return imageList.get(0).url;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public boolean hasVideos() {
        return !videoList.isEmpty();
    }

    /**
     * Only for an article that hasVideos().
     */
    public Video getFirstVideo() {
        return videoList.get(0);
    }

    public Video getVideoByPosition(int position) {
        return videoList.get(position);
    }

    /**
     * One thumbnail per video, in the videos' order, so a grid position is also a video position.
     */
    public List<Image> getVideoThumbnailList() {
        List<Image> thumbnails = new ArrayList<>();
        for (Video video : videoList) {
            thumbnails.add(video.thumbnail);
        }
        return thumbnails;
    }

    public List<ProfileApiResponse> getReporterList() {
        return reporterList;
    }

    public List<Tag> getTags() {
        return tags;
    }

    /**
     * The pages of the article, each with its own content. The tree names no page separator for
     * the content, so the article is its own single page.
     */
    public List<Article> getSubArticles() {
        return Collections.singletonList(this);
    }

    /**
     * Whether the content holds a see-also ("Baca juga") block.
     */
    public boolean containSeeAlso() {
        return content != null && content.toLowerCase().contains("baca juga");
    }

    /**
     * relatedIds as numbers: "3,7,12" gives [3, 7, 12]; none gives an empty list.
     */
    public ArrayList<Integer> getParsedRelatedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        if (relatedIds != null && !relatedIds.isEmpty()) {
            for (String relatedId : relatedIds.split(",")) {
                ids.add(Integer.valueOf(relatedId.trim()));
            }
        }
        return ids;
    }
}
