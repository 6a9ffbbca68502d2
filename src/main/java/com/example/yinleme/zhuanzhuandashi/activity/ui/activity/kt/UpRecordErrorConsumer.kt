/*
 * Swallows any Throwable passed to it, performing no action.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

internal object UpRecordErrorConsumer : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {}
}
