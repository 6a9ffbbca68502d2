package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View

/**
 * Shows the dialog first, then calls getService on the same activity (PdfSignActivity or
 * PdfMergeActivity), so it is up while getService runs.
 */
class ShowDialogClickListener private constructor(private val activity: PdfSignActivity?, private val owner: PdfMergeActivity?) : View.OnClickListener {
    constructor(activity: PdfSignActivity) : this(activity, null)
    internal constructor(owner: PdfMergeActivity) : this(null, owner)

    override fun onClick(v: View) {
        activity?.apply {
            showDialog()
            getService()
        }
        owner?.showDialog()
        owner?.getService()
    }
}
