/*
 * Hosts the news home screen: a toolbar, a tab strip over a pager of article sections, a menu
 * drawer, an explore drawer and a breaking-news banner chosen at random. initComponents creates
 * the controller and category manager that init and initData read, and setupViews wires the
 * toolbar, drawers, pager and tabs before filling the banner. Menu picks arrive as EventBus events
 * between the registration in init and the removal in releaseResources; they switch categories,
 * open screens or sign the user out. Page changes and menu picks both end in trackPageSelected,
 * which records a category view.
 */
package com.talnora.liputan6.android.ui.article_section.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.FragmentEvent;
import com.uservoice.uservoicesdk.UserVoice;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.constant.LinkType;
import com.talnora.liputan6.android.controllers.ArticleSectionContainerController;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.etc.StringUtils;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.extension.FirebaseExtensionKt;
import com.talnora.liputan6.android.injection.component.InteractorComponent;
import com.talnora.liputan6.android.interactor.tracking.BreakingNewsTracking;
import com.talnora.liputan6.android.models.BreakingNews;
import com.talnora.liputan6.android.tracker.ArticleTracker;
import com.talnora.liputan6.android.tracker.AuthSource;
import com.talnora.liputan6.android.ui.article.SectionDataBuilder;
import com.talnora.liputan6.android.ui.article.fragment.HasSectionName;
import com.talnora.liputan6.android.ui.article_section.adapters.ArticleSectionContainerViewPagerAdapter;
import com.talnora.liputan6.android.ui.coachmark.DrawerCoachMark;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.ui.drawermenu.adapter.ChannelItem;
import com.talnora.liputan6.android.ui.drawermenu.adapter.DrawerMenu;
import com.talnora.liputan6.android.ui.drawermenu.adapter.NetworkItemMenu;
import com.talnora.liputan6.android.ui.drawermenu.adapter.OpenLinkItemMenu;
import com.talnora.liputan6.android.ui.explore.fragment.ExploreFragment;
import com.talnora.liputan6.android.ui.history.activity.HistoryActivity;
import com.talnora.liputan6.android.ui.profile.activities.EditProfileActivity;
import com.talnora.liputan6.android.ui.settings.activities.SettingsActivity;
import com.talnora.liputan6.android.ui.tv_view.activities.TVViewActivity;
import com.talnora.liputan6.android.ui.webview.activity.WebViewFallbackActivity;
import com.talnora.liputan6.android.v3.interactor.manager.CategoryManager;
import com.talnora.liputan6.android.v3.presenter.auth.activity.LoginActivity;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Random;

import rx.Subscriber;
import rx.functions.Action1;

public class ArticleSectionContainerFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener {

    /**
     * Holds the current category id as well as the section pages; menu events change the id and
     * then ask it to refresh.
     */
    private ArticleSectionContainerViewPagerAdapter pagerAdapter;
    private ArticleSectionContainerController controller;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Built on the first logout only and then reused.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Set by the view injector from the layout; null before injection and after reset.
     */
    Toolbar toolbar;
    TabLayout tabLayout;
    DrawerLayout drawerLayout;
    ViewPager viewPager;
    TextView breakingNewsTopic;
    TextView breakingNewsView;
    ViewGroup breakingNewsContainer;

    /**
     * Created lazily by getMenuFragment, so the drawer container and the drawer-close handler
     * share one instance.
     */
    private MenuNavigationFragment menuFragment;
    /**
     * Kept across setupViews calls and only created while still null.
     */
    ExploreFragment exploreFragment;

    public DrawerCoachMark coachMark;

    public CategoryManager categoryManager;

    /**
     * Resolved when the fragment object is constructed, so the interactor component must already
     * exist then; the two trackers below are taken from it at the same moment.
     */
    private InteractorComponent interactorComponent = ApplicationExtensionsKt.getInteractorComponent();
    private ArticleTracker articleTracker = interactorComponent.articleTracker();
    BreakingNewsTracking breakingNewsTracking = interactorComponent.breakingNewsTracking();


    public ArticleSectionContainerFragment() {
        // required empty constructor
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_article_section_container;
    }

