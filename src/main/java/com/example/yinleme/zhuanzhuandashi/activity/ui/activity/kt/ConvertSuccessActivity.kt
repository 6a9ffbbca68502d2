/*
 * Shows the result screen after a file conversion. It reads the output path, title, download URL,
 * file key and type from the launching Intent, counts the conversion in shared preferences, and
 * reports it to the server and to analytics. It then shows a thumbnail or type icon with the
 * file's name and size. One action button changes role by title and extension (preview, unzip and
 * open the CAD list, or copy to the album), and its click handler branches on the label text set
 * near the end of onCreate. Rename, share, link-share confirmation and login hint each use a
 * lazily built AlertDialog. filePath, fileName and downUrl start from the Intent but are replaced
 * after a successful rename, so later shares use the new values.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean
import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean
import com.example.yinleme.zhuanzhuandashi.event.HomePageEvent
import com.example.yinleme.zhuanzhuandashi.event.MainEvent
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.MyNotificationManager
import com.example.yinleme.zhuanzhuandashi.manager.MyTencentShareList
import com.example.yinleme.zhuanzhuandashi.manager.SearchFilesRunnable
import com.example.yinleme.zhuanzhuandashi.manager.ThreadManager
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.activity_convert_success.*

import org.greenrobot.eventbus.EventBus

/**
 * Result screen for one converted file. It uses the plain BasePresent, and all server calls are
 * made directly through ApiManage.
 */
class ConvertSuccessActivity : BaseActivity<BasePresent>() {

