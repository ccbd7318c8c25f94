/*
 * Shows a random quote each time ShakeDetector or the touch listener on the ball calls onShake.
 * Each quote sets the text, restarts the ball's frame animation, fades the text in and plays a
 * sound. The accelerometer listener is registered in onResume and removed in onPause, so shakes
 * are detected only while the activity is in the foreground. Back returns to LauchActvity.
 */
package com.evdalia.balcryt.a

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import com.app.shared.crystal.QuoteList
import com.app.shared.crystal.ShakeDetector
import evdalia.balcryt.crystbal.R

class CrystalActivity : Activity() {
    private var quote : TextView? = null
    private var imgball: ImageView? = null
    private var mSensorManager: SensorManager? = null
    private var mSensor: Sensor? = null
    /**
     * Built in onCreate and registered against mSensor only between onResume and onPause.
     */
    private var shakeListener: ShakeDetector? = null
    private val quoteList = QuoteList()

    override fun onBackPressed() {
        // Replaces the default back behavior: the launch screen is opened and this activity
        // finishes.
        var i = Intent(this, LauchActvity::class.java)
        startActivity(i)
        finish()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_crystal)

        quote = findViewById<View>(R.id.textView1) as TextView
        imgball = findViewById<View>(R.id.imageView1) as ImageView
        //get accelerometer sensor
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // crystal ball
        imgball!!.setOnTouchListener (ShakeTouchListener(this))
        shakeListener = ShakeDetector(ShakeListener(this))



    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.activity_main, menu)
        return true
    }
    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume so no sensor events arrive while paused.
        mSensorManager!!.unregisterListener(shakeListener)
    }
    override fun onResume() {
        super.onResume()
        mSensorManager!!.registerListener(shakeListener, mSensor, SensorManager.SENSOR_DELAY_UI)
    }
    private fun showNewQuote() {
        val randomQuote = quoteList.randomQuote()
        quote!!.setText(randomQuote)
        animateBall()
        fadeInText()
        playSound()
    }

    private fun playSound() {
        // A new player is created for every quote.
        val mediaPlayer = MediaPlayer.create(this, R.raw.crystal_ball);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you
        mediaPlayer.setOnCompletionListener (PlaybackCompleteListener)

    }

    private fun fadeInText() {
        // Fades from transparent to opaque over 1500 ms; fillAfter keeps the text fully visible
        // after the animation ends.
        val anim = AlphaAnimation(0.0f, 1.0f);
        anim.duration = 1500;
        anim.fillAfter = true;
        quote!!.setAnimation(anim);
    }

    private fun animateBall() {
        // The animation drawable is set again on every quote; a running animation is stopped first
        // so start() begins again from the first frame.
        imgball!!.setImageResource(R.drawable.ball_animation)
        val frameAnimation = imgball!!
            .getDrawable() as AnimationDrawable
        if (frameAnimation.isRunning()) {
            frameAnimation.stop()
        }
        frameAnimation.start()

    }
    companion object {
        /**
         * Static entry point, so listener classes can trigger a new quote on a given activity
         * instance.
         */
        fun onShake(instance: CrystalActivity) {
            instance.showNewQuote()

        }
    }
}
