/*
 * Declares the failure-panel binding: its retry button view and the two bound values, a flag and a
 * Runnable, which a subclass turns into view state. The getters read the protected fields
 * directly. The setters are abstract so the subclass can mark what changed and schedule a rebind.
 * The inflate and bind entry points all resolve to R.layout.layout_failed_to_load through the
 * library and cast the result.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Written from its caller (databinding/ActivityEditorialBinding, which includes layout_failed_to_load: the setters
 * setIsFailedToLoad and setRetryCallback) in the form of the other bindings here. Views of layout_failed_to_load:
 * the message and the retry button; its variables are the failure flag and the callback the button runs.
 */
public abstract class LayoutFailedToLoadBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button retryButton;

    /**
     * False until it is set, and the subclass hides the panel while it is false.
     */
    @Bindable
    protected boolean mIsFailedToLoad;
    /**
     * The subclass reads this at each click instead of copying it onto the button, so a new value
     * takes effect without rebinding the button.
     */
    @Bindable
    protected Runnable mRetryCallback;

    protected LayoutFailedToLoadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button retryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
    }

    /**
     * Implementations must store the value and request a rebind. Writing the field alone leaves
     * the view unchanged.
     */
    public abstract void setIsFailedToLoad(boolean isFailedToLoad);

    public boolean getIsFailedToLoad() {
        return mIsFailedToLoad;
    }

    /**
     * Null is allowed and makes a click do nothing.
     */
    public abstract void setRetryCallback(@Nullable Runnable retryCallback);

    @Nullable
    public Runnable getRetryCallback() {
        return mRetryCallback;
    }

    @NonNull
    public static LayoutFailedToLoadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFailedToLoadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters.
        return ViewDataBinding.<LayoutFailedToLoadBinding>inflateInternal(inflater, R.layout.layout_failed_to_load, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFailedToLoadBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFailedToLoadBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LayoutFailedToLoadBinding)bind(component, view, R.layout.layout_failed_to_load);
    }
}
