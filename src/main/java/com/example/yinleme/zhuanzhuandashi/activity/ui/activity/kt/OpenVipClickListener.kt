/*
 * On each click, starts OpenVipActivity, using the owning PdfMergeActivity as both the Intent
 * context and the launcher.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.view.View

/**
 * 会员
 */
internal class OpenVipClickListener(private val owner: PdfMergeActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(owner, OpenVipActivity::class.java)
        owner.startActivity(intent)
    }
}
