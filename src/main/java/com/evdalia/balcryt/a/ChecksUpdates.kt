/*
 * Acts as a startup gate. On create it hides the title and action bar, builds the server base URL
 * from a native string and reads the installed version name. It then either starts a settings
 * request behind a spinner or forwards straight to LauchActvity. The inner task reads the version
 * text shown next to "Current Version" on the store page, and onPostExecute compares it part by
 * part with versionName. It shows a two-button dialog when the installed version is lower and
 * forwards otherwise. onPostExecute dismisses progressHud, so the spinner must already exist when
 * it runs.
 */
package com.evdalia.balcryt.a

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import com.android.volley.*
import com.evdalia.balcryt.helper.AppPrefs
import com.evdalia.balcryt.helper.UpdateManager
import com.kaopiz.kprogresshud.KProgressHUD
import evdalia.balcryt.crystbal.R
import java.io.IOException
import java.nio.charset.Charset
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

class ChecksUpdates : AppCompatActivity() {
    /**
     * Created in onCreate; its isChecked flag decides whether the version request is made at all.
     */
    private var updateHelper: UpdateManager? = null

    /**
     * Set in onCreate from PackageInfo; onPostExecute reads it with !!, so the lookup must have
     * succeeded before the task finishes.
     */
    private var versionName: String? = null

    /**
     * Runs the page fetch off the main thread and hands the result, or null after an IOException,
     * to onPostExecute on the UI thread.
     */
    inner class UpdateCheckTask : AsyncTask<Void, String, String>() {

        override fun doInBackground(vararg voids: Void): String? = try {

            val document = Jsoup.connect("https://play.google.com/store/apps/details?id=$packageName&hl=en")
                .timeout(30000)
                .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                .referrer("http://www.google.com")
                .get()

            // Matches elements whose own text contains the label; the version itself is taken from
            // their sibling elements.
            val divs = document?.getElementsContainingOwnText("Current Version")

            // Gathers the siblings of every match and keeps the text of the last one; no match
            // gives null, which onPostExecute treats like a failed fetch.
            divs?.flatMap { it.siblingElements() ?: emptyList<Element>() }
                ?.map { it.text() }
                ?.lastOrNull()

        } catch (e: IOException ) {
            e.printStackTrace()
            null
        }

        override fun onPostExecute(onlineVersion: String?) {
            super.onPostExecute(onlineVersion)
            progressHud!!.dismiss()

            if (onlineVersion != null && !onlineVersion.isEmpty()) {

                // Versions are compared number by number. For example, installed "1.9" and online
                // "1.10" give 9 < 10, so the dialog is shown. An equal or higher installed version
                // continues straight on.
                val installed = versionName!!.split(".").map { it.toInt() }
                // Every part must be numeric: toInt throws on a part such as "2b".
                val online = onlineVersion.split(".").map { it.toInt() }
                // Missing parts count as 0, so "1.2" against "1.2.0" gives differences [0, 0, 0],
                // firstOrNull returns null and the versions are treated as equal.
                val diff = (0 until maxOf(installed.size, online.size))
                    .map { installed.getOrElse(it) { 0 } - online.getOrElse(it) { 0 } }.firstOrNull { it != 0 }
                if ((diff ?: 0) < 0) {
                    val dialogLayout = layoutInflater.inflate(R.layout.dialogtitel, null)

                    btnNo = dialogLayout.findViewById<View>(R.id.btnno) as Button
                    btnYes = dialogLayout.findViewById<View>(R.id.btnyes) as Button
                    val builder = AlertDialog.Builder(this@ChecksUpdates)
                    builder.setView(dialogLayout)
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    builder.setCancelable(false)

                    val dialog = builder.create()
                    dialog.show()

                    btnNo!!.setOnClickListener(DismissClickListener(this@ChecksUpdates, dialog))
                    btnYes!!.setOnClickListener(ProceedClickListener(this@ChecksUpdates, dialog))

                } else {
                    val inte = Intent(this@ChecksUpdates, LauchActvity::class.java)
                    startActivity(inte)
                    finish()
                }

            } else {

                val inte = Intent(this@ChecksUpdates, LauchActvity::class.java)
                startActivity(inte)
                finish()
            }
            // Runs after either branch has already started navigation.
            Log.d("update", "Current version " + versionName + "playstore version " + onlineVersion)
        }
    }


    private var btnNo: Button? = null
    private var btnYes: Button? = null

    /**
     * Also serves as a marker in onCreate: it stays null unless requestOnlineVersion ran.
     */
    private var progressHud: KProgressHUD? = null

    private fun requestOnlineVersion() {
        progressHud = KProgressHUD.create(this).apply {
            setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            setCancellable(false)
            setAnimationSpeed(2)
            setDimAmount(0.5f)
            show()
        }

        // AppPrefs.baseUrl is assigned in onCreate with a trailing slash, so this call must come
        // after that assignment.
        val urlAddress = AppPrefs.baseUrl+"ApStngAppSettings"

        val strReq = SettingsRequest(this, Request.Method.POST, urlAddress,
            ResponseListener(this),
            ErrorHandler(this)
        )

        // A new request queue is built on every call.
        val requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this)
        strReq.setRetryPolicy(DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        requestQueue.add(strReq)

    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_check_update)
        var toolbar: Toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab!!.hide()

        updateHelper = UpdateManager(this)
        // The native string is Base64 text; it is decoded as UTF-8, and a slash is appended before
        // it is stored as the base URL.
        val baseURL = String(Base64.decode(MainString(), Base64.DEFAULT), Charset.forName("UTF-8"))

        AppPrefs.baseUrl = baseURL + "/"


        try {
            val manager = packageManager
            val info = manager.getPackageInfo(packageName, 0)
            versionName = info.versionName


        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Only a logged-in user whose check has not run and who is not on a first run triggers the
        // request; on a first run the check is just marked done.
        if (AppPrefs.isLoggedIn(this)) {
            if (!updateHelper!!.isChecked) {
                if (AppPrefs.isFirstRun) {
                    updateHelper!!.isChecked=true
                }else{
                    requestOnlineVersion()
                }


            }
        }
        // A null spinner means no request was started, so the activity forwards immediately
        // instead of waiting for a response.
        if (progressHud == null) {
            startActivity(Intent(this, LauchActvity::class.java))
            finish()
        }


    }

    /**
     * Provided by native-lib, which the companion initializer loads when the class is initialized,
     * before onCreate can call this.
     */
    external fun MainString(): String

    companion object {

        // Loads the 'native-lib' library.
        init {
            System.loadLibrary("native-lib")
        }
    }
}
