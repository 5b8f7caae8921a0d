/*
 * Shows headline rows with title, time, image, an optional category block and a bookmark toggle.
 * Row taps go to the ClickArticle callback together with this list's type label. Bookmark state is
 * not kept in the adapter. Each bind and each toggle reads the stored list through QTSHelp,
 * compares entries by idPage, and writes the list back after a change. Bookmarking needs a
 * signed-in profile, otherwise the tap opens the sign-in screen.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.BaseActivity;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.clickItemInterface.ClickArticle;
import com.talnora.liputan6.android.databinding.ItemHeadlineBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class HeadlineAdapter extends RecyclerView.Adapter<HeadlineAdapter.VH> {
    List<DataMaverick> list;
    BaseActivity context;
    /**
     * Whether every row shows the category block. It is fixed for the adapter's lifetime.
     */
    boolean isShowCate;
    /**
     * Passed back unchanged with each tap, so one callback can tell which list the tap came from.
     */
    String type;
    ClickArticle clickArticle;

    public HeadlineAdapter(List<DataMaverick> list, BaseActivity context, boolean isShowCate, String type, ClickArticle clickArticle) {
        this.list = list;
        this.context = context;
        this.isShowCate = isShowCate;
        this.type = type;
        this.clickArticle = clickArticle;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new VH(ItemHeadlineBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VH holder, int position) {
        DataMaverick item = list.get(position);
        holder.bind.llCategory.setVisibility(isShowCate ? View.VISIBLE : View.GONE);
        holder.bind.tvTitle.setText(item.getTitle());
        if (item.getTimeAgo() != null)
            holder.bind.tvDate.setText(item.getTimeAgo());
        else holder.bind.tvDate.setText("");
        Glide.with(context)
                .load(item.getPhoto_url())
                .centerCrop()
                .into(holder.bind.iv);
        holder.bind.tvCategory.setText(item.getCategory_title());
        // Only the first row hides its divider. Every other row shows one above it.
        if (position == 0)
            holder.bind.divider.setVisibility(View.GONE);
        else holder.bind.divider.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(view -> {
            clickArticle.clickItem(item, type, position);
        });

        //check bookmark
        if (QTSHelp.getBookmarkPost(context) != null) {
            if (QTSHelp.getBookmarkPost(context).stream().anyMatch(e -> item.getIdPage() == e.getIdPage()))
                holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmarked);
            else holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmark);
        } else
            holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmark);

        holder.bind.btBookmark.setOnClickListener(view -> {
            // Without a stored user profile, nothing is saved and SignIn opens with "from" set to
            // "profile".
            if (QTSHelp.getUserProfile(context) != null) {
                ArrayList<DataMaverick> listBookmark;
                if (QTSHelp.getBookmarkPost(context) != null) {
                    listBookmark = QTSHelp.getBookmarkPost(context);
                } else listBookmark = new ArrayList<>();

                // An empty list just gains the item. Otherwise the item is toggled by idPage: if
                // present, every entry with that idPage is removed; if absent, the item is
                // appended. With stored ids 5 and 9, a tap on id 9 leaves only 5.
                if (listBookmark.size() == 0) {
                    listBookmark.add(item);
                    holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmarked);
                } else {
                    if (listBookmark.stream().anyMatch(e -> item.getIdPage() == e.getIdPage())) {
                        listBookmark.removeIf(e -> e.getIdPage() == item.getIdPage());
                        holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmark);
                    } else {
                        listBookmark.add(item);
                        holder.bind.btBookmark.setImageResource(R.mipmap.ic_bookmarked);

                    }
                }
                // The list is saved after every toggle, so the next bind of any row reads the new
                // state.
                QTSHelp.setBookmarkPost(listBookmark, context);
            } else {
                // FLAG_ACTIVITY_SINGLE_TOP reuses a SignIn screen already at the top of the stack
                // instead of starting a second one.
                context.startActivity(new Intent(context, SignIn.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("from", "profile"));

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        ItemHeadlineBinding bind;

        public VH(@NonNull @NotNull ItemHeadlineBinding itemView) {
            super(itemView.getRoot());
            this.bind = itemView;
        }
    }
}
