/*
 * Runnable that refreshes every row of the given adapter when run, same as the first one.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.chad.library.adapter.base.BaseQuickAdapter

class ShowPdfToCadDialog5Refresh2(private val adapter: BaseQuickAdapter<*,*>):Runnable {
    override fun run() {
        adapter.notifyDataSetChanged()
    }
}
