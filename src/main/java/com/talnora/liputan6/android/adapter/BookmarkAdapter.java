/*
 * Shows the saved bookmarks as rows with title, category, date, thumbnail and a content-type
 * badge. Tapping a row's bookmark icon removes it from the same list the adapter draws from, saves
 * that list back through QTSHelp, and switches the screen's empty-state view. Tapping the row
 * itself opens a detail screen. Because the list is shared with the caller and edited here, the
 * stored bookmarks and the rows on screen change together.
 */
package com.talnora.liputan6.android.adapter;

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
import com.talnora.liputan6.android.activities.DetailPhoto;
import com.talnora.liputan6.android.activities.DetailText;
import com.talnora.liputan6.android.activities.DetailVideo;
import com.talnora.liputan6.android.databinding.ItemBookmarkBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.VH> {
    BaseActivity context;
    ArrayList<DataMaverick> list;
    /**
     * The empty-state view belongs to the screen. This adapter only switches its visibility after
     * a removal.
     */
    LinearLayoutCompat llNoData;

    public BookmarkAdapter(BaseActivity context, ArrayList<DataMaverick> list, LinearLayoutCompat llNoData) {
        this.context = context;
        this.list = list;
        this.llNoData = llNoData;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new VH(ItemBookmarkBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VH holder, int position) {
        DataMaverick item = list.get(position);
        holder.bind.tvTitle.setText(item.getTitle());
        holder.bind.tvCategory.setText(item.getCategory_title());
        // An empty publish date clears tvDate, so a recycled row does not keep the date of the
        // item it showed before.
        if (item.getPublicDate().length() > 0)
            holder.bind.tvDate.setText(QTSHelp.getNewDay(item.getPublicDate()));
        else holder.bind.tvDate.setText("");

        Glide.with(context)
                .load(item.getPhoto_url())
                .centerCrop()
                .into(holder.bind.iv);
        // Content types other than "Video" and "Foto" clear ivType.
        if (item.getContentType().equals("Video"))
            holder.bind.ivType.setImageResource(R.drawable.type_video);
        else if (item.getContentType().equals("Foto")) {
            holder.bind.ivType.setImageResource(R.drawable.type_photo);
        } else holder.bind.ivType.setImageDrawable(null);
        // Un-bookmarking edits the shared list, redraws it, then saves it, so storage matches the
        // screen. For example, with three items, removing one leaves two and llNoData stays GONE.
        // Removing the only item leaves zero and llNoData becomes VISIBLE.
        holder.bind.ivBookmark.setOnClickListener(view -> {
            list.remove(position);
            // A full refresh also rebinds the divider rule below, so the row that is now last
            // hides its line.
            notifyDataSetChanged();
            QTSHelp.setBookmarkPost(list, context);
            if (list.size() == 0)
                llNoData.setVisibility(View.VISIBLE);
            else llNoData.setVisibility(View.GONE);
        });
        // Only the last row hides its bottom line. With four items, position 3 hides it and
        // positions 0 to 2 show it.
        if (position == list.size() - 1) holder.bind.line.setVisibility(View.GONE);
        else holder.bind.line.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(view -> {
            // Only items whose isLegacy is 1 open a detail screen. A tap on any other item does
            // nothing.
            if (item.getIsLegacy() == 1) {
                Intent intent;
                // "Foto" opens DetailPhoto, "Video" opens DetailVideo, and any other content type
                // opens DetailText.
                if (item.getContentType().equals("Foto")) {
                    intent = new Intent(context, DetailPhoto.class);

                } else if (item.getContentType().equals("Video")) {
                    intent = new Intent(context, DetailVideo.class);

                } else {
                    intent = new Intent(context, DetailText.class);
                }
                // The whole item goes under the key "data" for the detail screen to read.
                intent.putExtra("data", item);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        ItemBookmarkBinding bind;

        public VH(@NonNull @NotNull ItemBookmarkBinding itemView) {
            super(itemView.getRoot());
            this.bind = itemView;
        }
    }
}
