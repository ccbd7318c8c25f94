package com.evdalia.balcryt.frag

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.evdalia.balcryt.a.CrystalActivity
import evdalia.balcryt.crystbal.R

class VillageFrag : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ImageView(context).apply {
            setImageResource(R.drawable.ball)
            // Each tap opens a new CrystalActivity on top; the fragment stays behind it.
            setOnClickListener { startActivity(Intent(context, CrystalActivity::class.java)) }
        }
}
