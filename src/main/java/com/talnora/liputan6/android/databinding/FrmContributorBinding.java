/*
 * Declares the typed handle for frm_contributor: three view fields set once by the subclass
 * constructor, and no variables. Its inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.frm_contributor, and its bind overloads end in ViewDataBinding.bind. Because nothing is
 * bound, callers work on the views directly.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Views of frm_contributor: the section shown to contributors and the signup section with its
 * button, shown to everyone else.
 */
public abstract class FrmContributorBinding extends ViewDataBinding {
    /**
     * The subclass casts its slots to exactly these AppCompat classes, so the matching layout
     * elements must be of these types or the cast throws.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btSignup;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llContributor;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llNoContributor;

    /**
     * Parameters follow field-name order. FrmContributorBindingImpl passes bindings[3], [1] and
     * [2] to match, which differs from the slot order, so the two files must change together.
     */
    protected FrmContributorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btSignup
        , androidx.appcompat.widget.LinearLayoutCompat llContributor
        , androidx.appcompat.widget.LinearLayoutCompat llNoContributor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSignup = btSignup;
        this.llContributor = llContributor;
        this.llNoContributor = llNoContributor;
    }

    @NonNull
    public static FrmContributorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. A non-null root supplies the layout params, and attachToRoot
        // true also adds the view to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrmContributorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrmContributorBinding>inflateInternal(inflater, R.layout.frm_contributor, root, attachToRoot, component);
    }
    @NonNull
    public static FrmContributorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent, so the root element's layout_ attributes are not applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrmContributorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrmContributorBinding>inflateInternal(inflater, R.layout.frm_contributor, null, false, component);
    }
    @NonNull
    public static FrmContributorBinding bind(@NonNull android.view.View view) {
        // The view is expected to be the root of a frm_contributor inflated through data binding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrmContributorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks the binding up with R.layout.frm_contributor as the expected layout and casts the
        // result.
        return (FrmContributorBinding)bind(component, view, R.layout.frm_contributor);
    }
}
