package com.talnora.liputan6.android.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs work that needs a fragment's Activity: at once while the fragment has one, otherwise kept
 * in order and run when the fragment is attached again.
 */
public class ActivityBuffer {

    /** Work to run with the Activity. */
    public interface IRunnable {
        void run(Activity pActivity);
    }

    private Activity mActivity;
    private final List<IRunnable> mPending = new ArrayList<>();

    public void safely(IRunnable runnable) {
        if (mActivity != null) {
            runnable.run(mActivity);
        } else {
            mPending.add(runnable);
        }
    }

    public void onContextGained(Activity activity) {
        mActivity = activity;
        while (mActivity != null && !mPending.isEmpty()) {
            mPending.remove(0).run(mActivity);
        }
    }

    public void onContextLost() {
        mActivity = null;
    }
}
