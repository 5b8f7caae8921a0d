/*
 * Builds a full-screen share sheet for one article and handles its story-share, copy-link,
 * save-image and text-share buttons. popupShare fills four styled card layouts from a
 * DataMaverick. After a one-second delay it renders each card to a bitmap, pages the bitmaps in a
 * ViewPager and mirrors the selected page into shareBinding.iv, the image that the story and save
 * actions read. Below API 33 those two actions need the write-storage permission first, and the
 * request code used (123 or 456) decides which action onRequestPermissionsResult repeats after a
 * grant. A story share stores its image URI so onActivityResult can delete it when request 937
 * returns.
 */
package com.talnora.liputan6.android.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.ShareImgAdapter;
import com.talnora.liputan6.android.databinding.PopupRqAppStBinding;
import com.talnora.liputan6.android.databinding.PopupRqImgBinding;
import com.talnora.liputan6.android.databinding.PopupShareBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities that extend this class inherit the share sheet, the permission prompts and the result
 * handling for the requests that the sheet starts.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Binding of the most recently opened share sheet; each popupShare call replaces it, and the
     * permission callback reads it to reach the image view after a grant.
     */
    PopupShareBinding shareBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off every StrictMode thread check for this activity's thread, so disk or network
        // work on the main thread is not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    /**
     * The sheet is laid out at once, but the blurred background of one style and all four card
     * snapshots come from delayed tasks. Until the one-second task runs, the view pager is empty
     * and the loading indicator stays visible.
     */
    public void popupShare(DataMaverick dataMaverick) {
        Dialog popupShare = new Dialog(this);
        shareBinding = PopupShareBinding.inflate(getLayoutInflater());
        popupShare.setContentView(shareBinding.getRoot());
        QTSHelp.setupDialog(popupShare, Gravity.BOTTOM);
        // Widens the dialog window to fill the screen in both directions after the bottom-gravity
        // setup from QTSHelp.
        popupShare.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        shareBinding.tvTitleStyle1.setText(dataMaverick.getTitle());
        shareBinding.tvCategoryStyle1.setText(dataMaverick.getCategory_title());
        Glide.with(this)
                .load(dataMaverick.getPhoto_url())
                .into(shareBinding.ivBgStyle1);
        Glide.with(this)
                .load(dataMaverick.getPhoto_url())
                .centerCrop()
                .into(shareBinding.ivStyle1);
        // Blurs the content of cvShareStyle1 behind blvStyle1 with radius 25, using the blur
        // algorithm QTSHelp picks for this context.
        shareBinding.blvStyle1.setupWith(shareBinding.cvShareStyle1, QTSHelp.getBlurAlgorithm(this))
                .setBlurRadius(25);
        // Each card, and the preview image view, gets the same fixed 720 by 1280 pixel size, so
        // the four snapshots and the preview share one size.
        shareBinding.cvShareStyle1.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        shareBinding.tvTitleStyle3.setText(dataMaverick.getTitle());
        shareBinding.tvCategoryStyle3.setText(dataMaverick.getCategory_title());
        shareBinding.tvDesStyle3.setText(dataMaverick.getDes());
        shareBinding.cvShareStyle2.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));
        // Runs 100 ms later so the card has been laid out before it is drawn into a bitmap. That
        // bitmap becomes the background of ivBgStyle3, which blvStyle3 then blurs.
        new Handler().postDelayed(() -> {
            shareBinding.ivBgStyle3.setImageBitmap(QTSHelp.loadBitmapFromView(shareBinding.cvStyle3));
            shareBinding.blvStyle3.setupWith(shareBinding.cvShareStyle3, QTSHelp.getBlurAlgorithm(BaseActivity.this))
                    .setBlurRadius(25);
        }, 100);

        Glide.with(this)
                .load(dataMaverick.getPhoto_url())
                .centerCrop()
                .into(shareBinding.ivStyle2);
        shareBinding.tvTitleStyle2.setText(dataMaverick.getTitle());
        shareBinding.tvCategoryStyle2.setText(dataMaverick.getCategory_title());
        shareBinding.cvShareStyle3.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        Glide.with(this)
                .load(dataMaverick.getPhoto_url())
                .centerCrop()
                .into(shareBinding.ivBgStyle4);
        shareBinding.tvTitleStyle4.setText(dataMaverick.getTitle());
        shareBinding.tvCategoryStyle4.setText(dataMaverick.getCategory_title());
        shareBinding.cvShareStyle4.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        shareBinding.iv.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));
        // Filled only by the delayed task below; the page listener and the preview both index into
        // this list.
        List<Bitmap> imgList = new ArrayList<>();
        // The one-second delay gives layout and the Glide loads time to run before the cards are
        // captured; nothing here waits for the loads to finish. The capture order sets page order:
        // page 0 is cvShareStyle4, then styles 1, 2 and 3.
        new Handler().postDelayed(() -> {
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle4));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle1));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle2));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle3));
            ShareImgAdapter adapter = new ShareImgAdapter(imgList);
            shareBinding.viewPager.setAdapter(adapter);
            shareBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    shareBinding.viewPager.setCurrentItem(position);
                    // Copies the selected page's bitmap into iv, so the story share and save
                    // always use the card the user is viewing.
                    shareBinding.iv.setImageBitmap(imgList.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            shareBinding.tabLayout.setupWithViewPager(shareBinding.viewPager);
            // Starts the preview on page 0 to match the pager's initial page, then hides the
            // spinner.
            shareBinding.iv.setImageBitmap(imgList.get(0));
            shareBinding.pbLoading.setVisibility(View.GONE);
        }, 1000);
        shareBinding.btInsta.setOnClickListener(view -> {
            // From API 33 no write-storage check is made and the story share runs at once. Below
            // it, a missing permission shows the explanation popup on the first attempt, or the
            // app-settings popup once the user has been asked before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                shareImg(shareBinding.iv);
            }else {
                if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (!QTSHelp.getUserAskPmBefore(BaseActivity.this)) {
                        // Request code 123 tells onRequestPermissionsResult to retry the story
                        // share after a grant.
                        popupRqImg(123);
                    } else {
                        popupRqAppSetting();
                    }
                } else {
                    shareImg(shareBinding.iv);
                }
            }
        });
        shareBinding.btCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            Uri clip = Uri.parse(dataMaverick.getFullUrl());
            // Puts the article URL on the clipboard as a URI clip labelled "URI".
            ClipData clipData = ClipData.newUri(getContentResolver(), "URI", clip);
            clipboard.setPrimaryClip(clipData);
            // The toast appears only below API 33; from API 33 the platform shows its own copy
            // confirmation.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });
        shareBinding.btSave.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                QTSHelp.saveImgToGallery(shareBinding.iv, view.getContext());
                Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
            }else {
                if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (!QTSHelp.getUserAskPmBefore(BaseActivity.this)) {
                        // Request code 456 tells onRequestPermissionsResult to retry the save
                        // after a grant.
                        popupRqImg(456);
                    } else {
                        popupRqAppSetting();
                    }
                } else {
                    QTSHelp.saveImgToGallery(shareBinding.iv, view.getContext());
                    Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Sends the title as the subject and the full URL as the text through the system chooser,
        // which needs no permission.
        shareBinding.btShare.setOnClickListener(view -> {
            Intent sharing = new Intent(Intent.ACTION_SEND);
            sharing.setType("text/plain");
            sharing.putExtra(android.content.Intent.EXTRA_SUBJECT, dataMaverick.getTitle());
            sharing.putExtra(android.content.Intent.EXTRA_TEXT, dataMaverick.getFullUrl());
            startActivity(Intent.createChooser(sharing, getString(R.string.share_url)));
        });
        shareBinding.btBack.setOnClickListener(view -> popupShare.dismiss());
        popupShare.show();
    }

    /**
     * Saves the bitmap of iv through QTSHelp.getImageUri and stops silently if no URI comes back.
     * The URI is stored before launch so onActivityResult can find and delete it afterwards.
     */
    private void shareImg(ImageView iv) {
        Intent storiesIntent = new Intent("com.instagram.share.ADD_TO_STORY");
        // The app-id string resource goes in the source_application extra of the add-to-story
        // intent.
        storiesIntent.putExtra("source_application", getString(R.string.facebook_app_id));
        Uri conceptMapUri = QTSHelp.getImageUri(this, QTSHelp.loadBitmapFromView(iv));
        if (conceptMapUri == null) return;
        QTSHelp.setShareImgUri(this, conceptMapUri.toString());
        storiesIntent.setDataAndType(conceptMapUri, "image/*");
        // setFlags replaces any earlier flags with the read grant alone, which lets the receiving
        // app open the image URI.
        storiesIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PackageManager packManager = getPackageManager();
        // resolveActivity returns null when no installed app handles the story action; in that
        // case the user gets a toast and the saved image is left in place.
        if (packManager.resolveActivity(storiesIntent, 0) != null) {
            startActivityForResult(storiesIntent, 937);
        } else {
            Toast.makeText(this, "Instagram is not installed. Please install Instagram and try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Explains the permission before the system prompt appears. Tapping access records that the
     * user has been asked, which routes later denials to the app-settings popup, and then requests
     * the permission with the caller's code.
     */
    private void popupRqImg(int code) {
        Dialog rqImg = new Dialog(this);
        PopupRqImgBinding binding = PopupRqImgBinding.inflate(getLayoutInflater());
        rqImg.setContentView(binding.getRoot());
        QTSHelp.setupDialog(rqImg, Gravity.BOTTOM);
        // Outside taps do not close the popup; only the close or access buttons dismiss it.
        rqImg.setCanceledOnTouchOutside(false);
        binding.btClose.setOnClickListener(view -> rqImg.dismiss());
        binding.btAccess.setOnClickListener(view -> {
            QTSHelp.setUserAskPmBefore(this, true);
            rqImg.dismiss();
            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
        });
        rqImg.show();
    }

    /**
     * Shown once the user has been asked before. The access button opens this app's details page
     * in system settings, where the permission can be granted by hand.
     */
    private void popupRqAppSetting() {
        Dialog rqImg = new Dialog(this);
        PopupRqAppStBinding binding = PopupRqAppStBinding.inflate(getLayoutInflater());
        rqImg.setContentView(binding.getRoot());
        QTSHelp.setupDialog(rqImg, Gravity.BOTTOM);
        rqImg.setCanceledOnTouchOutside(false);
        binding.btClose.setOnClickListener(view -> rqImg.dismiss());
        binding.btAccess.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            rqImg.dismiss();
        });
        rqImg.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Depends on shareBinding from the latest popupShare call, since the retried share reads
        // its image view.
        if (requestCode == 123) {
            // Anything but a granted result shows the toast, including an empty result array.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.permission_write_external_storage_denied), Toast.LENGTH_SHORT).show();
            } else {
                shareImg(shareBinding.iv);
            }
        }
        // Same rule for the save request: any result other than a granted first entry shows the
        // denial toast.
        if (requestCode == 456){
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.permission_write_external_storage_denied), Toast.LENGTH_SHORT).show();
            } else {
                QTSHelp.saveImgToGallery(shareBinding.iv, this);
                Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Deletes the stored image for every result code, including a cancelled share. The URI is
        // read from QTSHelp and checked for null first.
        if (requestCode == 937) {
            if (QTSHelp.getShareImgUri(this) != null) {
                getContentResolver().delete(Uri.parse(QTSHelp.getShareImgUri(this)), null, null);
            }
        }
    }
}
