/*
 * Hosts the article section fragment and adds three startup features: a rate prompt counted across
 * launches in shared preferences, a version-update check whose dialog calls back here, and a
 * hanging banner ad that is requested on each resume and can be closed by the user. Dependencies
 * come from the app's components in onCreate, so the later callbacks rely on onCreate having run.
 * Dialogs are shown with their class name as tag, which lets a recreated activity find a dialog
 * that survived and re-attach itself as its listener.
 */
package com.talnora.liputan6.android.ui.article.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.analytics.AppsFlyerManager;
import com.talnora.liputan6.android.controllers.VersionController;
import com.talnora.liputan6.android.controllers.VersionController$ShowDialogListener;
import com.talnora.liputan6.android.entity.HangingAd;
import com.talnora.liputan6.android.entity.VersionUpdateInfo;
import com.talnora.liputan6.android.entity.VersionUpdateType;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.extension.FirebaseExtensionKt;
import com.talnora.liputan6.android.injection.component.InteractorComponent;
import com.talnora.liputan6.android.ui.article_section.fragments.ArticleSectionContainerFragment;
import com.talnora.liputan6.android.ui.common.BaseActivity;
import com.talnora.liputan6.android.v3.factory.IViewFactory;
import com.talnora.liputan6.android.v3.factory.view_factory.RateDialog;
import com.talnora.liputan6.android.v3.factory.view_factory.VersionUpdateDialog;
import com.talnora.liputan6.android.v3.navigator.Navigator;

