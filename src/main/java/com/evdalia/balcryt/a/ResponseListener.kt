package com.evdalia.balcryt.a

import com.android.volley.Response

class ResponseListener(private val activity: ChecksUpdates) : Response.Listener<String> {
    override fun onResponse(response: String) {
        // The reply body is unused; any success just runs the store check.
        activity.UpdateCheckTask().execute()
    }
}
