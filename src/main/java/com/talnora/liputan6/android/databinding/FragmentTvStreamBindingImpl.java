/*
 * Keeps fragment_tv_stream in step with a TvStreamViewModel through a four-bit dirty mask.
 * setViewModel registers the model as local field 0 and sets 0x1. Property notifications from the
 * model come back through onFieldChange, which sets 0x2 for installPromptVisible, 0x4 for
 * vidioInstalledState, or 0x1 for a change to all properties. invalidateAll sets 0x8.
 * executeBindings takes and clears the mask under the lock, re-reads only the properties whose
 * bits are set, then writes visibilities and, on a full pass, the click listeners that route to
 * _internalCallbackOnClick.
 */
package com.talnora.liputan6.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.BR;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.viewmodel.TvStreamViewModel;

/**
 * Binds fragment_tv_stream to its TvStreamViewModel: installPromptVisible shows the install prompt,
 * vidioInstalledState the open button; the install button calls openDownloadLink, the open button
 * openInstalledApp. The view model is observed (local field 0), so its notifyPropertyChanged calls rebind.
 */
public class FragmentTvStreamBindingImpl extends FragmentTvStreamBinding implements com.talnora.liputan6.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are the root and the views tagged binding_1 to binding_3; the toolbar is found by its id.
        sViewsWithIds = new SparseIntArray();
        // The toolbar takes slot 4, so the count passed to mapBindings is 5, one past the highest
        // slot.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback holds its source id, 1 or 2, and passes it back to _internalCallbackOnClick
     * when clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentTvStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root at 0, the three tagged views at 1 to 3 and the toolbar at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parameter order of FragmentTvStreamBinding's constructor. Slot 0 is
     * kept separately as mboundView0.
     */
    private FragmentTvStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1: the view model is the one observed field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.talnora.liputan6.android.ui.widget.AppToolbar) bindings[4]
            );
        // Clears the binding_ tags that mapBindings used to find these views, once they are
        // mapped.
        this.installPromptLayout.setTag(null);
        this.installVidioButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openVidioButton.setTag(null);
        // Stores this binding on root, after the tag clears above.
        setRootTag(root);
        // listeners
        mCallback1 = new com.talnora.liputan6.android.generated.callback.OnClickListener(this, 1);
        // Both listeners are created before invalidateAll, so the first executeBindings has them
        // ready to attach.
        mCallback2 = new com.talnora.liputan6.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass. mViewModel is still null at this point, so the prompt and the
        // open button both come out GONE until setViewModel runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers every branch of executeBindings, because both masks 0xb and
                // 0xd contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a
        // value of another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((TvStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TvStreamViewModel ViewModel) {
        // Moves observation of local field 0 to the new model before the field is assigned, so
        // later notifications come from this model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in both 0xb and 0xd, so a new model refreshes both visibilities but does not
            // reattach the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TvStreamViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TvStreamViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so this marks the whole model dirty with
        // 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.installPromptVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.vidioInstalledState) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false for other property ids means no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and clears it inside the lock. A change that arrives while the views
            // are being written sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelInstallPromptVisible = false;
        int viewModelInstallPromptVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelVidioInstalledState = false;
        int viewModelVidioInstalledStateViewVISIBLEViewGONE = 0;
        TvStreamViewModel viewModel = mViewModel;

        // With no view model both values are false: prompt and open button GONE.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x1|0x2|0x8: the model, installPromptVisible or a full invalidate. For
            // example, after a notification for vidioInstalledState alone, the mask is 0x4, 0x4 &
            // 0xb is 0, and installPromptVisible is not re-read.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.installPromptVisible
                        viewModelInstallPromptVisible = viewModel.isInstallPromptVisible();
                    }
                    viewModelInstallPromptVisibleViewVISIBLEViewGONE = ((viewModelInstallPromptVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xd is 0x1|0x4|0x8, the same test for vidioInstalledState.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vidioInstalledState
                        viewModelVidioInstalledState = viewModel.isVidioInstalledState();
                    }
                    viewModelVidioInstalledStateViewVISIBLEViewGONE = ((viewModelVidioInstalledState) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Uses the same mask as the read above, so the value written here was always computed
            // in this pass.
            this.installPromptLayout.setVisibility(viewModelInstallPromptVisibleViewVISIBLEViewGONE);
        }
        // 0x8 is set only by invalidateAll, so the click listeners are set on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.installVidioButton.setOnClickListener(mCallback1);
            this.openVidioButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The two visibilities are applied independently. If installPromptVisible and
            // vidioInstalledState are both true, the prompt and the open button are both shown.
            this.openVidioButton.setVisibility(viewModelVidioInstalledStateViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with in the constructor: 1 for
        // installVidioButton and 2 for openVidioButton. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.openDownloadLink(), skipped while no view model is set
                TvStreamViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openDownloadLink();
                }
                break;
            }
            case 2: {
                // viewModel.openInstalledApp(), skipped while no view model is set
                TvStreamViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openInstalledApp();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.installPromptVisible
        flag 2 (0x4L): viewModel.vidioInstalledState
        flag 3 (0x8L): null
    flag mapping end*/
}
