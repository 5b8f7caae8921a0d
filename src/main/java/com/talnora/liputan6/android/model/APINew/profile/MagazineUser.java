package com.talnora.liputan6.android.model.APINew.profile;

import java.io.Serializable;

/** The owner of a magazine; no caller reads it. */
public class MagazineUser implements Serializable {
}
