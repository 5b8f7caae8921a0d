// Stand-in for the UserVoice SDK: not served by the Maven registry here; only the member this app calls (R8-renamed
// a(activity), which opens UserVoice's feedback portal). It opens nothing.
package com.uservoice.uservoicesdk;

import android.app.Activity;

/**
 * The UserVoice feedback portal.
 */
public final class UserVoice {

    private UserVoice() {
    }

    /** Would open the feedback portal over the activity; does nothing here. */
    public static void a(Activity activity) {
    }
}
