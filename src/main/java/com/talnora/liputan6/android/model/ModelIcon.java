package com.talnora.liputan6.android.model;

/** An item of APIgetIcon; no caller reads it. */
public class ModelIcon {
}
