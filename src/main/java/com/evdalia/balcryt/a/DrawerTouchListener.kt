package com.evdalia.balcryt.a

import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import evdalia.balcryt.crystbal.R

/** A tap on a drawer row closes the drawer and acts on the row. */
class DrawerTouchListener(
    private val activity: CustumDrawerActivity, private val gestureDetector: GestureDetector
) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        // Touches off any row, or not yet a tap to the detector, are passed on so the list still
        // scrolls.
        if (child == null || !gestureDetector.onTouchEvent(e)) return false
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawer(Gravity.START)
        activity.navHelper.navigate(rv.getChildAdapterPosition(child))
        // Later events of this gesture then go to the empty onTouchEvent.
        return true
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
