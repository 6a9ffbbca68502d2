package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View

/**
 * The dialog is shown before getService starts, so it is visible while that call runs.
 */
class FileCountListener2(private val activity: MergeFileActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showDialog()
        activity.getService()
    }
}
