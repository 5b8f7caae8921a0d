// Stand-in for Firebase Crashlytics: crash reporting is not rebuilt here (the real SDK needs a configured Firebase project). Only the members this app calls.
package com.google.firebase.crashlytics;

/**
 * Crash reporting. The app only creates the instance at start; this stand-in reports nothing.
 */
public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }
}
