package com.talnora.liputan6.android.model;

/** An item of APIMinat; no caller reads it. */
public class Minat {
}
