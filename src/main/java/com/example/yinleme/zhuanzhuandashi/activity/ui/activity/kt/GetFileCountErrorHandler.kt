/*
 * Turns any error into a fresh default FileCountBean, dropping the Throwable.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean

private val getFileCountErrorHandler = { _: Throwable -> FileCountBean() }
