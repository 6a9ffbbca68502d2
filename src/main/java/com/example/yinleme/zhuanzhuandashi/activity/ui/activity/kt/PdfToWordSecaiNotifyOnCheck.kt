/*
 * Runnable that calls notifyDataSetChanged on the PdfToWordSecaiAdapter boxed in its
 * Ref.ObjectRef.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

    class PdfToWordSecaiNotifyOnCheck(private val adapter : kotlin.jvm.internal.Ref.ObjectRef<PdfToWordSecaiAdapter>) : Runnable {
        override fun run() {
            adapter.element!!.notifyDataSetChanged()
        }
    }
