/*
 * Connects this app's layout resources to their generated data-binding classes. getDataBinder
 * turns a layout resource id into a small local number through a SparseIntArray, checks the
 * inflated root view's tag, and then either builds or obtains the matching ViewDataBinding.
 * getLayoutId goes the other way: a nested-class HashMap turns a root-view tag string back into a
 * layout resource id. convertBrIdToString names binding-variable ids from a second nested table.
 * collectDependencies supplies two further mappers from library packages. Every table is static,
 * filled once by a static initializer and only read afterwards, so instances carry no state of
 * their own.
 */
package com.talnora.liputan6.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.databinding.ActEditProfileBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityAccountDataBindingImpl;
import com.talnora.liputan6.android.databinding.ActivitySplashScreenBinding;
import com.talnora.liputan6.android.databinding.ActivityCategoryPersonalBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityChangePwBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityContributorSignupBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityDetailPhotoBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityDetailTagBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityDetailTextBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityDetailVideoBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityForgotPwBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityGetStartedBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityHomeBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityPersonalDataBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityResetPwBindingImpl;
import com.talnora.liputan6.android.databinding.ActivitySearchBindingImpl;
import com.talnora.liputan6.android.databinding.ActivitySettingsBindingImpl;
import com.talnora.liputan6.android.databinding.ActivitySignInBindingImpl;
import com.talnora.liputan6.android.databinding.ActivitySignUpBindingImpl;
import com.talnora.liputan6.android.databinding.ActivitySpecialContentDetailBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityVerifyEmailBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityViewImageBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityViewImgDetailBindingImpl;
import com.talnora.liputan6.android.databinding.CustomToastBindingImpl;
import com.talnora.liputan6.android.databinding.ActivityEditorialBinding;
import com.talnora.liputan6.android.databinding.FragmentTvStreamBindingImpl;
import com.talnora.liputan6.android.databinding.LayoutFailedToLoadBindingImpl;
import com.talnora.liputan6.android.databinding.FrmContributorBindingImpl;
import com.talnora.liputan6.android.databinding.FrmExploreBindingImpl;
import com.talnora.liputan6.android.databinding.FrmHomeBindingImpl;
import com.talnora.liputan6.android.databinding.FrmLgcDetailBindingImpl;
import com.talnora.liputan6.android.databinding.FrmNewHomeBindingImpl;
import com.talnora.liputan6.android.databinding.FrmPhotoBindingImpl;
import com.talnora.liputan6.android.databinding.FrmPostLgcBindingImpl;
import com.talnora.liputan6.android.databinding.FrmPostMvrBindingImpl;
import com.talnora.liputan6.android.databinding.FrmProfileBindingImpl;
import com.talnora.liputan6.android.databinding.FrmQuickReadBindingImpl;
import com.talnora.liputan6.android.databinding.FrmSearchBindingImpl;
import com.talnora.liputan6.android.databinding.FrmTabDisplayBindingImpl;
import com.talnora.liputan6.android.databinding.FrmTabHomeBindingImpl;
import com.talnora.liputan6.android.databinding.FrmTabPhotoVideoBindingImpl;
import com.talnora.liputan6.android.databinding.FrmVideoBindingImpl;
import com.talnora.liputan6.android.databinding.FrmWebViewMvkBindingImpl;
import com.talnora.liputan6.android.databinding.FrmWvLgcBindingImpl;
import com.talnora.liputan6.android.databinding.ItemArticleBindingImpl;
import com.talnora.liputan6.android.databinding.ItemBookmarkBindingImpl;
import com.talnora.liputan6.android.databinding.ItemBrkNewsBindingImpl;
import com.talnora.liputan6.android.databinding.ItemChooseTabBindingImpl;
import com.talnora.liputan6.android.databinding.ItemContentBreakBindingImpl;
import com.talnora.liputan6.android.databinding.ItemCountryBindingImpl;
import com.talnora.liputan6.android.databinding.ItemHeaderHomeBindingImpl;
import com.talnora.liputan6.android.databinding.ItemHeadlineBindingImpl;
import com.talnora.liputan6.android.databinding.ItemInfoBindingImpl;
import com.talnora.liputan6.android.databinding.ItemMvrDetailBindingImpl;
import com.talnora.liputan6.android.databinding.ItemNameAuthorBindingImpl;
import com.talnora.liputan6.android.databinding.ItemNewsDailyBindingImpl;
import com.talnora.liputan6.android.databinding.ItemPhotoBindingImpl;
import com.talnora.liputan6.android.databinding.ItemPhotoViewBindingImpl;
import com.talnora.liputan6.android.databinding.ItemPopularBindingImpl;
import com.talnora.liputan6.android.databinding.ItemPopularLoadingBindingImpl;
import com.talnora.liputan6.android.databinding.ItemPopularNewsBindingImpl;
import com.talnora.liputan6.android.databinding.ItemSearchHistoryBindingImpl;
import com.talnora.liputan6.android.databinding.ItemSearchPopularBindingImpl;
import com.talnora.liputan6.android.databinding.ItemSelectedTabBindingImpl;
import com.talnora.liputan6.android.databinding.ItemSpecialBindingImpl;
import com.talnora.liputan6.android.databinding.ItemSpecialDetailBindingImpl;
import com.talnora.liputan6.android.databinding.ItemSpecialHomeBindingImpl;
import com.talnora.liputan6.android.databinding.ItemTagDetailBindingImpl;
import com.talnora.liputan6.android.databinding.ItemTagSearchBindingImpl;
import com.talnora.liputan6.android.databinding.ItemVideoBindingImpl;
import com.talnora.liputan6.android.databinding.ItemVideoRealatedBindingImpl;
import com.talnora.liputan6.android.databinding.PopupAppModeBindingImpl;
import com.talnora.liputan6.android.databinding.PopupChooseGenderBindingImpl;
import com.talnora.liputan6.android.databinding.PopupEmailExistBindingImpl;
import com.talnora.liputan6.android.databinding.PopupRqAppStBindingImpl;
import com.talnora.liputan6.android.databinding.PopupRqImgBindingImpl;
import com.talnora.liputan6.android.databinding.PopupSelectCountryBindingImpl;
import com.talnora.liputan6.android.databinding.PopupShareBindingImpl;
import com.talnora.liputan6.android.databinding.PopupSuccessBindingImpl;
import com.talnora.liputan6.android.databinding.PopupVideoDetailBindingImpl;
import com.talnora.liputan6.android.databinding.PopupWelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this app's layout resource ids and root-view tags to the matching ViewDataBinding
 * classes, and names its binding ids. Four tables must stay in step: the LAYOUT_ constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the cases in getDataBinder and InnerLayoutIdLookup. A layout missing
 * from any one of them either gets null from getDataBinder or has a tag that getLayoutId cannot
 * turn back into a resource id. The capacities of 80 in both lookups match the number of layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 81 with no gaps (78, fragment_tv_stream, 79, activity_editorial, 80, its
   * included layout_failed_to_load, and 81, activity_splash_screen, added last), in the order of the
   * lookup entries and the switch cases. The value 0 is never assigned because it is what the
   * lookup returns for an unknown resource id. A layout numbered 0 would look unknown, and
   * getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTEDITPROFILE = 1;

  /**
   * Each LAYOUT_ constant is read in two places: by its put in the static block and as a case
   * label in getDataBinder. Changing a value here therefore moves both together. Two constants
   * with the same value would stop the switch from compiling, because Java rejects duplicate case
   * labels.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDATA = 2;

  /**
   * Numbers 2 to 22 are the 21 activity_ layouts in alphabetical order. act_edit_profile takes 1
   * because "act_" sorts before "acti", since the underscore's code is lower than the letter i.
   */
  private static final int LAYOUT_ACTIVITYCATEGORYPERSONAL = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPW = 4;

  private static final int LAYOUT_ACTIVITYCONTRIBUTORSIGNUP = 5;

  private static final int LAYOUT_ACTIVITYDETAILPHOTO = 6;

  private static final int LAYOUT_ACTIVITYDETAILTAG = 7;

  private static final int LAYOUT_ACTIVITYDETAILTEXT = 8;

  private static final int LAYOUT_ACTIVITYDETAILVIDEO = 9;

  private static final int LAYOUT_ACTIVITYFORGOTPW = 10;

  private static final int LAYOUT_ACTIVITYGETSTARTED = 11;

  private static final int LAYOUT_ACTIVITYHOME = 12;

  private static final int LAYOUT_ACTIVITYPERSONALDATA = 13;

  private static final int LAYOUT_ACTIVITYRESETPW = 14;

  private static final int LAYOUT_ACTIVITYSEARCH = 15;

  private static final int LAYOUT_ACTIVITYSETTINGS = 16;

  private static final int LAYOUT_ACTIVITYSIGNIN = 17;

  private static final int LAYOUT_ACTIVITYSIGNUP = 18;

  private static final int LAYOUT_ACTIVITYSPECIALCONTENTDETAIL = 19;

  private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 20;

  private static final int LAYOUT_ACTIVITYVIEWIMAGE = 21;

  private static final int LAYOUT_ACTIVITYVIEWIMGDETAIL = 22;

  /**
   * 23 sits between the activity_ run and the frm_ run, where custom_toast falls alphabetically.
   * Its place in the numbering has no effect on lookups.
   */
  private static final int LAYOUT_CUSTOMTOAST = 23;

  /**
   * Numbers 24 to 40 cover the 17 frm_ layouts, one number each, counting contributor through
   * wv_lgc.
   */
  private static final int LAYOUT_FRMCONTRIBUTOR = 24;

  private static final int LAYOUT_FRMEXPLORE = 25;

  private static final int LAYOUT_FRMHOME = 26;

  private static final int LAYOUT_FRMLGCDETAIL = 27;

  private static final int LAYOUT_FRMNEWHOME = 28;

  private static final int LAYOUT_FRMPHOTO = 29;

  private static final int LAYOUT_FRMPOSTLGC = 30;

  private static final int LAYOUT_FRMPOSTMVR = 31;

  private static final int LAYOUT_FRMPROFILE = 32;

  private static final int LAYOUT_FRMQUICKREAD = 33;

  private static final int LAYOUT_FRMSEARCH = 34;

  private static final int LAYOUT_FRMTABDISPLAY = 35;

  private static final int LAYOUT_FRMTABHOME = 36;

  private static final int LAYOUT_FRMTABPHOTOVIDEO = 37;

  private static final int LAYOUT_FRMVIDEO = 38;

  private static final int LAYOUT_FRMWEBVIEWMVK = 39;

  private static final int LAYOUT_FRMWVLGC = 40;

  /**
   * Numbers 41 to 67 are the 27 item_ layouts, from item_article through item_video_realated.
   */
  private static final int LAYOUT_ITEMARTICLE = 41;

  private static final int LAYOUT_ITEMBOOKMARK = 42;

  private static final int LAYOUT_ITEMBRKNEWS = 43;

  private static final int LAYOUT_ITEMCHOOSETAB = 44;

  private static final int LAYOUT_ITEMCONTENTBREAK = 45;

  private static final int LAYOUT_ITEMCOUNTRY = 46;

  private static final int LAYOUT_ITEMHEADERHOME = 47;

  private static final int LAYOUT_ITEMHEADLINE = 48;

  private static final int LAYOUT_ITEMINFO = 49;

  private static final int LAYOUT_ITEMMVRDETAIL = 50;

  private static final int LAYOUT_ITEMNAMEAUTHOR = 51;

  private static final int LAYOUT_ITEMNEWSDAILY = 52;

  private static final int LAYOUT_ITEMPHOTO = 53;

  private static final int LAYOUT_ITEMPHOTOVIEW = 54;

  private static final int LAYOUT_ITEMPOPULAR = 55;

  private static final int LAYOUT_ITEMPOPULARLOADING = 56;

  private static final int LAYOUT_ITEMPOPULARNEWS = 57;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 58;

  private static final int LAYOUT_ITEMSEARCHPOPULAR = 59;

  private static final int LAYOUT_ITEMSELECTEDTAB = 60;

  private static final int LAYOUT_ITEMSPECIAL = 61;

  private static final int LAYOUT_ITEMSPECIALDETAIL = 62;

  private static final int LAYOUT_ITEMSPECIALHOME = 63;

  private static final int LAYOUT_ITEMTAGDETAIL = 64;

  private static final int LAYOUT_ITEMTAGSEARCH = 65;

  private static final int LAYOUT_ITEMVIDEO = 66;

  private static final int LAYOUT_ITEMVIDEOREALATED = 67;

  /**
   * Numbers 68 to 77 are the ten popup_ layouts, from popup_app_mode through popup_welcome.
   */
  private static final int LAYOUT_POPUPAPPMODE = 68;

  private static final int LAYOUT_POPUPCHOOSEGENDER = 69;

  private static final int LAYOUT_POPUPEMAILEXIST = 70;

  private static final int LAYOUT_POPUPRQAPPST = 71;

  private static final int LAYOUT_POPUPRQIMG = 72;

  private static final int LAYOUT_POPUPSELECTCOUNTRY = 73;

  private static final int LAYOUT_POPUPSHARE = 74;

  private static final int LAYOUT_POPUPSUCCESS = 75;

  private static final int LAYOUT_POPUPVIDEODETAIL = 76;

  private static final int LAYOUT_POPUPWELCOME = 77;

  /**
   * Numbers 78 to 81 come after the popup run rather than in alphabetical order. Lookups do not
   * depend on that order, because SparseIntArray sorts by resource id and the switch matches by
   * value.
   */
  private static final int LAYOUT_FRAGMENTTVSTREAM = 78;

  /**
   * Its case, like the one for 81, gets the binding from a static bind call rather than a
   * constructor, so getDataBinder holds no tag literal for this layout.
   */
  private static final int LAYOUT_ACTIVITYEDITORIAL = 79;

  /**
   * A view tagged "layout/layout_failed_to_load_0" resolves through this number in getDataBinder
   * and through the matching key in InnerLayoutIdLookup, so both directions agree on it.
   */
  private static final int LAYOUT_LAYOUTFAILEDTOLOAD = 80;
  // 81, activity_splash_screen: InterstitialAdActivity's (the first commit's ActivitySplashScreenBinding).
  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 81;

  /**
   * Maps layout resource ids to the local numbers 1 to 81 that the switch in getDataBinder uses.
   * SparseIntArray keeps its keys sorted and finds one by binary search, about 7 steps for 81 keys
   * (2^7 = 128). An initial capacity of 81 holds every entry below without regrowing its arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Keys are the integer ids from the generated R class and values are the local numbers.
    // SparseIntArray inserts each key at its sorted position, so the order of these puts affects
    // only insertion cost, not what get later returns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.act_edit_profile, LAYOUT_ACTEDITPROFILE);
    // Removing one of these puts makes get return its default 0 for that resource id.
    // getDataBinder then returns null for the layout without ever reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_account_data, LAYOUT_ACTIVITYACCOUNTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_category_personal, LAYOUT_ACTIVITYCATEGORYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_change_pw, LAYOUT_ACTIVITYCHANGEPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_contributor_signup, LAYOUT_ACTIVITYCONTRIBUTORSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_detail_photo, LAYOUT_ACTIVITYDETAILPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_detail_tag, LAYOUT_ACTIVITYDETAILTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_detail_text, LAYOUT_ACTIVITYDETAILTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_detail_video, LAYOUT_ACTIVITYDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_forgot_pw, LAYOUT_ACTIVITYFORGOTPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_get_started, LAYOUT_ACTIVITYGETSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_reset_pw, LAYOUT_ACTIVITYRESETPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_special_content_detail, LAYOUT_ACTIVITYSPECIALCONTENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_verify_email, LAYOUT_ACTIVITYVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_view_image, LAYOUT_ACTIVITYVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_view_img_detail, LAYOUT_ACTIVITYVIEWIMGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.custom_toast, LAYOUT_CUSTOMTOAST);
    // Putting the same resource id twice would overwrite its earlier number rather than add an
    // entry. Two ids sharing a number would send one layout's views into the other's case, where
    // the tag comparison would reject them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_contributor, LAYOUT_FRMCONTRIBUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_explore, LAYOUT_FRMEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_home, LAYOUT_FRMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_lgc_detail, LAYOUT_FRMLGCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_new_home, LAYOUT_FRMNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_photo, LAYOUT_FRMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_post_lgc, LAYOUT_FRMPOSTLGC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_post_mvr, LAYOUT_FRMPOSTMVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_profile, LAYOUT_FRMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_quick_read, LAYOUT_FRMQUICKREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_search, LAYOUT_FRMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_tab_display, LAYOUT_FRMTABDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_tab_home, LAYOUT_FRMTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_tab_photo_video, LAYOUT_FRMTABPHOTOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_video, LAYOUT_FRMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_web_view_mvk, LAYOUT_FRMWEBVIEWMVK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.frm_wv_lgc, LAYOUT_FRMWVLGC);
    // The item_ entries are looked up exactly like the activity_ and frm_ ones. The table holds
    // only id-to-number pairs and knows nothing of how a layout is used.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_bookmark, LAYOUT_ITEMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_brk_news, LAYOUT_ITEMBRKNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_choose_tab, LAYOUT_ITEMCHOOSETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_content_break, LAYOUT_ITEMCONTENTBREAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_header_home, LAYOUT_ITEMHEADERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_headline, LAYOUT_ITEMHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_info, LAYOUT_ITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_mvr_detail, LAYOUT_ITEMMVRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_name_author, LAYOUT_ITEMNAMEAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_news_daily, LAYOUT_ITEMNEWSDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_photo_view, LAYOUT_ITEMPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_popular, LAYOUT_ITEMPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_popular_loading, LAYOUT_ITEMPOPULARLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_popular_news, LAYOUT_ITEMPOPULARNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_search_popular, LAYOUT_ITEMSEARCHPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_selected_tab, LAYOUT_ITEMSELECTEDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_special, LAYOUT_ITEMSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_special_detail, LAYOUT_ITEMSPECIALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_special_home, LAYOUT_ITEMSPECIALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_tag_detail, LAYOUT_ITEMTAGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_tag_search, LAYOUT_ITEMTAGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.item_video_realated, LAYOUT_ITEMVIDEOREALATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.popup_app_mode, LAYOUT_POPUPAPPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.popup_choose_gender, LAYOUT_POPUPCHOOSEGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.popup_email_exist, LAYOUT_POPUPEMAILEXIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.popup_rq_app_st, LAYOUT_POPUPRQAPPST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.popup_rq_img, LAYOUT_POPUPRQIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.popup_select_country, LAYOUT_POPUPSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.popup_share, LAYOUT_POPUPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.popup_success, LAYOUT_POPUPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.popup_video_detail, LAYOUT_POPUPVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.popup_welcome, LAYOUT_POPUPWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.fragment_tv_stream, LAYOUT_FRAGMENTTVSTREAM);
    // activity_editorial is registered like every other layout. getDataBinder therefore still
    // reaches its case and still requires a non-null tag before delegating to the static bind
    // method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_editorial, LAYOUT_ACTIVITYEDITORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.layout_failed_to_load, LAYOUT_LAYOUTFAILEDTOLOAD);
    // With this entry the table holds 81 pairs. A further layout would take number 82 and would
    // need a put here, a case in getDataBinder and a key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnora.liputan6.android.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
  }

  /**
   * Receives the id of the inflated layout and its root view. It returns a new binding, throws if
   * the view is untagged or carries another layout's tag, and returns null only for ids this
   * mapper does not register.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(int) returns 0 for a missing key, so an id this table does not hold comes
    // back as 0. The next test treats that as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the numbers 1 through 81 are stored, so this one comparison separates registered ids
    // from all others; negative values never occur.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. View.getTag returns whatever Object was set
      // on the view, and the cases expect a "layout/<name>_0" string.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root fails here, before the switch, for all 81 registered layouts, including
        // the two whose cases call a static bind. An unregistered id never reaches this check and
        // returns null even when its view has no tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws, so control never leaves the switch for a registered number.
      // No default is needed, because the lookup cannot produce a number outside the case labels.
      switch(localizedLayoutId) {
        // Worked path: an inflated act_edit_profile root has its R.layout id mapped to 1 by the
        // lookup and lands here. It is bound only if its tag is exactly the literal below.
        case  LAYOUT_ACTEDITPROFILE: {
          // equals is called on the string literal, not on the tag. A tag of another type, such as
          // an Integer, simply fails the comparison and falls through to the
          // IllegalArgumentException instead of raising a ClassCastException.
          if ("layout/act_edit_profile_0".equals(tag)) {
            // A fresh binding object is made on every call and nothing is cached here, so binding
            // the same view twice yields two distinct instances.
            return new ActEditProfileBindingImpl(component, view);
          }
          // String concatenation renders the tag through String.valueOf, so the message shows the
          // tag's toString. If the tag belongs to another layout, the message shows that layout's
          // tag verbatim.
          throw new IllegalArgumentException("The tag for act_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTDATA: {
          if ("layout/activity_account_data_0".equals(tag)) {
            return new ActivityAccountDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYPERSONAL: {
          if ("layout/activity_category_personal_0".equals(tag)) {
            return new ActivityCategoryPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPW: {
          if ("layout/activity_change_pw_0".equals(tag)) {
            return new ActivityChangePwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRIBUTORSIGNUP: {
          if ("layout/activity_contributor_signup_0".equals(tag)) {
            return new ActivityContributorSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contributor_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILPHOTO: {
          if ("layout/activity_detail_photo_0".equals(tag)) {
            return new ActivityDetailPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILTAG: {
          if ("layout/activity_detail_tag_0".equals(tag)) {
            return new ActivityDetailTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILTEXT: {
          if ("layout/activity_detail_text_0".equals(tag)) {
            return new ActivityDetailTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILVIDEO: {
          if ("layout/activity_detail_video_0".equals(tag)) {
            return new ActivityDetailVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPW: {
          if ("layout/activity_forgot_pw_0".equals(tag)) {
            return new ActivityForgotPwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETSTARTED: {
          if ("layout/activity_get_started_0".equals(tag)) {
            return new ActivityGetStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_started is invalid. Received: " + tag);
        }
        // Tags are compared case-sensitively and in full. "layout/activity_home_0" matches, while
        // "layout/activity_home_1" or "Layout/activity_home_0" both throw below.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDATA: {
          if ("layout/activity_personal_data_0".equals(tag)) {
            return new ActivityPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPW: {
          if ("layout/activity_reset_pw_0".equals(tag)) {
            return new ActivityResetPwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALCONTENTDETAIL: {
          if ("layout/activity_special_content_detail_0".equals(tag)) {
            return new ActivitySpecialContentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_content_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYEMAIL: {
          if ("layout/activity_verify_email_0".equals(tag)) {
            return new ActivityVerifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWIMAGE: {
          if ("layout/activity_view_image_0".equals(tag)) {
            return new ActivityViewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWIMGDETAIL: {
          if ("layout/activity_view_img_detail_0".equals(tag)) {
            return new ActivityViewImgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_img_detail is invalid. Received: " + tag);
        }
        // custom_toast is handled like any other layout. The mapper makes no distinction between
        // this view and an activity root; it only needs the root's tag.
        case  LAYOUT_CUSTOMTOAST: {
          if ("layout/custom_toast_0".equals(tag)) {
            return new CustomToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMCONTRIBUTOR: {
          if ("layout/frm_contributor_0".equals(tag)) {
            return new FrmContributorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_contributor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMEXPLORE: {
          if ("layout/frm_explore_0".equals(tag)) {
            return new FrmExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_explore is invalid. Received: " + tag);
        }
        // Round trip for frm_home: getLayoutId("layout/frm_home_0") returns R.layout.frm_home, and
        // the lookup turns that id into 26. This case then checks the same tag string before
        // building FrmHomeBindingImpl, so all three tables agree on it.
        case  LAYOUT_FRMHOME: {
          if ("layout/frm_home_0".equals(tag)) {
            return new FrmHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMLGCDETAIL: {
          if ("layout/frm_lgc_detail_0".equals(tag)) {
            return new FrmLgcDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_lgc_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMNEWHOME: {
          if ("layout/frm_new_home_0".equals(tag)) {
            return new FrmNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_new_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMPHOTO: {
          if ("layout/frm_photo_0".equals(tag)) {
            return new FrmPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMPOSTLGC: {
          if ("layout/frm_post_lgc_0".equals(tag)) {
            return new FrmPostLgcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_post_lgc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMPOSTMVR: {
          if ("layout/frm_post_mvr_0".equals(tag)) {
            return new FrmPostMvrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_post_mvr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMPROFILE: {
          if ("layout/frm_profile_0".equals(tag)) {
            return new FrmProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMQUICKREAD: {
          if ("layout/frm_quick_read_0".equals(tag)) {
            return new FrmQuickReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_quick_read is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMSEARCH: {
          if ("layout/frm_search_0".equals(tag)) {
            return new FrmSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMTABDISPLAY: {
          if ("layout/frm_tab_display_0".equals(tag)) {
            return new FrmTabDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_tab_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMTABHOME: {
          if ("layout/frm_tab_home_0".equals(tag)) {
            return new FrmTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMTABPHOTOVIDEO: {
          if ("layout/frm_tab_photo_video_0".equals(tag)) {
            return new FrmTabPhotoVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_tab_photo_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMVIDEO: {
          if ("layout/frm_video_0".equals(tag)) {
            return new FrmVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMWEBVIEWMVK: {
          if ("layout/frm_web_view_mvk_0".equals(tag)) {
            return new FrmWebViewMvkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_web_view_mvk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMWVLGC: {
          if ("layout/frm_wv_lgc_0".equals(tag)) {
            return new FrmWvLgcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_wv_lgc is invalid. Received: " + tag);
        }
        // item_article opens the item_ run of cases, 41 to 67, which follow the same
        // compare-then-construct pattern as the activity cases.
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKMARK: {
          if ("layout/item_bookmark_0".equals(tag)) {
            return new ItemBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRKNEWS: {
          if ("layout/item_brk_news_0".equals(tag)) {
            return new ItemBrkNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brk_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSETAB: {
          if ("layout/item_choose_tab_0".equals(tag)) {
            return new ItemChooseTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENTBREAK: {
          if ("layout/item_content_break_0".equals(tag)) {
            return new ItemContentBreakBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_break is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new ItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERHOME: {
          if ("layout/item_header_home_0".equals(tag)) {
            return new ItemHeaderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADLINE: {
          if ("layout/item_headline_0".equals(tag)) {
            return new ItemHeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_headline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFO: {
          if ("layout/item_info_0".equals(tag)) {
            return new ItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMVRDETAIL: {
          if ("layout/item_mvr_detail_0".equals(tag)) {
            return new ItemMvrDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mvr_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAMEAUTHOR: {
          if ("layout/item_name_author_0".equals(tag)) {
            return new ItemNameAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_name_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSDAILY: {
          if ("layout/item_news_daily_0".equals(tag)) {
            return new ItemNewsDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOVIEW: {
          if ("layout/item_photo_view_0".equals(tag)) {
            return new ItemPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULAR: {
          if ("layout/item_popular_0".equals(tag)) {
            return new ItemPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARLOADING: {
          if ("layout/item_popular_loading_0".equals(tag)) {
            return new ItemPopularLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARNEWS: {
          if ("layout/item_popular_news_0".equals(tag)) {
            return new ItemPopularNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPOPULAR: {
          if ("layout/item_search_popular_0".equals(tag)) {
            return new ItemSearchPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDTAB: {
          if ("layout/item_selected_tab_0".equals(tag)) {
            return new ItemSelectedTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIAL: {
          if ("layout/item_special_0".equals(tag)) {
            return new ItemSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALDETAIL: {
          if ("layout/item_special_detail_0".equals(tag)) {
            return new ItemSpecialDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALHOME: {
          if ("layout/item_special_home_0".equals(tag)) {
            return new ItemSpecialHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGDETAIL: {
          if ("layout/item_tag_detail_0".equals(tag)) {
            return new ItemTagDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGSEARCH: {
          if ("layout/item_tag_search_0".equals(tag)) {
            return new ItemTagSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        // The literal keeps the resource name's spelling, video_realated. It must match the tag,
        // the R.layout field and the InnerLayoutIdLookup key character for character, so a
        // spelling change made in only one of them breaks the match.
        case  LAYOUT_ITEMVIDEOREALATED: {
          if ("layout/item_video_realated_0".equals(tag)) {
            return new ItemVideoRealatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_realated is invalid. Received: " + tag);
        }
        // The popup cases, 68 to 77, resolve the same way. A popup root that lacks a tag fails
        // with the RuntimeException before the switch, not with the exception in its case.
        case  LAYOUT_POPUPAPPMODE: {
          if ("layout/popup_app_mode_0".equals(tag)) {
            return new PopupAppModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_app_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHOOSEGENDER: {
          if ("layout/popup_choose_gender_0".equals(tag)) {
            return new PopupChooseGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_choose_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEMAILEXIST: {
          if ("layout/popup_email_exist_0".equals(tag)) {
            return new PopupEmailExistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_email_exist is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPRQAPPST: {
          if ("layout/popup_rq_app_st_0".equals(tag)) {
            return new PopupRqAppStBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_rq_app_st is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPRQIMG: {
          if ("layout/popup_rq_img_0".equals(tag)) {
            return new PopupRqImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_rq_img is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSELECTCOUNTRY: {
          if ("layout/popup_select_country_0".equals(tag)) {
            return new PopupSelectCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSHARE: {
          if ("layout/popup_share_0".equals(tag)) {
            return new PopupShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_share is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSUCCESS: {
          if ("layout/popup_success_0".equals(tag)) {
            return new PopupSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_success is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPVIDEODETAIL: {
          if ("layout/popup_video_detail_0".equals(tag)) {
            return new PopupVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWELCOME: {
          if ("layout/popup_welcome_0".equals(tag)) {
            return new PopupWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_welcome is invalid. Received: " + tag);
        }
        // Number 78 uses the same pattern: only the exact tag passes, any other non-null tag
        // throws, and a null tag has already thrown before the switch.
        case  LAYOUT_FRAGMENTTVSTREAM: {
          if ("layout/fragment_tv_stream_0".equals(tag)) {
            return new FragmentTvStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_stream is invalid. Received: " + tag);
        }
        // This case has no tag literal and no IllegalArgumentException of its own. It returns
        // whatever ActivityEditorialBinding.bind gives for the view and component, and any failure
        // comes from that call.
        case  LAYOUT_ACTIVITYEDITORIAL: {
          // The first commit's binding in the older generator's form: one class, whose bind checks the tag.
          return ActivityEditorialBinding.bind(view, component);
        }
        // Number 80 returns to the compare-then-construct pattern, so layout_failed_to_load needs
        // its own exact tag.
        case  LAYOUT_LAYOUTFAILEDTOLOAD: {
          if ("layout/layout_failed_to_load_0".equals(tag)) {
            return new LayoutFailedToLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_failed_to_load is invalid. Received: " + tag);
        }
        // Like number 79, this case passes the view and component to a static bind method, in
        // view-first order, the reverse of the constructors above. It returns that method's result
        // unchanged.
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          // The first commit's binding checks the tag itself and has no public constructor.
          return ActivitySplashScreenBinding.bind(view, component);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id has a case
    // above that either returns a binding or throws, and the table holds no value outside 1 to 81.
    return null;
  }

  /**
   * This overload takes a layout inflated into several root views. It reads only the first view's
   * tag, and with an empty switch it returns null for every layout id once that tag has been
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns null before any lookup, so views[0] below can always be
    // indexed.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same id-to-number lookup as the single-view overload: an unregistered id yields
    // 0 and skips straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the remaining views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first view is untagged still throws here, even though no case
        // below could return a binding.
        throw new RuntimeException("view must have a tag");
      }
      // No case labels are present, so every registered number falls through to the return below.
      switch(localizedLayoutId) {
      }
    }
    // Null is the result for every input to this overload that does not throw.
    return null;
  }

  /**
   * Converts a root view's tag string back into a layout resource id. It answers 0 for anything it
   * does not recognise.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // This check runs before the map is touched, so a call with a null tag does not force
      // InnerLayoutIdLookup to load.
      return 0;
    }
    // The first read of sKeys initialises InnerLayoutIdLookup, running all 81 puts once; later
    // calls find the map ready. Keys must match exactly, for example "layout/frm_home_0" but not
    // "layout/frm_home".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null. 0 works as the not-found value because
    // Android resource ids are never 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id from InnerBrLookup. The first call initialises that
   * nested class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 to 6 are known. SparseArray.get returns null for any other id, and that null
    // goes straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // An id with no entry, such as 8 or -1, comes back as null rather than throwing.
    return tmpVal;
  }

  /**
   * Lists other mappers to consult alongside this one. Each call builds new mapper instances and a
   * new list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 equals the two adds that follow, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the mapper from the androidx.databinding.library.baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second comes from the com.wynsbin.vciv package. Both are created with their no-argument
    // constructors.
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    // The returned ArrayList is not shared, so a caller may change it without affecting later
    // calls.
    return result;
  }

  /**
   * The JVM initialises this holder class, and so fills sKeys, only when sKeys is first read,
   * which happens in convertBrIdToString. Class initialisation runs once under the JVM's lock, and
   * the array is only read after that.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 8 fits the eight ids, 0 to 7, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Numbering here starts at 0, unlike the layout constants, because a missing id is signalled
      // by null rather than by 0. Id 0 is the name "_all" and id 1 is "VM"; 2 to 4 are TvStreamViewModel's,
      // 5 and 6 layout_failed_to_load's.
      sKeys.put(0, "_all");
      // Ids are keys in a SparseArray, so putting a second name under the same id would replace
      // the first; each id keeps exactly one name.
      sKeys.put(1, "VM");
      sKeys.put(2, "installPromptVisible");
      sKeys.put(3, "viewModel");
      // Names are returned exactly as stored, in their own spelling and case; for example, id 4
      // gives "vidioInstalledState".
      sKeys.put(4, "vidioInstalledState");
      sKeys.put(5, "isFailedToLoad");
      sKeys.put(6, "retryCallback");
      // Id 7 is the largest key: get(7) returns "imageUrl", and any id above it returns null.
      sKeys.put(7, "imageUrl");
    }
  }

  /**
   * Holder class for the tag-to-id map. Loading is deferred to the first non-null getLayoutId
   * call, and since getDataBinder never reads this class, binding views alone never builds the
   * table.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 81 is rounded up to a 128-slot table. Its resize threshold is 128 ×
     * 0.75 = 96, so the 81 entries below go in without rehashing. Adding more than 16 further
     * layouts would trigger one resize, with no change in behaviour.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Keys use the same "layout/<name>_0" form that getDataBinder compares against. Values are
      // the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP takes as keys, so a hit here feeds
      // straight back into getDataBinder.
      sKeys.put("layout/act_edit_profile_0", com.talnora.liputan6.android.R.layout.act_edit_profile);
      sKeys.put("layout/activity_account_data_0", com.talnora.liputan6.android.R.layout.activity_account_data);
      sKeys.put("layout/activity_category_personal_0", com.talnora.liputan6.android.R.layout.activity_category_personal);
      sKeys.put("layout/activity_change_pw_0", com.talnora.liputan6.android.R.layout.activity_change_pw);
      sKeys.put("layout/activity_contributor_signup_0", com.talnora.liputan6.android.R.layout.activity_contributor_signup);
      sKeys.put("layout/activity_detail_photo_0", com.talnora.liputan6.android.R.layout.activity_detail_photo);
      sKeys.put("layout/activity_detail_tag_0", com.talnora.liputan6.android.R.layout.activity_detail_tag);
      sKeys.put("layout/activity_detail_text_0", com.talnora.liputan6.android.R.layout.activity_detail_text);
      sKeys.put("layout/activity_detail_video_0", com.talnora.liputan6.android.R.layout.activity_detail_video);
      sKeys.put("layout/activity_forgot_pw_0", com.talnora.liputan6.android.R.layout.activity_forgot_pw);
      sKeys.put("layout/activity_get_started_0", com.talnora.liputan6.android.R.layout.activity_get_started);
      sKeys.put("layout/activity_home_0", com.talnora.liputan6.android.R.layout.activity_home);
      sKeys.put("layout/activity_personal_data_0", com.talnora.liputan6.android.R.layout.activity_personal_data);
      sKeys.put("layout/activity_reset_pw_0", com.talnora.liputan6.android.R.layout.activity_reset_pw);
      sKeys.put("layout/activity_search_0", com.talnora.liputan6.android.R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", com.talnora.liputan6.android.R.layout.activity_settings);
      sKeys.put("layout/activity_sign_in_0", com.talnora.liputan6.android.R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_up_0", com.talnora.liputan6.android.R.layout.activity_sign_up);
      sKeys.put("layout/activity_special_content_detail_0", com.talnora.liputan6.android.R.layout.activity_special_content_detail);
      sKeys.put("layout/activity_verify_email_0", com.talnora.liputan6.android.R.layout.activity_verify_email);
      sKeys.put("layout/activity_view_image_0", com.talnora.liputan6.android.R.layout.activity_view_image);
      sKeys.put("layout/activity_view_img_detail_0", com.talnora.liputan6.android.R.layout.activity_view_img_detail);
      // custom_toast follows the same rule: this key string and the literal in its getDataBinder
      // case must be identical.
      sKeys.put("layout/custom_toast_0", com.talnora.liputan6.android.R.layout.custom_toast);
      sKeys.put("layout/frm_contributor_0", com.talnora.liputan6.android.R.layout.frm_contributor);
      sKeys.put("layout/frm_explore_0", com.talnora.liputan6.android.R.layout.frm_explore);
      sKeys.put("layout/frm_home_0", com.talnora.liputan6.android.R.layout.frm_home);
      sKeys.put("layout/frm_lgc_detail_0", com.talnora.liputan6.android.R.layout.frm_lgc_detail);
      sKeys.put("layout/frm_new_home_0", com.talnora.liputan6.android.R.layout.frm_new_home);
      sKeys.put("layout/frm_photo_0", com.talnora.liputan6.android.R.layout.frm_photo);
      sKeys.put("layout/frm_post_lgc_0", com.talnora.liputan6.android.R.layout.frm_post_lgc);
      sKeys.put("layout/frm_post_mvr_0", com.talnora.liputan6.android.R.layout.frm_post_mvr);
      sKeys.put("layout/frm_profile_0", com.talnora.liputan6.android.R.layout.frm_profile);
      sKeys.put("layout/frm_quick_read_0", com.talnora.liputan6.android.R.layout.frm_quick_read);
      sKeys.put("layout/frm_search_0", com.talnora.liputan6.android.R.layout.frm_search);
      sKeys.put("layout/frm_tab_display_0", com.talnora.liputan6.android.R.layout.frm_tab_display);
      sKeys.put("layout/frm_tab_home_0", com.talnora.liputan6.android.R.layout.frm_tab_home);
      sKeys.put("layout/frm_tab_photo_video_0", com.talnora.liputan6.android.R.layout.frm_tab_photo_video);
      sKeys.put("layout/frm_video_0", com.talnora.liputan6.android.R.layout.frm_video);
      sKeys.put("layout/frm_web_view_mvk_0", com.talnora.liputan6.android.R.layout.frm_web_view_mvk);
      sKeys.put("layout/frm_wv_lgc_0", com.talnora.liputan6.android.R.layout.frm_wv_lgc);
      sKeys.put("layout/item_article_0", com.talnora.liputan6.android.R.layout.item_article);
      sKeys.put("layout/item_bookmark_0", com.talnora.liputan6.android.R.layout.item_bookmark);
      sKeys.put("layout/item_brk_news_0", com.talnora.liputan6.android.R.layout.item_brk_news);
      sKeys.put("layout/item_choose_tab_0", com.talnora.liputan6.android.R.layout.item_choose_tab);
      sKeys.put("layout/item_content_break_0", com.talnora.liputan6.android.R.layout.item_content_break);
      sKeys.put("layout/item_country_0", com.talnora.liputan6.android.R.layout.item_country);
      sKeys.put("layout/item_header_home_0", com.talnora.liputan6.android.R.layout.item_header_home);
      sKeys.put("layout/item_headline_0", com.talnora.liputan6.android.R.layout.item_headline);
      sKeys.put("layout/item_info_0", com.talnora.liputan6.android.R.layout.item_info);
      sKeys.put("layout/item_mvr_detail_0", com.talnora.liputan6.android.R.layout.item_mvr_detail);
      sKeys.put("layout/item_name_author_0", com.talnora.liputan6.android.R.layout.item_name_author);
      sKeys.put("layout/item_news_daily_0", com.talnora.liputan6.android.R.layout.item_news_daily);
      sKeys.put("layout/item_photo_0", com.talnora.liputan6.android.R.layout.item_photo);
      sKeys.put("layout/item_photo_view_0", com.talnora.liputan6.android.R.layout.item_photo_view);
      sKeys.put("layout/item_popular_0", com.talnora.liputan6.android.R.layout.item_popular);
      sKeys.put("layout/item_popular_loading_0", com.talnora.liputan6.android.R.layout.item_popular_loading);
      sKeys.put("layout/item_popular_news_0", com.talnora.liputan6.android.R.layout.item_popular_news);
      sKeys.put("layout/item_search_history_0", com.talnora.liputan6.android.R.layout.item_search_history);
      sKeys.put("layout/item_search_popular_0", com.talnora.liputan6.android.R.layout.item_search_popular);
      sKeys.put("layout/item_selected_tab_0", com.talnora.liputan6.android.R.layout.item_selected_tab);
      sKeys.put("layout/item_special_0", com.talnora.liputan6.android.R.layout.item_special);
      sKeys.put("layout/item_special_detail_0", com.talnora.liputan6.android.R.layout.item_special_detail);
      sKeys.put("layout/item_special_home_0", com.talnora.liputan6.android.R.layout.item_special_home);
      sKeys.put("layout/item_tag_detail_0", com.talnora.liputan6.android.R.layout.item_tag_detail);
      sKeys.put("layout/item_tag_search_0", com.talnora.liputan6.android.R.layout.item_tag_search);
      sKeys.put("layout/item_video_0", com.talnora.liputan6.android.R.layout.item_video);
      sKeys.put("layout/item_video_realated_0", com.talnora.liputan6.android.R.layout.item_video_realated);
      sKeys.put("layout/popup_app_mode_0", com.talnora.liputan6.android.R.layout.popup_app_mode);
      sKeys.put("layout/popup_choose_gender_0", com.talnora.liputan6.android.R.layout.popup_choose_gender);
      sKeys.put("layout/popup_email_exist_0", com.talnora.liputan6.android.R.layout.popup_email_exist);
      sKeys.put("layout/popup_rq_app_st_0", com.talnora.liputan6.android.R.layout.popup_rq_app_st);
      sKeys.put("layout/popup_rq_img_0", com.talnora.liputan6.android.R.layout.popup_rq_img);
      sKeys.put("layout/popup_select_country_0", com.talnora.liputan6.android.R.layout.popup_select_country);
      sKeys.put("layout/popup_share_0", com.talnora.liputan6.android.R.layout.popup_share);
      sKeys.put("layout/popup_success_0", com.talnora.liputan6.android.R.layout.popup_success);
      sKeys.put("layout/popup_video_detail_0", com.talnora.liputan6.android.R.layout.popup_video_detail);
      sKeys.put("layout/popup_welcome_0", com.talnora.liputan6.android.R.layout.popup_welcome);
      sKeys.put("layout/fragment_tv_stream_0", com.talnora.liputan6.android.R.layout.fragment_tv_stream);
      // activity_editorial has a key here even though its getDataBinder case holds no tag literal,
      // so getLayoutId can still resolve its tag to R.layout.activity_editorial.
      sKeys.put("layout/activity_editorial_0", com.talnora.liputan6.android.R.layout.activity_editorial);
      // Keys are unique strings, so the map's size equals the number of puts. A repeated key would
      // overwrite its value and leave the count one lower.
      sKeys.put("layout/layout_failed_to_load_0", com.talnora.liputan6.android.R.layout.layout_failed_to_load);
      // activity_splash_screen likewise resolves here to its resource id, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 81.
      sKeys.put("layout/activity_splash_screen_0", com.talnora.liputan6.android.R.layout.activity_splash_screen);
    }
  }
}
