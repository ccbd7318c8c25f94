package com.evdalia.balcryt.a

import android.hardware.*
import android.view.*
import android.widget.TextView
import evdalia.balcryt.crystbal.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class CrystalActivityTest {
    @Test
    fun strongShakeOrTouchShowsQuote() {
        // Every media source gets a 500 ms length and no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val activity = Robolectric.buildActivity(CrystalActivity::class.java).setup().get()
        val quote = activity.findViewById<TextView>(R.id.textView1)!!

        val shake = { x: Float -> sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, 9.8f)).build()) }
        // 9.8 on z alone is about 1 g, under the 2.7 g limit: no quote.
        shake(0f)
        assertTrue(quote.text.isEmpty())
        // 28 on x with 9.8 on z gives about 29.7, or 3 g: a quote shows.
        shake(28f)
        assertFalse(quote.text.isEmpty())

        quote.text = ""
        activity.findViewById<View>(R.id.imageView1)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertFalse(quote.text.isEmpty())
    }
}
