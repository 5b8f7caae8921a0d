/*
 * Lists trending tag names in R.layout.line_trending2 rows. Tapping one hides the soft keyboard
 * and opens TrendingList for that tag. The name sent comes from the row's TextView, and the id
 * comes from the list item at the tapped position.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.TrendingList;
import com.talnora.liputan6.android.model.trendingModel;

import java.util.List;

public class RecyclerView_AdapterJelajahTrending2 extends RecyclerView.Adapter<RecyclerView_AdapterJelajahTrending2.RecyclerViewHolder> {

    private List<trendingModel> arrayList;
    private Context context;

    public RecyclerView_AdapterJelajahTrending2(Context mcontext, List<trendingModel> arrayList) {
        this.context = mcontext;
        this.arrayList = arrayList;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;

        RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            tv_name = view.findViewById(R.id.tv_name);
        }

        @Override
        public void onClick(View view) {
            // Kept in a try block because getCurrentFocus can return null and the cast to Activity
            // can fail. Either exception is printed and the navigation below still runs.
            try {
                InputMethodManager inputManager = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(), 0);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Extras: "trending" always holds the literal "trending", "name" holds the displayed
            // tag name, and "id" holds getTag_id of the tapped item.
            context.startActivity(new Intent(context, TrendingList.class).putExtra("trending","trending").putExtra("name",tv_name.getText().toString()).putExtra("id",arrayList.get(getAdapterPosition()).getTag_id()));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ViewGroup mainGroup = (ViewGroup) inflater.inflate(R.layout.line_trending2, viewGroup, false);
        RecyclerViewHolder listHolder = new RecyclerViewHolder(mainGroup);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        // Only the name is bound here; the click data is read when the row is tapped.
        trendingModel singleStudent = arrayList.get(position);
        holder.tv_name.setText(singleStudent.getTag_name());

    }
}
