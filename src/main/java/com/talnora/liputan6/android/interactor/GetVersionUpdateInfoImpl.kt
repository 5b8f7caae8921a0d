/*
 * Implements the empty version-update-info type, privately holding a version storage and an
 * integer version code.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.VersionStorage

class GetVersionUpdateInfoImpl(
    private val versionStorage: VersionStorage,
    private val versionCode: Int
) : GetVersionUpdateInfo
