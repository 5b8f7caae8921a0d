/*
 * Turns the failure flag into the panel's visibility and routes retry clicks to the stored
 * Runnable. Each setter writes a field, ORs a bit into mDirtyFlags under the object lock, notifies
 * observers of this binding and requests a rebind. executeBindings later takes and clears all the
 * bits at once and applies only those that affect views. Clicks go through mCallback1 to
 * _internalCallbackOnClick, which reads mRetryCallback at click time, so changing the callback
 * needs no view update.
 */
package com.talnora.liputan6.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.BR;

/**
 * Binds layout_failed_to_load: isFailedToLoad shows the view, the retry button runs retryCallback (skipped while
 * none is set). Neither variable is observable, so only their setters rebind.
 */
public class LayoutFailedToLoadBindingImpl extends LayoutFailedToLoadBinding implements com.talnora.liputan6.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. Both slots are views the layout marks for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutFailedToLoadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the retry button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFailedToLoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button's tag is cleared as well as the root's, because both were located through
        // their tags.
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talnora.liputan6.android.generated.callback.OnClickListener(this, 1);
        // mCallback1 is created before this call, so the first pass, which sets the listener
        // because of bit 0x4, has an object to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone produces a full pass, since executeBindings tests both 0x5 and 0x4.
                // The visibility and the listener are both applied.
                mDirtyFlags = 0x4L;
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
        // For isFailedToLoad the variable must be a non-null Boolean, because the unboxing cast
        // throws on null. For retryCallback it must be a Runnable or null.
        if (BR.isFailedToLoad == variableId) {
            setIsFailedToLoad((boolean) variable);
        }
        else if (BR.retryCallback == variableId) {
            setRetryCallback((Runnable) variable);
        }
        else {
            // An unknown id returns false, so a caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFailedToLoad(boolean IsFailedToLoad) {
        this.mIsFailedToLoad = IsFailedToLoad;
        synchronized(this) {
            // Done under the lock so that a bit set here is not lost when executeBindings copies
            // the flags and resets them to zero.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change right away. The view itself
        // changes only in the later pass.
        notifyPropertyChanged(BR.isFailedToLoad);
        super.requestRebind();
    }
    public void setRetryCallback(@Nullable Runnable RetryCallback) {
        this.mRetryCallback = RetryCallback;
        synchronized(this) {
            // Bit 0x2 has no branch in executeBindings, so this rebind changes no view. The click
            // handler reads the new field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.retryCallback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because no observable field is registered, so the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFailedToLoad = mIsFailedToLoad;
        int isFailedToLoadViewVISIBLEViewGONE = 0;

        // 0x5 matches a changed flag (0x1) or a full invalidate (0x4). After
        // setIsFailedToLoad(true) the flags are 0x1, 0x1 & 0x5 is nonzero, and the panel becomes
        // VISIBLE. After only setRetryCallback the flags are 0x2, and nothing here runs.
        if ((dirtyFlags & 0x5L) != 0) {
                isFailedToLoadViewVISIBLEViewGONE = ((isFailedToLoad) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // GONE rather than INVISIBLE, so a hidden panel takes up no layout space.
            this.mboundView0.setVisibility(isFailedToLoadViewVISIBLEViewGONE);
        }
        // 0x4 is set only by invalidateAll, so the click listener is set on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.retryButton.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // retryCallback.run(), skipped while no callback is set
        Runnable retryCallback = mRetryCallback;
        // The test and the call use the same local reference, so a setRetryCallback call between
        // them cannot change which object is run.
        if (retryCallback != null) {
            retryCallback.run();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFailedToLoad
        flag 1 (0x2L): retryCallback
        flag 2 (0x4L): null
    flag mapping end*/
}