    /**
     * Each dialog field is built on first use and kept, so later calls re-show the same
     * AlertDialog and rebind its views.
     */
    var hintDialog: AlertDialog? = null
    /**
     * Declared here, but none of the calls below add their subscriptions to it.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    var reNameDialog: AlertDialog? = null
    var shareDialog: AlertDialog? = null
    var sureDialog: AlertDialog? = null
    /**
     * filePath, fileName and downUrl are filled in onCreate and rewritten by reName on success.
     * fileShare, qqShare, the WeChat request and the copy action all read whatever values are
     * current at click time.
     */
    var filePath = ""
    var downUrl = ""
    var title = ""
    var fileName = ""
    var filekey = ""
    var type = ""
    /**
     * BaseActivity needs a presenter; the base BasePresent is enough because this screen has no
     * presenter logic of its own.
     */
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_convert_success)
        // The placeholder view's height is set to the status bar height so the content starts
        // below it. The returned LayoutParams object is changed in place.
        val layoutParams = layout_status_height.getLayoutParams()
        layoutParams.height = MyUtils.getStatusBarHeight(this)
        // Logged-in and guest users update the same counter keys. For example, a stored youkecishu
        // of 4 becomes 5 in both usercishu and youkecishu. Only logged-in users get the "read"
        // MainEvent and isShowRead=true, which the preview handler later reverses. Only guests get
        // isconvertsuccess=true.
        if (mApp.getToken().isNotEmpty()) {
            var usercishu = spUtils.getInt("youkecishu", 0)
            usercishu++
            spUtils.put("usercishu",usercishu)
            spUtils.put("youkecishu",usercishu)
            EventBus.getDefault().post(MainEvent("read", "", "", "", "", 0))
            spUtils.put("isShowRead", true)
        } else {
            var youkecishu=spUtils.getInt("youkecishu", 0)
            youkecishu = youkecishu +1
            spUtils.put("usercishu",youkecishu)
            spUtils.put("youkecishu",youkecishu)
            spUtils.put("isconvertsuccess", true)
        }
        // Every Intent extra is read once here. filePath must name a real file, because its name,
        // size, type and thumbnail are all derived from it below.
        filePath = intent.getStringExtra("path").toString()
        title = intent.getStringExtra("title").toString()
        downUrl = intent.getStringExtra("down").toString()
        filekey = intent.getStringExtra("filekey").toString()
        type = intent.getStringExtra("type").toString()
        fileName = File(filePath).getName()
        // Status "3" is reported for this file key. upTackPart("6") at the end of onCreate is a
        // separate report made only for logged-in VIP users.
        upRecord("3", filekey)
        YouMengManager.getInstance().sendConvertSuccess(this, type)
        MyLogUtils.testLog("title：$title")
        // When AdUtils.isShiYong accepts the title, isShiYongtime7 is stored as 1 and a
        // HomePageEvent is posted so subscribers can react to the change.
        if (AdUtils.isShiYong(title)) {
            spUtils.put("isShiYongtime7", 1)
            MyLogUtils.testLog("进来了isShiYongtime7：" + spUtils.getInt("isShiYongtime7", 0))
            EventBus.getDefault().post(HomePageEvent())
        }
        activity_convert_success_back.setOnClickListener { finish() }
        // Names longer than 16 characters are cut to 16 and get "..." added. For example,
        // "quarterly_report_final.pdf" shows as "quarterly_report...".
        activity_convert_success_name.setText(if(fileName.length>16) fileName.substring(0,16)+"..." else fileName)
        activity_convert_success_size.setText(MyUtils.FormetFileSize(FileUtils.getFileLength(filePath)))
        activity_convert_success_title.setText(title)
        // The two image titles always show the file itself in the large image layout. Other titles
        // do so only when their extension appears in FilesImageManager.image.
        if (title=="图片格式转换" || title=="图片压缩"){
            activity_convert_success_image_layout2.setVisibility(View.VISIBLE)
            activity_convert_success_image_layout1.setVisibility(View.GONE)
            ImageLoadUtils.loadImage(
                filePath,
                activity_convert_success_image2,
                R.drawable.image_default
            )
        }else {
            // Both sides are upper-cased before the match, so the match ignores case. A type not
            // in the image list gets the icon from getFileImage (variant 2) in the small layout.
            if (!FilesImageManager.image.toUpperCase().contains(
                    MyUtils.getFileType(
                        filePath
                    ).toUpperCase()
                )
            ) {
                ImageLoadUtils.loadImage(FilesImageManager.getInstance().getFileImage(this, MyUtils.getFileType(filePath),2), activity_convert_success_image, R.drawable.image_default)
            } else {

                activity_convert_success_image_layout2.setVisibility(View.VISIBLE)
                activity_convert_success_image_layout1.setVisibility(View.GONE)
                ImageLoadUtils.loadImage(
                    filePath,
                    activity_convert_success_image2,
                    R.drawable.image_default
                )
            }
        }

        // Here only FilesImageManager.image is lower-cased, and the result of getFileType is used
        // as returned. The media-scanner broadcast is sent only when that type is not found in the
        // list.
        if (!FilesImageManager.image.toLowerCase().contains(
                MyUtils.getFileType(
                    fileName
                )
            )
        ) {
            //发广播刷新系统相册
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(filePath))
                )
            )
        }
        //预览
        activity_convert_success_yulan.setOnClickListener {
            // The handler branches on the label's current text, not on the title. The label is set
            // by the block after this listener, so the click sees the final label.
            if (activity_convert_success_yulan_text.getText().toString()=="预览文件"){
                val intent = Intent(this, TbsWebviewActivity::class.java)
                intent.putExtra("path", filePath)
                intent.putExtra("title", title)
                intent.putExtra("password", "")
                startActivity(intent)
                // Opening the preview reverses the "read" state posted in onCreate ("unread"
                // event, isShowRead=false) and marks the file key as read on the server.
                if (mApp.getToken().isNotEmpty()) {
                    EventBus.getDefault().post(MainEvent("unread", "", "", "", "", 0))
                    spUtils.put("isShowRead", false)
                    readFile(filekey)
                }
            }else if (activity_convert_success_yulan_text.getText().toString()=="解压文件"){
                // The target folder is App.APP_ZIP_PATH plus the base name. For example,
                // /x/plan.zip unpacks to APP_ZIP_PATH + "plan". The path must have a "." after its
                // last "/", or the substring call throws.
                val file = File(filePath)
                val savepaht = App.APP_ZIP_PATH
                val filename = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."))
                var filename1 = App.savepaht
                filename1 = savepaht + filename
                val nowname1 = filePath.substring(
                    filePath.lastIndexOf("/"),
                    filePath.lastIndexOf(".")
                )
                val filename2 = File(filename1)
                // If that folder already exists, the archive is treated as already unpacked, and
                // the CAD list opens on it without unzipping again.
                if (filename2.exists()) {
                    MyToastUtils.showToast("已解压完成！")
                    gotoCad(filename1)
                    return@setOnClickListener
                }
                // On API 24 and later, unZipFiles is wrapped so a failure only shows a toast.
                // Older devices call upZipFile with no catch and always report success.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        MyUtils.unZipFiles(file, filename1)
                        MyToastUtils.showToast("解压成功!")
                        gotoCad(filename1)
                    } catch (e: Exception) {
                        MyToastUtils.showToast("解压失败!")
                    }

                } else {
                    MyUtils.upZipFile(File(filePath), filename1)
                    MyToastUtils.showToast("解压成功!")
                    gotoCad(filename1)
                }
            }
            else {
                // When the title is an image-save title and the output is a zip, the archive opens
                // in ImageYuLanActivity, with the same read bookkeeping as a normal preview.
                if (FilesImageManager
                        .getInstance()
                        .isSaveImage(title) && MyUtils.getFileType(filePath).toUpperCase().contains("zip".toUpperCase()))
                {
                    val intent = Intent(this, ImageYuLanActivity::class.java)
                    intent.putExtra("path", filePath)
                    intent.putExtra("title", title)
                    intent.putExtra("password", "")
                    startActivity(intent)
                    if (mApp.getToken().isNotEmpty()) {
                        EventBus.getDefault().post(MainEvent("unread", "", "", "", "", 0))
                        spUtils.put("isShowRead", false)
                        readFile(filekey)
                    }
                } else {
                    // Otherwise the file is copied into the album folder. If the name is already
                    // taken there, MyUtils.getNewPath supplies another path. The source is deleted
                    // only after the copy and the scan broadcast, and then the screen closes.
                    val file = File(filePath)
                    var savepaht = MyUtils.getSaveImagePath() + file.name
                    var files = File(savepaht)
                    if (files.exists()) {
                        savepaht = MyUtils.getNewPath(MyUtils.getSaveImagePath(), file.name)
                        files = File(savepaht)
                    }
                    FileUtils.copy(filePath, savepaht)
                    //发广播刷新系统相册
                    sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(File(files.path))
                        )
                    )
                    MyToastUtils.showToast("保存成功!")
                    file.delete()
                    finish()
                }
            }
        }
        // This block picks the button's role. isNoYulan titles get "解压文件" (unzip) for zips or hide
        // the button, and also show the success hint. Image-save and image titles get "保存至相册"
        // (save to album) with an icon, except CAD-to-image zips, which get the unzip label.
        if (FilesImageManager.getInstance().isNoYulan(title)) {
            if (MyUtils.getFileType(filePath).toUpperCase().contains("zip".toUpperCase())) {
                activity_convert_success_yulan_text.setText("解压文件")
            } else {
                activity_convert_success_yulan.setVisibility(View.GONE)
            }
            activity_convert_success_hint.setText(getString(R.string.convertsuccessHint))
        }else if (FilesImageManager.getInstance().isSaveImage(title)|| title == "图片格式转换" || title=="图片压缩" ||title=="CAD转图片") {
            if (MyUtils.getFileType(filePath).toUpperCase().contains("zip".toUpperCase())&&title=="CAD转图片"){
                activity_convert_success_yulan_text.setText("解压文件")
            }else {
                activity_convert_success_yulan_text.setText("保存至相册")
                val drawable = ContextCompat.getDrawable(this, R.drawable.xiazai_icon)
                if (drawable != null) {
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to the minimum size first, or the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
                }
                activity_convert_success_yulan_text.setCompoundDrawables(drawable, null, null, null)
            }
        }
        //分享
        activity_convert_success_fenxiang.setOnClickListener {
            // "filepack" results share at once. Logged-in users always reach fileShare, after an
            // analytics event. Guests share directly only when isMaJia and isHuaWeiChannel are
            // both true; otherwise they get the login dialog.
            if (type == "filepack") {
                fileShare()
            } else {
                if (mApp.getToken().isNotEmpty()) {
                    MobclickAgent.onEvent(this, "success_click_share")
                    if ((AdUtils.isMaJia() && AdUtils.isHuaWeiChannel() && AdUtils.checkTestData()) || (AdUtils.isMaJia() && AdUtils.isViVoChannel() && AdUtils.checkTestData())) {
                        fileShare()
                    } else {
                        fileShare()
                    }
                } else {
                    if (AdUtils.isMaJia()&&AdUtils.isHuaWeiChannel()) {
                        fileShare()
                    } else {
                        showloginDialog()
                    }
                }
            }
        }
        //查看文件
        activity_convert_success_files.setOnClickListener {
            // Both "view files" views open MainActivity with isFlies=true and close this screen,
            // so Back does not return here.
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("isFlies", true)
            startActivity(intent)
            finish()
        }
        //查看文件
        activity_convert_success_file.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("isFlies", true)
            startActivity(intent)
            finish()
        }
        //文件重命名
        activity_convert_success_name.setOnClickListener {
            // Renaming changes the file on the server, so guests get the login hint instead of the
            // rename dialog.
            if (mApp.getToken().isNotEmpty()) {
                showReNameDialog()
            } else {
                showHintDialog()
            }
        }
        val mintent: Intent
        val pendingIntent: PendingIntent
        // The notification for logged-in users opens the file list. API 31 and later require a
        // mutability flag on a PendingIntent, so FLAG_IMMUTABLE is used there and
        // FLAG_UPDATE_CURRENT below it.
        if (mApp.getToken().isNotEmpty()) {
            mintent = Intent(this, MainActivity::class.java)
            mintent.putExtra("isFlies", true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent =
                    PendingIntent.getActivity(
                        this,
                        0,
                        mintent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
            } else {
                pendingIntent =
                    PendingIntent.getActivity(
                        this,
                        0,
                        mintent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
            }
            MyNotificationManager.getInstance().create("文件转换成功", "点击可至文件库查看", pendingIntent)
        }
        if (mApp.getToken().isNotEmpty()) {
            upTackPart("6")
        }
    }

    /**
     * Opens CadListActivity on a folder path, which is the unpacked archive folder in every call
     * here.
     */
    fun gotoCad(path: String) {
        val cadIntent = Intent(this, CadListActivity::class.java)
        cadIntent.putExtra("path", path)
        startActivity(cadIntent)
    }

    /**
     * The result is ignored. onErrorReturn turns any failure into an empty BaseSocketBean, so the
     * bare subscribe() never receives an error it has no handler for.
     */
    fun upRecord(status: String, file_key: String) {
        ApiManage.getApi().upFileRecord(mApp.getToken(), file_key, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                BaseSocketBean()
            }
            .doOnNext {
            }
            .doOnError { }
            .subscribe()
    }

    //重命名
    fun showReNameDialog() {
        // show() comes before setContentView on the window, because an AlertDialog sets up its own
        // content when first shown and would replace a layout set earlier.
        if (reNameDialog == null) reNameDialog = AlertDialog.Builder(this).create()
        reNameDialog?.show()
        reNameDialog?.setCanceledOnTouchOutside(true)
        reNameDialog?.setCancelable(true)
        val window = reNameDialog?.getWindow()!!
        window.setContentView(R.layout.dialog_rename)
        window.setBackgroundDrawableResource(R.color.transparency)
        // AlertDialog windows block the soft keyboard by default. Clearing these two flags lets
        // the EditText take input.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        val edit = window.findViewById<EditText>(R.id.dialog_rename_edit)
        val cancel = window.findViewById<TextView>(R.id.dialog_rename_cancel)
        val ok = window.findViewById<TextView>(R.id.dialog_rename_ok)
        // The field is pre-filled with the name without its extension, for example "plan" from
        // "plan.pdf". fileName must contain a ".", or substring throws.
        val name = fileName.substring(0, fileName.lastIndexOf("."))
        edit.setText(name)
        edit.setSelection(edit.getText().toString().length)
        ok.setOnClickListener {
            // Empty input only shows a toast and keeps the dialog open. Otherwise a progress
            // dialog appears, the trimmed name goes to reName, which dismisses the progress
            // dialog, and the rename dialog closes.
            if (edit.getText().toString().length > 0) {
                showDialog()
                reName(edit.getText().toString().trim())
                reNameDialog?.dismiss()
            } else {
                MyToastUtils.showToast("请输入新文件名")
            }
        }
        cancel.setOnClickListener { reNameDialog?.dismiss() }
    }

    /**
     * Marks the file key as read on the server, with errors turned into an empty bean. It is
     * called only for logged-in users.
     */
    fun readFile(filekey: String) {
        ApiManage.getApi().setRead(filekey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                BaseSocketBean()
            }
            .doOnNext {

            }
            .doOnError { throwable ->

            }
            .subscribe()
    }

    //重命名
    fun reName(newName: String) {
        // The server decides the final name. Only the response updates the local file, the fields
        // and the label.
        ApiManage.getApi().reName(filekey, newName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                DownFileInForBean()
            }
            .doOnNext {
                // The progress dialog from showReNameDialog is closed first, whatever the outcome.
                dismissDialog()
                val t = it
                if (t != null) {
                    if (t.code === 1) {
                        // On code 1 the local file is renamed to the server's name. filePath is
                        // then rebuilt under App.APP_DOWN_PATH, so that folder is assumed to hold
                        // the file. downUrl prefers fileurl when it is non-empty and otherwise
                        // uses downloadurl.
                        fileName = t.getData().getNew_file_name()
                        FileUtils.rename(filePath, fileName)
                        filePath = App.APP_DOWN_PATH + fileName
                        downUrl = if (t.getData().getFileurl().length > 0) t.getData()
                            .getFileurl() else t.getData().getDownloadurl()
                        activity_convert_success_name.setText(if(fileName.length>16) fileName.substring(0,16)+"..." else fileName)
                    } else {
                        MyToastUtils.showToast(t.getMsg())
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError { throwable ->
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
            .subscribe()
    }

    //显示分享对话框
    fun showShareDialog() {
        // The sheet is placed at the bottom, full width, with zero decor padding, so it spans the
        // screen edge to edge.
        if (shareDialog == null) shareDialog = AlertDialog.Builder(this).create()
        shareDialog?.show()
        shareDialog?.setCanceledOnTouchOutside(true)
        val window = shareDialog?.getWindow()!!
        window.setContentView(R.layout.dialog_share)
        window.setGravity(Gravity.BOTTOM)
        window.getDecorView().setPadding(0, 0, 0, 0)
        val layoutParams = window.getAttributes()
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.horizontalMargin = 0f
        window.setAttributes(layoutParams)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        val weixin = window.findViewById<TextView>(R.id.dialog_share_weixin)
        val qq = window.findViewById<TextView>(R.id.dialog_share_qq)
        val copy = window.findViewById<TextView>(R.id.dialog_share_copy)
        val file = window.findViewById<LinearLayout>(R.id.dialog_share_file)
        val cancel = window.findViewById<TextView>(R.id.dialog_share_cancel)
        weixin.setOnClickListener {
            // WeChat, QQ and copy-link all share downUrl and are open only when App.isVip is "1".
            // Sending the file itself has no such check.
            if (App.isVip != "1") {
                MyToastUtils.showToast("升级VIP即可享链接分享!")
                return@setOnClickListener
            }
            showSureDialog("微信")
            shareDialog?.dismiss()
        }
        qq.setOnClickListener {
            if (App.isVip != "1") {
                MyToastUtils.showToast("升级VIP即可享链接分享!")
                return@setOnClickListener
            }
            showSureDialog("QQ")
            shareDialog?.dismiss()
        }
        file.setOnClickListener {
            fileShare()
            shareDialog?.dismiss()
        }
        copy.setOnClickListener {
            if (App.isVip != "1") {
                MyToastUtils.showToast("升级VIP即可享链接分享!")
                return@setOnClickListener
            }
            MyUtils.copy(downUrl)
            shareDialog?.dismiss()
        }
        cancel.setOnClickListener { shareDialog?.dismiss() }
    }

    //显示确认分享对话框
    fun showSureDialog(text: String) {
        // The label text decides the action. "QQ" goes to qqShare, and any other value sends a
        // WeChat web-page message.
        if (sureDialog == null) sureDialog = AlertDialog.Builder(this).create()
        sureDialog?.show()
        sureDialog?.setCanceledOnTouchOutside(true)
        sureDialog?.setCancelable(true)
        val window = sureDialog?.getWindow()!!
        window.setContentView(R.layout.dialog_sure)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        val cancle = window.findViewById<TextView>(R.id.dialog_sure_cancle)
        val ok = window.findViewById<TextView>(R.id.dialog_sure_ok)
        val content = window.findViewById<TextView>(R.id.dialog_sure_text)
        content.setText("是否同意跳转到" + text)
        cancle.setOnClickListener { sureDialog?.dismiss() }
        ok.setOnClickListener {
            if (text == "QQ") {
                qqShare()
                sureDialog?.dismiss()
            } else {
                val bitmap =
                    ImageUtils.drawable2Bitmap(
                        ContextCompat.getDrawable(
                            this@ConvertSuccessActivity,
                            R.mipmap.logo5
                        )
                    )
                // When WeChat is missing, the method returns early, leaving the confirm dialog
                // open and nothing reported.
                val api = mApp.msgApi
                if (!api.isWXAppInstalled) {
                    MyToastUtils.showToast("您还没有安装微信!")
                    return@setOnClickListener
                }
                // The message is a link card. The page is downUrl, the title is the current
                // fileName and the thumbnail is the logo bitmap. The transaction id is the current
                // time in milliseconds, and the target is a chat session.
                val webpage = WXWebpageObject()
                webpage.webpageUrl = downUrl
                val msg = WXMediaMessage(webpage)
                msg.title = fileName
                msg.description = "你的好友分享了一个文件，快来看看吧！"
                msg.setThumbImage(bitmap)
                val req = SendMessageToWX.Req()
                req.transaction = System.currentTimeMillis().toString()
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession
                api.sendReq(req)
                upTackPart("7")
                sureDialog?.dismiss()
            }
        }
    }

    //发送文件
    private fun fileShare() {
        // Reading packageName back from its own PackageInfo gives this app's package name. It is
        // used to build the FileProvider authority "<package>.fileprovider".
        val packageName =
            packageManager.getPackageInfo(packageName, 0).packageName //获得包名
        val intent = Intent(Intent.ACTION_SEND)
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri =
                FileProvider.getUriForFile(
                    this@ConvertSuccessActivity,
                    "$packageName.fileprovider",
                    File(filePath)
                )
        } else {
            uri = Uri.fromFile(File(filePath))
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The MIME type comes from the file name, so after a rename the type follows the new
        // extension.
        intent.type = FilesImageManager.getInstance().getType(fileName)
        startActivity(Intent.createChooser(intent, "分享${fileName}到"))
        upTackPart("7")
    }

    //QQ分享
    private fun qqShare() {
        // If the QQ client is missing, the method stops with a toast before any SDK setup.
        if (!MyUtils.isQQClientAvailable(this)) {
            MyToastUtils.showToast("未安装QQ")
            return
        }
        val packageName =
            packageManager.getPackageInfo(packageName, 0).packageName //获得包名
        // The Tencent instance is created once and kept on the App. It uses the same FileProvider
        // authority as fileShare.
        if (mApp.getmTencent() == null) {
            mApp.setmTencent(
                Tencent.createInstance(
                    App.qqId,
                    applicationContext,
                    "$packageName.fileprovider"
                )
            )
        }
        val params = Bundle()
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
        params.putString(
            QQShare.SHARE_TO_QQ_TITLE,
            fileName
        ) //标题
        params.putString(
            QQShare.SHARE_TO_QQ_SUMMARY,
            "你的好友分享了一个文件，快来看看吧！"
        ) //摘要
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, downUrl) //内容地址
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "") //图片地址
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "转转大师")
        // The share sends downUrl as the target, fileName as the title, a fixed summary and an
        // empty image URL. Completion is reported to a new MyTencentShareList.
        mApp.getmTencent().shareToQQ(this, params, MyTencentShareList())
        upTackPart("7")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with this request code are forwarded to the Tencent SDK, which passes them
        // to a fresh MyTencentShareList.
        if (requestCode === 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, MyTencentShareList())
        }
    }

    /**
     * On every close, a SearchFilesRunnable over App.APP_DOWN_PATH is queued on ThreadManager, so
     * any rename or deletion made here is picked up by that search.
     */
    override fun onDestroy() {
        super.onDestroy()
        ThreadManager
            .getInstance()
            .run(
                SearchFilesRunnable(
                    App.APP_DOWN_PATH,
                    "app",
                    App.allRule.toString()
                )
            )
    }

    /**
     * Used for guests who tap the file name. It hides the first button row, shows the login row,
     * and that row opens the login dialog and closes this hint.
     */
    fun showHintDialog() {
        if (hintDialog == null) hintDialog = AlertDialog.Builder(this).create()
        hintDialog?.show()
        hintDialog?.setCanceledOnTouchOutside(true)
        hintDialog?.setCancelable(true)
        val window = hintDialog?.getWindow()!!
        window.setContentView(R.layout.dialog_caozuo2_hint)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        val content = window.findViewById<TextView>(R.id.dialog_caozuo2_hint_content)
        val ok = window.findViewById<TextView>(R.id.dialog_caozuo2_hint_ok)
        val cancel = window.findViewById<TextView>(R.id.dialog_caozuo2_hint_cancel)
        val layout1 = window.findViewById<LinearLayout>(R.id.dialog_caozuo2_hint_btn_layout1)
        val login = window.findViewById<LinearLayout>(R.id.dialog_caozuo2_hint_login)
        val title = window.findViewById<TextView>(R.id.dialog_caozuo_hint_title)
        layout1.setVisibility(View.GONE)
        login.setVisibility(View.VISIBLE)
        content.setText(Html.fromHtml("请先登录后才可修改文件名"))
        cancel.setOnClickListener { hintDialog?.dismiss() }
        ok.setOnClickListener { hintDialog?.dismiss() }
        login.setOnClickListener {
            showloginDialog()
            hintDialog?.dismiss()
        }
    }


    /**
     * Returns without any call unless App.isVip is "1". Otherwise it reports the given code with
     * "app", and errors are turned into an empty bean and ignored.
     */
    fun upTackPart(type: String) {
        if (App.isVip != "1") return
        ApiManage.getApi().tackPart(type, "app")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                BaseSocketBean()
            }
            .doOnNext {
            }
            .doOnError { throwable ->
            }
            .subscribe()
    }
}
