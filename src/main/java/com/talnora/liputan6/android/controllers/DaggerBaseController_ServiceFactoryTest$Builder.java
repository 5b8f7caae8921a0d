/*
 * Collects the four test modules for the test-mode service factory. build fills any module still
 * null with a fresh default, then hands the builder to the factory, which reads the
 * package-visible fields. It mirrors the normal builder but has no client, context or Analisis
 * modules, because the test factory needs none.
 */
package com.talnora.liputan6.android.controllers;

import com.talnora.liputan6.android.apis.AhoyTestModule;
import com.talnora.liputan6.android.apis.PublishingTestModule;
import com.talnora.liputan6.android.apis.S3TestModule;
import com.talnora.liputan6.android.apis.VidioTestModule;

public final class DaggerBaseController_ServiceFactoryTest$Builder {
  PublishingTestModule publishingTestModule;
  private VidioTestModule vidioTestModule;
  S3TestModule s3TestModule;
  AhoyTestModule ahoyTestModule;
  // Entry point used by DaggerBaseController_ServiceFactoryTest.builder()
  DaggerBaseController_ServiceFactoryTest$Builder(byte unused) {
    // Delegates to the private constructor; the byte argument is ignored.
    this();
  }
  private DaggerBaseController_ServiceFactoryTest$Builder() {
  }
  public final BaseController$ServiceFactoryTest build() {
    if (publishingTestModule == null) {
      this.publishingTestModule = new PublishingTestModule();
    }
    if (vidioTestModule == null) {
      this.vidioTestModule = new VidioTestModule();
    }
    if (s3TestModule == null) {
      this.s3TestModule = new S3TestModule();
    }
    if (ahoyTestModule == null) {
      this.ahoyTestModule = new AhoyTestModule();
    }
    return new DaggerBaseController_ServiceFactoryTest(this, (byte) 0);
  }
  /**
   * Each setter stores its module and returns this for chaining. Passing null just lets build
   * substitute a default.
   */
  public final DaggerBaseController_ServiceFactoryTest$Builder setPublishingTestModule(
      PublishingTestModule publishingTestModule) {
    this.publishingTestModule = publishingTestModule;
    return this;
  }
  public final DaggerBaseController_ServiceFactoryTest$Builder setVidioTestModule(
      VidioTestModule vidioTestModule) {
    this.vidioTestModule = vidioTestModule;
    return this;
  }
  public final DaggerBaseController_ServiceFactoryTest$Builder setS3TestModule(
      S3TestModule s3TestModule) {
    this.s3TestModule = s3TestModule;
    return this;
  }
  public final DaggerBaseController_ServiceFactoryTest$Builder setAhoyTestModule(
      AhoyTestModule ahoyTestModule) {
    this.ahoyTestModule = ahoyTestModule;
    return this;
  }
}
