/*
 * Error callback that accepts any Throwable and does nothing with it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

object CheckJieGuo2ErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
