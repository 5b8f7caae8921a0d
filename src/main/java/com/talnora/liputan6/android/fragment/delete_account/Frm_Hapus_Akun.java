/*
 * Runs the first delete-account step: an agreement tick that gates the next button, plus
 * analytics. onCreateView inflates the layout and hands it to initView, which wires the listeners
 * and reports a screen view and an impression event. The tick state lives in checkTick, which taps
 * on either the label or the icon flip. The next button sends a click event and asks the host
 * DeleteAccount activity to swap in Frm_Hapus_Akun2.
 */
package com.talnora.liputan6.android.fragment.delete_account;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.DeleteAccount;

public class Frm_Hapus_Akun extends Fragment {

    AppCompatImageView imgCheck;
    TextView btSelanjutnya, tvCheck;
    /**
     * Whether the agreement box is ticked; both toggle listeners flip and read this one flag.
     */
    boolean checkTick = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance outlives configuration changes, but its view is still rebuilt, so
        // initView runs again each time.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.frm_hapus_akun, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        btSelanjutnya = view.findViewById(R.id.btSelanjutnya);
        imgCheck = view.findViewById(R.id.imgCheck);
        tvCheck = view.findViewById(R.id.tvCheck);
        // Reset on every new view so that a retained instance starts each rebuilt screen with the
        // box unticked.
        checkTick = false;

        // Label and icon toggle the same flag, so tapping either keeps the icon, the enabled state
        // and the background in step; e.g. two taps on different targets return to unticked with
        // the button disabled.
        tvCheck.setOnClickListener(view1 -> {
            checkTick = !checkTick;
            if (checkTick) {
                imgCheck.setImageResource(R.drawable.ic_tick4);
                btSelanjutnya.setEnabled(true);
                btSelanjutnya.setBackgroundResource(R.drawable.boder_selanjutnya);
            } else {
                imgCheck.setImageResource(R.drawable.ic_tick3);
                btSelanjutnya.setEnabled(false);
                btSelanjutnya.setBackgroundResource(R.drawable.boder_selanjutnya_disable);
            }
        });

        imgCheck.setOnClickListener(view12 -> {
            checkTick = !checkTick;
            if (checkTick) {
                imgCheck.setImageResource(R.drawable.ic_tick4);
                btSelanjutnya.setEnabled(true);
                btSelanjutnya.setBackgroundResource(R.drawable.boder_selanjutnya);
            } else {
                imgCheck.setImageResource(R.drawable.ic_tick3);
                btSelanjutnya.setEnabled(false);
                btSelanjutnya.setBackgroundResource(R.drawable.boder_selanjutnya_disable);
            }
        });


        // The click event is sent before navigation; the cast requires the host activity to be
        // DeleteAccount, otherwise a ClassCastException is thrown.
        btSelanjutnya.setOnClickListener(view13 -> {
            new AnalyticsApplication().getDefaultTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("Delete-account")
                    .setAction("click")
                    .setLabel("Deleteaccount::rulesaandagreement")
                    .build());
            Log.e("15/9 track", "Delete-account"+" --- click --- "+"Deleteaccount::rulesaandagreement");
            ((DeleteAccount) requireActivity()).replaceWithFragment(new Frm_Hapus_Akun2());
                }
        );

        // Screen view and impression are sent each time the view is built, including rebuilds
        // after a configuration change.
        AnalyticsApplication application = new AnalyticsApplication();
        Tracker tracker = application.getDefaultTracker();
        tracker.setScreenName("[deleteaccount]-rulesandaggrement");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        Log.e("track 15/9", "[deleteaccount]-rulesandaggrement");

        application.getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("Delete-account")
                .setAction("impression")
                .setLabel("Deleteaccount::rulesaandagreement")
                .build());
        Log.e("track 15/09: ", "Delete-account" +" --- "+"impression ---"+" Deleteaccount::rulesaandagreement" );
    }

}
