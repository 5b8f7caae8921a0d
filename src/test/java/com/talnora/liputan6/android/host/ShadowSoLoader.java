package com.talnora.liputan6.android.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: the JVM host has no APK with native libraries (Robolectric leaves the app's
 * nativeLibraryDir empty), so SoLoader, which Fresco.initialize starts, runs in its own test
 * mode, where libraries load through System.loadLibrary.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
  @Implementation
  protected static void init(Context context, int flags) {
    SoLoader.setInTestMode();
  }
}
