package com.evdalia.balcryt.a

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class LauchActvity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing at once keeps this screen out of the back stack.
        startActivity(Intent(this, CustumDrawerActivity::class.java))
        finish()
    }
}
