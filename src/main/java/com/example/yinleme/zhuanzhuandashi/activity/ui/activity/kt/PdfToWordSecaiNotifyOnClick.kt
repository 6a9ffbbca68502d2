/*
 * Runnable that the row-tap handler posts to refresh the PdfToWordSecaiAdapter held in its
 * Ref.ObjectRef.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

    class PdfToWordSecaiNotifyOnClick(private val adapter : kotlin.jvm.internal.Ref.ObjectRef<PdfToWordSecaiAdapter>) : Runnable {
        override fun run() {
            adapter.element!!.notifyDataSetChanged()
        }
    }
