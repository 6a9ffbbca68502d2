/*
 * Shows the picked images in a three-column grid that ends with an add tile; a long press reorders
 * them. OK calls getFileCount("2"), and getInfor applies login, VIP, quota and size checks before
 * goConvert. goConvert hands format and compression jobs to PiLiangActivity. For Word/Excel it
 * zips the images on a worker thread that reports back through handler message 3; otherwise it
 * calls getService. The PDF path chains upFile once per image under a shared key, then runs
 * createRecord and startCheck, whose 5-second polls through checkJieGuo end in getDownFile. The
 * fields fileInForBean, pos, mBean, startDown, filekey and mDisposable carry state between these
 * steps.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ZipUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.adapter.ImageToPdfAdapter
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean
import com.example.yinleme.zhuanzhuandashi.bean.UpFilesBean
import com.example.yinleme.zhuanzhuandashi.manager.DownLoadManager
import com.example.yinleme.zhuanzhuandashi.manager.UpSingleFileManager
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.GlideEngine
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Images picked in the gallery (MainActivity request 201). 图片转PDF uploads every image under one
 * key and downloads the PDF; 图片转Word/Excel zip the images and send the zip through
 * UpSingleFileManager; format conversion and compression go on to PiLiangActivity
 * (FileCountHandler).
 */
class ImageToPdfActivity : BaseActivity<BasePresent>(), ImageToPdfAdapter.OnItemClickListener {
    /**
     * Null until onCreate creates it, so later uses go through safe calls.
     */
    var mAdapter: ImageToPdfAdapter? = null
    /**
     * The last entry is always a placeholder with an empty path for the "add" tile; FileCountHandler
     * drops it before handing the list to PiLiangActivity.
     */
    var fileInForBean: MutableList<FileInForBean> = ArrayList()
    /**
     * The gallery's own selection, passed back as preselected data in onAddClick. onDeleteClick
     * removes entries by realPath so this list follows fileInForBean.
     */
    var originData: MutableList<LocalMedia> = ArrayList()
    /**
     * The routing name: the gallery's JPG转PNG/TIF转图片/GIF转图片/WEBP转图片 are all 图片格式转换.
     */
    var title_2 = ""
    /**
     * Route code sent to YouMengManager events, UpSingleFileManager and PiLiangActivity. It stays
     * "imagetopdf" for any title the when in onCreate does not list.
     */
    var type = "imagetopdf"
    /**
     * Server path given to PiLiangActivity for format conversion; onCreate changes it to
     * "/img/img2png" only for JPG转PNG.
     */
    var endPathGeShi = "/img/img2jpg"
    /**
     * Sent as "sizeCompress" for 图片压缩; nothing in this screen changes it.
     */
    var size = "70"
    /**
     * Key from the final upload reply; upRecord reports failures and timeouts under it.
     */
    var filekey = ""
    /**
     * Whether the zip file exists, as set by message 3.
     */
    var success = false
    /**
     * Guards against a second download. It is reset before each zip or upload run and set by
     * checkJieGuo on the first ready state.
     */
    var startDown = false
    /**
     * The zip of the images for 图片转Word/Excel, set by message 3; null means the PDF upload.
     */
    var mBean: FileInForBean? = null
    /**
     * Index of the next image to upload, advanced by upFile.
     */
    var pos = 0
    /**
     * Holds the upload, poll and download subscriptions so onDestroy can clear them.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * The polling timer, disposed on a final poll result, on timeout or in onDestroy.
     */
    var mDisposable: Disposable? = null

