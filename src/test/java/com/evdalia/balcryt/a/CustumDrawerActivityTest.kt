package com.evdalia.balcryt.a

import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.RecyclerView
import android.view.*
import com.evdalia.balcryt.frag.VillageFrag
import com.evdalia.balcryt.helper.AppPrefs
import evdalia.balcryt.crystbal.R
import java.util.concurrent.TimeUnit
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class CustumDrawerActivityTest {
    // JUnit builds a new instance per test, so each gets a fresh activity.
    private val activity = Robolectric.buildActivity(CustumDrawerActivity::class.java).setup().get()

    @Test
    fun homeAndDrawerRows() {
        val home = content()
        assertTrue(home is VillageFrag)
        val rows = activity.findViewById<RecyclerView>(R.id.drawerRecyclerView)!!
        // Children exist only after measure and layout; 960 px square fits all ten rows.
        val size = View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY)
        rows.measure(size, size)
        rows.layout(0, 0, 960, 960)
        assertEquals(10, rows.childCount)

        tap(rows.getChildAt(6)) // Rate
        assertEquals("market://details?id=evdalia.balcryt.crystbal", started().dataString)
        tap(rows.getChildAt(0)) // My Crystal
        // Reselecting My Crystal swaps in a new fragment rather than keeping the old one.
        assertNotSame(home, content() as VillageFrag)
    }

    @Test
    fun logoutClearsFlagAndRestarts() {
        AppPrefs.setLoggedIn(activity, true)
        activity.findViewById<View>(R.id.lilogout)!!.performClick()
        assertFalse(AppPrefs.isLoggedIn(activity))
        assertEquals(ChecksUpdates::class.java.name, started().component!!.className)
    }

    @Test
    fun backClosesOpenDrawerThenLeaves() {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        drawer.openDrawer(Gravity.START, false)
        activity.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        drawer.computeScroll() // as a frame's draw would: ends the close animation
        ShadowLooper.idleMainLooper()
        assertFalse(drawer.isDrawerOpen(Gravity.START))
        // The first back only closes the drawer, starting nothing.
        assertNull(started())
        activity.onBackPressed()
        // Once it is closed, back opens NotificationAct.
        assertEquals(NotificationAct::class.java.name, started().component!!.className)
    }

    private fun content() = activity.supportFragmentManager.findFragmentById(R.id.flContent)

    private fun started() = shadowOf(activity).nextStartedActivity

    private fun tap(row: View) {
        val rows = row.parent as View
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // 10 px inside the row's top, down then up: the detector sees a tap.
            rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, row.top + 10f, 0))
        }
        ShadowLooper.idleMainLooper()
    }
}
