/*
 * Runs the app's main screen: a bottom menu switches among a home, a quick-read and a profile
 * fragment in the fl_main container, while detail fragments stack above them in fl_detail. Tab
 * fragments are added once and afterwards only hidden or shown, with crFrm pointing at the visible
 * one. frmDetailList records stacked details so the back button can pop them newest first and any
 * menu tap can clear them all. Results from child screens and permission prompts come back as
 * codes that rebuild or reload the matching fragment. The share popup fills four card styles,
 * renders them to bitmaps after a delay, and lets the reader share, save or copy the article.
 */
package com.talnora.liputan6.android.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.ShareImgAdapter;
import com.talnora.liputan6.android.databinding.ActivityHomeBinding;
import com.talnora.liputan6.android.databinding.PopupRqAppStBinding;
import com.talnora.liputan6.android.databinding.PopupRqImgBinding;
import com.talnora.liputan6.android.databinding.PopupShareBinding;
import com.talnora.liputan6.android.fragment.FrmHome;
import com.talnora.liputan6.android.fragment.FrmMvrDetail;
import com.talnora.liputan6.android.fragment.FrmProfile;
import com.talnora.liputan6.android.fragment.FrmQuickRead;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.category.Category;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments and older screens cast their activity to Home to reach the public fields and methods
 * below; popupShare overrides a method declared higher in the hierarchy.
 */
public class Home extends BaseActivity {
    /**
     * Detail fragments in the order they were opened; the last element is the topmost one, which
     * onBackPressed removes first.
     */
    public List<Fragment> frmDetailList;
    /**
     * Binding of the most recently built share popup, kept in a field because
     * onRequestPermissionsResult reads its iv view after the dialog's listeners have returned.
     */
    PopupShareBinding shareBinding;
    /**
     * The tab fragment now shown in fl_main; loadFrm and showFrm hide it before switching, so
     * loadFrmHome must set it before either runs.
     */
    Fragment crFrm;
    FrmHome frmHome;
    /**
     * Quick-read and profile fragments are created on their first menu tap and are null until
     * then, which is why the handlers and onActivityResult test them for null.
     */
    FrmQuickRead frmQuickRead;
    FrmProfile frmProfile;
    /**
     * Holds only the latest transaction; each helper begins a fresh one before using it.
     */
    FragmentTransaction frmTs;
    public FragmentManager frmManager;
    ActivityHomeBinding binding;
    /**
     * Root back-press counter: it starts at 1, a first press raises it to 2, a second press while
     * it is 2 exits, and a delayed task sets it back to 1.
     */
    int doubleBackToExit = 1;
    Typeface fontSemiBold;
    Typeface fontMedium;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Route of the menu tab last tracked; it is passed to trackEvClickBtMn along with the new
     * route and then replaced by it.
     */
    String crBotMn = "/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later method reaches views through binding, so it is set before initView and
        // before the listeners below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // Sets up frmManager and adds frmHome, which the listeners below compare crFrm against.
        initView();
        binding.btHome.setOnClickListener(v -> {
            clickHomeMn();
            QTSHelp.trackScreenName("[home] - index", this);

            // Re-tapping home while home is shown skips the transaction, though clickHomeMn has
            // already cleared any stacked details.
            if (crFrm != frmHome) {
                showFrm(frmHome);
            }
        });

        binding.btQuickRead.setOnClickListener(v -> {
            clickQrMn();
            QTSHelp.trackScreenName("[quickread] - index", this);

            // The first tap creates and adds the fragment; later taps only show the existing
            // instance, so its state survives switching tabs.
            if (frmQuickRead != null) {
                showFrm(frmQuickRead);
            } else {
                frmQuickRead = new FrmQuickRead();
                loadFrm(frmQuickRead);
            }
        });

