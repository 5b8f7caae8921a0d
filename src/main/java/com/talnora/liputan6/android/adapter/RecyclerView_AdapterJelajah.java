/*
 * Shows categories in R.layout.line_category rows, each with a name, an optional description and
 * an optional round image. Tapping a row opens NewCategory and passes the row's position in this
 * list, not a category id.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.NewCategory;
import com.talnora.liputan6.android.model.APINew.category.Category;

import java.util.List;

public class RecyclerView_AdapterJelajah extends RecyclerView.Adapter<RecyclerView_AdapterJelajah.RecyclerViewHolder> {

    /**
     * Stored as given; a null list yields zero rows.
     */
    private List<Category> arrayList;
    private Context context;

    public RecyclerView_AdapterJelajah(Context mcontext, List<Category> arrayList) {
        this.context = mcontext;
        this.arrayList = arrayList;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView img_category;
        TextView tv_title, tv_description;

        RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            img_category = view.findViewById(R.id.img_category);
            tv_description = view.findViewById(R.id.tv_description);
            tv_title = view.findViewById(R.id.tv_title);
        }

        @Override
        public void onClick(View view) {
            // The "category" extra is the int adapter position, so tapping the third row sends 2.
            context.startActivity(new Intent(context, NewCategory.class).putExtra("category",getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ViewGroup mainGroup = (ViewGroup) inflater.inflate(R.layout.line_category, viewGroup, false);
        RecyclerViewHolder listHolder = new RecyclerViewHolder(mainGroup);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        Category data = arrayList.get(position);
        holder.tv_title.setText(data.getCategoryName());



        // The description is shown only when it is non-null, non-empty and not the literal text
        // "null". Otherwise the text is blanked so a recycled row does not keep the previous
        // category's description.
        if (data.getCategoryDescription() != null && data.getCategoryDescription().toString().length() > 0 && !data.getCategoryDescription().toString().equals("null")) {
            holder.tv_description.setText(data.getCategoryDescription().toString());
        } else {
            holder.tv_description.setText("");
        }

        // Same presence check as the description. The image is center-cropped and then rounded
        // with a 100-pixel corner radius.
        if (data.getCategoryImage() != null && data.getCategoryImage().toString().length() > 0 && !data.getCategoryImage().toString().equals("null")) {
            holder.img_category.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.getCategoryImage().toString())
                    .transform(new CenterCrop(), new RoundedCorners(100))
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false, so Glide applies its normal success and
                        // failure handling.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;

                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.img_category);
        } else {
            // Cancels any pending load and removes the image left behind by a recycled row.
            Glide.with(context).clear(holder.img_category);
        }
    }
}
