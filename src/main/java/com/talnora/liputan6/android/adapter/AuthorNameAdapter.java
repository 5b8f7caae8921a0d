/*
 * Shows a list of authors in a RecyclerView, one row per Author with a role label and a name. The
 * list is read in place at bind time, so the caller must notify the adapter after changing it. The
 * stored context only resolves the two role strings.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.databinding.ItemNameAuthorBinding;
import com.talnora.liputan6.android.model.Author;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AuthorNameAdapter extends RecyclerView.Adapter<AuthorNameAdapter.VH> {
    Context context;
    List<Author> list;

    public AuthorNameAdapter(Context context, List<Author> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new VH(ItemNameAuthorBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VH holder, int position) {
        Author item = list.get(position);
        // isEditor() picks the label: true shows the editor string and false the reporter string,
        // so each row shows exactly one of the two.
        holder.bind.tvType.setText(item.isEditor() ? context.getString(R.string.editor) : context.getString(R.string.reporter));
        holder.bind.tvName.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the generated binding, so binding reaches the row's views without looking them up.
     */
    public class VH extends RecyclerView.ViewHolder {
        ItemNameAuthorBinding bind;

        public VH(@NonNull @NotNull ItemNameAuthorBinding itemView) {
            super(itemView.getRoot());
            this.bind = itemView;
        }
    }
}
