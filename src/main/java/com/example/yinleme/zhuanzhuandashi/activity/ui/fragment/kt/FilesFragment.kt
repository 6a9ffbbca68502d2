/*
 * Lists the signed-in user's conversion records, fetched from the server 20 per page, with keyword
 * search, pull-to-refresh and load-more. getData is the entry point: without a token it shows the
 * login state; otherwise it may first sync guest conversions and then calls getFileList, which
 * replaces or extends list and moves page forward only on success. The dialog and request methods
 * for reading, renaming and deleting change the shared list and notify the adapter in place,
 * checking that positions are still valid when the reply arrives. Page 1 is reloaded when the
 * fragment is shown again and on EventBus events, and registration lasts from onViewCreated to
 * onDestroyView.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SDCardUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CadListActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.TbsWebviewActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseFragment
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean
import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.FilesListBean
import com.example.yinleme.zhuanzhuandashi.databinding.FragmentFilesBinding
import com.example.yinleme.zhuanzhuandashi.event.MainEvent
import com.example.yinleme.zhuanzhuandashi.event.MyEvent
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.itextpdf.text.pdf.PdfReader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.IOException

/**
 * 文件库：转换记录列表（登录后从服务器获取），搜索、刷新、加载更多
 */
class FilesFragment : BaseFragment() {
    var mainActivity: MainActivity? = null
    var moshi = 1//图标样式
    var permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    var binding: FragmentFilesBinding? = null
    /**
     * The same list object is handed to FilesListAdapter, so it is always changed in place and
     * then the adapter is notified.
     */
    var list: MutableList<FilesListBean.Data.mData> = mutableListOf()
    var mAdapter: FilesListAdapter? = null
    /**
     * The last page that loaded successfully; load-more asks for page + 1.
     */
    var page = 1
    /**
     * Set only by seek and sent with every request, so refresh and load-more keep the current
     * search filter.
     */
    var keyword = ""
    var pwdDialog: AlertDialog? = null
    var imageDialog: AlertDialog? = null
    var delDialog: AlertDialog? = null
    var reNameDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity = activity as MainActivity
        val b = binding!!
        b.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(activity)
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
        // The storage path shown to the user has its SD-card root replaced with a readable label.
        b.fragmentFilesHintText.text = "文件保存位置:" + App.APP_DOWN_PATH.replace(SDCardUtils.getSDCardPathByEnvironment(), "手机存储")
        mAdapter = FilesListAdapter(this, list)
        b.fragmentFilesRv1.adapter = mAdapter
        b.fragmentFilesRefreshLayout.setOnRefreshListener { getData(1) }
        b.fragmentFilesRefreshLayout.setOnLoadMoreListener { getData(page + 1) }
        b.fragmentFilesLogin.setOnClickListener { mainActivity?.showloginDialog() }
        //搜索
        b.fragmentFilesSeek.setOnClickListener { seek() }
        b.fragmentFilesEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) seek()
            false
        }
        getData(1)
    }

    fun seek() {
        keyword = binding?.fragmentFilesEdit?.text.toString().trim()
        // The progress dialog shown here is closed in getFileList's callback, or right away in
        // getData when there is no token.
        showDialog()
        getData(1)
    }

    //获取文件列表，未登录时提示登录；游客转换过的文件登录后先同步到账号
    fun getData(mPage: Int) {
        // No token means logged out: the progress dialog is closed and showNoFile(true) clears the
        // list and shows the login button.
        if (mApp.token.isEmpty()) {
            dismissDialog()
            showNoFile(true)
            return
        }
        // When the "isconvertsuccess" flag is set, guest conversions for this device are synced
        // before the list is loaded. Errors become an empty BaseSocketBean, so the list still
        // loads on failure, and the flag is cleared only when the sync returns code 1.
        if (spUtils.getBoolean("isconvertsuccess", false)) {
            ApiManage.getApi().syncunLogin(mApp.imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { BaseSocketBean() }
                .doOnNext {
                    if (it.code == 1) spUtils.put("isconvertsuccess", false)
                    getFileList(mPage)
                }
                .subscribe()
        } else {
            getFileList(mPage)
        }
    }

    fun getFileList(mPage: Int) {
        // Arguments are keyword, page number, page size "20" and three empty strings.
        ApiManage.getApi().getFileList(keyword, mPage.toString(), "20", "", "", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { FilesListBean() }
            .doOnNext { bean ->
                dismissDialog()
                binding?.fragmentFilesRefreshLayout?.finishRefresh()
                binding?.fragmentFilesRefreshLayout?.finishLoadMore()
                if (bean.code == 1 && bean.data != null) {
                    // page changes only on success, so a failed load-more asks for the same page
                    // again: with page 2 loaded, a failed request for 3 leaves page at 2, and the
                    // next load-more asks for 3 again.
                    page = mPage
                    // Page 1 replaces the list and later pages append to it.
                    if (mPage == 1) list.clear()
                    list.addAll(bean.data.data ?: listOf())
                    mAdapter?.notifyDataSetChanged()
                    showNoFile(false)
                } else if (bean.code == 401) {
                    showNoFile(true)
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .subscribe()
    }

    /**
     * true is the logged-out state: it clears list and shows the login button. false only switches
     * between the list and the empty view based on what list holds.
     */
    fun showNoFile(isLogin: Boolean) {
        val b = binding ?: return
        if (isLogin) list.clear()
        val empty = list.isEmpty()
        b.fragmentFilesListLayout.visibility = if (empty) View.GONE else View.VISIBLE
        b.fragmentFilesNofileLayout.visibility = if (empty) View.VISIBLE else View.GONE
        b.fragmentFilesLogin.visibility = if (isLogin) View.VISIBLE else View.GONE
    }

    fun checkFileExists(name: String): Boolean {
        return File(App.APP_DOWN_PATH + name).exists()
    }

    //本地文件名：名称_id_时间.后缀，不存在时用原文件名（同 FilesListAdapter）
    fun localName(item: FilesListBean.Data.mData): String {
        val name = item.new_file_name
        val base = if (name.contains(".")) name.substring(0, name.lastIndexOf(".")) else name
        val local = "${base}_${item.id}_${item.createtime}.${MyUtils.getFileType(name)}"
        return if (checkFileExists(local)) local else name
    }

    //设置成已读 同步到服务器
    fun readFile(file_key: String?, position: Int) {
        ApiManage.getApi().setRead(file_key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { BaseSocketBean() }
            .doOnNext {
                // The position is checked again because the list may have been reloaded while the
                // request ran; on success the row is marked read locally with isread = 1.
                if (it.code == 1 && position < list.size) {
                    list[position].isread = 1
                    mAdapter?.notifyItemChanged(position)
                }
            }
            .subscribe()
    }

    fun gotoCad(path: String) {
        val cadIntent = Intent(activity, CadListActivity::class.java)
        cadIntent.putExtra("path", path)
        startActivity(cadIntent)
    }

    // 打开pdf,密码错误或文件损坏时抛出异常
    @Throws(IOException::class)
    fun InsertImageDOM(path: String, pwd: String) {
        val debugmode = PdfReader.debugmode
        PdfReader(path, pwd.toByteArray())
    }

    fun showPwdDialog(path: String) {
        // The dialog is created once; content and listeners are set again on every call, so the OK
        // button always uses this call's path.
        if (pwdDialog == null) pwdDialog = AlertDialog.Builder(activity).create()
        pwdDialog?.show()
        pwdDialog?.setCanceledOnTouchOutside(true)
        val window = pwdDialog?.window!!
        window.setContentView(R.layout.dialog_pwd_edit)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val pwdEdit = window.findViewById<EditText>(R.id.dialog_pwd_edit_edit)
        val pwdImage = window.findViewById<ImageView>(R.id.dialog_pwd_edit_image)
        val hint = window.findViewById<TextView>(R.id.dialog_pwd_edit_hint)
        pwdImage.setOnClickListener {
            // show is true while the text is masked; the tap then reveals it and switches the
            // icon, and a second tap masks it again.
            val show = pwdEdit.transformationMethod is PasswordTransformationMethod
            pwdEdit.transformationMethod = if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            pwdImage.setImageResource(if (show) R.drawable.open_eye else R.drawable.close_eye)
            // The cursor is moved to the end, because changing the transformation method resets
            // the selection.
            pwdEdit.setSelection(pwdEdit.text.length)
        }
        window.findViewById<TextView>(R.id.dialog_pwd_edit_cancel).setOnClickListener { pwdDialog?.dismiss() }
        window.findViewById<TextView>(R.id.dialog_pwd_edit_ok).setOnClickListener {
            val pwd = pwdEdit.text.toString()
            // An empty password is rejected before the PDF is opened.
            if (pwd.isEmpty()) {
                MyToastUtils.showToast("请输入密码!")
                return@setOnClickListener
            }
            try {
                // The viewer starts only after the password opens the file, and the dialog closes
                // only in that case, so a wrong entry can be retried.
                InsertImageDOM(path, pwd)
                val intent = Intent(activity, TbsWebviewActivity::class.java)
                intent.putExtra("path", path)
                intent.putExtra("password", pwd)
                intent.putExtra("title", "文件库")
                startActivity(intent)
                pwdDialog?.dismiss()
            } catch (e: Exception) {
                // An exception message containing "password" shows the inline hint; any other
                // failure shows a toast.
                if (e.message.toString().contains("password")) hint.visibility = View.VISIBLE
                else MyToastUtils.showToast("文件无法识别!")
            }
        }
    }

    //显示大图dialog
    fun showImageDialog(url: String?) {
        if (imageDialog == null) imageDialog = AlertDialog.Builder(activity).create()
        imageDialog?.show()
        imageDialog?.setCanceledOnTouchOutside(true)
        val win = imageDialog?.window!!
        win.setContentView(R.layout.dialog_big_image)
        win.setBackgroundDrawableResource(R.color.transparency)
        val imageView = win.findViewById<ImageView>(R.id.dialog_big_image_image)
        ImageLoadUtils.loadImage(url, imageView, R.drawable.image_default)
        imageView.setOnClickListener { imageDialog?.dismiss() }
    }

    //删除确认
    fun showDelDialog(id: String?, position: Int, name: String) {
        if (delDialog == null) delDialog = AlertDialog.Builder(activity).create()
        delDialog?.show()
        delDialog?.setCanceledOnTouchOutside(true)
        val window = delDialog?.window!!
        window.setContentView(R.layout.dialog_sure)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.findViewById<TextView>(R.id.dialog_sure_text).text = "确定删除$name?"
        window.findViewById<TextView>(R.id.dialog_sure_cancle).setOnClickListener { delDialog?.dismiss() }
        window.findViewById<TextView>(R.id.dialog_sure_ok).setOnClickListener {
            // The confirm dialog closes and a progress dialog opens before the request; delFile
            // closes the progress dialog in its callback.
            delDialog?.dismiss()
            showDialog()
            delFile(id, position, name)
        }
    }

    //删除文件 删除服务器上的，本地文件一并删除
    fun delFile(id: String?, position: Int, name: String) {
        ApiManage.getApi().delFile(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { BaseSocketBean() }
            .doOnNext {
                dismissDialog()
                if (it.code == 1) {
                    // After the server confirms the delete, the local copy with the given name is
                    // removed from the download folder.
                    FileUtils.delete(App.APP_DOWN_PATH + name)
                    // The row is removed only if the same id is still at that position, because
                    // the list may have been reloaded while the request ran.
                    if (position < list.size && list[position].id == id) {
                        list.removeAt(position)
                        mAdapter?.notifyItemRemoved(position)
                    }
                    // Shows the empty view if the last row was removed.
                    showNoFile(false)
                    MyToastUtils.showToast("删除成功!")
                } else {
                    MyToastUtils.showToast(it.msg ?: "服务异常!")
                }
            }
            .subscribe()
    }

    //重命名
    fun showReNameDialog(file_key: String, position: Int) {
        // A position that is out of range after a reload opens no dialog.
        if (position >= list.size) return
        val item = list[position]
        if (reNameDialog == null) reNameDialog = AlertDialog.Builder(activity).create()
        reNameDialog?.show()
        reNameDialog?.setCanceledOnTouchOutside(true)
        val window = reNameDialog?.window!!
        window.setContentView(R.layout.dialog_rename)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val edit = window.findViewById<EditText>(R.id.dialog_rename_edit)
        val name = item.new_file_name
        // The field is filled without the extension: "report.pdf" shows as "report".
        edit.setText(if (name.contains(".")) name.substring(0, name.lastIndexOf(".")) else name)
        edit.setSelection(edit.text.length)
        window.findViewById<TextView>(R.id.dialog_rename_ok).setOnClickListener {
            if (edit.text.toString().trim().isNotEmpty()) {
                showDialog()
                // The item object is passed instead of the position, so reName updates the right
                // record even if rows have moved.
                reName(file_key, edit.text.toString().trim(), item)
                reNameDialog?.dismiss()
            } else {
                MyToastUtils.showToast("请输入新文件名")
            }
        }
        window.findViewById<TextView>(R.id.dialog_rename_cancel).setOnClickListener { reNameDialog?.dismiss() }
    }

    //服务器重命名，成功后本地文件改成新名字
    fun reName(file_key: String, newName: String, item: FilesListBean.Data.mData) {
        ApiManage.getApi().reName(file_key, newName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { DownFileInForBean() }
            .doOnNext { t ->
                dismissDialog()
                if (t.code == 1 && t.data != null) {
                    // The local name is worked out before new_file_name is overwritten below,
                    // because localName builds it from the old name.
                    val oldName = localName(item)
                    // The local copy is renamed in place to the server's new name, and only if it
                    // exists.
                    if (checkFileExists(oldName)) FileUtils.rename(App.APP_DOWN_PATH + oldName, t.data.new_file_name)
                    item.new_file_name = t.data.new_file_name
                    // The URLs are replaced only when the server sends new, non-empty ones.
                    if (!t.data.fileurl.isNullOrEmpty()) item.fileurl = t.data.fileurl
                    if (!t.data.downloadurl.isNullOrEmpty()) item.downloadurl = t.data.downloadurl
                    // The row is found again by object, because its position may have changed
                    // since the dialog opened.
                    mAdapter?.notifyItemChanged(list.indexOf(item))
                } else {
                    MyToastUtils.showToast(t.msg ?: "服务异常!")
                }
            }
            .subscribe()
    }

    //分享后上报，仅会员
    fun upTackPart(name: String) {
        // The report is sent only when App.isVip is "1"; its result is ignored.
        if (App.isVip != "1") return
        ApiManage.getApi().tackPart("7", "app")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { BaseSocketBean() }
            .subscribe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //所有文件访问权限设置页返回
        if (requestCode == 30003 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            File(App.APP_DOWN_PATH).mkdirs()
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Page 1 is reloaded each time the fragment becomes visible again.
        if (!hidden) getData(1)
    }

    //转换成功（read）后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(event: MainEvent) {
        // Only the "read" event type reloads the list.
        if (event.type == "read") getData(1)
    }

    //登录、退出登录后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myEvent(event: MyEvent) {
        // Every event type except "updata" and "pay" reloads page 1.
        if (event.type != "updata" && event.type != "pay") getData(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // binding is set to null after the view is gone, and the async callbacks use binding?., so
        // late replies skip their view updates.
        binding = null
    }
}
