package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.api.response.LiveStreamingDetailResponse;
import com.talnora.liputan6.android.adapter.api.response.LiveStreamingDetailResponseKt;
import com.talnora.liputan6.android.entity.ArticleLiveStreaming;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.ui.videoview.activity.VideoViewActivity;
import com.talnora.liputan6.android.ui.videoview.activity.VideoViewActivityKt;
import com.talnora.liputan6.android.v3.navigator.Navigator;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import stubserver.StubServer;

/**
 * The video player (ui/videoview/activity/VideoViewActivity) as Navigator.startVideoViewById opens it for an
 * article's video of the video site (extras bktc "video" and the video's id as the int bkevi): its presenter asks
 * the video site for the video (VidioService through GetVideoHLSUrl) and plays its first clip's HLS address in the
 * player, showing the progress bar until the player is ready; and as a video article's page opens it for the
 * article's stored video. An article's live stream on air, opened by startVideoViewActivity (bktc "live_streaming",
 * the stream's id as bklsi), plays the address the video site's answer for the stream gives.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {
  /** A video of the video site with two clips (stubs/data/publishing.json: videos, article 5008). */
  private static final int VIDEO = 880801;
  private static StubServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** The video site's answer at the path (stubs/data/publishing.json: videos, live_streams). */
  private static JsonObject videoSite(String path) throws Exception {
    try (InputStream in = new URL(server.baseUrl() + "vidio/" + path).openStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  /** The first clip's HLS address, as the video site answers for the video. */
  private static String firstClipAddress(int video) throws Exception {
    return videoSite("api/videos/" + video).getAsJsonArray("clips").get(0).getAsJsonObject().get("hls_url").getAsString();
  }

  @Test
  public void anArticlesLiveStreamOnAirPlaysItsAddress() throws Exception {
    // The article's live-stream element (ArticleViewTextFragment.OpenLiveStreaming) opens the player on the stream it loaded.
    JsonObject answer = videoSite("api/livestreamings/9101");
    ArticleLiveStreaming onAir = LiveStreamingDetailResponseKt.toLiveStreaming(
        new Gson().fromJson(answer, LiveStreamingDetailResponse.class).getItems().get(0));
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    VideoViewActivityKt.startVideoViewActivity(caller, onAir);

    Activity player = new AppHost().start(shadowOf(caller).getNextStartedActivity());
    assertFalse(player.isFinishing());
    VideoView video = (VideoView) ((ViewGroup) player.findViewById(R.id.videoView)).getChildAt(0);
    assertEquals(answer.getAsJsonArray("items").get(0).getAsJsonObject().get("hls_url").getAsString(),
        shadowOf(video).getVideoURIString());
  }

  @Test
  public void playsTheVideoSitesFirstClipOfTheVideo() throws Exception {
    String expected = firstClipAddress(VIDEO);

    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    Navigator.startVideoViewById(caller, VIDEO);
    Intent started = shadowOf(caller).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(VideoViewActivity.class.getName(), started.getComponent().getClassName());

    Activity player = new AppHost().start(started);
    assertTrue(player instanceof VideoViewActivity);
    assertFalse(player.isFinishing());

    // The player view (the video player library's KmkVideoView) plays through the platform's VideoView.
    ViewGroup playerView = player.findViewById(R.id.videoView);
    VideoView video = (VideoView) playerView.getChildAt(0);
    ShadowVideoView shadow = shadowOf(video);
    assertEquals(expected, shadow.getVideoURIString());
    assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    // Waiting for the stream: the progress bar shows until the player is ready.
    View progress = player.findViewById(R.id.progressBar);
    assertEquals(View.VISIBLE, progress.getVisibility());
    shadow.getOnPreparedListener().onPrepared(null);
    assertEquals(View.GONE, progress.getVisibility());
  }

  /** A video article's page (5505, opened by its link): a tap on its picture plays its video's first clip. */
  @Test
  public void aVideoArticlesPicturePlaysItsVideo() throws Exception {
    String expected = firstClipAddress(885051);

    AppHost host = new AppHost();
    Activity article = host.start(ApplicationExtensionsKt.createLinkIntent(RuntimeEnvironment.getApplication(),
        "https://www.newsportal.example/read/5505"));
    AppHost.runUntil(() -> article.findViewById(R.id.articleVideoBadge) != null);
    article.findViewById(R.id.image).performClick();

    Activity player = host.followNext();
    assertTrue(String.valueOf(player), player instanceof VideoViewActivity);
    VideoView video = (VideoView) ((ViewGroup) player.findViewById(R.id.videoView)).getChildAt(0);
    assertEquals(expected, shadowOf(video).getVideoURIString());
  }
}
