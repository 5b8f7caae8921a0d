/*
 * Gives a platform PreferenceFragment the RxLifecycle provider interface by pushing every
 * lifecycle callback, from attach to detach, into a BehaviorSubject. Observables composed with
 * bindToLifecycle or bindUntilEvent read that subject to know when to stop emitting. Events for
 * starting phases are sent after the super call and events for ending phases before it, so
 * subscribers receive each event while the fragment is still in that phase.
 */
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

public class BasePreferenceFragment extends PreferenceFragment implements FragmentLifecycleProvider {

    protected final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // RxLifecycle chooses the closing event from the latest event in the subject. A stream
        // subscribed after CREATE_VIEW ends at DESTROY_VIEW, and one subscribed after RESUME ends
        // at PAUSE.
        return RxLifecycle.bindFragment(lifecycleSubject);
    }

    /**
     * Written from RxLifecycle 0.5.0's FragmentLifecycleProvider (the first commit has only its renamed
     * bindToLifecycle): the lifecycle events as they come.
     */
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    /**
     * Written from RxLifecycle 0.5.0's FragmentLifecycleProvider, as its RxFragment has it: ends the
     * bound observable at the given event.
     */
    @Override
    public final <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilFragmentEvent(lifecycleSubject, event);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Sent before super.onDestroy, so a stream bound with
        // bindUntilEvent(FragmentEvent.DESTROY) completes here.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
