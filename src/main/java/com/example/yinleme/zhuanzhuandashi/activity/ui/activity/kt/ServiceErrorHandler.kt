/*
 * Maps any error to a new default ServiceAddressBean, ignoring the Throwable.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean

private val serviceErrorHandler = { _: Throwable -> ServiceAddressBean() }
