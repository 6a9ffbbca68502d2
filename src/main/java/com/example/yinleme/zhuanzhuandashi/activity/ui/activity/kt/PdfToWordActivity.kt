/*
 * Converts or unzips one file, picking the job from its title. onCreate reads the file bean and
 * extras, builds option grids only for the two CAD titles, and wires the OCR toggle. The start
 * button runs the same count, profile and guest checks as the other converters; every branch ends
 * in goStart, a size notice or a member dialog. goStart picks jieya or getService, and getService
 * sends getRequestBody's form to getEndPath's route through UpSingleFileManager. The loading
 * dialog stays open along the chain and is closed by whichever step ends it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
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
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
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
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.text.SimpleDateFormat

/**
 * onCreate's 7th object is the output-format list, PdfToWordGuGeAdapter; its deferred refresh is
 * the posted Runnable.
 */
typealias PdfToWordActivityOnCreate7 = PdfToWordGuGeAdapter
/**
 * A second name for PdfToWordActivityOnCreate7Convert12; both names refer to the same type.
 */
typealias PdfToWordGuGeNotify = PdfToWordActivityOnCreate7Convert12

/**
 * One file, one server conversion chosen by title (PDF⇄Office/HTML/TXT/CAD, 解密), or a local unzip
 * for "解压文件". The start button runs the free-use/login/member gates, then getService hands the
 * upload to UpSingleFileManager, or jieya unpacks into App.APP_ZIP_PATH.
 */
