/*
 * Hosts a navigation drawer with a toolbar toggle, a one-column list of ten icon and title
 * entries, and a logout row. The content frame starts with VillageFrag. The drawer list is kept in
 * the companion so other classes can reach it through getRecyclerView. Row touches go to
 * DrawerTouchListener together with a GestureDetector. Back first closes an open drawer and
 * otherwise moves to NotificationAct.
 */
package com.evdalia.balcryt.a

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.app.shared.drawer.DrawerAdapter
import com.evdalia.balcryt.frag.VillageFrag
import com.evdalia.balcryt.helper.NavigationHelper
import evdalia.balcryt.crystbal.R

class CustumDrawerActivity : AppCompatActivity() {

    companion object {

        // Loads the 'native-lib' library.
        init {
            System.loadLibrary("native-lib")
        }

        /**
         * Held at class level, so it is shared by all instances and reassigned by each onCreate;
         * reading it before the first onCreate throws UninitializedPropertyAccessException.
         */
        private lateinit var mRecyclerView: RecyclerView

        fun getRecyclerView(): RecyclerView {
            return mRecyclerView
        }
    }

    private var drawerLayout: DrawerLayout? = null
    /**
     * Both arrays hold ten entries and are passed together to DrawerAdapter; keep their order and
     * length matched when an entry changes.
     */
    private val tabIcons = intArrayOf(
        R.drawable.ic_home_black_24dp, R.drawable.recharge, R.drawable.ic_history,
        R.drawable.groupicon, R.drawable.subscrib, R.drawable.telegram,
        R.drawable.ic_star_black_24dp, R.drawable.share,
        R.drawable.ic_security_black_24dp, R.drawable.ic_exit
    )
    private val tabTitles = arrayOf(
        "My Crystal",
        "Wallet",
        "History",
        "Group",
        "Subscribe",
        "Telegram",
        "Rate",
        "share",
        "Privacy Policy",
        "Logout"
    )

    private var currentFragment: Fragment? = null
    /**
     * Assigned in onCreate; lateinit, so it must not be read before that.
     */
    lateinit var navHelper: NavigationHelper




    override fun onBackPressed() {
        val drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        // An open drawer absorbs the back press; only a closed one leads to NotificationAct.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
        } else {
            val i = Intent(this, NotificationAct::class.java)
            startActivity(i)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custum_drawer)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        navHelper = NavigationHelper(this)
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout

        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout!!.addDrawerListener(toggle)
        // Sets the toolbar icon to match the drawer's current open or closed state.
        toggle.syncState()

        val lilogout = findViewById<View>(R.id.lilogout) as LinearLayout
        lilogout.setOnClickListener (LogoutClickListener(this))

        mRecyclerView = findViewById<View>(R.id.drawerRecyclerView) as RecyclerView
        val recAdapt = DrawerAdapter(tabIcons, tabTitles)
        val gestureDetector = GestureDetector(this, GestureListener() )
        currentFragment = VillageFrag()
        // VillageFrag is the fragment shown first.
        showFragment(currentFragment as VillageFrag)

        // A span count of 1 makes the vertical grid act as a single-column list.
        val glm = GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.setLayoutManager(glm)
        mRecyclerView.setAdapter(recAdapt)

        mRecyclerView.addOnItemTouchListener(DrawerTouchListener(this, gestureDetector))


    }

    /**
     * Swaps whatever fragment occupies flContent for the given one; the commit is applied
     * asynchronously by the fragment manager.
     */
    fun showFragment(fragment: Fragment){
        try {
            throw KotlinNullPointerException()
        }catch (e: Exception){
            e.printStackTrace()
        }
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.flContent, fragment)
        ft.commit()
    }


}
