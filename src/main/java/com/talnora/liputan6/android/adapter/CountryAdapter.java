/*
 * Lists countries for selection, showing a check mark on items whose flag is set. The adapter
 * never changes that flag itself. Each tap is passed to the ClickItemCountry callback, and the
 * marks on screen change only after the list is updated and the adapter is notified.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.clickItemInterface.ClickItemCountry;
import com.talnora.liputan6.android.databinding.ItemCountryBinding;
import com.talnora.liputan6.android.model.Nationality;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.VH> {
    List<Nationality> list;
    Context context;
    ClickItemCountry clickItemCountry;

    public CountryAdapter(List<Nationality> list, Context context,ClickItemCountry clickItemCountry) {
        this.list = list;
        this.context = context;
        this.clickItemCountry = clickItemCountry;
    }

    @NonNull
    @NotNull
    @Override
    public VH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new VH(ItemCountryBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VH holder, int position) {
        Nationality item = list.get(position);
        // The mark is set both ways on every bind, so a recycled row never keeps another country's
        // check.
        holder.bind.ivCheck.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        holder.bind.tvCountry.setText(item.getCountry());
        // The callback receives the item itself, not its position.
        holder.itemView.setOnClickListener(view -> {
            clickItemCountry.clickItem(item);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        ItemCountryBinding bind;

        public VH(@NonNull @NotNull ItemCountryBinding itemView) {
            super(itemView.getRoot());
            this.bind = itemView;
        }
    }
}
