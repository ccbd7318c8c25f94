package com.evdalia.balcryt.a

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View

class DismissClickListener(private val activity: Activity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        // Goes back to the launch screen, then finishes so back can't return here.
        activity.startActivity(Intent(activity, LauchActvity::class.java))
        activity.finish()
    }
}
