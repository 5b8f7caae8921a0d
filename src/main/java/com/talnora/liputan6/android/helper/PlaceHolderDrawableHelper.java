package com.talnora.liputan6.android.helper;

import com.talnora.liputan6.android.R;

/**
 * Placeholder drawables for pictures that are still loading: a few muted plain colours, taken in
 * turn by list position so neighbouring items differ.
 */
public class PlaceHolderDrawableHelper {

    private static final int[] BACKGROUNDS = {
            R.drawable.placeholder_bg_0,
            R.drawable.placeholder_bg_1,
            R.drawable.placeholder_bg_2,
            R.drawable.placeholder_bg_3,
    };

    public static int getBackgroundDrawable(int position) {
        int index = position % BACKGROUNDS.length;
        if (index < 0) {
            index += BACKGROUNDS.length;
        }
        return BACKGROUNDS[index];
    }
}
