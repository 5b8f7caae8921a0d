/*
 * Fixes the setup order for subclasses. onCreateView inflates getLayoutId and binds views,
 * onViewCreated runs initComponents, setupViews and initData in that order, and onDestroyView
 * calls releaseResources before unbinding. On every resume it checks the auth token when
 * requiresAuth returns true, records a visit and calls trackScreen. The manager and navigator
 * factories are taken from the application in onCreate, with lazy fallbacks for earlier calls.
 */
package com.talnora.liputan6.android.ui.common;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.etc.AhoyUtil;
import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.v3.factory.ManagerFactory;
import com.talnora.liputan6.android.v3.factory.NavigatorFactory;

import rx.subjects.BehaviorSubject;

public abstract class BaseFragment extends RxFragment {

    private AhoyUtil                   ahoyUtil;
    private NavigatorFactory           navigatorFactory;
    private ManagerFactory             managerFactory;
    private String                     ahoyId;

    protected final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public BaseFragment() {
        this.ahoyId = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the host activity's application to be a PublishingApp; the cast fails
        // otherwise.
        managerFactory = ((PublishingApp) getActivity().getApplication()).getManagerFactory();
        navigatorFactory = ((PublishingApp) getActivity().getApplication()).getNavigatorFactory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init runs initComponents first so that setupViews and initData can use what it creates.
        // The views are already bound because onCreateView injected them.
        init();
        setupViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requiresAuth()) {
            // A missing token, or one AuthUtil reports as invalid, triggers onAuthRequired, which
            // does nothing unless overridden. The visit and screen tracking still run afterwards.
            if (AuthUtil.getToken() == null || !AuthUtil.isTokenValid()) {
                onAuthRequired();
            }
        }
        getAhoyUtil().trackVisit();
        trackScreen();
    }

    @Override
    public void onDestroyView() {
        // Resources are released while the view fields are still bound. ButterKnife.reset then
        // sets them to null through the view injector.
        releaseResources();
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    public final String getAhoyId(boolean refresh) {
        // The id is read once and cached, and refresh forces a new read. For example, calling
        // getAhoyId(false) twice reads AhoyUtil.getVisitId only once.
        if (ahoyId == null || refresh) {
            // makes sure the AhoyUtil instance exists before the id is read
            getAhoyUtil();
            ahoyId = AhoyUtil.getVisitId();
        }

        return ahoyId;
    }

    protected abstract int getLayoutId();

    /**
     * Called to setup {@link BaseFragment}'s components
     */
    protected void initComponents() {

    }

    /**
     * Called to setup {@link BaseFragment}'s views
     */
    protected void setupViews() {

    }

    /**
     * Called to setup any data that the {@link BaseFragment} should prepare upon initialization
     */
    protected void initData() {

    }

    /**
     * Called to release any resources that the {@link BaseFragment} should release upon destroy
     */
    protected void releaseResources() {

    }

    /**
     * Called to track the screen view each time the {@link BaseFragment} is shown (written: the subclasses'
     * {@code @Override trackScreen()}, e.g. ChangePasswordFragment, had no member here to override)
     */
    protected void trackScreen() {

    }

    /**
     * A subclass that overrides init without calling super skips initComponents.
     */
    protected void init() {
        initComponents();
    }

    protected final ActionBar getActionBarCompat() {
        // The host must be an AppCompatActivity; the result is whatever support action bar that
        // activity currently has.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    protected boolean requiresAuth() {
        return false;
    }

    protected void onAuthRequired() {

    }

    public final ManagerFactory getManagerFactory() {
        // Falls back to the application singleton when called before onCreate has stored the
        // factory.
        if (managerFactory == null) {
            managerFactory = PublishingApp.getInstance().getManagerFactory();
        }

        return managerFactory;
    }

    public final NavigatorFactory getNavigatorFactory() {
        if (navigatorFactory == null) {
            navigatorFactory = PublishingApp.getInstance().getNavigatorFactory();
        }

        return navigatorFactory;
    }

    private AhoyUtil getAhoyUtil() {
        // Created on first use with the current activity and reused afterwards.
        if (ahoyUtil == null) {
            ahoyUtil = new AhoyUtil(getActivity());
        }

        return ahoyUtil;
    }
}
