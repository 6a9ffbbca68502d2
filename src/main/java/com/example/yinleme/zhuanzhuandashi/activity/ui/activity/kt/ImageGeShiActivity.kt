/*
 * A screen that converts one image file to another format by uploading it to a conversion server.
 * onCreate reads the file's details from a JSON intent extra, shows them, and keeps endPath in
 * step with the format radio group. A tap on the convert button passes through a chain of checks:
 * the free count (getFileCount), the login state with account data (getInfor), the local usage
 * counters, the size limits and a daily VIP quota (getFileCount2). Every check that passes ends in
 * getService, which fetches a server address and hands the upload to UpSingleFileManager along
 * with the multipart body from getRequestBody. The steps share mBean, endPath and title on the
 * activity, plus static counters on App and counters kept in spUtils.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.MyBean
import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.UpSingleFileManager
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import com.liulishuo.filedownloader.util.FileDownloadUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_image_ge_shi.*
import java.io.File
import java.text.SimpleDateFormat
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Uses a bare BasePresent; each network call below goes directly through ApiManage on RxJava,
 * working on the io scheduler and handling results on the main thread.
 */
class ImageGeShiActivity : BaseActivity<BasePresent>() {


    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    /**
     * Parsed from the "data" extra in onCreate; its path is read again for every size check, for
     * image loading and for the upload body, so it must stay set while the activity lives.
     */
    var mBean: FileInForBean? = null
    /**
     * The renamed getter avoids a JVM signature clash with Activity.getTitle(), which returns
     * CharSequence; Kotlin code still reads and writes it as title.
     */
    @get:JvmName("getTitle_2")
    var title = ""
    var pwd = ""
    /**
     * Server route sent with the upload; it starts on the jpg route, so a user who never touches
     * the radio group converts to jpg.
     */
    var endPath = "/img/img2jpg"
    /**
     * Tag passed to the YouMengManager events, the VIP hint dialog and the upload manager, so all
     * of them report the same feature name.
     */
    var type = "imagegeshi"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_ge_shi)
        // Sizes the spacer view to the real status bar height so that content starts below it.
        findViewById<View>(R.id.layout_status_height).layoutParams.height =
            MyUtils.getStatusBarHeight(this)
        var s = intent.getStringExtra("data");
        // Gson returns null for a null string, so a missing "data" extra leaves mBean null and the
        // size line below then throws.
        mBean = Gson().fromJson(s, FileInForBean::class.java)
        // Calling toString() on a null extra gives the text "null", not an empty string, so title
        // and pwd are never null.
        title = intent.getStringExtra("title").toString()
        pwd = intent.getStringExtra("password").toString()
        activity_image_geshi_name.text = mBean?.name
        // The !! requires the JSON to carry a size; without one this throws NullPointerException
        // during onCreate.
        activity_image_geshi_size.text = MyUtils.FormetFileSize(mBean?.size!!)
        activity_image_geshi_name.isSelected = true
        ImageLoadUtils.loadImage(mBean?.path, activity_image_geshi_image, R.drawable.image_default)
        activity_image_geshi_title.text = title
        activity_image_geshi_back.setOnClickListener { finish() }
        // Maps each checked radio id to its server route; any other id leaves endPath unchanged.
        activity_image_geshi_geshi.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.activity_image_geshi_png -> {
                    endPath = "/img/img2png"
                }
                R.id.activity_image_geshi_jpg -> {
                    endPath = "/img/img2jpg"
                }
                R.id.activity_image_geshi_bmp -> {
                    endPath = "/img/img2bmp"
                }
                R.id.activity_image_geshi_icon -> {
                    endPath = "/img/img2icon"
                }
            }
        }
        YouMengManager.getInstance().sendFileDetails(this, type)

        //开始转换
        activity_image_geshi_ok.setOnClickListener {
            // In this state the tap first refreshes App.mianfeiwenjian through getFileCount("2"),
            // which runs the same gating again once the count arrives; the return stops the gating
            // below from also running on the old value.
            if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
                showDialog()
                getFileCount("2")
                return@setOnClickListener
            }
            // A non-empty token sends the decision to getInfor, which reloads the account first;
            // an empty token decides here from the guest counter kept in spUtils.
            var token = mApp.token
            if (token.length > 0) {
                showDialog()
                getInfor()
            } else {
                var youkeCiShu = spUtils.getInt("youkecishu", 0)
                // Both limits must hold. With App.youkecishu = 3, a stored count of 2 and
                // App.mianfeiwenjian = 2 pass (2 < 3 and 2 <= 2), while a stored count of 3 or a
                // mianfeiwenjian of 3 falls through to the VIP hint.
                if (youkeCiShu < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                    //如果文件大小超过100M
                    if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                        showDecodeHintDialog(
                            "您的文件大小已超过100M,<br />请选择其他文件。",
                            null,
                            null
                        )
                        return@setOnClickListener
                    }
                    showDialog()
                    //显示dialog
                    getService()
                } else {
                    // The VIP-hint event is sent before the size check, so it is reported even
                    // when the file is then rejected for its size.
                    YouMengManager.getInstance().sendVipHint(this, type)
                    //如果文件大小超过100M
                    if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                        showDecodeHintDialog(
                            "您的文件大小已超过100M,<br />请选择其他文件。",
                            null,
                            null
                        )
                        return@setOnClickListener
                    }
                    showVipHintDialog(type)
                }
            }
        }

        // On opening, the same condition calls getFileCount("1"), which only stores the fresh
        // count and starts no conversion.
        if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
            getFileCount("1")
        }

        //客服
        activity_image_geshi_hint.setOnClickListener {
            // The hint view is handed to UpSingleFileManager in getService. A click here opens
            // CustomerServiceActivity only while the view's text contains that phrase; any other
            // text makes the click do nothing.
            if (activity_image_geshi_hint.text.toString().contains("联系客服")) {
                startActivity(Intent(this, CustomerServiceActivity::class.java))
            }
        }
    }

    /**
     * Because onErrorReturn turns a failed request into a new FileCountBean, network failures
     * usually reach doOnNext. dismissDialog comes first because the convert path showed a dialog
     * before calling this.
     */
    fun getFileCount(mType: String) {
        ApiManage.getApi().getCount(mApp.imei, "0", "1", "", "0").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { FileCountBean() }
            .doOnNext { fileCountBean: FileCountBean? ->
                dismissDialog()
                // A code other than 1 leaves App.mianfeiwenjian unchanged and starts nothing; after
                // the convert tap (mType "2") it shows the service error.
                if (fileCountBean != null && fileCountBean.code == 1) {
                    // Stored before the branch below, so that the gating there compares against
                    // the fresh count.
                    App.mianfeiwenjian = fileCountBean.data
                    // Only the convert tap passes "2". The steps below repeat the click handler's
                    // logged-in and guest branches, now using the updated App.mianfeiwenjian.
                    if (mType == "2") {
                        var token = mApp.token
                        if (token.length > 0) {
                            showDialog()
                            getInfor()
                        } else {
                            var youkeCiShu = spUtils.getInt("youkecishu", 0)
                            if (youkeCiShu < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                                //如果文件大小超过100M
                                if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                    showDecodeHintDialog(
                                        "您的文件大小已超过100M,<br />请选择其他文件。",
                                        null,
                                        null
                                    )
                                    return@doOnNext
                                }
                                showDialog()
                                //显示dialog
                                getService()
                            } else {
                                YouMengManager.getInstance().sendVipHint(this, type)
                                //如果文件大小超过100M
                                if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                    showDecodeHintDialog(
                                        "您的文件大小已超过100M,<br />请选择其他文件。",
                                        null,
                                        null
                                    )
                                    return@doOnNext
                                }
                                showVipHintDialog(type)
                            }
                        }
                    }
                } else if (mType == "2") {
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                dismissDialog()
            }.subscribe()

    }

    //获取服务器当前可用的转换次数
    fun getFileCount2() {
        // Asks for the VIP's usage count. With App.VipDayCiShu = 20, a returned data of 19 goes on
        // to getService and 20 shows showNumberHintDialog. getInfor calls this only when
        // VipDayCiShu is not 0.
        ApiManage.getApi().getCount(
            mApp.imei, "0",
            "0", "1", "1"
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { FileCountBean() }
            .doOnNext { fileCountBean: FileCountBean? ->
                dismissDialog()
                if (fileCountBean != null) {
                    if (fileCountBean.code == 1) {
                        if (fileCountBean.data < App.VipDayCiShu) {
                            showDialog()
                            getService()
                        } else {
                            showNumberHintDialog()
                        }
                    } else {
                        MyToastUtils.showToast(fileCountBean.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }

    //获取个人信息
    fun getInfor() {
        // Reloads the account, then decides whether this conversion may start.
        ApiManage.getApi().getMy(mApp.token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                var bean = MyBean()
                if (it.toString().contains("401")) {
                    bean.code = 401
                }
                bean
            }
            .doOnNext { myBean: MyBean? ->
                dismissDialog()
                if (myBean != null) {
                    if (myBean.code == 1) {
                        //先判断会员信息是否为空
                        if (myBean.data != null) {
                            // Copies the profile into static App fields that other screens read,
                            // and stores isVip in spUtils so it survives restarts.
                            App.isVip = myBean.data.isvip
                            App.vip_type = myBean.data.vip_type
                            App.getApp().setUserId(myBean.data.user_id)
                            App.vip_times = myBean.data.vip_times
                            App.free_times = myBean.data.free_times
                            App.name = myBean.data.nickname
                            App.head = myBean.data.avatar
                            App.mobile = myBean.data.mobile
                            App.buySingPack = myBean.data.have_singleday_package
                            spUtils.put("isVip", App.isVip)
                            // isvip arrives as the string "1" for a VIP; any other value takes the
                            // non-VIP branch.
                            if (myBean.data.isvip == "1") {
                                App.vipName = myBean.data.vip?.name
                                // The per-package limits are overwritten only when package_auth is
                                // present; otherwise the earlier App values stay in force for the
                                // checks below.
                                if (myBean.data.vip != null && myBean.data.vip.package_auth != null) {
                                    //单个文件大小上限
                                    App.Viplimit =
                                        myBean.data.vip.package_auth.file_maxsize.toInt()

                                    //日处理次数
                                    App.VipDayCiShu =
                                        myBean.data.vip.package_auth.file_limit_num.toInt()

                                    //是否有水印
                                    App.VipShuiYin =
                                        myBean.data.vip.package_auth.have_watermark.toInt()

                                    //合并
                                    App.VipHeBing = myBean.data.vip.package_auth.table_merge.toInt()

                                    //批量
                                    App.VipPiLiang =
                                        myBean.data.vip.package_auth.batch_process.toInt()
                                }
                                // For vip_type "1", exptime is read in seconds and multiplied to
                                // milliseconds before formatting, so 86400 becomes 86,400,000 ms.
                                // Other VIP types show the remaining vip_times as HTML instead.
                                if (myBean.data.vip != null && App.vip_type == "1") {
                                    val format = SimpleDateFormat("yyyy-MM-dd")
                                    val vipTime =
                                        TimeUtils.millis2String(myBean.data.vip.exptime.toLong() * 1000, format)
                                    App.vipTime = myBean.data.vip.exptime
                                    App.vipTimeText = "$vipTime" + "到期"
                                } else {
                                    App.vipTimeText =
                                        "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                                }
                                //如果文件大小超过会员限制
                                if (FileUtils.getFileLength(mBean?.path) > App.Viplimit * 1024L * 1024) {
                                    showDecodeHintDialog(
                                        "您的文件大小已超过100M,<br />请选择其他文件。",
                                        null,
                                        null
                                    )
                                    return@doOnNext
                                }
                                // A daily quota of 0 skips the usage check and uploads straight
                                // away; any other quota first asks getFileCount2 whether today's
                                // count is still below it.
                                if (App.VipDayCiShu == 0) {
                                    showDialog()
                                    getService()
                                } else {
                                    showDialog()
                                    getFileCount2()
                                }
                            } else {
                                // Logged-in users who are not VIPs are counted under the
                                // "usercishu" key against App.usercishu, using the same two-part
                                // test as guests.
                                var youkeCiShu = spUtils.getInt("usercishu", 0)
                                if (youkeCiShu < App.usercishu && App.mianfeiwenjian <= App.usercishu - 1) {
                                    //如果文件大小超过100M
                                    if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                        showDecodeHintDialog(
                                            "您的文件大小已超过100M,<br />请选择其他文件。",
                                            null,
                                            null
                                        )
                                        return@doOnNext
                                    }
                                    showDialog()
                                    //显示dialog
                                    getService()
                                } else {
                                    //如果文件大小超过100M
                                    if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                        showDecodeHintDialog(
                                            "您的文件大小已超过100M,<br />请选择其他文件。",
                                            null,
                                            null
                                        )
                                        return@doOnNext
                                    }
                                    showVipHintDialog(type)
                                }
                            }
                        } else {
                            MyToastUtils.showToast("获取我的信息失败!")
                        }
                    } else if (myBean.code == 401) {
                        var youkeCiShu = spUtils.getInt("youkecishu", 0)
                        if (youkeCiShu < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                            //如果文件大小超过100M
                            if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                showDecodeHintDialog(
                                    "您的文件大小已超过100M,<br />请选择其他文件。",
                                    null,
                                    null
                                )
                                return@doOnNext
                            }
                            showDialog()
                            //显示dialog
                            getService()
                        } else {
                            YouMengManager.getInstance().sendVipHint(this, type)
                            //如果文件大小超过100M
                            if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                showDecodeHintDialog(
                                    "您的文件大小已超过100M,<br />请选择其他文件。",
                                    null,
                                    null
                                )
                                return@doOnNext
                            }
                            showVipHintDialog(type)
                        }
                    } else {
                        MyToastUtils.showToast(myBean.msg)
                    }
                } else {
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")
            }.subscribe()
    }


    //获取服务器信息
    fun getService() {
        // Hidden while the upload is prepared; each failure branch below shows it again.
        activity_image_geshi_hint.visibility = View.GONE
        ApiManage.getApi().serviceAddress.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { ServiceAddressBean() }
            .doOnNext { serviceAddressBean: ServiceAddressBean? ->
                dismissDialog()
                if (serviceAddressBean != null) {
                    if (serviceAddressBean.code == 1) {
                        //先判断data是否为空
                        if (serviceAddressBean.data != null) {
                            // From here the upload manager owns the conversion. It receives the
                            // hint and redownload views, endPath and the prepared body, and this
                            // activity only cleans it up in onDestroy.
                            UpSingleFileManager.getInstance().showFileUpDialog(
                                this,
                                mBean,
                                serviceAddressBean,
                                activity_image_geshi_hint,
                                title,
                                getRequestBody(serviceAddressBean),
                                endPath,
                                type,
                                activity_image_geshi_redown,
                                false
                            )
                        } else {
                            activity_image_geshi_hint.visibility = View.VISIBLE
                            MyToastUtils.showToast("获取转换地址失败!")
                        }
                    } else {
                        activity_image_geshi_hint.visibility = View.VISIBLE
                        MyToastUtils.showToast(serviceAddressBean.msg)
                    }
                } else {
                    activity_image_geshi_hint.visibility = View.VISIBLE
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                activity_image_geshi_hint.visibility = View.VISIBLE
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }


    //获取RequestBody
    fun getRequestBody(serviceAddressBean: ServiceAddressBean): MultipartBody {
        // Each call builds a new 20-digit decimal string, such as "07381920455612839047", and
        // sends its MD5 hex as file_key.
        var random = ""
        for (i in 0..19) {
            random += (Math.random() * 10).toInt()
        }
        val builder1 = MultipartBody.Builder()
        builder1.setType(MultipartBody.FORM)
        builder1.addFormDataPart("userid", mApp.userId_2)
        // Dereferences data without a check; getService calls this only after confirming data is
        // not null.
        builder1.addFormDataPart("AppSecret", serviceAddressBean.data.appSecret)
        builder1.addFormDataPart("serverid", serviceAddressBean.data.serverid)
        builder1.addFormDataPart("file_key", EncryptUtils.encryptMD5ToString(random))
        // The !! requires a path, and RequestBody.create with a File reads the file from disk when
        // OkHttp writes the request, not here.
        val file = File(mBean?.path!!)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        builder1.addFormDataPart("file", file?.name, body)
        return builder1.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the upload manager's state, then deletes the path from
        // FileDownloadUtils.getTempPath(""). File.delete() returns false without throwing if that
        // path is missing or is a non-empty directory.
        UpSingleFileManager.getInstance().cleanData()
        //删除文件
        File(FileDownloadUtils.getTempPath("")).delete()
    }
}
