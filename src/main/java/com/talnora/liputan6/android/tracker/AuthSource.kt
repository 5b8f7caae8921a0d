package com.talnora.liputan6.android.tracker

/**
 * Written from its callers (LoginTrackerImpl, the login screen, the comment and section screens): where the reader
 * started signing in. [value] travels in the login screen's "bkls" extra; [toName] is its part of a tracking label.
 */
enum class AuthSource(val value: Int) {
    None(0),
    Menu(1),
    Comment(2),
    TV(3);

    fun toName(): String = name

    companion object {
        /** The source of [value], or [None] for a value no source has. */
        @JvmStatic
        fun fromValue(value: Int): AuthSource = values().firstOrNull { it.value == value } ?: None
    }
}
