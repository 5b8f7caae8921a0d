package com.talnora.liputan6.android.model.koin_saya.riwayat;

import com.talnora.liputan6.android.model.APINew.gamelist.ListHistory;

/** One coin log entry. */
public class Datum extends ListHistory {
}
