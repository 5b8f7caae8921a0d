package com.talnora.liputan6.android.model;

/** Imported by ReadPage, which does not use it. */
public class ObjectCountAtircle {
}
