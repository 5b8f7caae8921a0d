/*
 * Lets the user crop the shared bitmap in QTSConstrains.bmAvatar to a square, rotate it, and save
 * the result. If the bitmap is not there yet, a progress bar shows and one retry runs five seconds
 * later through retryHandler, which onDestroy clears. Done scales the crop to 200 by 200 and
 * stores it back in bmAvatar. It also writes a JPEG to QTSConstrains.pictureFile2 and sets result
 * 902 only when that file exists; close clears bmAvatar.
 */
package com.talnora.liputan6.android.activities;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.CropImageView;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DropImage extends BaseActivity {

    ProgressBar probar;
    /**
     * Holds the delayed retry, so onDestroy can remove it before it touches views of a destroyed
     * activity.
     */
    Handler retryHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_dropimage);

        try {

            final ImageView bt_done = (ImageView) findViewById(R.id.bt_done);
            final ImageView img_close = (ImageView) findViewById(R.id.img_close);
            final ImageView img_rotate_left = (ImageView) findViewById(R.id.img_rotate_left);
            final ImageView img_rotate = (ImageView) findViewById(R.id.img_rotate);
            probar = (ProgressBar) findViewById(R.id.probar);
            final CropImageView cropImageView = (CropImageView) findViewById(R.id.cropImageView);

            // Only one retry is made, 5000 ms later. If bmAvatar is still null then, the view
            // receives null and a failure toast appears.
            if (QTSConstrains.bmAvatar == null) {
                probar.setVisibility(View.VISIBLE);
                QTSHelp.showToast2(DropImage.this,"QTSConstrains.bmAvatar null");
                // retry loading the avatar bitmap after a delay
                retryHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        cropImageView.setImageBitmap(QTSConstrains.bmAvatar);
                        probar.setVisibility(View.GONE);
                        if (QTSConstrains.bmAvatar==null)
                            QTSHelp.showToast2(DropImage.this,"get image fails");
                    }

                }, 5000);
            }

            if (QTSConstrains.bmAvatar != null) {
                try {
                    cropImageView.setImageBitmap(QTSConstrains.bmAvatar);
                } catch (Exception e) {
                    QTSHelp.showToast2(DropImage.this,e.toString());
                }

            }

            // A 1:1 crop frame keeps the 200 by 200 output from being stretched.
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);

            img_rotate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The two buttons turn the image by opposite quarter turns, since 270 degrees
                    // equals minus 90.
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                }
            });

            img_rotate_left.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_270D);
                }
            });

            img_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Closing discards the bitmap, so it is not left in the shared field.
                    QTSConstrains.bmAvatar=null;
                    finish();
                }
            });

            bt_done.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        Log.d("TAG", "onClick: done");
                        // The cropped square is scaled with filtering to exactly 200 by 200 pixels
                        // before saving.
                        QTSConstrains.bmAvatar = Bitmap.createScaledBitmap(cropImageView.getCroppedBitmap(), 200, 200, true);
                        QTSConstrains.pictureFile2 = getFiles(QTSConstrains.bmAvatar,"avaLudus");
                        // The result is set only when the file was written. Any exception skips
                        // it, and finish runs in every case.
                        if (QTSConstrains.pictureFile2 != null)
                            setResult(902);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    finish();
                }
            });

        } catch (Exception e) {
            QTSHelp.showToast2(DropImage.this,e.toString());
            Log.e("e",e.toString());
        }

    }

    /**
     * Below Android 11 (R), the bitmap goes to filename + ".jpg" at the root of external storage,
     * replacing that file each time. From R on, it goes to a new uniquely named temp file in the
     * app's external Pictures directory. Both use JPEG quality 80 and return null on IOException.
     * Example: "avaLudus" becomes "avaLudus.jpg", or "avaLudus" plus generated digits and ".jpg".
     */
    private File getFiles(Bitmap bmap, String filename) {
        File dir = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            try {
                String path = (Environment.getExternalStorageDirectory()).toString();
                dir = new File(path, filename + ".jpg");
                FileOutputStream outputStream = new FileOutputStream(dir);
                try {
                    bmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                    outputStream.flush();
                } finally {
                    // The finally block closes the stream even when compress or flush throws.
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                dir = null;
            }
        } else {
            File path = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            try {
                dir = File.createTempFile(filename, ".jpg", path);
                FileOutputStream outputStream = new FileOutputStream(dir);
                bmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                dir = null;
            }
        }
        return dir;
    }

    @Override
    public void onDestroy() {
        // Drops the pending retry before the activity is torn down.
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
