package com.talnora.liputan6.android.model.APINew.showdetails;

/** The article detail that DataShowDetails2 reads: the same as DataDetails. */
public class DataDetails2 extends DataDetails {
}
