/*
 * Lets the user pick a province for the profile. onCreate clears the static tick on
 * Adapter_Proponsi, wires the list and the back button, and starts the fetch at once. The callback
 * refills the list the adapter shares and ticks the province that matches the current name, and a
 * tap returns that province's id and name.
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
import com.talnora.liputan6.android.adapter.Adapter_Proponsi;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.profile.Province;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile's province picker (request 222). Lists the provinces, ticks the one named by the extra
 * province_name, and a tap finishes with result 222 and the extras province_id and
 * province_name. Back leaves the choice as it was.
 */
public class ProvinceAct extends AppCompatActivity {

    ListView lv_list;
    ProgressBar progress;
    TextView tv_title, tv_empty;
    /**
     * The adapter holds this list by reference, so its rows show whatever the callback last put
     * here.
     */
    List<Province> provinces = new ArrayList<>();
    Adapter_Proponsi adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pilih_wilayah);
        tv_title = findViewById(R.id.tv_title);
        tv_empty = findViewById(R.id.tv_empty);
        progress = findViewById(R.id.progress);
        lv_list = findViewById(R.id.lv_list);
        ImageView img_back = findViewById(R.id.img_back);

        tv_title.setText(R.string.pilih_provinsi);
        // select is static on Adapter_Proponsi and outlives this screen, so it is cleared before
        // anything is drawn.
        Adapter_Proponsi.select = -1;
        adapter = new Adapter_Proponsi(provinces, this);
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
                // The tapped position indexes provinces directly because the adapter renders that
                // same list in the same order.
                Province province = provinces.get(position);
                Adapter_Proponsi.select = position;
                // The id goes out as an int, the same extra type that KotaAct reads with
                // getIntExtra.
                setResult(222, new Intent()
                        .putExtra("province_id", province.getId().intValue())
                        .putExtra("province_name", province.getName()));
                finish();
            }
        });

        loadProvinces();
    }

    private void loadProvinces() {
        progress.setVisibility(View.VISIBLE);
        tv_empty.setVisibility(View.GONE);
        // This call needs no parameter, so it runs on every open, and the token is read from
        // QTSHelp each time.
        APIUtils.getAPIService3().getProvinces("api/provinces", "Bearer " + QTSHelp.getToken(this))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The spinner is hidden before either branch, so it does not stay up after
                        // an answer.
                        progress.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            showEmpty(getString(R.string.wilayah_gagal));
                            return;
                        }
                        // Gson turns the data array into Province objects, using the TypeToken to
                        // carry the generic list type.
                        List<Province> list = new Gson().fromJson(response.body().get("data"),
                                new TypeToken<List<Province>>() {}.getType());
                        provinces.clear();
                        provinces.addAll(list);
                        String current = getIntent().getStringExtra("province_name");
                        // The loop keeps going after a match, so with duplicate names the last one
                        // is ticked; a null or unmatched name leaves select at -1.
                        for (int i = 0; i < provinces.size(); i++) {
                            if (current != null && provinces.get(i).getName().equalsIgnoreCase(current.trim())) {
                                Adapter_Proponsi.select = i;
                            }
                        }
                        // The redraw happens once, after both the list and select are updated, so
                        // the rows and the tick appear together.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        progress.setVisibility(View.GONE);
                        // A failure leaves the list as it was, which on first load is empty, and
                        // shows the shared region-loading error text.
                        showEmpty(getString(R.string.wilayah_gagal));
                    }
                });
    }

    private void showEmpty(String message) {
        tv_empty.setText(message);
        tv_empty.setVisibility(View.VISIBLE);
    }
}
