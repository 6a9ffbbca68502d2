/*
 * Empty callback that takes a nullable BaseSocketBean and ignores it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

object PdfToWordActivityCreateRecord2 : (BaseSocketBean?) -> Unit {
    override fun invoke(p1: BaseSocketBean?) {
    }

}
