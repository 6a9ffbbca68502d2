/*
 * Runnable that calls notifyDataSetChanged on the adapter currently held in the ObjectRef.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import kotlin.jvm.internal.Ref

class PdfToWordActivityOnCreate7Convert12(val adapter: Ref.ObjectRef<PdfToWordActivityOnCreate7>): Runnable {
    override fun run() {
        adapter.element.notifyDataSetChanged()

    }
}
