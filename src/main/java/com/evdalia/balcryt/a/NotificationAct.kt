package com.evdalia.balcryt.a

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import evdalia.balcryt.crystbal.R

class NotificationAct : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a text view; nothing else is loaded or shown.
        setContentView(TextView(this).apply { setText(R.string.no_notifications) })
    }
}
