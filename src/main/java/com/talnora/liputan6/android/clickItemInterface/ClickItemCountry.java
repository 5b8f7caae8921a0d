package com.talnora.liputan6.android.clickItemInterface;

import com.talnora.liputan6.android.model.Nationality;

/**
 * A country row of the nationality picker was tapped.
 */
public interface ClickItemCountry {
    void clickItem(Nationality item);
}
