/*
 * Lets the user pick tabs to add in the CategoryPersonal screen. Each row is colored from the
 * shared isEnable flag, the item's selected state and its type. Taps are passed to the activity's
 * addTab. The activity controls picking through toggleSelectTab, which rebinds every row, so the
 * colors and the click rule always follow the current flag.
 */
package com.talnora.liputan6.android.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.CategoryPersonal;
import com.talnora.liputan6.android.databinding.ItemChooseTabBinding;
import com.talnora.liputan6.android.model.TabMenu;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ChooseTabAdapter extends RecyclerView.Adapter<ChooseTabAdapter.VH> {
    List<TabMenu> list;
    CategoryPersonal activity;
    /**
     * Picking is allowed while this is true. It starts true and changes only through
     * toggleSelectTab.
     */
    boolean isEnable = true;

    public ChooseTabAdapter(List<TabMenu> list, CategoryPersonal activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @NotNull
    @Override
    public VH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new VH(ItemChooseTabBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VH holder, int position) {
        TabMenu item = list.get(position);

        // When picking is disabled, every row takes the greyed selected look whatever its own
        // state. When it is enabled, selected rows are greyed and unselected rows are colored by
        // type: 0 uses the category colors and any other type uses the tag colors.
        if (isEnable) {
            if (item.isSelected()) {
                holder.bind.cvItem.setCardBackgroundColor(activity.getColor(R.color.select_mode_color));
                holder.bind.tvName.setTextColor(activity.getColor(R.color.tab_text_disable));
                holder.bind.icAdd.setColorFilter(activity.getColor(R.color.tab_text_disable));
            } else {
                holder.bind.cvItem.setCardBackgroundColor(item.getType() == 0 ? activity.getColor(R.color.bg_category_tab) : activity.getColor(R.color.bg_tag_tab));
                holder.bind.tvName.setTextColor(item.getType() == 0 ? activity.getColor(R.color.text_rcv_topik) : activity.getColor(R.color.ic_plus_color));
                holder.bind.icAdd.setColorFilter(item.getType() == 0 ? activity.getColor(R.color.text_rcv_topik) : activity.getColor(R.color.ic_plus_color));
            }
        } else {
            holder.bind.cvItem.setCardBackgroundColor(activity.getColor(R.color.select_mode_color));
            holder.bind.tvName.setTextColor(activity.getColor(R.color.tab_text_disable));
            holder.bind.icAdd.setColorFilter(activity.getColor(R.color.tab_text_disable));
        }
        holder.bind.tvName.setText(item.getName());

        // The tap adds the tab only if the tab is unselected and picking is enabled, so tapping a
        // chosen or disabled row does nothing. addTab receives the position from bind time.
        holder.itemView.setOnClickListener(view -> {
            if (!item.isSelected() && isEnable)
                activity.addTab(item, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Every row's colors depend on the flag, so all rows are rebound instead of one.
     */
    public void toggleSelectTab(boolean isEnable) {
        this.isEnable = isEnable;
        notifyDataSetChanged();
    }

    public class VH extends RecyclerView.ViewHolder {
        ItemChooseTabBinding bind;

        public VH(@NonNull @NotNull ItemChooseTabBinding itemView) {
            super(itemView.getRoot());
            this.bind = itemView;
        }
    }
}
