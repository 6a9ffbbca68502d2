/*
 * Lets the user set options for turning a chosen file into images, pulling images out of a PDF, or
 * rotating a PDF, then decides whether the user may run the job and hands a multipart upload to
 * UpSingleFileManager. The intent's title extra controls four things: which option panels show,
 * which list fills the grid (page ranges or rotation angles), which form fields getRequestBody
 * sends and which path getEndPath returns. Option choices live in the activity's String fields;
 * the grid and radio-group listeners write them and only getRequestBody reads them. The OK button
 * starts a chain: getFileCount when the free count is zero, otherwise getInfor for logged-in users
 * or the guest checks; each branch ends in a toast, a hint dialog or getService. The loading
 * dialog shown by the button stays open until the step that ends the chain dismisses it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ConvertUtils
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
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.activity_pdf_to_image.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PdfToImageActivity:BaseActivity<BasePresent>() {

    /**
     * Parsed in onCreate from the JSON "data" extra. Its path is both the upload source and the
     * file whose length is checked against the size limits, and its name, size and type fill the
     * header.
     */
    var mBean: FileInForBean?=null
    /**
     * Display names for the page-range grid. Index i pairs with yemaCodeList[i], so both lists
     * must keep the same length and order.
     */
    var yemaTypeList= mutableListOf("转换每一页","转换奇数页","转换偶数页","转换指定页")
    /**
     * Codes sent as page_type. "appoint" is the only one that shows the page-number field and
     * makes getRequestBody send that field's text as page_value.
     */
    var yemaCodeList= mutableListOf("all","odd","even","appoint")

    /**
     * Grid entries used instead of the page list when the title is "PDF旋转", paired by index with
     * xuanzhuanCodeList.
     */
    var xuanzhuanTypeList= mutableListOf("顺时针90度","逆时针90度","180度")
    /**
     * Angle codes copied into data_format when a rotation row is chosen and sent unchanged.
     */
    var xuanzhuanCodeList= mutableListOf("90","270","180")

    var title=""
    var pwd=""
    /**
     * Matches the first grid entry, which onCreate pre-checks, so an untouched page list sends
     * "all".
     */
    var page_type="all"
    var page_value=""
    /**
     * Set to "0", "1" or "2" by the fangshi radio group. It is sent only for the image-conversion
     * titles, not for "PDF图片获取" or "PDF旋转".
     */
    var merge_all="0"
    /**
     * Set to "0", "50" or "100" by the zhiliang group, and sent for the same titles as merge_all.
     */
    var data_quality="100"
    /**
     * Output format for "PDF图片获取" only, chosen by the geshi group. The other conversion titles
     * send a fixed png or jpg instead.
     */
    var geshi="jpg"
    /**
     * Holds the rotation code for "PDF旋转". The grid also writes page codes here for the other
     * titles, but only the rotation branch of getRequestBody reads it. The default "90" matches
     * the first rotation entry.
     */
    var data_format="90"

    /**
     * Taken from the "type" extra and passed to YouMengManager, to the VIP hint dialog and to the
     * upload manager.
     */
    var type=""

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_to_image)
        AndroidBug5497Workaround.assistActivity(this)
        // Sizes the spacer view to the status bar height, so the content below it starts under the
        // status bar.
        findViewById<View>(R.id.layout_status_height).layoutParams.height=MyUtils.getStatusBarHeight(this)
        mBean = Gson().fromJson(intent.getStringExtra("data"),FileInForBean::class.java)
        title = intent.getStringExtra("title").toString()
        type = intent.getStringExtra("type").toString()
        pwd = intent.getStringExtra("password").toString()

        // Panel visibility depends on the title. "PDF图片获取" swaps the merge-mode and quality panels
        // for the format panel. "PDF旋转" hides all three panels plus the page field and relabels
        // the list header. Other titles keep the layout's defaults.
        if (title.equals("PDF图片获取")){
            activity_pdf_to_image_fangshi_layout.visibility=View.GONE
            activity_pdf_to_image_zhiliang_layout.visibility=View.GONE
            activity_pdf_to_image_geshi_layout.visibility=View.VISIBLE
        }else if (title.equals("PDF旋转")){
            activity_pdf_to_image_fangshi_layout.visibility=View.GONE
            activity_pdf_to_image_zhiliang_layout.visibility=View.GONE
            activity_pdf_to_image_geshi_layout.visibility=View.GONE
            activity_pdf_to_image_yemaedit.visibility=View.GONE
            activity_pdf_to_image_yema_title.text="方向选择"
        }
        activity_pdf_to_image_name.text= mBean?.getName()
        activity_pdf_to_image_size.text= MyUtils.FormetFileSize(mBean?.getSize()!!)
        activity_pdf_to_image_name.isSelected=true

        ImageLoadUtils.loadImage(FilesImageManager.getInstance().getFileImage(this,MyUtils.getFileType(mBean?.getPath()),2),activity_pdf_to_image_image,R.drawable.image_default)

        activity_pdf_to_image_title.text=title
        activity_pdf_to_image_back.setOnClickListener { finish() }
        // Three-column grid with a 15dp divider, converted to pixels before use.
        var mManager= GridLayoutManager(this,3)

        activity_pdf_to_image_rv.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(15f)))
        activity_pdf_to_image_rv.layoutManager=mManager
        var yemianList= mutableListOf<GuGeTypeBean>()

        // Builds one GuGeTypeBean per name/code pair and pre-checks index 0, so the UI agrees with
        // the defaults of page_type and data_format.
        if (title.equals("PDF旋转")){
            for ((index,name) in xuanzhuanTypeList.withIndex()){
                var bean=GuGeTypeBean()
                bean.setName(name)
                bean.setCode(xuanzhuanCodeList.get(index))
                if (index==0){
                    bean.setCheck(true)
                }
                yemianList.add(bean)
            }
        }else{
            for ((index,name) in yemaTypeList.withIndex()){
                var bean=GuGeTypeBean()
                bean.setName(name)
                bean.setCode(yemaCodeList.get(index))
                if (index==0){
                    bean.setCheck(true)
                }
                yemianList.add(bean)
            }
        }
        // Single-choice adapter. Each bean's check flag is the source of truth, and every bind
        // redraws the radio button from it.
        var adapter=object :BaseQuickAdapter<GuGeTypeBean,BaseViewHolder>(R.layout.item_guge_list,yemianList){
            override fun convert(holder: BaseViewHolder?, bean: GuGeTypeBean?) {
                holder?.setText(R.id.item_guge_list_text,bean?.getName())

                val itemView=holder?.getView<RadioButton>(R.id.item_guge_list_check)
                // The flag is applied before the listener below is replaced. On a recycled view
                // the previous listener can still see this change, which is why that listener only
                // reacts when isPressed().
                itemView?.isChecked = bean?.isCheck()!!
                // Only a checked "appoint" row shows the page-number field. Any other row's bind,
                // and an unchecked "appoint" row, clears and hides the field so stale page numbers
                // are not sent.
                if (bean?.getCode().equals("appoint")){
                    if (bean?.isCheck()!!){
                        activity_pdf_to_image_yemaedit.visibility=View.VISIBLE
                    }else{
                        activity_pdf_to_image_yemaedit.setText("")
                        activity_pdf_to_image_yemaedit.visibility=View.GONE
                    }
                }else{
                    activity_pdf_to_image_yemaedit.setText("")
                    activity_pdf_to_image_yemaedit.visibility=View.GONE
                }
                // Handles taps on the radio button itself. The isPressed guard ignores the
                // programmatic isChecked changes made while binding.
                itemView?.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed() && isChecked) {
                        // Both fields receive the row's code: for the rotation list this puts the
                        // angle in data_format, and for the page list it sets page_type.
                        page_type=bean?.getCode()!!
                        data_format=bean?.getCode()!!
                        //只保留当前item的选中，其余置为false
                        for ((index,bean) in yemianList.withIndex()) {
                            // Marks only the row at the holder's layout position. For example,
                            // tapping the fourth row leaves index 3 true and indexes 0 to 2 false.
                            bean.setCheck(holder != null && index == holder.getLayoutPosition())
                        }
                        if (activity_pdf_to_image_rv?.isComputingLayout()!!) {
                            // RecyclerView计算布局时不能直接调用notifyDataSetChanged，改为post执行
                            activity_pdf_to_image_rv?.post(Runnable {
                                notifyDataSetChanged()
                            })
                        } else {
                            notifyDataSetChanged()
                        }
                    }
                }
                // Applies the same selection for taps anywhere on the row, not just on the radio
                // button.
                holder?.itemView?.setOnClickListener {
                    page_type=bean?.getCode()!!
                    data_format=bean?.getCode()!!
                    //只保留当前item的选中，其余置为false
                    for ((index,bean) in yemianList.withIndex()) {
                        bean.setCheck(holder != null && index == holder.getLayoutPosition())
                    }
                    if (activity_pdf_to_image_rv?.isComputingLayout()!!) {
                        // RecyclerView计算布局时不能直接调用notifyDataSetChanged，改为post执行
                        activity_pdf_to_image_rv?.post(Runnable {
                            notifyDataSetChanged()
                        })

                    } else {
                        notifyDataSetChanged()
                    }
                }
            }

        }
        activity_pdf_to_image_rv.adapter=adapter
        // Maps each radio id to a quality code of 0, 50 or 100. Any other id leaves the previous
        // value in place.
        activity_pdf_to_image_zhiliang.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.activity_pdf_to_image_dizhixiang->{
                    data_quality="0"
                }
                R.id.activity_pdf_to_image_zhongzhiliang->{
                    data_quality="50"
                }
                R.id.activity_pdf_to_image_gaozhiliang->{
                    data_quality="100"
                }
            }
        }

        // Maps each radio id to a merge mode code of 0, 1 or 2.
        activity_pdf_to_image_fangshi.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.activity_pdf_to_image_yiye->{
                    merge_all="0"
                }
                R.id.activity_pdf_to_image_hexiang->{
                    merge_all="1"
                }
                R.id.activity_pdf_to_image_zongxiang->{
                    merge_all="2"
                }
            }
        }

        activity_pdf_to_image_geshi.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.activity_pdf_to_image_geshi_jpg->{
                    geshi="jpg"
                }
                R.id.activity_pdf_to_image_geshi_bmp->{
                    geshi="bmp"
                }
                R.id.activity_pdf_to_image_geshi_png->{
                    geshi="png"
                }
            }
        }

        YouMengManager.getInstance().sendFileDetails(this,type)
        // Start of the permission chain. With zero free files and isNoVideo true, the free count
        // is refreshed first and getFileCount("2") makes the remaining decisions; otherwise the
        // token decides here.
        activity_pdf_to_image_ok.setOnClickListener {

            if (App.mianfeiwenjian==0 && AdUtils.isNoVideo()){
                showDialog()
                getFileCount("2")
            }else {
                // A non-empty token means a logged-in user. Otherwise the guest rule applies: the
                // stored "youkecishu" count must be below App.youkecishu and App.mianfeiwenjian at
                // most App.youkecishu - 1. For example, with App.youkecishu 3, a stored count of 1
                // and mianfeiwenjian 2 passes (1 < 3 and 2 <= 2).
                var authorization = mApp.getToken()
                if (!authorization.isEmpty()) {
                    //获取我的信息
                    showDialog()
                    getInfor()
                } else {
                    //判断是否为游客
                    if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= (App.youkecishu - 1)) {
                        // 1048576 * 100 is 104857600 bytes (100 MiB) and still fits in Int. Larger
                        // files stop here with a hint instead of being uploaded.
                        if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                            return@setOnClickListener
                        } else {
                            showDialog()
                            getService()
                        }
                    } else {
                        // Guests past their allowance get the VIP hint, unless the file is too
                        // large, in which case the size hint is shown instead.
                        YouMengManager.getInstance().sendVipHint(this,type)
                        if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                            return@setOnClickListener
                        } else {
                            showVipHintDialog(type)
                        }
                    }
                }
            }
        }
        activity_pdf_to_image_hint.setOnClickListener {
            // The hint text is set elsewhere. A tap opens customer service only while that text
            // contains "联系客服".
            if (activity_pdf_to_image_hint.text.toString().contains("联系客服")){
                startActivity(Intent(this,CustomerServiceActivity::class.java))
            }
        }
        // When the screen opens with a zero free count, a silent refresh runs in mode "1", which
        // only updates App.mianfeiwenjian.
        if (App.mianfeiwenjian==0 && AdUtils.isNoVideo()){
            getFileCount("1")
        }
    }

    //获取当前剩余免费文件个数
    fun getFileCount(mType:String) {
        // onErrorReturn turns a network failure into an empty FileCountBean. Its code is not 1, so
        // after the OK button (mode "2") the dialog closes and the service error is shown.
        ApiManage.getApi().getCount(mApp.getImei(), "0", "1","","0")
            .subscribeOn(Schedulers.io()) //子线程进行网络请求
            .observeOn(AndroidSchedulers.mainThread()) //主线程显示请求结果
            .onErrorReturn { FileCountBean() }
            .doOnNext { bean ->
                if (bean != null && bean.getCode() == 1) {
                    // Stores the server's free-file count before any branch reads it, so the guest
                    // test below sees the fresh value.
                    App.mianfeiwenjian= bean.getData()
                    // Mode "1" stops after storing the count. Mode "2" repeats the OK-button
                    // decision while the loading dialog is still open.
                    if (mType.equals("2")) {
                        var authorization = mApp.getToken()
                        if (!authorization.isEmpty()) {
                            //获取我的信息
                            getInfor()
                        } else {
                            //判断是否为游客
                            if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= (App.youkecishu - 1)) {
                                if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                                    dismissDialog()
                                    showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                } else {
                                    // Under isPDFMaJia the guest is warned that only
                                    // App.OtherFreePage pages will convert. The first listener
                                    // opens OpenVipActivity; the second reopens the loading dialog
                                    // and goes on to getService.
                                    if (AdUtils.isPDFMaJia(this)){
                                        dismissDialog()
                                        showDecodeHintDialog("非会员用户仅支持转换文档前"+ App.OtherFreePage +"页,<br />如需转换全部内容请开通会员。", View.OnClickListener {
                                            var intent= Intent(this, OpenVipActivity::class.java)
                                            startActivity(intent)
                                        }, View.OnClickListener {
                                            showDialog()
                                            getService()
                                        })
                                    }else {
                                        // The dialog is left open here because getService
                                        // dismisses it when its response arrives.
                                        getService()
                                    }
                                }
                            } else {
                                dismissDialog()
                                YouMengManager.getInstance().sendVipHint(this,type)
                                if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                                    showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                } else {
                                    showVipHintDialog(type)
                                }
                            }
                        }
                    }
                } else if (mType == "2") {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                dismissDialog()
            }.subscribe()
    }

    //获取当前剩余免费文件个数
    fun getFileCount2() {
        // Fetches a count using different flags from getFileCount and compares it with
        // App.VipDayCiShu, which getInfor sets from the VIP package.
        ApiManage.getApi().getCount(mApp.getImei(), "0", "0","1","1")
            .subscribeOn(Schedulers.io()) //子线程进行网络请求
            .observeOn(AndroidSchedulers.mainThread()) //主线程显示请求结果
            .onErrorReturn { FileCountBean() }
            .doOnNext { bean ->
                if (bean != null) {
                    if (bean.getCode() == 1) {
                        // Proceeds only while below the limit. With VipDayCiShu 10, a count of 9
                        // uploads and a count of 10 shows the number hint.
                        if (bean.getData() < App.VipDayCiShu) {
                            //获取地址
                            getService()
                        } else {
                            dismissDialog()
                            //弹出提示
                            showNumberHintDialog()
                        }
                    } else {
                        dismissDialog()
                        // Any code other than 1 shows the server's message, and the chain ends
                        // here.
                        MyToastUtils.showToast(bean.getMsg())
                    }
                } else {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                // Network errors never reach this point because onErrorReturn replaces them. Only
                // exceptions thrown inside doOnNext arrive here.
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }



    //获取我的信息
    fun getInfor() {
        // Loads the profile with the stored token. The result refreshes App's user and VIP
        // globals, then leads to getService, getFileCount2 or a hint dialog.
        ApiManage.getApi().getMy(mApp.getToken())
            .subscribeOn(Schedulers.io()) //子线程进行网络请求
            .observeOn(AndroidSchedulers.mainThread()) //主线程显示请求结果
            .onErrorReturn {
                var bean = MyBean()
                // An error whose text contains "401", such as an HTTP 401 reply, becomes a bean
                // with code 401 so the guest branch below handles it. Any other error yields a
                // bare MyBean.
                if (it.toString().contains("401")) {
                    bean.setCode(401)
                }
                bean
            }
            .doOnNext { bean ->
                if (bean != null) {
                    if (bean.getCode() == 1) {
                        if (bean.getData() != null) {
                            // Profile fields are copied into App statics. isVip is also stored in
                            // spUtils, so the value persists in preferences.
                            App.isVip = bean.getData()?.getIsvip()
                            App.vip_type = bean.getData()?.getVip_type()
                            App.vip_times = bean.getData()?.getVip_times()!!
                            App.free_times = bean.getData()?.getFree_times()!!
                            App.getApp().setUserId(bean.getData()?.getUser_id()!!)
                            App.name = bean.getData()?.getNickname()
                            App.buySingPack = bean.getData()?.getHave_singleday_package()!!
                            App.head = bean.getData()?.getAvatar()
                            App.mobile = bean.getData()?.getMobile()
                            spUtils.put("isVip", App.isVip)
                            // VIP branch. Package limits are parsed from strings to Int. Later
                            // code multiplies Viplimit by 1048576 as megabytes and treats
                            // VipDayCiShu as the count limit used by getFileCount2.
                            if (bean.getData()?.getIsvip().equals("1")) {
                                App.vipName = bean.getData()?.getVip()!!.getName()
                                if (bean.getData()?.getVip() != null && bean.getData()?.getVip()?.getPackage_auth() != null) {
                                    App.Viplimit =
                                        bean.getData()?.getVip()?.getPackage_auth()?.getFile_maxsize()!!.toInt()
                                    App.VipDayCiShu =
                                        bean.getData()?.getVip()?.getPackage_auth()?.getFile_limit_num()!!
                                            .toInt()
                                    App.VipShuiYin =
                                        bean.getData()?.getVip()?.getPackage_auth()?.getHave_watermark()!!
                                            .toInt()
                                    App.VipHeBing =
                                        bean.getData()?.getVip()?.getPackage_auth()?.getTable_merge()!!
                                            .toInt()
                                    App.VipPiLiang =
                                        bean.getData()?.getVip()?.getPackage_auth()?.getBatch_process()!!
                                            .toInt()
                                }
                                if (bean.getData()?.getVip() != null) {
                                    // vip_type "1" builds a date label from exptime, which is in
                                    // seconds and is multiplied by 1000 for millis2String. Other
                                    // types show the remaining vip_times in an HTML label.
                                    if (App.vip_type.equals("1")){
                                        val format = SimpleDateFormat("yyyy-MM-dd")
                                        var data =
                                            TimeUtils.millis2String(
                                                bean.getData()?.getVip()?.getExptime()!!.toLong()!! * 1000,
                                                format
                                            )
                                        App.vipTime = bean.getData()?.getVip()?.getExptime()!!
                                        App.vipTimeText = data + "到期"
                                    }else{
                                        App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                                    }
                                } else {
                                    App.vipTimeText =
                                        "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                                }
                                // The Long literal keeps the product in Long. For example,
                                // Viplimit 200 allows files up to 209715200 bytes.
                                if (FileUtils.getFileLength(mBean?.getPath()) > 1048576L * App.Viplimit) {
                                    dismissDialog()
                                    showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                } else {
                                    // A VipDayCiShu of 0 skips the count check entirely. Any other
                                    // value goes through getFileCount2.
                                    if (App.VipDayCiShu == 0) {
                                        //获取地址
                                        getService()
                                    } else {
                                        getFileCount2()
                                    }
                                }
                            } else {
                                // Logged-in non-VIP users need the stored "usercishu" count below
                                // App.usercishu and the free count at most App.youkecishu - 1
                                // before the size check and upload.
                                if (spUtils.getInt("usercishu", 0) < App.usercishu && App.mianfeiwenjian <= (App.youkecishu - 1)) {
                                    if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                                        dismissDialog()
                                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    } else {
                                        getService()
                                    }
                                } else {
                                    dismissDialog()
                                    if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    } else {
                                        showVipHintDialog(type)
                                    }
                                }
                            }
                        } else {
                            dismissDialog()
                            MyToastUtils.showToast("获取我的信息失败!")
                        }
                    } else if (bean.getCode() == 401) {
                        //判断是否为游客
                        if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= (App.youkecishu - 1)) {
                            // A rejected token (code 401) falls back to the same guest rules the
                            // OK button uses.
                            if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                                dismissDialog()
                                showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                            } else {
                                getService()
                            }
                        } else {
                            dismissDialog()
                            YouMengManager.getInstance().sendVipHint(this,type)
                            if (FileUtils.getFileLength(mBean?.getPath()) > 1048576 * 100) {
                                showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                            } else {
                                showVipHintDialog(type)
                            }
                        }
                    } else {
                        // Any other code shows the server's message and ends the chain.
                        dismissDialog()
                        MyToastUtils.showToast(bean.getMsg())
                    }
                } else {
                    dismissDialog()
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")
            }.subscribe()
    }

    //获取服务器
    fun getService() {
        // Hides the hint while the request is in flight. Each failure path below shows it again so
        // the user can tap it.
        activity_pdf_to_image_hint.visibility=View.GONE
        ApiManage.getApi().getServiceAddress()
            .subscribeOn(Schedulers.io()) //子线程进行网络请求
            .observeOn(AndroidSchedulers.mainThread()) //主线程显示请求结果
            .onErrorReturn { ServiceAddressBean() }
            .doOnNext { bean ->
                dismissDialog()
                // The loading dialog has already closed on any response, before the upload dialog
                // or error toast appears.
                if (bean != null) {
                    if (bean.getCode() == 1) {
                        if (bean.getData() != null) {
                            // getRequestBody and getEndPath are evaluated at this call, so the
                            // body captures the option fields and the page-number text as they are
                            // now. UpSingleFileManager also receives the hint and redown views.
                            UpSingleFileManager.getInstance().showFileUpDialog(
                                this,
                                mBean,
                                bean,
                                activity_pdf_to_image_hint,
                                title,
                                getRequestBody(bean),
                                getEndPath(),type,activity_pdf_to_image_redown,false)
                        } else {
                            activity_pdf_to_image_hint.visibility=View.VISIBLE
                            MyToastUtils.showToast("获取转换地址失败!")
                        }
                    } else {
                        activity_pdf_to_image_hint.visibility=View.VISIBLE
                        MyToastUtils.showToast(bean.getMsg())
                    }
                } else {
                    activity_pdf_to_image_hint.visibility=View.VISIBLE
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                activity_pdf_to_image_hint.visibility=View.VISIBLE
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }

    /**
     * Maps the title to a server path. An unknown title yields an empty path.
     */
    fun getEndPath():String{
        when(title){
            "PDF图片获取"->return "/pdf/extractimage"
            "PPT转图片"->return "/doc/ppt2img"
            "PDF转图片"->return "/doc/pdf2img"
            "Word转图片"->return "/doc/word2img"
            "Excel转图片"->return "/doc/excel2img"
            "PDF旋转"->return "/pdf/pdfrotate"
        }
        return ""
    }

    /**
     * Builds the multipart form in order: common fields, then title-specific options, then the
     * file part last.
     */
    fun getRequestBody(bean:ServiceAddressBean):MultipartBody{
        var key=""
        // Twenty random decimal digits whose MD5 hex string becomes file_key, so each request gets
        // a new key.
        for (i in 0..19) {
            key += (0..9).random()
        }
        //创建 RequestBody，用于封装请求RequestBody
        var builder = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userid", mApp.getUserId_2())
            .addFormDataPart("AppSecret", bean.getData()?.getAppSecret())
            .addFormDataPart("serverid", bean.getData()?.getServerid())
            .addFormDataPart("file_key",EncryptUtils.encryptMD5ToString(key))
        // Non-VIP users under isPDFMaJia get a page_value of App.OtherFreePage. Titles that add
        // their own page_value below append a second part with the same name.
        if (AdUtils.isPDFMaJia(this) && App.isVip=="0"){
            builder.addFormDataPart("page_value",App.OtherFreePage.toString())
        }
        // The conversion titles send page_type, page_value (the typed pages for "appoint",
        // otherwise empty), merge_all and data_quality. "PDF转图片" fixes png and adds the password;
        // PPT, Word and Excel fix jpg.
        when(title){
            "PDF转图片"->{
                builder.addFormDataPart("data_format","png")
                    .addFormDataPart("page_type",page_type)
                if (page_type.equals("appoint")){
                    builder.addFormDataPart("page_value",activity_pdf_to_image_yemaedit.text.toString())
                }else{
                    builder.addFormDataPart("page_value","")
                }
                builder
                    .addFormDataPart("merge_all",merge_all)
                    .addFormDataPart("data_quality",data_quality)
                    .addFormDataPart("password",pwd)
            }
            "PPT转图片"->{
                builder.addFormDataPart("data_format","jpg")
                    .addFormDataPart("page_type",page_type)
                if (page_type.equals("appoint")){
                    builder.addFormDataPart("page_value",activity_pdf_to_image_yemaedit.text.toString())
                }else{
                    builder.addFormDataPart("page_value","")
                }
                builder
                    .addFormDataPart("merge_all",merge_all)
                    .addFormDataPart("data_quality",data_quality)
            }
            "Word转图片"->{
                builder.addFormDataPart("data_format","jpg")
                    .addFormDataPart("page_type",page_type)
                if (page_type.equals("appoint")){
                    builder.addFormDataPart("page_value",activity_pdf_to_image_yemaedit.text.toString())
                }else{
                    builder.addFormDataPart("page_value","")
                }
                builder
                    .addFormDataPart("merge_all",merge_all)
                    .addFormDataPart("data_quality",data_quality)
            }
            "PDF旋转"->{
                // Rotation sends only the angle code from data_format and the password.
                builder.addFormDataPart("data_format",data_format)
                    .addFormDataPart("password",pwd)
            }
            "PDF图片获取"->{
                // Image extraction sends the chosen geshi format and the page range, without
                // merge_all or data_quality.
                builder.addFormDataPart("data_format",geshi)
                    .addFormDataPart("page_type",page_type)
                if (page_type.equals("appoint")){
                    builder.addFormDataPart("page_value",activity_pdf_to_image_yemaedit.text.toString())
                }else{
                    builder.addFormDataPart("page_value","")
                }
                builder
                    .addFormDataPart("password",pwd)
            }
            "Excel转图片"->{
                builder.addFormDataPart("data_format","jpg")
                    .addFormDataPart("page_type",page_type)
                if (page_type.equals("appoint")){
                    builder.addFormDataPart("page_value",activity_pdf_to_image_yemaedit.text.toString())
                }else{
                    builder.addFormDataPart("page_value","")
                }
                builder
                    .addFormDataPart("merge_all",merge_all)
                    .addFormDataPart("data_quality",data_quality)
            }
        }
        // The file is sent as application/octet-stream under its own file name. The cast holds
        // because MultipartBody.Builder.build returns a MultipartBody.
        var file= File(mBean?.getPath())
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        builder.addFormDataPart("file", file.name, requestBody)
        val body: RequestBody =builder.build()
        return body as MultipartBody
    }


    /**
     * Clears UpSingleFileManager's data and deletes the downloader's temp path. File.delete
     * removes a directory only if it is empty, and otherwise returns false without throwing.
     */
    override fun onDestroy() {
        super.onDestroy()
        UpSingleFileManager.getInstance().cleanData()
        File(FileDownloadUtils.getTempPath("")).delete()
    }

}
