package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

// Refreshes the adapter from a posted callback
private class NotifyAdapter15Runnable1(private val adapter: CadOtherAdapter) : Runnable {
    override fun run() {
        // Redraws every row; posting this defers it until the current layout pass is over.
        adapter.notifyDataSetChanged()
    }
}