    /**
     * Message 3 (FileCountHandler): the images are zipped; data "filePath" is the zip.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 3) {
                // String templating turns a missing value into "null". Neither File("null") nor
                // File("") from a failed zipFile is a file, so both reach the failure branch.
                val filePath = "${msg.data.getString("filePath")}"
                success = File(filePath).isFile
                if (success) {
                    val bean = FileInForBean()
                    bean.path = filePath
                    bean.name = File(filePath).name
                    bean.size = FileUtils.getFileLength(filePath)
                    // The zip takes the first image's time, carried in msg.obj.
                    bean.time = (msg.obj as FileInForBean).time
                    mBean = bean
                    // mBean is set before getService so getService picks its single-file branch.
                    getService()
                } else {
                    dismissDialog()
                    MyToastUtils.showToast("文件压缩失败!")
                }
            }
        }
    }

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_to_pdf)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        mCompositeDisposable = CompositeDisposable()
        // A missing title becomes the text "null" and falls to the else branch below.
        val title = "${intent.getStringExtra("title")}"
        findViewById<TextView>(R.id.activity_image_to_pdf_title).text = title
        // For example, "GIF转图片" gives title_2 图片格式转换 and type imagegeshi and keeps endPathGeShi at
        // /img/img2jpg. "图片转PDF" hits else, so type stays imagetopdf and the PDF route runs.
        when (title) {
            "JPG转PNG", "TIF转图片", "GIF转图片", "WEBP转图片" -> {
                title_2 = "图片格式转换"
                type = "imagegeshi"
                if (title == "JPG转PNG") endPathGeShi = "/img/img2png"
            }
            "图片压缩" -> {
                title_2 = title
                type = "imagecompress"
            }
            "图片转Word" -> {
                title_2 = title
                type = "imagetoword"
            }
            "图片转Excel" -> {
                title_2 = title
                type = "imagetoexcel"
            }
            else -> title_2 = title
        }
        // Gson returns null for a null string, so a missing extra yields an empty list instead of
        // a crash.
        fileInForBean = Gson().fromJson(intent.getStringExtra("data"), object : TypeToken<MutableList<FileInForBean>>() {}.type)
            ?: ArrayList()
        originData = Gson().fromJson<MutableList<LocalMedia>>(intent.getStringExtra("originData"), TurnsType1Token().type)
            ?: ArrayList()
        // Appended after parsing so the add tile comes last; each rebuild in onAddClick repeats
        // this.
        addPlaceholder()
        findViewById<ImageView>(R.id.activity_image_to_pdf_back).setOnClickListener { finish() }
        val rv = findViewById<RecyclerView>(R.id.activity_image_to_pdf_rv)
        rv.layoutManager = GridLayoutManager(this, 3)
        rv.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(10f)))
        mAdapter = ImageToPdfAdapter(this, fileInForBean)
        mAdapter!!.setItemClickListener(this)
        rv.adapter = mAdapter
        // Long press reorders the images; the add tile neither moves nor takes a place.
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Dragging is off for the add tile, and when size < 3, which means one image plus
                // the tile. Swipe flags are 0, so onSwiped never runs.
                return if (viewHolder is ImageToPdfAdapter.ViewHolder2 || fileInForBean.size < 3) 0
                else makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            }

            override fun onMove(recyclerView: RecyclerView, src: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Refusing the add tile as a drop target keeps it last.
                if (target.itemViewType == ImageToPdfAdapter.TYPE_ADD) {
                    return false
                }
                val from = src.adapterPosition
                val to = target.adapterPosition
                // Adjacent swaps shift the items in between. Moving 0 to 2 in [A, B, C, +] gives
                // [B, A, C, +], then [B, C, A, +].
                if (from < to) {
                    for (i in from until to) Collections.swap(fileInForBean, i, i + 1)
                } else {
                    for (i in from downTo to + 1) Collections.swap(fileInForBean, i, i - 1)
                }
                // Only the move is reported, so the drag in progress keeps its view; the full
                // renumbering waits for clearView.
                mAdapter?.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Renumbers the tiles after a move.
                if (recyclerView.isComputingLayout) {
                    // Notifying during layout computation throws IllegalStateException, so the
                    // refresh is posted.
                    recyclerView.post { mAdapter?.notifyDataSetChanged() }
                } else {
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }).attachToRecyclerView(rv)

        findViewById<TextView>(R.id.activity_image_to_pdf_ok).setOnClickListener {
            // A size below 2 means only the add tile is present.
            if (fileInForBean.size < 2) {
                MyToastUtils.showToast("请添加图片!")
                return@setOnClickListener
            }
            // Reset on each run so uploads restart at the first image, and the PDF route applies
            // until a new zip sets mBean.
            pos = 0
            mBean = null
            // The fresh count decides (FileCountHandler): login, guest quota, then the route.
            showDialog()
            getFileCount("2")
        }
        findViewById<TextView>(R.id.activity_image_to_pdf_hint).setOnClickListener {
            // Acts only while the hint's text contains 联系客服; otherwise the tap does nothing.
            if (findViewById<TextView>(R.id.activity_image_to_pdf_hint).text.toString().contains("联系客服")) {
                startActivity(Intent(this, CustomerServiceActivity::class.java))
            }
        }
        YouMengManager.getInstance().sendFileDetails(this, type)
    }

    private fun addPlaceholder() {
        val add = FileInForBean()
        // The empty path marks the add tile; zipFile and fileLength skip entries by that empty
        // path.
        add.path = ""
        add.name = ""
        fileInForBean.add(add)
    }

    /**
     * The add tile: the gallery opens with the current images selected and its result replaces the
     * list.
     */
    override fun onAddClick() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(false)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setSelectedData(originData)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Both lists are replaced in the gallery's order, so a drag order made earlier
                    // is lost and deselected images drop out.
                    originData = result
                    fileInForBean.clear()
                    for (media in result) {
                        val file = File(media.realPath)
                        val bean = FileInForBean()
                        bean.path = media.realPath
                        bean.name = file.name
                        bean.size = FileUtils.getFileLength(file.absolutePath)
                        bean.time = file.lastModified()
                        fileInForBean.add(bean)
                    }
                    addPlaceholder()
                    mAdapter?.notifyDataSetChanged()
                }

                override fun onCancel() {
                }
            })
    }

    override fun onDeleteClick(position: Int) {
        // Excludes the add tile: with three images (size 4), positions 0 to 2 delete and position
        // 3 is ignored.
        if (position < fileInForBean.size - 1) {
            val bean = fileInForBean.removeAt(position)
            // Every gallery entry with the same path is removed, so the next gallery opening no
            // longer preselects it.
            originData.removeAll { it.realPath == bean.path }
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The images (the add tile left out) zipped into the cache; "" when zipping fails.
     */
    fun zipFile(): String {
        val images = fileInForBean.filter { it.path.isNotEmpty() }
        // The zip is named after the first image, so IMG_1.jpg gives <cacheDir>/IMG_1.zip.
        val zip = File(cacheDir, FileUtils.getFileNameNoExtension(images[0].path) + ".zip")
        return try {
            // A false return or any exception from zipping yields "", which message 3 treats as
            // failure.
            if (ZipUtils.zipFiles(images.map { it.path }, zip.path)) zip.path else ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun fileLength(): Long {
        // Total bytes of all images, with the add tile counting 0; getInfor compares this against
        // the size limits.
        return fileInForBean.sumOf { if (it.path.isEmpty()) 0L else FileUtils.getFileLength(it.path) }
    }

    /**
     * The routes of FileCountHandler for a logged-in user who may convert.
     */
    private fun goConvert() {
        if ("图片格式转换" == title_2 || "图片压缩" == title_2) {
            dismissDialog()
            // The add tile is dropped before serialising; the screen finishes right after, so the
            // list is not used again.
            fileInForBean.removeAt(fileInForBean.size - 1)
            val intent = Intent(this, PiLiangActivity::class.java)
            intent.putExtra("title", title_2)
            intent.putExtra("data", Gson().toJson(fileInForBean))
            intent.putExtra("type", type)
            // Compression sends sizeCompress, and format conversion sends endPathGeShi.
            if ("图片压缩" == title_2) intent.putExtra("sizeCompress", size) else intent.putExtra("endPathGeShi", endPathGeShi)
            startActivity(intent)
            finish()
        } else if ("图片转Word" == title_2 || "图片转Excel" == title_2) {
            // Zipping runs on a plain thread to keep the UI thread free; the handler receives
            // message 3 on the main looper.
            success = false
            startDown = false
            showDialog()
            Thread {
                val bundle = Bundle()
                bundle.putString("filePath", zipFile())
                val msg = Message()
                msg.what = 3
                msg.obj = fileInForBean[0]
                msg.data = bundle
                handler.sendMessage(msg)
            }.start()
        } else {
            showDialog()
            getService()
        }
    }

    @SuppressLint("CheckResult")
    fun getFileCount(mType: String) {
        // onErrorReturn turns a failed request into a mapped reply, so that reply still reaches
        // FileCountHandler.
        ApiManage.getApi().getCount(mApp.imei, "0", "1", "", "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetFileCountErrorMapper)
            .doOnNext(FileCountHandler(mType, this))
            .subscribe()
    }

    @SuppressLint("CheckResult")
    fun getFileCount2() {
        ApiManage.getApi().getCount(mApp.imei, "0", "0", "1", "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetFileCount2ErrorMapper)
            .doOnNext {
                dismissDialog()
                if (it.code == 1) {
                    // With VipDayCiShu 5, a reply of 4 proceeds to goConvert and a reply of 5
                    // shows the limit dialog.
                    if (it.data < App.VipDayCiShu) {
                        goConvert()
                    } else {
                        showNumberHintDialog()
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }.subscribe()
    }

    @SuppressLint("CheckResult")
    fun getInfor() {
        ApiManage.getApi().getMy(mApp.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetInforErrorMapper)
            .doOnNext {
                dismissDialog()
                if (it.code == 1) {
                    if (it.data != null) {
                        // Copies the profile into the shared App fields and persists isVip through
                        // spUtils.
                        App.isVip = it.data.isvip
                        App.vip_type = it.data.vip_type
                        App.vip_times = it.data.vip_times
                        App.free_times = it.data.free_times
                        App.getApp().setUserId(it.data.user_id)
                        App.name = it.data.nickname
                        App.head = it.data.avatar
                        App.mobile = it.data.mobile
                        App.buySingPack = it.data.have_singleday_package
                        spUtils.put("isVip", App.isVip)
                        if (it.data.isvip == "1") {
                            App.vipName = it.data.vip?.name
                            if (it.data.vip != null && it.data.vip.package_auth != null) {
                                // Package rights arrive as strings and replace App's defaults as
                                // integers.
                                App.Viplimit = it.data.vip.package_auth.file_maxsize.toInt()
                                App.VipDayCiShu = it.data.vip.package_auth.file_limit_num.toInt()
                                App.VipShuiYin = it.data.vip.package_auth.have_watermark.toInt()
                                App.VipHeBing = it.data.vip.package_auth.table_merge.toInt()
                                App.VipPiLiang = it.data.vip.package_auth.batch_process.toInt()
                            }
                            if (it.data.vip != null && App.vip_type == "1") {
                                // exptime is in seconds, so it is multiplied by 1000 into
                                // milliseconds before formatting as yyyy-MM-dd.
                                val vipTime = TimeUtils.millis2String(it.data.vip.exptime.toLong() * 1000, SimpleDateFormat("yyyy-MM-dd"))
                                App.vipTime = it.data.vip.exptime
                                App.vipTimeText = "$vipTime" + "到期"
                            } else {
                                App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                            }
                            // Viplimit is in MB, so 100 gives 104,857,600 bytes; the 1024L keeps
                            // the product in Long.
                            if (fileLength() > App.Viplimit * 1024L * 1024) {
                                showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                return@doOnNext
                            }
                            // A daily cap of 0 needs no count request, so conversion starts at
                            // once.
                            if (App.VipDayCiShu == 0) {
                                goConvert()
                            } else {
                                showDialog()
                                getFileCount2()
                            }
                        } else {
                            // Non-VIP users get a flat 100 MB limit. With usercishu 1, a stored
                            // count of 0 and mianfeiwenjian 0 proceed, while a count of 1 shows
                            // the VIP dialog.
                            if (spUtils.getInt("usercishu", 0) < App.usercishu && App.mianfeiwenjian <= App.usercishu - 1) {
                                if (fileLength() > 100 * 1024 * 1024) {
                                    showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    return@doOnNext
                                }
                                goConvert()
                            } else {
                                showVipHintDialog(type)
                            }
                        }
                    } else {
                        MyToastUtils.showToast("获取我的信息失败!")
                    }
                } else if (it.code == 401) {
                    if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                        goConvert()
                    } else {
                        YouMengManager.getInstance().sendVipHint(this, type)
                        showVipHintDialog(type)
                    }
                } else {
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }.subscribe()
    }

    /**
     * The zip (图片转Word/Excel) goes through the single-file flow; otherwise the images are uploaded
     * one by one under one key to /doc/img2pdf.
     */
    @SuppressLint("CheckResult")
    fun getService() {
        val hint = findViewById<TextView>(R.id.activity_image_to_pdf_hint)
        // Hidden while the request runs and shown again if the address request fails.
        hint.visibility = View.GONE
        ApiManage.getApi().serviceAddress
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetServiceErrorMapper)
            .doOnNext {
                if (it.code == 1 && it.data != null) {
                    // A set mBean means the Word/Excel zip. UpSingleFileManager posts it to
                    // /doc/img2word for 图片转Word and to /doc/img2excel otherwise.
                    if (mBean != null) {
                        dismissDialog()
                        UpSingleFileManager.getInstance().showFileUpDialog(
                            this, mBean, it, hint, title_2, getRequestBody(it),
                            if ("图片转Word" == title_2) "/doc/img2word" else "/doc/img2excel",
                            type, findViewById(R.id.activity_image_to_pdf_redown), false
                        )
                    } else {
                        YouMengManager.getInstance().sendConvert(this, type)
                        // Clears the download guard for the new poll; the empty key makes upFile
                        // generate one.
                        startDown = false
                        upFile(it, "")
                    }
                } else {
                    dismissDialog()
                    hint.visibility = View.VISIBLE
                    // Code 1 with no data means no conversion address was returned; any other code
                    // is reported as a service error.
                    MyToastUtils.showToast(if (it.code == 1) "获取转换地址失败!" else "服务异常!")
                }
            }.subscribe()
    }

    fun getRequestBody(serviceAddressBean: ServiceAddressBean): MultipartBody {
        // Twenty random digits hashed with MD5 give a 32-character hex file_key.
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
        // mBean must be set here; getService calls this only in its mBean branch.
        val file = File(mBean?.path!!)
        builder1.addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
        return builder1.build()
    }

    @SuppressLint("CheckResult")
    fun upFile(bean: ServiceAddressBean, file_key: String) {
        var key = file_key
        // Only the first call creates a key. Later calls pass it back in, so every image of one
        // run shares it.
        if (key.isEmpty()) {
            val random = SecureRandom()
            for (i in 0 until 20) {
                key += random.nextInt(10).toString()
            }
            key = EncryptUtils.encryptMD5ToString(key)
        }
        val builder1 = MultipartBody.Builder()
        builder1.setType(MultipartBody.FORM)
        builder1.addFormDataPart("userid", mApp.userId_2)
        builder1.addFormDataPart("AppSecret", bean.data.appSecret)
        builder1.addFormDataPart("serverid", bean.data.serverid)
        // n is the number of images, the add tile left out.
        builder1.addFormDataPart("n", (fileInForBean.size - 1).toString())
        builder1.addFormDataPart("file_key", key)
        // pos is read and then advanced before the request is sent.
        val file = File(fileInForBean[pos].path)
        builder1.addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
        pos++
        ApiManage.getApi2().upFile2(builder1.build(), bean.data.server + "/doc/img2pdf", bean.data.referer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(UpFileErrorMapper)
            .doOnNext {
                if (it.isSuccess) {
                    // With three images (size 4), uploads use pos 0, 1 and 2. After the third, pos
                    // is 3 and 3 < 3 fails, so the record and polling start.
                    if (pos < fileInForBean.size - 1) {
                        upFile(bean, key)
                    } else {
                        // The last reply's key is kept for upRecord on later failures.
                        filekey = it.file_key
                        createRecord(it, bean.data.server)
                        startCheck(bean.data.server, it)
                    }
                } else {
                    // A failed image stops the chain, and the service address bean is logged as
                    // data.
                    upLog(Gson().toJson(bean), "上传文件错误==接口错误")
                    dismissDialog()
                    MyToastUtils.showToast("文件上传失败!")
                }
            }.subscribe().let { mCompositeDisposable?.add(it) }
    }

    @SuppressLint("CheckResult")
    fun createRecord(bean: UpFilesBean, path: String) {
        // The record carries the first image's name and size, not the total of all images.
        ApiManage.getApi()
            .createFileRecord(
                bean.file_key, fileInForBean[0].name, path, bean.handle_type,
                FileUtils.getFileLength(fileInForBean[0].path).toString(),
                mApp.appChannel, mApp.imei, MyUtils.getPhoneBrand(), AppUtils.getAppPackageName()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(CreateRecordErrorMapper)
            .doOnNext(CreateRecordConsumer)
            .doOnError(CreateRecordErrorConsumer)
            .subscribe().let { mCompositeDisposable?.add(it) }
    }

    @SuppressLint("CheckResult")
    fun upRecord(status: String, file_key: String) {
        // Each caller in this screen passes "2", on conversion failure, timeout or a missing
        // download link.
        ApiManage.getApi().upFileRecord(mApp.token, file_key, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(UpRecordErrorMapper)
            .doOnNext(UpRecordConsumer)
            .doOnError(UpRecordErrorConsumer)
            .subscribe()
    }

    @SuppressLint("CheckResult")
    fun upLog(data: String, error: String) {
        ApiManage.getApi().upErrorLog(AppUtils.getAppVersionName(), Build.MODEL, data, error)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(UpLogErrorMapper)
            .doOnNext(UpLogConsumer)
            .doOnError(UpLogErrorConsumer)
            .subscribe()
    }

    /**
     * Polls every 5 s; tick 120 (10 minutes) is a timeout.
     */
    fun startCheck(path: String, bean: UpFilesBean) {
        // interval emits t = 0 after 5 s, t = 1 after 10 s and so on. Polls therefore run for t 0
        // to 119, and t = 120 arrives at 605 s.
        Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so that poll results, the timeout and onDestroy can stop the timer.
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    // On timeout it stops polling, closes the dialog, reports failure under
                    // filekey, logs the error and sends the timeout event.
                    if (t >= 120) {
                        mDisposable?.dispose()
                        MyToastUtils.showToast("转换失败!")
                        dismissDialog()
                        upRecord("2", filekey)
                        upLog(Gson().toJson(bean), "转换文件错误==超时")
                        YouMengManager.getInstance().sendConvertFailureTimeout(this@ImageToPdfActivity, type)
                    } else {
                        checkJieGuo(path, bean)
                    }
                }

                // Observable.interval does not signal errors on its own, so nothing is handled
                // here.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    @SuppressLint("CheckResult")
    fun checkJieGuo(path: String, bean: UpFilesBean) {
        // Asks <server>/pollings about the key and handle type; only data[0] is read.
        ApiManage.getApi().checkJieGuo("$path/pollings", bean.file_key, bean.handle_type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(CheckJieGuoErrorMapper)
            .doOnNext {
                if (it.isSuccess) {
                    // State "2" ends as failure and "3" starts the download; any other state waits
                    // for the next tick.
                    if (it.data[0].state == "2") {
                        mDisposable?.dispose()
                        dismissDialog()
                        YouMengManager.getInstance().sendConvertFailure(this, type)
                        upRecord("2", filekey)
                        MyToastUtils.showToast("转换失败!")
                        upLog(Gson().toJson(it), "转换文件错误==转换失败")
                    } else if (it.data[0].state == "3" && !startDown) {
                        // A poll answered after the timer stopped must not start a second download.
                        startDown = true
                        mDisposable?.dispose()
                        getDownFile(bean.file_key)
                    }
                } else {
                    // A failed poll reply is only logged, and the timer keeps polling.
                    upLog(Gson().toJson(it), "转换文件错误==接口失败")
                }
            }
            .doOnError(CheckJieGuoErrorConsumer)
            .subscribe().let { mCompositeDisposable?.add(it) }
    }

    @SuppressLint("CheckResult")
    fun getDownFile(key: String) {
        ApiManage.getApi().getDownFile(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetDownFileErrorMapper)
            .doOnNext {
                if (it.data != null && !it.data.fileurl.isNullOrEmpty()) {
                    // Saves into APP_DOWN_PATH plus the URL's file name; the status listener is
                    // attached right after the download starts.
                    DownLoadManager.getInstance().startDown(App.APP_DOWN_PATH + MyUtils.getUrlFileName(it.data.fileurl), it.data.fileurl)
                    DownLoadManager.getInstance().setOnDownStatusListen(DownFileStatusListener(this, it))
                } else {
                    // The log and toast tell a missing data object apart from an empty URL.
                    upLog(Gson().toJson(it), if (it.data == null) "获取下载地址错误==数据为空" else "获取下载地址错误==链接为空")
                    upRecord("2", filekey)
                    dismissDialog()
                    MyToastUtils.showToast(if (it.data == null) "服务异常!" else "下载失败!")
                }
            }.subscribe().let { mCompositeDisposable?.add(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer and clears, and so disposes, the tracked requests. It removes any
        // pending message 3 so handleMessage does not run after destroy, and resets both managers.
        mDisposable?.dispose()
        mCompositeDisposable?.clear()
        handler.removeCallbacksAndMessages(null)
        DownLoadManager.getInstance().clearDown()
        UpSingleFileManager.getInstance().cleanData()
    }
}
