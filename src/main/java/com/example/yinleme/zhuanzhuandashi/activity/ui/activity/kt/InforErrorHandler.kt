/*
 * Maps an error to a new MyBean, with code 401 if its text contains "401".
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.MyBean

private val inforErrorHandler = { e: Throwable ->
    val myBean = MyBean()
    if (e.toString().contains("401")) myBean.code = 401
    myBean
}
