/*
 * Shows a yes/no dialog that cannot be cancelled: Yes dismisses it and runs the callback, and No
 * dismisses it and hides the given progress bar.
 */
package net.dalrevio.utils

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ProgressBar

object Utils {
    fun dialogUnlock(
        context: Context,
        desc: String,
        progressBar: ProgressBar,
        callback: () -> Unit
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(desc)
                .setCancelable(false)
                .setPositiveButton(
                        "Yes"
                ) { dialog, _ ->
                    dialog.dismiss()
                    // On Yes the progress bar is left as it is; the callback decides what happens
                    // to it.
                    callback()
                }.setNegativeButton(
                        "No"
                ) { dialog, _ ->
                    dialog.dismiss()
                    progressBar.visibility = View.GONE
                }
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
