/*
 * Shows a full-screen photo viewer whose content is a fragment built from the launching intent's
 * extras. The two static starters record a tracking event and pack the initial position into the
 * intent, together with either image urls and descriptions or an article. While the activity is
 * open, the system UI is hidden on resume and again two seconds after the last user interaction.
 * The later hide runs from a handler-posted runnable, which is cancelled on destroy.
 */
package com.talnora.liputan6.android.ui.photo_view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.converter.ModelConverterKt;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.ui.common.BaseActivity;
import com.talnora.liputan6.android.ui.photo_view.fragments.PhotoViewContainerFragment;

import java.util.List;

public class PhotoViewContainerActivity extends BaseActivity {

  private Handler handler;
  // Hides the system UI again once the user has stopped interacting.
  private Runnable hideRunnable = new Runnable() {
    @Override
    public void run() {
      AndroidUtils.hideSystemUi(PhotoViewContainerActivity.this);
      hasInteracted = false;
    }
  };
  /**
   * Delay in milliseconds before the system UI is hidden after the last interaction.
   */
  private int hideDelay = 2000;

  /**
   * True while a hide is pending, so the next interaction cancels it before posting again.
   */
  boolean hasInteracted = false;

  public static void startWithUrls(Context context, int initialPosition, List<String> urls,
                                   List<String> descriptions) {
    ApplicationExtensionsKt.getAppComponent().smartTopicTracker().trackTopicZoom();
    Intent i = new Intent(context, PhotoViewContainerActivity.class);
    i.putExtra("com.talnora.liputan6.android.bundle_key_image_position", initialPosition);
    // The lists go in as String arrays. A null list throws here, before the activity starts.
    i.putExtra("com.talnora.liputan6.android.bundle_key_image_urls", urls.toArray(new String[urls.size()]));
    i.putExtra("com.talnora.liputan6.android.bundle_key_image_description",
        descriptions.toArray(new String[descriptions.size()]));
    context.startActivity(i);
  }

  public static void startWithArticle(Context context, Article article, int initialPosition) {
    ApplicationExtensionsKt.getAppComponent().getArticleTracker().trackZoomIn(ModelConverterKt.toEntity(article));
    Intent i = new Intent(context, PhotoViewContainerActivity.class);
    i.putExtra("com.talnora.liputan6.android.bundle_key_article", article);
    i.putExtra("com.talnora.liputan6.android.bundle_key_image_position", initialPosition);
    context.startActivity(i);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_photo_view_container);
    ButterKnife.inject(this);

    handler = new Handler();

    Bundle bundle = getIntent().getExtras();
    PhotoViewContainerFragment photoViewContainerFragment = new PhotoViewContainerFragment();
    // The whole extras bundle becomes the fragment's arguments, so the fragment reads the same
    // keys the starters write.
    photoViewContainerFragment.setArguments(bundle);
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.content, photoViewContainerFragment)
        .commit();
  }

  @Override protected void onResume() {
    super.onResume();
    AndroidUtils.hideSystemUi(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Drops a pending hide so it cannot run after the activity is gone.
    handler.removeCallbacks(hideRunnable);
  }

  @Override public void onUserInteraction() {
    super.onUserInteraction();
    if (hasInteracted == true) {
      handler.removeCallbacks(hideRunnable);
    }
    // Each interaction restarts the delay: taps at 0 ms and 1500 ms hide the UI at 3500 ms.
    handler.postDelayed(hideRunnable, hideDelay);
    hasInteracted = true;
  }
}
