/*
 * Runnable that, when run, calls notifyDataSetChanged on the activity's mAdapter, and skips the
 * call while mAdapter is null.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

class ClearViewRefreshRunnable(private val activity: MergeFileActivity) :
    Runnable {
    override fun run() {
        activity.mAdapter?.notifyDataSetChanged()
    }

}
