/*
 * Shows a post card with title, image and description, read from the "data" argument when the
 * fragment is created. Its button adds the post's idPage to the stored exclusion list, then opens
 * FrmMvrDetail for the post through Home with the tag "mvr".
 */
package com.talnora.liputan6.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.databinding.FrmPostMvrBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.ArrayList;
import java.util.List;

public class FrmPostMvr extends Fragment {
    FrmPostMvrBinding binding;
    Home home;
    public DataMaverick dataMaverick;
    FragmentManager fragmentManager;
    List<Integer> exMvrId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before any view exists, so the public dataMaverick field is set by the
        // time onCreateView runs.
        if (getArguments() != null) {
            dataMaverick = (DataMaverick) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        home = (Home) getActivity();
        binding = DataBindingUtil.inflate(inf, R.layout.frm_post_mvr, container, false);
        fragmentManager = getParentFragmentManager();
        // Without data the views are left as inflated.
        if (dataMaverick != null) {
            binding.tvTitleMvr.setText(dataMaverick.getTitle());
            Glide.with(home).load(dataMaverick.getPhoto_url()).into(binding.ivMvr);
            binding.tvDes.setText(dataMaverick.getDes());
        }

        binding.btDetailMvr.setOnClickListener(view -> {
            // Falls back to an empty list when nothing is stored yet.
            if (QTSHelp.getMvrIdExclude(home) != null) {
                exMvrId = QTSHelp.getMvrIdExclude(home);
            } else {
                exMvrId = new ArrayList<>();
            }
            // The id is stored once; saving happens only when it is new.
            if (!exMvrId.contains(dataMaverick.getIdPage())) {
                exMvrId.add(dataMaverick.getIdPage());
                QTSHelp.setMvrIdExclude(exMvrId, home);
            }
            FrmMvrDetail frmMvrDetail = new FrmMvrDetail();
            Bundle bundle = new Bundle();
            // Only "data" is set, so the detail fragment's "push" value defaults to "".
            bundle.putSerializable("data", dataMaverick);
            frmMvrDetail.setArguments(bundle);
            home.addFrmDetail(frmMvrDetail, "mvr");
        });
        return binding.getRoot();
    }
}
