/*
 * Binds the editorial activity layout to an EditorialViewModel. The loading flag shows or hides
 * the progress bar and the finished flag shows or hides the web view. The error flag is passed to
 * the included failed-to-load layout, whose retry callback reloads the view model. Setters and
 * property-change notices only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears the bits under the lock and refreshes only the views whose bits are set. The
 * bits are 0x1 for a new view model or all properties, 0x2/0x4/0x8 for single properties, and 0x10
 * for full invalidation.
 */
package com.talnora.liputan6.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import android.databinding.generated.callback.Runnable$Listener;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talnora.liputan6.android.BR;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.viewmodel.EditorialViewModel;

public class ActivityEditorialBinding extends ViewDataBinding implements Runnable$Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set before the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;
    private final FrameLayout frameLayout;
    private final LayoutFailedToLoadBinding layoutFailedToLoad;
    public final WebView webView;
    private final Runnable failedToLoadCallback;
    
    private EditorialViewModel viewModel;
    
    static {
        // There are five binding slots; the include is listed under slot 1, the frame layout, and
        // its binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] layoutNames = {"layout_failed_to_load"};
        int[] layoutIndexes = {4};
        int[] layoutIds = {R.layout.layout_failed_to_load};
        sIncludes.layouts[1] = layoutNames;
        sIncludes.indexes[1] = layoutIndexes;
        sIncludes.layoutIds[1] = layoutIds;
        sViewsWithIds = null;
    }
    private ActivityEditorialBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, slot 0, which setViewModel uses.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.linearLayout = (LinearLayout) bindings[0];
        // The binding tags that mapBindings used to find each view are cleared once the view is
        // held.
        this.linearLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.layoutFailedToLoad = (LayoutFailedToLoadBinding) bindings[4];
        this.webView = (WebView) bindings[2];
        this.webView.setTag(null);
        setRootTag(root);
        // Built once with this binding as its listener; it reaches the include only when bit 0x10
        // is set.
        this.failedToLoadCallback = new android.databinding.generated.callback.Runnable(this);
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        layoutFailedToLoad.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, because executeBindings runs the include's
        // bindings as its last step.
        if (layoutFailedToLoad.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Written (R8 inlined it into the constructor, the lines above it): marks every value and the
     * retry callback for the next pass, the included layout's too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        layoutFailedToLoad.invalidateAll();
        requestRebind();
    }
    /**
     * Written (R8 dropped it: nothing called it): the layout's one variable, the view model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((EditorialViewModel) variable);
            return true;
        }
        return false;
    }
    public final void setViewModel(EditorialViewModel viewModel) {
        // Slot 0 now observes this view model, so its property changes arrive in onFieldChange
        // with localFieldId 0.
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
    /**
     * Maps a property id to its bit: 7 to 0x2, 0 to 0x1, 4 to 0x8, 3 to 0x4; any other id is
     * ignored and returns false.
     */
    private boolean updateDirtyFlag(int fieldId) {
        switch (fieldId) {
            case 7: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        int progressBarViewVISIBLEViewVISIBLEViewGONE = 0;
        int webViewViewVISIBLEViewGONE = 0;
        boolean isFailedToLoad = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorialViewModel viewModel = this.viewModel;
        // Each mask combines the bits its value depends on: 0x15 (0x10|0x4|0x1) for error, 0x19
        // (0x10|0x8|0x1) for loading, 0x13 (0x10|0x2|0x1) for finished. E.g. a change to property
        // 4 sets only 0x8, so only the progress bar is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                {
                    // A missing view model reads as false, so the error view gets false and both
                    // the progress bar and the web view become GONE.
                    isFailedToLoad = (((viewModel) != (null)) ? (viewModel.getError()) : (false));
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                {
                    boolean isLoading = (((viewModel) != (null)) ? (viewModel.getLoading()) : (false));
                    if ((dirtyFlags & 0x19L) != 0) {
                        if (isLoading) {
                            {
                                dirtyFlags |= 0x100L;
                            }
                        } else {
                            {
                                dirtyFlags |= 0x80L;
                            }
                        }
                    }
                    progressBarViewVISIBLEViewVISIBLEViewGONE = ((isLoading) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                {
                    boolean isContentVisible = (((viewModel) != (null)) ? (viewModel.getFinished()) : (false));
                    if ((dirtyFlags & 0x13L) != 0) {
                        if (isContentVisible) {
                            {
                                dirtyFlags |= 0x40L;
                            }
                        } else {
                            {
                                dirtyFlags |= 0x20L;
                            }
                        }
                    }
                    webViewViewVISIBLEViewGONE = ((isContentVisible) ? (View.VISIBLE) : (View.GONE));
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.progressBar.setVisibility(progressBarViewVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.layoutFailedToLoad.setIsFailedToLoad(isFailedToLoad);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The retry callback is attached only on full invalidation, since it never changes
            // after construction.
            this.layoutFailedToLoad.setRetryCallback(failedToLoadCallback);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.webView.setVisibility(webViewViewVISIBLEViewGONE);
        }
        // Runs the include's pending bindings in the same pass, so its error flag and callback
        // apply now.
        this.layoutFailedToLoad.executePendingBindings();
    }
    @Override
    public final void a() {
        EditorialViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null) ? true : false;
        if (viewModelNotNull) {
            viewModel.reload();
        }
    }
    public static ActivityEditorialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_editorial, tagged with this name, is accepted; any other view
        // throws.
        if (!"layout/activity_editorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditorialBinding(bindingComponent, view);
    }
}
