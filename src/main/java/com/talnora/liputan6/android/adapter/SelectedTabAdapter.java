/*
 * Shows the user's selected TabMenu entries in a reorderable list tied to a CategoryPersonal
 * activity. Touching a row's drag handle asks the activity to start dragging that holder, and the
 * remove button hands the tab to activity.removeTab. moveItem reorders the backing list to match a
 * drag but does not notify the adapter, so the caller must do that. toggleBtRemove enables or
 * greys out every remove button at once by storing a shared flag and rebinding all rows.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.CategoryPersonal;
import com.talnora.liputan6.android.databinding.ItemSelectedTabBinding;
import com.talnora.liputan6.android.model.TabMenu;

import java.util.List;

public class SelectedTabAdapter extends RecyclerView.Adapter<SelectedTabAdapter.VH> {

    List<TabMenu> list;
    CategoryPersonal activity;
    /**
     * Shared by all rows; starts true, so remove buttons are enabled until toggleBtRemove turns
     * them off.
     */
    boolean isEnable = true;

    public SelectedTabAdapter(List<TabMenu> list, CategoryPersonal activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SelectedTabAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelectedTabBinding b = ItemSelectedTabBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(b);
    }

    @SuppressLint({"NotifyDataSetChanged", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull SelectedTabAdapter.VH holder, int position) {

        TabMenu tb = list.get(position);

        // SET DATA TO VIEW
        holder.bind.tvName.setText(tb.getName());

        // ON TOUCH
        holder.bind.btDrag.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();

            if (action == MotionEvent.ACTION_DOWN) {
                // Dragging starts on touch-down of the handle, so no long press is needed.
                activity.startDragging(holder);
            }
            // Returning true consumes every event on the handle, including ones other than
            // ACTION_DOWN.
            return true;
        });

        // REMOVE
        holder.bind.btRemove.setOnClickListener(v->{
            activity.removeTab(tb);
        });

        // Set on every bind so recycled rows pick up the current flag; the tint gives disabled
        // buttons their own color.
        holder.bind.btRemove.setEnabled(isEnable);
        if (isEnable) {
            holder.bind.btRemove.setColorFilter(activity.getColor(R.color.colorAccent));
        } else {
            holder.bind.btRemove.setColorFilter(activity.getColor(R.color.tab_text_disable));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class VH extends RecyclerView.ViewHolder{
        ItemSelectedTabBinding bind;
        public VH(@NonNull ItemSelectedTabBinding b) {
            super(b.getRoot());
            this.bind = b;
        }
    }

    /**
     * Removes and then inserts, so newPosition is read against the shortened list; for [A,B,C],
     * moving 0 to 2 gives [B,C,A]. Both indices must be in range.
     */
    public void moveItem(int oldPosition, int newPosition) {
        TabMenu model = list.get(oldPosition);
        list.remove(oldPosition);
        list.add(newPosition, model);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void toggleBtRemove(boolean isEnable) {
        this.isEnable = isEnable;
        // A full refresh, because the flag affects every row.
        notifyDataSetChanged();
    }
}
