/*
 * Shows photo-gallery items as cards with a title, category, relative time, up to three
 * thumbnails, a "+N" count of further photos and a bookmark button. isShowCate toggles the
 * category row. isShowOnTab switches between two colour and padding themes and shows the bookmark
 * button only on the tab variant. Bookmarks are read from and written back to QTSHelp storage and
 * matched by getIdPage. Bookmarking needs a stored user profile, otherwise the SignIn screen
 * opens. A tap on the card goes to ClickArticle.clickItemPhoto.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.clickItemInterface.ClickArticle;
import com.talnora.liputan6.android.databinding.ItemPhotoBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.VH>{
    List<DataMaverick> list;
    Context context;
    boolean isShowCate, isShowOnTab;

    ClickArticle clickArticle;

    public PhotoAdapter(List<DataMaverick> list, Context context, boolean isShowCate, boolean isShowOnTab , ClickArticle clickArticle) {
        this.list = list;
        this.context = context;
        this.isShowCate = isShowCate;
        this.isShowOnTab = isShowOnTab;
        this.clickArticle = clickArticle;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoBinding binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, @SuppressLint("RecyclerView") int position) {
        DataMaverick data = list.get(position);

        holder.bind.tvTitle.setText(data.getTitle());
        holder.bind.tvCategory.setText(data.getCategory_title());

        // The image block's height is 0.425 of the screen width. For example, 1080 px wide gives a
        // 459 px high block.
        holder.bind.clImg.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,(int)(QTSHelp.getWithScreen(context)*0.425)));

        if (isShowCate){
            holder.bind.llCategory.setVisibility(View.VISIBLE);
        } else {
            holder.bind.llCategory.setVisibility(View.GONE);
        }

        if (isShowOnTab){
            // The tab theme puts 8 dp above the time row and the other theme 4 dp, both converted
            // to pixels.
            holder.bind.rlTime.setPadding(0, (int) QTSHelp.pxFromDp(context,8),0,0);
            holder.bind.btBookmark.setVisibility(View.VISIBLE);

            holder.bind.tvTitle.setTextColor(context.getColor(R.color.text_term_popup));
            holder.bind.tvTime.setTextColor(context.getColor(R.color.color_text_time));
            holder.bind.divider.setBackgroundColor(context.getColor(R.color.color_line));
        } else {
            holder.bind.rlTime.setPadding(0, (int) QTSHelp.pxFromDp(context,4),0,0);

            holder.bind.tvTitle.setTextColor(context.getColor(R.color.dark_color_text_header));
            holder.bind.tvTime.setTextColor(context.getColor(R.color.dark_color_text_header));
            holder.bind.divider.setBackgroundColor(context.getColor(R.color.bg_flb_video));

            holder.bind.btBookmark.setVisibility(View.GONE);
        }

        // The icon shows as bookmarked when any saved post has the same idPage. A null or
        // non-matching stored list shows the empty icon.
        if (QTSHelp.getBookmarkPost(context) != null){
            if (QTSHelp.getBookmarkPost(context).stream().anyMatch(dtBookmark -> data.getIdPage() == dtBookmark.getIdPage())){
                holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmarked);
            } else {
                holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmark);
            }
        } else {
            holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmark);
        }

        // Only a user with a stored profile can toggle bookmarks. Without one, SignIn opens with
        // SINGLE_TOP and "from" set to "profile".
        holder.bind.btBookmark.setOnClickListener(v -> {
            if (QTSHelp.getUserProfile(context) != null){
                // Starts empty so that a missing stored list behaves like no bookmarks.
                ArrayList<DataMaverick> listBookmark = new ArrayList<>();
                if (QTSHelp.getBookmarkPost(context) != null){
                    listBookmark = QTSHelp.getBookmarkPost(context);
                }

                // An empty list just gains the item. Otherwise a matching idPage removes every
                // entry with that idPage, and a non-match appends the item.
                if (listBookmark.size() == 0){
                    listBookmark.add(data);
                    holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmarked);
                } else {
                    if (listBookmark.stream().anyMatch(dtBookmark -> data.getIdPage() == dtBookmark.getIdPage())){
                        listBookmark.removeIf(dtBookmark -> dtBookmark.getIdPage() == data.getIdPage());
                        holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmark);
                    } else {
                        listBookmark.add(data);
                        holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmarked);
                    }
                }
                // The whole updated list is saved back. The icon was already switched above, so no
                // rebind is needed.
                QTSHelp.setBookmarkPost(listBookmark,context);
            } else {
                context.startActivity(new Intent(context, SignIn.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("from","profile"));
            }
        });

        holder.bind.tvTime.setText(data.getTimeAgo());

        // Each slot loads only when that photo exists. With fewer photos, the unused second and
        // third image views show the placeholder again.
        if (data.getPhotoList().size() > 0){
            // Only the first thumbnail loads without centre-cropping.
            Glide.with(context).load(data.getPhotoList().get(0).getImg()).into(holder.bind.iv1);
        }

        if (data.getPhotoList().size() > 1){
            Glide.with(context).load(data.getPhotoList().get(1).getImg()).centerCrop().into(holder.bind.iv2);
        } else {
            Glide.with(context).clear(holder.bind.iv2);
            holder.bind.iv2.setImageResource(R.drawable.img_placeholder);
        }

        if (data.getPhotoList().size() > 2){
            Glide.with(context).load(data.getPhotoList().get(2).getImg()).centerCrop().into(holder.bind.iv3);
        } else {
            Glide.with(context).clear(holder.bind.iv3);
            holder.bind.iv3.setImageResource(R.drawable.img_placeholder);
        }

        // The badge counts photos beyond the three shown. For example, 5 photos display "+2", and
        // 3 or fewer hide it.
        if (data.getPhotoList().size() > 3){
            holder.bind.tvOtherImg.setText("+"+(data.getPhotoList().size()-3));
            holder.bind.tvOtherImg.setVisibility(View.VISIBLE);
        } else {
            holder.bind.tvOtherImg.setVisibility(View.GONE);
        }

        // The first row has no divider above it.
        holder.bind.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(v -> {
            clickArticle.clickItemPhoto(data, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder{

        ItemPhotoBinding bind;

        public VH(ItemPhotoBinding binding) {
            super(binding.getRoot());
            bind = binding;
        }
    }
}
