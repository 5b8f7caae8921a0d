package com.talnora.liputan6.android.model;

/** The meta of BeratiKomentar; no caller reads it. */
public class Meta {
}
