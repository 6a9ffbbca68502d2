/*
 * Shows one PDF passed in as JSON, lets the user choose between splitting every page and splitting
 * chosen pages, and on confirm runs a chain of checks before uploading. The confirm click goes to
 * getFileCount("2"), getInfor or getService, depending on App.mianfeiwenjian, the login token and
 * the stored guest counters. getInfor may pass through getFileCount2 to check a VIP daily limit.
 * Each path that is allowed to continue ends in getService, which fetches a server address and
 * hands UpSingleFileManager the multipart body from getRequestBody. page_type and the page text
 * field are read only when that body is built, so the choice that counts is the one on screen at
 * upload time.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import com.example.yinleme.zhuanzhuandashi.bean.MyBean
import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.UpSingleFileManager
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.AndroidBug5497Workaround
import com.google.gson.Gson
import com.liulishuo.filedownloader.util.FileDownloadUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.security.SecureRandom
import java.text.SimpleDateFormat

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Uses the plain BasePresent. Every network call below goes straight through ApiManage and
 * switches back to the main thread before touching views.
 */
class PdfSplitActivity : BaseActivity<BasePresent>() {
    override fun createPresenter() = BasePresent()

    /**
     * Parsed from the "data" extra in onCreate. Later code force-unwraps its size and reads its
     * path, so the screen needs a bean with both set.
     */
    var mBean: FileInForBean? = null
    /**
     * Filled through a string template, so a missing "password" extra becomes the text "null", not
     * null. getRequestBody sends it as the password form field.
     */
    var pwd = ""
    var title = ""
    /**
     * Starts as the code of the first option, which is shown as checked, and changes when the
     * user picks an option in the list.
     */
    var page_type = "all"
    /**
     * The label at index i pairs with the code at index i of yemaCodeList. onCreate joins them
     * into list items, so both lists must keep the same length and order.
     */
    var yemaTypeList: MutableList<String> = mutableListOf("转换每一页", "转换指定页")
    var yemaCodeList: MutableList<String> = mutableListOf("all", "appoint")

