package com.evdalia.balcryt.a

import android.view.GestureDetector
import android.view.MotionEvent

/** Tells a tap apart from a scroll. */
class GestureListener : GestureDetector.SimpleOnGestureListener() {
    /**
     * Only the up event of a tap makes the detector report true.
     */
    override fun onSingleTapUp(e: MotionEvent) = true
}
