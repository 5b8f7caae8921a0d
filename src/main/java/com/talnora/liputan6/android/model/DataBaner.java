package com.talnora.liputan6.android.model;

/** An item of APIBaner; no caller reads it. */
public class DataBaner {
}
