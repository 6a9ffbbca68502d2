/*
 * Lets the user pick conversion options for a CAD file passed in the launching intent, then checks
 * free-use counts, login state, membership and file size before uploading it. onCreate reads the
 * intent extras, builds option grids for one of two modes chosen by the exact title string, and
 * wires the OK button. The button leads through getFileCount, getInfor and getFileCount2 to
 * getService, which fetches a server address and passes getRequestBody's multipart body and
 * getEndPath's endpoint to UpSingleFileManager. The option fields such as data_format and
 * color_value are read by getRequestBody only at upload time, so the upload sends whatever they
 * hold at that moment.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.UpSingleFileManager
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.AndroidBug5497Workaround
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.google.gson.Gson
import com.liulishuo.filedownloader.util.FileDownloadUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.security.SecureRandom
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

import kotlinx.android.synthetic.main.activity_cad_to_image.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CadToImageActivity : BaseActivity<BasePresent>() {
    var mBean: FileInForBean? = null
    /**
     * Each *TypeList holds display labels and the *CodeList beside it holds the value for the same
     * index. onCreate pairs them by index with get(i), so each pair must keep the same order, and
     * a code list shorter than its label list throws IndexOutOfBoundsException when the grid is
     * built.
     */
    var shuchuTypeList = mutableListOf("JPG", "BMP", "JPEG", "PNG", "WMF", "TIF", "EMF", "GIF")
    var shuchuCodeList = mutableListOf("jpg", "bmp", "jpeg", "png", "wmf", "tif", "emf", "gif")
    var shuchu2TypeList = mutableListOf("DWG", "DXF")
    var shuchu2CodeList = mutableListOf("dwg", "dxf")
    var secaiTypeList = mutableListOf("彩色", "黑白")
    var secaiCodeList = mutableListOf("1", "0")
    var beijingTypeList = mutableListOf("白色", "黑色", "自定义颜色")
    /**
     * The "-1" code is a marker rather than a colour: getRequestBody replaces it with the text
     * typed into activity_cadtoimage_bg_edit.
     */
    var beijingCodeList = mutableListOf("#FFFFFF", "#000000", "-1")
    var zhiliangTypeList = mutableListOf("高质量", "中质量", "低质量")
    var zhiliangCodeList = mutableListOf("100", "50", "0")
    /**
     * The codes in banbenCodeList1 are not in label order, so reordering a label without moving
     * its code changes what is sent for it.
     */
    var banbenTypeList1 = mutableListOf("2018-2021", "2013-2017", "2010/2011/2012", "2007/2008/2009", "2004/2005/2006", "2000/2002", "AutoCAD 14", "AutoCAD 13", "AutoCAD 12")
    var banbenCodeList1 = mutableListOf<String>("12", "0", "1", "2", "3", "4", "5", "6", "7")
    /**
     * This list repeats the nine entries of banbenTypeList1 with the same codes and adds four
     * more, so both version lists start with code "12".
     */
    var banbenTypeList2 = mutableListOf("2018-2021", "2013-2017", "2010/2011/2012", "2007/2008/2009", "2004/2005/2006", "2000/2002", "AutoCAD 14", "AutoCAD 13", "AutoCAD 12", "AutoCAD 9", "AutoCAD 10", "AutoCAD 2.6", "AutoCAD 2.5")
    var banbenCodeList2 = mutableListOf<String>("12", "0", "1", "2", "3", "4", "5", "6", "7", "9", "8", "10", "11")
    /**
     * There are 21 sizes and 21 codes. getRequestBody sends image_size, whose default is the first
     * label here ("1152*864"), not its code "0".
     */
    var yemianSizeTypeList = mutableListOf("1152*864", "800*600", "1024*768", "1280*720", "1280*800", "1280*960", "1280*1024", "1366*768", "1400*1050", "1440*900", "1600*1200", "1680*1050", "1920*1080", "1920*1200", "2048*1536", "2560*1600", "2560*1920", "4096*2160", "5120*2880", "7680*4320", "10240*4320")
    var yemianSizeCodeList = mutableListOf("0", "1", "2", "3", "4", "5", "6", "7", "9", "8", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20")
    /**
     * title selects the mode. onCreate, getEndPath and getRequestBody all compare it to exact
     * strings, and any other value gets an empty endpoint and no format fields.
     */
    var title: String = ""
    var pwd: String = ""
    var mAdapter: BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>? = null
    /**
     * These defaults equal the codes of the entries each image-mode grid checks first (jpg, 1,
     * #FFFFFF, 100). A conversion started without touching the grids therefore sends the
     * pre-checked choices.
     */
    var data_format = "jpg" //	文件输出格式。
    var color_type = "1"//色彩（dwg转图片时必传）
    var color_value = "#FFFFFF"//背景色（dwg转图片时必传）
    var data_quality = "100"//数据质量（dwg转图片时必传）
    var data_version = "0"//版本（dwg转dwg时必传）
    /**
     * Stays empty in image mode. In version mode onCreate sets it to the nine-entry version list,
     * which mAdapter displays.
     */
    var list: MutableList<GuGeTypeBean> = mutableListOf()
    /**
     * Passed unchanged to YouMengManager, showVipHintDialog and UpSingleFileManager to tag the
     * conversion.
     */
    var type: String = ""
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    var image_size = "1152*864"//尺寸（dwg转图片时必传）
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cad_to_image)
        AndroidBug5497Workaround.assistActivity(this)
        // Sizes the spacer view to the status bar height so the content starts below it.
        layout_status_height.layoutParams.height = MyUtils.getStatusBarHeight(this)
        // The "data" extra must be FileInForBean JSON. The !! on the size a few lines down throws
        // while the screen opens if the bean or its size is null.
        mBean = Gson().fromJson(intent.getStringExtra("data"), FileInForBean::class.java)
        // toString on a missing extra yields the text "null" rather than null. A missing title
        // therefore falls into the version-conversion branch and gives an empty endpoint.
        title = intent.getStringExtra("title").toString()
        pwd = intent.getStringExtra("password").toString()
        type = intent.getStringExtra("type").toString()
        activity_cadtoimage_name.text = mBean?.getName()
        activity_cadtoimage_size.text = MyUtils.FormetFileSize(mBean?.getSize()!!)
        activity_cadtoimage_name.isSelected = true
        ImageLoadUtils.loadImage(
            FilesImageManager.getInstance().getFileImage(
                this,
                MyUtils.getFileType(mBean?.getPath()),
                2
            ), activity_cadtoimage_image, R.drawable.image_default
        )
        activity_cadtoimage_title.text = title
        val activity = this
        activity_cadtoimage_back.setOnClickListener { activity.finish() }
        YouMengManager.getInstance().sendFileDetails(this, type)
        // Image mode fills five grids. The else branch hides the background and quality sections
        // and reuses the format and colour grids for output format and version.
        if (title == "CAD转图片") {
            val manager = GridLayoutManager(this, 4)
            val manager1 = GridLayoutManager(this, 4)
            val manager2 = GridLayoutManager(this, 3)
            val manager3 = GridLayoutManager(this, 4)
            val manager4 = GridLayoutManager(this, 3)
            // Dividers are added only to the format and size grids here, and only to the second
            // grid in the other mode. addItemDecoration stacks, so repeating it would widen the
            // gaps.
            activity_cadtoimage_geshi_rv.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(15f)))
            activity_cadtoimage_daxiao_rv.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(15f)))
            activity_cadtoimage_geshi_rv.layoutManager = manager
            activity_cadtoimage_secai_rv.layoutManager = manager1
            activity_cadtoimage_bg_rv.layoutManager = manager2
            activity_cadtoimage_zhiliang_rv.layoutManager = manager3
            activity_cadtoimage_daxiao_rv.layoutManager = manager4
            // This local list shadows the list field, so the field stays empty in image mode.
            val list: MutableList<GuGeTypeBean> = ArrayList()
            for ((i,o) in shuchuTypeList.withIndex()){
                var bean = GuGeTypeBean()
                bean.name = o
                bean.code = shuchuCodeList.get(i)
                // Only index 0 is marked, so every grid starts with exactly one checked item, and
                // that item matches the default field values.
                if (i == 0) {
                    bean.isCheck = true//第一个默认选中
                }
                list.add(bean)
            }
            val list2: MutableList<GuGeTypeBean> = ArrayList()
            for ((i,o) in secaiTypeList.withIndex()){
                var bean = GuGeTypeBean()
                bean.name = o
                bean.code = secaiCodeList.get(i)
                if (i == 0) {
                    bean.isCheck = true//第一个默认选中
                }
                list2.add(bean)
            }
            val list3: MutableList<GuGeTypeBean> = ArrayList()
            for ((i,o) in beijingTypeList.withIndex()){
                var bean = GuGeTypeBean()
                bean.name = o
                bean.code = beijingCodeList.get(i)
                if (i == 0) {
                    bean.isCheck = true//第一个默认选中
                }
                list3.add(bean)
            }
            val list4: MutableList<GuGeTypeBean> = ArrayList()
            for ((i,o) in zhiliangTypeList.withIndex()){
                var bean = GuGeTypeBean()
                bean.name = o
                bean.code = zhiliangCodeList.get(i)
                if (i == 0) {
                    bean.isCheck = true//第一个默认选中
                }
                list4.add(bean)
            }
            val list5: MutableList<GuGeTypeBean> = ArrayList()
            for ((i,o) in yemianSizeTypeList.withIndex()){
                var bean = GuGeTypeBean()
                bean.name = o
                bean.code = yemianSizeCodeList.get(i)
                if (i == 0) {
                    bean.isCheck = true//第一个默认选中
                }
                list5.add(bean)
            }
            activity_cadtoimage_geshi_rv.adapter = CadToImageSimpleFormatAdapter(Ref.ObjectRef<MutableList<GuGeTypeBean>>().apply { element = list }, this)
            activity_cadtoimage_secai_rv.adapter = CadToImageSimpleColorAdapter(list2, this)
            activity_cadtoimage_bg_rv.adapter = CadOtherAdapter(list3, this)
            activity_cadtoimage_zhiliang_rv.adapter = ZhiliangAdapter(this, list4)
            activity_cadtoimage_daxiao_rv.adapter = DaxiaoAdapter(this, list5)
        } else {
            // Overwrites the "jpg" and "0" defaults so they match "dwg" and "12", the first codes
            // in shuchu2CodeList and banbenCodeList1, which the two grids check by default.
            data_format = "dwg"
            data_version = "12"
            val manager = GridLayoutManager(this, 4)
            val manager1 = GridLayoutManager(this, 2)
            activity_cadtoimage_geshi_rv.layoutManager = manager
            activity_cadtoimage_secai_rv.layoutManager = manager1
            activity_cadtoimage_secai_rv.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(15f)))
            activity_cadtoimage_geshi_title.text = "输出格式"
            activity_cadtoimage_secai_title.text = "CAD版本"
            activity_cadtoimage_bg_layout.visibility = View.GONE
            activity_cadtoimage_zhiliang_layout.visibility = View.GONE
            val list: MutableList<GuGeTypeBean> = ArrayList()
            for ((i,o) in shuchu2TypeList.withIndex()){
                var bean = GuGeTypeBean()
                bean.name = o
                bean.code = shuchu2CodeList[i].toString()
                if (i == 0) {
                    bean.isCheck = true//第一个默认选中
                }
                list.add(bean)
            }
            val list2: MutableList<GuGeTypeBean> = ArrayList()
            for ((i,o) in banbenTypeList1.withIndex()){
                var bean = GuGeTypeBean()
                bean.name = o
                bean.code = banbenCodeList1.get(i).toString()
                if (i == 0) {
                    bean.isCheck = true//第一个默认选中
                }
                list2.add(bean)
            }
            // list6 holds the thirteen-entry version list. It is only handed to
            // CadToImageFormatAdapter together with list2, and the version grid starts with list2.
            var list6: MutableList<GuGeTypeBean> = ArrayList()
            for ((i,o) in banbenTypeList2.withIndex()){
                var bean = GuGeTypeBean()
                bean.name = o
                bean.code = banbenCodeList2.get(i).toString()
                if (i == 0) {
                    bean.isCheck = true//第一个默认选中
                }
                list6.add(bean)
            }
            activity_cadtoimage_geshi_rv.adapter = CadToImageFormatAdapter(Ref.ObjectRef<MutableList<GuGeTypeBean>>().apply { element = list }, this, Ref.ObjectRef<MutableList<GuGeTypeBean>>().apply { element = list2 }, Ref.ObjectRef<MutableList<GuGeTypeBean>>().apply { element = list6 })
            // UpDataList returns the same list object it is given. this.list, mAdapter's data and
            // the list2 passed to CadToImageFormatAdapter are therefore one instance, and changes
            // through any of them are seen by the others.
            this.list = UpDataList(list2)
            mAdapter = CadToImageColorAdapter(this, this.list)
            activity_cadtoimage_secai_rv.adapter = mAdapter
        }
        // There are three entry paths. With no free-file count yet (mianfeiwenjian 0) and
        // AdUtils.isNoVideo(), the count is fetched first with "2" so the decision uses fresh
        // data. With a token, the user profile decides. Otherwise the guest limits below apply.
        activity_cadtoimage_ok.setOnClickListener {
            if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
                activity.showDialog()
                getFileCount("2")
            } else if (mApp.token.isNotEmpty()) {//获取用户信息；如果token有值，那么先获取用户信息再去判断文件大小
                activity.showDialog()
                getInfor()
            } else {
                //执行到这里的代表，当前用户没有登录
                if (activity.spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                    // 100 * 1024 * 1024 is 104857600 bytes. A larger file is refused before any
                    // network call.
                    if (FileUtils.getFileLength(mBean?.getPath()) > 100 * 1024 * 1024) {
                        activity.showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        return@setOnClickListener
                    }
                    // The loading dialog is opened here because every callback in getService
                    // dismisses it.
                    activity.showDialog()
                    activity.getService()
                } else {
                    //当前非会员悬浮条数已经用完
                    YouMengManager.getInstance().sendVipHint(activity, activity.type)
                    // The size is checked before the membership prompt, so an oversized file gets
                    // the size message rather than the membership prompt.
                    if (FileUtils.getFileLength(mBean?.getPath()) > 100 * 1024 * 1024) {
                        activity.showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        return@setOnClickListener
                    }
                    activity.showVipHintDialog(activity.type)
                }
            }
        }
        // On open, the same condition prefetches the count with "1". That mode only stores
        // App.mianfeiwenjian and skips the follow-on checks that "2" runs.
        if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
            getFileCount("1")
        }
        activity_cadtoimage_hint.setOnClickListener {
            // The hint acts as a link only when its text contains "联系客服". This file never sets
            // that text itself; the view is handed to UpSingleFileManager.showFileUpDialog in
            // getService.
            if (activity.activity_cadtoimage_hint.text.toString().contains("联系客服")) {
                activity.startActivity(Intent(activity, CustomerServiceActivity::class.java))
            }
        }
    }

    //获取文件数量
    fun getFileCount(mType: String) {
        // The dialog is dismissed on both the result and error paths, so callers can open it
        // before calling.
        ApiManage.getApi().getCount(mApp.imei, "0", "1", "", "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { null }
            .doOnNext {
                dismissDialog()
                // Only code 1 updates App.mianfeiwenjian. With mType "2", the OK button's token
                // and guest checks repeat with the new count, and the guest pass adds an
                // AdUtils.isPDFMaJia branch.
                if (null != it && it.code == 1) {
                    App.mianfeiwenjian = it.data
                    if (mType == "2") {
                        if (mApp.token.isNotEmpty()) {//获取用户信息；如果token有值，那么先获取用户信息再去判断文件大小
                            showDialog()
                            getInfor()
                        } else {
                            //执行到这里的代表，当前用户没有登录
                            if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                                if (FileUtils.getFileLength(mBean?.getPath()) > 100 * 1024 * 1024) {
                                    showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    return@doOnNext
                                }
                                // In this branch the guest sees a free-page notice with two
                                // listeners built from this activity instead of an immediate
                                // upload.
                                if (AdUtils.isPDFMaJia(this)) {
                                    val freePageListener = FreePageListener(this)
                                    val freePageListener2 = FreePageListener2(this)
                                    showDecodeHintDialog("非会员用户仅支持转换文档前" + App.OtherFreePage + "页,<br />如需转换全部内容请开通会员。", freePageListener, freePageListener2)
                                } else {
                                    showDialog()
                                    getService()
                                }
                            } else {
                                //当前非会员悬浮条数已经用完
                                YouMengManager.getInstance().sendVipHint(this, type)
                                if (FileUtils.getFileLength(mBean?.getPath()) > 100 * 1024 * 1024) {
                                    showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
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
                if (mType == "2") MyToastUtils.showToast("服务异常!")
            }
            .subscribe()
    }

    /**
     * Used for members with a daily limit. The returned count is compared with App.VipDayCiShu:
     * with a limit of 5, a count of 4 proceeds to getService and a count of 5 shows
     * showNumberHintDialog.
     */
    fun getFileCount2() {
        ApiManage.getApi().getCount(mApp.imei, "0", "0", "1", "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { null }
            .doOnNext {
                dismissDialog()
                if (null != it) {
                    if (it.code == 1) {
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
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
            .subscribe()
    }

    /**
     * Loads the profile for the stored token and routes the user. Code 1 with data copies the
     * profile into App statics and then applies member or non-member limits. Code 401 is handled
     * like a guest. Any other code shows the server message.
     */
    fun getInfor() {
        ApiManage.getApi().getMy(mApp.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { null }
            .doOnNext {
                dismissDialog()
                if (null != it) {
                    if (it.code == 1) {
                        if (it.data != null) {
                            App.isVip = it.data.isvip
                            App.vip_type = it.data.vip_type
                            App.vip_times = it.data.vip_times
                            App.free_times = it.data.free_times
                            App.getApp().setUserId(it.data.user_id)
                            App.name = it.data.nickname
                            App.head = it.data.avatar
                            App.buySingPack = it.data.have_singleday_package
                            App.mobile = it.data.mobile
                            // isVip is saved to spUtils as well as App, so it outlasts this
                            // process.
                            spUtils.put("isVip", App.isVip)
                            if (it.data.isvip == "1") {
                                if (it.data.vip != null) {
                                    App.vipName = it.data.vip.name
                                }
                                if (it.data.vip != null && it.data.vip.package_auth != null) {
                                    val file_maxsize = it.data.vip.package_auth.file_maxsize
                                    App.Viplimit = file_maxsize.toInt()
                                    val file_limit_num = it.data.vip.package_auth.file_limit_num
                                    App.VipDayCiShu = file_limit_num.toInt()
                                    val have_watermark = it.data.vip.package_auth.have_watermark
                                    App.VipShuiYin = have_watermark.toInt()
                                    val table_merge = it.data.vip.package_auth.table_merge
                                    App.VipHeBing = table_merge.toInt()
                                    val batch_process = it.data.vip.package_auth.batch_process
                                    App.VipPiLiang = batch_process.toInt()
                                }
                                if (it.data.vip != null && it.data.vip_type == "1") {
                                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                    val exptime = it.data.vip.exptime
                                    // exptime is in seconds, so it is multiplied by 1000 to get
                                    // the milliseconds that millis2String expects before
                                    // formatting as yyyy-MM-dd.
                                    val dateStr = TimeUtils.millis2String(exptime.toLong() * 1000, simpleDateFormat)
                                    App.vipTime = it.data.vip.exptime
                                    App.vipTimeText = dateStr + "到期"
                                } else {
                                    // Members without a time-based plan see their remaining
                                    // vip_times count, wrapped in an HTML font tag for the red
                                    // colour.
                                    App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                                }
                                // App.Viplimit is in megabytes. For example, a limit of 200 gives
                                // 209715200 bytes.
                                if (FileUtils.getFileLength(mBean?.getPath()) > App.Viplimit * 1024L * 1024) {
                                    showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    return@doOnNext
                                }
                                // A daily limit of 0 skips the count check and uploads directly.
                                // Any other limit first asks getFileCount2 how many conversions
                                // were used.
                                if (App.VipDayCiShu == 0) {
                                    showDialog()
                                    getService()
                                } else {
                                    showDialog()
                                    getFileCount2()
                                }
                            } else {
                                // Logged-in non-members are limited by the separate "usercishu"
                                // counter and App.usercishu rather than the guest counters.
                                if (spUtils.getInt("usercishu", 0) < App.usercishu && App.mianfeiwenjian <= App.usercishu - 1) {
                                    if (FileUtils.getFileLength(mBean?.getPath()) > 100 * 1024 * 1024) {
                                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                        return@doOnNext
                                    }
                                    showDialog()
                                    getService()
                                } else {
                                    if (FileUtils.getFileLength(mBean?.getPath()) > 100 * 1024 * 1024) {
                                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                        return@doOnNext
                                    }
                                    showVipHintDialog(type)
                                }
                            }
                        } else {
                            MyToastUtils.showToast("获取我的信息失败!")
                        }
                    } else if (it.code == 401) {
                        // A 401 reply falls back to the guest counters ("youkecishu"), the same
                        // check as the not-logged-in path of the OK button.
                        if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                            if (FileUtils.getFileLength(mBean?.getPath()) > 100 * 1024 * 1024) {
                                showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                return@doOnNext
                            }
                            showDialog()
                            getService()
                        } else {
                            //当前非会员悬浮条数已经用完
                            YouMengManager.getInstance().sendVipHint(this, type)
                            if (FileUtils.getFileLength(mBean?.getPath()) > 100 * 1024 * 1024) {
                                showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                return@doOnNext
                            }
                            showVipHintDialog(type)
                        }
                    } else {
                        MyToastUtils.showToast(it.msg)
                    }
                } else {
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")
            }
            .subscribe()
    }

    /**
     * 获取服务器地址
     */
    fun getService() {
        // The hint is hidden while the request runs, and every failure path below shows it again.
        activity_cadtoimage_hint.visibility = View.GONE
        ApiManage.getApi().getServiceAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { null }
            .doOnNext {
                dismissDialog()
                if (null != it) {
                    if (it.code == 1) {
                        if (it.data != null) {
                            // getRequestBody and getEndPath run here, so the option fields and the
                            // background text are read at this moment, after the server address
                            // has arrived.
                            UpSingleFileManager.getInstance().showFileUpDialog(
                                this,
                                mBean,
                                it,
                                activity_cadtoimage_hint,
                                title,
                                getRequestBody(it),
                                getEndPath(),
                                type,
                                activity_cadtoimage_redown, false
                            )
                        } else {
                            activity_cadtoimage_hint.visibility = View.VISIBLE
                            MyToastUtils.showToast("获取转换地址失败!")
                        }
                    } else {
                        activity_cadtoimage_hint.visibility = View.VISIBLE
                        MyToastUtils.showToast(it.msg)
                    }
                } else {
                    activity_cadtoimage_hint.visibility = View.VISIBLE
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                activity_cadtoimage_hint.visibility = View.VISIBLE
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
            .subscribe()
    }

    //获取ENDPATH
    fun getEndPath(): String {
        // The endpoint is chosen by exact title match. Any title other than the two known ones
        // returns an empty string.
        return if (title == "CAD转图片") {
            "/cad/cad2img"
        } else if (title == "CAD版本转换") {
            "/cad/cad2ver"
        } else {
            ""
        }
    }

    /**
     * Builds the upload form from the server reply, the current option fields and the selected
     * file. It needs mBean to have a path, because File() throws on a null pathname.
     */
    fun getRequestBody(bean: ServiceAddressBean): MultipartBody {
        var temp = ""
        val random = SecureRandom()
        // Builds a 20-digit decimal string, digit by digit, from SecureRandom. Its MD5 becomes
        // file_key, so every call produces a new key.
        for (i in 0..19) {
            val temp2 = random.nextInt(10)
            temp += temp2
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("userid", mApp.userId_2)
        builder.addFormDataPart("AppSecret", bean.data.appSecret)
        builder.addFormDataPart("serverid", bean.data.serverid)
        builder.addFormDataPart("file_key", EncryptUtils.encryptMD5ToString(temp))
        // page_value is sent only when AdUtils.isPDFMaJia is true and App.isVip is "0", carrying
        // App.OtherFreePage.
        if (AdUtils.isPDFMaJia(this) && App.isVip == "0") {
            builder.addFormDataPart("page_value", App.OtherFreePage.toString())
        }
        if (title == "CAD转图片") {
            val colorValue = if (color_value == "-1") {
                activity_cadtoimage_bg_edit.text.toString()
            } else {
                color_value
            }
            // Packs four choices into one field joined by "|". With the defaults and a preset
            // background this gives "jpg|1|#FFFFFF|1152*864".
            builder.addFormDataPart("data_format", data_format + "|" + color_type + "|" + colorValue + "|" + image_size)
            builder.addFormDataPart("data_quality", data_quality)
        } else if (title == "CAD版本转换") {
            // Version mode sends format and version as separate fields, for example "dwg" with the
            // selected data_version.
            builder.addFormDataPart("data_format", data_format)
            builder.addFormDataPart("data_version", data_version)
            MyLogUtils.d("data_format", data_format + ":" + data_version)
        }
        //上传文件
        val file = File(mBean?.path)
        val requestFile: RequestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), file)
        builder.addFormDataPart("file", file.name, requestFile)
        return builder.build()
    }

    /**
     * Checks index 0 and unchecks every other item, in place. It returns the same list object, so
     * callers share it with whoever else holds it.
     */
    fun UpDataList(mlist: MutableList<GuGeTypeBean>): MutableList<GuGeTypeBean> {
        val list: MutableList<GuGeTypeBean?>? = ArrayList()
        for ((i,o) in mlist.withIndex()){
            o.isCheck = i == 0//第一个默认选中
        }
        return mlist
    }

    /**
     * On close, clears UpSingleFileManager's shared data and deletes the path returned by
     * FileDownloadUtils.getTempPath("").
     */
    override fun onDestroy() {
        super.onDestroy()
        UpSingleFileManager.getInstance().cleanData()
        File(FileDownloadUtils.getTempPath("")).delete()
    }

}
