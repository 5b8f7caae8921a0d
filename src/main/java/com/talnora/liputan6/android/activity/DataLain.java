/*
 * Lets the user edit four profile details (marital status, number of children, education and
 * vehicles) in one sliding sheet that is shared by four lists, then saves them to a server.
 * onCreate fills the option lists and builds their adapters before initUI runs. initUI finds the
 * views, preloads each field from the profile returned by QTSHelp.getarrProfile, and registers
 * every click handler. Picking a row writes its label into an EditText and its index into the
 * adapter's select field. updateUser posts those values, rebuilds QTSConstrains.arrProfile from
 * the reply, stores it and finishes with result 101. Network failures open Time_out, and a result
 * code of 85 from it triggers another save.
 */
package com.talnora.liputan6.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.Adapter_Jumlah_Anak;
import com.talnora.liputan6.android.adapter.Adapter_Kendaraan;
import com.talnora.liputan6.android.adapter.Adapter_Pendidikan;
import com.talnora.liputan6.android.adapter.Adapter_Status;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.profile.Interest;
import com.talnora.liputan6.android.model.APINew.profile.LikedCategory;
import com.talnora.liputan6.android.model.APINew.profile.Location;
import com.talnora.liputan6.android.model.APINew.profile.Pivot;
import com.talnora.liputan6.android.model.APINew.profile.Province;
import com.talnora.liputan6.android.model.Dana;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only one of the four ListViews is visible inside the shared sheet at a time, and the row the
 * user tapped decides which one.
 */
public class DataLain extends BaseActivity {

    /**
     * The rl_status, rl_jumlah_anak, rl_pendidikan and rl_kendaraan rows open the sheet.
     * rl_status_select is the sheet container, view_status_select is the backdrop that closes the
     * sheet when tapped, and rl_animation_status is the part that slides in and out.
     */
    RelativeLayout rl_status, rl_jumlah_anak, rl_pendidikan, rl_kendaraan, rl_status_select, rl_animation_status;
    View view_status_select;
    ImageView img_back, img_close_status;
    ListView lv_status, lv_anak, lv_pendidikan, lv_kendaraan;
    FirebaseAnalytics firebaseAnalytics;

