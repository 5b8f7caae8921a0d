package com.talnora.liputan6.android.clickItemInterface;

/**
 * Taps on the search history and popular word lists.
 */
public interface ClickSearchHistory {
    /**
     * The remove button of the history row at position was tapped.
     */
    void deleteHistory(int position);

    /**
     * A saved or popular search word was tapped; src is the word itself.
     */
    void clickHistory(String src);
}
