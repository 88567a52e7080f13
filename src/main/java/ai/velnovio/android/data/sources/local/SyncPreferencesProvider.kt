/*
 * Stores the time of the last sync in shared preferences and reports whether another is due;
 * updateSync writes that time and shouldSync only reads it.
 */
package ai.velnovio.android.data.sources.local

import android.content.SharedPreferences

import androidx.core.content.edit

import java.util.concurrent.TimeUnit

import javax.inject.Inject

const val LATEST_SYNC = "latest_sync"

class SyncPreferencesProvider @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    // True once at least 24 hours have passed since the stored sync time.
    fun shouldSync(): Boolean {
        // With no stored value the default is the current time, so the result stays false until
        // updateSync has run once.
        val latestSync = sharedPreferences.getLong(LATEST_SYNC, System.currentTimeMillis())
        val sinceLastSync = System.currentTimeMillis() - latestSync
        // The conversion truncates, so 23 h 59 min becomes 23 and returns false.
        return TimeUnit.HOURS.convert(
            sinceLastSync,
            TimeUnit.MILLISECONDS
        ) >= 24
    }

    fun updateSync() {
        sharedPreferences.edit {
            putLong(LATEST_SYNC, System.currentTimeMillis())
        }
    }
}
