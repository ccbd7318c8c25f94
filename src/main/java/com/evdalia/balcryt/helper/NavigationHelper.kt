package com.evdalia.balcryt.helper

import android.content.Intent
import android.net.Uri
import com.app.shared.drawer.DrawerAdapter
import com.evdalia.balcryt.a.CustumDrawerActivity
import com.evdalia.balcryt.a.LogoutClickListener
import com.evdalia.balcryt.a.ProceedClickListener
import com.evdalia.balcryt.frag.VillageFrag

class NavigationHelper(private val activity: CustumDrawerActivity) {
    fun navigate(position: Int) {
        // Matches on title text, case-sensitive, so renaming a row changes what it does.
        val title = (CustumDrawerActivity.getRecyclerView().adapter as DrawerAdapter).titles[position]
        // Any other title opens baseUrl plus the title without spaces, e.g. "A B" gives baseUrl +
        // "AB".
        when (title) {
            "My Crystal" -> activity.showFragment(VillageFrag())
            "Rate" -> activity.startActivity(ProceedClickListener.storeIntent(activity))
            "share" -> activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName), title))
            "Logout" -> LogoutClickListener(activity).onClick(null)
            else -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppPrefs.baseUrl + title.replace(" ", ""))))
        }
    }
}
