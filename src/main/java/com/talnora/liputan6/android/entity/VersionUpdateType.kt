package com.talnora.liputan6.android.entity

/**
 * Written from its callers (controllers/VersionController, DashboardActivity): whether an update is
 * only suggested or required.
 */
enum class VersionUpdateType {
    WARNING,
    FORCE
}
