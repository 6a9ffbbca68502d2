/*
 * Sells membership either as timed packages from getPackageList or as a per-use pack from
 * getSinglePackage. The chosen item is ordered through buyPack, and a WeChat order is handed to
 * the WeChat SDK. The two loads in getPackList fill packList and singlePack. The package grid, the
 * type radio group and the count field write into selectPos, isCiShu and the count text, and each
 * change calls showPrice, which reads that shared state to redraw the total. The buy button needs
 * a login token and a selected id before it places an order.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.BuyPackBean
import com.example.yinleme.zhuanzhuandashi.bean.PackageListBean
import com.example.yinleme.zhuanzhuandashi.bean.SinglePackageBean
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityOpenVipBinding
import com.example.yinleme.zhuanzhuandashi.databinding.ItemBuyPackListBinding
import com.example.yinleme.zhuanzhuandashi.event.MyEvent
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 开通会员：会员套餐（getPackageList）或按次购买（getSinglePackage），下单（buyPack）后微信支付
 */
class OpenVipActivity : BaseActivity<BasePresent>() {
    lateinit var binding: ActivityOpenVipBinding
    /**
     * Filled only by a successful getPackageList response. selectPos indexes into it and can point
     * past its end while it is empty.
     */
    val packList: MutableList<PackageListBean.Data> = mutableListOf()
    /**
     * Set from every getSinglePackage answer; a null value hides the per-use radio button and
     * makes the per-use price 0.
     */
    var singlePack: SinglePackageBean.Data? = null
    /**
     * Index of the highlighted package, 0 by default, so the first package is preselected once the
     * list arrives.
     */
    var selectPos = 0
    /**
     * True while the per-use radio button is checked; it decides which id, count and price are
     * used.
     */
    var isCiShu = false
    var payType = "wxpay"

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)
        binding.activityOpenVipBack.setOnClickListener { finish() }
        showUser()
        binding.activityOpenVipRv.layoutManager = GridLayoutManager(this, 3)
        binding.activityOpenVipRv.adapter = PackAdapter()
        binding.activityOpenVipTypegroup.setOnCheckedChangeListener { _, i ->
            isCiShu = i == R.id.activity_open_vip_radiocishu
            binding.activityOpenVipRvLayout.visibility = if (isCiShu) View.GONE else View.VISIBLE
            binding.vipLayoutVipTop.visibility = if (isCiShu) View.GONE else View.VISIBLE
            binding.activityOpenVipCishuLayout.visibility = if (isCiShu) View.VISIBLE else View.GONE
            showPrice()
        }
        binding.activityOpenVipRadiogroup.setOnCheckedChangeListener { _, i ->
            payType = if (i == R.id.activity_open_vip_alipay) "alipay" else "wxpay"
        }
        binding.activityOpenVipCishuMinus.setOnClickListener {
            // The minus button never takes the count below 1. Setting the text fires the watcher
            // below, which redraws the price.
            if (number() > 1) binding.activityOpenVipCishuNumber.setText("${number() - 1}")
        }
        binding.activityOpenVipCishuAdd.setOnClickListener {
            binding.activityOpenVipCishuNumber.setText("${number() + 1}")
        }
        binding.activityOpenVipCishuNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showPrice()
            }
        })
        binding.activityOpenVipTiaokuan.setOnClickListener {
            val intent = Intent(this, LookTextActivity::class.java)
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }
        binding.activityOpenVipOk.setOnClickListener {
            // Without a token the login dialog is shown and no order is placed.
            if (mApp.token.isEmpty()) {
                showloginDialog()
                return@setOnClickListener
            }
            // Package mode takes the id at selectPos, which is null while packList is empty; a
            // null or empty id stops the purchase.
            val id = if (isCiShu) singlePack?.id else packList.getOrNull(selectPos)?.id
            if (id.isNullOrEmpty()) {
                MyToastUtils.showToast("没有可购买的套餐!")
                return@setOnClickListener
            }
            // The count sent is the field's value in per-use mode and always "1" for a package.
            buyPack(id, if (isCiShu) "${number()}" else "1")
        }
        getPackList()
    }

    fun showUser() {
        ImageLoadUtils.loadCircleCropImage(App.head, binding.activityOpenVipHead, R.mipmap.no_login_head)
        binding.activityOpenVipId.text = if (mApp.token.isEmpty()) "未登录" else "ID：" + mApp.userId_2
        binding.activityOpenVipTime.text = if (App.isVip == "1") Html.fromHtml(App.vipTimeText) else "未开通会员"
    }

    /**
     * Reads the count field. Text that is empty, not a number or too large for Int falls back to
     * 1, and 0 or negative values are raised to 1; e.g. "abc" gives 1 and "3" gives 3.
     */
    fun number(): Int {
        return (binding.activityOpenVipCishuNumber.text.toString().toIntOrNull() ?: 1).coerceAtLeast(1)
    }

    fun showPrice() {
        if (isCiShu) {
            // The per-use total is unit money times count, and money that cannot be parsed counts
            // as 0.0; e.g. "9.90" × 3 is shown as ¥29.70.
            val money = (singlePack?.money?.toDoubleOrNull() ?: 0.0) * number()
            binding.activityOpenVipBuyAllmoney.text = "¥" + String.format("%.2f", money)
            binding.activityOpenVipBuyAlltime.text = "${singlePack?.name ?: "按次购买"} ×${number()}"
        } else if (selectPos < packList.size) {
            val item = packList[selectPos]
            binding.activityOpenVipBuyAllmoney.text = "¥" + item.money
            binding.activityOpenVipBuyAlltime.text = item.exptime_text
            binding.activityOpenVipWeektitle.text = item.name + "权益"
            // A file_limit_num of "0" is shown as unlimited; any other value is shown followed by
            // 份.
            binding.activityOpenVipWeekNumber.text = "每日转换：" + if (item.file_limit_num == "0") "无限制" else item.file_limit_num + "份"
            binding.activityOpenVipWeekSize.text = "单个文件：" + item.file_maxsize + "M"
        }
    }

    fun getPackList() {
        // Both requests start at once, and only the package request closes the loading dialog.
        // Either answer can arrive first, so each one calls showPrice.
        showDialog()
        ApiManage.getApi().getPackageList(mApp.token, mApp.appChannel, MyUtils.getPackageName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { PackageListBean() }
            .subscribe { bean ->
                dismissDialog()
                // Errors are turned into an empty PackageListBean by onErrorReturn, so they reach
                // this same check instead of an error callback.
                if (bean.code == 1 && bean.data != null) {
                    packList.clear()
                    packList.addAll(bean.data)
                    binding.activityOpenVipRv.adapter?.notifyDataSetChanged()
                    showPrice()
                } else {
                    MyToastUtils.showToast("获取套餐失败!")
                }
            }
        ApiManage.getApi().getSinglePackage(mApp.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { SinglePackageBean() }
            .subscribe { bean ->
                singlePack = bean.data
                // The per-use option is shown or hidden on every answer, including an error mapped
                // to an empty bean.
                binding.activityOpenVipRadiocishu.visibility = if (singlePack == null) View.GONE else View.VISIBLE
                showPrice()
            }
    }

    fun buyPack(id: String, num: String) {
        showDialog()
        ApiManage.getApi().buyPack(id, num, payType, mApp.appChannel, MyUtils.getPackageName(), Build.MODEL, mApp.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { BuyPackBean() }
            .subscribe { bean ->
                dismissDialog()
                if (bean.code == 1 && bean.data != null) {
                    if (payType == "wxpay") wxPay(bean.data) else payFail()
                } else {
                    // On failure the server's msg is shown when it is present; otherwise a generic
                    // toast is shown.
                    MyToastUtils.showToast(if (bean.msg.isNullOrEmpty()) "下单失败!" else bean.msg)
                }
            }
    }

    /**
     * 调起微信支付；微信没有接受请求（未安装、参数无效）时订单保持未支付
     */
    fun wxPay(data: BuyPackBean.Data) {
        val req = PayReq()
        req.appId = data.appid
        req.partnerId = data.partnerid
        req.prepayId = data.prepayid
        req.packageValue = data.packageValue
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.sign = data.sign
        // A null msgApi counts the same as a rejected request, because the safe call then yields
        // null, which is not true.
        if (mApp.msgApi?.sendReq(req) != true) {
            payFail()
        }
    }

    fun payFail() {
        binding.activityOpenVipBuyAlltime.text = "支付未完成，订单未支付"
        MyToastUtils.showToast("支付未完成!")
    }

    /**
     * Redraws the avatar, ID and membership line whenever EventBus delivers a MyEvent on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myEvent(event: MyEvent) {
        showUser()
    }

    inner class PackAdapter : RecyclerView.Adapter<PackAdapter.VH>() {
        inner class VH(val b: ItemBuyPackListBinding) : RecyclerView.ViewHolder(b.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(ItemBuyPackListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return packList.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = packList[position]
            holder.b.itemBuyPackListTitle.text = item.name
            holder.b.itemBuyPackListYouhui.text = "¥" + item.money
            holder.b.itemBuyPackListTime.text = item.exptime_text
            holder.b.itemBuyPackListYuanjia.visibility = View.GONE
            holder.b.itemBuyPackListZengsongLayout.visibility = View.GONE
            // The selected package gets the highlighted background, and every other package gets
            // the grey one.
            holder.b.itemBuyPackListLayout.setBackgroundResource(if (position == selectPos) R.drawable.bg_bae0ff_10 else R.drawable.bg_eeeeee_10)
            holder.b.itemBuyPackListLayout.setOnClickListener {
                // Uses the holder's current position rather than the bound one. It then rebinds
                // every item so the old highlight is cleared, and redraws the price.
                selectPos = holder.adapterPosition
                notifyDataSetChanged()
                showPrice()
            }
        }
    }
}
