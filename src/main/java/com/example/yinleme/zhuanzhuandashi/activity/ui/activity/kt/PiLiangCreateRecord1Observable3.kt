/*
 * Error handler whose body only calls toString on the Throwable and keeps nothing.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

internal object PiLiangCreateRecord1Observable3 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.toString()
    }
}
