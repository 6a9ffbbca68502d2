/*
 * Collects watermark settings, runs the free-use, login and member checks, then uploads the PDF.
 * Pickers and radio groups write plain string fields, and showText keeps the labels in step with
 * them. The OK button validates the input, then enters one of three branches: getFileCount("2"),
 * getInfor or guest. Each branch ends in getService, a size notice, a daily-limit notice or the
 * VIP hint. getService gets a server and passes the form from getRequestBody to
 * UpSingleFileManager. Quota state is read from and written to App statics and spUtils counters.
 * onDestroy clears the upload manager.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import com.example.yinleme.zhuanzhuandashi.bean.MyBean
import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean
import com.example.yinleme.zhuanzhuandashi.bean.TitleSelectBean
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityPdfSignBinding
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.UpSingleFileManager
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.GlideEngine
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat

import kotlin.jvm.internal.Ref

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * PDF添加水印: text (font, size, colour) or image, rotation, opacity and single/tiled, sent through
 * the single-file flow to /pdf/addwatermark.
 */
class PdfSignActivity : BaseActivity<BasePresent>() {
    /**
     * Inflated in onCreate; every view access and listener goes through it.
     */
    lateinit var binding: ActivityPdfSignBinding
    /**
     * The title, password and type extras are read through string templates, so a missing extra
     * becomes the text "null", never a Kotlin null.
     */
    var title = ""
    var pwd = ""
    var type = ""
    /**
     * Parsed from the "data" extra; onCreate and getRequestBody use size and path with !!, so the
     * extra must hold a bean with both set.
     */
    var mBean: FileInForBean? = null
    /**
     * "1" text, "2" image; the other defaults are the entries the screen shows checked.
     */
    var signType = "1"
    /**
     * Empty means no image is chosen; the OK check and the X button rely on this.
     */
    var imagePath = ""
    /**
     * Holds one of the codes from the rotation list; only setRotationCode changes it after
     * onCreate.
     */
    var rotation = "0"
    var fontName = "宋体"
    var fontSize = "24"
    /**
     * Must be one of colorCodeList, because showText and the colour dialog look up its index
     * there; the default "#999999" is index 1, shown as "灰色".
     */
    var fontColor = "#999999"
    /**
     * Percentage sent as "opacity"; only the 25, 50 and 75 buttons give other values.
     */
    var alpha = "100"
    /**
     * "2" only when the show_more button is checked, else "1"; sent as "show_type".
     */
    var showType = "1"
    /**
     * Filled once in onCreate with one bean per rotation option.
     */
    val xuanzhuanList: MutableList<GuGeTypeBean> = mutableListOf()
    val fontList = listOf("宋体", "黑体", "楷体")
    val sizeList = listOf("12", "16", "20", "24", "32", "48")
    /**
     * Parallel to colorCodeList: the same index gives a colour's name and its hex code.
     */
    val colorList = listOf("黑色", "灰色", "红色", "蓝色", "绿色")
    val colorCodeList = listOf("#000000", "#999999", "#FB4F4B", "#3C76F8", "#34C759")

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfSignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)
        // When no "data" extra exists, Gson returns null for a null string, and the size lookup on
        // the next lines then throws.
        mBean = Gson().fromJson(intent.getStringExtra("data"), FileInForBean::class.java)
        title = "${intent.getStringExtra("title")}"
        pwd = "${intent.getStringExtra("password")}"
        type = "${intent.getStringExtra("type")}"
        binding.activityPdfSignTitle.text = title
        binding.activityPdfSignName.text = mBean?.name
        binding.activityPdfSignName.isSelected = true
        binding.activityPdfSignSize.text = MyUtils.FormetFileSize(mBean?.size!!)
        ImageLoadUtils.loadImage(FilesImageManager.getInstance().getFileImage(this, MyUtils.getFileType(mBean?.path), 2), binding.activityPdfSignImage, R.drawable.image_default)
        binding.activityPdfSignBack.setOnClickListener { finish() }

        // Any checked id other than the image button means text mode; only the matching input
        // block stays visible.
        binding.activityPdfSignType.setOnCheckedChangeListener { _, i ->
            signType = if (i == R.id.activity_pdf_sign_type_image) "2" else "1"
            binding.activityPdfSignWenziLayou.visibility = if (signType == "1") View.VISIBLE else View.GONE
            binding.activityPdfSignUpimageLayou.visibility = if (signType == "2") View.VISIBLE else View.GONE
        }
        binding.activityPdfSignImageFile.setOnClickListener {
            // Single image selection without preview; only the first result's real path is kept
            // and shown as the thumbnail.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isPreviewImage(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.isNotEmpty()) {
                            imagePath = result[0].realPath
                            ImageLoadUtils.loadImage(imagePath, binding.activityPdfSignImageFile, R.drawable.image_default)
                        }
                    }

                    // Cancelling keeps whatever image was chosen before.
                    override fun onCancel() {
                    }
                })
        }
        // Clearing the path makes the OK check refuse image mode until a new image is picked.
        binding.activityPdfSignImageX.setOnClickListener {
            imagePath = ""
            binding.activityPdfSignImageFile.setImageDrawable(null)
        }

        //旋转角度
        val names = listOf("0°", "45°", "90°", "-45°")
        // Codes pair with names by index; the row whose code equals rotation starts checked, so
        // "0°" is checked at first.
        val codes = listOf("0", "45", "90", "-45")
        for (i in names.indices) {
            val bean = GuGeTypeBean()
            bean.name = names[i]
            bean.code = codes[i]
            bean.isCheck = codes[i] == rotation
            xuanzhuanList.add(bean)
        }
        // The adapter gets the activity, so a chosen row can reach setRotationCode.
        binding.activityPdfSignJiaoduRv.adapter = GuGeTypeAdapter(this, xuanzhuanList)

        // Sets the labels to the defaults before any dialog has run.
        showText()
        binding.activityPdfSignTypeTextType.setOnClickListener {
            // The callback gets a row index into the same list that was shown, so it can read the
            // value directly.
            showSelectDialog("1", fontList, fontName) { fontName = fontList[it] }
        }
        binding.activityPdfSignTypeTextSize.setOnClickListener {
            showSelectDialog("2", sizeList, fontSize) { fontSize = sizeList[it] }
        }
        binding.activityPdfSignTypeTextColor.setOnClickListener {
            // The dialog works on names: the current code is mapped to its name, and the chosen
            // index is mapped back to a code. Choosing row 2 sets "#FB4F4B".
            showSelectDialog("3", colorList, colorList[colorCodeList.indexOf(fontColor)]) { fontColor = colorCodeList[it] }
        }
        binding.activityPdfSignAlpha.setOnCheckedChangeListener { _, i ->
            alpha = when (i) {
                R.id.activity_pdf_sign_alpha25 -> "25"
                R.id.activity_pdf_sign_alpha50 -> "50"
                R.id.activity_pdf_sign_alpha75 -> "75"
                else -> "100"
            }
        }
        binding.activityPdfSignShow.setOnCheckedChangeListener { _, i ->
            showType = if (i == R.id.activity_pdf_sign_show_more) "2" else "1"
        }
        YouMengManager.getInstance().sendFileDetails(this, type)

        binding.activityPdfSignOk.setOnClickListener {
            // The text is required only in text mode and the image only in image mode; the other
            // input is ignored.
            if (signType == "1" && binding.activityPdfSignEditText.text.toString().isEmpty()) {
                MyToastUtils.showToast("请输入水印文字!")
                return@setOnClickListener
            }
            if (signType == "2" && imagePath.isEmpty()) {
                MyToastUtils.showToast("请选择水印图片!")
                return@setOnClickListener
            }
            // With no free count cached and isNoVideo true, the count is fetched first and mode
            // "2" continues on to getInfor or guest. Otherwise a token goes to getInfor, and no
            // token goes to guest.
            if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
                showDialog()
                getFileCount("2")
            } else if (mApp.token.isNotEmpty()) {
                showDialog()
                getInfor()
            } else {
                guest()
            }
        }
        // Refreshes App.mianfeiwenjian when the screen opens; mode "1" only stores the count and
        // does not continue.
        if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
            getFileCount("1")
        }
        binding.activityPdfSignHint.setOnClickListener {
            // The hint view is handed to UpSingleFileManager in getService, so its text can
            // change; only text containing "联系客服" opens customer service.
            if (binding.activityPdfSignHint.text.toString().contains("联系客服")) {
                startActivity(Intent(this, CustomerServiceActivity::class.java))
            }
        }
    }

    /**
     * 方向按钮设置 (GuGeTypeAdapter)
     */
    fun setRotationCode(code: String) {
        rotation = code
    }

    /**
     * A round swatch of the colour as the view's background.
     */
    fun setItemDrawable(color: String, view: TextView) {
        // Color.parseColor throws IllegalArgumentException for unrecognised strings, so color must
        // be in a form such as those in colorCodeList.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(Color.parseColor(color))
        view.background = drawable
    }

    /**
     * Called after every dialog confirmation; fontColor must be in colorCodeList, or the index
     * lookup of -1 throws.
     */
    private fun showText() {
        binding.activityPdfSignTypeTextType.text = "字体：$fontName"
        binding.activityPdfSignTypeTextSize.text = "字号：$fontSize"
        binding.activityPdfSignTypeTextColor.text = "颜色：" + colorList[colorCodeList.indexOf(fontColor)]
        binding.activityPdfSignTypeTextColor.setTextColor(Color.parseColor(fontColor))
    }

    /**
     * One list dialog for font ("1"), size ("2") and colour ("3", with swatches); OK takes the row
     * SelectColorAdapter last checked.
     */
    private fun showSelectDialog(selectType: String, titles: List<String>, now: String, done: (Int) -> Unit) {
        // The Ref holders let SelectColorAdapter and the dialog share state: the adapter writes
        // the checked row into selectIndex, and the OK handler reads it.
        val list = Ref.ObjectRef<List<TitleSelectBean>>()
        list.element = titles.map {
            val bean = TitleSelectBean()
            bean.title = it
            bean.isCheck = it == now
            bean
        }
        val selectIndex = Ref.IntRef()
        // Starts at the current value's position, or -1 if now is not in titles.
        selectIndex.element = titles.indexOf(now)
        val rv = RecyclerView(this)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = SelectColorAdapter(list, selectType, this, selectIndex, rv)
        AlertDialog.Builder(this)
            .setView(rv)
            .setPositiveButton("确定") { _, _ ->
                done(selectIndex.element)
                // Cancel leaves every field and label untouched; only OK applies the choice and
                // refreshes the labels.
                showText()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * A guest within the free quota converts (or sees the free-page notice); otherwise the VIP hint.
     */
    private fun guest() {
        // Guest quota check. With App.youkecishu 3, a stored count of 2 and App.mianfeiwenjian 2,
        // both 2 < 3 and 2 ≤ 2 hold, so conversion goes on.
        if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
            // 100 * 1024 * 1024 = 104857600 bytes; larger files stop with a notice.
            if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                return
            }
            // When isPDFMaJia is true, the free-page dialog is shown instead of converting at
            // once; its listeners decide what follows.
            if (AdUtils.isPDFMaJia(this)) {
                showDecodeHintDialog("非会员用户仅支持转换文档前" + App.OtherFreePage + "页,<br />如需转换全部内容请开通会员。", ShowVipClickListener(this), ShowDialogClickListener(this))
            } else {
                showDialog()
                getService()
            }
        } else {
            // Quota is spent: the VIP hint event is sent, and the size is still checked before the
            // member prompt.
            YouMengManager.getInstance().sendVipHint(this, type)
            if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                return
            }
            showVipHintDialog(type)
        }
    }

    fun getFileCount(mType: String) {
        // Errors become an empty FileCountBean and go through doOnNext, so the dialog is still
        // dismissed. The subscription is never stored or disposed.
        ApiManage.getApi().getCount(mApp.imei, "0", "1", "", "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { FileCountBean() }
            .doOnNext {
                dismissDialog()
                // Only a code-1 reply updates App.mianfeiwenjian; mode "2" then re-shows the
                // dialog and continues as the OK button would.
                if (it.code == 1) {
                    App.mianfeiwenjian = it.data
                    if (mType == "2") {
                        if (mApp.token.isNotEmpty()) {
                            showDialog()
                            getInfor()
                        } else {
                            guest()
                        }
                    }
                } else if (mType == "2") {
                    // A failed count is reported only when the user pressed OK; the silent mode
                    // "1" stays quiet.
                    MyToastUtils.showToast("服务异常!")
                }
            }.subscribe()
    }

    fun getFileCount2() {
        // Daily conversion count for members; this call passes a different argument set than
        // getFileCount.
        ApiManage.getApi().getCount(mApp.imei, "0", "0", "1", "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { FileCountBean() }
            .doOnNext {
                dismissDialog()
                if (it.code == 1) {
                    // With App.VipDayCiShu 10, a count of 9 goes on to the upload and a count of
                    // 10 shows the limit notice.
                    if (it.data < App.VipDayCiShu) {
                        showDialog()
                        getService()
                    } else {
                        showNumberHintDialog()
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }.subscribe()
    }

    fun getInfor() {
        ApiManage.getApi().getMy(mApp.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                // The error mapper marks any exception whose text contains "401" with code 401, so
                // that case falls back to guest below; other errors keep the bean's default code
                // and get the toast.
                val bean = MyBean()
                if (it.toString().contains("401")) {
                    bean.code = 401
                }
                bean
            }
            .doOnNext {
                dismissDialog()
                if (it.code == 1 && it.data != null) {
                    // Copies the profile into App statics that other screens read; "isVip" is also
                    // saved in spUtils.
                    App.isVip = it.data.isvip
                    App.vip_type = it.data.vip_type
                    App.getApp().setUserId(it.data.user_id)
                    App.vip_times = it.data.vip_times
                    App.free_times = it.data.free_times
                    App.name = it.data.nickname
                    App.head = it.data.avatar
                    App.mobile = it.data.mobile
                    App.buySingPack = it.data.have_singleday_package
                    spUtils.put("isVip", App.isVip)
                    if (it.data.isvip == "1") {
                        App.vipName = it.data.vip?.name
                        // The limits are read only when the package data exists; otherwise the
                        // earlier App values stay.
                        if (it.data.vip != null && it.data.vip.package_auth != null) {
                            App.Viplimit = it.data.vip.package_auth.file_maxsize.toInt()
                            App.VipDayCiShu = it.data.vip.package_auth.file_limit_num.toInt()
                            App.VipShuiYin = it.data.vip.package_auth.have_watermark.toInt()
                            App.VipHeBing = it.data.vip.package_auth.table_merge.toInt()
                            App.VipPiLiang = it.data.vip.package_auth.batch_process.toInt()
                        }
                        if (it.data.vip != null && App.vip_type == "1") {
                            // exptime is read as seconds, turned into milliseconds and formatted
                            // as yyyy-MM-dd before "到期" is added. Count-based members get an HTML
                            // line with the remaining count instead.
                            val vipTime = TimeUtils.millis2String(it.data.vip.exptime.toLong() * 1000, SimpleDateFormat("yyyy-MM-dd"))
                            App.vipTime = it.data.vip.exptime
                            App.vipTimeText = "$vipTime" + "到期"
                        } else {
                            App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                        }
                        // Viplimit is in megabytes, and the 1024L makes this a Long product: with
                        // Viplimit 3000 the limit is 3145728000 bytes, which would overflow an
                        // Int.
                        if (FileUtils.getFileLength(mBean?.path) > App.Viplimit * 1024L * 1024) {
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                            return@doOnNext
                        }
                        showDialog()
                        // A daily limit of 0 skips the daily count request and goes straight to
                        // the server lookup.
                        if (App.VipDayCiShu == 0) getService() else getFileCount2()
                    } else {
                        // Logged-in non-members use the "usercishu" counter against App.usercishu,
                        // the same way guest uses the guest counters.
                        if (spUtils.getInt("usercishu", 0) < App.usercishu && App.mianfeiwenjian <= App.usercishu - 1) {
                            if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                return@doOnNext
                            }
                            showDialog()
                            getService()
                        } else {
                            showVipHintDialog(type)
                        }
                    }
                } else if (it.code == 401) {
                    // An expired token (code 401 from the mapper) is treated like a guest.
                    guest()
                } else {
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }.subscribe()
    }

    fun getService() {
        // Hidden while the request runs, and shown again only when no server is returned.
        binding.activityPdfSignHint.visibility = View.GONE
        ApiManage.getApi().serviceAddress
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { ServiceAddressBean() }
            .doOnNext {
                dismissDialog()
                if (it.code == 1 && it.data != null) {
                    // The multipart body is built now, with the current settings. The hint and
                    // re-download views are passed so the manager can update them during the
                    // upload.
                    UpSingleFileManager.getInstance().showFileUpDialog(
                        this, mBean, it, binding.activityPdfSignHint, title, getRequestBody(it),
                        "/pdf/addwatermark", type, binding.activityPdfSignRedown, false
                    )
                } else {
                    binding.activityPdfSignHint.visibility = View.VISIBLE
                    // Code 1 without data gives "获取转换地址失败!"; any other code, including a mapped
                    // error, gives "服务异常!".
                    MyToastUtils.showToast(if (it.code == 1) "获取转换地址失败!" else "服务异常!")
                }
            }.subscribe()
    }

    fun getRequestBody(serviceAddressBean: ServiceAddressBean): MultipartBody {
        // Twenty random digits are MD5-hashed into a new file_key for each request.
        var random = ""
        for (i in 0..19) {
            random += (Math.random() * 10).toInt()
        }
        val builder1 = MultipartBody.Builder()
        builder1.setType(MultipartBody.FORM)
        builder1.addFormDataPart("userid", mApp.userId_2)
        builder1.addFormDataPart("AppSecret", serviceAddressBean.data.appSecret)
        builder1.addFormDataPart("serverid", serviceAddressBean.data.serverid)
        builder1.addFormDataPart("file_key", EncryptUtils.encryptMD5ToString(random))
        // The page limit is sent only for non-VIP users when isPDFMaJia is true.
        if (AdUtils.isPDFMaJia(this) && App.isVip == "0") {
            builder1.addFormDataPart("page_value", "${App.OtherFreePage}")
        }
        builder1.addFormDataPart("watermark_type", signType)
        // The text is sent in both modes; watermark_type tells which input applies.
        builder1.addFormDataPart("text", binding.activityPdfSignEditText.text.toString())
        builder1.addFormDataPart("font_name", fontName)
        builder1.addFormDataPart("font_size", fontSize)
        builder1.addFormDataPart("font_color", fontColor)
        builder1.addFormDataPart("rotate", rotation)
        builder1.addFormDataPart("opacity", alpha)
        builder1.addFormDataPart("show_type", showType)
        builder1.addFormDataPart("password", pwd)
        // The PDF goes in as a raw octet-stream part named after the file.
        val file = File(mBean?.path!!)
        builder1.addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
        // The image part is added only in image mode, from the path picked in the gallery.
        if (signType == "2") {
            val image = File(imagePath)
            builder1.addFormDataPart("watermark_image", image.name, RequestBody.create(MediaType.parse("application/octet-stream"), image))
        }
        return builder1.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared manager was given this activity and its views in getService, so its data is
        // cleared when the activity goes.
        UpSingleFileManager.getInstance().cleanData()
    }
}
