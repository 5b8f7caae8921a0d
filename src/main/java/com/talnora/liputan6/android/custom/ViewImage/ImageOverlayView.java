/*
 * Builds the overlay shown over a full-screen image gallery: a description, a page counter, and
 * back, share and menu buttons, with Firebase Analytics events for opening and for taps. Each
 * constructor ends in init, which inflates the layout, wires the buttons and logs an open_screen
 * event straight away. setDescription refreshes the text and the current index, which the menu
 * button later forwards. init reads the static datumData, so it must be set before construction,
 * as the seven-argument constructor does before calling init.
 */
package com.talnora.liputan6.android.custom.ViewImage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.MenuViewImage;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.showdetails.Gallery;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Provide description for displayed image in {@link ImageViewer}.
 */
public class ImageOverlayView extends RelativeLayout {
  private TextView tvDescription;
  private String sharingText;
  private TextView tv_pagenum;
  Typeface Regular;
  /**
   * Static, so each seven-argument construction replaces the article that every existing overlay's
   * listeners read.
   */
  public static Datum datumData;
  ImageView img_back,img_menu;
  /**
   * Zero-based page index, -1 until setDescription runs; it is sent as checkPosition to the menu
   * screen.
   */
  int position = -1;
  List<Gallery> galleryPhoto = new ArrayList<>();
  String source = "";
  List<com.talnora.liputan6.android.model.APINew.magazine.Datum>arrData = new ArrayList<>();
  public   SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");
  /**
   * Set only by the seven-argument constructor, which must receive an Activity because the menu
   * tap casts this field to Activity.
   */
  Context context;
  boolean checkListMenu;

  FirebaseAnalytics firebaseAnalytics;


  public ImageOverlayView(Context context) {
    super(context);
    init();
  }

  public ImageOverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ImageOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }
  public ImageOverlayView(Context context, Datum data,boolean checkMenu,int checkPosition,List<Gallery>gallery,String Source, List<com.talnora.liputan6.android.model.APINew.magazine.Datum>magazine) {
    super(context);
    this.context=context;
    this.datumData=data;
    this.checkListMenu=checkMenu;
    this.position=checkPosition;
    this.galleryPhoto=gallery;
    this.source=Source;
    this.arrData=magazine;
    firebaseAnalytics = FirebaseAnalytics.getInstance(context);


    init();
  }

  /**
   * Showing description for displayed image
   * @param description Description text
   * @param position 1-based view position in gallery
   * @param totalSize Number of images in gallery
   */
  public void setDescription(String description, int position,int totalSize) {
    // Paragraph tags are stripped before Html.fromHtml so they add no paragraph spacing. Position
    // 3 of 10 shows "3 of 10" and stores index 2.
    tvDescription.setText(Html.fromHtml(description.replace("<p>","").replace("</p>","")));
    tv_pagenum.setText(position+" of "+totalSize);
      this.position=position - 1;
  }



  public void setShareText(String sharingText) {
    this.sharingText = sharingText;
  }


  private void sendShareIntent() {
    // The flag is raised before the send intent starts. The shared text is the article title, a
    // newline, then source.
    QTSConstrains.checkShare = true;
    Intent shareIntent = new Intent();
    shareIntent.setAction(Intent.ACTION_SEND);
    shareIntent.putExtra(Intent.EXTRA_TEXT, datumData.getTitle()+"\n"+source);
    shareIntent.setType("text/plain");
    getContext().startActivity(shareIntent);
  }


  private void init() {
    firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    // Taken once per init, so the open_screen event carries the time the overlay was built.
    String formatDate = simpleDateFormat.format(new Date());


    View view = inflate(getContext(), R.layout.view_image_overlay, this);
    tvDescription = (TextView) view.findViewById(R.id.tvDescription);
    Regular = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.ttf");
    tv_pagenum=(TextView)findViewById(R.id.tv_pagenum);
    img_menu=(ImageView)findViewById(R.id.img_menu);
    tvDescription.setTypeface(Regular);
    tv_pagenum.setTypeface(Regular);

    img_back=(ImageView)findViewById(R.id.img_back);
    img_back.setOnClickListener(new OnClickListener() {
      // Field of the listener, refreshed on every tap so each tap logs the tap time.
      String formatDate = simpleDateFormat.format(new Date());
      @Override
      public void onClick(View view) {
          formatDate = simpleDateFormat.format(new Date());
          // Dismisses the viewer's static dialog first, then logs a navigation event with the
          // timestamp of this tap.
          ImageViewer.dialog.dismiss();

        Bundle bundle = new Bundle();
        bundle.putString("screen_name","read page - photo content");
        bundle.putString("content_type",datumData.getType().getTypeName());
        bundle.putString("content_title",datumData.getTitle());
        bundle.putString("navigation_type","tap back");
        bundle.putString("event_timestamp",formatDate);

        firebaseAnalytics.logEvent("navigation",bundle);
      }
    });

    view.findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        sendShareIntent();
      }
    });

    // publishedAt must hold a date part, a space and a time part. split[0] and split[1] become
    // publication_date and publication_time below.
    String[]split = datumData.getPublishedAt().split(" ");
    Log.d("publish::date",split[0]);
    Log.d("publish::time",split[1]);

    Bundle bundle = new Bundle();
    bundle.putString("screen_name","read page - photo content");
    bundle.putString("content_type",datumData.getType().getTypeName().toLowerCase());
    bundle.putString("content_title",datumData.getTitle());
    // page_number records the gallery's total image count, not the page being viewed.
    bundle.putInt("page_number",galleryPhoto.size());
    try {
      // publisher_name is added only when both the publisher and its name are present. Any
      // exception from these getters is printed, and the key is left out.
      if (datumData.getPublisher() != null && datumData.getPublisher().getPublisherName() != null)
        bundle.putString("publisher_name", datumData.getPublisher().getPublisherName());
    }catch (Exception e) {
      e.printStackTrace();
    }
    bundle.putString("author_name","N/A");
    bundle.putString("editor_name","N/A");
    bundle.putString("publication_date",split[0]);

    //Publication time
    bundle.putString("publication_time",split[1]);
    bundle.putString("tags","N/A");
    bundle.putString("event_timestamp",formatDate);

    firebaseAnalytics.logEvent("open_screen",bundle);

    img_menu.setOnClickListener(new OnClickListener() {
      // Refreshed on every tap, like the back button's timestamp.
      String formatDate = simpleDateFormat.format(new Date());
      @Override
      public void onClick(View view) {
        formatDate = simpleDateFormat.format(new Date());
        // Request code 14 identifies this launch in the activity's onActivityResult. The
        // Serializable casts mean the gallery and magazine list objects must themselves be
        // serializable.
        Intent intent = new Intent(context, MenuViewImage.class).putExtra("dataDetails",datumData).putExtra("checkMenu",checkListMenu)
                .putExtra("checkPosition",position).putExtra("galleryPhoto",(Serializable)galleryPhoto).putExtra("source",source)
                .putExtra("magazine",(Serializable)arrData);
        ((Activity)context).startActivityForResult(intent,14);
        ((Activity)context).overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);

        Bundle bundle = new Bundle();
        bundle.putString("screen_name","read page - photo content");
        bundle.putString("content_type",datumData.getType().getTypeName().toLowerCase());
        bundle.putString("content_title",datumData.getTitle());
        bundle.putString("event_timestamp",formatDate);

        firebaseAnalytics.logEvent("more_option",bundle);
      }
    });
  }


}