class PdfToWordActivity : BaseActivity<BasePresent>() {
    /**
     * Parsed from the "data" extra; onCreate uses its size with !!, so the extra must hold a bean
     * with size and path.
     */
    var mBean: FileInForBean? = null
    var title = ""
    var pwd = ""
    var type = ""
    /**
     * The defaults equal the first code of shuchuCodeList and banbenCodeList1, which are the rows
     * getTypeList checks at first.
     */
    var data_format = "dwg"
    var data_version = "0"
    /**
     * The default is the first page size; only setData_format_CADtoPDF changes it.
     */
    private var format_CADtoPDF = "1152*864"
    var ocrCheck = false
    /**
     * Set fresh by each jieya call and sent by createRecord.
     */
    var key = ""
    /**
     * Set only for PDF转CAD; it stays null for every other title.
     */
    var mAdapter: BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>? = null
    var shuchuTypeList = mutableListOf("DWG", "DXF")
    var shuchuCodeList = mutableListOf("dwg", "dxf")
    /**
     * Version names and codes pair by index, and each code is sent exactly as listed, e.g.
     * "AutoCAD 2018" gives "0".
     */
    var banbenTypeList1 = mutableListOf("AutoCAD 2018", "2013-2017", "2010/2011/2012", "2007/2008/2009", "2004/2005/2006", "2000/2002", "AutoCAD 14", "AutoCAD 13", "AutoCAD 12")
    var banbenCodeList1 = mutableListOf("0", "1", "2", "3", "4", "5", "6", "7", "8")
    var banbenTypeList2 = mutableListOf("AutoCAD 2018", "2013-2017", "2010/2011/2012", "2007/2008/2009", "2004/2005/2006", "2000/2002", "AutoCAD 14", "AutoCAD 13", "AutoCAD 12", "AutoCAD 9", "AutoCAD 10", "AutoCAD 2.6", "AutoCAD 2.5")
    /**
     * Pairs with banbenTypeList2 by index; these codes are not in ascending order, so read the
     * code at the same index as the name.
     */
    var banbenCodeList2 = mutableListOf("0", "1", "2", "3", "4", "5", "6", "7", "9", "8", "10", "11", "12")
    /**
     * Also used as the code list, so each row's code is its size text, e.g. "800*600".
     */
    var yemianSizeTypeList = mutableListOf("1152*864", "800*600", "1024*768", "1280*720", "1280*800", "1280*960", "1280*1024", "1366*768", "1400*1050", "1440*900", "1600*1200", "1680*1050", "1920*1080", "1920*1200", "2048*1536", "2560*1600", "2560*1920", "4096*2160", "5120*2880", "7680*4320", "10240*4320")

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_to_word)
        AndroidBug5497Workaround.assistActivity(this)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        mBean = Gson().fromJson(intent.getStringExtra("data"), FileInForBean::class.java)
        // toString() on a missing extra gives the text "null".
        title = intent.getStringExtra("title").toString()
        pwd = intent.getStringExtra("password").toString()
        type = intent.getStringExtra("type").toString()
        findViewById<TextView>(R.id.activity_pdf_to_word_title).text = title
        findViewById<TextView>(R.id.activity_pdf_to_word_name).text = mBean?.getName()
        findViewById<TextView>(R.id.activity_pdf_to_word_name).isSelected = true
        findViewById<TextView>(R.id.activity_pdf_to_word_size).text = MyUtils.FormetFileSize(mBean?.getSize()!!)
        ImageLoadUtils.loadImage(FilesImageManager.getInstance().getFileImage(this, MyUtils.getFileType(mBean?.getPath()), 2), findViewById<ImageView>(R.id.activity_pdf_to_word_image), R.drawable.image_default)
        findViewById<ImageView>(R.id.activity_pdf_to_word_back).setOnClickListener { finish() }
        // goStart later compares this label text to choose unzip, so the label and the title test
        // must agree.
        findViewById<TextView>(R.id.activity_pdf_to_word_start_text).text = if (title == "解压文件") "开始解压" else "开始转换"
        // Only PDF转CAD (format + version) and CAD转PDF (page size) have option lists.
        val geshiRv = findViewById<RecyclerView>(R.id.activity_pdftoword_geshi_rv)
        val secaiRv = findViewById<RecyclerView>(R.id.activity_pdftoword_secai_rv)
        if (title == "PDF转CAD") {
            findViewById<TextView>(R.id.activity_cadtoimage_geshi_title).text = "输出格式"
            findViewById<TextView>(R.id.activity_cadtoimage_secai_title).text = "CAD版本"
            geshiRv.layoutManager = GridLayoutManager(this, 4)
            secaiRv.layoutManager = GridLayoutManager(this, 2)
            secaiRv.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(15f)))
            // Ref holders let the adapters replace or read the shared lists after onCreate
            // returns.
            val shuchuList = Ref.ObjectRef<List<GuGeTypeBean>>()
            shuchuList.element = getTypeList(shuchuTypeList, shuchuCodeList)
            val banbenList1 = Ref.ObjectRef<List<GuGeTypeBean>?>()
            banbenList1.element = getTypeList(banbenTypeList1, banbenCodeList1)
            val banbenList2 = Ref.ObjectRef<List<GuGeTypeBean>?>()
            banbenList2.element = getTypeList(banbenTypeList2, banbenCodeList2)
            // One holder for the shown version list: the format list swaps it, the version list
            // checks within it.
            val list = Ref.ObjectRef<List<GuGeTypeBean>?>()
            // list starts as the same object as banbenList1.element, with its first row checked.
            list.element = UpDataList(banbenList1.element)
            geshiRv.adapter = PdfToWordGuGeAdapter(shuchuList, this, list, banbenList1, banbenList2)
            // The holder's element is non-null here, so the cast to the non-null list type is only
            // an unchecked generic cast.
            @Suppress("UNCHECKED_CAST")
            mAdapter = PdfToWordSecaiAdapter(list as Ref.ObjectRef<List<GuGeTypeBean>>, this)
            secaiRv.adapter = mAdapter
        } else if (title == "CAD转PDF") {
            findViewById<LinearLayout>(R.id.activity_pdftoword_geshi_layout).visibility = View.GONE
            findViewById<TextView>(R.id.activity_cadtoimage_secai_title).text = "页面大小"
            secaiRv.layoutManager = GridLayoutManager(this, 3)
            secaiRv.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(20f)))
            val sizeList = Ref.ObjectRef<List<GuGeTypeBean>>()
            // Names are passed as their own codes, and the first size starts checked.
            sizeList.element = getTypeList(yemianSizeTypeList, yemianSizeTypeList)
            secaiRv.adapter = PdfToWordActivityOnCreate10(sizeList, this)
        } else {
            // Titles other than the two CAD ones hide the whole options block.
            findViewById<LinearLayout>(R.id.activity_pdftoword_cadlayout).visibility = View.GONE
        }
        // The OCR box is offered for PDF转Word only; the row and the box toggle the same flag.
        val checkBox = findViewById<CheckBox>(R.id.activity_pdf_to_word_checkBox)
        findViewById<View>(R.id.activity_pdf_to_word_ocr_layout).visibility = if (title == "PDF转Word") View.VISIBLE else View.GONE
        // ocrCheck only affects getEndPath for PDF转Word.
        checkBox.setOnCheckedChangeListener { _, isChecked -> ocrCheck = isChecked }
        // Tapping the row flips the box, and the box's listener then updates ocrCheck.
        findViewById<LinearLayout>(R.id.activity_pdf_to_word_ocr).setOnClickListener { checkBox.isChecked = !checkBox.isChecked }
        findViewById<TextView>(R.id.activity_pdf_to_word_ocr_jiesi).setOnClickListener { showOcrJieShiDialog() }
        YouMengManager.getInstance().sendFileDetails(this, type)
        findViewById<LinearLayout>(R.id.activity_pdf_to_word_start).setOnClickListener {
            // With no free count cached and isNoVideo true, the count is fetched first. A token
            // goes to getInfor. A guest within quota goes straight to goStart, so unzip also works
            // without login.
            if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
                showDialog()
                getFileCount("2")
            } else if (mApp.getToken().isNotEmpty()) {
                showDialog()
                getInfor()
            } else {
                if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= (App.youkecishu - 1)) {
                    // 1048576 * 100 = 104857600 bytes, which still fits in an Int.
                    if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        return@setOnClickListener
                    }
                    showDialog()
                    goStart()
                } else {
                    YouMengManager.getInstance().sendVipHint(this, type)
                    if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        return@setOnClickListener
                    }
                    showVipHintDialog(type)
                }
            }
        }
        findViewById<TextView>(R.id.activity_pdf_to_word_hint).setOnClickListener {
            if (findViewById<TextView>(R.id.activity_pdf_to_word_hint).text.toString().contains("联系客服")) {
                startActivity(Intent(this, CustomerServiceActivity::class.java))
            }
        }
        // Refreshes App.mianfeiwenjian when the screen opens, before any tap.
        if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
            getFileCount("1")
        }
    }

    fun setData_format_CADtoPDF(value: String) {
        format_CADtoPDF = value
    }

    /**
     * Checks only the first row. codes must be at least as long as names, or the lookup by index
     * throws.
     */
    fun getTypeList(names: List<String>, codes: List<String>): MutableList<GuGeTypeBean> {
        val list = mutableListOf<GuGeTypeBean>()
        for ((i, name) in names.withIndex()) {
            val bean = GuGeTypeBean()
            bean.name = name
            bean.code = codes[i]
            bean.isCheck = i == 0
            list.add(bean)
        }
        return list
    }

    /**
     * Checks index 0 and unchecks the rest, in place, and returns the same list.
     */
    fun UpDataList(mlist: List<GuGeTypeBean>?): List<GuGeTypeBean>? {
        // A null list comes back as null, with nothing changed.
        mlist?.forEachIndexed { i, bean -> bean.isCheck = i == 0 }
        return mlist
    }

    fun showOcrJieShiDialog() {
        val dialog = AlertDialog.Builder(this).create()
        // The custom layout is set on the window after show(), replacing the alert's default
        // content, and the background is made transparent.
        dialog.show()
        val window = dialog.window!!
        window.setContentView(R.layout.dialog_selct_ocr_jiesi)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.findViewById<ImageView>(R.id.dialog_selct_ocr_x).setOnClickListener { dialog.dismiss() }
        window.findViewById<TextView>(R.id.dialog_selct_ocr_zhuanhuan).setOnClickListener { dialog.dismiss() }
    }

    /**
     * The start label picks the job, as in the free-page dialog: unzip or conversion.
     */
    fun goStart() {
        // Reads the label set in onCreate: "开始解压" means unzip, and any other label means server
        // conversion.
        if (findViewById<TextView>(R.id.activity_pdf_to_word_start_text).text.toString() == "开始解压") {
            jieya()
        } else {
            getService()
        }
    }

    //获取当前剩余免费文件个数
    fun getFileCount(mType: String) {
        // The error mapper and the doOnNext handler decide what happens next; doOnError only
        // closes the dialog.
        ApiManage.getApi().getCount(mApp.getImei(), "0", "1", "", "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetFileCountErrorMapper)
            .doOnNext(PdfToWordActivityGetFileCount2(mType, this))
            .doOnError { dismissDialog() }
            .subscribe()
    }

    //会员当天已转换个数
    fun getFileCount2() {
        ApiManage.getApi().getCount(mApp.getImei(), "0", "0", "1", "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetFileCount2ErrorMapper)
            .doOnNext { bean ->
                if (bean.getCode() == 1) {
                    // A count below App.VipDayCiShu keeps the dialog open and goes to goStart.
                    // With a limit of 5, a count of 4 proceeds and 5 shows the limit notice.
                    if (bean.getData() < App.VipDayCiShu) {
                        goStart()
                    } else {
                        dismissDialog()
                        showNumberHintDialog()
                    }
                } else {
                    dismissDialog()
                    // On a non-1 code the server's own message is shown.
                    MyToastUtils.showToast(bean.getMsg())
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }

    //获取我的信息
    fun getInfor() {
        // The dialog stays open on branches that call goStart or getFileCount2; every other branch
        // closes it first.
        ApiManage.getApi().getMy(mApp.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(PdfToWordActivityGetInfor1())
            .doOnNext { bean ->
                if (bean.getCode() == 1 && bean.getData() != null) {
                    val data = bean.getData()
                    App.isVip = data.getIsvip()
                    App.vip_type = data.getVip_type()
                    App.vip_times = data.getVip_times()
                    App.free_times = data.getFree_times()
                    App.getApp().setUserId(data.getUser_id())
                    App.name = data.getNickname()
                    App.buySingPack = data.getHave_singleday_package()
                    App.head = data.getAvatar()
                    App.mobile = data.getMobile()
                    spUtils.put("isVip", App.isVip)
                    if (data.getIsvip() == "1") {
                        if (data.getVip() != null) {
                            // Package limits are copied only when the vip block and its
                            // package_auth exist; otherwise earlier App values remain.
                            App.vipName = data.getVip().getName()
                            val auth = data.getVip().getPackage_auth()
                            if (auth != null) {
                                App.Viplimit = auth.getFile_maxsize().toInt()
                                App.VipDayCiShu = auth.getFile_limit_num().toInt()
                                App.VipShuiYin = auth.getHave_watermark().toInt()
                                App.VipHeBing = auth.getTable_merge().toInt()
                                App.VipPiLiang = auth.getBatch_process().toInt()
                            }
                        }
                        if (data.getVip() != null && App.vip_type == "1") {
                            App.vipTime = data.getVip().getExptime()
                            // exptime is read as seconds, turned into milliseconds and formatted
                            // as yyyy-MM-dd before "到期" is added.
                            App.vipTimeText = TimeUtils.millis2String(App.vipTime.toLong() * 1000, SimpleDateFormat("yyyy-MM-dd")) + "到期"
                        } else {
                            App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                        }
                        // Viplimit is in megabytes, and the Long factor keeps the product from
                        // overflowing: 3000 gives 3145728000 bytes.
                        if (FileUtils.getFileLength(mBean?.getPath()) > 1048576L * App.Viplimit) {
                            dismissDialog()
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        } else if (App.VipDayCiShu == 0) {
                            goStart()
                        } else {
                            getFileCount2()
                        }
                    } else if (spUtils.getInt("usercishu", 0) < App.usercishu && App.mianfeiwenjian <= (App.youkecishu - 1)) {
                        if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                            dismissDialog()
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        } else {
                            goStart()
                        }
                    } else {
                        dismissDialog()
                        if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        } else {
                            showVipHintDialog(type)
                        }
                    }
                } else if (bean.getCode() == 401) {
                    // A 401 reply is handled with the same guest-quota rules as the start button's
                    // no-token branch.
                    if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= (App.youkecishu - 1)) {
                        if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                            dismissDialog()
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        } else {
                            goStart()
                        }
                    } else {
                        dismissDialog()
                        YouMengManager.getInstance().sendVipHint(this, type)
                        if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        } else {
                            showVipHintDialog(type)
                        }
                    }
                } else {
                    dismissDialog()
                    // Code 1 with no data gives "获取我的信息失败!"; other codes show the server's
                    // message.
                    MyToastUtils.showToast(if (bean.getCode() == 1) "获取我的信息失败!" else bean.getMsg())
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")
            }.subscribe()
    }

    //获取服务器
    fun getService() {
        val hint = findViewById<TextView>(R.id.activity_pdf_to_word_hint)
        // Hidden while the request runs, and shown again on any failure so the user can tap it.
        hint.visibility = View.GONE
        ApiManage.getApi().getServiceAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetServiceErrorMapper)
            .doOnNext { bean ->
                dismissDialog()
                if (bean.getCode() == 1 && bean.getData() != null) {
                    UpSingleFileManager.getInstance().showFileUpDialog(
                        this, mBean, bean, hint, title, getRequestBody(bean), getEndPath(), type,
                        findViewById(R.id.activity_pdf_to_word_redown), false
                    )
                } else {
                    hint.visibility = View.VISIBLE
                    // Code 1 without data gives "获取转换地址失败!"; otherwise the server message is
                    // shown, or "服务异常!" when there is none.
                    MyToastUtils.showToast(if (bean.getCode() == 1) "获取转换地址失败!" else if (bean.getMsg() == null) "服务异常!" else bean.getMsg())
                }
            }.doOnError {
                hint.visibility = View.VISIBLE
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }

    fun getEndPath(): String {
        // PDF转Word switches to the OCR route when the box is checked. A title not listed gets "",
        // but "解压文件" never arrives here because goStart sends it to jieya.
        when (title) {
            "PDF转Word" -> return if (ocrCheck) "/ocr/wpsocr" else "/doc/pdf2word"
            "PDF转Excel" -> return "/doc/pdf2excel"
            "PDF转PPT" -> return "/doc/pdf2ppt"
            "PDF转Html" -> return "/doc/pdf2html"
            "PDF转TXT" -> return "/doc/pdf2txt"
            "Word转PDF" -> return "/doc/word2pdf"
            "Excel转PDF" -> return "/doc/excel2pdf"
            "PPT转PDF" -> return "/doc/ppt2pdf"
            "TXT转PDF" -> return "/doc/txt2pdf"
            "XPS转PDF" -> return "/doc/xps2pdf"
            "WPS转PDF" -> return "/doc/wps2pdf"
            "转成PDF" -> return "/doc/book2pdf"
            "转成TXT" -> return "/doc/book2txt"
            "转成Word" -> return "/doc/book2word"
            "PDF转CAD" -> return "/cad/pdf2cad"
            "CAD转PDF" -> return "/cad/cad2pdf"
            "CAD转DWF" -> return "/cad/cad2dwf"
            "PDF解密" -> return "/pdf/decrypt"
            "PDF删减水印" -> return "/pdf/delwatermark"
        }
        return ""
    }

    fun getRequestBody(bean: ServiceAddressBean): MultipartBody {
        var temp = ""
        // Twenty random digits 0–9 are MD5-hashed into a new file_key for each request.
        for (i in 0..19) {
            temp += (0..9).random()
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userid", mApp.getUserId_2())
            .addFormDataPart("AppSecret", bean.getData()?.getAppSecret())
            .addFormDataPart("serverid", bean.getData()?.getServerid())
            .addFormDataPart("file_key", EncryptUtils.encryptMD5ToString(temp))
        // The page limit is sent only for non-VIP users when isOnePage is true.
        if (AdUtils.isOnePage(this) && App.isVip == "0") {
            builder.addFormDataPart("page_value", App.OtherFreePage.toString())
        }
        // PDF转CAD sends format and version codes. CAD转PDF sends the chosen page size under the
        // same data_format name.
        if (title == "PDF转CAD") {
            builder.addFormDataPart("data_format", data_format).addFormDataPart("data_version", data_version)
        } else if (title == "CAD转PDF") {
            builder.addFormDataPart("data_format", format_CADtoPDF)
        }
        // Every PDF source may be protected; PDF解密 carries the password typed in the file list.
        if (title.startsWith("PDF")) {
            builder.addFormDataPart("password", pwd)
        }
        // The file is uploaded as an octet-stream part named after the file.
        val file = File(mBean?.getPath())
        builder.addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
        return builder.build()
    }

    /**
     * 解压文件: unpacks into App.APP_ZIP_PATH + the archive's base name off the main thread, then
     * lists the unpacked files. The loading dialog is already shown.
     */
    fun jieya() {
        val file = File(mBean?.getPath())
        // Only the last extension is removed: "a.b.zip" unpacks into App.APP_ZIP_PATH + "a.b".
        val dir = App.APP_ZIP_PATH + file.name.substringBeforeLast(".")
        // The key mixes imei, file name, current time and a random code, so each unzip gets its
        // own lowercase MD5 key.
        key = EncryptUtils.encryptMD5ToString(mApp.getImei() + file.name + System.currentTimeMillis() + MyUtils.getRandomCode(10)).lowercase()
        // The record request is sent before unpacking, and its result does not change the unzip.
        createRecord(file)
        Thread {
            // Any Exception from unzipping becomes false instead of crashing the worker thread.
            val ok = try {
                MyUtils.unZipFiles(file, dir)
                true
            } catch (e: Exception) {
                false
            }
            // UI work goes back to the main thread, which also closes the dialog shown by the
            // caller.
            runOnUiThread {
                dismissDialog()
                if (ok) {
                    MyToastUtils.showToast("解压成功!")
                    val intent = Intent(this, CadListActivity::class.java)
                    intent.putExtra("path", dir)
                    startActivity(intent)
                    // On success the folder list opens and this screen finishes; on failure the
                    // user stays here.
                    finish()
                } else {
                    MyToastUtils.showToast("解压失败!")
                }
            }
        }.start()
    }

    fun createRecord(file: File) {
        // "local" and "unzip" mark the record, along with the file length and device details;
        // errors become an empty BaseSocketBean.
        ApiManage.getApi().createFileRecord(key, file.name, "local", "unzip", file.length().toString(), mApp.getAppChannel(), mApp.getImei(), MyUtils.getPhoneBrand(), AppUtils.getAppPackageName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { BaseSocketBean() }
            .doOnNext(PdfToWordActivityCreateRecord2)
            .subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared upload manager, which getService gave this activity and its views.
        UpSingleFileManager.getInstance().cleanData()
    }
}
