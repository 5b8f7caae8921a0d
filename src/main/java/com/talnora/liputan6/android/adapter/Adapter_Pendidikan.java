package com.talnora.liputan6.android.adapter;

import android.content.Context;

import java.util.List;

/**
 * DataLain's education choices, one label a row. Only the row at position select shows the tick;
 * -1 shows none.
 */
public class Adapter_Pendidikan extends Adapter_Status {

    public Adapter_Pendidikan(List<String> postList, Context context) {
        super(postList, context);
    }
}
