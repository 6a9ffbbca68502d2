package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View

/**
 * Shows the dialog first, then calls getService on the same activity.
 */
class ShowDialogClickListener(private val activity: PdfSignActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.apply {
            showDialog()
            getService()
        }
    }
}
