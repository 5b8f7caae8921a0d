package com.talnora.liputan6.android.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.talnora.liputan6.android.databinding.CustomToastBinding;

/**
 * A short toast drawn with the custom_toast layout (check mark and message) near the bottom of
 * the screen.
 */
public class CustomToast {
  public static Toast makeText(Context context, String mess) {
    CustomToastBinding binding = CustomToastBinding.inflate(LayoutInflater.from(context));
    binding.tvMess.setText(mess);
    Toast toast = new Toast(context);
    toast.setView(binding.getRoot());
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 120);
    return toast;
  }
}
