/*
 * A Runnable that, when run, redraws every row of the held CadOtherAdapter.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

class CadOtherNotifyRunnable2(private val adapter: CadOtherAdapter):Runnable{
    override fun run() {
        adapter.notifyDataSetChanged()
    }
}
