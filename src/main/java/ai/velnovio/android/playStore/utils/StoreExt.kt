/*
 * Extension checks on a Context that report whether Google Play services and the Play Store app,
 * package com.android.vending, are usable on this device.
 */
package ai.velnovio.android.playStore.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

@Suppress("TooGenericExceptionCaught", "SwallowedException", "StringShouldBeRawString")
fun Context.isGooglePlayServicesAvailable(): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
    // Any status other than SUCCESS, such as missing, disabled or outdated services, gives false.
    return status == ConnectionResult.SUCCESS
}

@Suppress("TooGenericExceptionCaught", "SwallowedException", "StringShouldBeRawString")
fun Context.isPlayStoreInstalled(): Boolean {
    return try {
        // API 33 and up take flags as an ApplicationInfoFlags object, while older versions use the
        // deprecated int-flag overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager
                .getApplicationInfo(
                    "com.android.vending",
                    PackageManager.ApplicationInfoFlags.of(0)
                )
                .enabled
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo("com.android.vending", PackageManager.GET_META_DATA).enabled
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // A package that is not installed counts as no Play Store; an installed but disabled one
        // gives false through enabled.
        false
    }
}
