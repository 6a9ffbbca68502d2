/*
 * A Runnable that, when run, reads the adapter held in the ref and calls notifyDataSetChanged on
 * it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import kotlin.jvm.internal.Ref

//颜色适配类 - 刷新2
@Suppress("UNCHECKED_CAST")
class CadToImageSimpleColorRefresh2(private val adapter: Ref.ObjectRef<CadToImageSimpleColorAdapter>) :
    Runnable {
    override fun run() {
        adapter.element.notifyDataSetChanged()
    }
}
