/*
 * Collects the module objects from which the normal service factory builds its providers. Callers
 * may supply four of them, and build fills every module still null with a new default instance.
 * build then passes the builder itself to the factory, which reads the package-visible module
 * fields directly, so those fields must be set before the factory is constructed.
 */
package com.talnora.liputan6.android.controllers;

import com.talnora.liputan6.android.apis.AhoyModule;
import com.talnora.liputan6.android.apis.PublishingModule;
import com.talnora.liputan6.android.apis.S3Module;
import com.talnora.liputan6.android.apis.VidioModule;
import com.talnora.liputan6.android.v3.module.AndroidModule;
import com.talnora.liputan6.android.v3.module.OkClientModule;
import com.talnora.liputan6.android.v3.module.PlentyModule;

public final class DaggerBaseController_ServiceFactory$Builder {
  PublishingModule publishingModule;
  private VidioModule vidioModule;
  S3Module s3Module;
  AhoyModule ahoyModule;
  OkClientModule okClientModule;
  AndroidModule androidModule;
  PlentyModule plentyModule;
  // Entry point used by DaggerBaseController_ServiceFactory.builder()
  DaggerBaseController_ServiceFactory$Builder(byte unused) {
    this();
  }
  private DaggerBaseController_ServiceFactory$Builder() {
  }
  /**
   * The OkClient, Android and Plenty modules have no setters here, so within this class they are
   * always the defaults created in build. A null passed to any setter is likewise replaced by a
   * default.
   */
  public final BaseController$ServiceFactory build() {
    if (publishingModule == null) {
      this.publishingModule = new PublishingModule();
    }
    if (okClientModule == null) {
      this.okClientModule = new OkClientModule();
    }
    if (androidModule == null) {
      this.androidModule = new AndroidModule();
    }
    if (plentyModule == null) {
      this.plentyModule = new PlentyModule();
    }
    if (vidioModule == null) {
      this.vidioModule = new VidioModule();
    }
    if (s3Module == null) {
      this.s3Module = new S3Module();
    }
    if (ahoyModule == null) {
      this.ahoyModule = new AhoyModule();
    }
    return new DaggerBaseController_ServiceFactory(this, (byte) 0);
  }
  /**
   * Each setter stores its module and returns this, so calls can be chained before build.
   */
  public final DaggerBaseController_ServiceFactory$Builder setPublishingModule(
      PublishingModule publishingModule) {
    this.publishingModule = publishingModule;
    return this;
  }
  public final DaggerBaseController_ServiceFactory$Builder setVidioModule(
      VidioModule vidioModule) {
    this.vidioModule = vidioModule;
    return this;
  }
  public final DaggerBaseController_ServiceFactory$Builder setS3Module(S3Module s3Module) {
    this.s3Module = s3Module;
    return this;
  }
  public final DaggerBaseController_ServiceFactory$Builder setAhoyModule(
      AhoyModule ahoyModule) {
    this.ahoyModule = ahoyModule;
    return this;
  }
}
