/*
 * Runnable that refreshes whichever adapter the ObjectRef holds when run() is called.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import kotlin.jvm.internal.Ref

class PdfToWordActivityOnCreate7Convert22(val adapter: Ref.ObjectRef<PdfToWordActivityOnCreate7>):Runnable {
    override fun run() {
        adapter.element.notifyDataSetChanged()
    }
}
