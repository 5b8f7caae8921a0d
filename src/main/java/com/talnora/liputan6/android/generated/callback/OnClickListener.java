package com.talnora.liputan6.android.generated.callback;

/**
 * Written in the form data binding generates for a layout's click lambdas (caller:
 * databinding/FragmentTvStreamBindingImpl): hands a click to the binding with the number of the lambda.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
