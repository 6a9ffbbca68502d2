/*
 * Shows the account's order list under a header built from intent extras. onCreate fills the
 * avatar, name and member line from the extras, attaches a single-layout adapter, then calls
 * getOrderList. getOrderList runs the request on an IO thread and handles the reply on the main
 * thread, where it either fills the adapter or shows a toast. The one subscription is kept in
 * disposable and disposed in onDestroy, so the reply handler cannot run after the screen is gone.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.OrderListBean
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 订单记录：账号的订单（getOrderList），顶部是我的页面传来的资料
 */
class OrderRecordActivity : BaseActivity<BasePresent>() {
    /**
     * Assigned in onCreate before getOrderList is called, so the safe call in the reply handler
     * finds it set.
     */
    var adapter: BaseQuickAdapter<OrderListBean.Order, BaseViewHolder>? = null
    /**
     * Holds only the latest request; each getOrderList call overwrites it.
     */
    private var disposable: Disposable? = null

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_record)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.activity_order_record_back).setOnClickListener { finish() }
        // A missing "head" extra is passed as an empty string rather than null;
        // R.mipmap.no_login_head is the placeholder given to the loader.
        ImageLoadUtils.loadCircleCropImage(intent.getStringExtra("head") ?: "", findViewById(R.id.activity_order_record_head), R.mipmap.no_login_head)
        findViewById<TextView>(R.id.activity_order_record_name).text = intent.getStringExtra("name")
        // The text is parsed as HTML, so markup such as a font colour shows as styled text instead
        // of raw tags.
        val vipText = Html.fromHtml(intent.getStringExtra("vipTimeText") ?: "")
        // TextUtils.concat keeps the spans of vipText while putting the package name and a space
        // in front; joining with String + would drop the styling.
        findViewById<TextView>(R.id.activity_order_record_vip).text =
            if (intent.getStringExtra("isVip") == "1") TextUtils.concat("${intent.getStringExtra("packName")} ", vipText) else vipText
        adapter = object : BaseQuickAdapter<OrderListBean.Order, BaseViewHolder>(R.layout.item_order_record, null) {
            override fun convert(helper: BaseViewHolder, item: OrderListBean.Order) {
                helper.setText(R.id.item_order_record_name, item.name)
                helper.setText(R.id.item_order_record_money, "¥" + item.money)
                helper.setText(R.id.item_order_record_no, "订单号：" + item.order_no)
                // createtime is treated as seconds and turned into milliseconds, so 1700000000
                // becomes 1700000000000 before it is formatted.
                helper.setText(R.id.item_order_record_time, TimeUtils.millis2String(item.createtime * 1000, "yyyy-MM-dd HH:mm"))
                helper.setText(R.id.item_order_record_status, item.status_text)
            }
        }
        val rv = findViewById<RecyclerView>(R.id.activity_order_record_rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        getOrderList()
    }

    fun getOrderList() {
        showDialog()
        // onErrorReturn turns a failed request into an empty OrderListBean, so errors reach the
        // same handler, which closes the dialog and shows the failure toast.
        disposable = ApiManage.getApi().getOrderList("1", "100")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { OrderListBean() }
            .subscribe { bean ->
                dismissDialog()
                // data can be missing at either level; a null list takes the toast branch.
                val list = bean.data?.data
                if (bean.code == 1 && list != null) {
                    adapter?.setNewData(list)
                    // An empty list keeps the adapter empty and shows the no-data view; any rows
                    // hide it.
                    findViewById<TextView>(R.id.activity_order_record_nodata).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // The server's message is used when present, otherwise a generic failure text.
                    MyToastUtils.showToast(if (bean.msg.isNullOrEmpty()) "获取订单失败!" else bean.msg)
                }
            }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
