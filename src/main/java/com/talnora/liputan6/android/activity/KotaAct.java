/*
 * Lets the user pick a city for the profile. onCreate clears the static tick on Adapter_Kota,
 * wires the list and the back button, then either shows a hint or fetches the province's cities
 * with the stored bearer token. The callback refills the list the adapter shares and ticks the
 * city that matches the current name, and a tap hands the chosen city back.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.Adapter_Kota;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.profile.Province;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile's city picker (request 111). Lists the cities of the province given by the extra
 * province_id (-1: none chosen yet, nothing to list), ticks the one named by name_kota, and a tap
 * finishes with result 111 and the extras kota_id and kota_name. Back leaves the choice as it was.
 */
public class KotaAct extends AppCompatActivity {

    ListView lv_list;
    ProgressBar progress;
    TextView tv_title, tv_empty;
    /**
     * The adapter holds this same list object, so the callback refills it in place instead of
     * replacing it.
     */
    List<Province> cities = new ArrayList<>();
    Adapter_Kota adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pilih_wilayah);
        tv_title = findViewById(R.id.tv_title);
        tv_empty = findViewById(R.id.tv_empty);
        progress = findViewById(R.id.progress);
        lv_list = findViewById(R.id.lv_list);
        ImageView img_back = findViewById(R.id.img_back);

        tv_title.setText(R.string.pilih_kota);
        // select is static and shared by every Adapter_Kota, so it is cleared here; otherwise a
        // tick left by an earlier visit would land on an unrelated row.
        Adapter_Kota.select = -1;
        adapter = new Adapter_Kota(cities, this);
        lv_list.setAdapter(adapter);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Province city = cities.get(position);
                Adapter_Kota.select = position;
                setResult(111, new Intent()
                        .putExtra("kota_id", city.getId().intValue())
                        .putExtra("kota_name", city.getName()));
                finish();
            }
        });

        // Without a province there is no endpoint to call, so only the pick-a-province-first hint
        // shows and the list stays empty.
        int provinceId = getIntent().getIntExtra("province_id", -1);
        if (provinceId == -1) {
            showEmpty(getString(R.string.pilih_provinsi_dulu));
        } else {
            loadCities(provinceId);
        }
    }

    private void loadCities(int provinceId) {
        progress.setVisibility(View.VISIBLE);
        tv_empty.setVisibility(View.GONE);
        // The path is built by hand, e.g. province 31 gives api/provinces/31/cities.
        APIUtils.getAPIService3().getCities("api/provinces/" + provinceId + "/cities", "Bearer " + QTSHelp.getToken(this))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        progress.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            showEmpty(getString(R.string.wilayah_gagal));
                            return;
                        }
                        // Gson parses the body's data member into Province objects; the same model
                        // class serves for cities.
                        List<Province> list = new Gson().fromJson(response.body().get("data"),
                                new TypeToken<List<Province>>() {}.getType());
                        cities.clear();
                        cities.addAll(list);
                        String current = getIntent().getStringExtra("name_kota");
                        // Names are compared ignoring case against the trimmed current name. With
                        // no match select stays -1 and nothing is ticked, and if several names
                        // match the last one wins.
                        for (int i = 0; i < cities.size(); i++) {
                            if (current != null && cities.get(i).getName().equalsIgnoreCase(current.trim())) {
                                Adapter_Kota.select = i;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        progress.setVisibility(View.GONE);
                        showEmpty(getString(R.string.wilayah_gagal));
                    }
                });
    }

    private void showEmpty(String message) {
        tv_empty.setText(message);
        tv_empty.setVisibility(View.VISIBLE);
    }
}
