package com.talnora.liputan6.android.model.APINew.profile;

import java.io.Serializable;

/** A photo of a tag or publisher; no caller reads it. */
public class TagPhoto implements Serializable {
}
