// Stand-in for the KProgressHUD library, which no registry here serves: a spinning ProgressBar in a
// dialog over a dimmed window.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

class KProgressHUD private constructor(context: Context) {
    enum class Style { SPIN_INDETERMINATE }

    private val dialog = Dialog(context)

    fun setStyle(style: Style) = apply { dialog.setContentView(ProgressBar(dialog.context)) }

    fun setCancellable(cancellable: Boolean) = apply { dialog.setCancelable(cancellable) }

    /**
     * Ignored here; the library sets the spinner's speed.
     */
    fun setAnimationSpeed(scale: Int) = this

    fun setDimAmount(amount: Float) = apply { dialog.window?.setDimAmount(amount) }

    fun show() = apply { dialog.show() }

    fun dismiss() = dialog.dismiss()

    companion object {
        fun create(context: Context) = KProgressHUD(context)
    }
}