    Adapter_Status adapter_status;
    Adapter_Jumlah_Anak adapter_jumlah_anak;
    Adapter_Pendidikan adapter_pendidikan;
    Adapter_Kendaraan adapter_kendaraan;
    /**
     * These EditTexts hold the chosen labels, and updateUser reads status, children and education
     * back from their text. Vehicles are the exception: they are sent from the adapter's
     * selectMoto and selectCar flags.
     */
    EditText tv_status, tv_jumlah_anak, tv_pendidikan, tv_kendaraan;
    /**
     * Option labels. Their positions matter: index 0 and index 4 of the children list and index 4
     * of the education list are mapped to server codes both when loading and when saving.
     * Reordering or inserting labels would shift those mappings.
     */
    List<String> listStatus = new ArrayList<String>();
    List<String> listJumlahAnak = new ArrayList<String>();
    List<String> listPendidikan = new ArrayList<String>();
    List<String> listKendaraan = new ArrayList<String>();
    TextView tv_title, tv_pilih, tv_simpan;
    /**
     * A loading dialog that cannot be cancelled, shown before each updateUser call. Every response
     * branch and onFailure cancel it; without that the screen would stay blocked.
     */
    ProgressDialog myProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_data_lain);
        myProgress = new ProgressDialog(this);
        myProgress.setMessage("Loading...");
        myProgress.setCancelable(false);
        listStatus.add("Menikah");
        listStatus.add("Lajang");
        // Each adapter receives its list here, before initUI attaches it to a ListView and writes
        // its selection fields.
        adapter_status = new Adapter_Status(listStatus, this);

        listJumlahAnak.add("Belum ada");
        listJumlahAnak.add("1");
        listJumlahAnak.add("2");
        listJumlahAnak.add("3");
        listJumlahAnak.add("Lebih dari 3");
        adapter_jumlah_anak = new Adapter_Jumlah_Anak(listJumlahAnak, this);

        listPendidikan.add("SD");
        listPendidikan.add("SMP");
        listPendidikan.add("SMA");
        listPendidikan.add("Diploma/S1");
        listPendidikan.add("Diatas S1");
        adapter_pendidikan = new Adapter_Pendidikan(listPendidikan, this);

        listKendaraan.add("Motor");
        listKendaraan.add("Mobil");
        adapter_kendaraan = new Adapter_Kendaraan(listKendaraan, this);
        // initUI must run after all four adapters exist, because it calls setAdapter on them and
        // sets their select, selectMoto and selectCar fields.
        initUI();

        // Logs one open_screen analytics event each time the activity is created.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("screen_name", "data lain form");
        firebaseAnalytics.logEvent("open_screen", params);
    }

    private void initUI() {
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_status = (EditText) findViewById(R.id.tv_status);
        tv_jumlah_anak = (EditText) findViewById(R.id.tv_jumlah_anak);
        tv_pendidikan = (EditText) findViewById(R.id.tv_pendidikan);
        tv_kendaraan = (EditText) findViewById(R.id.tv_kendaraan);
        lv_status = (ListView) findViewById(R.id.lv_status);
        rl_status_select = (RelativeLayout) findViewById(R.id.rl_status_select);
        view_status_select = findViewById(R.id.view_status_select);
        rl_animation_status = (RelativeLayout) findViewById(R.id.rl_animation_status);
        img_close_status = (ImageView) findViewById(R.id.img_close_status);
        rl_status = (RelativeLayout) findViewById(R.id.rl_status);
        lv_anak = (ListView) findViewById(R.id.lv_anak);
        rl_jumlah_anak = (RelativeLayout) findViewById(R.id.rl_jumlah_anak);
        tv_title = (TextView) findViewById(R.id.tv_title);
        lv_pendidikan = (ListView) findViewById(R.id.lv_pendidikan);
        rl_pendidikan = (RelativeLayout) findViewById(R.id.rl_pendidikan);
        lv_kendaraan = (ListView) findViewById(R.id.lv_kendaraan);
        rl_kendaraan = (RelativeLayout) findViewById(R.id.rl_kendaraan);
        tv_simpan = (TextView) findViewById(R.id.tv_simpan);

        // Inflates a footer holding tv_pilih under the vehicle list. Tapping a vehicle row does
        // not close the sheet, so this footer is how the user leaves it. It runs the same close
        // sequence as the backdrop and the close icon.
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.footer_kendaraan, null, false);
        tv_pilih = (TextView) footerView.findViewById(R.id.tv_pilih);
        tv_pilih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_animation_status.startAnimation(AnimationUtils.loadAnimation(DataLain.this, R.anim.slide_in_top_profile));
                // Hides the sheet views 200 ms after the slide animation starts, so the animation
                // plays before they disappear.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation_status.setVisibility(View.GONE);
                        view_status_select.setVisibility(View.GONE);
                        rl_status_select.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        lv_status.setAdapter(adapter_status);
        lv_anak.setAdapter(adapter_jumlah_anak);
        lv_pendidikan.setAdapter(adapter_pendidikan);
        lv_kendaraan.setAdapter(adapter_kendaraan);
        lv_kendaraan.addFooterView(footerView);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow returns result 101, the same code used for the system back key
                // and for a successful save.
                setResult(101);
                finish();
            }
        });

        // Preloads status by comparing the stored value, trimmed and lowercased, with each label.
        // For example, a stored "menikah" selects row 0 and shows "Menikah". A null value, the
        // literal text "null" or any other string sets select to -1 and leaves the field empty.
        if (QTSHelp.getarrProfile(DataLain.this).getStatus()!=null){
            if (!QTSHelp.getarrProfile(DataLain.this).getStatus().toString().equals("null")){
                if (QTSHelp.getarrProfile(DataLain.this).getStatus().trim().toLowerCase().equals(listStatus.get(0).trim().toLowerCase())){
                    tv_status.setText(listStatus.get(0));
                    adapter_status.select=0;
                }else if (QTSHelp.getarrProfile(DataLain.this).getStatus().trim().toLowerCase().equals(listStatus.get(1).trim().toLowerCase())){
                    tv_status.setText(listStatus.get(1));
                    adapter_status.select=1;
                }else{
                    adapter_status.select=-1;
                }
            }else{
                adapter_status.select=-1;
            }
        }else{
            adapter_status.select=-1;
        }

        // Children first shows the raw stored value, then the loop picks the label equal to it, so
        // "1", "2" and "3" match directly. The server codes ">3" and "0" then override this to row
        // 4 "Lebih dari 3" and row 0 "Belum ada". For example, "0" first shows "0", matches no
        // label, then becomes "Belum ada" with select 0. There is no else branch, so without a
        // value the adapter keeps its own initial select.
        if (QTSHelp.getarrProfile(DataLain.this).getChildren()!=null){
            if (!QTSHelp.getarrProfile(DataLain.this).getChildren().toString().equals("null")){
                tv_jumlah_anak.setText(QTSHelp.getarrProfile(DataLain.this).getChildren());
                for (int i=0; i<=listJumlahAnak.size()-1; i++){
                    if (listJumlahAnak.get(i).equals(QTSHelp.getarrProfile(DataLain.this).getChildren())){
                        adapter_jumlah_anak.select=i;
                    }
                }
                if (QTSHelp.getarrProfile(DataLain.this).getChildren().equals(">3")){
                    adapter_jumlah_anak.select=4;
                    tv_jumlah_anak.setText(listJumlahAnak.get(4));
                }
                if (QTSHelp.getarrProfile(DataLain.this).getChildren().equals("0")){
                    adapter_jumlah_anak.select=0;
                    tv_jumlah_anak.setText(listJumlahAnak.get(0));
                }
            }
        }


        // For education, the literal string "null" counts as no value. ">S1" maps to row 4 "Diatas
        // S1". Any other value is shown as stored and is selected only if it equals a label
        // exactly, so "SMA" selects row 2.
        if (QTSHelp.getarrProfile(DataLain.this).getEducation()!=null){
            if (QTSHelp.getarrProfile(DataLain.this).getEducation().equals("null")){

            }else{
                if (QTSHelp.getarrProfile(DataLain.this).getEducation().equals(">S1")){
                    tv_pendidikan.setText(listPendidikan.get(4));
                    adapter_pendidikan.select=4;
                }else{
                    tv_pendidikan.setText(QTSHelp.getarrProfile(DataLain.this).getEducation());
                    for (int i=0; i<=listPendidikan.size()-1; i++){
                        if (listPendidikan.get(i).equals(QTSHelp.getarrProfile(DataLain.this).getEducation())){
                            adapter_pendidikan.select=i;
                        }
                    }
                }
            }
        }

        // On the vehicle adapter, -1 means not chosen and any other value means chosen. A true
        // bike flag shows "Motor" and marks selectMoto.
        if (QTSHelp.getarrProfile(DataLain.this).getBike()!=null){
            if (!QTSHelp.getarrProfile(DataLain.this).getBike().toString().equals("null")){
                if (QTSHelp.getarrProfile(DataLain.this).getBike()){
                    tv_kendaraan.setText("Motor");
                    adapter_kendaraan.selectMoto=1;
                }else{
                    adapter_kendaraan.selectMoto=-1;
                }
            }else{
                adapter_kendaraan.selectMoto=-1;
            }
        }else{
            adapter_kendaraan.selectMoto=-1;
        }
        // The car flag is handled after the bike flag because it reads tv_kendaraan to build the
        // combined text. Bike and car both true give "Motor, Mobil". Car alone gives "Mobil" and
        // keeps selectMoto at -1.
        if (QTSHelp.getarrProfile(DataLain.this).getCar()!=null){
            if (!QTSHelp.getarrProfile(DataLain.this).getCar().toString().equals("null")){
                if (QTSHelp.getarrProfile(DataLain.this).getCar()){
                    if (tv_kendaraan.getText().toString().length()>0){
                        tv_kendaraan.setText("Motor, Mobil");
                        adapter_kendaraan.selectCar=1;
                        adapter_kendaraan.selectMoto=1;
                    }else{
                        tv_kendaraan.setText("Mobil");
                        adapter_kendaraan.selectCar=1;
                        adapter_kendaraan.selectMoto=-1;
                    }

                }else{
                    adapter_kendaraan.selectCar=-1;
                }
            }else{
                adapter_kendaraan.selectCar=-1;
            }
        }else{
            adapter_kendaraan.selectCar=-1;
        }


        // Each row handler retitles the shared sheet and refreshes its adapter so the current
        // selection is drawn. It then shows only its own list and makes the container visible at
        // once. The backdrop and the slide-in animation follow 200 ms later.
        rl_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_title.setText("Status");
                adapter_status.notifyDataSetChanged();
                lv_status.setVisibility(View.VISIBLE);
                lv_anak.setVisibility(View.GONE);
                lv_pendidikan.setVisibility(View.GONE);
                lv_kendaraan.setVisibility(View.GONE);
                rl_status_select.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view_status_select.setVisibility(View.VISIBLE);
                        rl_animation_status.startAnimation(AnimationUtils.loadAnimation(DataLain.this, R.anim.slide_out_bottom_profile));
                        rl_animation_status.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });

        // Same opening sequence as the status row, showing only the children list under the title
        // "Jumlah Anak".
        rl_jumlah_anak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_title.setText("Jumlah Anak");
                adapter_jumlah_anak.notifyDataSetChanged();
                lv_status.setVisibility(View.GONE);
                lv_pendidikan.setVisibility(View.GONE);
                lv_kendaraan.setVisibility(View.GONE);
                lv_anak.setVisibility(View.VISIBLE);
                rl_status_select.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view_status_select.setVisibility(View.VISIBLE);
                        rl_animation_status.startAnimation(AnimationUtils.loadAnimation(DataLain.this, R.anim.slide_out_bottom_profile));
                        rl_animation_status.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });

        // Same opening sequence, showing only the education list under the title "Pendidikan".
        rl_pendidikan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_title.setText("Pendidikan");
                adapter_pendidikan.notifyDataSetChanged();
                lv_status.setVisibility(View.GONE);
                lv_anak.setVisibility(View.GONE);
                lv_kendaraan.setVisibility(View.GONE);
                lv_pendidikan.setVisibility(View.VISIBLE);
                rl_status_select.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view_status_select.setVisibility(View.VISIBLE);
                        rl_animation_status.startAnimation(AnimationUtils.loadAnimation(DataLain.this, R.anim.slide_out_bottom_profile));
                        rl_animation_status.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });

        // Same opening sequence, showing only the vehicle list together with its tv_pilih footer.
        rl_kendaraan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_title.setText("Kendaraan");
                adapter_kendaraan.notifyDataSetChanged();
                lv_status.setVisibility(View.GONE);
                lv_anak.setVisibility(View.GONE);
                lv_kendaraan.setVisibility(View.VISIBLE);
                lv_pendidikan.setVisibility(View.GONE);
                rl_status_select.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view_status_select.setVisibility(View.VISIBLE);
                        rl_animation_status.startAnimation(AnimationUtils.loadAnimation(DataLain.this, R.anim.slide_out_bottom_profile));
                        rl_animation_status.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });

        // Tapping the backdrop closes the sheet with the same 200 ms delay and leaves all
        // selections as they are.
        view_status_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_animation_status.startAnimation(AnimationUtils.loadAnimation(DataLain.this, R.anim.slide_in_top_profile));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation_status.setVisibility(View.GONE);
                        view_status_select.setVisibility(View.GONE);
                        rl_status_select.setVisibility(View.GONE);
                    }
                }, 200);

            }
        });

        // The close icon runs the identical close sequence, also without changing any selection.
        img_close_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_animation_status.startAnimation(AnimationUtils.loadAnimation(DataLain.this, R.anim.slide_in_top_profile));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation_status.setVisibility(View.GONE);
                        view_status_select.setVisibility(View.GONE);
                        rl_status_select.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // Picking a status stores the row index as the adapter selection and writes the label into
        // tv_status. The sheet then slides out, and the list itself is hidden once the delay ends.
        lv_status.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter_status.select = i;
                tv_status.setText(listStatus.get(i));
                rl_animation_status.startAnimation(AnimationUtils.loadAnimation(DataLain.this, R.anim.slide_in_top_profile));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation_status.setVisibility(View.GONE);
                        view_status_select.setVisibility(View.GONE);
                        rl_status_select.setVisibility(View.GONE);
                        lv_status.setVisibility(View.GONE);
                    }
                }, 200);

            }
        });

        // Picking a child count stores the index and label the same way. That label is later
        // mapped back to a server code in updateUser.
        lv_anak.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter_jumlah_anak.select = i;
                tv_jumlah_anak.setText(listJumlahAnak.get(i));
                rl_animation_status.startAnimation(AnimationUtils.loadAnimation(DataLain.this, R.anim.slide_in_top_profile));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation_status.setVisibility(View.GONE);
                        view_status_select.setVisibility(View.GONE);
                        rl_status_select.setVisibility(View.GONE);
                        lv_anak.setVisibility(View.GONE);
                    }
                }, 200);

            }
        });

        // Picking an education level stores the row index and writes the label into tv_pendidikan
        // before the sheet closes.
        lv_pendidikan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter_pendidikan.select = i;
                tv_pendidikan.setText(listPendidikan.get(i));
                rl_animation_status.startAnimation(AnimationUtils.loadAnimation(DataLain.this, R.anim.slide_in_top_profile));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation_status.setVisibility(View.GONE);
                        view_status_select.setVisibility(View.GONE);
                        rl_status_select.setVisibility(View.GONE);
                        lv_anak.setVisibility(View.GONE);
                    }
                }, 200);

            }
        });

        lv_kendaraan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Vehicle choices toggle independently; the list stays open
                if (i==0){
                    // Position 0 toggles Motor, and any other position toggles Mobil. Turning an
                    // option on stores the position itself, so selectMoto becomes 0 and selectCar
                    // becomes 1. Both count as chosen because only -1 means off.
                    if (adapter_kendaraan.selectMoto !=-1){
                        adapter_kendaraan.selectMoto = -1;
                    }else{
                        adapter_kendaraan.selectMoto = i;
                    }
                }else{
                    if (adapter_kendaraan.selectCar !=-1){
                        adapter_kendaraan.selectCar = -1;
                    }else{
                        adapter_kendaraan.selectCar = i;
                    }
                }

                // The field text is rebuilt from both flags on every tap. For example, Motor on
                // and Mobil off gives "Motor", and both off clears the field. notifyDataSetChanged
                // redraws the toggles while the sheet stays open.
                if (adapter_kendaraan.selectMoto !=-1 && adapter_kendaraan.selectCar !=-1){
                    tv_kendaraan.setText("Motor, Mobil");
                }else if (adapter_kendaraan.selectMoto !=-1 && adapter_kendaraan.selectCar ==-1){
                    tv_kendaraan.setText("Motor");
                }else if (adapter_kendaraan.selectMoto ==-1 && adapter_kendaraan.selectCar !=-1){
                    tv_kendaraan.setText("Mobil");
                }else{
                    tv_kendaraan.setText("");
                }
                adapter_kendaraan.notifyDataSetChanged();

            }
        });

        tv_simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the request starts, and updateUser's callbacks are
                // responsible for closing it.
                myProgress.show();
                updateUser();
            }
        });
    }

    /**
     * Builds the request body from the form and posts it. Status, children and education are added
     * only when their field is not blank, so an empty field leaves that key out of the map. Bike
     * and car are always sent, as 1 or 0.
     */
    private void updateUser() {
        final HashMap<String, Object> response = new HashMap<String, Object>();
        if (tv_status.getText().toString().trim().length() > 0) {
            // Status is sent lowercased, so "Lajang" goes out as "lajang". Loading compares
            // case-insensitively, so the value round-trips to the same row.
            response.put("status", tv_status.getText().toString().toLowerCase());
        }
        if (tv_jumlah_anak.getText().toString().trim().length() > 0) {
            // This reverses the load mapping: "Lebih dari 3" is sent as ">3", "Belum ada" as "0",
            // and "1" to "3" as shown.
            if (tv_jumlah_anak.getText().toString().equals(listJumlahAnak.get(4))){
                response.put("children", ">3");
            }else if (tv_jumlah_anak.getText().toString().equals(listJumlahAnak.get(0))){
                response.put("children", "0");
            }else{
                response.put("children", tv_jumlah_anak.getText().toString());
            }
        }
        if (tv_pendidikan.getText().toString().trim().length() > 0) {
            // "Diatas S1" is sent as the server code ">S1", and the other education labels are
            // sent as they appear.
            if (tv_pendidikan.getText().toString().equals(listPendidikan.get(4))){
                response.put("education", ">S1");
            }else{
                response.put("education", tv_pendidikan.getText().toString());
            }
        }

        // Any value other than -1 counts as chosen, whether it came from preloading (1) or from a
        // tap (0 for Motor).
        if (adapter_kendaraan.selectMoto !=-1){
            response.put("bike", 1);
        }else {
            response.put("bike", 0);
        }
        if (adapter_kendaraan.selectCar !=-1){
            response.put("car", 1);
        }else{
            response.put("car", 0);
        }

        // The map is posted to api/user/update with a Bearer token from QTSHelp.getToken.
        // Retrofit's enqueue runs the call asynchronously and delivers the result to one of the
        // two callbacks.
        APIUtils.getAPIService3().postUpdateProfileUser("api/user/update", "Bearer " + QTSHelp.getToken(DataLain.this), response).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> responses) {
                if (responses.isSuccessful()) {
                    try {
                        // The Gson body is converted to text and parsed again with org.json. A
                        // null body becomes the string "null", which fails to parse and lands in
                        // the catch below.
                        JSONObject jsonObject = new JSONObject(String.valueOf(responses.body()));
                        JSONObject data = jsonObject.getJSONObject("data");
                        Log.e("error", data.getString("name")+" - "+data.getInt("id"));

                        // The response data is copied field by field into the shared
                        // QTSConstrains.arrProfile. Keys read with getString or getInt throw
                        // JSONException when absent, whereas the opt calls fall back to an empty
                        // string, 0 or false.
                        QTSConstrains.arrProfile.setId(data.getInt("id"));
                        QTSConstrains.arrProfile.setName(data.getString("name"));
                        JSONArray arrcategory = data.optJSONArray("liked_categories");
                        List<LikedCategory> likes = new ArrayList<LikedCategory>();
                        // optJSONArray returns null when liked_categories is missing, hence the
                        // null check in the loop condition. In that case the profile gets an empty
                        // list.
                        for (int j = 0; arrcategory != null && j <= arrcategory.length() - 1; j++) {
                            JSONObject object = arrcategory.getJSONObject(j);
                            LikedCategory like = new LikedCategory(object.optInt("category_id"), object.optString("category_name"));
                            likes.add(like);
                        }
                        QTSConstrains.arrProfile.setLikedCategories(likes);
                        QTSConstrains.arrProfile.setAvatar(data.getString("avatar"));
                        QTSConstrains.arrProfile.setDob(data.getString("dob"));
                        QTSConstrains.arrProfile.setGender(data.getString("gender"));
                        QTSConstrains.arrProfile.setMobile(data.getString("mobile"));
                        QTSConstrains.arrProfile.setEmail(data.optString("email"));
                        QTSConstrains.arrProfile.setUsername(data.getString("username"));
                        QTSConstrains.arrProfile.setStatus(data.optString("status"));
                        QTSConstrains.arrProfile.setEducation(data.optString("education"));
                        QTSConstrains.arrProfile.setChildren(data.optString("children"));

                        QTSConstrains.arrProfile.setCar(data.optBoolean("car"));
                        QTSConstrains.arrProfile.setBike(data.optBoolean("bike"));
                        QTSConstrains.arrProfile.setCoins(data.optInt("coins"));
                        QTSConstrains.arrProfile.setRole(data.optString("role"));
                        QTSConstrains.arrProfile.setReferred(data.optBoolean("referred"));
                        QTSConstrains.arrProfile.setApp_version(data.optString("app_version"));
                        // Each interest is rebuilt with its pivot ids. getJSONObject("pivot")
                        // throws when an entry has no pivot object, which aborts the whole update
                        // into the catch.
                        if (data.getJSONArray("interest")!=null){
                            List<Interest> interests = new ArrayList<Interest>();
                            for (int k = 0; k <= data.getJSONArray("interest").length() - 1; k++) {
                                JSONObject catObject = data.getJSONArray("interest").getJSONObject(k);
                                Pivot pivot = new Pivot();
                                Interest interest = new Interest();
                                interest.setId(catObject.optInt("id"));
                                interest.setName(catObject.optString("name"));
                                interest.setOrder(catObject.optInt("order"));
                                interest.setShow(catObject.optInt("show"));
                                interest.setCreatedAt(catObject.optString("created_at"));
                                interest.setUpdatedAt(catObject.optString("updated_at"));
                                pivot.setInterestId(catObject.getJSONObject("pivot").optInt("interest_id"));
                                pivot.setUserId(catObject.getJSONObject("pivot").optInt("user_id"));
                                interest.setPivot(pivot);
                                interests.add(interest);
                            }
                            QTSConstrains.arrProfile.setInterest(interests);
                        }

                        Log.e("data location", "" + data.get("location"));
                        // org.json stores a JSON null as JSONObject.NULL, and its equals(null)
                        // returns true. So a null location skips this block and leaves the
                        // profile's earlier location in place.
                        if (!data.get("location").equals(null)) {
                            JSONObject jsonObject1 = data.getJSONObject("location");
                            Location location = new Location();
                            location.setId(jsonObject1.getInt("id"));
                            location.setProvinceId(jsonObject1.getString("province_id"));
                            location.setName(jsonObject1.getString("name"));

                            Province province = new Province();
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("province");
                            province.setId(jsonObject2.getInt("id"));
                            province.setName(jsonObject2.getString("name"));
                            location.setProvince(province);
                            QTSConstrains.arrProfile.setLocation(location);
                        }

                        // Coins are set a second time here with getInt, so this value replaces the
                        // optInt one set above, and a missing coins key throws at this point.
                        QTSConstrains.arrProfile.setVerified(data.getInt("verified"));
                        QTSConstrains.arrProfile.setQuota_game(data.getInt("quota_game"));
                        QTSConstrains.arrProfile.setCoins(data.getInt("coins"));
                        QTSConstrains.arrProfile.setLikedArticles(data.optInt("liked_articles"));
                        QTSConstrains.arrProfile.setLikedTags(data.optInt("liked_tags"));
                        QTSConstrains.arrProfile.setLikedPublishers(data.optInt("liked_publishers"));
                        QTSConstrains.arrProfile.setMagazines(data.optInt("magazines"));

                        // The profile's Dana is always replaced with a newly constructed object.
                        Dana dana = new Dana();
                        QTSConstrains.arrProfile.setDana(dana);

                        // The rebuilt profile is stored through QTSHelp.setarrProfile before the
                        // dialog is cancelled, result 101 is set and the activity finishes. The
                        // final log reads the name back through getarrProfile.
                        QTSHelp.setarrProfile(DataLain.this, QTSConstrains.arrProfile);
                        myProgress.cancel();
                        setResult(101);
                        finish();
                        Log.e("error", data.getString("name")+" - "+data.getInt("id")+" - "+QTSHelp.getarrProfile(DataLain.this).getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        myProgress.cancel();
                    }
                } else if (responses.code() == 422) {
                    myProgress.cancel();
                    QTSHelp.showToast2(DataLain.this, "The given data was invalid");
                } else {
                    myProgress.cancel();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                myProgress.cancel();
                if (t instanceof SocketTimeoutException) {
                    Intent intent = new Intent(DataLain.this, Time_out.class);
                    int time_out = 85;
                    intent.putExtra("time_out", time_out);
                    startActivityForResult(intent, time_out);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                } else if (!QTSHelp.checkInternet(DataLain.this)) {
                    Intent intent = new Intent(DataLain.this, Time_out.class);
                    int time_out = 85;
                    intent.putExtra("time_out", time_out);
                    startActivityForResult(intent, time_out);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                    myProgress.cancel();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The system back key also returns 101, so the caller gets the same result code whether or
        // not anything was saved.
        setResult(101);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 85 from any finished child activity shows the dialog again and resends
        // the whole form. The check is on resultCode, not on requestCode.
        if (resultCode == 85) {
            myProgress.show();
            updateUser();
        }
    }
}
