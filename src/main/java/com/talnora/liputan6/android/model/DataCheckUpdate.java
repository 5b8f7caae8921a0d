package com.talnora.liputan6.android.model;

/** The data of APICheckUpdate; no caller reads it. */
public class DataCheckUpdate {
}
