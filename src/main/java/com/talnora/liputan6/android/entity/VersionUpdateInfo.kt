/*
 * Holds an update's version number, message text and update type.
 */
package com.talnora.liputan6.android.entity

data class VersionUpdateInfo(val version: Int,
                                      val message: String,
                                      val type: VersionUpdateType)
