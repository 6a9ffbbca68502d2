package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

/**
 * Refreshes the list adapter after an item interaction ends.
 */
internal class ClearViewRunnable(private val owner: PdfMergeActivity): Runnable {
    /**
     * Does nothing while mAdapter is null.
     */
    override fun run() {
        owner.mAdapter?.notifyDataSetChanged()
    }
}
