/*
 * Shows one tour page: a title, a description and an image loaded by Glide from a URL. newInstance
 * stores its arguments in static fields, so every instance of this class shows the values from the
 * latest call. The page reuses the frm_tour1 layout and its view IDs.
 */
package com.talnora.liputan6.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;

public class Frm_Tour4 extends Fragment {

	public Frm_Tour4() {}
	/**
	 * Separate from the other tour classes' static fields, so pages of different classes do not
	 * overwrite each other.
	 */
	static String description,imageUrl,title;
	public static Frm_Tour4 newInstance(String img, String title, String desc) {
		Frm_Tour4 fragmentFirst = new Frm_Tour4();
		imageUrl=img;
		Frm_Tour4.title=title;
		description=desc;
		return fragmentFirst;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		// Inflates the same layout as Frm_Tour1, so the IDs below must exist in frm_tour1.
		View view = inflater.inflate(R.layout.frm_tour1, container, false);
		TextView tv_description = (TextView) view.findViewById(R.id.tv_title2);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		ImageView img=(ImageView)view.findViewById(R.id.img_tour);
		tv_title.setText(title);
		tv_description.setText(description);
		// Glide loads the image asynchronously against the Activity's lifecycle.
		Glide.with(getActivity()).load(imageUrl).into(img);
		return view;
	}
	
	public void onDestroyView() {
		super.onDestroyView();
	}
	
}
