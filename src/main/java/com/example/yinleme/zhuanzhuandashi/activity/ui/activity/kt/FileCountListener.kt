package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.view.View

/**
 * Opens OpenVipActivity without finishing the current screen, so back returns here.
 */
class FileCountListener(private val activity: MergeFileActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, OpenVipActivity::class.java)
        activity.startActivity(intent)
    }

}
