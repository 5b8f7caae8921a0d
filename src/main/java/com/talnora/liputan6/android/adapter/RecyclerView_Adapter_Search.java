/*
 * Lists search results as title, publisher name and publish date. A tap copies the tapped result
 * into an article model of another class. If the type name is exactly "Stories", the tap opens the
 * Stories screen with only the id. Any other type opens ReadPage with the whole copied article.
 * Both paths cast the context to Activity for the slide transition, so the adapter must be created
 * with an Activity.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.model.APINew.profile.Photo;
import com.talnora.liputan6.android.model.APINew.profile.Type;
import com.talnora.liputan6.android.model.search.Datum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView_Adapter_Search extends RecyclerView.Adapter<RecyclerView_Adapter_Search.RecyclerViewHolder> {

    Context context;

    List<Datum> arrData;

    public RecyclerView_Adapter_Search(Context con, List<Datum> postList) {
        context = con;
        arrData = postList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return (null != arrData ? arrData.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder mainHolder, final int position) {
        mainHolder.tv_title.setText(arrData.get(position).getTitle());
        // Each result must carry a publisher, since its name is read without a null check.
        mainHolder.tv_publisher.setText(arrData.get(position).getPublisher().getPublisherName());

        try{
            // The published time must match this pattern exactly or parse throws ParseException.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Keeps only the date, with the full month name in the default locale. A parse failure
            // is logged and clears tv_date for this row.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");

            String date = outputFormat.format(inputFormat.parse(arrData.get(position).getPublishedAt()));
            mainHolder.tv_date.setText(date);
        } catch(ParseException e){
            e.printStackTrace();
            mainHolder.tv_date.setText("");
        }

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecyclerViewHolder((ViewGroup) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.line_list_search, viewGroup, false));
    }

    private void setLayoutView(View cardView, int width, int height) {
        cardView.getLayoutParams().width = width;
        cardView.getLayoutParams().height = height;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder
                                implements View.OnClickListener {

        TextView tv_title,tv_publisher,tv_date;

        RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_publisher = (TextView) view.findViewById(R.id.tv_publisher);
            tv_date = (TextView) view.findViewById(R.id.tv_date);

        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row was removed or its data is pending layout, so the tap is
            // ignored rather than indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // The search model and the article model are different classes, so the article is
            // rebuilt field by field before being passed as the "data" extra.
            com.talnora.liputan6.android.model.APINew.getlist.Datum dataPost = new com.talnora.liputan6.android.model.APINew.getlist.Datum();
            dataPost.setId(arrData.get(getAdapterPosition()).getId());

            List<Photo> photos = new ArrayList<>();
            // Copies url, ratio and id of every photo into new profile Photo objects; a result
            // with no photos yields an empty list.
            for (int i = 0; i <= arrData.get(getAdapterPosition()).getPhotos().size() - 1; i++) {
                Photo newPhoto = new Photo();
                newPhoto.setPhotoUrl(arrData.get(getAdapterPosition()).getPhotos().get(i).getPhotoUrl());
                newPhoto.setPhotoRatio(arrData.get(getAdapterPosition()).getPhotos().get(i).getPhotoRatio());
                newPhoto.setPhotoId(arrData.get(getAdapterPosition()).getPhotos().get(i).getPhotoId());
                photos.add(newPhoto);
            }
            dataPost.setPhotos(photos);
            // A new Type is filled with the result's type name and id; the name decides which
            // screen opens below.
            Type type = new Type();
            type.setTypeName(arrData.get(getAdapterPosition()).getType().getTypeName());
            type.setTypeId(arrData.get(getAdapterPosition()).getType().getTypeId());
            dataPost.setType(type);
            dataPost.setComments(arrData.get(getAdapterPosition()).getComments());
            dataPost.setPages(arrData.get(getAdapterPosition()).getPages());
            dataPost.setUserLiked(arrData.get(getAdapterPosition()).getUserLiked());
            // getTrending is cast at runtime, so a value that is not a Boolean throws
            // ClassCastException here.
            dataPost.setTrending((Boolean) arrData.get(getAdapterPosition()).getTrending());
            dataPost.setBreaking(arrData.get(getAdapterPosition()).getBreaking());
            dataPost.setHeadline(arrData.get(getAdapterPosition()).getHeadline());
            dataPost.setView(arrData.get(getAdapterPosition()).getView());
            dataPost.setLike(arrData.get(getAdapterPosition()).getLike());
            dataPost.setTitle(arrData.get(getAdapterPosition()).getTitle());
            dataPost.setPublishedAt(arrData.get(getAdapterPosition()).getPublishedAt());
            dataPost.setPublisher(arrData.get(getAdapterPosition()).getPublisher());
            dataPost.setShow_horizontol(1);
            dataPost.setHeight(1);
            dataPost.setWwidth(1);
            // The comparison is exact and case-sensitive; only "Stories" goes to the Stories
            // screen.
            if(!dataPost.getType().getTypeName().equals("Stories")){
                // ReadPage receives the whole rebuilt article under the "data" key.
                Intent intent = new Intent(context, ReadPage.class);
                intent.putExtra("data", dataPost);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            }else{
                // The Stories screen only needs the id, passed as "id_stories".
                Intent intent = new Intent(context, Stories.class);
                intent.putExtra("id_stories", dataPost.getId());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            }

        }
    }

}
