/*
 * Lets the user crop the avatar bitmap held in the static QTSConstrains.bmAvatar to a square and
 * rotate it in a CropImageView. When the bitmap is missing at start, a progress bar is shown and
 * the view is loaded once more after 5000 ms from whatever bmAvatar holds then. The img_back
 * button commits the crop: it scales it to 200x200, stores it back in bmAvatar, writes it as a
 * JPEG through getFiles into pictureFile2 and shows it in Profile.img_avatar. The close button
 * clears bmAvatar and leaves without saving.
 */
package com.talnora.liputan6.android.activity;

import android.graphics.Bitmap;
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

    /**
     * Shown only while waiting for the delayed second read of the avatar bitmap.
     */
    ProgressBar probar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dropimage);
        try {
            ImageView btnBack = (ImageView) findViewById(R.id.img_back);
            ImageView btnClose = (ImageView) findViewById(R.id.img_close);
            ImageView btnRotateLeft = (ImageView) findViewById(R.id.img_rotate_left);
            ImageView btnRotate = (ImageView) findViewById(R.id.img_rotate);
            probar = (ProgressBar) findViewById(R.id.probar);
            final CropImageView cropImageView = (CropImageView) findViewById(R.id.cropImageView);

            // A missing bitmap gets exactly one more read, 5000 ms later on the main thread. If it
            // is still null then, the view is given null and a failure toast appears.
            if (QTSConstrains.bmAvatar==null){
                probar.setVisibility(View.VISIBLE);
                QTSHelp.showToast2(DropImage.this, "QTSConstrains.bmAvatar null");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropImageView.setImageBitmap(QTSConstrains.bmAvatar);
                        probar.setVisibility(View.GONE);
                        if (QTSConstrains.bmAvatar == null){
                            QTSHelp.showToast2(DropImage.this, "get image fails");
                        }
                    }
                }, 5000);
            }
            // This is checked anew rather than with else, but the delayed task has not run yet, so
            // this branch covers only a bitmap present at start.
            if (QTSConstrains.bmAvatar!=null){
                try {
                    cropImageView.setImageBitmap(QTSConstrains.bmAvatar);
                }catch (Exception e){
                    QTSHelp.showToast2(DropImage.this, e.toString());
                }
            }
            // The square crop frame matches the 200x200 size the commit step scales to, so that
            // scaling keeps the aspect ratio.
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
            btnRotate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                }
            });

            btnRotateLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_270D);
                }
            });

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the shared bitmap discards it, so nothing from this crop reaches
                    // the profile.
                    QTSConstrains.bmAvatar = null;
                    finish();
                }
            });
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Any exception here is only printed and the screen still finishes. Steps
                        // already done stay done, so bmAvatar may be updated while the profile
                        // image is not.
                        QTSConstrains.bmAvatar = Bitmap.createScaledBitmap(cropImageView.getCroppedBitmap(), 200, 200, true);
                        // pictureFile2 is null when getFiles hit an IOException.
                        QTSConstrains.pictureFile2 = getFiles(QTSConstrains.bmAvatar, "avaLudus");
                        Profile.img_avatar.setImageBitmap(QTSConstrains.bmAvatar);
                        Profile.img_avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();

                }
            });
        } catch (Exception e) {
            // A setup failure is shown as a toast and logged, and the screen stays open.
            QTSHelp.showToast2(DropImage.this, e.toString());
            Log.e("e", e.toString());
        }
    }

    /**
     * Writes bmp as JPEG at quality 80 to the external storage root as file_name + ".jpg",
     * replacing any existing file. Returns null when an IOException stopped the write.
     */
    private File getFiles(Bitmap bmp, String file_name) {
        // Starts null so the catch block can report failure by returning null.
        File imageFile = null;
        try {

            String filePath = Environment.getExternalStorageDirectory().toString();
            imageFile = new File(filePath, file_name + ".jpg");

            FileOutputStream fos = new FileOutputStream(imageFile);

            // Quality 80 on the 0 to 100 JPEG scale.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
            imageFile = null;
        }
        return imageFile;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
