/*
 * Empty RecyclerViewItem subclass that carries no data beyond its own class type.
 */
package com.talnora.liputan6.android.model;

import com.talnora.liputan6.android.model.APINew.RecyclerViewItem;

public class Footer extends RecyclerViewItem {
}
