/*
 * Lets the user build a list of PDF files, reorder them by long-press drag, delete one by dragging
 * it onto the start button, then merge them on a remote server and download the result. onCreate
 * and onActivityResult keep `list` as the real files followed by one FileBean with an empty path,
 * which the adapter shows as the add tile. Pressing start runs a quota chain (getFileCount,
 * getInfor, getFileCount2) that ends in getService. upFile then sends each file in turn under one
 * file_key, and startCheck polls checkJieGuo every five seconds until getDownFile fetches the
 * merged PDF. Replies are handled on the main thread, and the progress dialog opened before the
 * chain is closed by whichever step ends it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Intent
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.adapter.ImageToPdfAdapter
import com.example.yinleme.zhuanzhuandashi.adapter.PdfMergeAdapter
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileBean
import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean
import com.example.yinleme.zhuanzhuandashi.bean.UpFilesBean
import com.example.yinleme.zhuanzhuandashi.event.FinishEvent
import com.example.yinleme.zhuanzhuandashi.event.MergeSuccessEvent
import com.example.yinleme.zhuanzhuandashi.event.MyEvent
import com.example.yinleme.zhuanzhuandashi.event.PdfMergeEvent
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.DownLoadManager
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.AndroidBug5497Workaround
import com.example.yinleme.zhuanzhuandashi.widget.MyPopupWindow
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.google.gson.Gson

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

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself as PdfMergeAdapter's click listener but does nothing in onItemClick; additions
 * and removals arrive through mainEvent instead.
 */
