package com.talnora.liputan6.android.model.APINew;

/**
 * Base class for items that may appear in a RecyclerView.
 */
public class RecyclerViewItem {

    // empty class. it's a base class only no need any code here
}
