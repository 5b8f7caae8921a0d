/*
 * Shows a legacy post card with title, image and description taken from the "data" argument. Its
 * button logs a "quick_read_feed" analytics event and, only for posts flagged legacy, opens a
 * detail activity chosen by content type, starting it for a result with REFRESH_CODE.
 */
package com.talnora.liputan6.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.DetailPhoto;
import com.talnora.liputan6.android.activities.DetailText;
import com.talnora.liputan6.android.activities.DetailVideo;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.databinding.FrmPostLgcBinding;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

public class FrmPostLgc extends Fragment {
    FrmPostLgcBinding binding;
    Home home;
    DataMaverick dataMaverick;
    FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        home = (Home) getActivity();
        binding = DataBindingUtil.inflate(inf, R.layout.frm_post_lgc, container, false);
        fragmentManager = getParentFragmentManager();
        // With no arguments the views stay empty and dataMaverick stays null, and the button
        // handler below reads it without a check.
        if (getArguments() != null) {
            dataMaverick = (DataMaverick) getArguments().getSerializable("data");
            binding.tvTitle.setText(dataMaverick.getTitle());
            // Shows the logo_one3 placeholder while the image loads, then crops it to fill the
            // view.
            Glide.with(home).load(dataMaverick.getPhoto_url()).placeholder(R.drawable.logo_one3).centerCrop().into(binding.ivLgc);
            binding.tvDes.setText(dataMaverick.getDes());
        }

        binding.btDetailLgc.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("page_type", "InformationPage");
            bundle.putString("category", "feed");
            bundle.putString("sub_category", dataMaverick.getCategory_title());
            bundle.putString("feature_location", "/");
            // Reported 1-based; "pos" is read from the arguments, so position 0 is sent as 1 (or 1
            // when "pos" is absent, since getInt returns 0).
            bundle.putInt("feature_position", getArguments().getInt("pos") + 1);
            bundle.putString("feature_caption", dataMaverick.getTitle());
            bundle.putString("feature_link", dataMaverick.getFullUrl());
            bundle.putString("feature_name", "quick_read_feed");
            QTSHelp.trackEventFbAnalytics(home, bundle, "quick_read_feed");

            // Posts not flagged legacy are logged but open nothing.
            if (dataMaverick.getIsLegacy() == 1) {
                Intent intent;
                // Only the exact type "Foto" opens DetailPhoto; any type other than "Foto" or
                // "Video", "Photo" included, goes to DetailText.
                if (dataMaverick.getContentType().equals("Foto")) {
                    intent = new Intent(home, DetailPhoto.class);
                } else if (dataMaverick.getContentType().equals("Video")) {
                    intent = new Intent(home, DetailVideo.class);
                } else {
                    intent = new Intent(home, DetailText.class);
                }
                intent.putExtra("data", dataMaverick);
                startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
            }
        });
        return binding.getRoot();
    }
}
