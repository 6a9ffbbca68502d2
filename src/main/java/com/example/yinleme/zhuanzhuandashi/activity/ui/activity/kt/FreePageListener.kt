package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.view.View

/**
 * Opens OpenVipActivity on top of the given CadToImageActivity; the clicked view is ignored.
 */
class FreePageListener(private val activity: CadToImageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, OpenVipActivity::class.java)
        activity.startActivity(intent)
    }
}
