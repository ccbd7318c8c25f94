package com.evdalia.balcryt.a

import android.app.Activity
import android.content.Intent
import android.view.View
import com.evdalia.balcryt.helper.AppPrefs

class LogoutClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppPrefs.setLoggedIn(activity, false)
        activity.startActivity(Intent(activity, ChecksUpdates::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}