    /**
     * Sent to the analytics calls, to showVipHintDialog and to the upload manager to tell which
     * feature is running.
     */
    var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_split)

        AndroidBug5497Workaround.assistActivity(this)
        // Sets the spacer view to the device's real status bar height, so the content starts below
        // the status bar.
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        mBean = Gson().fromJson(intent.getStringExtra("data"), FileInForBean::class.java)
        // As with pwd, a missing extra gives the literal text "null" for the title and the type.
        title = "${intent.getStringExtra("title")}"
        pwd = "${intent.getStringExtra("password")}"
        type = "${intent.getStringExtra("type")}"

        findViewById<TextView>(R.id.activity_pdf_split_name).text = mBean?.name
        // The double force-unwrap throws if the JSON has no size field.
        findViewById<TextView>(R.id.activity_pdf_split_size).text = MyUtils.FormetFileSize(mBean!!.size!!.toLong())
        findViewById<TextView>(R.id.activity_pdf_split_name).isSelected = true
        ImageLoadUtils.loadImage(FilesImageManager.getInstance().getFileImage(this, MyUtils.getFileType(mBean?.path), 2), findViewById(R.id.activity_pdf_split_image), R.drawable.image_default)
        findViewById<TextView>(R.id.activity_pdf_split_title).text = title

        findViewById<ImageView>(R.id.activity_pdf_split_back).setOnClickListener { finish() }

        // Three columns with two options puts both options in a single row.
        val manager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.activity_pdf_split_rv).layoutManager = manager
        val yemianList: MutableList<GuGeTypeBean> = mutableListOf()
        yemaTypeList.forEachIndexed { index, value ->
            val bean = GuGeTypeBean()
            bean.name = value
            bean.code = yemaCodeList[index]
            // Only the first item starts checked, which matches the initial page_type of "all".
            if (index == 0) {
                bean.isCheck = true
            }
            yemianList.add(bean)
        }
        findViewById<RecyclerView>(R.id.activity_pdf_split_rv).adapter = object : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, yemianList) {
            override fun convert(holder: BaseViewHolder?, bean: GuGeTypeBean?) {
                holder?.setText(R.id.item_guge_list_text, bean?.name)
                // Each bind restores the radio state from the bean, because recycled views can
                // keep the state of another item.
                holder?.getView<RadioButton>(R.id.item_guge_list_check)?.isChecked = bean!!.isCheck!!
                // Setting isChecked during a rebind can fire a listener left over from an earlier
                // bind. The isPressed test means only a real touch on the button changes the
                // selection.
                holder?.getView<RadioButton>(R.id.item_guge_list_check)?.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed && isChecked) {
                        // The code of the chosen item becomes the page_type that getRequestBody
                        // will send.
                        page_type = bean!!.code!!
                        if (page_type == "all") {
                            hidden()
                            findViewById<EditText>(R.id.activity_pdf_split_yemaedit).visibility = View.GONE
                            // Clearing the field means that choosing "appoint" again starts with
                            // an empty page value, not old text.
                            findViewById<EditText>(R.id.activity_pdf_split_yemaedit).setText("")
                        } else {
                            findViewById<EditText>(R.id.activity_pdf_split_yemaedit).visibility = View.VISIBLE
                        }
                        // Marks only the touched row as checked. With two rows, touching index 1
                        // leaves [false, true].
                        yemianList.forEachIndexed { index, value ->
                            value.isCheck = holder != null && index == holder.layoutPosition
                        }
                        // RecyclerView throws if it is notified while it computes a layout.
                        // Posting the notify puts it off until the current layout pass ends.
                        if (findViewById<RecyclerView>(R.id.activity_pdf_split_rv)!!.isComputingLayout) {
                            findViewById<RecyclerView>(R.id.activity_pdf_split_rv)?.post { notifyDataSetChanged() }
                        } else {
                            notifyDataSetChanged()
                        }
                    }
                }
                // A click on the whole row does the same as the radio button. It is skipped when
                // the row is already checked, so clicking the current choice does nothing.
                holder?.itemView?.setOnClickListener {
                    if (!bean!!.isCheck!!) {
                        page_type = bean.code!!
                        if (page_type == "all") {
                            hidden()
                            findViewById<EditText>(R.id.activity_pdf_split_yemaedit).visibility = View.GONE
                            findViewById<EditText>(R.id.activity_pdf_split_yemaedit).setText("")
                        } else {
                            findViewById<EditText>(R.id.activity_pdf_split_yemaedit).visibility = View.VISIBLE
                        }
                        yemianList.forEachIndexed { index, value ->
                            value.isCheck = holder != null && index == holder.layoutPosition
                        }
                        if (findViewById<RecyclerView>(R.id.activity_pdf_split_rv)!!.isComputingLayout) {
                            findViewById<RecyclerView>(R.id.activity_pdf_split_rv)?.post { notifyDataSetChanged() }
                        } else {
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        findViewById<RadioGroup>(R.id.activity_pdf_split_top_radiogro).setOnCheckedChangeListener { group, checkedId ->

        }
        findViewById<RadioGroup>(R.id.activity_pdf_split_bottom_radiogro).setOnCheckedChangeListener { group, checkedId ->

        }

        // Sends the analytics event for opening this feature once, when the screen is created.
        YouMengManager.getInstance().sendFileDetails(this, type)
        findViewById<TextView>(R.id.activity_pdf_split_ok).setOnClickListener {
            // When the free-file count is 0 and AdUtils.isNoVideo() holds, the count is fetched
            // again in mode "2". getFileCount then continues the same decision after the reply
            // comes back.
            if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
                showDialog()
                getFileCount("2")
            } else {
                // A logged-in user is routed by getInfor, which reads the account from the server.
                if (mApp.token.isNotEmpty()) {
                    showDialog()
                    getInfor()
                } else {
                    // Guest gate. With App.youkecishu = 3, a stored "youkecishu" of 0 to 2
                    // together with App.mianfeiwenjian of at most 2 lets the upload go ahead.
                    // Anything higher leads to the VIP hint.
                    if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                        // The limit is 100 * 1024 * 1024 = 104857600 bytes. A file of exactly that
                        // size passes, and one byte more is refused.
                        if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        } else {
                            showDialog()
                            getService()
                        }
                    } else {
                        // The analytics event is sent before either dialog, so it is also recorded
                        // when the file is too large.
                        YouMengManager.getInstance().sendVipHint(this, type)
                        if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        } else {
                            showVipHintDialog(type)
                        }
                    }
                }
            }
        }

        findViewById<TextView>(R.id.activity_pdf_split_hint).setOnClickListener {
            // The hint only reacts to clicks while its text contains the customer-service phrase.
            // Any other text ignores the click.
            if (findViewById<TextView>(R.id.activity_pdf_split_hint).text.toString().contains("联系客服")) {
                startActivity(Intent(this, CustomerServiceActivity::class.java))
            }
        }

        if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
            // Mode "1" only stores the count in App.mianfeiwenjian and shows nothing to the user.
            getFileCount("1")//预先获取免费文件次数
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The upload manager is a singleton, so its data is cleared when this screen goes away to
        // avoid it carrying over to the next screen.
        UpSingleFileManager.getInstance().cleanData()
        // File.delete removes only a plain file or an empty directory, and it returns false
        // without throwing if that fails.
        File(FileDownloadUtils.getTempPath("")).delete()
    }

    /**
     * Errors are replaced with a default FileCountBean, so doOnNext still runs and always
     * dismisses the progress dialog. Mode "2" repeats the branching of the confirm click with the
     * new count. Its guest branch also adds an AdUtils.isPDFMaJia page-limit dialog.
     */
    fun getFileCount(mType: String) {
        ApiManage.getApi().getCount(mApp.imei, "0", "1", "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    FileCountBean()
                }
                .doOnNext {
                    dismissDialog()
                    if (it != null && it.code == 1) {
                        // The stored count is updated before the branching, so the test on
                        // App.mianfeiwenjian below uses the value just fetched.
                        App.mianfeiwenjian = it.data
                        if (mType == "2") {
                            if (mApp.token.isNotEmpty()) {
                                showDialog()
                                getInfor()
                            } else {
                                if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                                    if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    } else {
                                        if (AdUtils.isPDFMaJia(this)) {
                                            // One listener of this dialog opens OpenVipActivity.
                                            // The other goes on with the limited upload through
                                            // getService.
                                            showDecodeHintDialog("非会员用户仅支持转换文档前" + App.OtherFreePage + "页,<br />如需转换全部内容请开通会员。", View.OnClickListener {
                                                startActivity(Intent(this, OpenVipActivity::class.java))
                                            }, View.OnClickListener {
                                                showDialog()
                                                getService()
                                            })
                                        } else {
                                            showDialog()
                                            getService()
                                        }
                                    }
                                } else {
                                    YouMengManager.getInstance().sendVipHint(this, type)
                                    if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    } else {
                                        showVipHintDialog(type)
                                    }
                                }
                            }
                        }
                    } else if (mType == "2") {
                        // In mode "1" a failed reply stays silent. Only the confirm path tells the
                        // user.
                        MyToastUtils.showToast("服务异常!")
                    }
                }
                .doOnError { dismissDialog(); }
                .subscribe()
    }

    /**
     * Checks a VIP's use for the day. With App.VipDayCiShu = 5, a returned count of 4 goes on to
     * getService, and a count of 5 shows showNumberHintDialog.
     */
    fun getFileCount2() {
        ApiManage.getApi().getCount(mApp.imei, "0", "0", "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    FileCountBean()
                }
                .doOnNext {
                    dismissDialog()
                    if (it != null) {
                        if (it.code == 1) {
                            // The comparison is strict, so reaching the limit exactly already
                            // blocks the upload.
                            if (it.data < App.VipDayCiShu) {
                                showDialog()
                                getService()
                            } else {
                                showNumberHintDialog()
                            }
                        } else {
                            MyToastUtils.showToast(it.msg)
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

    /**
     * Loads the profile into App's static fields, then routes the upload. Errors become a MyBean,
     * and an error whose text contains "401" gets code 401. doOnNext then treats that user as a
     * guest and does not show a failure.
     */
    fun getInfor() {
        ApiManage.getApi().getMy(mApp.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    MyBean().apply {
                        if (it.toString().contains("401")) {
                            code = 401
                        }
                    }
                }
                .doOnNext {
                    dismissDialog()
                    if (it != null) {
                        if (it.code == 1) {
                            if (it.data != null) {
                                App.isVip = it.data.isvip
                                App.vip_type = it.data.vip_type
                                App.getApp().userId = it.data.user_id
                                App.vip_times = it.data.vip_times
                                App.free_times = it.data.free_times
                                App.name = it.data.nickname
                                App.head = it.data.avatar
                                App.mobile = it.data.mobile
                                App.buySingPack = it.data.have_singleday_package
                                // Saves the VIP flag through spUtils in addition to the in-memory
                                // App.isVip.
                                spUtils.put("isVip", App.isVip)
                                if (it.data.isvip == "1") {
                                    if (it.data.vip != null) App.vipName = it.data.vip.name
                                    if (it.data.vip?.package_auth != null) {
                                        // Each package_auth field is force-unwrapped and converted
                                        // with toInt, so a missing or non-numeric field throws
                                        // here.
                                        App.Viplimit = it.data.vip?.package_auth?.file_maxsize!!.toInt()
                                        App.VipDayCiShu = it.data.vip?.package_auth?.file_limit_num!!.toInt()
                                        App.VipShuiYin = it.data.vip?.package_auth?.have_watermark!!.toInt()
                                        App.VipHeBing = it.data.vip?.package_auth?.table_merge!!.toInt()
                                        App.VipPiLiang = it.data.vip?.package_auth?.batch_process!!.toInt()
                                    }

                                    if (it.data.vip != null && App.vip_type == "1") {
                                        // exptime is in seconds, so it is multiplied by 1000 to
                                        // get the milliseconds that TimeUtils expects.
                                        val format = SimpleDateFormat("yyyy-MM-dd")
                                        val s = TimeUtils.millis2String(it.data.vip.exptime.toLong() * 1000, format)
                                        App.vipTime = it.data.vip.exptime
                                        App.vipTimeText = "$s" + "到期"
                                    } else {
                                        // A VIP that is not of type "1" gets its remaining number
                                        // of uses as HTML text in place of an expiry date.
                                        App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                                    }
                                    // App.Viplimit is in megabytes. For example, 200 gives 200 *
                                    // 1024 * 1024 = 209715200 bytes. The 1024L makes the product a
                                    // Long, so a large limit cannot overflow Int.
                                    if (FileUtils.getFileLength(mBean?.path) > App.Viplimit * 1024L * 1024) {
                                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    } else {
                                        // A VipDayCiShu of 0 skips the daily count check and goes
                                        // straight to getService.
                                        if (App.VipDayCiShu == 0) {
                                            showDialog()
                                            getService()
                                        } else {
                                            showDialog()
                                            getFileCount2()
                                        }
                                    }
                                } else {
                                    // A logged-in user without VIP is checked against the
                                    // "usercishu" counter and App.usercishu. The free-file bound
                                    // still uses App.youkecishu.
                                    if (spUtils.getInt("usercishu", 0) < App.usercishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                                        if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                        } else {
                                            showDialog()
                                            getService()
                                        }
                                    } else {
                                        if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                        } else {
                                            showVipHintDialog(type)
                                        }
                                    }
                                }
                            } else {
                                MyToastUtils.showToast("获取我的信息失败!")
                            }
                        } else {
                            // An expired or refused token (code 401) goes through the same guest
                            // checks as the confirm click without a token.
                            if (it.code == 401) {
                                if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                                    if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    } else {
                                        showDialog()
                                        getService()
                                    }
                                } else {
                                    YouMengManager.getInstance().sendVipHint(this, type)
                                    if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    } else {
                                        showVipHintDialog(type)
                                    }
                                }
                            } else {
                                MyToastUtils.showToast(it.msg)
                            }
                        }
                    } else {
                        MyToastUtils.showToast("获取我的信息失败!")
                    }
                }
                .doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("获取我的信息失败!")
                }
                .subscribe()

    }

    /**
     * Hides the hint while the address is being fetched. Every failure branch shows it again, so
     * the user can see it and retry. On success, the hint view and the re-download view are handed
     * to UpSingleFileManager together with the "/pdf/split" endpoint.
     */
    fun getService() {
        findViewById<TextView>(R.id.activity_pdf_split_hint).visibility = View.GONE

        ApiManage.getApi().getServiceAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    ServiceAddressBean()
                }
                .doOnNext {
                    dismissDialog()
                    if (it != null) {
                        if (it.code == 1) {
                            if (it.data != null) {
                                // getRequestBody is called here, so page_type and the page field
                                // are captured at this moment, not when the user tapped confirm.
                                UpSingleFileManager.getInstance().showFileUpDialog(this, mBean, it, findViewById<TextView>(R.id.activity_pdf_split_hint), title, getRequestBody(it), "/pdf/split", type, findViewById(R.id.activity_pdf_split_redown), false)
                            } else {
                                findViewById<TextView>(R.id.activity_pdf_split_hint).visibility = View.VISIBLE
                                MyToastUtils.showToast("获取转换地址失败!")
                            }
                        } else {
                            findViewById<TextView>(R.id.activity_pdf_split_hint).visibility = View.VISIBLE
                            MyToastUtils.showToast(it.msg)
                        }
                    } else {
                        findViewById<TextView>(R.id.activity_pdf_split_hint).visibility = View.VISIBLE
                        MyToastUtils.showToast("服务异常!")
                    }
                }
                .doOnError {
                    findViewById<TextView>(R.id.activity_pdf_split_hint).visibility = View.VISIBLE
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
                .subscribe()
    }

    /**
     * Builds the multipart form. userid and password come from this screen and App, AppSecret and
     * serverid come from the address reply, and the file is read from mBean's path.
     */
    fun getRequestBody(bean: ServiceAddressBean): MultipartBody {
        var salt = ""//随机加密字符串
        val random = SecureRandom()
        // Adds 20 random decimal digits, one per loop, so the salt is always exactly 20 characters
        // long.
        for (i in 0 until 20) {
            salt += random.nextInt(10)
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("userid", mApp.userId_2)
        builder.addFormDataPart("AppSecret", bean.data.appSecret)
        builder.addFormDataPart("serverid", bean.data.serverid)
        // The MD5 hex of the new salt gives each upload its own file_key.
        builder.addFormDataPart("file_key", EncryptUtils.encryptMD5ToString(salt))
        builder.addFormDataPart("page_type", page_type)
        // For a non-VIP user under AdUtils.isPDFMaJia, App.OtherFreePage is sent as a page_value.
        if (AdUtils.isPDFMaJia(this) && App.isVip == "0") {
            builder.addFormDataPart("page_value", App.OtherFreePage.toString())
        }
        // Only "appoint" sends what the user typed into the page field. Any other page_type
        // sends an empty page_value.
        if (page_type == "appoint") {
            builder.addFormDataPart("page_value", findViewById<EditText>(R.id.activity_pdf_split_yemaedit).text.toString())
        } else {
            builder.addFormDataPart("page_value", "")
        }
        // Sends pwd exactly as stored, including the text "null" when the extra was missing.
        builder.addFormDataPart("password", pwd)

        val file = File(mBean?.path)
        // Wraps the file as application/octet-stream. OkHttp reads it from disk only when the body
        // is written, so the file must still exist at send time.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        // The part's file name is the last segment of the path, so the server sees the original
        // name.
        builder.addFormDataPart("file", file.name, body)

        return builder.build()
    }

}
