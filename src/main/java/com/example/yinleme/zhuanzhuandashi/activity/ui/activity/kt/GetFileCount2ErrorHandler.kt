/*
 * Maps any error to a new default FileCountBean, ignoring the Throwable.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean

private val getFileCount2ErrorHandler = { _: Throwable -> FileCountBean() }
