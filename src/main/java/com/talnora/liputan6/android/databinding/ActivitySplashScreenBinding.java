/*
 * Binds the splash screen layout to an InterstitialAdViewModel. Its image URL is loaded into the
 * SimpleDraweeView through InterstitialAdActivity.Binding.loadAnimatedSource, and a tap on that
 * image calls openLink. Changes only set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears them under the lock. The bits are 0x1 for a new view model or all properties,
 * 0x2 for imageUrl, and 0x4 for full invalidation.
 */
package com.talnora.liputan6.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import com.talnora.liputan6.android.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnora.liputan6.android.BR;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.ad.interstitial.activity.InterstitialAdActivity;
import com.talnora.liputan6.android.viewmodel.InterstitialAdViewModel;

public class ActivitySplashScreenBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the logo is found by its id, at binding slot 2; the other two views are found through
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final LinearLayout linearLayout;
    public final SimpleDraweeView imageView;
    public final ImageView logoImage;
    private final View.OnClickListener imageClickListener;
    
    private InterstitialAdViewModel viewModel;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_image, 2);
    }
    private ActivitySplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, slot 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        // No tag is cleared for the logo, because it was matched by id rather than by a binding
        // tag.
        this.logoImage = (ImageView) bindings[2];
        setRootTag(root);
        // Source id 1 is the only click source, and _internalCallbackOnClick does not check it.
        this.imageClickListener = new OnClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // androidx's ViewDataBinding asks for these two (written in the generated form): a full rebind, and the one
    // variable, viewModel, set by its id.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((InterstitialAdViewModel) variable);
            return true;
        }
        return false;
    }
    public final void setViewModel(InterstitialAdViewModel viewModel) {
        // Observing slot 0 routes the view model's property changes to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, (Observable) viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlag(fieldId);
        }
        return false;
    }
    private boolean updateDirtyFlag(int fieldId) {
        switch (fieldId) {
            // A notice for all properties and a change to imageUrl each set their own bit; any
            // other id returns false, so no rebind is requested.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.imageUrl: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        String viewModelPosterImgUrl = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InterstitialAdViewModel viewModel = this.viewModel;
        // Any of the three bits reloads the image; e.g. an imageUrl change sets 0x2, which 0x7
        // covers. With no view model, the URL passed on is null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelPosterImgUrl = viewModel.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            InterstitialAdActivity.Binding.loadAnimatedSource(this.imageView, viewModelPosterImgUrl);
        }
        // The click listener is attached only on full invalidation, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(imageClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        InterstitialAdViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null) ? true : false;
        if (viewModelNotNull) {
            viewModel.openLink();
        }
    }
    public static ActivitySplashScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_splash_screen, carrying this tag, is accepted; any other view
        // throws.
        if (!"layout/activity_splash_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashScreenBinding(bindingComponent, view);
    }
}
