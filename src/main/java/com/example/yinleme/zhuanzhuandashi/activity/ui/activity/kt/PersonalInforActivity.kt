/*
 * Shows the profile data passed in as intent extras and offers two ways out: logging out, or
 * deleting the account. Logging out clears the session right away. Deleting first asks for
 * confirmation in a reusable dialog, then calls the server through logOff. On a reply with code 1
 * it reuses loginOut, so both paths end the same way: the session is cleared, an "exit" event is
 * posted on EventBus, and the activity finishes.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean
import com.example.yinleme.zhuanzhuandashi.event.MyEvent
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 个人信息：显示我的页面传来的资料，退出登录、注销账号
 */
class PersonalInforActivity : BaseActivity<BasePresent>() {
    /**
     * Created on the first confirmation request and reused after that; its content and listeners
     * are set again on every showSureDialog call.
     */
    var sureDialog: AlertDialog? = null

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_infor)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.activity_personal_infor_back).setOnClickListener { finish() }
        // Missing extras become empty strings, so an absent phone number shows as "未绑定".
        val phone = intent.getStringExtra("phone") ?: ""
        val packName = intent.getStringExtra("packName") ?: ""
        ImageLoadUtils.loadCircleCropImage(intent.getStringExtra("head") ?: "", findViewById(R.id.activity_personal_infor_head), R.mipmap.no_login_head)
        findViewById<TextView>(R.id.activity_personal_infor_name).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.activity_personal_infor_phone).text = "手机号：" + if (phone.isEmpty()) "未绑定" else phone
        // Only an isVip extra of exactly "1" shows the package name; any other value, or none,
        // shows "普通用户".
        findViewById<TextView>(R.id.activity_personal_infor_pack).text = if (intent.getStringExtra("isVip") == "1") packName else "普通用户"
        // The text is parsed as HTML, so any markup in it is rendered styled; a missing extra
        // gives empty text.
        findViewById<TextView>(R.id.activity_personal_infor_vip).text = Html.fromHtml(intent.getStringExtra("vipTimeText") ?: "")
        findViewById<TextView>(R.id.activity_personal_infor_exit).setOnClickListener { loginOut() }
        findViewById<TextView>(R.id.activity_personal_infor_logoff).setOnClickListener {
            showSureDialog("注销后账号及其资料将被删除且无法恢复，确定注销账号吗？")
        }
    }

    /**
     * 退出登录：清除 token，我的页面收到事件后显示未登录
     */
    fun loginOut() {
        // Both the in-memory App state and the stored preferences are cleared, so a restart does
        // not bring the session back.
        mApp.token = ""
        mApp.setUserId("0")
        spUtils.put("token", "")
        spUtils.put("userid", "")
        spUtils.put("isVip", "")
        App.isVip = "0"
        // Posted only after all state is cleared, so any receiver that reads the session sees the
        // logged-out values.
        EventBus.getDefault().post(MyEvent("exit"))
        finish()
    }

    /**
     * Shows a progress dialog and asks the server to delete the account for the current token;
     * onErrorReturn turns a failure into an empty BaseSocketBean, so the subscriber still runs and
     * the progress dialog is always dismissed.
     */
    fun logOff() {
        showDialog()
        ApiManage.getApi().logOff(mApp.token, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { BaseSocketBean() }
            .subscribe { bean ->
                dismissDialog()
                // Only code 1 counts as success; loginOut then clears the session and closes this
                // screen.
                if (bean.code == 1) {
                    MyToastUtils.showToast("注销成功!")
                    loginOut()
                } else {
                    MyToastUtils.showToast(if (bean.msg.isNullOrEmpty()) "服务异常!" else bean.msg)
                }
            }
    }

    /**
     * show() is called before the window content is set, because the dialog installs its own
     * layout when first shown and would replace content set earlier.
     */
    fun showSureDialog(text: String) {
        if (sureDialog == null) {
            sureDialog = AlertDialog.Builder(this).create()
        }
        sureDialog?.show()
        // The window is read after show(); the !! throws if it is null.
        val window = sureDialog?.window!!
        window.setContentView(R.layout.dialog_sure)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.findViewById<TextView>(R.id.dialog_sure_text).text = text
        window.findViewById<TextView>(R.id.dialog_sure_cancle).setOnClickListener { sureDialog?.dismiss() }
        // The dialog is dismissed before logOff starts, so only the progress dialog stays on
        // screen during the request.
        window.findViewById<TextView>(R.id.dialog_sure_ok).setOnClickListener {
            sureDialog?.dismiss()
            logOff()
        }
    }
}
