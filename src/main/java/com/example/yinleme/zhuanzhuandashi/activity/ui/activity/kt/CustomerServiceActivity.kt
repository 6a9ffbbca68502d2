/*
 * Shows customer-service contacts from string resources through view binding. Tapping the phone
 * line opens the dialer with the number filled in. Tapping the weixin line copies that id through
 * MyUtils.copy.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityCustomerServiceBinding
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

/**
 * 联系客服：服务时间、拨打客服电话、复制客服微信
 */
class CustomerServiceActivity : BaseActivity<BasePresent>() {
    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCustomerServiceBinding

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)
        binding.activityCustomerServiceBack.setOnClickListener { finish() }
        binding.activityCustomerServiceOnline.text = "在线客服：" + getString(R.string.kefu_time)
        binding.activityCustomerServicePhone.text = "客服电话：" + getString(R.string.kefu_phone)
        binding.activityCustomerServiceWeixin.text = "客服微信：" + getString(R.string.kefu_weixin)
        binding.activityCustomerServicePhone.setOnClickListener {
            try {
                // ACTION_DIAL only fills in "tel:" plus the number and leaves calling to the user,
                // so no call permission is needed.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.kefu_phone))))
            } catch (e: ActivityNotFoundException) {
                // Reached when no installed app handles dialing, as on devices without a phone
                // app.
                MyToastUtils.showToast("无法拨打电话!")
            }
        }
        // Copies the bare id, without the "客服微信：" label shown in the text.
        binding.activityCustomerServiceWeixin.setOnClickListener { MyUtils.copy(getString(R.string.kefu_weixin)) }
    }
}
