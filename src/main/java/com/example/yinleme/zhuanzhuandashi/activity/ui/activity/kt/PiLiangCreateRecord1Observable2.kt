/*
 * Success handler that ignores the received bean, which may be null, and only writes a
 * "createRecord1" debug log entry.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils

internal object PiLiangCreateRecord1Observable2 : Function1<BaseSocketBean?, Unit> {
    override fun invoke(bean: BaseSocketBean?){
        MyLogUtils.d("createRecord1", "su")
    }
}
