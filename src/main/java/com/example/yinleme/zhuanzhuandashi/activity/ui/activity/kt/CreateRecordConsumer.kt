/*
 * Receives a BaseSocketBean and does nothing with it, leaving the value unused.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

internal object CreateRecordConsumer : Function1<BaseSocketBean, Unit> {
    override fun invoke(bean: BaseSocketBean) {}
}
