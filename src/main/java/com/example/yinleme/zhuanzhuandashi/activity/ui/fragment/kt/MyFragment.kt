/*
 * Builds the "my" profile tab of the main screen, showing the user's name, avatar, membership
 * state and shortcut rows that open other activities. onViewCreated wires the click listeners,
 * applies channel-specific layout tweaks and calls getInfor when a token exists. getInfor, the
 * EventBus handler and onHiddenChanged all copy profile data into this fragment's fields and into
 * static App fields, and checkVipName turns a package name into the upgrade button and tag. The
 * fields are later passed as extras to the profile and order screens. EventBus registration in
 * onViewCreated is paired with unregistration in onDestroyView.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.AboutActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CheHuiActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CustomerServiceActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.LookTextActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OpenVipActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OrderRecordActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PersonalInforActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseFragment
import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean
import com.example.yinleme.zhuanzhuandashi.bean.MyBean
import com.example.yinleme.zhuanzhuandashi.event.MyEvent
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : BaseFragment() {
    var isAdShow: Boolean = false
    var mHasShowDownloadActive = false
    /**
     * Set in onViewCreated by casting the host activity, so this fragment must be hosted by
     * MainActivity; it is used to show the login dialog when no token exists.
     */
    var mainActivity: MainActivity? = null
    var startTime: Long = 0
    var name = ""
    /**
     * Holds "1" for a member and "0" otherwise, as a string, because it is copied straight from
     * the server bean and from App.isVip.
     */
    var isVip = "0"
    var vipTime = ""
    /**
     * May hold HTML font markup (see the count-based branch in getInfor), so it is always
     * displayed through Html.fromHtml rather than set as plain text.
     */
    var vipTimeText = "您尚不是会员"
    var head = ""
    var phone = ""
    /**
     * Written only by checkVipName, so it always holds the last package name classified there,
     * including the fixed login or per-use labels.
     */
    var packName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `as` cast throws ClassCastException if another activity hosts this fragment.
        mainActivity = activity as MainActivity

        view.findViewById<View>(R.id.layout_status_height).layoutParams.height =
            MyUtils.getStatusBarHeight(activity)
        // Must be balanced by the unregister in onDestroyView; registering again without it would
        // make EventBus throw because this subscriber is already registered.
        EventBus.getDefault().register(this)
        view.findViewById<LinearLayout>(R.id.fragment_my_guanyu).setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }
        // The avatar row and the avatar image below share the same logic: without a token they
        // only show the login dialog, otherwise they pass the cached profile fields to the
        // personal info screen.
        view.findViewById<LinearLayout>(R.id.fragment_my_head_layout1).setOnClickListener {
            val token = mApp.token
            if (token.isEmpty()) {
                mainActivity?.showloginDialog()
                return@setOnClickListener
            }
            val intent = Intent(activity, PersonalInforActivity::class.java)
            if (name.isEmpty()) name = ""
            intent.putExtra("name", name)
            intent.putExtra("isVip", isVip)
            intent.putExtra("vipTime", vipTime)
            intent.putExtra("vipTimeText", vipTimeText)
            intent.putExtra("head", head)
            intent.putExtra("phone", phone)
            intent.putExtra("packName", packName)
            startActivity(intent)
        }
        val titleName = getString(R.string.title_name)
        view.findViewById<TextView>(R.id.fragment_app_name).text = titleName
        view.findViewById<TextView>(R.id.fragment_my_version).text = "V ${AppUtils.getAppVersionName()}"
        val map: HashMap<String, String> = HashMap()
        map["page"] = "我的"
        // Reports a page-view analytics event with the page name; onHiddenChanged sends the same
        // event each time the tab is shown again.
        MobclickAgent.onEvent(activity, "page_my", map)
        view.findViewById<ImageView>(R.id.fragment_my_head1).setOnClickListener {
            val token = mApp.token
            if (token.isEmpty()) {
                mainActivity?.showloginDialog()
                return@setOnClickListener
            }
            val intent = Intent(activity, PersonalInforActivity::class.java)
            if (name.isEmpty()) {
                name = ""
            }
            intent.putExtra("name", name)
            intent.putExtra("isVip", isVip)
            intent.putExtra("vipTime", vipTime)
            intent.putExtra("vipTimeText", vipTimeText)
            intent.putExtra("head", head)
            intent.putExtra("phone", phone)
            intent.putExtra("packName", packName)
            startActivity(intent)
        }
        view.findViewById<TextView>(R.id.fragment_my_vip1).setOnClickListener {
            val map1: HashMap<String, String> = HashMap()
            map1["page"] = "我的进购买会员页"
            MobclickAgent.onEvent(activity, "page_my_vip", map1)
            startActivity(Intent(activity, OpenVipActivity::class.java))
        }
        view.findViewById<LinearLayout>(R.id.fragment_my_yinsi).setOnClickListener {
            val intent = Intent(activity, LookTextActivity::class.java)
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }
        view.findViewById<LinearLayout>(R.id.fragment_my_xieyi).setOnClickListener {
            val intent = Intent(activity, LookTextActivity::class.java)
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }
        view.findViewById<LinearLayout>(R.id.fragment_my_kefu).setOnClickListener {
            startActivity(Intent(activity, CustomerServiceActivity::class.java))
        }
        view.findViewById<LinearLayout>(R.id.fragment_my_quanyi_hint).setOnClickListener {
            val map1: HashMap<String, String> = HashMap()
            map1["page"] = "我的进购买会员页"
            MobclickAgent.onEvent(activity, "page_my_vip", map1)
            startActivity(Intent(activity, OpenVipActivity::class.java))
        }
        // Unlike the profile extras, phone is not passed here; the order screen receives name,
        // membership fields, head and packName only.
        view.findViewById<LinearLayout>(R.id.fragment_my_dingdan).setOnClickListener {
            val token = mApp.token
            if (token.isNotEmpty()) {
                val intent = Intent(activity, OrderRecordActivity::class.java)
                intent.putExtra("name", name)
                intent.putExtra("isVip", isVip)
                intent.putExtra("vipTime", vipTime)
                intent.putExtra("vipTimeText", vipTimeText)
                intent.putExtra("head", head)
                intent.putExtra("packName", packName)
                startActivity(intent)
            } else {
                mainActivity?.showloginDialog()
            }
        }
        // The profile is fetched only when a token exists; logged-out users keep whatever the
        // layout shows until onHiddenChanged or a logout event resets the views.
        val token = mApp.token
        if (token.isNotEmpty()) {
            getInfor()
        }
        // Reads the flag getInfor persisted on its last success, so the ad container is hidden
        // right away for a known member without waiting for the network reply.
        if ("1" == spUtils.getString("isVip")) {
            view.findViewById<LinearLayout>(R.id.fragment_my_ad).visibility = View.GONE
        }
        // On this channel the app name is hidden and the bottom block gets zero margins, with
        // wrap_content in both directions replacing its layout params.
        if (AdUtils.isDaSouChannel()) {
            view.findViewById<TextView>(R.id.fragment_app_name).visibility = View.GONE
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 0, 0)
            view.findViewById<LinearLayout>(R.id.fragment_layout_bottom).layoutParams = params
        }
        // The row is made visible only on this channel; the click listener below is set in every
        // case.
        if (AdUtils.isXiaoMiChannel()) {
            view.findViewById<LinearLayout>(R.id.fragment_my_chehui).visibility = View.VISIBLE
        }
        view.findViewById<LinearLayout>(R.id.fragment_my_chehui).setOnClickListener {
            startActivity(Intent(activity, CheHuiActivity::class.java))
        }
    }

    /**
     * Fetches the profile on the io scheduler and handles the reply on the main thread, updating
     * views, fields and the static App state. Any exception, from the request or from parsing
     * inside doOnNext, passes through doOnError, which dismisses the dialog and shows a toast, and
     * onErrorReturn then ends the stream with an empty bean that nothing downstream reads.
     */
    fun getInfor() {
        ApiManage.getApi().getMy(mApp.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { myBean ->
                dismissDialog()
                // Request failures go to doOnError, so the failure toast at the end of this
                // branch is reached only if the bean itself is null.
                if (myBean != null) {
                    // Code 1 is success, 401 asks the user to log in again, and any other code
                    // shows the server's message.
                    if (myBean.code == 1) {
                        if (myBean.data != null) {
                            App.getApp().setUserId(myBean.data.user_id)
                            name = myBean.data.nickname
                            isVip = myBean.data.isvip
                            view?.findViewById<TextView>(R.id.fragment_my_name1)?.text = name
                            head = myBean.data.avatar
                            phone = myBean.data.mobile
                            ImageLoadUtils.loadCircleCropImage(
                                myBean.data.avatar,
                                view?.findViewById(R.id.fragment_my_head1),
                                R.mipmap.no_login_head
                            )
                            // These static App fields are what updataView and other screens read
                            // later, so they must be set here before any "updata" event is
                            // handled.
                            App.isVip = myBean.data.isvip
                            App.vip_type = myBean.data.vip_type
                            App.vip_times = myBean.data.vip_times
                            App.free_times = myBean.data.free_times
                            App.buySingPack = myBean.data.have_singleday_package
                            App.name = name
                            App.head = head
                            App.mobile = phone
                            //存储是否是会员
                            spUtils.put("isVip", App.isVip)
                            // A string comparison; any value other than "1", including null, takes
                            // the non-member branch.
                            if (myBean.data.isvip.equals("1")) {
                                view?.findViewById<LinearLayout>(R.id.fragment_my_ad)?.visibility =
                                    View.GONE
                                // vip.name is read only when the vip object is present.
                                if (myBean.data.vip != null) {
                                    App.vipName = myBean.data.vip.name
                                }
                                if (myBean.data.vip != null && myBean.data.vip.package_auth != null) {
                                    if (App.vipName.contains("季") || App.vipName.contains("周")) {
                                        // The count reply is handled on the main thread only after
                                        // this callback returns, so App.VipDayCiShu, assigned just
                                        // below, is already set when getFileCount computes the
                                        // remaining count.
                                        getFileCount()
                                    }
                                    // These toInt calls throw NumberFormatException on non-numeric
                                    // strings, which sends the stream to doOnError and its failure
                                    // toast.
                                    App.Viplimit = myBean.data.vip.package_auth.file_maxsize.toInt()
                                    App.VipDayCiShu =
                                        myBean.data.vip.package_auth.file_limit_num.toInt()
                                    App.VipShuiYin =
                                        myBean.data.vip.package_auth.have_watermark.toInt()
                                    App.VipHeBing =
                                        myBean.data.vip.package_auth.table_merge.toInt()
                                    App.VipPiLiang =
                                        myBean.data.vip.package_auth.batch_process.toInt()
                                }
                                // vip_type "1" means a time-limited package and shows an expiry
                                // date; every other case shows the remaining use count held in
                                // App.vip_times.
                                if (myBean.data.vip != null && App.vip_type == "1") {
                                    val format: SimpleDateFormat =
                                        SimpleDateFormat("yyyy-MM-dd")
                                    // exptime is in seconds and is multiplied by 1000 into
                                    // milliseconds before formatting as yyyy-MM-dd; for example
                                    // exptime "86400" becomes 86400000 ms, one day past the epoch.
                                    val times =
                                        TimeUtils.millis2String(
                                            myBean.data.vip.exptime.toLong() * 1000,
                                            format
                                        )
                                    vipTime = myBean.data.vip.exptime
                                    vipTimeText = times + "到期"
                                    App.vipTime = vipTime
                                    App.vipTimeText = vipTimeText
                                    view?.findViewById<TextView>(R.id.fragment_my_time1)?.text =
                                        Html.fromHtml(vipTimeText)
                                } else {
                                    // For example, with App.vip_times equal to 5 the text reads
                                    // the remaining-count label with 5 in red font markup.
                                    vipTimeText =
                                        "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                                    App.vipTimeText = vipTimeText
                                    view?.findViewById<TextView>(R.id.fragment_my_time1)?.text =
                                        Html.fromHtml(vipTimeText)
                                }
                                // A member without a vip object is classified under the fixed
                                // per-use label, which matches none of the keywords and so falls
                                // into checkVipName's final branch.
                                if (myBean.data.vip != null) {
                                    checkVipName(myBean.data.vip.name)
                                } else {
                                    checkVipName("按次购买")
                                }
                            } else {
                                view?.findViewById<TextView>(R.id.fragment_my_time1)?.text =
                                    "您尚不是会员"
                                // The empty name also lands in checkVipName's final branch,
                                // showing the open-member button and hiding the tag.
                                checkVipName("")
                            }
                        } else {
                            MyToastUtils.showToast("获取我的信息失败!")
                        }
                    } else if (myBean.code == 401) {
                        MyToastUtils.showToast("请重新登录!")
                    } else {
                        // msg comes from the server and is shown as given.
                        MyToastUtils.showToast(myBean.msg)
                    }
                } else {
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")
            }
            .onErrorReturn {
                MyBean()
            }
            .subscribe()
    }

    /**
     * Stores the name in packName and sets the button and tag by keyword; branches are tested in
     * order, so a name containing both the month and year characters is shown as a month card.
     * Views are reached with ?. so nothing happens on screen when the view is already destroyed.
     */
    fun checkVipName(name: String) {
        packName = name

        // Week, month and quarter packages share the upgrade button and grey tag background; only
        // the tag text differs.
        if (name.contains("周") || name.contains("月") || name.contains("季")) {
            view?.findViewById<TextView>(R.id.fragment_my_vip1)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.fragment_my_vip1)?.text = "升级会员"
            view?.findViewById<TextView>(R.id.fragment_my_vip_tag)?.visibility = View.VISIBLE
            if (name.contains("周")) {
                view?.findViewById<TextView>(R.id.fragment_my_vip_tag)?.text = "周卡会员"
            } else if (name.contains("月")) {
                view?.findViewById<TextView>(R.id.fragment_my_vip_tag)?.text = "月卡会员"
            } else {
                view?.findViewById<TextView>(R.id.fragment_my_vip_tag)?.text = "季卡会员"
            }
            view?.findViewById<TextView>(R.id.fragment_my_vip_tag)
                ?.setBackgroundResource(R.drawable.bg_eeeeee_10)
        } else if (name.contains("年")) {
            view?.findViewById<TextView>(R.id.fragment_my_vip1)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.fragment_my_vip1)?.text = "升级会员"
            view?.findViewById<TextView>(R.id.fragment_my_vip_tag)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.fragment_my_vip_tag)?.text = "年度会员"
            view?.findViewById<TextView>(R.id.fragment_my_vip_tag)
                ?.setBackgroundResource(R.drawable.bg_bae0ff_10)
        } else if (name.contains("超级")) {
            view?.findViewById<TextView>(R.id.fragment_my_vip1)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.fragment_my_vip_tag)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.fragment_my_vip_tag)?.text = "超级会员"
            view?.findViewById<TextView>(R.id.fragment_my_vip_tag)
                ?.setBackgroundResource(R.drawable.bg_ffcd92_10)
        } else if (name.contains("登录")) {
            view?.findViewById<TextView>(R.id.fragment_my_vip1)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.fragment_my_vip1)?.text = "开通会员"
            view?.findViewById<TextView>(R.id.fragment_my_vip_tag)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.fragment_my_vip1)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.fragment_my_vip1)?.text = "开通会员"
            view?.findViewById<TextView>(R.id.fragment_my_vip_tag)?.visibility = View.GONE
        }
    }

    /**
     * Called when this tab is shown or hidden by a fragment transaction; each time it becomes
     * visible, the profile is fetched again or the logged-out state is restored.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            if ("1" == spUtils.getString("isVip")) {
                view?.findViewById<LinearLayout>(R.id.fragment_my_ad)?.visibility = View.GONE
            }
            val token = mApp.token
            if (token.isNotEmpty()) {
                // showDialog here is paired with the dismissDialog calls in getInfor's success and
                // error paths.
                showDialog()
                getInfor()
            } else {
                // Without a token the views and cached fields are reset to logged-out defaults so
                // stale profile data is not passed to the next screen; phone and packName are not
                // cleared here, though packName is overwritten by checkVipName.
                view?.findViewById<TextView>(R.id.fragment_my_name1)?.text = "立即登录"
                ImageLoadUtils.loadCircleCropImage(
                    R.mipmap.no_login_head,
                    view?.findViewById(R.id.fragment_my_head1),
                    R.mipmap.no_login_head
                )
                checkVipName("立即登录")
                name = ""
                isVip = "0"
                vipTime = ""
                vipTimeText = "您尚不是会员"
                head = ""
            }
            //统计
            val map: HashMap<String, String> = HashMap()
            map["page"] = "我的"
            MobclickAgent.onEvent(activity, "page_my", map)
        }
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: MyEvent) {
        // Delivered on the main thread. "login" and "updata" redraw from App's cached fields,
        // "updateInfor" fetches again, "pay" updates optimistically and then fetches, and any
        // other type resets to the logged-out state.
        if (mainEvent.type == "login" || mainEvent.type == "updata") {
            updataView()
        } else if (mainEvent.type == "updateInfor") {
            getInfor()
        } else if (mainEvent.type == "pay") {
            // Membership is set and the ad container is emptied right away, before the server
            // confirms, so the screen changes at once after payment.
            isVip = "1"
            view?.findViewById<LinearLayout>(R.id.fragment_my_ad)?.removeAllViews()
            view?.findViewById<LinearLayout>(R.id.fragment_my_ad)?.visibility = View.GONE
            checkVipName(mainEvent.name)
            showDialog()
            // Handler() binds to the current thread's looper, which is the main one here; getInfor
            // runs 500 ms later and dismisses the dialog shown just above.
            Handler().postDelayed(Runnable {
                getInfor()
            }, 500)
        } else {
            // Unlike the onHiddenChanged reset, this path also hides the daily count view and
            // writes the login hint into the time text.
            view?.findViewById<TextView>(R.id.fragment_my_time1)?.text = "登录后畅享更多功能"
            view?.findViewById<TextView>(R.id.fragment_my_name1)?.text = "立即登录"
            view?.findViewById<TextView>(R.id.fragment_my_cishu)?.visibility = View.GONE
            ImageLoadUtils.loadCircleCropImage(
                R.mipmap.no_login_head,
                view?.findViewById(R.id.fragment_my_head1),
                R.mipmap.no_login_head
            )
            checkVipName("立即登录")
            name = ""
            isVip = "0"
            vipTime = ""
            vipTimeText = "您尚不是会员"
            head = ""
        }
    }

    /**
     * Rebuilds the views from the static App fields without a network call, so it only shows what
     * getInfor or other code last stored there.
     */
    fun updataView() {
        name = App.name
        isVip = App.isVip
        view?.findViewById<TextView>(R.id.fragment_my_name1)?.text = name
        head = App.head
        phone = App.mobile
        ImageLoadUtils.loadCircleCropImage(
            head,
            view?.findViewById(R.id.fragment_my_head1),
            R.mipmap.no_login_head
        )

        if (App.isVip == "1") {
            //加载会员信息
            view?.findViewById<LinearLayout>(R.id.fragment_my_ad)?.removeAllViews()
            view?.findViewById<LinearLayout>(R.id.fragment_my_ad)?.visibility = View.GONE
            vipTime = App.vipTime
            vipTimeText = App.vipTimeText
            view?.findViewById<TextView>(R.id.fragment_my_time1)?.text =
                Html.fromHtml(App.vipTimeText)
            // Classification uses App.goodsName here, while getInfor uses the vip object's name.
            checkVipName(App.goodsName)
            if (App.goodsName.contains("季") || App.goodsName.contains("周")) {
                getFileCount()
            }
        } else {
            // Non-members also lose the daily count line, which is only filled in by getFileCount.
            view?.findViewById<TextView>(R.id.fragment_my_time1)?.text =
                "您尚不是会员"
            view?.findViewById<TextView>(R.id.fragment_my_cishu)?.visibility = View.GONE
            checkVipName("")
        }
    }

    /**
     * Fetches how many conversions were used today and shows the remaining daily count.
     */
    fun getFileCount() {
        ApiManage.getApi().getCount(mApp.imei, "0", "0", "1", "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                FileCountBean()
            }
            .doOnNext { myBean ->
                dismissDialog()
                if (myBean != null) {
                    if (myBean.code == 1) {
                        MyLogUtils.d("upRecord", "已用次数：" + myBean.data)
                        // Remaining count is the daily limit minus the used count; for example a
                        // limit of 10 with 3 used shows 7, and a used count above the limit shows
                        // a negative number.
                        val i = App.VipDayCiShu - myBean.data
                        view?.findViewById<TextView>(R.id.fragment_my_cishu)?.visibility =
                            View.VISIBLE
                        view?.findViewById<TextView>(R.id.fragment_my_cishu)?.text =
                            Html.fromHtml("今日剩余转换次数：<font color=\"#333333\">" + i + "次</font>")
                    } else {
                        MyToastUtils.showToast(myBean.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
            .subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register in onViewCreated, so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns fixed 344 by 68 dp converted to pixels; at a density of 3.0 this gives 1032 by 204
     * px.
     */
    private fun getUnifiedBannerLayoutParams(): LinearLayout.LayoutParams {
        val screenSize = Point()
        activity!!.windowManager.defaultDisplay.getSize(screenSize)
        return LinearLayout.LayoutParams(ConvertUtils.dp2px(344f), ConvertUtils.dp2px(68f))
    }
}
