/*
 * Shows a list of selectable categories in a RecyclerView, with each row's text view displaying
 * the model's name. Tapping a row flips that model's status between selected and unselected. The
 * click handler changes the shared list in place and calls notifyItemChanged, so onBindViewHolder
 * runs again for that position and picks the background and text colour from the new status.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.CategorySelectModel;

import java.util.List;

public class AdapterCategory extends
        RecyclerView.Adapter<AdapterCategory.RecyclerViewHolder> {

    /**
     * Held by reference as passed in, so status changes made on tap are visible to the caller that
     * owns the list.
     */
    private List<CategorySelectModel> arrayList;
    private Context context;

    public class RecyclerViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        AppCompatTextView tv_name;

        RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            tv_name = (AppCompatTextView) view
                    .findViewById(R.id.tv_name);
            // Each new holder replaces the context given to the constructor with its row view's
            // context.
            context = view.getContext();
        }

        @Override
        public void onClick(View view) {

            int position = getAdapterPosition();
            // A holder that is being removed or is not yet laid out has no adapter position, and
            // indexing the list with NO_POSITION (-1) would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Only status 1 counts as selected, so any other value, such as 0 or 2, becomes 1 on
            // tap.
            if(arrayList.get(position).getStatus()==1) {
                arrayList.get(position).setStatus(0);
            }else{
                arrayList.get(position).setStatus(1);
            }

            notifyItemChanged(position);
        }


    }


    public AdapterCategory(Context context, List<CategorySelectModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    @Override
    public int getItemCount() {
        // A null list shows an empty RecyclerView rather than failing.
        return (null != arrayList ? arrayList.size() : 0);
    }

    @Override
    public void onBindViewHolder(AdapterCategory.RecyclerViewHolder holder,final int position) {

        holder.tv_name.setText(arrayList.get(position).getName());

        // Status 1 draws the selected style with white text, and every other status uses the other
        // drawable with black text.
        if(arrayList.get(position).getStatus()==1){

            holder.tv_name.setBackgroundResource(R.drawable.boder_mengerti);
            holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
        }else{

            holder.tv_name.setBackgroundResource(R.drawable.boder_aktif);
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
        }


    }

    @Override
    public AdapterCategory.RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.line_category_select, viewGroup, false);
        RecyclerViewHolder customViewHolder = new RecyclerViewHolder(view);
        return customViewHolder;
    }


}
