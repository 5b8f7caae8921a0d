package com.talnora.liputan6.android.adapter.platform

import android.content.Context

/**
 * Written from its callers (injection/module/AppModule and its factory; the missing IsVidioInstalled, which
 * InteractorModule's factory builds from it): the apps installed beside this one, asked through [context]. No
 * caller in the tree reads a member of it, so it declares none.
 */
class InstalledApp(private val context: Context)
