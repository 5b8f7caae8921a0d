/*
 * Declares the typed handle for fragment_tv_stream: four view fields filled once by the subclass
 * constructor, and a bindable mViewModel that only the subclass's setViewModel writes. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_tv_stream, and the bind
 * overloads end in ViewDataBinding.bind. Callers get the concrete binding back and then hand it a
 * view model.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.viewmodel.TvStreamViewModel;

/**
 * Written from its callers (ui/tv/fragment/TvStreamFragment: inflate, viewModel, root) in the form of the other
 * bindings here. Views of fragment_tv_stream: the toolbar, the install prompt with its button and the button
 * opening the installed app; its one variable is the TvStreamViewModel.
 */
public abstract class FragmentTvStreamBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout installPromptLayout;
    @NonNull
    public final android.widget.Button installVidioButton;
    @NonNull
    public final android.widget.Button openVidioButton;
    @NonNull
    public final com.talnora.liputan6.android.ui.widget.AppToolbar toolbar;

    @Bindable
    protected TvStreamViewModel mViewModel;

    /**
     * Views arrive in field-name order after _localFieldCount. FragmentTvStreamBindingImpl passes
     * bindings[1] to bindings[4] in exactly this order, so the two lists must change together.
     */
    protected FragmentTvStreamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout installPromptLayout
        , android.widget.Button installVidioButton
        , android.widget.Button openVidioButton
        , com.talnora.liputan6.android.ui.widget.AppToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.installPromptLayout = installPromptLayout;
        this.installVidioButton = installVidioButton;
        this.openVidioButton = openVidioButton;
        this.toolbar = toolbar;
    }

    /**
     * The subclass registers the model for observation and schedules a rebind here. Assigning
     * mViewModel directly would skip both steps, and the views would not follow the model.
     */
    public abstract void setViewModel(@Nullable TvStreamViewModel viewModel);

    @Nullable
    public TvStreamViewModel getViewModel() {
        // Returns null until setViewModel is called, and again after it is called with null.
        return mViewModel;
    }

    @NonNull
    public static FragmentTvStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. A non-null root supplies the layout params, and attachToRoot
        // true also attaches the result.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTvStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTvStreamBinding>inflateInternal(inflater, R.layout.fragment_tv_stream, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTvStreamBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout_ attributes are not applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTvStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTvStreamBinding>inflateInternal(inflater, R.layout.fragment_tv_stream, null, false, component);
    }
    @NonNull
    public static FragmentTvStreamBinding bind(@NonNull android.view.View view) {
        // The view is expected to be the root of a fragment_tv_stream inflated through data
        // binding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTvStreamBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks the binding up with R.layout.fragment_tv_stream as the expected layout and casts
        // the result.
        return (FragmentTvStreamBinding)bind(component, view, R.layout.fragment_tv_stream);
    }
}
