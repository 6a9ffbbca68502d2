/*
 * Lets the user pick files and hands the chosen list to PiLiangActivity as JSON intent extras,
 * finishing itself once the hand-off is made. The OCR dialog and the batch-option confirm step
 * each copy the pending choices into the intent before starting the next screen. getInfor
 * refreshes the user's VIP state into App statics and preferences from the network. The permission
 * dialog either opens the all-files access settings or records a refusal and swaps in the
 * no-permission layout. setButton reads isFileMerge, isPiLiang and type to decide which bottom bar
 * is shown and how many files may be picked. Any FileListEvent closes the screen.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.BuildConfig
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import com.example.yinleme.zhuanzhuandashi.bean.MyBean
import com.example.yinleme.zhuanzhuandashi.event.FileListEvent
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FileListActivity : BaseActivity<BasePresent>() {
    /**
     * Built lazily once and reused; each showOCRDialog call shows it again and rebinds its content
     * and listeners.
     */
    private var OCRDialog: AlertDialog? = null

    /**
     * Together with isPiLiang this picks the bottom-bar mode in setButton; merge mode wins when
     * both are set.
     */
    private var isFileMerge = false
    private var isPiLiang = false
    private var selectDialog: AlertDialog? = null
    private var permissionHighDialog // 权限提示框
            : AlertDialog? = null

    /**
     * cheSelectFileName reads every entry with !!, so entries are expected to be non-null by the
     * time it runs.
     */
    private var showList: MutableList<FileInForBean?> = ArrayList()
    /**
     * Sent on as the "type" extra. The value "filepack" also puts setButton into pack mode.
     */
    private var type: String? = ""
    private var title: String? = ""

    /**
     * Starts at 5. setButton raises it to 20 only for batch mode with type "filepack".
     */
    private var fileNumber = 5 // 可选择文件个数，压缩全选20 其他5

    /**
     * The Ref.ObjectRef holders are shared with the dialog's listeners, so this reads whatever
     * choices they last stored.
     */
    private fun showSelectDialogConfirm(
        pageType: Ref.ObjectRef<String?>,
        pageValue: Ref.ObjectRef<String?>,
        pageText: EditText,
        newList1: MutableList<FileInForBean>,
        activity: FileListActivity,
        mergeAll: Ref.ObjectRef<String?>,
        dataQuality: Ref.ObjectRef<String?>,
        pageDialog: View?
    ) {
        // A page value is kept only for the "appoint" page type, read from the text field. For
        // example, "appoint" with "1-3" typed sends "1-3", while any other type sends an empty
        // string.
        pageValue.element =
            if ("appoint" == pageType.element) pageText.text.toString() else ""
        val json = Gson().toJson(newList1)
        val intent = Intent(activity, PiLiangActivity::class.java)
        intent.putExtra("title", activity.title)
        intent.putExtra("data", json)
        intent.putExtra("type", activity.type)
        intent.putExtra("page_type", pageType.element)
        intent.putExtra("merge_all", mergeAll.element)
        intent.putExtra("data_quality", dataQuality.element)
        intent.putExtra("page_value", pageValue.element)
        // This activity finishes right after starting the next one, so going back skips the list.
        // The dialog is dismissed afterwards so its window does not outlive the activity.
        activity.startActivity(intent)
        activity.finish()
        if (activity.selectDialog != null) {
            activity.selectDialog!!.dismiss()
        }
    }

    fun showOCRDialog(newList1: List<FileInForBean>) {
        // Shared by the row and checkbox listeners. It starts false, so OCR stays off unless the
        // box is ticked.
        val ocrcheck = Ref.BooleanRef()

        if (OCRDialog == null) {
            OCRDialog = AlertDialog.Builder(this).create()
        }
        if (OCRDialog != null) {
            // The dialog must be shown before its window is customised; setContentView then
            // replaces the default AlertDialog content.
            OCRDialog!!.show()
            OCRDialog!!.setCanceledOnTouchOutside(true)
            val window = OCRDialog!!.getWindow()!!
            window.setContentView(R.layout.dialog_selct_ocr_style)
            window.setGravity(Gravity.CENTER)
            window.getDecorView().setPadding(0, 0, 0, 0)
            var lp: WindowManager.LayoutParams = window.getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.horizontalMargin = 0f
            window.setAttributes(lp)
            window.setBackgroundDrawableResource(R.color.transparency)
            // Clearing these flags lets the dialog window take focus and receive keyboard input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            val mOcrX = window.findViewById<ImageView>(R.id.dialog_selct_ocr_x)
            val mOcrZhuanHuan = window.findViewById<TextView>(R.id.dialog_selct_ocr_zhuanhuan)
            val ocr = window.findViewById<LinearLayout>(R.id.dialog_selct_ocr)
            val checkBox = window.findViewById<CheckBox>(R.id.dialog_selct_ocr_checkBox)

            // Tapping anywhere on the row flips the checkbox. The change listener below also
            // writes ocrcheck, so both paths end in the same state.
            ocr.setOnClickListener(View.OnClickListener {
                if (checkBox.isChecked) {
                    checkBox.isChecked = false
                    ocrcheck.element = false
                } else {
                    checkBox.isChecked = true
                    ocrcheck.element = true
                }
            })

            checkBox.setOnCheckedChangeListener { _, isChecked -> ocrcheck.element = isChecked }
            mOcrX.setOnClickListener(View.OnClickListener {
                if (OCRDialog != null) {
                    OCRDialog!!.dismiss()
                }
            })
            mOcrZhuanHuan.setOnClickListener(View.OnClickListener {
                // newList1 is the list captured when the dialog was opened, serialised at click
                // time.
                val json = Gson().toJson(newList1)
                val intent = Intent(this, PiLiangActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("data", json)
                intent.putExtra("type", type)
                // Carries the final checkbox state to the next screen.
                intent.putExtra("ocrCheck", ocrcheck.element)
                startActivity(intent)
                finish()
                if (OCRDialog != null) {
                    OCRDialog!!.dismiss()
                }
            })
        }
    }


    /**
     * onErrorReturn turns a failed request into an empty MyBean, so failures still reach doOnNext
     * and its toast branches. doOnError only sees errors raised after that point, such as a parse
     * failure inside doOnNext.
     */
    fun getInfor() {
        val observable = ApiManage.getApi().getMy(
            mApp!!.getToken()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { MyBean() }
            .doOnNext { bean: MyBean? ->
                dismissDialog()
                if (bean != null) {
                    if (bean.code == 1) {
                        if (bean.data != null) {
                            // Copied into App statics only when code is 1 and data is present;
                            // otherwise only a toast is shown.
                            App.isVip = bean.data.isvip
                            App.vip_type = bean.data.vip_type
                            App.vip_times = bean.data.vip_times
                            App.free_times = bean.data.free_times
                            App.getApp().setUserId(bean.data.user_id)
                            App.name = bean.data.nickname
                            App.head = bean.data.avatar
                            App.buySingPack =
                                bean.data.have_singleday_package
                            App.mobile = bean.data.mobile
                            // Only the VIP flag is persisted; the other fields live in App statics
                            // for this process.
                            spUtils!!.put("isVip", App.isVip)

                            // Package limits are parsed only for VIP users. A non-numeric field
                            // makes Integer.parseInt throw inside doOnNext, which routes to
                            // doOnError and its failure toast.
                            if (bean.data.isvip == "1") {
                                App.vipName = bean.data.vip!!.name
                                if (bean.data.vip != null && bean.data.vip!!.package_auth != null) {
                                    App.Viplimit =
                                        Integer.parseInt(bean.data.vip.package_auth.file_maxsize)
                                    App.VipDayCiShu =
                                        Integer.parseInt(bean.data.vip.package_auth.file_limit_num)
                                    App.VipShuiYin =
                                        Integer.parseInt(bean.data.vip.package_auth.have_watermark)
                                    App.VipHeBing =
                                        Integer.parseInt(bean.data.vip.package_auth.table_merge)
                                    App.VipPiLiang =
                                        Integer.parseInt(bean.data.vip.package_auth.batch_process)
                                }
                            }
                        } else {
                            MyToastUtils.showToast("获取我的信息失败!")
                        }
                    } else {
                        MyToastUtils.showToast(bean.msg)
                    }
                } else {
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }.doOnError { throwable: Throwable? ->
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")
            }
        // Subscribed with no consumer, so all effects come from the doOnNext and doOnError side
        // effects.
        observable.subscribe()
    }

    /**
     * Marks the first item checked and every other item unchecked, mutating the items in place and
     * returning the same list. For example, three items end as true, false, false, and an empty
     * list comes back unchanged.
     */
    fun UpDataList(mlist: List<GuGeTypeBean>): List<GuGeTypeBean> {
        var mlist = mlist
        val aUserType: MutableList<GuGeTypeBean> = ArrayList()
        var i = 0
        mlist.forEach { item ->

            item.setCheck(i == 0)
            i++
        }
        return mlist
    }


    /**
     * Returns true when any checked entry's name equals filename exactly. return@forEach only
     * skips to the next item, so the loop still visits every entry, but the result is the same.
     */
    fun cheSelectFileName(filename: String): Boolean {
        var selectIsFileName = false
        showList.forEach{item ->
            if (item!!.isCheck && filename == item.name) {
                selectIsFileName = true
                return@forEach
            }
        }
        return selectIsFileName
    }

    /**
     * Any FileListEvent delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(fileListEvent: FileListEvent) {
        finish()
    }

    /**
     * Created lazily and reused. It sits at the bottom and ignores outside touches, so the user
     * must choose one of the two buttons.
     */
    fun showPermissonDiglog() {
        if (permissionHighDialog == null) {
            permissionHighDialog = AlertDialog.Builder(this).create()
        }
        val diglog = permissionHighDialog
        diglog?.show()
        diglog?.setCanceledOnTouchOutside(false)
        val window = diglog?.window!!
        if (window != null) {
            window.setContentView(R.layout.dialog_permissoon)
            window.setGravity(Gravity.BOTTOM)
            window.getDecorView().setPadding(0, 0, 0, 0)
            var lp: WindowManager.LayoutParams = window.getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.horizontalMargin = 0f
            window.setAttributes(lp)
            window.setBackgroundDrawableResource(R.color.transparency)
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            val mPermissionOk = window.findViewById<TextView?>(R.id.dialog_permissoon_ok)
            val mPermissionCancel =
                window.findViewById<TextView?>(R.id.dialog_permissoon_cancel)
            val mImage: ImageView = window.findViewById<ImageView>(R.id.dialog_permissoon_image)
            val mTitle: TextView = window.findViewById<TextView>(R.id.dialog_permissoon_title)
            val content = window.findViewById<TextView?>(R.id.dialog_permissoon_content)
            // The image resource id comes from BuildConfig.ABOUT parsed as an Int.
            mImage.setImageDrawable(
                ActivityCompat.getDrawable(
                    this,
                    BuildConfig.ABOUT.toInt()
                )
            )
            mTitle.setText(getString(R.string.title_name))
            content!!.text =
                "为了快速查看和保存文档、照片，请允许" + getString(R.string.title_name) + "访问设备上的文件。"
            // Refusing is remembered in preferences. The empty, merge and search layouts are
            // hidden and the no-permission layout is shown in their place.
            mPermissionCancel!!.setOnClickListener(View.OnClickListener {
                spUtils!!.put("isRefusePermission", true)
                findViewById<LinearLayout?>(R.id.activity_file_list_nofile).setVisibility(View.GONE)
                findViewById<LinearLayout?>(R.id.activity_file_list_merge_layout).setVisibility(
                    View.GONE
                )
                findViewById<LinearLayout?>(R.id.activity_file_list_seek_layout).setVisibility(
                    View.GONE
                )
                findViewById<LinearLayout?>(R.id.activity_file_list_nopermission).setVisibility(
                    View.VISIBLE
                )
                permissionHighDialog?.dismiss()
            })
            // On API 30 and above, the all-files access settings page for this package opens only
            // if access is not yet granted. Below 30 nothing is launched and the dialog just
            // closes.
            mPermissionOk!!.setOnClickListener(View.OnClickListener {
                try {
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (!Environment.isExternalStorageManager()) { //先判断有没有权限
                            val intent =
                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.setData(
                                Uri.parse(
                                    String.format(
                                        "package:%s",
                                        packageName
                                    )
                                )
                            )
                            // Uses 30003 as the request code for the settings screen's result.
                            startActivityForResult(intent, 30003)
                        }
                    }
                } catch (e: Exception) {
                    MyLogUtils.testLog("requestPermission Exception: " + e.message)
                }
                permissionHighDialog?.dismiss()
            })
        }
    }


    /**
     * In merge mode the button reads "去合并" and the checkbox row is shown. In batch mode with type
     * "filepack", the limit rises to 20 and the button reads "去打包". In batch mode with any other
     * type, the limit stays at 5 and the button keeps its default text. With neither mode set, the
     * bar is hidden.
     */
    fun setButton() {
        if (isFileMerge || isPiLiang) {
            findViewById<LinearLayout?>(R.id.activity_file_list_merge_layout).setVisibility(
                View.VISIBLE
            )
            findViewById<View?>(R.id.activity_file_list_rv_line).setVisibility(View.VISIBLE)
            if (isFileMerge) {
                findViewById<TextView?>(R.id.activity_file_list_all_merge_text).text = "去合并"
                findViewById<LinearLayout?>(R.id.activity_file_list_ck_layout).setVisibility(
                    View.VISIBLE
                )
            } else {
                if ("filepack" == type) {
                    fileNumber = 20
                    findViewById<TextView?>(R.id.activity_file_list_all_merge_text).text = "去打包"
                }
            }
        } else {
            findViewById<LinearLayout?>(R.id.activity_file_list_merge_layout).setVisibility(
                View.GONE
            )
        }
    }

}
