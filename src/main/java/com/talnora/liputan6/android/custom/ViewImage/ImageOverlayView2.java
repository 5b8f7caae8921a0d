package com.talnora.liputan6.android.custom.ViewImage;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.ShowImageWebView;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.showdetails.Gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay with a back button for images shown in {@link ShowImageWebView}.
 */
public class ImageOverlayView2 extends RelativeLayout {
  private TextView tvDescription;
  private String sharingText;
  private TextView tv_pagenum;
  Typeface Regular;
  public static Datum datumData;
  ImageView img_back,img_menu;
  int position = -1;
  List<Gallery> galleryPhoto = new ArrayList<>();
  String source = "";
  List<com.talnora.liputan6.android.model.APINew.magazine.Datum>arrData = new ArrayList<>();
  Context context;
  boolean checkListMenu;

  /**
   * Every constructor sets contex2t; the back tap casts it to ShowImageWebView and finishes
   * it, so the context must be that activity.
   */
  public ImageOverlayView2(Context context) {
    super(context);
    contex2t=context;
    init();
  }

  public ImageOverlayView2(Context context, AttributeSet attrs) {
    super(context, attrs);
    contex2t=context;
    init();
  }

  public ImageOverlayView2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    contex2t=context;
    init();
  }
/**
 * Declared after the constructors and assigned in each of them.
 */
Context contex2t;


/**
 * Only the back button is wired here; the other fields are never filled.
 */
private void init() {
    View view = inflate(getContext(), R.layout.view_image_overlay2, this);
    view.findViewById(R.id.img_back).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        Log.e("111","111");
        ((ShowImageWebView)contex2t).finish();

      }
    });
  }
}
