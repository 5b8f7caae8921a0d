/*
 * Shows one photo article: it reads the article passed in the Intent, fetches its photos and
 * metadata, and then fetches related items for a list below. init runs getDetail, and getDetail's
 * response callback calls getInsertion only after it has set the article's tags, id and the stored
 * exclusion list, because the insertion request body is built from those three values. The share
 * popup renders four styled card views, snapshots them into bitmaps after a delay and shows the
 * chosen one in a preview image that the share, save and permission-result paths all read. The
 * crImgPos, isShowMore and shareBinding fields carry state between listeners that fire at
 * different times.
 */
package com.talnora.liputan6.android.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.adapter.HeadlineAdapter;
import com.talnora.liputan6.android.adapter.PhotoSliderAdapter;
import com.talnora.liputan6.android.adapter.ShareImgAdapter;
import com.talnora.liputan6.android.adapter.TagDetailAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickArticle;
import com.talnora.liputan6.android.databinding.ActivityDetailPhotoBinding;
import com.talnora.liputan6.android.databinding.PopupRqAppStBinding;
import com.talnora.liputan6.android.databinding.PopupRqImgBinding;
import com.talnora.liputan6.android.databinding.PopupShareBinding;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;
import com.talnora.liputan6.android.model.Photo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailPhoto extends BaseActivity implements ClickArticle {
    /**
     * Holds the inflated layout. It is assigned in onCreate before init runs, because init and
     * every listener reach views through it.
     */
    ActivityDetailPhotoBinding binding;
    APIService api = APIUtils.getAPIMaverick();
    /**
     * Comes from the "data" Intent extra. getDetail later overwrites its id, tag list and photo
     * list, and the bookmark and share actions use that same object.
     */
    DataMaverick article;
    /**
     * Filled by getDetail and handed both to the slider adapter and to the article. The
     * full-screen viewer therefore receives the photos through the article extra.
     */
    List<Photo> photoList;
    /**
     * Shared with insertionAdapter. getInsertion appends to this list and then notifies the
     * adapter, so the list must stay the same instance.
     */
    List<DataMaverick> insertionList;
    HeadlineAdapter insertionAdapter;
    PhotoSliderAdapter photoSliderAdapter;
    TagDetailAdapter tagDetailAdapter;
    /**
     * Ids excluded from the related-items query. getDetail loads the stored list and adds the
     * current id to it before getInsertion joins it into the request.
     */
    List<Integer> exLgcId;

    /**
     * Becomes true once the description has been expanded, either by a tap or by the line-count
     * check in getDetail. After that, further taps on the description do nothing.
     */
    boolean isShowMore = false;
    /**
     * Index of the photo tab last selected. It is updated only by the tab listener and starts at
     * 0, so the full-screen viewer opens at the first photo until a tab is picked.
     */
    int crImgPos = 0;

    /**
     * Kept as a field so that onRequestPermissionsResult can reach the preview image of the most
     * recently opened share popup.
     */
    PopupShareBinding shareBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, because init binds adapters and the bookmark icon to views of this
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_photo);

        init();

        binding.btBack.setOnClickListener(v -> onBackPressed());

        // Swaps the two headers as the page scrolls. While any part of the floating back button is
        // on screen, the toolbar stays hidden; once the button scrolls away, the toolbar with its
        // own back button takes over.
        binding.scv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            Rect scrollBounds = new Rect();
            binding.scv.getHitRect(scrollBounds);
            if (binding.btBack.getLocalVisibleRect(scrollBounds)) {
                binding.llTb.setVisibility(View.GONE);
                binding.btBack.setVisibility(View.VISIBLE);
            } else {
                binding.llTb.setVisibility(View.VISIBLE);
                binding.btBack.setVisibility(View.GONE);
            }
        });

        binding.btBackTb.setOnClickListener(v -> onBackPressed());
        // Expands the description only on the first tap. It is a one-way switch with no collapse
        // path here.
        binding.tvDes.setOnClickListener(v -> {
            if (!isShowMore) {
                binding.tvDes.toggle();
                binding.llShowMore.setVisibility(View.VISIBLE);
                isShowMore = true;
            }
        });
        // Passes the article, whose photo list getDetail has filled, together with the selected
        // tab index, so the viewer can open on the same photo.
        binding.btFull.setOnClickListener(v -> startActivity(new Intent(this, ViewImage.class).putExtra("data", article).putExtra("pos", crImgPos)));
        // Toggles a bookmark, but only for a signed-in user; otherwise it opens sign-in. Entries
        // match by idPage, so every stored copy with the same id is removed, and the whole list is
        // written back afterwards.
        binding.btBm.setOnClickListener(v -> {
            if (QTSHelp.getUserProfile(this) != null) {
                ArrayList<DataMaverick> bl;
                if (QTSHelp.getBookmarkPost(this) != null) {
                    bl = QTSHelp.getBookmarkPost(this);
                } else {
                    bl = new ArrayList<>();
                }

                // With an empty stored list there is nothing to match, so the article is simply
                // added and the icon set to bookmarked.
                if (bl.size() == 0) {
                    bl.add(article);
                    binding.ivBm.setImageResource(R.mipmap.ic_bookmarked);
                } else {
                    if (bl.stream().anyMatch(d -> article.getIdPage() == d.getIdPage())) {
                        // exists
                        bl.removeIf(d -> d.getIdPage() == article.getIdPage());
                        binding.ivBm.setImageResource(R.mipmap.ic_bookmark);
                    } else {
                        // not exists
                        bl.add(article);
                        binding.ivBm.setImageResource(R.mipmap.ic_bookmarked);
                    }
                }

                QTSHelp.setBookmarkPost(bl, this);
            } else {
                startActivity(new Intent(this, SignIn.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("from", "profile"));
            }

        });
        binding.btShare.setOnClickListener(v -> popupShare(article));

        // Only the selected-tab callback matters. The tab layout is tied to the photo pager in
        // getDetail, so swiping photos also moves the selected tab and updates crImgPos.
        binding.tabSlider.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                crImgPos = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void init() {
        // The Intent must carry a DataMaverick under "data"; every later step reads this object.
        article = (DataMaverick) getIntent().getSerializableExtra("data");

        // Runs before getDetail has answered, so it matches on the id that came with the Intent.
        // The later setIdPage in getDetail does not refresh the icon.
        setBmArticle();

        photoList = new ArrayList<>();
        insertionList = new ArrayList<>();

        // Binds the related list to the empty insertionList and to this activity as click handler,
        // so taps on related rows arrive in clickItem.
        insertionAdapter = new HeadlineAdapter(insertionList, this, false, "feed", this);
        binding.rcvRelated.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvRelated);
        binding.rcvRelated.setAdapter(insertionAdapter);

        getDetail();
    }

    private void setBmArticle() {
        if (QTSHelp.getBookmarkPost(this) != null) {
            if (QTSHelp.getBookmarkPost(this).stream().anyMatch(d -> article.getIdPage() == d.getIdPage())) {
                binding.ivBm.setImageResource(R.mipmap.ic_bookmarked);
            } else {
                binding.ivBm.setImageResource(R.mipmap.ic_bookmark);
            }
        } else {
            binding.ivBm.setImageResource(R.mipmap.ic_bookmark);
        }
    }

    /**
     * Builds a full-screen bottom dialog with four share card styles, each given a fixed 720 by
     * 1280 layout. The cards are turned into bitmaps after a delay so that views and image loads
     * have had time to lay out and draw.
     */
    @Override
    public void popupShare(DataMaverick article) {
        Dialog dialog = new Dialog(this);
        shareBinding = PopupShareBinding.inflate(getLayoutInflater());
        dialog.setContentView(shareBinding.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        shareBinding.tvTitleStyle1.setText(article.getTitle());
        shareBinding.tvCategoryStyle1.setText(article.getCategory_title());
        Glide.with(this).load(article.getPhoto_url()).into(shareBinding.ivBgStyle1);
        Glide.with(this).load(article.getPhoto_url()).centerCrop().into(shareBinding.ivStyle1);

        // Blurs the first card's background with a radius of 25, using the blur algorithm supplied
        // by QTSHelp.
        shareBinding.blvStyle1.setupWith(shareBinding.cvShareStyle1, QTSHelp.getBlurAlgorithm(this)).setBlurRadius(25f);
        shareBinding.cvShareStyle1.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        shareBinding.tvTitleStyle3.setText(article.getTitle());
        shareBinding.tvCategoryStyle3.setText(article.getCategory_title());
        shareBinding.tvDesStyle3.setText(article.getDes());
        shareBinding.cvShareStyle2.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        // After 100 ms, the third style's content view is snapshotted into its own background
        // image and then blurred, giving that card a blurred copy of itself behind it.
        new Handler().postDelayed(() -> {
            shareBinding.ivBgStyle3.setImageBitmap(QTSHelp.loadBitmapFromView(shareBinding.cvStyle3));
            shareBinding.blvStyle3.setupWith(shareBinding.cvShareStyle3, QTSHelp.getBlurAlgorithm(this)).setBlurRadius(25f);
        }, 100);

        Glide.with(this).load(article.getPhoto_url()).centerCrop().into(shareBinding.ivStyle2);
        shareBinding.tvTitleStyle2.setText(article.getTitle());
        shareBinding.tvCategoryStyle2.setText(article.getCategory_title());
        shareBinding.cvShareStyle3.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        Glide.with(this).load(article.getPhoto_url()).centerCrop().into(shareBinding.ivBgStyle4);
        shareBinding.tvTitleStyle4.setText(article.getTitle());
        shareBinding.tvCategoryStyle4.setText(article.getCategory_title());
        shareBinding.cvShareStyle4.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        // The preview image gets the same 720 by 1280 size as the cards, so the bitmaps it shows,
        // saves or shares keep the card dimensions.
        shareBinding.iv.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        List<Bitmap> imgList = new ArrayList<>();

        // After one second, the four cards are snapshotted in the order style4, style1, style2,
        // style3. Pager page 0 is therefore the fourth style, and the preview starts on it.
        new Handler().postDelayed(() -> {
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle4));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle1));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle2));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle3));

            ShareImgAdapter shareImgAdapter = new ShareImgAdapter(imgList);
            shareBinding.viewPager.setAdapter(shareImgAdapter);
            shareBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    shareBinding.viewPager.setCurrentItem(position);
                    shareBinding.iv.setImageBitmap(imgList.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            shareBinding.tabLayout.setupWithViewPager(shareBinding.viewPager);

            shareBinding.iv.setImageBitmap(imgList.get(0));
            shareBinding.pbLoading.setVisibility(View.GONE);
        }, 1000);

        // Below API 33, writing images needs WRITE_EXTERNAL_STORAGE. The first time, an
        // explanation popup asks for it; once the user has been asked, the popup points to app
        // settings instead. From API 33 the image is shared directly.
        shareBinding.btInsta.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    if (!QTSHelp.getUserAskPmBefore(this)) {
                        // Request code 197 is matched in onRequestPermissionsResult, which then
                        // shares the image once access is granted.
                        popupRqImg(197);
                    } else {
                        popupRqAppSetting();
                    }
                } else {
                    shareImg(shareBinding.iv);
                }
            } else {
                shareImg(shareBinding.iv);
            }
        });

        // Copies the article's full URL to the clipboard as a URI clip. The toast appears only
        // below API 33, since Android 13 and later show their own clipboard confirmation.
        shareBinding.btCopy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            Uri uri = Uri.parse(article.getFullUrl());
            ClipData clipData = ClipData.newUri(getContentResolver(), "URI", uri);
            clipboardManager.setPrimaryClip(clipData);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Toast.makeText(DetailPhoto.this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });

        shareBinding.btSave.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    if (!QTSHelp.getUserAskPmBefore(this)) {
                        // Request code 971 is matched in onRequestPermissionsResult, which then
                        // saves the preview image once access is granted.
                        popupRqImg(971);
                    } else {
                        popupRqAppSetting();
                    }
                } else {
                    QTSHelp.saveImgToGallery(shareBinding.iv, v.getContext());
                    Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
                }
            } else {
                QTSHelp.saveImgToGallery(shareBinding.iv, v.getContext());
                Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
            }
        });

        // Shares only the article's title and URL as plain text through the system chooser, with
        // no image attached.
        shareBinding.btShare.setOnClickListener(v -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, article.getTitle());
            sharingIntent.putExtra(Intent.EXTRA_TEXT, article.getFullUrl());
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_url)));
        });

        shareBinding.btBack.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Explains why access is needed before asking the system. Pressing access records that the
     * user was asked, so later attempts open the settings popup instead, and then passes
     * requestCode on to the system request.
     */
    private void popupRqImg(int requestCode) {
        Dialog dialog = new Dialog(this);
        PopupRqImgBinding binding = PopupRqImgBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);
        // Touching outside does not close it, so the user must choose close or access explicitly.
        dialog.setCanceledOnTouchOutside(false);

        binding.btClose.setOnClickListener(v -> dialog.dismiss());
        binding.btAccess.setOnClickListener(v -> {
            QTSHelp.setUserAskPmBefore(this, true);
            dialog.dismiss();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        });
        dialog.show();
    }

    /**
     * Opens this app's own details screen in system settings, so the user can grant storage access
     * by hand after the in-app request has already been used.
     */
    private void popupRqAppSetting() {
        Dialog dialog = new Dialog(this);
        PopupRqAppStBinding binding = PopupRqAppStBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);

        binding.btClose.setOnClickListener(v -> dialog.dismiss());

        binding.btAccess.setOnClickListener(v -> {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Sends the preview image to a story-sharing app. The bitmap is stored through QTSHelp to get
     * a content URI, and a read grant is attached so the receiving app can open it.
     */
    private void shareImg(ImageView iv) {
        Intent storiesIntent = new Intent("com.instagram.share.ADD_TO_STORY");
        storiesIntent.putExtra("source_application", getString(R.string.facebook_app_id));
        Bitmap backgroundImg = QTSHelp.loadBitmapFromView(iv);
        Uri imgUri = QTSHelp.getImageUri(this, backgroundImg);
        // Without a URI there is nothing to hand over, so the method stops quietly with no
        // message.
        if (imgUri == null) return;
        // Records the URI through QTSHelp before the intent is sent.
        QTSHelp.setShareImgUri(this, imgUri.toString());
        storiesIntent.setDataAndType(imgUri, "image/*");
        storiesIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Checks that some installed app handles the story intent before starting it, because
        // starting an intent with no handler would throw.
        if (getPackageManager().resolveActivity(storiesIntent, 0) != null) {
            startActivityForResult(storiesIntent, 937);
        } else {
            Toast.makeText(this, "Instagram is not installed. Please install Instagram and try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the article detail by publisher, category title and slug. One callback then fills
     * the photo slider, the header text, the tags and analytics, and starts the related-items
     * request.
     */
    private void getDetail() {
        Map<String, Object> bodyDetail = new HashMap<>();
        bodyDetail.put("publisher_id", APIUtils.publisher_id);
        bodyDetail.put("category", article.getCategory_title());
        bodyDetail.put("slug_url", article.getSlugUrl());

        api.getDataMaverick(QTSHelp.getNewToken(this), "mvk-app-detail-legacy", bodyDetail).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonResponse = new JSONObject(String.valueOf(response.body()));
                        JSONArray data = jsonResponse.optJSONArray("data");

                        // Cleared before parsing so repeated responses do not stack photos.
                        photoList.clear();

                        Bundle bundle = new Bundle();
                        if (data != null && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jo = (JSONObject) data.get(i);
                                JSONObject raw = jo.optJSONObject("raw");
                                // Entries without a raw object are skipped. Because the header
                                // check below is on index 0, a missing raw in the first entry
                                // leaves the time and analytics date fields unset.
                                if (raw == null) continue;

                                if (i == 0) {
                                    binding.tvTime.setText(raw.optString("published_time_ago"));
                                    bundle.putString("publication_date", raw.optString("article_published_date"));
                                    bundle.putString("publication_time", raw.optString("article_published_time"));
                                    bundle.putString("author", raw.optString("article_author"));
                                }
                                // Each photo keeps the server's index_order, image URL and
                                // description. List order follows the array order, not
                                // index_order.
                                photoList.add(new Photo(jo.optInt("index_order"), raw.optString("image"), raw.optString("description")));
                            }
                        }
                        JSONObject md = jsonResponse.optJSONObject("metatopic");
                        if (md != null && md.length() > 0) {
                            binding.tvDomain.setText(md.optString("domain_name"));
                            binding.tvTitle.setText(md.optString("title"));
                            binding.tvTitleTb.setText(md.optString("title"));
                            binding.tvEditor.setText(md.optString("editor_name"));
                            binding.tvReporter.setText(md.optString("reporter_name"));
                            binding.tvDes.setOriginalText(md.optString("description"));
                            // Runs after layout, when the line count is known. It toggles the text
                            // and keeps that state only when it gives exactly 3 lines, in which
                            // case it also shows the show-more row; otherwise it toggles back.
                            binding.tvDes.post(() -> {
                                binding.tvDes.toggle();
                                if (binding.tvDes.getLineCount() == 3) {
                                    isShowMore = true;
                                    binding.llShowMore.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvDes.toggle();
                                }
                            });

                            // Splits the comma-separated tag names and drops entries that are
                            // exactly "" or " ". For example, "a,,b, " becomes [a, b], while "a,
                            // b" keeps " b" with its leading space.
                            List<String> tagLst = new ArrayList<>(Arrays.asList(md.optString("tag_names").split(",")));
                            tagLst.removeAll(Arrays.asList("", " "));
                            article.setTagList(tagLst);
                            // The server id replaces the Intent's id. Bookmark matching, the
                            // exclusion list and clickItem analytics read it from here on.
                            article.setIdPage(md.optInt("id"));

                            tagDetailAdapter = new TagDetailAdapter(tagLst, DetailPhoto.this);
                            FlexboxLayoutManager l = new FlexboxLayoutManager(DetailPhoto.this);
                            l.setFlexDirection(FlexDirection.ROW);
                            l.setJustifyContent(JustifyContent.FLEX_START);
                            binding.rcvTag.setLayoutManager(l);
                            binding.rcvTag.setAdapter(tagDetailAdapter);

                            bundle.putString("screen_name", "ReadPage - " + md.optString("title"));
                            // Builds a path from the category slug and the lowercased title, with
                            // only spaces turned into hyphens. For example, slug "news" and title
                            // "Foto Banjir" give "/news/foto-banjir".
                            bundle.putString("virtual_screenview_path", "/" + md.optString("category_slug") + "/" + md.optString("title").toLowerCase().replace(" ", "-"));
                            bundle.putString("page_type", "ReadPage");
                            bundle.putString("category", "article");
                            bundle.putString("sub_category", md.optString("category_title"));
                            bundle.putString("content_title", md.optString("title"));
                            bundle.putInt("content_id", md.optInt("id"));
                            bundle.putString("type", "PhotoTypeArticle");
                            bundle.putString("editor", md.optString("editor_name"));
                            bundle.putString("reporter", md.optString("reporter_name"));
                            bundle.putString("photographer", "");
                            bundle.putString("keyword", md.optString("tag_names"));
                            bundle.putString("tag", md.optString("tag_names"));
                            bundle.putString("is_seo", "");

                            if (QTSHelp.getLgcIdExclude(DetailPhoto.this) != null) {
                                exLgcId = QTSHelp.getLgcIdExclude(DetailPhoto.this);
                            } else {
                                exLgcId = new ArrayList<>();
                            }

                            // Adds the current id only once, so reopening the same article does
                            // not grow the stored list.
                            if (!exLgcId.contains(article.getIdPage())) {
                                exLgcId.add(article.getIdPage());
                                QTSHelp.setLgcIdExclude(exLgcId, DetailPhoto.this);
                            }

                            // Called only when metatopic is present, because the request needs the
                            // tag list and exclusion ids set just above.
                            getInsertion();
                        }

                        // Sent even without metatopic, in which case the bundle holds at most the
                        // date, time and author fields.
                        QTSHelp.trackEventScreenView(DetailPhoto.this, bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(DetailPhoto.this, jObjError.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }

                // This block runs on success and on HTTP error alike. An error still ends with an
                // empty slider and the skeleton hidden.
                binding.tvDes.setVisibility(View.VISIBLE);

                article.setPhotoList(photoList);

                photoSliderAdapter = new PhotoSliderAdapter(DetailPhoto.this, photoList);
                binding.vpImg.setAdapter(photoSliderAdapter);
                // Tying the tabs to the pager is what lets photo swipes reach the tab listener
                // that updates crImgPos.
                binding.tabSlider.setupWithViewPager(binding.vpImg, true);
                binding.sklDetail.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // Network failure only shows the message and hides the skeleton; the slider
                // adapter is never set in this case.
                Toast.makeText(DetailPhoto.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                binding.sklDetail.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks for up to 12 photo items starting at list offset 12, in the article's category and
     * matching its tags. Ids already stored as excluded are left out of the results.
     */
    private void getInsertion() {
        Map<String, Object> bodyInsertion = new HashMap<>();
        bodyInsertion.put("publisher_id", APIUtils.publisher_id);
        bodyInsertion.put("page", 1);
        bodyInsertion.put("limit", 12);
        bodyInsertion.put("data_list_start", 12);
        bodyInsertion.put("category", article.getCategory_title());
        bodyInsertion.put("content_type", "foto");
        // Joins the ids without spaces, so [101, 205] is sent as "101,205"; an empty list is sent
        // as "".
        bodyInsertion.put("excluded_legacy_ids", exLgcId.stream().map(String::valueOf).collect(Collectors.joining(",")));

        // getTagList must already be set, which getDetail does just before calling this method.
        bodyInsertion.put("tags", String.join(",", article.getTagList()));

        api.getDataMaverick(QTSHelp.getNewToken(this), "mvk-app-insertion", bodyInsertion).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonResponse = new JSONObject(String.valueOf(response.body()));
                        JSONArray data = jsonResponse.optJSONArray("data");
                        if (data != null && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject md = (JSONObject) data.get(i);
                                JSONObject tagsObj = md.optJSONObject("tags");
                                List<String> tagsList = new ArrayList<>();
                                if (tagsObj != null) {
                                    JSONArray tagsArr = tagsObj.optJSONArray("names");
                                    if (tagsArr != null && tagsArr.length() > 0) {
                                        for (int j = 0; j < tagsArr.length(); j++) {
                                            // Reads the names array from the tags object. Items
                                            // without tags get an empty list.
                                            tagsList.add((String) tagsArr.get(j));
                                        }
                                    }
                                }

                                // The title has "&amp;" turned back into "&"; no other entities
                                // are decoded.
                                DataMaverick insertionPost = new DataMaverick(
                                        md.optString("title").replace("&amp;", "&"),
                                        md.optString("published_date"),
                                        md.optString("published_time"),
                                        md.optString("image"),
                                        md.optString("description"),
                                        md.optString("category_title"),
                                        md.optString("category_slug"),
                                        md.optString("slug_url"),
                                        md.optInt("id"),
                                        md.optString("content_type"),
                                        md.optInt("is_legacy"),
                                        md.optString("full_url"),
                                        md.optString("reporter_name"),
                                        tagsList
                                );
                                insertionPost.setEditorName(md.optString("editor_name"));
                                insertionPost.setDomainName(md.optString("domain_name"));
                                insertionPost.setTimeAgo(md.optString("published_time_ago"));

                                // Results are appended without clearing, so a second call adds to
                                // the rows already shown.
                                insertionList.add(insertionPost);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(DetailPhoto.this, jObjError.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }

                // Runs on success and on HTTP error, so the list is redrawn with whatever was
                // appended.
                insertionAdapter.notifyDataSetChanged();
                binding.sklDetail.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(DetailPhoto.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                binding.sklDetail.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Completes the action that was waiting on the permission. Code 197 shares the preview image
     * and code 971 saves it, both using the preview from the last share popup.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 197) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.permission_write_external_storage_denied), Toast.LENGTH_SHORT).show();
            } else {
                shareImg(shareBinding.iv);
            }
        }

        if (requestCode == 971) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.permission_write_external_storage_denied), Toast.LENGTH_SHORT).show();
            } else {
                QTSHelp.saveImgToGallery(shareBinding.iv, this);
                Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Detail screens opened from clickItem return REFRESH_CODE on back. The related list is
        // then redrawn, but only when a stored bookmark list exists.
        if (resultCode == QTSConstrains.REFRESH_CODE) {
            if (QTSHelp.getBookmarkPost(this) != null) {
                insertionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // This result code is what onActivityResult checks when a detail page opened from
        // clickItem returns. It must be set before super finishes the activity, or the caller
        // will not receive it.
        setResult(QTSConstrains.REFRESH_CODE);
        super.onBackPressed();
    }

    @Override
    public void clickItem(DataMaverick article, String from, int pos) {
        // Records which related item was tapped. feature_position is 1-based, so the adapter's
        // position 0 is reported as 1.
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "InformationPage");
        bundle.putString("category", "feed");
        bundle.putString("sub_category", article.getCategory_title());
        bundle.putString("feature_location", "/" + article.getCategory_slug().toLowerCase() + "/" + article.getTitle());
        bundle.putInt("feature_position", pos + 1);
        bundle.putString("feature_caption", article.getTitle());
        bundle.putString("feature_link", article.getFullUrl());
        bundle.putString("feature_name", "insertion_feed");

        QTSHelp.trackEventFbAnalytics(this, bundle, "insertion_feed");

        // Only legacy items open a detail screen. The content type is matched exactly, with case,
        // against "Foto" and "Video"; anything else opens the text detail screen.
        if (article.getIsLegacy() == 1) {
            Intent i;
            if (article.getContentType().equals("Foto")) {
                i = new Intent(this, DetailPhoto.class);
            } else if (article.getContentType().equals("Video")) {
                i = new Intent(this, DetailVideo.class);
            } else {
                i = new Intent(this, DetailText.class);
            }
            i.putExtra("data", article);
            // Opening the screen for a result lets onActivityResult refresh the list when that
            // screen returns REFRESH_CODE.
            startActivityForResult(i, QTSConstrains.REFRESH_CODE);
        }
    }

    @Override
    public void clickItemVideo(DataMaverick article, int pos) {

    }

    @Override
    public void clickItemPhoto(DataMaverick article, int pos) {

    }
}
