package com.evdalia.balcryt.helper

import android.content.Context
import android.preference.PreferenceManager

class UpdateManager(context: Context) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Stored, so it survives restarts; false until first set.
     */
    var isChecked: Boolean
        get() = prefs.getBoolean("update_checked", false)
        set(value) = prefs.edit().putBoolean("update_checked", value).apply()
}
