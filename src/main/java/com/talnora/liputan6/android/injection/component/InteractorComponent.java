package com.talnora.liputan6.android.injection.component;

import com.talnora.liputan6.android.interactor.Session;
import com.talnora.liputan6.android.interactor.HasArticleBeenRead;
import com.talnora.liputan6.android.interactor.RegisterForPushNotification;
import com.talnora.liputan6.android.interactor.ShouldReceiveNotification;
import com.talnora.liputan6.android.interactor.StartupWork;
import com.talnora.liputan6.android.interactor.LoginFacebook;
import com.talnora.liputan6.android.interactor.LoginGoogle;
import com.talnora.liputan6.android.interactor.ShouldShowInterstitialAd;
import com.talnora.liputan6.android.interactor.DelayedAction;
import com.talnora.liputan6.android.interactor.GetInterstitialAd;
import com.talnora.liputan6.android.interactor.SetLastOpenInterstitialAd;
import com.talnora.liputan6.android.tracker.InterstitialAdTracker;
import com.talnora.liputan6.android.interactor.GetChannelSponsor;
import com.talnora.liputan6.android.interactor.ads.GetMultiPageAdsUnit;
import com.talnora.liputan6.android.tracker.LiveStreamingTracker;
import com.talnora.liputan6.android.injection.module.InteractorModule;
import com.talnora.liputan6.android.interactor.FetchAndStoreTopStories;
import com.talnora.liputan6.android.interactor.GetArticleHistories;
import com.talnora.liputan6.android.interactor.GetRelatedArticles;
import com.talnora.liputan6.android.interactor.GetStoredTopStories;
import com.talnora.liputan6.android.interactor.GetUserProfile;
import com.talnora.liputan6.android.interactor.GetComment;
import com.talnora.liputan6.android.interactor.LoadMoreArticles;
import com.talnora.liputan6.android.interactor.SaveHistoryArticle;
import com.talnora.liputan6.android.interactor.DeleteHistoryArticle;
import com.talnora.liputan6.android.interactor.ClearAllArticleHistory;
import com.talnora.liputan6.android.interactor.GetCategory;
import com.talnora.liputan6.android.interactor.GetStoredPromotedContent;
import com.talnora.liputan6.android.interactor.ads.GetListAds;
import com.talnora.liputan6.android.interactor.tracking.BreakingNewsTracking;
import com.talnora.liputan6.android.tracker.ArticleTracker;
import com.talnora.liputan6.android.tracker.CommentTracker;
import com.talnora.liputan6.android.tracker.HistoryTracker;
import com.talnora.liputan6.android.tracker.LoginTracker;
import com.talnora.liputan6.android.tracker.ProfileTracker;
import com.talnora.liputan6.android.tracker.PromotedContentTracker;
import com.talnora.liputan6.android.tracker.PushNotificationTracker;
import com.talnora.liputan6.android.tracker.SettingsTracker;
import com.talnora.liputan6.android.interactor.SaveRecentSearch;
import com.talnora.liputan6.android.interactor.SaveSiteMap;
import com.talnora.liputan6.android.interactor.SearchArticles;
import com.talnora.liputan6.android.tracker.SearchTracker;
import com.talnora.liputan6.android.tracker.ShareArticleTracker;
import com.talnora.liputan6.android.tracker.SmartTopicTracker;
import com.talnora.liputan6.android.tracker.TrendingTagTracker;
import com.talnora.liputan6.android.interactor.GetHangingAd;
import com.talnora.liputan6.android.interactor.SetLastCloseHangingAd;
import com.talnora.liputan6.android.interactor.ShouldShowHangingAd;
import com.talnora.liputan6.android.tracker.HangingAdTracker;
import com.talnora.liputan6.android.tracker.MenuTracker;

import com.talnora.liputan6.android.interactor.IsVidioInstalled;
import com.talnora.liputan6.android.interactor.tracking.ArticleVideoTracking;
import com.talnora.liputan6.android.interactor.tracking.LiveStreamTracking;
import com.talnora.liputan6.android.interactor.video.GetLiveStreamingById;
import com.talnora.liputan6.android.interactor.video.GetVideoHLSUrl;

import dagger.Component;

/**
 * Written from its callers (extension/ApplicationExtensions' getInteractorComponent() and the screens, services
 * and controllers that use it): the interactors and trackers of the older architecture. Each accessor is the name
 * a caller uses, with the type the caller declares or hands it to; where two callers use two names for one thing,
 * both are here. Accessors whose type is not in the build yet are not (README, "Older architecture (C3/C4)").
 */
@Component(modules = {InteractorModule.class})
public interface InteractorComponent {

  ArticleTracker articleTracker();

