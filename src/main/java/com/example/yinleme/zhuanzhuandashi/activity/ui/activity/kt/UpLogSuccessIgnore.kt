/*
 * Success handler that receives a BaseSocketBean and does nothing with it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

internal object UpLogSuccessIgnore : (BaseSocketBean) -> Unit {
    override fun invoke(bean: BaseSocketBean) {}
}
