/*
 * Yields the block's result for empty or whitespace-only strings, and otherwise returns the
 * receiver unchanged.
 */
package com.talnora.liputan6.android.extension

inline fun String.ifBlank(block: () -> String): String {
    return if (isBlank()) {
        block()
    } else {
        this
    }
}
