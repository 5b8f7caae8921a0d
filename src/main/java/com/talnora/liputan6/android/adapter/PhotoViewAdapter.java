/*
 * Shows a thumbnail strip in which one position is highlighted with a stroke foreground and the
 * rest are dimmed. A tap rebinds the old and new selected rows, stores the new position and
 * reports it to ClickPhoto.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.clickItemInterface.ClickPhoto;
import com.talnora.liputan6.android.databinding.ItemPhotoViewBinding;
import com.talnora.liputan6.android.model.Photo;

import java.util.List;

public class PhotoViewAdapter extends RecyclerView.Adapter<PhotoViewAdapter.VH> {
    List<Photo> list;
    Context context;
    /**
     * Starts at 0, so the first thumbnail is highlighted before any tap.
     */
    private int selectedPosition = 0;

    ClickPhoto clickPhoto;

    public PhotoViewAdapter(List<Photo> list, Context context, ClickPhoto clickPhoto) {
        this.list = list;
        this.context = context;
        this.clickPhoto = clickPhoto;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoViewBinding binding = ItemPhotoViewBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, @SuppressLint("RecyclerView") int position) {
        Photo photo = list.get(position);

        Glide.with(context).load(photo.getImg()).centerCrop().into(holder.bind.iv);

        if (selectedPosition == position){
            holder.itemView.setSelected(true);
            holder.bind.cv.setForeground(context.getDrawable(R.drawable.bg_photo_stroke));
        } else {
            holder.itemView.setSelected(false);
            holder.bind.cv.setForeground(context.getDrawable(R.color.black_transparent20));
        }

        holder.itemView.setOnClickListener(v -> {
            // The previously selected row is rebound first, so it redraws with the dimmed
            // foreground.
            if (selectedPosition >= 0)
                notifyItemChanged(selectedPosition);
            // The holder's current adapter position is read at click time instead of the value
            // captured at bind.
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(selectedPosition);

            clickPhoto.viewDetailPhoto(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder{

        ItemPhotoViewBinding bind;

        public VH(ItemPhotoViewBinding binding) {
            super(binding.getRoot());
            bind = binding;
        }
    }

    /**
     * Only the field changes here. The highlight moves once the affected rows are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
