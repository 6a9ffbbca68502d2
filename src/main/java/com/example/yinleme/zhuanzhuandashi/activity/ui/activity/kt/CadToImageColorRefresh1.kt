/*
 * A Runnable that, when run, reads the colour adapter from the ref and calls notifyDataSetChanged
 * on it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import kotlin.jvm.internal.Ref

//颜色适配类 - 刷新1
@Suppress("UNCHECKED_CAST")
class CadToImageColorRefresh1(private val adapter: Ref.ObjectRef<CadToImageColorAdapter>) :
    Runnable {
    override fun run() {
        adapter.element.notifyDataSetChanged()
    }
}
