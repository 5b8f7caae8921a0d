package com.talnora.liputan6.android.model.APINew.profile;

/** A photo of a Magazine; no caller reads it. */
public class MagazinePhoto {
}
