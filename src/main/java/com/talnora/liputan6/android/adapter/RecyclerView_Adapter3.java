/*
 * Binds a list of Datum articles into R.layout.line_suka rows, each with a title, a category name,
 * a like icon and a square thumbnail. Each row reads its Datum from arrayList by position. Tapping
 * a row opens either Stories or ReadPage, depending on the item's type name. Tapping the like icon
 * sends a like or unlike request, and a successful response flips the Datum's liked flag and
 * rebinds every row. The thumbnail frames are sized to 2/9 of QTSConstrains.wwidth on both sides,
 * and ln_one stays visible until a photo has loaded.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.Photo;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerView_Adapter3 extends RecyclerView.Adapter<RecyclerView_Adapter3.RecyclerViewHolder> {

    /**
     * The list passed to the constructor is stored, not copied, so the liked flags changed here
     * are seen by the caller. A null list counts as empty.
     */
    private List<Datum> arrayList;
    /**
     * Used for Glide requests, helper calls and starting activities. Row taps cast it to Activity,
     * so it must be an Activity for navigation to work.
     */
    private Context context;

    public RecyclerView_Adapter3(Context mcontext, List<Datum> arrayList) {
        this.context = mcontext;
        this.arrayList = arrayList;
    }

    /**
     * The whole row is the click target. The like icon gets its own listener in onBindViewHolder,
     * so a tap on the icon is handled there and does not reach this onClick.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image, img_like;
        RelativeLayout rl_image,rl_image2;
        TextView tv_title, tv_name1;
        public LinearLayout ln_one;

        RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            image = (ImageView) view.findViewById(R.id.image);
            rl_image =  view.findViewById(R.id.rl_image);
            ln_one =  view.findViewById(R.id.ln_one);
            rl_image2 =  view.findViewById(R.id.rl_image2);
            tv_title =  view.findViewById(R.id.tv_title);
            tv_name1 =  view.findViewById(R.id.tv_name1);
            img_like =  view.findViewById(R.id.img_like);
        }

        @Override
        public void onClick(View view) {
            // Only items whose type name equals exactly "Stories" go to the Stories screen, with
            // just their id. Every other type goes to ReadPage with the full Datum.
            if (!arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories")) {
                // Both branches use request code 333, so a result handler cannot tell them apart
                // by code alone.
                Intent intent = new Intent(context, ReadPage.class);
                // The cast throws ClassCastException unless Datum implements Serializable.
                intent.putExtra("data2",(Serializable) arrayList.get(getAdapterPosition()));
                ((Activity) context).startActivityForResult(intent, 333);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);

                // When this list sits inside a ReadPage, that page finishes after launching the
                // new one, so the new reading screen replaces it rather than stacking on it. The
                // check compares simple class names, so a subclass of ReadPage would not match.
                if(context.getClass().getSimpleName().equals("ReadPage")){
                    ((Activity) context).finish();
                }
            }else {
                Intent intent = new Intent(context, Stories.class);
                intent.putExtra("id_stories",arrayList.get(getAdapterPosition()).getId());
                ((Activity) context).startActivityForResult(intent, 333);
                ((Activity) context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        ViewGroup mainGroup = (ViewGroup) inflater.inflate(R.layout.line_suka, viewGroup, false);
        RecyclerViewHolder listHolder = new RecyclerViewHolder(mainGroup);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        holder.tv_title.setText(arrayList.get(position).getTitle());
        // A null getUserLiked is treated as not liked. The icon is set on every bind because
        // holders are recycled and may still show another row's state.
        if (arrayList.get(position).getUserLiked()!=null && arrayList.get(position).getUserLiked()){//like
            holder.img_like.setImageResource(R.drawable.menu_liked);
        }else {
            holder.img_like.setImageResource(R.drawable.menu_like);
        }
        // The listener keeps the bind-time position but reads the liked flag again at tap time.
        // Once a request has flipped the flag, the next tap sends the opposite call.
        holder.img_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayList.get(position).getUserLiked()!=null && arrayList.get(position).getUserLiked()){//like
                    postUnLikeNews(arrayList.get(position).getId(),position);
                }else {
                    postLikeNews(arrayList.get(position).getId(),position);
                }
            }
        });
        holder.tv_name1.setText(arrayList.get(position).getCategory().getCategoryName());
        Datum singleStudent = arrayList.get(position);

        // Multiplication comes before integer division. With wwidth 1080, 1080*2 = 2160 and 2160/9
        // = 240, so both frames become 240x240 pixels.
        setLayoutView(holder.rl_image, QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
        setLayoutView(holder.rl_image2, QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
        // Cancels any load still pending on a recycled holder and removes its old image, so a
        // previous row's thumbnail cannot appear here.
        Glide.with(context).clear(holder.image);
        // ln_one is shown on every bind and hidden only by onResourceReady. It stays visible, with
        // an empty image, for a row with no photos or with no photo whose ratio matches one of the
        // four handled values.
        holder.ln_one.setVisibility(View.VISIBLE);
        // Every photo is checked, and each matching one starts a load into the same ImageView.
        // Glide replaces the earlier request on that target, so the last matching photo is the one
        // shown. Each photo must have a non-null ratio for equals to be called on it.
        for (int i = 0; i <= singleStudent.getPhotos().size() - 1; i++) {
            // All four ratio branches do the same work: a center-cropped load into the 2/9 square
            // with 30-pixel rounded corners.
            if (singleStudent.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(holder.image, QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                setLayoutView(holder.rl_image2, QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                Glide.with(context).load(singleStudent.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(),new RoundedCorners(30))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // A failed load shows ln_one again. Returning false lets Glide
                                // still run its default failure handling.
                                holder.ln_one.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Hides ln_one once the thumbnail is ready. Returning false lets
                                // Glide put the drawable on the view itself.
                                holder.ln_one.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(holder.image);

            } else if (singleStudent.getPhotos().get(i).getPhotoRatio().equals("3:2")) {
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(holder.image, QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                setLayoutView(holder.rl_image2, QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                Glide.with(context).load(singleStudent.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(),new RoundedCorners(30))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.ln_one.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.ln_one.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(holder.image);
            } else if (singleStudent.getPhotos().get(i).getPhotoRatio().equals("2:1")) {
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(holder.image, QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                setLayoutView(holder.rl_image2, QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                Glide.with(context).load(singleStudent.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(),new RoundedCorners(30))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.ln_one.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.ln_one.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(holder.image);
            } else if (singleStudent.getPhotos().get(i).getPhotoRatio().equals("cover")) {
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setLayoutView(holder.image, QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                setLayoutView(holder.rl_image2, QTSConstrains.wwidth*2/9,QTSConstrains.wwidth*2/9);
                Glide.with(context).load(singleStudent.getPhotos().get(i).getPhotoUrl())
                        .transform(new CenterCrop(),new RoundedCorners(30))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.ln_one.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.ln_one.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(holder.image);
            }
        }
    }

    /**
     * Writes straight into the view's existing LayoutParams, so the view must already have them. w
     * and h are in pixels, and the new size applies on the next layout pass after binding.
     */
    private void setLayoutView(View view, int w, int h) {
        view.getLayoutParams().width = w;
        view.getLayoutParams().height = h;
    }

    /**
     * Sends nothing unless QTSHelp.getcheckUser returns true. For id 42 the path is
     * "api/article/42/like", and the second argument is "Bearer " followed by the stored token.
     */
    private void postLikeNews(int id, int posi) {
        if (QTSHelp.getcheckUser(context)) {
            // The flag is raised before the request is sent, so it stays set even if the request
            // later fails.
            QTSConstrains.checkReload = true;
            APIUtils.getAPIService3()
                    .getLikeNews("api/article/" + id + "/like", "Bearer " + QTSHelp.getToken(context))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Only a successful HTTP response flips the flag, and
                            // notifyDataSetChanged rebinds all rows so the icon switches to
                            // menu_liked. posi is the bind-time position, so the flag goes to
                            // whatever item is at that index when the response arrives.
                            if (response.isSuccessful()) {
                                arrayList.get(posi).setUserLiked(true);
                                notifyDataSetChanged();
                            }
                        }

                        // Network failures are ignored and the icon keeps its previous state.
                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                        }
                    });
        }

    }

    /**
     * Works like postLikeNews through the same getLikeNews service method, but the path ends in
     * "/unlike" and a successful response clears the liked flag.
     */
    private void postUnLikeNews(int id, int posi) {
        if (QTSHelp.getcheckUser(context)) {
            QTSConstrains.checkReload = true;
            APIUtils.getAPIService3()
                    .getLikeNews("api/article/" + id + "/unlike", "Bearer " + QTSHelp.getToken(context))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                arrayList.get(posi).setUserLiked(false);
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                        }
                    });
        }

    }
}
