// Stand-in for the UserVoice SDK: not served by the Maven registry here; only the member this app calls
// (launchContactUs, which opens UserVoice's contact form). It opens nothing.
package com.uservoice.uservoicesdk;

import android.content.Context;

/**
 * The UserVoice feedback portal.
 */
public final class UserVoice {

    private UserVoice() {
    }

    /** Would open the contact form; does nothing here. */
    public static void launchContactUs(Context context) {
    }
}
