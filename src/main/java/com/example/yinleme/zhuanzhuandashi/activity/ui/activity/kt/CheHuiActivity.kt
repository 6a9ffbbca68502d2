/*
 * Asks the user to confirm withdrawing consent. OK opens a lazily created dialog. Its confirm
 * button dismisses the dialog, posts a MainEvent whose first argument is "chehui" on the default
 * EventBus and closes this screen; cancel only dismisses.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.event.MainEvent
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import org.greenrobot.eventbus.EventBus

/**
 * 撤回同意：确认后通知首页清除账号和同意记录并关闭
 */
class CheHuiActivity : BaseActivity<BasePresent>() {
    /**
     * Created once and reused, so repeated taps show the same dialog again.
     */
    var sureDialog: AlertDialog? = null

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_che_hui)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.activity_che_hui_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.activity_che_hui_ok).setOnClickListener { showSureDialog() }
    }

    fun showSureDialog() {
        if (sureDialog == null) {
            sureDialog = AlertDialog.Builder(this).create()
        }
        // show() comes before setContentView because AlertDialog builds its own content when first
        // shown, which would replace a layout set earlier.
        sureDialog?.show()
        val window = sureDialog?.window!!
        window.setContentView(R.layout.dialog_sure)
        // Transparent, so only the custom layout is visible.
        window.setBackgroundDrawableResource(R.color.transparency)
        window.findViewById<TextView>(R.id.dialog_sure_text).text = "确定撤回同意吗？撤回后将退出登录并关闭应用。"
        window.findViewById<TextView>(R.id.dialog_sure_cancle).setOnClickListener { sureDialog?.dismiss() }
        window.findViewById<TextView>(R.id.dialog_sure_ok).setOnClickListener {
            sureDialog?.dismiss()
            // Posted before finish. Only the first argument carries a value; the rest are empty or
            // 0.
            EventBus.getDefault().post(MainEvent("chehui", "", "", "", "", 0))
            finish()
        }
    }
}
