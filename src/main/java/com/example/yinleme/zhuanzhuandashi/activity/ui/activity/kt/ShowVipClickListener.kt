/*
 * Click listener that starts OpenVipActivity from the given PdfSignActivity, which is used as the
 * Intent's context, whenever the attached view is clicked.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.view.View

class ShowVipClickListener(private val activity: PdfSignActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.apply {
            val intent = Intent(this, OpenVipActivity::class.java)
            startActivity(intent)
        }
    }
}
