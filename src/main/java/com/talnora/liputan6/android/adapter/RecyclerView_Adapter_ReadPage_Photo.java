/*
 * Shows an article's gallery photos as square thumbnails and opens a swipeable, zoomable
 * full-screen viewer when one is tapped. onBindViewHolder loads each photo with Picasso behind a
 * loading overlay, and the overlay is hidden once the image arrives. A tap builds an ImageViewer
 * over the static listURL, starting at the tapped row. It attaches an ImageOverlayView made from
 * the article data held by the adapter. As the user swipes, the change listener reads listTitle by
 * page index, so listURL and listTitle must follow the same order as the gallery rows.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.ViewImage.ImageOverlayView;
import com.talnora.liputan6.android.custom.ViewImage.ImageViewer;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.showdetails.Gallery;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView_Adapter_ReadPage_Photo extends RecyclerView.Adapter<RecyclerView_Adapter_ReadPage_Photo.RecyclerViewHolder> {

    /**
     * Static, so every instance of this adapter shares one list; the viewer uses it as its page
     * source, so entry i must be the photo at row i for the start position to land on the tapped
     * photo.
     */
    public static ArrayList<String> listURL = new ArrayList<>();
    /**
     * Read by viewer page index in onImageChange, so it needs at least as many entries as listURL
     * or get throws IndexOutOfBoundsException on a swipe.
     */
    public ArrayList<String> listTitle = new ArrayList<>();
    private List<Gallery> arrayList;
    private Context context;
    Typeface Bold;
    boolean checkListMenu;
    /**
     * Width that thumbnail sizes are derived from: each side is wwidth*2/7 with integer division,
     * e.g. 1080 gives 2160/7 = 308.
     */
    int wwidth;
    Datum datumData = null;
    /**
     * Handed unchanged to ImageOverlayView on click; inside onBindViewHolder it is hidden by the
     * parameter of the same name.
     */
    int position = -1;
    String source = "";
    private List<com.talnora.liputan6.android.model.APINew.magazine.Datum> arrData = new ArrayList<>();

    public RecyclerView_Adapter_ReadPage_Photo(Context context, List<Gallery> arrayList,Datum datumData,boolean checkListMenu,int position,String source,List<com.talnora.liputan6.android.model.APINew.magazine.Datum> arrData, int wwidth) {
        this.context = context;
        this.arrayList = arrayList;
        // Loaded once per adapter so binds reuse the same Typeface instead of reading the asset
        // for each row.
        Bold = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Bold.ttf");
        this.datumData = datumData;
        this.checkListMenu = checkListMenu;
        this.position = position;
        this.source = source;
        this.arrData = arrData;
        this.wwidth = wwidth;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return (null != arrayList ? arrayList.size() : 0);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder mainHolder, final int position) {
        Gallery dailyModel = arrayList.get(position);

        // Holders are recycled and a previous successful load hid this overlay, so it is shown
        // again before the new load starts.
        mainHolder.ln_one.setVisibility(View.VISIBLE);

        mainHolder.tv_one.setTypeface(Bold);

        // Both memory-cache policies and NO_CACHE on the network side mean each bind fetches the
        // photo again; RGB_565 uses two bytes per pixel instead of four, and the placeholder
        // depends on the row position.
        Picasso.get().load(dailyModel.getGalleryPhoto()).config(Bitmap.Config.RGB_565)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(position)).into(mainHolder.img_read_page, new Callback() {
            @Override
            public void onSuccess() {
                // Only success hides the overlay; on error it stays visible over the placeholder.
                mainHolder.ln_one.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
            }
        });

        // Square thumbnail sized from wwidth; the new size applies from the next layout pass.
        setLayoutView(mainHolder.img_read_page, wwidth*2/7, wwidth*2/7);

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecyclerViewHolder((ViewGroup) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.line_read_page_photo, viewGroup, false));
    }

    /**
     * Writes into the view's existing LayoutParams, which are present here because rows are
     * inflated against their parent.
     */
    private void setLayoutView(View cardView, int width, int height) {
        cardView.getLayoutParams().width = width;
        cardView.getLayoutParams().height = height;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public SimpleDraweeView img_read_page;
        public LinearLayout ln_one;
        public TextView tv_one;

        private ImageOverlayView overlayView;
        public Context context;

        public RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            img_read_page = (SimpleDraweeView) view.findViewById(R.id.img_read_page);
            ln_one = (LinearLayout) view.findViewById(R.id.ln_one);
            tv_one = (TextView) view.findViewById(R.id.tv_one);
            context = view.getContext();
        }

        @Override
        public void onClick(View view) {
            // The viewer opens on the page matching the tapped row's adapter position.
            ImageViewer.Builder builder = new ImageViewer.Builder(context, listURL)
                    .setStartPosition(getAdapterPosition());
            builder.allowSwipeToDismiss(true);
            builder.allowZooming(true);
            // A new overlay is built for each tap and kept in the field so the change listener
            // updates this same instance while the viewer is open.
            overlayView = new ImageOverlayView(context,datumData,checkListMenu,position,arrayList,source,arrData);
            builder.setOverlayView(overlayView);
            builder.setImageChangeListener(getImageChangeListener());
            builder.show();
        }

        /**
         * updates the overlay's share text and description when scrolling between images
         * @return ImageChangeListener
         */
        private ImageViewer.OnImageChangeListener getImageChangeListener() {
            return new ImageViewer.OnImageChangeListener() {
                @Override
                public void onImageChange(int position) {
                    // This position is the viewer page, not the row; the description gets a
                    // 1-based index and total, e.g. page 0 of 5 titles shows 1 of 5.
                    String text = listTitle.get(position);
                    overlayView.setShareText(text);
                    overlayView.setDescription(listTitle.get(position),position+1,listTitle.size());
                }
            };
        }

    }

}