import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class DashboardActivity extends BaseActivity implements
		VersionController$ShowDialogListener,
		RateDialog.ClickListener,
		VersionUpdateDialog.ClickListener {

	View adCloseView;
	FrameLayout hangingAdContainer;

	/**
	 * Set each time a hanging ad is received in onResume; null until then, which onAdClose checks.
	 */
	PublisherAdView adView;

	public SharedPreferences preferences;
	public IViewFactory viewFactory;

	private Navigator navigator;
	private ArticleSectionContainerFragment articleSectionFragment;
	private VersionController versionController;

	InteractorComponent interactorComponent;

    public DashboardActivity() {
		// Taken at construction, before onCreate, so the ad handlers can use it; onPostCreate
		// fetches the component again rather than using this field.
		interactorComponent = ApplicationExtensionsKt.getInteractorComponent();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		preferences = PublishingApp.getInstance().getAppComponent().sharedPreferences();
		viewFactory = PublishingApp.getInstance().getAppComponent().viewFactory();

		navigator = PublishingApp.getInstance().getNavigatorComponent().navigator();

		setContentView(R.layout.activity_dashboard);

		// An existing fragment in the container, as after recreation, is reused; otherwise a new
		// one is made, and either is then put in the container.
		if (getSupportFragmentManager() != null) {
			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.article_section_container);
			if (fragment instanceof ArticleSectionContainerFragment) {
				articleSectionFragment = (ArticleSectionContainerFragment) fragment;
			}
			else {
				articleSectionFragment = new ArticleSectionContainerFragment();
			}

			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.article_section_container, articleSectionFragment)
					.commit();
		}

		// Tracked only on a fresh start, not when the activity is rebuilt after a configuration
		// change.
		if (savedInstanceState == null) {
			AppsFlyerManager.trackAppLaunch();
		}
	}

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The listener is set before checkForUpdates at the end of this method, so an update
        // callback can reach onShowUpdateDialog.
        versionController = PublishingApp.getInstance().getAppComponent().versionController();
        versionController.setShowDialogListener(this);

        // A counter of -1 means the rate dialog has already been answered.
        if (getOpenedCount() != -1) {
	        // Only counted when the activity is created fresh, not when it is restored.
	        if (savedInstanceState == null) {
                preferences.edit().putInt("app_opened_counter", getOpenedCount() + 1).apply();
	        }

	        // Every fifth counted launch prompts: a stored counter of 4 becomes 5 above, and 5 % 5
	        // is 0, so the dialog is shown. On a restore the counter is unchanged, so the check
	        // gives the same result as before and a dialog still on screen is found by tag instead
	        // of shown again.
	        if (getOpenedCount() % rateInterval == 0) {
                RateDialog dialog = (RateDialog) getFragmentManager().findFragmentByTag(
		                RateDialog.class.getSimpleName());
                if (dialog == null) {
                    viewFactory.createRateDialog((RateDialog.ClickListener) this)
		                    .show(getFragmentManager(), RateDialog.class.getSimpleName());
                }
                else {
                    dialog.setListener(this);
                }
	        }
        }

	    // The observer ignores every value, completion and error, so this call is run only for its
	    // effects.
	    ApplicationExtensionsKt.getInteractorComponent().dashboardInitInteractor()
			    .execute()
			    .subscribe(new Subscriber() {
				    @Override
				    public final void onNext(Object o) {

				    }

				    @Override
				    public final void onCompleted() {

				    }

				    @Override
				    public final void onError(Throwable e) {

				    }
			    });

	    // After recreation a still-visible update dialog holds a listener for the old activity, so
	    // it is pointed at this one.
	    VersionUpdateDialog dialog = (VersionUpdateDialog) getFragmentManager().findFragmentByTag(
			    VersionUpdateDialog.class.getSimpleName());
	    if (dialog != null) {
		    dialog.setListener(this);
	    }

	    versionController.checkForUpdates();
    }

	/**
	 * The ad listener is removed first so a load finishing after the close cannot make the views
	 * visible again. The close time is stored, and the returned observable must be subscribed for
	 * that to run.
	 */
	public void onAdClose(View view) {
		if (adView != null)
			adView.setAdListener((AdListener) null);
		adCloseView.setVisibility(View.GONE);
		hangingAdContainer.setVisibility(View.GONE);

		hangingAdContainer.removeAllViews();

		interactorComponent.hangingAdCloseInteractor().trackHangingAd();

		interactorComponent.hangingAdCloseTimeInteractor().setLastCloseTime(new Date().getTime()).subscribe();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Subscribing starts the remote-config fetch; its result is not used here.
		FirebaseExtensionKt.fetchObservable(FirebaseRemoteConfig.getInstance()).subscribe();

		// The filter drops a false flag, so no ad is requested when the feature is off; only a
		// true flag leads to the ad request.
		interactorComponent.hangingAdFeatureInteractor().shouldShow()
				.filter(new Func1<Boolean, Boolean>() {
					@Override
					public Boolean call(Boolean showHangingAdFeature) {
						return showHangingAdFeature;
					}
				})
				.flatMap(new Func1<Boolean, Observable<HangingAd>>() {
					@Override
					public Observable<HangingAd> call(Boolean s) {
						return interactorComponent.hangingAdInteractor().getHangingAd();
					}
				})
				.subscribe(new Action1<HangingAd>() {
					@Override
					public void call(HangingAd hangingAd) {
						if (hangingAd != null) {
							adView = new PublisherAdView(DashboardActivity.this);
							adView.setAdSizes(AdSize.BANNER);
							adView.setAdUnitId(hangingAd.getAdUnitId());
							adView.loadAd(new PublisherAdRequest.Builder().build());

							// The new ad view is attached only when the container is empty, so a
							// view added on an earlier resume and never closed stays in place.
							if (hangingAdContainer.getChildCount() == 0) {
								hangingAdContainer.removeAllViews();
								hangingAdContainer.addView(adView);
							}

							// The close button and container stay hidden until an ad has loaded,
							// so an empty slot is never shown. Exceptions from changing visibility
							// are printed and not rethrown.
							adView.setAdListener(new AdListener() {
								@Override
								public void onAdLoaded() {
									super.onAdLoaded();
									try {
										adCloseView.setVisibility(View.VISIBLE);
										hangingAdContainer.setVisibility(View.VISIBLE);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {

					}
				});
	}

	@Override
	public void onBackPressed() {
		// The fragment handles back presses; the base behaviour is not called, so the activity
		// closes only if the fragment chooses to.
		articleSectionFragment.onBackPressed();
	}

	private int getOpenedCount() {
		// Returns 0 when no value has been stored yet, as on a first launch.
		return preferences.getInt("app_opened_counter", 0);
	}

	/**
	 * Used only as the modulus for the rate prompt.
	 */
	private final int rateInterval = 5;

	@Override
	public final void onPositiveClick() {
		Navigator.openPlayStore(this);
		finish();
	}

	@Override
	public final void onNegativeClick() {
		finish();
	}

	@Override
	public final void onPositiveClick2() {
		// Stores the value that onPostCreate treats as already answered, so the rate prompt is
		// never shown again; commit writes it at once.
		preferences.edit().putInt("app_opened_counter", -1).commit();
		Navigator.openPlayStore(DashboardActivity.this);
	}

	@Override
	public final void onNegativeClick2() {
		preferences.edit().putInt("app_opened_counter", -1).commit();
	}

	@Override
	public final void onShowUpdateDialog(VersionUpdateInfo versionUpdateInfo) {
		VersionUpdateDialog dialog = viewFactory.createVersionUpdateDialog((VersionUpdateDialog.ClickListener) this);
		dialog.setMessage(versionUpdateInfo.getMessage());
		// Only an update of type FORCE marks the dialog as forced; any other type leaves it
		// optional.
		dialog.setForceUpdate(versionUpdateInfo.getType() == VersionUpdateType.FORCE);

		dialog.show(getFragmentManager(), VersionUpdateDialog.class.getSimpleName());
	}
}
