package com.evdalia.balcryt.a

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View

class ProceedClickListener(private val activity: Activity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        activity.startActivity(storeIntent(activity))
    }

    companion object {
        /**
         * Opens the store app's listing for this package; startActivity throws if no app handles
         * market links.
         */
        fun storeIntent(activity: Activity) =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
    }
}
