/*
 * Error handler that takes any Throwable and silently discards it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

internal object UpLogErrorIgnore : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
