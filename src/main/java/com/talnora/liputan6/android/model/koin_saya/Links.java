/*
 * Empty class with no fields or methods; Gson fills nothing here.
 */
package com.talnora.liputan6.android.model.koin_saya;

public class Links {

}
