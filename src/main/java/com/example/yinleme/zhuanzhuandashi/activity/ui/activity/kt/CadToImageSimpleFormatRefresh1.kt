/*
 * A Runnable, posted by the format radio listener, that reads the adapter from the ref when run
 * and calls notifyDataSetChanged.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import kotlin.jvm.internal.Ref

//格式适配类 - 刷新1
@Suppress("UNCHECKED_CAST")
class CadToImageSimpleFormatRefresh1(private val adapter: Ref.ObjectRef<CadToImageSimpleFormatAdapter>) :
    Runnable {
    override fun run() {
        adapter.element.notifyDataSetChanged()
    }
}
