package com.talnora.liputan6.android.model.search;

/** A search result photo: photo_id, photo_url, photo_ratio. */
public class Photo extends com.talnora.liputan6.android.model.APINew.profile.Photo {
}
