/*
 * Runnable that refreshes every row of the given adapter when run, for example when posted.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.chad.library.adapter.base.BaseQuickAdapter

class ShowPdfToCadDialog5Refresh1(private val adapter: BaseQuickAdapter<*,*>):Runnable {
    override fun run() {
       adapter.notifyDataSetChanged()
    }
}
