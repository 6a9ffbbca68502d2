/*
 * Success handler that receives a BaseSocketBean and ignores its contents.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

internal object UpRecordSuccessIgnore : (BaseSocketBean) -> Unit {
    override fun invoke(bean: BaseSocketBean) {}
}