    /**
     * Registers for menu events, then shows the Play services error dialog when the controller
     * reports a status other than -1, skipping it when the activity is gone or finishing. It reads
     * controller, so initComponents must have run first. Last, it starts the startup interactor by
     * subscribing with no callbacks.
     */
    @Override
    protected final void init() {
        super.init();
        EventBus.getDefault().register(this);
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int result = controller.getGcmStatus();
        if (getActivity() != null && !getActivity().isFinishing() && result != -1) {
            Dialog dialog = googleApi.getErrorDialog(getActivity(), result, 0);
            dialog.show();
        }

        interactorComponent.startupInteractor().execute().subscribe();
    }

    /**
     * coachMark is created in setupViews, so that must have run before the first pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        coachMark.dismiss();
    }

    /**
     * Fetches remote config each time the fragment resumes. The fetch is bound to DESTROY_VIEW, so
     * its callback cannot reach the banner after the views are gone. A successful fetch rebuilds
     * the banner from the new values; a failed fetch is ignored and leaves the banner as it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Check for breaking news update from server
        FirebaseExtensionKt.fetchObservable(FirebaseRemoteConfig.getInstance()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        getAhoyUtil();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * init and initData read the controller and category manager, so this must run before them.
     */
    @Override
    protected final void initComponents() {
        controller = new ArticleSectionContainerController(getContext());
        categoryManager = PublishingApp.getInstance().getAppComponent().categoryManager();
    }

    /**
     * Wires the screen in a fixed order: the toolbar as action bar, the menu fragment into its
     * container, the drawer toggle with its handlers, the explore fragment, then the pager, the
     * tabs and the banner. Both fragments go in with replace and commit, so a repeated call puts
     * the same instances back instead of stacking copies.
     */
    @Override
    protected final void setupViews() {
        if (toolbar != null) {
            // setHasOptionsMenu(true) is what makes onCreateOptionsMenu and onOptionsItemSelected
            // get called for this fragment.
            setHasOptionsMenu(true);
            toolbar.setTitle("");
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            // Shows the home button, which the drawer toggle below uses as its drawer control.
            getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        }

        if (getActivity().getSupportFragmentManager() != null) {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.menu_navigation_fragment_container, getMenuFragment())
                    .commit();
        }

        // Created before the toggle, because the toggle's open handler dismisses it.
        coachMark = new DrawerCoachMark(getActivity());

        // The toggle ties the toolbar's home button to the drawer layout; its handlers tell the
        // two drawers apart by the drawer view's id.
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public final void onDrawerOpened(View drawerView) {
                // Opening explore notifies the explore fragment and logs an explore open; any
                // other drawer logs a menu open. In both cases the coach mark is dismissed.
                if (drawerView.getId() == R.id.explore_container) {
                    exploreFragment.onExploreDrawerToggled();
                    ApplicationExtensionsKt.getInteractorComponent().drawerTracking().trackExploreOpen();
                } else {
                    ApplicationExtensionsKt.getInteractorComponent().drawerTracking().trackMenuOpen();
                }

                coachMark.dismiss();
            }

            @Override
            public final void onDrawerClosed(View drawerView) {
                // Closing any drawer scrolls the menu list back to its first item; the list is
                // null-checked because the menu fragment may not have built its views yet.
                MenuNavigationFragment menuFragment = getMenuFragment();
                if (menuFragment.menuListRecyclerView != null) {
                    menuFragment.menuListRecyclerView.scrollToPosition(0);
                }

                if (drawerView.getId() == R.id.explore_container) {
                    // Hides the keyboard when the explore drawer closes, so it does not stay open
                    // over the list.
                    AndroidUtils.hideKeyboard(getActivity());
                }

            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        // Matches the toggle icon to the drawer's current open or closed state.
        drawerToggle.syncState();
        coachMark.show();


        if (getActivity().getSupportFragmentManager() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Reusing an existing explore fragment keeps the channel id that menu events set on
            // it.
            if (exploreFragment == null) {
                exploreFragment = new ExploreFragment();
            }
            transaction.replace(R.id.explore_container, exploreFragment).commit();
        }

        if (viewPager != null) {
            pagerAdapter = ArticleSectionContainerViewPagerAdapter.create(getChildFragmentManager(),
                    SectionDataBuilder.create(getContext()));
            viewPager.setAdapter(pagerAdapter);
            // Clearing first stops repeated setup from stacking listeners. It also removes any
            // earlier tab listener, which is added again below.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(this);   // register callback to track page selected
            // The pager does not call onPageSelected for the page it starts on, so page 0 is
            // tracked here by hand.
            trackPageSelected(0);
        }

        if (tabLayout != null && viewPager != null) {
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // Builds the tabs from the adapter's pages and keeps the tab selection and the pager
            // in step.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.requestLayout();
        }

        // Fills the banner from the values remote config already holds; onResume refreshes it
        // after each fetch.
        getAhoyUtil();
    }

