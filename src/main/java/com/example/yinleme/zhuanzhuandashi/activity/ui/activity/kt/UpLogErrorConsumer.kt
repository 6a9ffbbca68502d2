/*
 * Takes a Throwable and drops it without any further action.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

internal object UpLogErrorConsumer : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {}
}
