/*
 * Binds DataMaverick items to ItemPopularBinding rows with a date, an image and a bookmark toggle,
 * and passes row taps to ClickPost. The bookmark button keeps each item's isUserLiked flag in step
 * with the list kept through QTSHelp.getBookmarkPost and setBookmarkPost. With a user profile, a
 * tap adds or removes the item, saves the list, flips the flag and rebinds that row. With no
 * profile, a tap opens GetStarted instead. The type string given at construction picks the row
 * style: "search" hides the bookmark and uses smaller title text.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.BR;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.GetStarted;
import com.talnora.liputan6.android.clickItemInterface.ClickPost;
import com.talnora.liputan6.android.databinding.ItemPopularBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.ArrayList;
import java.util.List;

public class PopularSearchAdapter extends RecyclerView.Adapter<PopularSearchAdapter.VH> {

    List<DataMaverick> list;
    Context context;
    ClickPost clickPost;
    /**
     * Must be non-null, since each bind calls equals on it; any value other than "search" gives
     * the 16sp title style.
     */
    String type;

    public PopularSearchAdapter(List<DataMaverick> list,Context context, ClickPost clickPost, String type) {
        this.list = list;
        this.context = context;
        this.clickPost = clickPost;
        this.type = type;
    }

    @NonNull
    @Override
    public PopularSearchAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPopularBinding b = ItemPopularBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(b);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull PopularSearchAdapter.VH holder, int position) {

        DataMaverick dm = list.get(position);

        //SET MODEL TO VIEW
        holder.bind.setVM(dm);
        // Sets the model again through the BR.VM variable and runs pending bindings at once, so
        // bound values are in place before the row is drawn.
        holder.bindView(dm);
        // SET DATA VIEW
        holder.bind.tvDate.setText(QTSHelp.getNewDay(dm.getPublicDate()));
        // The same drawable shows while loading and replaces the image if the load fails.
        Glide.with(context).load(dm.getPhoto_url()).centerCrop()
                .error(R.drawable.img_placeholder).placeholder(R.drawable.img_placeholder)
                .into(holder.bind.iv);

        // ITEM CLICK
        holder.itemView.setOnClickListener(v->{
            clickPost.clickItem(dm, position);
        });

        // BOOKMARK
        // CHECK STATE
        holder.bind.btBookmark.setImageResource(dm.isUserLiked()?R.mipmap.ic_bookmarked:R.mipmap.ic_bookmark);

        holder.bind.btBookmark.setOnClickListener(v->{

            // A null profile counts as signed out, which routes the tap to the else branch.
            if (QTSHelp.getUserProfile(context)!=null) {

                // GET LIST FROM PREF
                ArrayList<DataMaverick> newList = new ArrayList<>();
                // Starts from an empty list when nothing is stored, so the first bookmark creates
                // the list.
                if (QTSHelp.getBookmarkPost(context)!=null) newList = QTSHelp.getBookmarkPost(context);

                // CHECK LIST
                if (dm.isUserLiked()) {
                    // REMOVE ITEM FROM LIST
                    newList.removeIf(i->(i.getIdPage() == dm.getIdPage()));
                } else {
                    // ADD ITEM TO LIST
                    newList.add(dm);
                }

                //SAVE NEW LIST TO PREF
                QTSHelp.setBookmarkPost(newList, context);
                // UPDATE STATE
                dm.setUserLiked(!dm.isUserLiked());
                // Rebinds only this row, which redraws the icon from the flipped flag.
                notifyItemChanged(position);

            } else {
                // The keyboard is hidden before GetStarted opens.
                QTSHelp.hideKeyboard(v);
                context.startActivity(new Intent(context, GetStarted.class));
            }
        });

        // CHECKER VIEW TYPE
        if (type.equals("search")) {
            holder.bind.btBookmark.setVisibility(View.GONE);
            holder.bind.tvTitle.setTextSize(14);
        } else {
            holder.bind.tvTitle.setTextSize(16);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder{
        ItemPopularBinding bind;

        public VH(@NonNull ItemPopularBinding b) {
            super(b.getRoot());
            this.bind = b;
        }

        /**
         * Sets the object on the BR.VM variable and flushes pending bindings right away rather
         * than on the next frame.
         */
        public void bindView(Object object) {
            bind.setVariable(BR.VM,object);
            bind.executePendingBindings();
        }
    }
}
