package com.talnora.liputan6.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.ContentPhotoAdapter;
import com.talnora.liputan6.android.adapter.PhotoViewAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickPhoto;
import com.talnora.liputan6.android.databinding.ActivityViewImageBinding;
import com.talnora.liputan6.android.model.DataMaverick;
import com.talnora.liputan6.android.model.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen gallery of a photo article. It opens on the photo given in "pos"; the pager and the
 * thumbnail strip under it follow each other.
 */
public class ViewImage extends AppCompatActivity implements ClickPhoto {
    ActivityViewImageBinding binding;
    DataMaverick article;
    List<Photo> photoList;
    PhotoViewAdapter photoViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_image);

        article = (DataMaverick) getIntent().getSerializableExtra("data");
        int pos = getIntent().getIntExtra("pos", 0);
        // DetailPhoto sets the photo list only once its detail request has answered, so an early
        // tap on the full-screen button brings an article without photos.
        photoList = article.getPhotoList() != null ? article.getPhotoList() : new ArrayList<>();

        binding.vp.setAdapter(new ContentPhotoAdapter(this, photoList));
        binding.vp.setCurrentItem(pos, false);

        photoViewAdapter = new PhotoViewAdapter(photoList, this, this);
        photoViewAdapter.setSelectedPosition(pos);
        binding.rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcv.setAdapter(photoViewAdapter);
        binding.rcv.scrollToPosition(pos);

        binding.vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe moves the selection stroke to the matching thumbnail.
                photoViewAdapter.setSelectedPosition(position);
                photoViewAdapter.notifyDataSetChanged();
                binding.rcv.smoothScrollToPosition(position);
            }
        });

        binding.btBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void viewDetailPhoto(int position) {
        binding.vp.setCurrentItem(position);
    }
}
