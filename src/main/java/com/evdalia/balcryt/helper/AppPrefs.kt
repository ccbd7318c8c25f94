package com.evdalia.balcryt.helper

import android.content.Context
import android.preference.PreferenceManager

object AppPrefs {
    /**
     * In memory only: empty again in each new process, unlike the stored login flag.
     */
    var baseUrl = ""

    /** Set by sign-up, which is not part of this program. */
    var isFirstRun = false

    fun isLoggedIn(context: Context) =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("logged_in", false)

    fun setLoggedIn(context: Context, loggedIn: Boolean) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("logged_in", loggedIn).apply()
}
