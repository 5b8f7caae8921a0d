package com.talnora.liputan6.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.talnora.liputan6.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 420993;
  public static final String VERSION_NAME = "3.15.50-playstore";
  // Field from build type: release
  public static final java.util.concurrent.atomic.AtomicBoolean ENABLE_COACH_MARK = new java.util.concurrent.atomic.AtomicBoolean(true);
}
