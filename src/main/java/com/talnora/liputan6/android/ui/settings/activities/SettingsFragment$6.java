package com.talnora.liputan6.android.ui.settings.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.preference.Preference;

import rx.Observable;
import rx.observables.BlockingObservable;
import rx.schedulers.Schedulers;

class SettingsFragment$6 implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    SettingsFragment$6(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final Context context = fragment.getActivity();
        // A detached fragment has no activity, so its taps are neither counted nor copied.
        if (context != null) {
            // Every tenth tap copies the value emitted by SettingsFragment$7 to the clipboard
            fragment.clickCount++;
            // Wraps on every tenth tap: taps 1 to 9 leave 1 to 9, and tap 10 leaves 0.
            fragment.clickCount = fragment.clickCount % 10;
            if (fragment.clickCount == 0) {
                // BlockingObservable makes the tapping thread wait until the value arrives.
                String json = (String) BlockingObservable.from(Observable.create(
                        new SettingsFragment$7(fragment))
                        .subscribeOn(Schedulers.io()))
                        .single();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The same string is both the label and the text of the clip.
                ClipData clip = ClipData.newPlainText(json, json);
                clipboard.setPrimaryClip(clip);
            }
        }
        return false;
    }
}
