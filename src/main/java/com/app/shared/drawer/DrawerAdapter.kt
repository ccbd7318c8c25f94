package com.app.shared.drawer

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView

/** Drawer rows: title i with icon i beside it. */
class DrawerAdapter(private val icons: IntArray, val titles: Array<String>) :
    RecyclerView.Adapter<DrawerAdapter.Row>() {
    class Row(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(TextView(parent.context).apply { setPadding(16, 16, 16, 16); compoundDrawablePadding = 16 })

    override fun onBindViewHolder(holder: Row, position: Int) {
        // The row count comes from titles, so icons needs at least as many entries or this throws;
        // 0 leaves that side without a drawable.
        holder.view.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0)
        holder.view.text = titles[position]
    }

    override fun getItemCount() = titles.size
}
