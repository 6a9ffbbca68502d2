/*
 * Success handler that receives a BaseSocketBean and ignores it, so the response goes unused.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

internal object CreateRecordSuccessIgnore : (BaseSocketBean) -> Unit {
    override fun invoke(bean: BaseSocketBean) {}
}
