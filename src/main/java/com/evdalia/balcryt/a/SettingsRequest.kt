package com.evdalia.balcryt.a

import android.content.Context
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class SettingsRequest(
    context: Context, method: Int, url: String,
    listener: Response.Listener<String>, errorListener: Response.ErrorListener
) : StringRequest(method, url, listener, errorListener) {
    private val packageName = context.packageName

    /**
     * Sent form-encoded in the body for POST, e.g. package=evdalia.balcryt.crystbal.
     */
    override fun getParams() = mapOf("package" to packageName)
}
