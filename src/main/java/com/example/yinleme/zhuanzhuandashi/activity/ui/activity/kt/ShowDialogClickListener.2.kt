package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View

/**
 * Shows the dialog first so it is up while getService runs.
 */
internal class ShowDialogClickListener(private val owner: PdfMergeActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        owner.showDialog()
        owner.getService()
    }
}
