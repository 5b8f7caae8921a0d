package com.talnora.liputan6.android.model.APINew;

/** The data of APICheckMail; no caller reads it. */
public class DataCheckMail {
}
