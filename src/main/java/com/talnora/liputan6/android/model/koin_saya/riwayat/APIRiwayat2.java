package com.talnora.liputan6.android.model.koin_saya.riwayat;

/** The same coin log list as APIRiwayat. */
public class APIRiwayat2 extends APIRiwayat {
}
