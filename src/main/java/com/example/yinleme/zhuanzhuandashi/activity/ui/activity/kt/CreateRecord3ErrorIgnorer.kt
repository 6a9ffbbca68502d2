/*
 * Error callback that accepts any Throwable and ignores it entirely.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

object CreateRecord3ErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
