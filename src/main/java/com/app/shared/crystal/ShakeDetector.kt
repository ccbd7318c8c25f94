package com.app.shared.crystal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/** Calls its listener when the accelerometer reads more than 2.7 g. */
class ShakeDetector(private val listener: OnShakeListener) : SensorEventListener {
    interface OnShakeListener {
        fun onShake()
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Dividing by standard gravity puts readings in g; a phone lying still reads about 1 g,
        // well under 2.7.
        val (x, y, z) = event.values.map { it / SensorManager.GRAVITY_EARTH }
        if (sqrt(x * x + y * y + z * z) > 2.7f) {
            listener.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
