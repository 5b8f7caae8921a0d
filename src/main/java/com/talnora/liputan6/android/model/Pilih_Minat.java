package com.talnora.liputan6.android.model;

/** An item of APIPilih_Minat; no caller reads it. */
public class Pilih_Minat {
}