class PdfMergeActivity : BaseActivity<BasePresent>(),
    PdfMergeAdapter.OnItemClickListener {
    var mAdapter: PdfMergeAdapter? = null
    /**
     * Ordered merge input: index order is the upload order sent to the server, and the trailing
     * placeholder means the real file count is list.size - 1.
     */
    var list: MutableList<FileBean> = ArrayList()
    /**
     * Tag passed to the YouMengManager calls, to the VIP hint dialog and to FileListActivity as
     * its "type" extra.
     */
    var type = "pdfmerge"
    /**
     * Index of the next entry upFile sends; reset to 0 on each start press and advanced once per
     * upload.
     */
    var pos: Int = 0
    var imageDialog: AlertDialog? = null
    /**
     * Path of the first file from the launching intent, later carried by MergeSuccessEvent after a
     * download.
     */
    var path1 = ""
    /**
     * Last source and target positions seen by onMove.
     */
    var frint: Int = 0
    var toint: Int = 0
    /**
     * Item view currently being dragged, set in onSelectedChanged; onChildDraw reads it, so it
     * must be assigned before a drag is drawn.
     */
    lateinit var nowView: View
    /**
     * True while a platform drag toward the start button is running; it stops onChildDraw from
     * starting a second one and makes clearView leave the button to the drag listener.
     */
    var isStartTuo = false
    /**
     * Set by ACTION_DROP so the ACTION_DRAG_ENDED that follows skips a second adapter refresh.
     */
    var isdelete = false
    /**
     * Whether the start button already shows its delete look in the current drag, so onChildDraw
     * switches it only once.
     */
    var isRvContent = false
    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Subscription of the polling timer from startCheck, kept outside mCompositeDisposable so
     * checkJieGuo can stop polling and recognise late replies.
     */
    var mDisposable: Disposable? = null
    /**
     * file_key of the finished upload, passed to upRecord to report success or failure.
     */
    var fileKey = ""
    var hintPop: MyPopupWindow? = null

    override fun createPresenter(): BasePresent? {
        return BasePresent()
    }

    /**
     * Intentionally empty; clicks on tiles are turned into PdfMergeEvent elsewhere and handled by
     * mainEvent.
     */
    override fun onItemClick(item: FileBean) {

    }


    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_merge)
        AndroidBug5497Workaround.assistActivity(this)
        // Sets the spacer view's height to the status bar height so the content starts below it.
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<View>(R.id.activity_pdf_merge_back).setOnClickListener {
            this@PdfMergeActivity.finish()
        }
        // Must exist before any request runs, since getService and the later steps add their
        // subscriptions to it.
        mCompositeDisposable = CompositeDisposable()

        // The string template turns a missing extra into the text "null" rather than a null value.
        path1="${intent.getStringExtra("path")}"

        // The first PDF and its password come from the launching intent; the password later goes
        // out as the "password" form field for that file in upFile.
        val file = FileBean()
        file.file = File("${intent.getStringExtra("path")}")
        file.pwd = intent.getStringExtra("pwd")
        list.add(file)

        // Placeholder with an empty path; it stays last so picked files can be inserted in front
        // of it.
        val file2 = FileBean()
        file2.file = File("")
        list.add(file2)
        val layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.activity_pdf_merge_rv).layoutManager = layoutManager
        mAdapter = PdfMergeAdapter(this, list, "pdf")
        mAdapter!!.setItemClickListener(this)
        findViewById<RecyclerView>(R.id.activity_pdf_merge_rv).adapter = mAdapter
        findViewById<RecyclerView>(R.id.activity_pdf_merge_rv).addItemDecoration(
            RecycleGridDivider(
                ConvertUtils.dp2px(10f)
            )
        )
        (findViewById<RecyclerView>(R.id.activity_pdf_merge_rv).itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        initHintPop()

        findViewById<ImageView>(R.id.activity_pdf_merge_query).setOnClickListener {
            // Opens the help popup under the query icon, shifted 202 dp left and 10 dp down.
            hintPop?.showAsDropDown(
                findViewById<View>(R.id.activity_pdf_merge_query),
                -ConvertUtils.dp2px(202f),
                ConvertUtils.dp2px(10f)
            )
        }

        // Long press moves items inside the grid; dragging an item below the grid hands it over to
        // a platform drag whose drop target is the start button.
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }

                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // No movement for ViewHolder2 holders, and none for any holder while list.size
                    // < 3, i.e. one file plus the placeholder, so dragging starts only with two
                    // files; swipe flags are 0, so the empty onSwiped is not triggered.
                    return if (viewHolder is ImageToPdfAdapter.ViewHolder2 || (list.size < 3)) {
                        0
                    } else {
                        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                        val swipeFlags = 0
                        makeMovementFlags(dragFlags, swipeFlags)
                    }
                }

                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }


                override fun getAnimationDuration(
                    recyclerView: RecyclerView,
                    animationType: Int,
                    animateDx: Float,
                    animateDy: Float
                ): Long {
                    return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    src: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    //获取原位置
                    val fromPosition = src.adapterPosition
                    frint = fromPosition
                    //得到目标位置
                    val toPosition = target.adapterPosition
                    toint = toPosition
                    // Moves are applied only when the target is not the add tile, so the
                    // placeholder stays at the end; returning true either way tells
                    // ItemTouchHelper the move was handled.
                    if (target.itemViewType != ImageToPdfAdapter.TYPE_ADD) {
                        // Adjacent swaps walk the dragged entry step by step: from 0 to 2 swaps
                        // (0,1) then (1,2), turning [A,B,C,+] into [B,C,A,+].
                        if (fromPosition < toPosition) {
                            //分别把中间所有的item的位置重新交换
                            for (i in fromPosition until toPosition) {
                                Collections.swap(list, i, i + 1)
                            }
                        } else {
                            // Moving back from 2 to 0 swaps (2,1) then (1,0), turning [A,B,C,+]
                            // into [C,A,B,+].
                            for (i in fromPosition downTo toPosition + 1) {
                                Collections.swap(list, i, i - 1)
                            }
                        }
                        mAdapter?.notifyItemMoved(fromPosition, toPosition)
                    }
                    return true //返回true表示执行拖动
                }


                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        // Keeps the dragged item's view for onChildDraw, which measures it and
                        // hides it when the platform drag starts.
                        nowView = viewHolder!!.itemView
                    }
                    super.onSelectedChanged(viewHolder, actionState)
                }

                // Runs when ItemTouchHelper releases the item; with no platform drag active it
                // refreshes the grid and restores the start button's blue background and "开始转换"
                // text, otherwise ACTION_DRAG_ENDED does that.
                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    isRvContent = false
                    if (!isStartTuo) {
                        // The refresh is posted while the RecyclerView is computing layout,
                        // because RecyclerView rejects notify calls during layout.
                        if (findViewById<RecyclerView>(R.id.activity_pdf_merge_rv).isComputingLayout) {
                            findViewById<RecyclerView>(R.id.activity_pdf_merge_rv).post { mAdapter?.notifyDataSetChanged() }
                        } else {
                            mAdapter?.notifyDataSetChanged()
                        }
                        findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).background =
                            ContextCompat.getDrawable(this@PdfMergeActivity, R.drawable.btn_3c76f8_bg_5)
                        findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).text = "开始转换"
                    }
                }

                override fun onChildDraw(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float, dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    // bottom is the dragged view's bottom inside the grid, so recyclerView.height
                    // - bottom is how far it can move down before leaving the grid; heightPx adds
                    // the name field height and 24 dp to that distance.
                    val bottom = nowView.bottom
                    val heightPx = findViewById<EditText>(R.id.activity_pdf_merge_name).height + dpTopx(24) + recyclerView.height - bottom
                    val mclipData = ClipData.newPlainText("", "")

                    // Once the downward offset reaches the grid edge, the item view is hidden and
                    // a platform drag starts with that view as local state, so the button's drag
                    // listener can find the entry; isStartTuo limits this to once per drag.
                    if (dY >= recyclerView.height - bottom && !isStartTuo) {
                        isStartTuo = true
                        nowView.visibility = View.GONE
                        // 第一个参数是内容，第二个参数是拖动的阴影，第三个参数是回调自定义的标识，第四个参数是拖动标志
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            nowView.startDragAndDrop(
                                mclipData,
                                View.DragShadowBuilder(nowView),
                                nowView,
                                512
                            )
                        } else {
                            nowView.startDrag(mclipData, View.DragShadowBuilder(nowView), nowView, 512)
                        }
                    }

                    // Offsets at or beyond heightPx change nothing; a downward offset between 0
                    // and heightPx switches the button once per drag to the red "拖动到此处删除" look.
                    if (dY >= heightPx) {

                    } else if (!isRvContent && dY > 0f) {
                        isRvContent = true
                        findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).text = "拖动到此处删除"
                        findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).background =
                            ContextCompat.getDrawable(this@PdfMergeActivity, R.drawable.btn_ff5563_bg_5)

                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }
            }).attachToRecyclerView(findViewById(R.id.activity_pdf_merge_rv))

        // Needs list.size > 2, meaning at least two real files besides the placeholder; the output
        // name must be non-empty and must not already name a .pdf in App.APP_DOWN_PATH.
        findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).setOnClickListener {
            if (list.size > 2) {
                var file = File(App.APP_DOWN_PATH + "${findViewById<EditText>(R.id.activity_pdf_merge_name).text}.pdf")
                if (findViewById<EditText>(R.id.activity_pdf_merge_name).text.toString().length == 0) {
                    MyToastUtils.showToast("请填写文件名!")
                } else if (file.exists()) {
                    MyToastUtils.showToast("自定义文件名已存在请修改!")
                } else {
                    // Restarts the upload sequence at the first entry.
                    pos = 0
                    //免费文件次数为0时先查询余量
                    if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
                        showDialog()
                        getFileCount("2")
                    } else {
                        // 1 是否登录？
                        val token = mApp.token
                        // Logged-in users go through getInfor, which refreshes membership data and
                        // picks the next step.
                        if (token.length > 0) {
                            //登陆
                            showDialog()
                            getInfor()
                        } else {
                            // 未登录：有次数获取服务地址，没次数开通会员
                            if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                                showDialog()
                                getService()
                            } else {

                                YouMengManager.getInstance().sendVipHint(this@PdfMergeActivity, type)
                                showVipHintDialog(type)
                            }
                        }

                    }
                }
            } else {
                MyToastUtils.showToast("请添加至少两个文件!")
            }


        }

        YouMengManager.getInstance().sendFileDetails(this@PdfMergeActivity, type)
        // Same count fetch on entry, but with mType "1", which only updates App.mianfeiwenjian and
        // shows no error toast.
        if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
            getFileCount("1")
        }
        // The start button doubles as the delete drop target; returning true for every event keeps
        // it receiving the whole drag, including ACTION_DROP.
        findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).setOnDragListener { v, event ->
            println("v = [${v}], event = [${event}]")
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).text = "拖动到此处删除"
                    findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).background =
                        ContextCompat.getDrawable(this@PdfMergeActivity, R.drawable.btn_ff5563_bg_5)
                }
                DragEvent.ACTION_DRAG_EXITED -> {
                    findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).text = "拖动到此处删除"
                    findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).background =
                        ContextCompat.getDrawable(this@PdfMergeActivity, R.drawable.btn_ff5563_bg_5)
                }
                DragEvent.ACTION_DRAG_ENTERED -> {
                    findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).text = "松手即可删除"
                }
                // Closes every platform drag: clears isStartTuo, refreshes the grid unless a drop
                // already did, shows the hidden item again and restores the button; the local
                // state must be the RelativeLayout passed when the drag started.
                DragEvent.ACTION_DRAG_ENDED -> {
                    this@PdfMergeActivity.isStartTuo = false
                    if (!isdelete) {
                        mAdapter?.notifyDataSetChanged()
                    } else {
                        isdelete = false
                    }
                    var view = event.localState as RelativeLayout
                    view.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).text = "开始转换"
                    findViewById<TextView>(R.id.activity_pdf_merge_start_zhuanhuan).background =
                        ContextCompat.getDrawable(this@PdfMergeActivity, R.drawable.btn_3c76f8_bg_5)
                }
                // Removes whatever the dragged view holds as its tag from list; if the tag is not
                // one of the entries, remove leaves the list unchanged.
                DragEvent.ACTION_DROP -> {
                    isdelete = true
                    val view = event.localState as RelativeLayout
                    //拿到我设置的标识，用于移除
                    val tag = view.tag
                    list.remove(tag)

                    mAdapter?.notifyDataSetChanged()
                }
            }
            true
        }
    }

    /**
     * Type -1 opens FileListActivity to pick one more file, answered in onActivityResult under
     * request code 10024; any other value is an index to remove, ignored when it is not below
     * list.size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: PdfMergeEvent) {
        if (mainEvent.type == -1) {
            var intent = Intent(this, FileListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", "PDF合并")
            intent.putExtra("isMerge", true)
            startActivityForResult(intent, 10024)
        } else {
            if (list.size > mainEvent.type) {
                list.removeAt(mainEvent.type)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (Activity.RESULT_OK == resultCode) {
            // Replaces the trailing placeholder with the picked file and its password and appends
            // a fresh placeholder, so [A,+] becomes [A,B,+].
            if (requestCode == 10024) {
                var path = intent?.getStringExtra("path")
                list.removeAt(list.size - 1)
                var bean = FileBean()
                bean.file = File(path!!)
                bean.pwd = intent?.getStringExtra("pwd")
                list.add(bean)
                var bean2 = FileBean()
                bean2.file = File("")
                list.add(bean2)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Fetches the free-file count into App.mianfeiwenjian; with mType "2" it then repeats the
     * start-button decision (getInfor when logged in, getService for guests passing the gate, the
     * VIP hint otherwise), and only mType "2" shows error toasts.
     */
    @SuppressLint("CheckResult")
    fun getFileCount(mType:String) {

        // Null from onErrorReturn is refused by RxJava, so a failed call reaches doOnError.
        ApiManage.getApi()
            .getCount(
                mApp.imei,
                "0",
                "1",
                "",
                "0"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }
            .doOnNext {
                dismissDialog()
                it?.let {
                    if (it.code == 1) {
                        App.mianfeiwenjian = it.data
                        if(mType=="2"){
                            // 1 是否登录？
                            val token = mApp.token
                            if (token.length > 0) {
                                //登陆
                                showDialog()
                                getInfor()
                            } else {
                                // 未登录：有次数获取服务地址，没次数开通会员
                                if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                                    // Under AdUtils.isPDFMaJia the guest first sees a page-limit
                                    // dialog built from App.OtherFreePage: one listener continues
                                    // with getService, the other opens the VIP hint.
                                    if(AdUtils.isPDFMaJia(this)){
                                        val listener = View.OnClickListener {
                                            showDialog()
                                            getService()
                                        }
                                        val listener2 = View.OnClickListener {
                                            YouMengManager.getInstance().sendVipHint(this, type)
                                            showVipHintDialog(type)
                                        }
                                        showDecodeHintDialog("非会员用户仅支持转换文档前${App.OtherFreePage}页,<br />如需转换全部内容请开通会员。", listener, listener2)

                                    }else{
                                        showDialog()
                                        getService()
                                    }
                                } else{
                                    YouMengManager.getInstance().sendVipHint(this,type)
                                    showVipHintDialog(type)
                                }
                            }
                        }
                    } else if (mType == "2") {
                        MyToastUtils.showToast("服务异常!")
                    }
                }

            }
            .doOnError {
                dismissDialog()
                if (mType == "2") MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }
    /**
     * Daily-limit check for members: it.data is compared with App.VipDayCiShu, so with a limit of
     * 5 a count of 4 goes on to getService while 5 shows showNumberHintDialog; a null reply or an
     * error ends with a toast.
     */
    @SuppressLint("CheckResult")
    fun getFileCount2() {
        ApiManage.getApi()
            .getCount(
                mApp.imei,
                "0",
                "0",
                "1",
                "1"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }
            .doOnNext {
                dismissDialog()
                it?.let {
                    if (it.code == 1) {
                        if (it.data < App.VipDayCiShu) {
                            //3. 服务地址   文件key --》 上传文件 成功：--》 插入记录--》 请求制定插接口---》 是否成功--》下载文件链接---》 下载文件 --》结束
                            // 失败      --》 ----》 中间 失败以上环节失败均进入更新记录失败
                            showDialog()
                            getService()
                        } else {
                            showNumberHintDialog()
                        }
                    } else {
                        MyToastUtils.showToast(it.msg)

                    }
                }?: run {
                    MyToastUtils.showToast("服务异常!")
                }

            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
    }

    /**
     * Loads the account for mApp.token, copies membership fields into App and saves isVip, then
     * routes: members to getService or getFileCount2, non-members through the usercishu gate, and
     * a 401 reply back to the guest gate.
     */
    @SuppressLint("CheckResult")
    fun getInfor() {
        ApiManage.getApi()
            .getMy(
                mApp.token
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }
            .doOnNext {
                dismissDialog()
                it?.let {
                    if (it.code == 1) {
                        if (it.data != null) {
                            App.isVip = it.data.isvip
                            App.vip_type = it.data.vip_type
                            App.vip_times = it.data.vip_times
                            App.free_times = it.data.free_times
                            App.getApp().setUserId(it.data.user_id)
                            App.name = it.data.nickname
                            App.head = it.data.avatar
                            App.mobile = it.data.mobile
                            App.buySingPack= it.data.have_singleday_package
                            spUtils.put("isVip",App.isVip)
                            if (it.data.isvip=="1") {
                                if (it.data.vip != null) App.vipName = it.data.vip.name
                                // Limits are copied only when both vip and package_auth are
                                // present; otherwise the earlier App values stay.
                                if(it.data.vip!=null&&it.data.vip.package_auth!=null){
                                    App.Viplimit = it.data.vip.package_auth.file_maxsize.toInt()
                                    //每日次数
                                    App.VipDayCiShu = it.data.vip.package_auth.file_limit_num.toInt()
                                    //水印
                                    App.VipShuiYin = it.data.vip.package_auth.have_watermark.toInt()
                                    //合并操作
                                    App.VipHeBing = it.data.vip.package_auth.table_merge.toInt()
                                    //批量操作
                                    App.VipPiLiang = it.data.vip.package_auth.batch_process.toInt()
                                }


                                //到期时间
                                if (it.data.vip != null && App.vip_type == "1") {
                                    var format = SimpleDateFormat("yyyy-MM-dd")
                                    val millis2String = TimeUtils.millis2String(
                                        it.data.vip.exptime.toLong() * 1000,
                                        format
                                    )
                                    App.vipTime = it.data.vip.exptime
                                    App.vipTimeText = "" + millis2String + "到期"
                                } else {

                                    App.vipTimeText =
                                        "会员：<font color=\"#FB4F4B\">剩余"+App.vip_times + "次</font>"
                                }


                                // A daily limit of 0 skips the count check and goes straight to
                                // the upload.
                                if (App.VipDayCiShu == 0) {
                                    //获取服务地址
                                    showDialog()
                                    getService()
                                } else {
                                    //查询次数
                                    showDialog()
                                    getFileCount2()
                                }
                            } else {
                                // Non-members need the stored usercishu below App.usercishu and
                                // the same free-file bound used for guests.
                                if (spUtils.getInt("usercishu", 0) < App.usercishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                                    //获取服务地址
                                    showDialog()
                                    getService()
                                } else {
                                    showVipHintDialog(type)
                                }
                            }
                        } else {
                            MyToastUtils.showToast("获取我的信息失败!")
                        }
                    } else if (it.code == 401) {
                        if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1) {
                            //获取服务地址
                            showDialog()
                            getService()
                        } else {
                            YouMengManager.getInstance().sendVipHint(this, type)
                            showVipHintDialog(type)
                        }
                    } else {
                        MyToastUtils.showToast(it.msg)
                    }
                }?: run {
                    MyToastUtils.showToast("获取我的信息失败!")
                }

            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")
            }.subscribe()
    }


    /**
     * Requests a conversion server address and starts upFile with an empty key, which makes upFile
     * create a new one; on success the caller's dialog stays open for the following steps.
     */
    @SuppressLint("CheckResult")
    fun getService() {
        YouMengManager.getInstance().sendConvert(this, type)
        val mApi = ApiManage.getApi()
        mApi.getServiceAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }
            .doOnNext {
                it?.let {
                    if (it.code == 1) {
                        if (it.data != null) {
                            upFile(it, "")
                        } else {
                            dismissDialog()
                            MyToastUtils.showToast("获取转换地址失败!")
                        }
                    } else {
                        dismissDialog()
                        MyToastUtils.showToast(it.msg)
                    }
                }?: run {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
            .let { mCompositeDisposable?.add(it) }
    }

    /**
     * Sends list[pos] as one multipart request to server + "/pdf/merge" and calls itself for the
     * next entry after each success with the same key; with [A,B,C,+], n is 3 and pos becomes 1,
     * 2, 3, and at 3 the last reply starts createRecord and startCheck.
     */
    @SuppressLint("CheckResult")
    fun upFile(bean: ServiceAddressBean, file_key: String) {
        var key = ""
        // An empty key marks the first upload: 20 random digits are hashed with MD5 into the key
        // shared by every part of this merge.
        if (file_key.length == 0) {
            //获取20位随机数
            val random = SecureRandom()
            for (i in 0 until 20) {
                key += random.nextInt(10).toString()
            }
            //将随机数MD5加密
            key = EncryptUtils.encryptMD5ToString(key)
        } else {
            key = file_key
        }
        val builder1 = MultipartBody.Builder()
        builder1.setType(MultipartBody.FORM)
        builder1.addFormDataPart("userid", mApp.userId_2)//用户ID
        builder1.addFormDataPart("file_name", findViewById<EditText>(R.id.activity_pdf_merge_name).text.toString())//文件名称

        // page_value is sent only when AdUtils.isPDFMaJia holds and the user is not a member.
        if (AdUtils.isPDFMaJia(this) && App.isVip == "0") {
            //如果是马甲 并且 是非会员
            builder1.addFormDataPart("page_value", "${App.OtherFreePage}")
        }

        // Drops the last extension from the typed name, so "report.final" gives output_filename
        // "report"; a name without a dot is sent as typed.
        if (findViewById<EditText>(R.id.activity_pdf_merge_name).text.toString().contains(".")) {
            val s = findViewById<EditText>(R.id.activity_pdf_merge_name).text.toString()
            builder1.addFormDataPart(
                "output_filename",
                s.substring(0, s.lastIndexOf("."))
            )
        } else {
            builder1.addFormDataPart(
                "output_filename",
                findViewById<EditText>(R.id.activity_pdf_merge_name).text.toString()
            )
        }
        builder1.addFormDataPart("AppSecret", bean.data.appSecret)
        builder1.addFormDataPart("serverid", bean.data.serverid)
        builder1.addFormDataPart("password", list[pos].pwd)//密码
        builder1.addFormDataPart("merge_all", "1")
        // n is the number of real files, the list size minus the placeholder.
        builder1.addFormDataPart("n", (list.size - 1).toString())
        builder1.addFormDataPart("file_key", key)
        if (list[pos].file != null) {
            val file = list[pos].file
            val fileBody: RequestBody =
                RequestBody.create(MediaType.parse("application/octet-stream"), file!!)
            builder1.addFormDataPart("file", file.name, fileBody)
        }
        val requestBody = builder1.build()
        // Advanced before the request, so the success handler compares the count already sent with
        // list.size - 1.
        pos++
        val mApi = ApiManage.getApi2()
        mApi.upFile2(requestBody, bean.data.server + "/pdf/merge", bean.data.referer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }
            .doOnNext {
                it?.let {
                    if (it.isSuccess) {
                        if (pos < list.size - 1) {
                            upFile(bean, key)
                        } else {
                            // The last reply's file_key and handle_type identify the merged job
                            // for createRecord, the polling and the later upRecord calls.
                            createRecord(it, bean.data.server)
                            fileKey = it.file_key
                            startCheck(bean.data.server, it)
                        }
                    } else {
                        upLog(Gson().toJson(bean), "上传文件错误==接口错误")
                        dismissDialog()
                        MyToastUtils.showToast("文件上传失败!")
                    }
                }?: run {
                    upLog(Gson().toJson(bean), "上传文件错误==接口错误")
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError {
                dismissDialog()
                upLog(Gson().toJson(bean), "上传文件错误==" + it)
                MyToastUtils.showToast("服务异常!")
            }.subscribe()?.let {
                    mCompositeDisposable!!.add(
                        it
                    )
                }
    }


    /**
     * Registers the job using the name and byte length of list[0] only, with the server address
     * passed in as path; code 1 and 401 replies are accepted silently, and other codes show their
     * message.
     */
    @SuppressLint("CheckResult")
    fun createRecord(bean: UpFilesBean, path: String) {
        val name = list[0].file!!.name
        val packageName = AppUtils.getAppPackageName()

        ApiManage.getApi()
            .createFileRecord(
                bean.file_key,
                name,
                path,
                bean.handle_type,
                FileUtils.getFileLength(list[0].file!!.absolutePath).toString(),
                mApp.appChannel,
                mApp.imei,
                MyUtils.getPhoneBrand(),
                packageName
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }
            .doOnNext {
                it?.let {
                    if (it.code == 1) {

                    } else if (it.code == 401) {

                    } else {
                        MyToastUtils.showToast(it.msg)
                    }
                }
            }
            .doOnError {
            }.subscribe()?.let { mCompositeDisposable!!.add(it) }
    }


    /**
     * Reports the job status for a file_key; this class sends "1" after a finished download and
     * "2" on failure or timeout.
     */
    @SuppressLint("CheckResult")
    fun upRecord(status: String, file_key: String) {
        ApiManage.getApi()
            .upFileRecord(
                mApp.token,
                file_key,
                status
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }
            .doOnNext {
                it?.let {
                    if (it.code == 1) {

                    } else if (it.code == 401) {

                    } else {
                        MyToastUtils.showToast(it.msg)
                    }
                }
            }
            .doOnError {
            }.subscribe()?.let { mCompositeDisposable!!.add(it) }
    }

    /**
     * The timer emits 0, 1, 2 and so on every five seconds, so tick 120 arrives after 605 s;
     * earlier ticks call checkJieGuo, and tick 120 disposes the timer and marks the job failed.
     */
    @SuppressLint("CheckResult")
    fun startCheck(path: String, bean: UpFilesBean) {
        Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    if (t >= 120) {//10分钟
                        if (mDisposable != null && !mDisposable!!.isDisposed) {
                            mDisposable?.dispose()
                        }
                        MyToastUtils.showToast("转换失败!")
                        dismissDialog()
                        upRecord("2",fileKey)
                        upLog(Gson().toJson(bean), "转换文件错误==超时")
                        YouMengManager.getInstance().sendConvertFailureTimeout(this@PdfMergeActivity,type)
                    } else {
                        checkJieGuo(path, bean)
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    @SuppressLint("CheckResult")
    fun checkJieGuo(path: String, bean: UpFilesBean) {
        ApiManage.getApi()
            .checkJieGuo(
                "$path/pollings",
                bean.file_key,
                bean.handle_type
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }
            .doOnNext {
                // A reply that arrives after the timer was disposed is dropped, so a late answer
                // cannot report a second result or start a second download.
                if (mDisposable?.isDisposed == true) return@doOnNext
                it?.let {
                    if (it.isSuccess) {
                        // Only data[0] is read: state "2" ends the job as failed, "3" stops
                        // polling and fetches the download link, and any other state waits for the
                        // next tick; a non-success reply is logged and polling goes on.
                        if (it.data[0].state == "2") {//表示转换失败
                            dismissDialog()
                            if (mDisposable != null && !mDisposable!!.isDisposed) {
                                mDisposable?.dispose()
                            }
                            YouMengManager.getInstance().sendConvertFailure(this, type)
                            upRecord("2",fileKey)
                            MyToastUtils.showToast("转换失败!")
                            upLog(Gson().toJson(it), "转换文件错误==转换失败")
                        } else if (it.data[0].state == "3") {
                            if (mDisposable != null && !mDisposable!!.isDisposed) {
                                mDisposable?.dispose()
                            }
                            getDownFile(bean.file_key)


                        }

                    } else {
                        upLog(Gson().toJson(it), "转换文件错误==接口失败")
                    }
                }
            }
            .doOnError {
            }.subscribe()?.let {
                mCompositeDisposable!!.add(
                    it
                )
            }
    }


    /**
     * Gets the download link for the key and hands it to DownLoadManager, saving under
     * App.APP_DOWN_PATH with the file name taken from the URL; an empty link, missing data, a null
     * reply or an error each mark the record failed, log and show a toast.
     */
    @SuppressLint("CheckResult")
    fun getDownFile(key: String) {
        ApiManage.getApi()
            .getDownFile(
                key
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }
            .doOnNext {
                it?.let {
                    if (it.data != null) {
                        if (it.data.fileurl.length > 0) {

                            val filePath = App.APP_DOWN_PATH +
                                    MyUtils.getUrlFileName(
                                        it.data.fileurl
                                    )

                            DownLoadManager.getInstance().startDown(filePath, it.data.fileurl)
                            DownLoadManager.getInstance().setOnDownStatusListen(
                                object : DownLoadManager.OnDownStatusListen {
                                    // Status "0" and "1" act only at progress 100: close the
                                    // activity, show a toast, report status "1" and post
                                    // FinishEvent; "0" also posts MergeSuccessEvent with path1
                                    // and, for logged-in users, MyEvent("updateInfor") with a
                                    // toast chosen by is_pay.
                                    override fun downStatus(status: String, progress: String) {
                                        when (status) {
                                            "0" -> {
                                                if (progress.toInt() == 100) {
                                                    MyToastUtils.showToast("文件下载成功!")
                                                    dismissDialog()
                                                    //更新成功
                                                    finish()
                                                    upRecord("1", fileKey)
                                                    if (mApp.token.length > 0) {
                                                        //登陆
                                                        if(it.data.is_pay=="1"){
                                                            MyToastUtils.showToast("付费下载成功!")
                                                        }else if(it.data.is_pay=="0"){
                                                            MyToastUtils.showToast("会员下载成功!")
                                                        }else if(it.data.is_pay=="2"){
                                                            MyToastUtils.showToast("体验会员下载成功!")
                                                        }

                                                        EventBus.getDefault().post(MyEvent("updateInfor"))
                                                    }

                                                    //其他文件下载后页面刷新
                                                    EventBus.getDefault().post(FinishEvent("finish"))
                                                    MergeSuccessEvent(path1,0.0).apply { EventBus.getDefault().post(this) }

                                                }
                                            }
                                            "1" -> {//成功
                                                if (progress.toInt() == 100) {
                                                    //更新成功
                                                    finish()
                                                    MyToastUtils.showToast("文件下载成功!")
                                                    EventBus.getDefault().post(FinishEvent("finish"))
                                                    upRecord("1",fileKey)
                                                    dismissDialog()
                                                }
                                            }
                                        }

                                    }
                                })
                        } else {
                            //没有下载链接
                            upLog(Gson().toJson(it), "获取下载地址错误==链接为空")
                            upRecord("2", fileKey)
                            dismissDialog()
                            MyToastUtils.showToast("下载失败!")
                        }
                    } else {
                        upLog(Gson().toJson(it), "获取下载地址错误==数据为空")
                        upRecord("2", fileKey)
                        dismissDialog()
                        MyToastUtils.showToast("服务异常!")
                    }
                } ?: run {
                    upLog(Gson().toJson(it), "获取下载地址错误==数据为空")
                    upRecord("2",fileKey)
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError {
                upLog(key, "获取下载地址错误==" + it)
                upRecord("2", fileKey)
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }.subscribe()
            .let { mCompositeDisposable!!.add(it) }
    }


    /**
     * Builds the 214 by 163 dp help popup once; focusable plus outside-touchable lets a tap
     * outside close it, and the play row closes it too.
     */
    private fun initHintPop(){
        val view = LayoutInflater.from(this).inflate(R.layout.view_mergefile_pop, null)
        val play = view.findViewById<LinearLayout>(R.id.view_mergefile_pop_play)
        hintPop= MyPopupWindow(
            view,
            ConvertUtils.dp2px(214f),
            ConvertUtils.dp2px(163f)
        )
        hintPop!!.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_transparency_bg))
        //设置popupwindow点击外部消失
        hintPop?.setFocusable(true)
        hintPop?.setOutsideTouchable(true)
        hintPop?.setOnDismissListener {
        }
        play.setOnClickListener {
            hintPop?.dismiss()
        }
    }
    /**
     * Sends the app version, device model, data and error text to the error log endpoint; the
     * reply and any failure are ignored, and the call is not added to mCompositeDisposable.
     */
    @SuppressLint("CheckResult")
    fun upLog(data: String, error: String) {
        ApiManage.getApi()
            .upErrorLog(
                AppUtils.getAppVersionName(),
                Build.MODEL,
                data,
                error
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                null
            }
            .doOnNext {
            }
            .doOnError {

            }.subscribe()
    }

    /**
     * Stops the polling timer, which is kept outside mCompositeDisposable, then clears the tracked
     * requests and the downloads in DownLoadManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
        }
        mCompositeDisposable!!.clear()
        DownLoadManager.getInstance().clearDown()
    }
}
