/*
 * Error handler that accepts any Throwable and does nothing with it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

internal object CheckJieGuoErrorIgnore : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
