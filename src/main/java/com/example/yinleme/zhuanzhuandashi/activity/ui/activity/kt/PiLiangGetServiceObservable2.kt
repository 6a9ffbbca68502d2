/*
 * Handles the service-address reply for an item. A null reply, a code other than 1 or missing data
 * shows failHint for the layout. Otherwise the item moves to status 1 and its row is refreshed.
 * The code then calls upFileOCR when ocrCheck is set, or upFile when it is not, passing the same
 * reply, item, pwd and layout.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean

internal class PiLiangGetServiceObservable2(
    private val fileInForBean: FileInForBean,
    private val piLiangActivity: PiLiangActivity,
    private val pwd: String,
    private val layout: View
) : Function1<ServiceAddressBean?, Unit> {

    override fun invoke(bean: ServiceAddressBean?) {
        if (bean == null || bean.code != 1 || bean.data == null) {
            piLiangActivity.failHint(layout, fileInForBean)
        } else {
            fileInForBean.status = 1
            piLiangActivity.mAdapter?.notifyItemChanged(fileInForBean.mindex)
            if (piLiangActivity.ocrCheck) {
                piLiangActivity.upFileOCR(bean, fileInForBean, pwd, layout)
            } else {
                piLiangActivity.upFile(bean, fileInForBean, pwd, layout)
            }
        }
    }
}
