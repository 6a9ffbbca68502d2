/*
 * Receives a BaseSocketBean and does nothing, so the value goes unused.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

internal object UpLogConsumer : Function1<BaseSocketBean, Unit> {
    override fun invoke(bean: BaseSocketBean) {}
}
