/*
 * An empty class with no fields, so Gson maps nothing into it.
 */
package com.talnora.liputan6.android.model.banner;

public class Links {
}
