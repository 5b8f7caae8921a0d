/*
 * Shows one special-content collection, passed in as a serialized SpecialContent under "data": its
 * images, title and description sit above a paged list of articles. init fills the header, builds
 * the HeadlineAdapter over the shared list, overlays a skeleton, builds the request map and asks
 * for the first page. getIndex sends that map, appends the parsed articles to the list and copies
 * the response's metapaging into the map, so the next call asks for the following page. Reaching
 * the bottom of the NestedScrollView fires that next call only while isLoadMore is true. Tapping a
 * legacy article opens a detail screen chosen by its content type.
 */
package com.talnora.liputan6.android.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.HeadlineAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickArticle;
import com.talnora.liputan6.android.databinding.ActivitySpecialContentDetailBinding;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;
import com.talnora.liputan6.android.model.SpecialContent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialContentDetail extends BaseActivity implements ClickArticle {
  ActivitySpecialContentDetailBinding binding;
  SpecialContent sp;
  HeadlineAdapter adapter;
  Skeleton skeleton;
  /**
   * The adapter is built over this same list, so getIndex only appends to it and then tells the
   * adapter which rows are new.
   */
  List<DataMaverick> list;
  /**
   * Request parameters start as publisher id, limit 12 and the collection slug; each later
   * response adds or replaces keys from its metapaging.
   */
  Map<String, Object> data;
  /**
   * Becomes true only after a page that returned non-empty metapaging, or after a further page
   * failed. The scroll listener sets it back to false before it requests, so repeated scroll
   * events at the bottom send one request, not many.
   */
  boolean isLoadMore = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_special_content_detail);
    init();
    binding.btBack.setOnClickListener(view -> onBackPressed());
    binding.btBackTb.setOnClickListener(view -> onBackPressed());
    binding.nsv.getViewTreeObserver().addOnScrollChangedListener(() -> {
      Rect bounds = new Rect();
      binding.nsv.getHitRect(bounds);
      // getLocalVisibleRect reports whether any part of btBack is still on screen. While it is,
      // the toolbar stays hidden; once it has scrolled away, the toolbar and its own back button
      // take over.
      if (binding.btBack.getLocalVisibleRect(bounds)) {
        binding.llTb.setVisibility(View.GONE);
        binding.btBack.setVisibility(View.VISIBLE);
      } else {
        binding.llTb.setVisibility(View.VISIBLE);
        binding.btBack.setVisibility(View.GONE);
      }
    });
    binding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      // The bottom is reached when scrollY reaches the content height minus the viewport height: a
      // 3000 px child in a 1200 px scroll view reaches it at scrollY 1800.
      if (scrollY >= (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {
        if (isLoadMore) {
          isLoadMore = false;
          binding.pbLoading.setVisibility(View.VISIBLE);
          // The 10 ms scroll to the end brings the newly shown progress bar into view, and the
          // page request follows 200 ms after the scroll event.
          new Handler().postDelayed(() -> binding.nsv.smoothScrollTo(0, binding.nsv.getChildAt(0).getHeight()), 10);
          new Handler().postDelayed(() -> {
            getIndex(false);
          }, 200);
        }
      }
    });
  }

  private void init() {
    // The caller must supply a SpecialContent here; every header field and the slug in the request
    // map come from it.
    sp = (SpecialContent) getIntent().getSerializableExtra("data");
    Glide.with(SpecialContentDetail.this).load(sp.getImgLandscape()).centerCrop().into(binding.ivBg);
    Glide.with(SpecialContentDetail.this).load(sp.getImgSquare()).centerCrop().into(binding.iv);
    binding.tvTitle.setText(sp.getTitle());
    binding.tvTitleTb.setText(sp.getTitle());
    binding.tvDes.setText(sp.getDes());
    binding.blurView.setupWith(binding.rlMain, QTSHelp.getBlurAlgorithm(SpecialContentDetail.this)).setBlurRadius(1f);
    list = new ArrayList<>();
    adapter = new HeadlineAdapter(list, SpecialContentDetail.this, false, "feed", SpecialContentDetail.this);
    binding.rcv.setLayoutManager(new LinearLayoutManager(SpecialContentDetail.this, LinearLayoutManager.VERTICAL, false));
    QTSHelp.rcvNoAnimator(binding.rcv);
    binding.rcv.setAdapter(adapter);
    skeleton = binding.skl;
    // The skeleton draws placeholder item_headline rows over the RecyclerView until the first
    // response, successful or not, calls showOriginal.
    skeleton = SkeletonLayoutUtils.applySkeleton(binding.rcv, R.layout.item_headline);
    skeleton.showSkeleton();
    data = new HashMap<>();
    data.put("publisher_id", APIUtils.publisher_id);
    data.put("limit", 12);
    data.put("special_content_slug", sp.getSlug());
    getIndex(true);
  }

  private void getIndex(boolean isFirstLoad) {
    // The map is read when the call is made, so the metapaging keys merged by the previous
    // response decide which page comes back.
    Call<JsonObject> req = APIUtils.getAPIMaverick().getDataMaverick(QTSHelp.getNewToken(SpecialContentDetail.this), "mvk-app-special-content-articles", data);
    req.enqueue(new Callback<JsonObject>() {
      @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The size is taken before appending, so the insert notice covers exactly the new rows:
        // with 12 rows shown and 12 more parsed, notifyItemRangeInserted gets (12, 12).
        final int oldSize = list.size();
        if (response.isSuccessful()) {
          try {
            // The Gson JsonObject body is turned into a string and parsed again with org.json.
            JSONObject job = new JSONObject(String.valueOf(response.body()));
            JSONObject data = job.optJSONObject("data");
            if (data != null) {
              JSONArray jsonArray = data.optJSONArray("articles");
              if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                  JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                  List<String> tags = new ArrayList<>();
                  JSONObject _tags = jsonObject.optJSONObject("tags");
                  // Tags are optional; an article without a tags object or names array gets an
                  // empty tag list.
                  if (_tags != null) {
                    JSONArray jsonArray1 = _tags.optJSONArray("names");
                    if (jsonArray1 != null && jsonArray1.length() > 0) {
                      for (int ii = 0; ii < jsonArray1.length(); ii++) {
                        tags.add((String) jsonArray1.get(ii));
                      }
                    }
                  }
                  // Only the &amp; entity is unescaped in titles; other entities stay as sent.
                  DataMaverick dt = new DataMaverick(jsonObject.optString("title").replace("&amp;", "&"), jsonObject.optString("published_date"),
                      jsonObject.optString("published_time"), jsonObject.optString("image"), jsonObject.optString("description"), jsonObject.optString("category_title"),
                      jsonObject.optString("category_slug"), jsonObject.optString("slug_url"), jsonObject.optInt("id"), jsonObject.optString("content_type"),
                      jsonObject.optInt("is_legacy"), jsonObject.optString("full_url"), jsonObject.optString("reporter_name"), tags);
                  dt.setEditorName(jsonObject.optString("editor_name"));
                  dt.setDomainName(jsonObject.optString("domain_name"));
                  dt.setTimeAgo(jsonObject.optString("published_time_ago"));
                  list.add(dt);
                }
              }
            } else {
              // A body with no data object shows the server's message instead, and its metapaging
              // is still handled below.
              String message = job.optString("message");
              Toast.makeText(SpecialContentDetail.this, message, Toast.LENGTH_SHORT).show();
            }
            JSONObject metapaging = job.optJSONObject("metapaging");
            // Non-empty metapaging allows another page. Empty or missing metapaging empties the
            // request map and leaves isLoadMore false, so scrolling triggers no more requests.
            if (metapaging != null && metapaging.length() > 0) {
              // Each metapaging key is copied into the request map and replaces any earlier value
              // with the same name.
              Iterator<String> keys = metapaging.keys();
              while (keys.hasNext()) {
                String key = keys.next();
                Object obj = metapaging.get(key);
                SpecialContentDetail.this.data.put(key, obj);
              }
              isLoadMore = true;
            } else {
              isLoadMore = false;
              SpecialContentDetail.this.data.clear();
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          try {
            JSONObject job = new JSONObject(response.errorBody().string());
            String message = job.optString("message");
            Toast.makeText(SpecialContentDetail.this, message, Toast.LENGTH_SHORT).show();
          } catch (JSONException | IOException e) {
            e.printStackTrace();
          }
        }

        // On the first load no insert notice is sent; the rows are already in the list when the
        // skeleton is removed. Later pages notify only the appended range.
        if (isFirstLoad) {
          skeleton.showOriginal();
        } else {
          adapter.notifyItemRangeInserted(oldSize, list.size() - oldSize);
        }
        binding.pbLoading.setVisibility(View.GONE);
      }

      // A failed further page sets isLoadMore again, so reaching the bottom again retries it.
      @Override public void onFailure(Call<JsonObject> call, Throwable t) {
        binding.pbLoading.setVisibility(View.GONE);
        // When the first load fails, isLoadMore stays false, so scrolling never requests a page
        // while this activity lives.
        if (isFirstLoad) {
          skeleton.showOriginal();
        } else {
          isLoadMore = true;
        }
        Toast.makeText(SpecialContentDetail.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // When a detail screen returns REFRESH_CODE, every row is bound again.
    if (resultCode == QTSConstrains.REFRESH_CODE) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void onBackPressed() {
    // Every back press, from either back button, reports REFRESH_CODE to the activity that opened
    // this one.
    setResult(QTSConstrains.REFRESH_CODE);
    super.onBackPressed();
  }

  /**
   * Photo and video callbacks do nothing on this screen; only clickItem opens a detail screen.
   */
  @Override public void clickItemPhoto(DataMaverick data, int type) {

  }

  @Override public void clickItemVideo(DataMaverick data, int type) {

  }

  @Override public void clickItem(DataMaverick data, String from, int position) {
    // Items whose is_legacy is not 1 are ignored. "Foto" opens DetailPhoto, "Video" opens
    // DetailVideo and any other type opens DetailText, started for a result with REFRESH_CODE.
    if (data.getIsLegacy() == 1) {
      Intent intent;
      if (data.getContentType().equals("Foto")) {
        intent = new Intent(SpecialContentDetail.this, DetailPhoto.class);
      } else if (data.getContentType().equals("Video")) {
        intent = new Intent(SpecialContentDetail.this, DetailVideo.class);
      } else {
        intent = new Intent(SpecialContentDetail.this, DetailText.class);
      }
      intent.putExtra("data", data);
      startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
    }
  }
}