        binding.btProfile.setOnClickListener(v -> {
            clickProfileMn();

            // The tracked screen name depends on whether a user profile is stored.
            if (QTSHelp.getUserProfile(this) != null) {
                QTSHelp.trackScreenName("[account] - index", this);
            } else {
                QTSHelp.trackScreenName("[account] - index not login", this);
            }

            if (frmProfile != null) {
                // Tapping profile while it is already shown reloads it; coming back from another
                // tab shows it and then runs initUI.
                if (crFrm == frmProfile) {
                    frmProfile.reloadScreen();
                } else {
                    showFrm(frmProfile);
                    frmProfile.initUI();
                }
            } else {
                frmProfile = new FrmProfile();
                loadFrm(frmProfile);
            }
        });


        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the stored lgc id exclusion to null each time the screen returns to the
        // foreground.
        QTSHelp.setLgcIdExclude(null, this);
    }

    private void initView() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so the request is limited
        // to those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // Both must exist before loadFrmHome, which starts a transaction through frmManager.
        frmDetailList = new ArrayList<>();
        frmManager = getSupportFragmentManager();
        fontSemiBold = ResourcesCompat.getFont(this, R.font.inter_semibold);
        fontMedium = ResourcesCompat.getFont(this, R.font.inter_medium);

        // Home is added before any detail screen is launched, so crFrm is already set when that
        // screen returns.
        loadFrmHome();

        // A "from" extra means the activity was opened to show an article; without it only the
        // home screen appears.
        if (getIntent().getStringExtra("from") != null) {
            // For the "one_signal" source, an article opens only when the "type" extra equals "1";
            // any other type stops here with home loaded.
            if (getIntent().getStringExtra("from").equals("one_signal")) {
                DataMaverick mvr = (DataMaverick) getIntent().getSerializableExtra("data");
                if (!getIntent().getStringExtra("type").equals("1")) {
                    return;
                }

                Intent intent;
                // The content type is lower-cased before matching: "foto" or "photo" picks
                // DetailPhoto, "video" DetailVideo and "text" DetailText; for example "Video"
                // opens DetailVideo, and any other value returns without launching anything.
                if (mvr.getContentType().toLowerCase().equals("foto") || mvr.getContentType().toLowerCase().equals("photo")) {
                    intent = new Intent(this, DetailPhoto.class);
                } else if (mvr.getContentType().toLowerCase().equals("video")) {
                    intent = new Intent(this, DetailVideo.class);
                } else if (mvr.getContentType().toLowerCase().equals("text")) {
                    intent = new Intent(this, DetailText.class);
                } else {
                    return;
                }
                intent.putExtra("data", mvr);
                // Started for a result, so what the detail screen returns passes through
                // onActivityResult, where REFRESH_CODE can reload the home tab.
                startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
            } else {
                // For any other source the same dispatch runs, but without the "type" check.
                DataMaverick mvr = (DataMaverick) getIntent().getSerializableExtra("data");

                Intent intent;
                if (mvr.getContentType().toLowerCase().equals("foto") || mvr.getContentType().toLowerCase().equals("photo")) {
                    intent = new Intent(this, DetailPhoto.class);
                } else if (mvr.getContentType().toLowerCase().equals("video")) {
                    intent = new Intent(this, DetailVideo.class);
                } else if (mvr.getContentType().toLowerCase().equals("text")) {
                    intent = new Intent(this, DetailText.class);
                } else {
                    return;
                }
                intent.putExtra("data", mvr);
                startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
            }
        }
    }

    /**
     * Registered as a field initializer so it exists before onCreate; the activity result API
     * requires registration before the activity is started.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // A refusal only shows a toast; the prompt is not repeated here.
                if (!isGranted) {
                    Toast.makeText(this, getString(R.string.permission_notifications_denied), Toast.LENGTH_SHORT).show();
                }
            });


    /**
     * The requestCode is passed through to requestPermissions so onRequestPermissionsResult knows
     * what to do after a grant: 197 shares the image and 971 saves it.
     */
    private void popupRqImg(int requestCode) {
        Dialog dialog = new Dialog(this);
        com.talnora.liputan6.android.databinding.PopupRqImgBinding layout = PopupRqImgBinding.inflate(getLayoutInflater());
        dialog.setContentView(layout.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);
        // The sheet can only be closed by its buttons, not by a tap outside it.
        dialog.setCanceledOnTouchOutside(false);

        layout.btClose.setOnClickListener(v -> dialog.dismiss());

        layout.btAccess.setOnClickListener(v -> {
            // Records that the user has been asked, so later taps open popupRqAppSetting instead
            // of this sheet.
            QTSHelp.setUserAskPmBefore(this, true);
            dialog.dismiss();
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        });

        dialog.show();
    }

    /**
     * Used once the user has been asked before: the access button opens the system details page
     * for this app, where the permission can be granted by hand.
     */
    private void popupRqAppSetting() {
        Dialog dialog = new Dialog(this);
        com.talnora.liputan6.android.databinding.PopupRqAppStBinding layout = PopupRqAppStBinding.inflate(getLayoutInflater());
        dialog.setContentView(layout.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);

        layout.btClose.setOnClickListener(v -> dialog.dismiss());

        layout.btAccess.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" URI holding this app's package name selects its own settings page.
            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void popupShare(DataMaverick mvr) {
        Dialog dialog = new Dialog(this);
        shareBinding = PopupShareBinding.inflate(getLayoutInflater());
        dialog.setContentView(shareBinding.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);
        Window window = dialog.getWindow();
        // Called after setupDialog, so the dialog window fills the screen whatever size that
        // helper set.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        shareBinding.tvTitleStyle1.setText(mvr.getTitle());
        shareBinding.tvCategoryStyle1.setText(mvr.getCategory_title());
        Glide.with(this).load(mvr.getPhoto_url()).into(shareBinding.ivBgStyle1);
        Glide.with(this).load(mvr.getPhoto_url()).centerCrop().into(shareBinding.ivStyle1);
        // Blurs the content of cvShareStyle1 behind card style 1 at radius 25.
        shareBinding.blvStyle1.setupWith(shareBinding.cvShareStyle1, QTSHelp.getBlurAlgorithm(this)).setBlurRadius(25f);
        // Each card is fixed at 720 by 1280 pixels, so the bitmaps rendered from them share one
        // size on any screen.
        shareBinding.cvShareStyle1.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        shareBinding.tvTitleStyle3.setText(mvr.getTitle());
        shareBinding.tvCategoryStyle3.setText(mvr.getCategory_title());
        shareBinding.tvDesStyle3.setText(mvr.getDes());
        shareBinding.cvShareStyle2.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        // Created on the main thread, so both delayed tasks below run on the UI thread and may
        // touch views.
        Handler handler = new Handler();
        // After 100 ms the cvStyle3 view is captured as a bitmap, set as ivBgStyle3's image and
        // blurred, giving the views time to be laid out first.
        handler.postDelayed(() -> {
            Bitmap bitmap = QTSHelp.loadBitmapFromView(shareBinding.cvStyle3);
            shareBinding.ivBgStyle3.setImageBitmap(bitmap);
            shareBinding.blvStyle3.setupWith(shareBinding.cvShareStyle3, QTSHelp.getBlurAlgorithm(this)).setBlurRadius(25f);
        }, 100);

        Glide.with(this).load(mvr.getPhoto_url()).centerCrop().into(shareBinding.ivStyle2);
        shareBinding.tvTitleStyle2.setText(mvr.getTitle());
        shareBinding.tvCategoryStyle2.setText(mvr.getCategory_title());
        shareBinding.cvShareStyle3.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        Glide.with(this).load(mvr.getPhoto_url()).centerCrop().into(shareBinding.ivBgStyle4);
        shareBinding.tvTitleStyle4.setText(mvr.getTitle());
        shareBinding.tvCategoryStyle4.setText(mvr.getCategory_title());
        shareBinding.cvShareStyle4.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));


        shareBinding.iv.setLayoutParams(new RelativeLayout.LayoutParams(720, 1280));

        // Render the share cards to bitmaps once they have been laid out
        List<Bitmap> imgList = new ArrayList<>();
        // Runs after the 100 ms task; bitmaps are added in the order style 4, 1, 2, 3, so page 0
        // of the pager shows cvShareStyle4.
        handler.postDelayed(() -> {
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle4));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle1));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle2));
            imgList.add(QTSHelp.loadBitmapFromView(shareBinding.cvShareStyle3));

            ShareImgAdapter adapter = new ShareImgAdapter(imgList);
            shareBinding.viewPager.setAdapter(adapter);
            shareBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int position0ffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting a page copies that page's bitmap into iv, which the share and save
                    // buttons read, so iv always holds the chosen card.
                    shareBinding.viewPager.setCurrentItem(position);
                    shareBinding.iv.setImageBitmap(imgList.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Builds one tab per adapter page, four here, as the page indicator.
            shareBinding.tabLayout.setupWithViewPager(shareBinding.viewPager);

            // iv starts with page 0's bitmap to match the pager's first page, and the spinner is
            // hidden only once the pages exist.
            shareBinding.iv.setImageBitmap(imgList.get(0));
            shareBinding.pbLoading.setVisibility(View.GONE);
        }, 1000);

        shareBinding.btInsta.setOnClickListener(view -> {
            // Below API 33 writing to shared storage needs WRITE_EXTERNAL_STORAGE: if it is
            // missing, a user never asked gets popupRqImg(197) and one asked before gets the
            // settings sheet; from API 33 on the image is shared directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (!QTSHelp.getUserAskPmBefore(this)) {
                        popupRqImg(197);
                    } else {
                        popupRqAppSetting();
                    }
                } else {
                    shareImg(shareBinding.iv);
                }
            } else {
                shareImg(shareBinding.iv);
            }
        });

        shareBinding.btCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The article's full URL is put on the clipboard as a URI clip.
            Uri uri = Uri.parse(mvr.getFullUrl());
            clipboard.setPrimaryClip(ClipData.newUri(getContentResolver(), "URI", uri));

            // From API 33 on the system shows its own copy confirmation, so the toast appears only
            // on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });

        // Same permission flow as the share button, with request code 971, before iv's bitmap is
        // saved to the gallery.
        shareBinding.btSave.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (!QTSHelp.getUserAskPmBefore(this)) {
                        popupRqImg(971);
                    } else {
                        popupRqAppSetting();
                    }
                } else {
                    QTSHelp.saveImgToGallery(shareBinding.iv, view.getContext());
                    Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
                }
            } else {
                QTSHelp.saveImgToGallery(shareBinding.iv, view.getContext());
                Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
            }
        });

        // Sends the title as subject and the URL as plain text through the system chooser.
        shareBinding.btShare.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, mvr.getTitle());
            sendIntent.putExtra(Intent.EXTRA_TEXT, mvr.getFullUrl());

            Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_url));
            startActivity(shareIntent);
        });

        // Dismissing leaves shareBinding in place, so a permission result that arrives later still
        // finds iv.
        shareBinding.btBack.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Renders iv to a bitmap, turns it into a content URI through getImageUri and sends it with a
     * story-sharing intent action; a null URI ends the method without any message.
     */
    private void shareImg(ImageView iv) {
        Intent instagram = new Intent("com.instagram.share.ADD_TO_STORY");
        // The receiving app gets the app id string resource as the source_application extra.
        instagram.putExtra("source_application", getString(R.string.facebook_app_id));
        Uri stickerImage = QTSHelp.getImageUri(this, QTSHelp.loadBitmapFromView(iv));
        if (stickerImage == null) return;
        // The URI string is stored before launch.
        QTSHelp.setShareImgUri(this, stickerImage.toString());

        instagram.setDataAndType(stickerImage, "image/*");
        // Lets the receiving app read the image URI; setFlags replaces any flags set earlier on
        // this intent.
        instagram.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // A null resolveActivity result means no installed app handles the action; checking first
        // shows a toast instead of letting startActivityForResult throw ActivityNotFoundException.
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(instagram, 0);
        if (resolveInfo != null) {
            startActivityForResult(instagram, 937);
        } else {
            Toast.makeText(this, R.string.instagram_is_not_installed_please_install_instagram_and_try_again, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds a new FrmHome to fl_main without hiding anything and points crFrm at it, so the first
     * loadFrm or showFrm has a fragment to hide.
     */
    public void loadFrmHome() {
        frmHome = new FrmHome();
        frmManager.beginTransaction().add(R.id.fl_main, frmHome).commit();
        crFrm = frmHome;
    }

    /**
     * Used for a tab's first appearance: hides the current tab and adds the new one in a single
     * transaction; later visits use showFrm because the fragment is already added.
     */
    public void loadFrm(Fragment frm) {
        frmTs = frmManager.beginTransaction();
        frmTs.hide(crFrm).add(R.id.fl_main, frm).commit();
        crFrm = frm;
    }

    /**
     * Hides the current tab and shows one that is already added, then records it as current.
     */
    public void showFrm(Fragment frm) {
        frmTs = frmManager.beginTransaction();
        frmTs.hide(crFrm).show(frm).commit();
        crFrm = frm;
    }

    /**
     * setCustomAnimations applies to operations added after it, so it comes before add; the tag
     * lets onBackPressed tell detail kinds apart, for example "mvr" for FrmMvrDetail.
     */
    public void addFrmDetail(Fragment detail, String tag) {
        frmTs = frmManager.beginTransaction();
        frmTs.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
        frmTs.add(R.id.fl_detail, detail, tag).commit();
        frmDetailList.add(detail);
    }

    /**
     * Leaves frmDetailList untouched; callers keep the list in step themselves.
     */
    public void removeFrm(Fragment frm) {
        frmTs = frmManager.beginTransaction();
        frmTs.remove(frm).commit();
    }

    public void restartFrm(Fragment frm) {
        frmTs = frmManager.beginTransaction();
        frmTs.detach(frm).commitNow();
        frmTs.attach(frm).commitNow();
    }

    /**
     * Removes every stacked detail fragment and then empties the list; with an empty list nothing
     * happens.
     */
    private void clearFrmDetail() {
        if (frmDetailList.size() > 0) {
            for (int i = 0; i < frmDetailList.size(); i++) {
                Fragment frm = frmDetailList.get(i);
                removeFrm(frm);
            }

            frmDetailList.clear();
        }
    }

    /**
     * Highlights the home card, icon, colour and font and resets the other three menu items,
     * clears both id exclusions and stacked details, and tracks the switch only when another tab
     * was shown.
     */
    private void clickHomeMn() {
        binding.ivHomeMn.startAnimation(QTSHelp.scaleUpAnimation(this));
        binding.cvHome.setCardBackgroundColor(getColor(R.color.menu_riple_color));
        binding.cvExplore.setCardBackgroundColor(getColor(R.color.transparent));
        binding.cvPf.setCardBackgroundColor(getColor(R.color.transparent));
        binding.cvQuickRead.setCardBackgroundColor(getColor(R.color.transparent));
        binding.ivHomeMn.setImageResource(R.mipmap.ic_home_selected);
        binding.ivExploreMn.setImageResource(R.mipmap.ic_search);
        binding.ivProfileMn.setImageResource(R.mipmap.ic_pf);
        binding.ivQuickReadMn.setImageResource(R.mipmap.ic_quick_read);
        binding.tvHomeMn.setTextColor(getColor(R.color.text_menu_color));
        binding.tvExploreMn.setTextColor(getColor(R.color.text_home_no_select));
        binding.tvProfileMn.setTextColor(getColor(R.color.text_home_no_select));
        binding.tvQuickReadMn.setTextColor(getColor(R.color.text_home_no_select));
        binding.tvHomeMn.setTypeface(fontSemiBold);
        binding.tvExploreMn.setTypeface(fontMedium);
        binding.tvProfileMn.setTypeface(fontMedium);
        binding.tvQuickReadMn.setTypeface(fontMedium);
        QTSHelp.setLgcIdExclude(null, this);
        QTSHelp.setMvrIdExclude(null, this);

        clearFrmDetail();
        if (crFrm != frmHome) {
            QTSHelp.trackEvClickBtMn(this, "HomePage", crBotMn, "/", getString(R.string.berita_utama));
            crBotMn = "/";
            QTSHelp.trackEvSvHome(this, getString(R.string.hari_ini));
            // The home tab reloads only when its selected tab index crPos is 0.
            if (frmHome.crPos == 0) frmHome.reloadTabHome();
        }
    }

    /**
     * Same restyling for quick read; trackEvSvQr fires on every tap, while the menu-click event
     * fires only when switching from another tab.
     */
    private void clickQrMn() {
        binding.ivQuickReadMn.startAnimation(QTSHelp.scaleUpAnimation(this));
        binding.cvQuickRead.setCardBackgroundColor(getColor(R.color.menu_riple_color));
        binding.cvExplore.setCardBackgroundColor(getColor(R.color.transparent));
        binding.cvPf.setCardBackgroundColor(getColor(R.color.transparent));
        binding.cvHome.setCardBackgroundColor(getColor(R.color.transparent));
        binding.ivQuickReadMn.setImageResource(R.mipmap.ic_qr_selected);
        binding.ivExploreMn.setImageResource(R.mipmap.ic_search);
        binding.ivProfileMn.setImageResource(R.mipmap.ic_pf);
        binding.ivHomeMn.setImageResource(R.mipmap.ic_home);
        binding.tvQuickReadMn.setTextColor(getColor(R.color.text_menu_color));
        binding.tvExploreMn.setTextColor(getColor(R.color.text_home_no_select));
        binding.tvProfileMn.setTextColor(getColor(R.color.text_home_no_select));
        binding.tvHomeMn.setTextColor(getColor(R.color.text_home_no_select));
        binding.tvQuickReadMn.setTypeface(fontSemiBold);
        binding.tvExploreMn.setTypeface(fontMedium);
        binding.tvProfileMn.setTypeface(fontMedium);
        binding.tvHomeMn.setTypeface(fontMedium);

        clearFrmDetail();
        QTSHelp.trackEvSvQr(this);
        if (crFrm != frmQuickRead) {
            QTSHelp.trackEvClickBtMn(this, "InformationPage", crBotMn, "/information-page", getString(R.string.quick_read));
            crBotMn = "/information-page";
        }
    }

    /**
     * Same restyling for profile; trackEvSvPf fires on every tap, and the click event only when
     * switching.
     */
    private void clickProfileMn() {
        binding.ivProfileMn.startAnimation(QTSHelp.scaleUpAnimation(this));
        binding.cvHome.setCardBackgroundColor(getColor(R.color.transparent));
        binding.cvExplore.setCardBackgroundColor(getColor(R.color.transparent));
        binding.cvQuickRead.setCardBackgroundColor(getColor(R.color.transparent));
        binding.cvPf.setCardBackgroundColor(getColor(R.color.menu_riple_color));
        binding.ivHomeMn.setImageResource(R.mipmap.ic_home);
        binding.ivExploreMn.setImageResource(R.mipmap.ic_search);
        binding.ivQuickReadMn.setImageResource(R.mipmap.ic_quick_read);
        binding.ivProfileMn.setImageResource(R.mipmap.ic_pf_selected);
        binding.tvHomeMn.setTextColor(getColor(R.color.text_home_no_select));
        binding.tvExploreMn.setTextColor(getColor(R.color.text_home_no_select));
        binding.tvQuickReadMn.setTextColor(getColor(R.color.text_home_no_select));
        binding.tvProfileMn.setTextColor(getColor(R.color.text_menu_color));
        binding.tvHomeMn.setTypeface(fontMedium);
        binding.tvExploreMn.setTypeface(fontMedium);
        binding.tvQuickReadMn.setTypeface(fontMedium);
        binding.tvProfileMn.setTypeface(fontSemiBold);

        clearFrmDetail();
        QTSHelp.trackEvSvPf(this);
        if (crFrm != frmProfile) {
            QTSHelp.trackEvClickBtMn(this, "AccountPage", crBotMn, "/account", getString(R.string.akun));
            crBotMn = "/account";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 197) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.permission_write_external_storage_denied), Toast.LENGTH_SHORT).show();
            } else {
                shareImg(shareBinding.iv);
            }
        }

        if (requestCode == 971) {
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
        // Each branch tests the result code, not the request code, so any child screen returning
        // one of these values triggers its action.
        if (resultCode == QTSConstrains.SIGN_IN_CODE && frmProfile != null) {
            restartFrm(frmProfile);
        }

        if (resultCode == QTSConstrains.BOOKMARK_CODE && frmQuickRead != null) {
            restartFrm(frmQuickRead);
        }

        if (resultCode == 1122) {
            QTSHelp.setUserProfile(this, null);
            if (frmProfile != null) {
                restartFrm(frmProfile);
            }
        }

        if (resultCode == 101) {
            QTSHelp.showCustomToast(this, getString(R.string.pf_updated));
            if (frmProfile != null) {
                restartFrm(frmProfile);
            }
        }

        if (resultCode == QTSConstrains.SIGNUP_CODE && frmProfile != null) {
            frmProfile.reloadScreen();
        }

        // REFRESH_CODE reloads the home tab only when a bookmark list is stored and home's
        // selected index crPos is 0.
        if (resultCode == QTSConstrains.REFRESH_CODE && QTSHelp.getBookmarkPost(this) != null && frmHome.crPos == 0){
            frmHome.reloadTabHome();
        }

        // frmHome.init is posted to the main looper, so it runs after this callback returns rather
        // than inside it.
        if (resultCode == QTSConstrains.TAB_CODE) {
            Handler handler = new Handler();
            handler.post(() -> {
                frmHome.init();
            });
        }
    }

    @Override
    public void onBackPressed() {
        // With details stacked, back removes the topmost one from the container and from the list.
        if (frmDetailList.size() > 0) {
            removeFrm(frmDetailList.get(frmDetailList.size() - 1));
            frmDetailList.remove(frmDetailList.get(frmDetailList.size() - 1));

            // When the last detail closes, the tab under it is refreshed: quick read clears both
            // exclusions and, when a profile is stored, refreshes the list for the pager's current
            // page; profile re-runs initUI.
            if (frmDetailList.size() == 0) {
                if (crFrm == frmQuickRead) {
                    QTSHelp.setLgcIdExclude(null, this);
                    QTSHelp.setMvrIdExclude(null, this);

                    if (QTSHelp.getUserProfile(this) != null) {
                        frmQuickRead.refreshList(frmQuickRead.list.get(frmQuickRead.binding.mPager.getCurrentItem()));
                    }

                } else if (crFrm == frmProfile) {
                    frmProfile.initUI();
                }
            } else {
                // With details still stacked and a non-empty bookmark list, a new top tagged "mvr"
                // refreshes its list so bookmark changes show.
                if (QTSHelp.getBookmarkPost(this) != null && QTSHelp.getBookmarkPost(this).size() > 0) {
                    switch (frmDetailList.get(frmDetailList.size() - 1).getTag()) {
                        case "mvr":
                            FrmMvrDetail mvrDetail = (FrmMvrDetail) frmDetailList.get(frmDetailList.size() - 1);
                            mvrDetail.refreshList();
                            break;
                    }
                }
            }
        } else {
            // At the root a second press while the counter is 2 finishes every activity in the
            // task and ends the process; each press schedules a reset 2000 ms later, so presses at
            // 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only show the toast twice.
            if (doubleBackToExit == 2) {
                finishAffinity();
                System.exit(0);
            } else {
                doubleBackToExit += 1;
                Toast.makeText(this, getString(R.string.pls_click_back_again_to_exit), Toast.LENGTH_SHORT).show();
            }
            new Handler().postDelayed(() -> {
                doubleBackToExit = 1;
            }, 2000);
        }
    }

    // What the older home tabs (fragment/viewpager/, fragment/Frm_Home_*, activity/Search) use when they cast their activity to Home
    /**
     * The categories the older Explore tab loads: one list, trending ones first, at index 0.
     */
    public List<List<Category>> arrCategory = new ArrayList<>();
    /**
     * Set when the reader signed in from the older profile tab; the older latest-news tab then
     * reloads once and clears it.
     */
    public boolean isReloadLogin;
    /**
     * The screen's width and height in pixels.
     */
    public int wwidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * Read from the system display metrics when the activity object is created and not updated
     * afterwards.
     */
    public int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * The title of the home tab being shown, e.g. "Hari Ini".
     */
    public String getCategoryName() {
        // Falls back to the hari_ini string when home, its binding or the tab at crPos is missing,
        // or the tab has no text.
        if (frmHome != null && frmHome.binding != null) {
            TabLayout.Tab tab = frmHome.binding.tabUserTags.getTabAt(frmHome.crPos);
            if (tab != null && tab.getText() != null) {
                return tab.getText().toString();
            }
        }
        return getString(R.string.hari_ini);
    }

    /**
     * Home shows no notification badge, so there is nothing to hide.
     */
    public void hideNoti() {
    }

    /**
     * Opens the search screen, as the home tab's search button does.
     */
    public void showSearch() {
        // Search runs as its own activity on top of this one.
        startActivity(new Intent(this, Search.class));
    }

    /**
     * The search is a screen of its own (showSearch) that closes itself; Home shows none to hide.
     */
    public void hideSearch() {
    }

    /**
     * Hides the labels of the bottom menu, leaving its icons.
     */
    public void hideText() {
        setMenuLabels(View.GONE);
    }

    /**
     * Shows the labels of the bottom menu again.
     */
    public void showText() {
        setMenuLabels(View.VISIBLE);
    }

    /**
     * All four labels change together; the icons stay as they are.
     */
    private void setMenuLabels(int visibility) {
        binding.tvHomeMn.setVisibility(visibility);
        binding.tvQuickReadMn.setVisibility(visibility);
        binding.tvExploreMn.setVisibility(visibility);
        binding.tvProfileMn.setVisibility(visibility);
    }

    /**
     * Rebuilds the tab being shown.
     */
    public void restartFragment() {
        // Acts on crFrm, the visible tab, never on a stacked detail fragment.
        restartFrm(crFrm);
    }

    /**
     * After a sign-out from the older profile tab: forgets the stored profile and rebuilds the
     * profile tab signed out, as result 1122 does.
     */
    public void updateViewNotlogin() {
        QTSHelp.setUserProfile(this, null);
        if (frmProfile != null) {
            restartFrm(frmProfile);
        }
    }
}
