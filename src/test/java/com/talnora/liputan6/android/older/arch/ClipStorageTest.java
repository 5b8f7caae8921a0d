/*
 * Both storage adapters run on the shared helper database, and each result is awaited by spinning
 * the main looper until its Observable ends. The clip test saves two clips, saves a changed clip
 * and a new one, and reads the table ordered by position then id so that list equality is stable.
 * The video test shows that a first save emits true, that saving the same id again ends in an
 * error, and that clearVideos empties the table.
 */
package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.talnora.liputan6.android.converter.CursorConvertersKt;
import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.entity.Clip;
import com.talnora.liputan6.android.v3.adapter.storage.ClipStorageAdapterImpl;
import com.talnora.liputan6.android.v3.adapter.storage.VideoStorageAdapterImpl;
import com.talnora.liputan6.android.v3.converter.storage.ClipConverter;
import com.talnora.liputan6.android.v3.converter.storage.VidioVideoConverter;
import com.talnora.liputan6.android.v3.model.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The v3 storage adapters of the Vidio videos embedded in articles, on the DatabaseHelper's database: the clips
 * ClipStorageAdapterImpl saves are read back as the rest of the app reads the clip table (CursorConverters' toClip);
 * saving again updates the stored clips and adds the new ones; clearClips empties the table. The adapters answer on
 * the main thread, whose looper the test runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipStorageTest {
  /**
   * The writable database of the singleton helper is passed to the adapters, so the reads here see
   * their writes.
   */
  private final SQLiteDatabase database =
      DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();

  /** Subscribes and runs the main looper until the adapter's answer has ended. */
  private static <T> TestSubscriber<T> run(Observable<T> observable) throws InterruptedException {
    TestSubscriber<T> subscriber = new TestSubscriber<>();
    observable.subscribe(subscriber);
    long deadline = System.currentTimeMillis() + 10_000;
    // The loop stops on completion, on error or after 10 seconds; a timeout returns an unfinished
    // subscriber, and then await's assertCompleted fails.
    while (subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty()
        && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // A short sleep lets background work move on between drains of the looper.
      Thread.sleep(5);
    }
    return subscriber;
  }

  private static <T> List<T> await(Observable<T> observable) throws InterruptedException {
    TestSubscriber<T> subscriber = run(observable);
    subscriber.assertNoErrors();
    subscriber.assertCompleted();
    // All onNext values are returned; for the clip calls that is one null Void.
    return subscriber.getOnNextEvents();
  }

  private List<Clip> storedClips() {
    // Ordering by position and then _id gives a fixed order to compare against the expected list.
    Cursor cursor = database.query("clip", null, null, null, null, null, "position, _id");
    List<Clip> clips = new ArrayList<>();
    while (cursor.moveToNext()) {
      // The app's own cursor converter is used here, so the adapter's columns also have to match
      // what that converter reads.
      clips.add(CursorConvertersKt.toClip(cursor));
    }
    cursor.close();
    return clips;
  }

  private static com.talnora.liputan6.android.v3.model.Clip clip(long id, String hlsUrl, int position) {
    // The fully qualified v3 model Clip is what the adapter takes, while the imported entity Clip
    // is what the converter returns.
    return new com.talnora.liputan6.android.v3.model.Clip(id, hlsUrl, position);
  }

  @Test
  public void savedClipsAreReadBackUpdatedBySavingAgainAndCleared() throws Exception {
    ClipStorageAdapterImpl adapter = new ClipStorageAdapterImpl(database, new ClipConverter());

    assertEquals(Arrays.asList((Void) null), await(adapter.saveClips(Arrays.asList(
        clip(7001, "https://vidio.example/7001/index.m3u8", 0),
        clip(7002, "https://vidio.example/7002/index.m3u8", 1)))));
    assertEquals(Arrays.asList(
        new Clip(7001, "https://vidio.example/7001/index.m3u8", 0),
        new Clip(7002, "https://vidio.example/7002/index.m3u8", 1)), storedClips());

    // This save changes the URL of 7002, adds 7003 and leaves out 7001, which is still there
    // afterwards.
    await(adapter.saveClips(Arrays.asList(
        clip(7002, "https://vidio.example/7002/hd/index.m3u8", 1),
        clip(7003, "https://vidio.example/7003/index.m3u8", 2))));
    assertEquals(Arrays.asList(
        new Clip(7001, "https://vidio.example/7001/index.m3u8", 0),
        new Clip(7002, "https://vidio.example/7002/hd/index.m3u8", 1),
        new Clip(7003, "https://vidio.example/7003/index.m3u8", 2)), storedClips());

    // clearClips also emits a single null.
    assertEquals(Arrays.asList((Void) null), await(adapter.clearClips()));
    assertTrue(storedClips().isEmpty());
  }

  @Test
  public void savedVideoIsStoredOnceAndCleared() throws Exception {
    VideoStorageAdapterImpl adapter = new VideoStorageAdapterImpl(database, new VidioVideoConverter());

    // A first save of video 8001 emits true.
    assertEquals(Arrays.asList(true), await(adapter.saveVideo(new Video(8001))));
    Cursor cursor = database.query("video", new String[]{"_id"}, null, null, null, null, null);
    assertEquals(1, cursor.getCount());
    assertTrue(cursor.moveToFirst());
    assertEquals(8001L, cursor.getLong(0));
    cursor.close();

    // A second save of id 8001 ends in a RuntimeException and does not replace the row.
    run(adapter.saveVideo(new Video(8001))).assertError(RuntimeException.class);

    // Clearing leaves the video table empty for the final count.
    await(adapter.clearVideos());
    cursor = database.query("video", null, null, null, null, null, null);
    assertEquals(0, cursor.getCount());
    cursor.close();
  }
}
