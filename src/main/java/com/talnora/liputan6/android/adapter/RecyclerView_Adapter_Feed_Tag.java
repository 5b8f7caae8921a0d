/*
 * Binds a list of Datum items to rows of the line_mode layout. Each row shows the category, the
 * title, a type badge, a like/bookmark toggle, trending/stories/breaking badges, one thumbnail
 * picked by photo ratio, and the publish time, either relative or as a date. Tapping the bookmark
 * icon updates the item at once and then sends a like or unlike request. likeCalls and
 * isLatestLike make sure only the newest request for an article can change that article's state.
 * Tapping the row opens ReadPage or Stories for the item, depending on its type.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerView_Adapter_Feed_Tag extends RecyclerView.Adapter<RecyclerView_Adapter_Feed_Tag.RecyclerViewHolder>{
	/**
	 * The list is stored as passed in, not copied. The adapter changes its items in place through
	 * setUserLiked.
	 */
	private List<Datum> arrayList;
	private Context context;
	/**
	 * Loaded from assets only when a non-null context is given, otherwise both stay null.
	 */
	Typeface Bold,SemiBold;
	/**
	 * Maps an article id to the latest like/unlike Call sent for it. A newer request for the same
	 * id replaces the entry, so callbacks of older calls fail the identity check in isLatestLike
	 * and are ignored.
	 */
	private final Map<Integer, Call<JsonObject>> likeCalls = new HashMap<>();
	
	public RecyclerView_Adapter_Feed_Tag(Context context, List<Datum> androidVersions){
        this.context = context;
        this.arrayList = androidVersions;
        if (context !=null){
        	Bold		= Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Bold.ttf");
    		SemiBold	= Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
        }
        
    }
	
	@Override
	public int getItemCount()
    {
        // A null list is reported as zero rows rather than failing.
        return (null != arrayList ? arrayList.size() : 0);
    }
	private void trackBookmark(){
		// The context must be an Activity whose Application is an AnalyticsApplication, otherwise
		// the casts throw. The event is sent before the login check in the click handler, so taps
		// by logged-out users are counted too.
		Tracker t = ((AnalyticsApplication) ((Activity) context).getApplication())
														.getDefaultTracker();
		t.enableAdvertisingIdCollection(true);
		t.setScreenName("");
		t.send(new HitBuilders.EventBuilder()
														.setCategory("bookmark")
														.setAction("click")
														.setLabel("feed::bookmark")
														.build());
		Log.e("track bookmark", "bookmark click feed::bookmark");
	}
	
	@Override
	public void onBindViewHolder(final RecyclerViewHolder mainHolder, final int position) {
            
		// Every field of the holder is reset or set here, because holders are recycled and would
		// otherwise keep the previous row's category, badges, icon or time.
		final Datum model = arrayList.get(position);
		
		mainHolder.tv_name_category.setText("");
		if (model!=null){
			if (model.getCategory() !=null && model.getCategory().getCategoryName()!=null){
				mainHolder.tv_name_category.setText(model.getCategory().getCategoryName());
			}
		}
		
		// Html.fromHtml decodes one level of entities and strips tags. The replaces then remove
		// backslashes and turn a leftover "&amp;" from double-encoded titles into "&".
		mainHolder.title.setText(Html.fromHtml(model.getTitle()).toString().replace("\\", "").replace("&amp;", "&"));
		// ln_one starts visible on each bind. The Glide listeners below hide it once a thumbnail
		// is ready and leave it visible when loading fails.
		mainHolder.ln_one.setVisibility(View.VISIBLE);
		
		// Only "Video" and "Photo" get a badge. Any other type name hides img_type, so a recycled
		// row does not keep an old badge.
		switch (model.getType().getTypeName()) {
		case "Video":
				mainHolder.img_type.setVisibility(View.VISIBLE);
				mainHolder.img_type.setImageResource(R.drawable.type_video);
			break;
		case "Photo":
				mainHolder.img_type.setVisibility(View.VISIBLE);
				mainHolder.img_type.setImageResource(R.drawable.type_photo);
			break;
			
		default:
			mainHolder.img_type.setVisibility(View.GONE);
			break;
		}
		
		// A new listener replaces the old one on each bind. It captures this bind's model and
		// position.
		mainHolder.img_book_mark.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				trackBookmark();
				// When no user is logged in, the not-login flag is set and SignIn opens with
				// request code 140. The host Activity handles the result; context must be an
				// Activity.
				if (!QTSHelp.getcheckUser(context)){
					QTSHelp.setnotLogin(context, true);
					Intent login=new Intent(context, SignIn.class).putExtra("from", "profile");
					login.putExtra("splash", "like");
					((Activity)context).startActivityForResult(login,140);
					((Activity)context).overridePendingTransition(
							R.anim.anim_left2, R.anim.anim_left2);
				}else{
					
					// The toggle is optimistic: local state and the row update at once, and the
					// request follows. On success the callback writes the same value again. On
					// failure of the latest request the previous value is restored. position is the one captured at
					// bind time.
					if (model.getUserLiked()!=null && model.getUserLiked()==true){
						arrayList.get(position).setUserLiked(false);
						notifyItemChanged(position);
						postUnLikeNews(model.getId(), position);
					}else{
						arrayList.get(position).setUserLiked(true);
						notifyItemChanged(position);
						postLikeNews(model.getId(), position);
					}
				}
				
			}
		});
		
		 // show liked / not liked icon
        if (model.getUserLiked()!=null && model.getUserLiked()==true){
        	mainHolder.img_book_mark.setImageResource(R.drawable.menu_liked);
        }else{
        	mainHolder.img_book_mark.setImageResource(R.drawable.menu_like);
        }
        		
        // Clearing first cancels any Glide load a recycled row may still have pending into
        // img_trending from the Stories branch. Without it, that load could finish later and
        // overwrite the trending icon.
        if(model.getTrending() !=null){
        	if (model.getTrending()){
        		Glide.with(context).clear(mainHolder.img_trending);
        		mainHolder.img_trending.setImageDrawable(mainHolder.trendingIcon);
        		mainHolder.img_trending.setVisibility(View.VISIBLE);
        	}else{
        		mainHolder.img_trending.setVisibility(View.GONE);
        	}
        }else{
        	mainHolder.img_trending.setVisibility(View.GONE);
        }

        // Stories items reuse img_trending for their badge only when no trending badge is showing.
        // A trending Stories item therefore keeps the trending icon.
        if (model.getType().getTypeName().equals("Stories")){
        	if (mainHolder.img_trending.getVisibility()==View.GONE){
        		mainHolder.img_trending.setVisibility(View.VISIBLE);
        		Glide.with(context)
						.load(R.drawable.img_type_stories)
						.into(mainHolder.img_trending);
        	}
        }
        			 
        // Breaking wins over both badges above: img_trending is hidden whatever the trending or
        // Stories branches set.
        if(model.getBreaking()){
	    	mainHolder.img_trending.setVisibility(View.GONE);
			mainHolder.img_breakingnew.setVisibility(View.VISIBLE);

		}else{
			mainHolder.img_breakingnew.setVisibility(View.GONE);
		}			
				
    
		// The first loop only records which ratios occur among the photos. "9:16" and "cover" are
		// matched but set no flag; the second loop uses the flags to rank the photos.
		boolean gb11 	= false;
		boolean gb32 	= false;
		boolean gb21 	= false;
		boolean gb11_1 	= false;
		
		for (int i = 0; i <= model.getPhotos().size()-1; i++) {
		if (model.getPhotos().get(i).getPhotoRatio().equals("9:16")){
		}else if (model.getPhotos().get(i).getPhotoRatio().equals("3:2")){
			gb32 = true;
		}else if (model.getPhotos().get(i).getPhotoRatio().equals("2:1")){
				gb21 = true;
		}else if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")){
				gb11_1 = true;
		}else if (model.getPhotos().get(i).getPhotoRatio().equals("cover")){
		}
		}
		
		// Both containers are squares with a side of wwidth*2/9 in integer arithmetic. For
		// example, wwidth 1080 gives 2160/9 = 240 px.
		setLayoutView(mainHolder.rl_image, 
		QTSConstrains.wwidth*2/9	, QTSConstrains.wwidth*2/9);

		setLayoutView(mainHolder.rl_image2, 
		QTSConstrains.wwidth*2/9	, QTSConstrains.wwidth*2/9);

				// Priority runs 1:1, then 3:2 (only if no 1:1 exists), then 2:1 (only if neither
				// 1:1 nor 3:2), then cover (only if none of those). Each matching photo starts a
				// load into the same ImageView, and a new Glide load into a view cancels the
				// previous one, so the last match in list order is shown. For example, [cover,
				// 3:2, 1:1] sets gb11_1, which skips cover and 3:2, so only the 1:1 photo loads.
				for (int i = 0; i <= model.getPhotos().size()-1; i++) {
				    if (model.getPhotos().get(i).getPhotoRatio().equals("1:1")){
						mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
						setLayoutView(mainHolder.image, 
								QTSConstrains.wwidth*2/9	, QTSConstrains.wwidth*2/9);
						setLayoutView(mainHolder.rl_image2, 
								QTSConstrains.wwidth*2/9	, QTSConstrains.wwidth*2/9);
						
						// The corner radius of 30 px is applied after the center crop, so it
						// rounds the cropped square.
						Glide.with(context)
							.load(model.getPhotos().get(i).getPhotoUrl())
							.transform(new CenterCrop(), new RoundedCorners(30))
							.listener(new RequestListener<Drawable>() {
							
						// Returning false from either callback lets Glide continue its normal
						// handling of the result.
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
								boolean isFirstResource) {
							mainHolder.ln_one.setVisibility(View.VISIBLE);
							return false;
						}
						
						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
								boolean isFirstResource) {
							mainHolder.ln_one.setVisibility(View.GONE);
							return false;
						}
					}).into(mainHolder.image);
					}else{if (model.getPhotos().get(i).getPhotoRatio().equals("3:2")&&
							!gb11_1){
						mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
						setLayoutView(mainHolder.image, 
								QTSConstrains.wwidth*2/9	, QTSConstrains.wwidth*2/9);

						setLayoutView(mainHolder.rl_image2, 
								QTSConstrains.wwidth*2/9	, QTSConstrains.wwidth*2/9);
					
						Glide.with(context)
						.load(model.getPhotos().get(i).getPhotoUrl())
						.transform(new CenterCrop(), new RoundedCorners(30))
						.listener(new RequestListener<Drawable>() {
							
							@Override
							public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
									boolean isFirstResource) {
								mainHolder.ln_one.setVisibility(View.VISIBLE);
								return false;
							}
							
							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
									boolean isFirstResource) {
								mainHolder.ln_one.setVisibility(View.GONE);
								return false;
							}
						}).into(mainHolder.image);
					}else{if (model.getPhotos().get(i).getPhotoRatio().equals("2:1")
							&&
							!gb11_1&&
							!gb32){
						mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
						setLayoutView(mainHolder.image, 
								QTSConstrains.wwidth*2/9	, QTSConstrains.wwidth*2/9);
						setLayoutView(mainHolder.rl_image2, 
								QTSConstrains.wwidth*2/9	, QTSConstrains.wwidth*2/9);

							Glide.with(context)
							.load(model.getPhotos().get(i).getPhotoUrl())
							.transform(new CenterCrop(), new RoundedCorners(30))
							.listener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
									boolean isFirstResource) {
								mainHolder.ln_one.setVisibility(View.VISIBLE);
								return false;
							}
							
							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
									boolean isFirstResource) {
								mainHolder.ln_one.setVisibility(View.GONE);
								return false;
							}
						}).into(mainHolder.image);
					}
					else{if (
							!gb11_1&&
							!gb32&&
							!gb21&&
							model.getPhotos().get(i).getPhotoRatio().equals("cover")){
						mainHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
						setLayoutView(mainHolder.image, 
								QTSConstrains.wwidth*2/9	, QTSConstrains.wwidth*2/9);
						setLayoutView(mainHolder.rl_image2, 
								QTSConstrains.wwidth*2/9	, QTSConstrains.wwidth*2/9);
			
						Glide.with(context)
						.load(model.getPhotos().get(i).getPhotoUrl())
						.transform(new CenterCrop(), new RoundedCorners(30))
						.listener(new RequestListener<Drawable>() {
							
							@Override
							public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
									boolean isFirstResource) {
								mainHolder.ln_one.setVisibility(View.VISIBLE);
								return false;
							}
							
							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
									boolean isFirstResource) {
								mainHolder.ln_one.setVisibility(View.GONE);
								return false;
							}
						}).into(mainHolder.image);
					}}
						}
					}
					
				}
		
			// A null or unparseable publishedAt ends up in the catch below. tv_time is then
			// cleared.
			try {
				// The current time is formatted and then parsed again with the same pattern, which
				// drops its milliseconds, so both times are compared at second precision.
				String date_i = "" ;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
						Locale.getDefault());
				
				
			            // Get current Date
			            Date c = new Date();
			            date_i = sdf.format(c);
			    
				String date = model.getPublishedAt();
				
			    String pattern = "yyyy-MM-dd HH:mm:ss";
			    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			     Date startsplit = formatter.parse(date_i);
			    long start = startsplit.getTime();
			    

			    Date endsplit = formatter.parse(date);
			    long end = endsplit.getTime();
			    // The absolute difference is divided in whole days, so this value is a day count.
			    // For example, 30 hours apart gives 108,000,000 / 86,400,000 = 1, which takes the
			    // full-date branch; 23 hours gives 0, which takes the relative branch.
			    long milliseconds =  Integer.parseInt(Long.toString(Math.abs(start - end)/(24 * 60 * 60 * 1000)));
			    
			    
			    // Articles a day or more old, in either direction, are shown as "dd MMMM yyyy".
			    // The month name follows the default locale.
			    if (milliseconds >= 1) {
				    try {
				    	String pattern_end = "dd MMMM yyyy";
					    SimpleDateFormat formatter_end = new SimpleDateFormat(pattern_end);

						SimpleDateFormat sdt = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						Date datess = sdt.parse(model.getPublishedAt());
						

					    String date_end = formatter_end.format(datess);
					    
					    mainHolder.tv_time.setText(date_end);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				} else {
					// Less than a day apart: checkTime turns the publish time in milliseconds into
					// a relative label.
					mainHolder.tv_time.setText(checkTime(endsplit.getTime()));
					}
			       
			} catch (Exception j) {
			    mainHolder.tv_time.setText("");
			    try {
					Log.e("DIDN'T WORK", "exception " + j);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
            

}
	
	/**
	 * The check is by reference: it passes only if this call is still the stored entry for the id.
	 * The entry is then removed. It also requires that posi is still in range and still holds the
	 * same article id. This stops a late callback from changing a row that now shows another item.
	 */
	private boolean isLatestLike(int id_new, int posi, Call<JsonObject> call) {
		if (likeCalls.get(id_new) != call) return false;
		likeCalls.remove(id_new);
		return posi < arrayList.size() && Integer.valueOf(id_new).equals(arrayList.get(posi).getId());
	}
	
	/**
	 * Sends the like only when a user is logged in, and sets the shared QTSConstrains.checkReload
	 * flag. The request goes to "api/article/{id}/like" with a Bearer token. Registering the call
	 * in likeCalls before enqueue makes it the latest for this id before any callback can run.
	 */
	private void postLikeNews(final int id_new, final int posi) {
		
		if (QTSHelp.getcheckUser(context)) {
			QTSConstrains.checkReload=true;
			Call<JsonObject> call = APIUtils.getAPIService3()
					.getLikeNews("api/article/" + id_new + "/like", "Bearer "+QTSHelp.getToken(context));
			likeCalls.put(id_new, call);
			call.enqueue(new Callback<JsonObject>() {

				@Override
				public void onResponse(Call<JsonObject> call,
						Response<JsonObject> response) {
					// On success the liked value is written again and notifyDataSetChanged redraws
					// every row, not just this one.
					if (response.isSuccessful() && isLatestLike(id_new, posi, call))
					{
						arrayList.get(posi).setUserLiked(true);
						notifyDataSetChanged();
					}
				}

				@Override
				public void onFailure(Call<JsonObject> call, Throwable t) {
					// A network failure of the latest call reverts the optimistic toggle back to
					// not liked.
					if (isLatestLike(id_new, posi, call)) {
						arrayList.get(posi).setUserLiked(false);
						notifyDataSetChanged();
					}
				}
			});
		}
	}

	
	/**
	 * Mirror of postLikeNews. It uses the same getLikeNews service method with the "/unlike" path,
	 * and a failure restores liked = true.
	 */
	private void postUnLikeNews(final int id_new, final int posi) {
		

	if (QTSHelp.getcheckUser(context)) {
			QTSConstrains.checkReload=true;
			Call<JsonObject> call = APIUtils.getAPIService3()
					.getLikeNews("api/article/" + id_new + "/unlike", "Bearer "+ QTSHelp.getToken(context));
			likeCalls.put(id_new, call);
			call.enqueue(new Callback<JsonObject>() {

				@Override
				public void onResponse(Call<JsonObject> call,
						Response<JsonObject> response) {
					if (response.isSuccessful() && isLatestLike(id_new, posi, call))
					{
						arrayList.get(posi).setUserLiked(false);
						notifyDataSetChanged();
					}
				}

				@Override
				public void onFailure(Call<JsonObject> call, Throwable t) {
					if (isLatestLike(id_new, posi, call)) {
						arrayList.get(posi).setUserLiked(true);
						notifyDataSetChanged();
					}
				}
			});
		}
	}
	
	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// attachToRoot is false because RecyclerView attaches the row view itself.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.line_mode, viewGroup, false);
		RecyclerViewHolder mh = new RecyclerViewHolder(view);
            
		return mh;
	}
	
	/**
	 * Works in whole seconds since time_ago. Up to 60 s gives "Baru Saja", up to 60 minutes gives
	 * "N menit lalu", and up to 24 hours gives "N jam lalu"; anything older gives an empty string.
	 * The divisions are integer divisions, so Math.round does not change the value. For example,
	 * 7,800 s gives 130 minutes (over 60) and 2 hours, so "2 jam lalu". A publish time in the
	 * future makes time_elapsed negative and yields "Baru Saja".
	 */
	private String checkTime(long time_ago) {
		String timeAgo = "";
		long cur_time = (Calendar.getInstance().getTimeInMillis()) / 1000;
		long time_elapsed = cur_time - (time_ago/1000);
		long seconds = time_elapsed;
		int minutes = Math.round(time_elapsed / 60);
		int hours = Math.round(time_elapsed / 3600);
		int minutes_r = (int) ((time_elapsed % 3600) / 60);
		if (seconds <= 60)
			timeAgo = "Baru Saja";
		else if (minutes <= 60)
			if (minutes == 1)
				timeAgo = "1 menit lalu";
			else
				timeAgo = minutes + " menit lalu";
		else if (hours <= 24)
			if (hours == 1)
				timeAgo = "1 jam lalu";
			else
				timeAgo = hours + " jam lalu";
		else
			timeAgo = "";	
		return timeAgo;
	}

	/**
	 * Writes into the view's existing LayoutParams in place, so the view must already have params,
	 * as inflated children do. The new size takes effect on the next layout pass, which follows
	 * binding.
	 */
	private final void setLayoutView(View view, int width, int height) {
		view.getLayoutParams().width = width;
		view.getLayoutParams().height = height;
	}
	
	
	/**
	 * Caches the row's views once per holder. The whole row view is the click target for opening
	 * the item.
	 */
	public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		
            AppCompatTextView  tv_name_category;
            ImageView  img_trending,img_breakingnew, image,img_type;
            RelativeLayout rl_image;
            TextView title, tv_time;
            public Context context;
            public  LinearLayout ln_one;
            RelativeLayout rl_image2;
            AppCompatImageView img_book_mark;
            Drawable trendingIcon;
            RecyclerViewHolder(View view) {
                super(view);
       
                view.setOnClickListener(this);
                img_book_mark	   = (AppCompatImageView) view.findViewById(R.id.img_book_mark);
                tv_time    		   = (TextView) view.findViewById(R.id.tv_time);
                title 			   = (TextView) view.findViewById(R.id.title);
                image     		   = (ImageView) view.findViewById(R.id.image);
                rl_image     	   = (RelativeLayout) view.findViewById(R.id.rl_image);
                img_trending 	   = (ImageView) view.findViewById(R.id.img_trending);
                // Assigning a second time finds the same view again and changes nothing.
                img_trending 	   = (ImageView) view.findViewById(R.id.img_trending);
                // Captured before any Glide load touches the view, so it keeps the layout's own
                // trending drawable. onBindViewHolder uses it to restore the icon after the
                // Stories badge has replaced it.
                trendingIcon	   = img_trending.getDrawable();
                ln_one  		   = (LinearLayout) view.findViewById(R.id.ln_one);
                rl_image2     	   = (RelativeLayout) view.findViewById(R.id.rl_image2);
                img_type	   	   = (ImageView) view.findViewById(R.id.img_type);
                img_breakingnew	   = (ImageView) view.findViewById(R.id.img_breakingnew);
                tv_name_category   = (AppCompatTextView) view.findViewById(R.id.tv_name_category);
                
                // This holder field hides the adapter's context field inside the holder, so
                // onClick starts activities from the row view's context, which must be an
                // Activity.
                context			   = view.getContext();

            }
            
            

            @Override
            public void onClick(View view) {
            	// NO_POSITION occurs while the item is removed or the adapter is updating; the tap
            	// is ignored then.
            	if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            		return;
            	}

            	// Any type other than "Stories" opens ReadPage with the whole Datum as a
            	// Serializable extra and request code 333. The "feedTag" extra marks where the
            	// article was opened from.
            	if (!(arrayList.get(getAdapterPosition()).getType().getTypeName().equals("Stories"))){
            		Intent intent = new Intent(context, ReadPage.class);
            		intent.putExtra("data", (Serializable) (arrayList.get(getAdapterPosition())));
            		intent.putExtra("feedTag", "feedTag");
            		((Activity) context).startActivityForResult(intent, 333);
    				((Activity)context).overridePendingTransition(R.anim.anim_left2,R.anim.anim_left3);
    				// When the host is itself a ReadPage, it finishes after starting the new one,
    				// so opening an article from this list replaces the current page instead of
    				// stacking another.
    				if (context.getClass().getSimpleName().equals("ReadPage"))
    					((Activity)context).finish();
            	}else{
            		// Stories items are opened by id only, with startActivity, so no result comes
            		// back to the host.
            		Intent stories = new Intent(context, Stories.class);
            		stories.putExtra("id_stories", (arrayList.get(getAdapterPosition()).getId()));
					context.startActivity(stories);
    				((Activity)context).overridePendingTransition(R.anim.anim_left2,R.anim.anim_left3);       
				}
            }

        }

}
