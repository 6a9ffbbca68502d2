package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

// Refreshes the adapter from a posted callback
private class NotifyAdapter15Runnable2(private val adapter: CadOtherAdapter) : Runnable {
    override fun run() {
        // Same full refresh as the other runnable, for a second posted call site.
        adapter.notifyDataSetChanged()
    }
}
