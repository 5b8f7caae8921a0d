/*
 * Binds video entries into one of two row styles, chosen by isShowOnTab. The first is a full-width
 * card sized from the screen width, with a bookmark button and a divider. The second is a fixed
 * 239dp card with no bookmark. The bookmark icon and toggle read and rewrite the list stored
 * through QTSHelp, matching entries by idPage. Without a stored user profile, tapping the bookmark
 * opens SignIn instead. A row tap is handed to ClickArticle, and isShowCate decides whether the
 * category line shows.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.BaseActivity;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.clickItemInterface.ClickArticle;
import com.talnora.liputan6.android.databinding.ItemVideoBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VH> {

    List<DataMaverick> list;
    BaseActivity context;
    /**
     * These flags are fixed at construction and apply to every row.
     */
    boolean isShowCate, isShowOnTab;
    ClickArticle clickArticle;

    public VideoAdapter(List<DataMaverick> list, BaseActivity context, boolean isShowCate, boolean isShowOnTab, ClickArticle clickArticle) {
        this.list = list;
        this.context = context;
        this.isShowCate = isShowCate;
        this.isShowOnTab = isShowOnTab;
        this.clickArticle = clickArticle;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoBinding bind = ItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, @SuppressLint("RecyclerView") int position) {
        DataMaverick data = list.get(position);

        // Both branches set visibility because a recycled holder keeps the state from its previous
        // row.
        if (isShowCate)
            holder.bind.llCategory.setVisibility(View.VISIBLE);
        else
            holder.bind.llCategory.setVisibility(View.GONE);

        if (isShowOnTab) {
            // setPadding takes raw pixels, so these values are not scaled by screen density.
            holder.bind.llText.setPadding(2, 4, 2, 0);
            holder.bind.rlTime.setPadding(0, 5, 0, 0);

            holder.bind.llItem.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));

            // The image height follows the screen width, e.g. 1080 px wide gives 1080 × 0.505 =
            // 545.4, which the int cast truncates to 545 px.
            double i = QTSHelp.getWithScreen(context) * 0.505;

            holder.bind.cvImg.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) i));
            holder.bind.cvImg.setRadius(20);

            // The play button is a 60dp square, converted to pixels for the layout params.
            holder.bind.btPlay.setLayoutParams(new LinearLayoutCompat.LayoutParams((int) QTSHelp.pxFromDp(context,60), (int) QTSHelp.pxFromDp(context,60)));

            holder.bind.tvTitle.setTextColor(context.getColor(R.color.text_term_popup));
            holder.bind.tvTime.setTextColor(context.getColor(R.color.color_text_time));
            holder.bind.divider.setBackgroundColor(context.getColor(R.color.color_line));
            holder.bind.btBookmark.setVisibility(View.VISIBLE);
            // The first row hides its divider, so the list does not begin with a line.
            holder.bind.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        } else {
            holder.bind.rlItem.setPadding(16, 8, 16, 8);

            // The card has a fixed 239dp width and a wrapping height, and its image is set to
            // 140dp tall just below.
            holder.bind.llItem.setLayoutParams(new LinearLayoutCompat.LayoutParams((int) QTSHelp.pxFromDp(context,239), LinearLayoutCompat.LayoutParams.WRAP_CONTENT));

            holder.bind.cvImg.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) QTSHelp.pxFromDp(context,140)));

            holder.bind.divider.setVisibility(View.GONE);
            holder.bind.tvTitle.setTextColor(context.getColor(R.color.dark_color_text_header));
            holder.bind.tvTime.setTextColor(context.getColor(R.color.dark_color_text_header));
            holder.bind.divider.setBackgroundColor(context.getColor(R.color.bg_flb_video));
            holder.bind.btBookmark.setVisibility(View.GONE);

        }

        // A null stored list means nothing is bookmarked, so the plain icon shows.
        if (QTSHelp.getBookmarkPost(context) != null) {
            // An entry counts as bookmarked when any stored item has the same idPage.
            if (QTSHelp.getBookmarkPost(context).stream().anyMatch(dm -> data.getIdPage() == dm.getIdPage()))
                holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmarked);
            else
                holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmark);
        } else {
            holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmark);
        }

        // Each tap toggles the entry in the stored list and updates the icon to match.
        holder.bind.btBookmark.setOnClickListener(v -> {

            if (QTSHelp.getUserProfile(context) != null) {
                // With no stored list yet, a new empty list is used and then saved.
                ArrayList<DataMaverick> mapSaved = QTSHelp.getBookmarkPost(context) != null ? QTSHelp.getBookmarkPost(context) : new ArrayList<>();
                if (mapSaved.size() == 0) {
                    mapSaved.add(data);
                    holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmarked);
                } else if (mapSaved.stream().anyMatch(dm -> data.getIdPage() == dm.getIdPage())) {
                    // removeIf drops every stored item with this idPage, including duplicates.
                    mapSaved.removeIf(dm -> dm.getIdPage() == data.getIdPage());
                    holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmark);
                } else {
                    mapSaved.add(data);
                    holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmarked);
                }

                // The whole list is written back after every add or remove.
                QTSHelp.setBookmarkPost(mapSaved, context);
            } else
                context.startActivity(new Intent(context, SignIn.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("from", "profile"));

        });

        holder.bind.tvTitle.setText(data.getTitle());
        holder.bind.tvCategory.setText(data.getCategory_title());
        holder.bind.tvTime.setText(data.getTimeAgo());
        // Glide ties the image load to the activity passed in as context.
        Glide.with(context).load(data.getPhoto_url()).into(holder.bind.iv);

        holder.itemView.setOnClickListener(v -> {

            // The row position is the one captured at bind time.
            clickArticle.clickItemVideo(data, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        ItemVideoBinding bind;

        public VH(ItemVideoBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
        }
    }
}
