package com.talnora.liputan6.android.model.APINew;

/** An item of APIFlag; no caller reads it. */
public class IteamFlag {
}
