package com.evdalia.balcryt.a

import android.view.MotionEvent
import android.view.View

class ShakeTouchListener(private val activity: CrystalActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            CrystalActivity.onShake(activity)
        }
        // Consumes every event, but only the press triggers, once per touch.
        return true
    }
}
