package com.talnora.liputan6.android.ui.settings.activities;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;

/**
 * The text the version row copies on every tenth tap. Written from its caller (SettingsFragment$6, which
 * subscribes to it on the io scheduler, waits for one String and puts it on the clipboard as JSON): the
 * app's stored switches and numbers (the boolean and numeric default preferences, such as the notification
 * switch; text values such as the signed-in user and the token are left out) as a JSON object, key by key,
 * for support to read.
 */
class SettingsFragment$7 implements Observable.OnSubscribe<String> {

    final SettingsFragment fragment;

    SettingsFragment$7(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        Context context = fragment.getActivity();
        Map<String, Object> values = new TreeMap<>();
        if (context != null) {
            for (Map.Entry<String, ?> entry : PreferenceManager.getDefaultSharedPreferences(context).getAll().entrySet()) {
                if (entry.getValue() instanceof Boolean || entry.getValue() instanceof Number) {
                    values.put(entry.getKey(), entry.getValue());
                }
            }
        }
        subscriber.onNext(new Gson().toJson(values));
        subscriber.onCompleted();
    }
}
