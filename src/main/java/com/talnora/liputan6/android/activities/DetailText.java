/*
 * Shows one news article: it reads the article passed in the launching intent, fetches its full
 * body and metadata from the detail endpoint, then fetches related items from the insertion
 * endpoint. The first related items become read-also blocks spliced into the article HTML, and the
 * rest fill the list under it. The body is loaded into a WebView only after both calls settle, or
 * straight after the detail call when it returns no metatopic. Share, bookmark and theme buttons
 * work on the same article object, `dt`. Results go back to the opener as `REFRESH_CODE` on back
 * press.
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
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.adapter.HeadlineAdapter;
import com.talnora.liputan6.android.adapter.ShareImgAdapter;
import com.talnora.liputan6.android.adapter.TagDetailAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickArticle;
import com.talnora.liputan6.android.databinding.ActivityDetailTextBinding;
import com.talnora.liputan6.android.databinding.PopupRqAppStBinding;
import com.talnora.liputan6.android.databinding.PopupRqImgBinding;
import com.talnora.liputan6.android.databinding.PopupShareBinding;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailText extends BaseActivity implements ClickArticle {
    /**
     * Root binding for the article screen; set in onCreate before any other method touches the
     * views.
     */
    ActivityDetailTextBinding binding;
    /**
     * Binding of the most recently opened share dialog. The permission callback reuses its `iv` to
     * finish a share or save after the user grants access.
     */
    PopupShareBinding shareBinding;

    APIService api = APIUtils.getAPIMaverick();
    TagDetailAdapter tagDetailAdapter;
    HeadlineAdapter insertionAdapter;
    /**
     * The article on screen. It comes from the "data" intent extra, and the detail response
     * overwrites its id and tag list. Bookmark matching and the insertion request read those
     * values.
     */
    DataMaverick dt;
    /**
     * readAlsoList holds the first `countReadAlso` insertion results and the WebView link handler
     * searches it. insertionList holds the rest and is the list the insertionAdapter was built on,
     * so adding to it and notifying the adapter updates the screen.
     */
    List<DataMaverick> readAlsoList, insertionList;
    /**
     * Number of read-also blocks to splice into the article, capped at 3. It stays 0 until the
     * detail response arrives.
     */
    int countReadAlso = 0;
    /**
     * Styled article HTML. It stays empty if the detail response has no raw body, and getInsertion
     * rewrites it before it is loaded.
     */
    String htmlContent = "";
    /**
     * Ids of articles already opened, read from storage and sent to the insertion endpoint so
     * those articles are not suggested again.
     */
    List<Integer> exLgcId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init(), which writes to the views straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_text);
        init();
        binding.btBack.setOnClickListener(v -> onBackPressed());
        binding.btBackTb.setOnClickListener(v -> onBackPressed());
        binding.btFull.setOnClickListener(v ->
        {
            startActivity(new Intent(DetailText.this, ViewImgDetail.class).putExtra("img", dt.getPhoto_url()));
        });

        // Swaps the top bars as the page scrolls. While the in-content back button still shows
        // inside the scroll view's bounds, the floating toolbar stays hidden; once the button
        // scrolls off, the toolbar appears and the button is hidden.
        binding.nsc.getViewTreeObserver().addOnScrollChangedListener(() ->
        {
            Rect scrollBounds = new Rect();
            binding.nsc.getHitRect(scrollBounds);
            if (binding.btBack.getLocalVisibleRect(scrollBounds)) {
                binding.llTb.setVisibility(View.GONE);
                binding.btBack.setVisibility(View.VISIBLE);
            } else {
                binding.llTb.setVisibility(View.VISIBLE);
                binding.btBack.setVisibility(View.GONE);
            }
        });
        binding.btMode.setOnClickListener(v ->
        {
            // A manual toggle stops the app from following the system theme, so the app's own dark
            // flag decides the mode from now on.
            QTSHelp.setModeSystem(v.getContext(), false);
            // Flips the stored dark flag and applies the opposite night mode through AppCompat,
            // which applies it to running activities.
            if (QTSHelp.getDarkModeApp(DetailText.this)) {
                QTSHelp.setDarkModeApp(v.getContext(), false);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                QTSHelp.setDarkModeApp(v.getContext(), true);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        });
        // The toolbar's mode button reuses the main mode button's handler, so both stay in step.
        binding.btModeTb.setOnClickListener(v -> binding.btMode.performClick());
        binding.btBm.setOnClickListener(v ->
        {
            // Bookmarking requires a signed-in profile; without one the user is sent to sign-in
            // with "from" set to "profile".
            if (QTSHelp.getUserProfile(this) != null) {
                ArrayList<DataMaverick> list;
                if (QTSHelp.getBookmarkPost(DetailText.this) != null) {
                    list = QTSHelp.getBookmarkPost(DetailText.this);
                }
                //if list bookmark null
                else {
                    list = new ArrayList<>();
                }
                //add item if item not found
                if (list.size() == 0) {
                    list.add(dt);
                    binding.ivBm.setImageResource(R.mipmap.ic_bookmarked);
                } else if (list.stream().anyMatch(maverick -> dt.getIdPage() == maverick.getIdPage())) {
                    list.removeIf(maverick -> maverick.getIdPage() == dt.getIdPage());
                    binding.ivBm.setImageResource(R.mipmap.ic_bm_detail);
                } else {
                    list.add(dt);
                    binding.ivBm.setImageResource(R.mipmap.ic_bookmarked);
                }
                QTSHelp.setBookmarkPost(list, DetailText.this);
            } else {
                startActivity(new Intent(DetailText.this, SignIn.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("from", "profile"));
            }
        });
        binding.btShare.setOnClickListener(v -> popupShare(dt));
        // Goes home after 100 ms with NEW_TASK and CLEAR_TASK, which clears this activity and the
        // rest of the back stack.
        binding.btHome.setOnClickListener(v -> new Handler().postDelayed(() -> startActivity(new Intent(DetailText.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)), 100));
    }

    private void init() {
        // Picks the mode icons. When following the system, the current night state decides;
        // otherwise the app's stored dark flag does. Dark shows the light-mode and sun icons.
        if (QTSHelp.getModeSystem(this)) {
            if (QTSHelp.isNightMode(this)) {
                binding.ivMode.setImageResource(R.mipmap.ic_light_mode);
                binding.btModeTb.setImageResource(R.mipmap.ic_sun);
            } else {
                binding.ivMode.setImageResource(R.mipmap.ic_switch_mode);
                binding.btModeTb.setImageResource(R.mipmap.ic_dark);
            }
        } else if (QTSHelp.getDarkModeApp(this)) {
            binding.ivMode.setImageResource(R.mipmap.ic_light_mode);
            binding.btModeTb.setImageResource(R.mipmap.ic_sun);
        } else {
            binding.ivMode.setImageResource(R.mipmap.ic_switch_mode);
            binding.btModeTb.setImageResource(R.mipmap.ic_dark);
        }
        // The caller must pass the article as a Serializable "data" extra. The next line already
        // reads it.
        dt = (DataMaverick) getIntent().getSerializableExtra("data");
        binding.tvCategory.setText(dt.getCategory_title());

        setBmArticle();
        readAlsoList = new ArrayList<>();
        insertionList = new ArrayList<>();
        // The adapter is given insertionList itself, so items added later in getInsertion show up
        // after notifyDataSetChanged.
        insertionAdapter = new HeadlineAdapter(insertionList, this, true, "feed", this);
        binding.rcvRelated.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvRelated);
        binding.rcvRelated.setAdapter(insertionAdapter);

        // Posting delays the detail request until after onCreate has returned and the layout is
        // set up.
        new Handler().post(this::getDetailLegacy);
    }

    /**
     * Sets the bookmark icon from stored bookmarks, matched on page id only. No stored list counts
     * as not bookmarked.
     */
    public void setBmArticle() {
        if (QTSHelp.getBookmarkPost(DetailText.this) != null) {
            boolean isBm = QTSHelp.getBookmarkPost(DetailText.this).stream().anyMatch(maverick -> dt.getIdPage() == maverick.getIdPage());
            if (isBm) {
                binding.ivBm.setImageResource(R.mipmap.ic_bookmarked);
            } else {
                binding.ivBm.setImageResource(R.mipmap.ic_bm_detail);
            }
        } else {
            binding.ivBm.setImageResource(R.mipmap.ic_bm_detail);
        }
    }

    @Override
    public void popupShare(DataMaverick mvk) {
        // Builds a full-screen share sheet with four card styles for the given article. Each card
        // is sized 720 x 1280 so the captured images share one size.
        Dialog dialog = new Dialog(this);
        shareBinding = PopupShareBinding.inflate(getLayoutInflater());
        dialog.setContentView(shareBinding.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        shareBinding.tvTitleStyle1.setText(mvk.getTitle());
        shareBinding.tvCategoryStyle1.setText(mvk.getCategory_title());
        Glide.with(DetailText.this).load(mvk.getPhoto_url()).into(shareBinding.ivBgStyle1);
        Glide.with(DetailText.this).load(mvk.getPhoto_url()).centerCrop().into(shareBinding.ivStyle1);
        shareBinding.blvStyle1.setupWith(shareBinding.cvShareStyle1, QTSHelp.getBlurAlgorithm(this)).setBlurRadius(25f);
        shareBinding.cvShareStyle1.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        shareBinding.tvTitleStyle3.setText(mvk.getTitle());
        shareBinding.tvCategoryStyle3.setText(mvk.getCategory_title());
        shareBinding.tvDesStyle3.setText(mvk.getDes());
        shareBinding.cvShareStyle2.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));
        // After 100 ms, once cvStyle3 has been drawn, a bitmap of it becomes that card's
        // background and a 25-radius blur is applied over it.
        new Handler().postDelayed(() ->
        {
            shareBinding.ivBgStyle3.setImageBitmap(QTSHelp.loadBitmapFromView(shareBinding.cvStyle3));
            shareBinding.blvStyle3.setupWith(shareBinding.cvShareStyle3, QTSHelp.getBlurAlgorithm(this)).setBlurRadius(25f);
        }, 100);

        Glide.with(DetailText.this).load(mvk.getPhoto_url()).centerCrop().into(shareBinding.ivStyle2);
        shareBinding.tvTitleStyle2.setText(mvk.getTitle());
        shareBinding.tvCategoryStyle2.setText(mvk.getCategory_title());
        shareBinding.cvShareStyle3.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        Glide.with(DetailText.this).load(mvk.getPhoto_url()).centerCrop().into(shareBinding.ivBgStyle4);
        shareBinding.tvTitleStyle4.setText(mvk.getTitle());
        shareBinding.tvCategoryStyle4.setText(mvk.getCategory_title());
        shareBinding.cvShareStyle4.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));
        shareBinding.iv.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        // After one second the four cards are captured in the order style 4, 1, 2, 3. Page 0 of
        // the pager is therefore the style-4 card. The delay gives the dialog time to lay out and
        // Glide time to load images before capture.
        final List<Bitmap> imgList = new ArrayList<>();
        new Handler().postDelayed(() ->
        {
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle4));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle1));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle2));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle3));

            ShareImgAdapter shareImgAdapter = new ShareImgAdapter(imgList);
            shareBinding.viewPager.setAdapter(shareImgAdapter);
            shareBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // `iv` mirrors the selected page. It is the single image that the save and
                // story-share buttons export.
                public void onPageSelected(int i) {
                    shareBinding.viewPager.setCurrentItem(i);
                    shareBinding.iv.setImageBitmap(imgList.get(i));
                }

                public void onPageScrollStateChanged(int state) {

                }
            });
            shareBinding.tabLayout.setupWithViewPager(shareBinding.viewPager);
            // Shows the first capture before any page change, so `iv` is never empty once the
            // spinner hides.
            shareBinding.iv.setImageBitmap(imgList.get(0));

            shareBinding.pbLoading.setVisibility(View.GONE);
        }, 1000);


        shareBinding.btInsta.setOnClickListener(v ->
        {
            // Below API 33 both export buttons need WRITE_EXTERNAL_STORAGE. The first time, an
            // explanation popup asks for it. After the user has been asked once, the popup points
            // to app settings instead. On API 33 and later the image is exported with no check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    if (!QTSHelp.getUserAskPmBefore(this)) {
                        // Request code 197 marks a story share; onRequestPermissionsResult retries
                        // shareImg for it.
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
        shareBinding.btCopy.setOnClickListener(v ->
        {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the article's full URL as a URI clip. The toast appears only below API 33,
            // because Android 13 and later show their own confirmation when text is copied to the
            // clipboard.
            Uri clipUri = Uri.parse(mvk.getFullUrl());
            clipboard.setPrimaryClip(ClipData.newUri(getContentResolver(), "URI", clipUri));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });
        shareBinding.btSave.setOnClickListener(v ->
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    if (!QTSHelp.getUserAskPmBefore(this)) {
                        // Request code 971 marks a save; onRequestPermissionsResult saves the
                        // image for it.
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
        shareBinding.btShare.setOnClickListener(v ->
        {
            // Shares the link as plain text, with the title as subject and the full URL as body,
            // through a system chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, mvk.getTitle());
            sendIntent.putExtra(Intent.EXTRA_TEXT, mvk.getFullUrl());
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_url)));
        });
        shareBinding.btBack.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Explains why storage access is needed before the system permission prompt. The dialog can
     * only be closed with its buttons, not by tapping outside.
     */
    private void popupRqImg(int requestCode) {
        Dialog dialog = new Dialog(this);
        PopupRqImgBinding rqImgBinding = PopupRqImgBinding.inflate(getLayoutInflater());
        dialog.setContentView(rqImgBinding.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);

        rqImgBinding.btClose.setOnClickListener(v -> dialog.dismiss());
        rqImgBinding.btAccess.setOnClickListener(v ->
        {
            // Records that the user was asked before requesting, so a later denial leads to the
            // settings popup rather than this one.
            QTSHelp.setUserAskPmBefore(this, true);
            dialog.dismiss();
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
        });

        dialog.show();
    }

    /**
     * Opens this app's system settings page, where the user can grant a permission that can no
     * longer be requested in-app.
     */
    private void popupRqAppSetting() {
        Dialog dialog = new Dialog(this);
        PopupRqAppStBinding rqAppStBinding = PopupRqAppStBinding.inflate(getLayoutInflater());
        dialog.setContentView(rqAppStBinding.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);

        rqAppStBinding.btClose.setOnClickListener(v -> dialog.dismiss());
        rqAppStBinding.btAccess.setOnClickListener(v ->
        {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            DetailText.this.startActivity(intent);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Sends the current share image to the story-sharing activity. The bitmap of `imageView` is
     * turned into a content URI with read access granted. If no URI can be made, the method
     * returns without any message.
     */
    private void shareImg(ImageView imageView) {
        //Intent to Share to Instagram Story
        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        // The source application extra carries the app id string resource.
        intent.putExtra("source_application", getString(R.string.facebook_app_id));
        Uri backgroundAssetUri = QTSHelp.getImageUri(this, QTSHelp.loadBitmapFromView(imageView));
        if (backgroundAssetUri == null) return;
        // Keeps the stored image's URI string through QTSHelp.
        QTSHelp.setShareImgUri(this, backgroundAssetUri.toString());
        intent.setDataAndType(backgroundAssetUri, "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Verify an activity will resolve the implicit intent
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            // Request code 937 is not handled in onActivityResult.
            startActivityForResult(intent, 937);
        } else {
            Toast.makeText(this, "Instagram is not installed. Please install Instagram and try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the article HTML into the WebView. JavaScript, DOM storage and autoplay are on, and
     * caching is off.
     */
    private void loadWv(String content) {
        WebSettings settings = binding.webRead.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        binding.webRead.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webRead.requestFocus(View.FOCUS_DOWN);
        // With APIUtils.base_url as the base, relative links in the article resolve against that
        // URL, so the link handler below can strip the prefix again.
        binding.webRead.loadDataWithBaseURL(APIUtils.base_url, content, "text/html", "UTF-8", "");
        // The WebView starts at a fixed 1600 px height and is switched to MATCH_PARENT one second
        // later (last line of this method).
        binding.webRead.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1600));
        binding.webRead.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The skeleton placeholder is hidden only once the page finishes loading, or when
                // a request fails.
                binding.sklDetail.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String urlStr = url.replace(APIUtils.base_url, "");
                if (urlStr.startsWith("detail"))
                {
                    // The id is the second path segment. For example, base_url +
                    // "detail/4521/some-slug" strips to "detail/4521/some-slug" and splits to
                    // ["detail", "4521", "some-slug"], so 4521 is matched against readAlsoList.
                    String[] stringArray = urlStr.split("/");
                    for (DataMaverick mvk: readAlsoList)
                    {
                        if (mvk.getIdPage() == Integer.parseInt(stringArray[1])) {
                            // Legacy items open a photo, video or text screen chosen from the
                            // content type, with the item passed as "data". A match that is not
                            // legacy does nothing.
                            if(mvk.getIsLegacy() == 1)
                            {
                                Intent intent;
                                if(mvk.getContentType().equals("Foto")) {
                                    intent = new Intent(DetailText.this, DetailPhoto.class);
                                }
                                else if(mvk.getContentType().equals("Video")) {
                                    intent = new Intent(DetailText.this, DetailVideo.class);
                                }
                                else {
                                    intent = new Intent(DetailText.this, DetailText.class);
                                }
                                intent.putExtra("data", mvk);
                                startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
                                continue;
                            }

                            return true;
                        }
                    }

                }
                else
                {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
                return true;
            }
        });
        new Handler().postDelayed(()-> binding.webRead.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)),1000);
    }
    private void getDetailLegacy()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("category", dt.getCategory_title());
        map.put("slug_url", dt.getSlugUrl());
        api.getDataMaverick(
                QTSHelp.getNewToken(this),
                "mvk-app-detail-legacy",
                map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is turned into a string and parsed again with org.json.
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONArray array = object.optJSONArray("data");
                        Bundle bundle = new Bundle();
                        if (array != null) {
                            // Only the first element of "data" is read. If the array is empty,
                            // get(0) throws a JSONException, the catch below handles it, and the
                            // rest of this block is skipped.
                            JSONObject data = (JSONObject) array.get(0);
                            JSONObject raw = data.optJSONObject("raw");
                            if(raw != null)
                            {
                                binding.tvImgSrc.setText(raw.optString("image_copyright"));
                                binding.tvDomain.setText(raw.optString("domain"));
                                binding.tvTime.setText(raw.optString("published_time_ago"));
                                binding.tvTitle.setText(raw.optString("alt_title"));
                                binding.tvTitleTb.setText(raw.optString("alt_title"));
                                Glide.with(DetailText.this).load(raw.optString("image")).centerCrop().into(binding.iv);
                                // Counts read-also slots as the number of `<h2 class="">`
                                // headings, capped at 3. Split drops trailing empty pieces, so a
                                // heading at the very end is not counted. Two headings inside the
                                // text give 3 pieces and a count of 2; five give min(5, 3) = 3.
                                String[] SpliceHtmlByReadAlso = raw.optString("html_content").split("<h2 class=\"\">");
                                countReadAlso = Math.min(SpliceHtmlByReadAlso.length - 1, 3);
                                htmlContent = QTSHelp.htmlStyleInjectorPaging(raw.optString("html_content"), DetailText.this);

                                // The bundle is filled from both raw and metatopic, then sent once
                                // as a screen-view event below.
                                bundle.putString("publication_date", raw.optString("article_published_date"));
                                bundle.putString("publication_time", raw.optString("article_published_time"));
                                bundle.putString("author", raw.optString("article_author"));
                            }
                        } else {
                            Toast.makeText(DetailText.this, object.optString("message"), Toast.LENGTH_LONG).show();
                        }

                        JSONObject meta = object.optJSONObject("metatopic");
                        // With a non-empty metatopic, the WebView load is passed to getInsertion
                        // so read-also blocks can be spliced in first. Without one, the plain HTML
                        // loads at once.
                        if (meta != null && meta.length() > 0) {
                            binding.tvEditor.setText(meta.optString("editor_name"));
                            binding.tvReporter.setText(meta.optString("reporter_name"));

                            // Tags come as one comma-separated string. Only entries that are
                            // exactly "" or " " are dropped, so "a,,b, " yields [a, b], while " c"
                            // would keep its leading space.
                            List<String> stringList = new ArrayList<>(Arrays.asList(meta.optString("tag_names").split(",")));
                            stringList.removeAll(Arrays.asList("", " "));
                            dt.setTagList(stringList);
                            // The server's id replaces the id the article arrived with. Bookmarks,
                            // the exclusion list and read-also matching then use this id.
                            dt.setIdPage(meta.optInt("id"));

                            tagDetailAdapter = new TagDetailAdapter(stringList, DetailText.this);
                            FlexboxLayoutManager manager = new FlexboxLayoutManager(DetailText.this);
                            manager.setFlexDirection(FlexDirection.ROW);
                            manager.setJustifyContent(JustifyContent.FLEX_START);
                            binding.rcvTag.setLayoutManager(manager);
                            binding.rcvTag.setAdapter(tagDetailAdapter);

                            bundle.putString("screen_name", "ReadPage - " + meta.optString("title"));
                            // Builds the path from the lower-cased category slug and title, with
                            // spaces in the title turned into hyphens. For example, "News" and
                            // "Hello World" give "/news/hello-world".
                            bundle.putString("virtual_screenview_path", "/" + meta.optString("category_slug").toLowerCase() + "/" + meta.optString("title").toLowerCase().replace(" ", "-"));
                            bundle.putString("page_type", "ReadPage");
                            bundle.putString("category", "article");
                            bundle.putString("sub_category", meta.optString("category_title"));
                            bundle.putString("content_title", meta.optString("title"));
                            bundle.putInt("content_id", meta.optInt("id"));
                            bundle.putString("type", "TextTypeArticle");
                            bundle.putString("editor", meta.optString("editor_name"));
                            bundle.putString("reporter", meta.optString("reporter_name"));
                            bundle.putString("photographer", "");
                            bundle.putString("keyword", meta.optString("tag_names"));
                            bundle.putString("tag", meta.optString("tag_names"));
                            bundle.putString("is_seo", "");

                            //exclude list id done view
                            if(QTSHelp.getLgcIdExclude(DetailText.this) != null)
                            {
                                exLgcId = QTSHelp.getLgcIdExclude(DetailText.this);
                            }
                            else
                            {
                                exLgcId = new ArrayList<>();
                            }

                            // Adds the article to the stored exclusion list once, so it is not
                            // suggested in later insertion requests. Duplicates are skipped.
                            if(!exLgcId.contains(dt.getIdPage()))
                            {
                                exLgcId.add(dt.getIdPage());
                                QTSHelp.setLgcIdExclude(exLgcId, DetailText.this);
                            }

                            //get insertion list
                            getInsertion();
                        } else {
                            loadWv(htmlContent);
                        }

                        QTSHelp.trackEventScreenView(DetailText.this, bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(DetailText.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                    // On an HTTP error the server's "message" is shown and the skeleton is hidden.
                    // The WebView is not loaded.
                    binding.sklDetail.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(DetailText.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                binding.sklDetail.setVisibility(View.GONE);
            }
        });
    }
    private void getInsertion()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("page", 1);
        map.put("limit", 15);
        map.put("data_list_start", 12);
        map.put("category", dt.getCategory_title());
        // Excluded ids are joined with commas, e.g. [101, 205] becomes "101,205".
        map.put("excluded_legacy_ids", exLgcId.stream().map(String::valueOf).collect(Collectors.joining(",")));
        map.put("tags", String.join(",", dt.getTagList()));
        api.getDataMaverick(
                QTSHelp.getNewToken(this),
                "mvk-app-insertion",
                map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if(response.isSuccessful())
                {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        JSONArray array = jsonObject.optJSONArray("data");
                        if(array != null && array.length() > 0)
                        {
                            // Each item becomes a DataMaverick. Its tag names are read from
                            // tags.names when present and left empty otherwise.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = (JSONObject) array.get(i);
                                JSONObject tagJsonObj = o.optJSONObject("tags");
                                List<String> tagNames = new ArrayList<>();
                                if(tagJsonObj != null)
                                {
                                    JSONArray tagJsonArr = tagJsonObj.optJSONArray("names");
                                    if(tagJsonArr != null && tagJsonArr.length() > 0)
                                    {
                                        for (int n = 0; n < tagJsonArr.length(); n++) {
                                            tagNames.add((String) tagJsonArr.get(n));
                                        }
                                    }
                                }

                                // Of all the fields, only the title has "&amp;" turned back into
                                // "&".
                                DataMaverick rm = new DataMaverick(o.optString("title").replace("&amp;", "&"), o.optString("published_date"), o.optString("published_time"), o.optString("image"),
                                        o.optString("description"), o.optString("category_title"), o.optString("category_slug"), o.optString("slug_url"),
                                        o.optInt("id"), o.optString("content_type"), o.optInt("is_legacy"), o.optString("full_url"), o.optString("reporter_name"), tagNames);
                                rm.setEditorName(o.optString("editor_name"));
                                rm.setDomainName(o.optString("domain_name"));
                                rm.setTimeAgo(o.optString("published_time_ago"));
                                // Items are split by position: the first countReadAlso items
                                // become read-also blocks and the rest go to the list below the
                                // article. With countReadAlso = 2 and 15 items, 2 go to
                                // readAlsoList and 13 to insertionList.
                                if(i < countReadAlso)
                                {
                                    readAlsoList.add(rm);
                                }
                                else
                                {
                                    insertionList.add(rm);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(DetailText.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after success and after an HTTP error, so the article loads either way.
                for(int i = 0; i < readAlsoList.size(); i++)
                {
                    DataMaverick maverick = readAlsoList.get(i);
                    // replaceFirst reads its first argument as a regex. The inserted HTML is
                    // quoted, so any `$` or `\` in it stays literal.
                    htmlContent = htmlContent.replaceFirst("<h2 class=\"\">", Matcher.quoteReplacement(QTSHelp.htmlReadAlso(DetailText.this, maverick) + "<h2 class=\"read_also" + i + "\">"));
                }
                loadWv(htmlContent);
                insertionAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(DetailText.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                // On a network failure the article loads without read-also blocks.
                loadWv(htmlContent);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Finishes whichever export asked for the permission: code 197 retries the story share and
        // 971 saves to the gallery. Both use the image in the last share dialog.
        if (requestCode == 197) {
            // An empty grantResults array, which Android returns when the request is interrupted,
            // counts as denied, like any result but a grant.
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.permission_write_external_storage_denied), Toast.LENGTH_SHORT).show();
            } else {
                shareImg(shareBinding.iv);
            }
        }
        if (requestCode == 971) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child detail screen returns REFRESH_CODE on back. If bookmarks exist, the insertion
        // list is redrawn 100 ms later.
        if(resultCode == QTSConstrains.REFRESH_CODE && QTSHelp.getBookmarkPost(DetailText.this) != null)
        {
            new Handler().postDelayed(() -> insertionAdapter.notifyDataSetChanged(), 100);
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports REFRESH_CODE, so a parent screen can refresh after this article was
        // opened.
        setResult(QTSConstrains.REFRESH_CODE);
        super.onBackPressed();
    }

    @Override
    public void clickItem(DataMaverick rm, String type, int pos) {
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "InformationPage");
        bundle.putString("category", "feed");
        bundle.putString("sub_category", rm.getCategory_title());
        // The location is the lower-cased category slug plus the title as given, e.g. "/news/Some
        // Title".
        bundle.putString("feature_location", "/" + rm.getCategory_slug().toLowerCase() + "/" + rm.getTitle());
        bundle.putInt("feature_position", pos + 1);
        bundle.putString("feature_caption", rm.getTitle());
        bundle.putString("feature_link", rm.getFullUrl());
        bundle.putString("feature_name", "insertion_feed");
        QTSHelp.trackEventFbAnalytics(this, bundle, "insertion_feed");
        if(rm.getIsLegacy() == 1) {
            Intent in;
            if (rm.getContentType().equals("Foto")) {
                in = new Intent(this, DetailPhoto.class);
            } else if (rm.getContentType().equals("Video")) {
                in = new Intent(this, DetailVideo.class);
            } else {
                in = new Intent(this, DetailText.class);
            }
            in.putExtra("data", rm);
            startActivityForResult(in, QTSConstrains.REFRESH_CODE);
        }
    }

    @Override
    public void clickItemPhoto(DataMaverick rm, int pos) {

    }

    @Override
    public void clickItemVideo(DataMaverick rm, int pos) {

    }
}
