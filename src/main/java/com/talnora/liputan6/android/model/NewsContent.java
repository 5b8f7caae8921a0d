package com.talnora.liputan6.android.model;

import java.io.Serializable;

/** A content block of Response; no caller reads it. */
public class NewsContent implements Serializable {
}
