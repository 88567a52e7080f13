// Stand-in for com.google.android.gms.viewer: no served artifact holds it and its purpose is not known. The app
// calls one member, viewer.get(activity), at the start of VelnovioMainActivity.onCreate; this does nothing.
@file:Suppress("ClassName")

package com.google.android.gms

import android.content.Context

object viewer {
    @JvmStatic
    fun get(@Suppress("UNUSED_PARAMETER") context: Context) = Unit
}