  ArticleTracker getArticleTracker();

  BreakingNewsTracking breakingNewsTracking();

  CommentTracker commentTracker();

  CommentTracker getCommentTracker();

  FetchAndStoreTopStories fetchAndStoreTopStories();

  GetStoredTopStories getStoredTopStories();

  LoadMoreArticles loadMoreArticles();

  GetRelatedArticles getRelatedArticles();

  PromotedContentTracker promotedContentTracker();

  GetListAds getListAds();

  GetUserProfile getUserProfile();

  SaveHistoryArticle getSaveHistoryArticle();

  // HistoryFragment hands it to HistoryViewModel as its GetArticleHistories.
  GetArticleHistories getLoadHistoriesInteractor();

  DeleteHistoryArticle getDeleteHistoryInteractor();

  ClearAllArticleHistory getClearHistoriesInteractor();

  HistoryTracker getHistoryTracker();

  ProfileTracker getProfileTracker();

  SettingsTracker settingsTracker();

  // SearchResultFragment hands these four to SearchViewModel.
  SaveRecentSearch saveRecentSearch();

  SearchArticles searchArticles();

  SearchTracker searchTracker();

  SaveSiteMap saveSiteMap();

  ShareArticleTracker shareTracker();

  SmartTopicTracker smartTopicTracker();

  // SmartTopicDetailFragment hands it to SmartTagDetailViewModel as its SmartTopicTracker.
  SmartTopicTracker smartTagInteractor();


  // ArticleSectionContainerFragment: the drawer's opening and its items.
  MenuTracker drawerTracking();

  // DashboardActivity: the hanging ad, whether it may show, its close time, and the close click.
  GetHangingAd hangingAdInteractor();

  ShouldShowHangingAd hangingAdFeatureInteractor();

  SetLastCloseHangingAd hangingAdCloseTimeInteractor();

  HangingAdTracker hangingAdCloseInteractor();
  TrendingTagTracker trendingTagTracker();

  PushNotificationTracker pushNotificationTracker();

  // LoginFragment hands it to LoginPresenter as its LoginTracker.
  LoginTracker getTrackerInteractor();

  GetStoredPromotedContent getStoredPromotedContent();

  GetCategory getCategory();

  // ArticleViewBaseFragment lists an article's comments with it.
  GetComment getComment();
  // VideoViewActivity hands these four to VideoViewPresenterImpl.
  GetVideoHLSUrl getVideoHLSUrl();

  GetLiveStreamingById getLiveStreamingById();

  ArticleVideoTracking getArticleVideoTracking();

  LiveStreamTracking getLiveStreamTracking();

  // TvStreamFragment hands it to TvStreamViewModel as its IsVidioInstalled.
  IsVidioInstalled getTvStreams();

  // ArticleViewTextFragment loads the second page's ad unit with it (fetchMultiPageAds).
  GetMultiPageAdsUnit getAdsInteractor();

  // ArticleViewTextFragment.OpenLiveStreaming tracks the click on a live stream with it (trackPlay).
  LiveStreamingTracker getLiveStreamingClickInteractor();

  // ArticleViewContainerFragment asks it whether to load the full-screen ad.
  ShouldShowInterstitialAd getShouldShowInterstitialAd();

  // InterstitialAdActivity hands these four to InterstitialAdViewModel.
  GetInterstitialAd getInterstitialAdInteractor();

  SetLastOpenInterstitialAd getSetLastOpenInterstitialAd();

  DelayedAction getDelayedAction();

  InterstitialAdTracker getInterstitialAdTracker();

  // ArticleViewBaseFragment asks it for the article's channel sponsor.
  GetChannelSponsor getChannelSponsor();

  // LoginFragment hands these two to LoginPresenter as its LoginFacebook and LoginGoogle (sign-in stand-ins).
  LoginFacebook getLoginInteractor();

  LoginGoogle getUserInteractor();

  // DashboardActivity's and ArticleSectionContainerFragment's start-up work.
  StartupWork dashboardInitInteractor();

  StartupWork startupInteractor();

  // ArticleSectionContainerFragment ends the reader's session with it (LOGOUT).
  Session sessionInteractor();

  // ArticleListTagController sends a loaded tag's screen view with these two: a smart topic's, or a plain tag's.
  SmartTopicTracker getTopicInteractor();

  TrendingTagTracker getTagInteractor();

  // PublishingMessagingService hands these two to NotificationViewModel: whether the reader takes pushes, and whether
  // a push's article has been read already.
  ShouldReceiveNotification shouldReceiveNotification();

  HasArticleBeenRead hasArticleBeenRead();

  // PublishingInstanceIdService registers a refreshed push token with it.
  RegisterForPushNotification registerPushToken();
}
