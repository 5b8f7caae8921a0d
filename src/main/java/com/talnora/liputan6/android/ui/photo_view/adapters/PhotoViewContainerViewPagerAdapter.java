package com.talnora.liputan6.android.ui.photo_view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talnora.liputan6.android.controllers.PhotoViewController;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.ui.photo_view.fragments.PhotoViewFragment;

import java.util.Collections;
import java.util.List;

/**
 * Written from its caller (ui/photo_view/fragments/PhotoViewContainerFragment): the photo viewer's
 * pages, one {@link PhotoViewFragment} per picture with its caption (none where the captions are
 * fewer than the pictures).
 */
public class PhotoViewContainerViewPagerAdapter extends FragmentStatePagerAdapter {

    private Article article;
    private List<String> photos = Collections.emptyList();
    private List<String> captions = Collections.emptyList();

    public PhotoViewContainerViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** The article the pictures belong to (null for addresses given without one). */
    public void setArticle(Article article) {
        this.article = article;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public void setCaptions(List<String> captions) {
        this.captions = captions;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        String caption = position < captions.size() ? captions.get(position) : "";
        PhotoViewFragment fragment = new PhotoViewFragment();
        fragment.setArguments(PhotoViewController.pageArguments(photos.get(position), caption, position, photos.size()));
        return fragment;
    }

    @Override
    public int getCount() {
        return photos.size();
    }
}
