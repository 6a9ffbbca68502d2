/*
 * Takes a Throwable and discards it without taking any action.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

internal object CheckJieGuoErrorConsumer : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {}
}
