/*
 * Runnable that calls notifyDataSetChanged on the Ref box's current adapter when it runs.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import kotlin.jvm.internal.Ref

//格式适配类 - 刷新2
class CadToImageFormatRefresh2(private val adapter: Ref.ObjectRef<CadToImageFormatAdapter>) : Runnable {
    override fun run() {
        adapter.element.notifyDataSetChanged()
    }
}
