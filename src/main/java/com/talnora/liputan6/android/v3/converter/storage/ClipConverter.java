package com.talnora.liputan6.android.v3.converter.storage;

import javax.inject.Inject;

/**
 * Written from its callers (ClipConverter_Factory, ClipStorageAdapterImpl): the converter of clips
 * for the "clip" table. The callers that convert with it (ClipStorageAdapterImpl's missing inner
 * classes) are not in the tree, so it has only its constructor.
 */
public class ClipConverter {
   @Inject
   public ClipConverter() {
   }
}
