package com.evdalia.balcryt.a

import com.android.volley.Response
import com.android.volley.VolleyError

/** The store check runs all the same, so the spinner closes and the app goes on. */
class ErrorHandler(private val activity: ChecksUpdates) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        // A new task each time, since an AsyncTask runs only once.
        activity.UpdateCheckTask().execute()
    }
}
