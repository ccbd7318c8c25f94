package com.evdalia.balcryt.a

import android.app.Activity
import android.widget.Button
import com.evdalia.balcryt.helper.AppPrefs
import com.evdalia.balcryt.helper.UpdateManager
import evdalia.balcryt.crystbal.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
class ChecksUpdatesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        AppPrefs.setLoggedIn(context, true)
        AppPrefs.isFirstRun = false
        // The server is shared across tests, so earlier requests are dropped.
        server.settingsRequests.clear()
    }

    @Test
    fun newerVersionOffersUpdateAndLaterGoesOn() {
        server.storeVersion = "1.0.1"
        val activity = launch()
        // The check finishes off the main thread, so poll until its dialog shows.
        val dialog = waitFor { ShadowAlertDialog.getLatestAlertDialog() }
        assertTrue(server.settingsRequests.single().startsWith("package=evdalia.balcryt.crystbal"))
        // Choosing later leads on to the launch screen and closes this one.
        dialog.findViewById<Button>(R.id.btnno)!!.performClick()
        assertEquals(LauchActvity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startsTheApp() {
        server.storeVersion = "1.0"
        var screen: Activity = launch()
        waitFor { screen.isFinishing.takeIf { it } }
        // Follows each started screen in turn until one starts nothing more.
        while (true) {
            println("Screen: " + screen.javaClass.simpleName)
            val next = shadowOf(screen).nextStartedActivity ?: break
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        assertTrue(screen is CustumDrawerActivity)
    }

    @Test
    fun firstRunOnlyMarksChecked() {
        AppPrefs.isFirstRun = true
        val activity = launch()
        assertTrue(UpdateManager(context).isChecked)
        // No dialog at all, not even the spinner.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(LauchActvity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun launch() = Robolectric.buildActivity(ChecksUpdates::class.java).setup().get()

    /**
     * Up to 100 tries, 100 ms apart: about 10 s before failing.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    companion object {
        /** Started once Robolectric has set up its TLS provider. */
        private val server by lazy { StandInServer("{\"notice\":\"\"}") }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
