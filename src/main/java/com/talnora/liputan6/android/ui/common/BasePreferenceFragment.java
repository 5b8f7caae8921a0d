package com.talnora.liputan6.android.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.View;

import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * PreferenceFragment that exposes the same FragmentEvent stream as the RxFragment-based fragments,
 * from ATTACH through DETACH.
 */
public class BasePreferenceFragment extends PreferenceFragment implements FragmentLifecycleProvider {

    /**
     * As a BehaviorSubject, it hands the latest lifecycle event to each new subscriber.
     */
    protected final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.i();

    @Override
    public final <T> Observable.Transformer<T, T> c() {
        return RxLifecycle.a(lifecycleSubject);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Setup events are emitted after the superclass call, so subscribers see the fragment
        // already in that state.
        lifecycleSubject.a(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.a(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.a(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.a(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.a(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Teardown events are emitted before the superclass call, so subscribers can finish while
        // the fragment is still intact.
        lifecycleSubject.a(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.a(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.a(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.a(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.a(FragmentEvent.DETACH);
        super.onDetach();
    }
}