    /**
     * Shows or hides the breaking-news banner from two remote config values: a JSON list of items
     * and an on/off flag. When the flag is on and the list is non-empty, one item is picked at
     * random. It is shown only if it has both a title and a url, and its topic label is shown only
     * when the topic is non-empty. Showing an item logs a view; tapping it logs a click and opens
     * the link.
     */
    final void getAhoyUtil() {
        String breakingNewsContent = FirebaseRemoteConfig.getInstance().getString("breaking_news", "configns:firebase");
        boolean enable = FirebaseRemoteConfig.getInstance().getBoolean("enable_breaking_news", "configns:firebase");
        List<BreakingNews> breakingNewsData = parseBreakingNews(breakingNewsContent);

        // Nothing to show without the breaking news container
        if (breakingNewsContainer == null) {
            return;
        }

        // The empty check must come before the random pick, because Random.nextInt(0) throws.
        if (!enable || breakingNewsData == null || breakingNewsData.isEmpty()) {
            breakingNewsContainer.setVisibility(View.GONE);
            return;
        }

        // Show random breaking news
        // Hide breaking news container if breaking news's title or url are empty
        int random = new Random().nextInt(breakingNewsData.size());
        // nextInt(size) gives an index from 0 to size-1; with three items it returns 0, 1 or 2. A
        // picked item with no title or url hides the whole banner; no other item is tried.
        BreakingNews breakingNews = breakingNewsData.get(random);
        if (StringUtils.isEmpty(breakingNews.getTitle()) || StringUtils.isEmpty(breakingNews.getUrl())) {
            breakingNewsContainer.setVisibility(View.GONE);
        } else {
            final String url = breakingNews.getUrl();
            final String topic = breakingNews.getTopic();
            final LinkType linkType = ApplicationExtensionsKt.getLinkType(url);

            // A view is logged on every run that shows an item, so each successful refresh in
            // onResume adds one.
            breakingNewsTracking.trackView(topic, linkType);

            breakingNewsContainer.setVisibility(View.VISIBLE);
            breakingNewsView.setText(breakingNews.getTitle());

            breakingNewsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click can arrive after the fragment has left its activity, so the activity
                    // is checked before the link is opened.
                    FragmentActivity activity = getActivity();

                    breakingNewsTracking.trackClick(topic, linkType);

                    if (activity != null && !TextUtils.isEmpty(url)) {
                        ApplicationExtensionsKt.openLink(activity, url);
                    }
                }
            });

            // Hide breaking news topic label if topic is empty
            if (StringUtils.isEmpty(breakingNews.getTopic())) {
                breakingNewsTopic.setVisibility(View.GONE);
            } else {
                breakingNewsTopic.setVisibility(View.VISIBLE);
                breakingNewsTopic.setText(breakingNews.getTopic());
            }
        }
    }

    /**
     * Syncs categories and posts OnCategoriesStored when the sync completes. Errors and emitted
     * items are ignored, so a failed sync posts nothing.
     */
    @Override
    protected final void initData() {
        categoryManager.syncCategories()
                .subscribe(new Subscriber() {
                    @Override
                    public final void onCompleted() {
                        EventBus.getDefault().post(new BusEvents.OnCategoriesStored());
                    }

                    @Override
                    public final void onError(Throwable e) {

                    }

                    @Override
                    public final void onNext(Object o) {

                    }
                });
    }

    /**
     * drawerToggle is created in setupViews, so a configuration change must not reach this before
     * that.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig); // Pass any configuration change to the drawer toggle
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (inflater != null) {
            inflater.inflate(R.menu.menu_article_section_container, menu);
        }
    }

    /**
     * Returns false without acting until setupViews has created the toggle. The history item opens
     * the right-hand drawer but does not count as handled by itself; the result is true only when
     * the toggle (home button) or the base class handles the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (drawerToggle != null) {
            if (R.id.menu_history == item.getItemId()) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
            if (drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)) {
                handled = true;
            }
        }

        return handled;
    }

    /**
     * Pairs with the registration in init; after this, no menu or close-drawer events reach the
     * fragment.
     */
    @Override
    protected final void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Fires for swipes and tab selections alike, so each page change is tracked here once.
     */
    @Override
    public final void onPageSelected(int position) {
        trackPageSelected(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    /**
     * EventBus delivers each OnMenuClicked post here on the main thread while the fragment is
     * registered. The drawers close first; then the pick is tracked and acted on.
     */
    public void onEventMainThread(BusEvents.OnMenuClicked event) {
        drawerLayout.closeDrawers();

        DrawerMenu menu = event.getMenu();
        boolean channelChanged = false;
        if (menu instanceof ChannelItem) {
            ChannelItem item = (ChannelItem) menu;
            // channelChanged is worked out before the new id is stored. With category 5 showing,
            // picking channel 7 gives true and picking 5 again gives false. The id is narrowed to
            // int both for the comparison and for the adapter.
            channelChanged = pagerAdapter.getCategoryId() != (int) item.getChannelId();
            pagerAdapter.setCategoryId((int) item.getChannelId());
            exploreFragment.setChannelId(item.getChannelId());
        }

        ApplicationExtensionsKt.getInteractorComponent().drawerTracking().trackDrawerItem(menu);

        // Network items open their url in an outside app and skip the type switch; an empty url
        // does nothing.
        if (menu instanceof NetworkItemMenu) {
            NetworkItemMenu network = (NetworkItemMenu) menu;

            if (!TextUtils.isEmpty(network.getUrl())) {
                String url = network.getUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        } else {
            switch (menu.getType()) {
                case HOME_SECTION:
                    // Selecting the tab of the page already showing does not fire onPageSelected,
                    // so that case is tracked here. Otherwise the tab selection moves the pager
                    // and its callback does the tracking. The title must match a section, or
                    // getTabAt returns no tab to select.
                    boolean isCurrentPageLoaded =
                            viewPager.getCurrentItem() == pagerAdapter.indexOfSectionName(menu.getTitle());
                    if (isCurrentPageLoaded) {
                        trackPageSelected(pagerAdapter.indexOfSectionName(menu.getTitle()));
                    }

                    tabLayout.getTabAt(pagerAdapter.indexOfSectionName(menu.getTitle())).select();

                    pagerAdapter.notifyDataSetChanged();
                    break;
                case CHANNEL:
                    pagerAdapter.notifyDataSetChanged();
                    if (menu instanceof ChannelItem) {
                        // A category change keeps the pager on the same page, so no page-selected
                        // callback fires; the current page is tracked only when the channel
                        // actually changed.
                        if (channelChanged) {
                            int currentItem = viewPager.getCurrentItem();
                            trackPageSelected(currentItem);
                        }
                    }
                    break;
                case TV_STREAMING:
                    Intent intent = new Intent(getContext(), TVViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    break;
                case HISTORY:
                    Intent history = new Intent(getContext(), HistoryActivity.class);
                    history.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(history);
                    break;
                case SCHEDULE:
                    String url = "http://schedule.example/movie-detail/newsportal?token=YOUR_SCHEDULE_TOKEN";
                    Intent webviewFallback = new Intent(getContext(), WebViewFallbackActivity.class);
                    webviewFallback.putExtra("webview.key.title", "Jadwal");
                    webviewFallback.putExtra("webview.key.url", url);
                    webviewFallback.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(webviewFallback);
                    break;
                case SETTINGS:
                    Intent settingIntent = new Intent(getContext(), SettingsActivity.class);
                    settingIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(settingIntent);
                    break;
                case CONTACT_US:
                    UserVoice.launchContactUs(getActivity());
                    break;
                case LOGIN:
                    if (AuthUtil.isLoggedIn()) {
                        Intent intentEditProfile = new Intent(getActivity(), EditProfileActivity.class);
                        intentEditProfile.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intentEditProfile);
                    } else {
                        // With the source fixed to Menu, cqProp is null, so the "bkaal" extra
                        // carries null; the "bkls" extra carries the source's value.
                        AuthSource authSource = AuthSource.Menu;
                        String cqProp = authSource == AuthSource.TV ? "tv_streaming" : null;
                        Intent intentLogin = new Intent(getContext(), LoginActivity.class);
                        intentLogin.putExtra("bkaal", cqProp);
                        intentLogin.putExtra("bkls", authSource.getValue());
                        intentLogin.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intentLogin);
                    }
                    break;
                case LOGOUT:
                    // Ends the session through the interactor and the local auth state, tells the
                    // user, then signs out of Google.
                    ApplicationExtensionsKt.getInteractorComponent().sessionInteractor().logout();

                    AuthUtil.logout();

                    AndroidUtils.makeToast(getContext(), getString(R.string.logout_success_message)).show();

                    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                            .requestEmail()
                            .build();

                    // The activity auto-manages one client, so a later logout reuses it
                    if (googleApiClient == null) {
                        googleApiClient = new GoogleApiClient.Builder(getActivity())
                                .enableAutoManage(getActivity(), null)
                                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                                .build();
                    }
                    final GoogleApiClient mGoogleApiClient = googleApiClient;

                    // A connected client signs out at once. Otherwise the sign-out waits for the
                    // connection callback, and connect() starts the connection; a suspended
                    // connection does nothing.
                    if (mGoogleApiClient.isConnected()) {
                        Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                    } else {
                        // Sign out from Google once the client has connected
                        mGoogleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                            @Override
                            public void onConnected(Bundle bundle) {
                                Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                            }

                            @Override
                            public void onConnectionSuspended(int cause) {

                            }
                        });
                        mGoogleApiClient.connect();
                    }
                    break;
                case OPEN_LINK:
                    // Items typed OPEN_LINK that are not OpenLinkItemMenu carry no url, so they do
                    // nothing.
                    if (menu instanceof OpenLinkItemMenu) {
                        OpenLinkItemMenu openLinkItemMenu = (OpenLinkItemMenu) menu;
                        String link = openLinkItemMenu.getUrl();
                        Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(openLinkIntent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Closes only the right-hand drawer and leaves the menu drawer as it is.
     */
    public void onEventMainThread(BusEvents.OnCloseExploreDrawerClicked event) {
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Reads the JSON text as a list of BreakingNews with Gson; the TypeToken keeps the element
     * type, which erasure would otherwise lose. Malformed text lands in the catch and gives null,
     * and Gson also returns null for empty input. The caller treats null like an empty list.
     */
    private List<BreakingNews> parseBreakingNews(String breakingNewsContent) {
        List<BreakingNews> breakingNewsData;
        try {
            Type type = new TypeToken<List<BreakingNews>>(){}.getType();
            Gson gson = new Gson();
            breakingNewsData = gson.fromJson(breakingNewsContent, type);
        } catch (Exception e) {
            breakingNewsData = null;
        }
        return breakingNewsData;
    }

    /**
     * Lazy creation makes the fragment placed in the drawer container and the one scrolled in
     * onDrawerClosed the same object.
     */
    final MenuNavigationFragment getMenuFragment() {
        if (menuFragment == null) {
            menuFragment = new MenuNavigationFragment();
        }
        return menuFragment;
    }

    /**
     * Logs a category view that pairs the current category's title with the page's section name,
     * and does nothing before the pager and adapter exist. instantiateItem hands back the page
     * fragment at the position, which must implement HasSectionName or the cast fails. An empty
     * title from the controller falls back to "NewsPortal".
     */
    private void trackPageSelected(int position) {
        if (viewPager != null && pagerAdapter != null) {
            Object fragmentAtPosition = pagerAdapter.instantiateItem(viewPager, position);
            if (fragmentAtPosition != null) {
                HasSectionName fragment = (HasSectionName) fragmentAtPosition;

                String sectionName = controller.getSectionTitle(pagerAdapter.getCategoryId());
                if (StringUtils.isEmpty(sectionName)) {
                    sectionName = "NewsPortal";
                }

                articleTracker.trackCategoryView(sectionName, fragment.getSectionName());
            }
        }
    }

    /**
     * Closes an open drawer first, so a back press from either drawer returns to the list; only
     * with both drawers closed does it finish the activity. Back presses must be forwarded here
     * for this to happen.
     */
    public final void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT) || drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else {
            getActivity().finish();
        }
    }
}
