/*
 * Declares no fields or methods, so parsed JSON leaves nothing in it.
 */
package com.talnora.liputan6.android.model.koin_saya.riwayat;

public class Links {

}
