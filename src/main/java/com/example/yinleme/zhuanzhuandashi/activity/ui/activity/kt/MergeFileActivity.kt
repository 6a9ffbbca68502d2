/*
 * Lets the user collect several Word, Excel or PowerPoint files, reorder them in a grid, delete
 * them by dragging, and merge them on a remote service into one file under a chosen name. The
 * start button checks the list and the name, then runs a quota and membership check through
 * getFileCount, getInfor and getFileCount2, and any allowed path ends in getService. getService
 * fetches a server address, and upFile then uploads the files one by one under a shared file key,
 * using pos as the cursor. After the last upload, createRecord reports the job and startCheck
 * polls checkJieGuo every five seconds until the job succeeds and getDownFile downloads the
 * result, or until it fails or times out. The list always ends with a placeholder FileBean that
 * has an empty path, and the request subscriptions collected in mCompositeDisposable are cleared
 * in onDestroy.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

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
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.reflect.Type
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_merge_file.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MergeFileActivity : BaseActivity<BasePresent>() , PdfMergeAdapter.OnItemClickListener {
    /**
     * Taken from the intent extra "type". getEnd uses it to pick the output extension, and it is
     * also passed to the analytics and VIP hint calls.
     */
    var type :String = ""
    /**
     * Taken from the intent extra "title". getFileType, getEndName and the data_format field in
     * upFile all switch on it, and only the exact titles "Word合并", "Excel合并" and "PPT合并" are
     * recognised.
     */
    var title :String = ""
    /**
     * JSON array of file paths from the intent. It is parsed once in onCreate.
     */
    var path1 :String = ""
    var mAdapter: PdfMergeAdapter? = null
    /**
     * The selected files, followed by one trailing placeholder whose File has an empty path. The
     * number of real files is therefore list.size - 1, so a start needs size > 2 and dragging
     * needs size >= 3.
     */
    var list: MutableList<FileBean> = ArrayList()
    /**
     * Index of the next file upFile will send. The start button resets it to 0, and upFile
     * increments it before each request.
     */
    var pos:Int = 0
    /**
     * Holds the network subscriptions so that onDestroy can clear them all at once.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    var frint: Int = 0
    var toint: Int = 0
    /**
     * Subscription of the polling timer created in startCheck. It is disposed on success, failure,
     * timeout or destroy, and checkJieGuo reads it to ignore late results.
     */
    var mDisposable: Disposable? = null
    /**
     * True from the moment onChildDraw hands the dragged item over to platform drag-and-drop until
     * ACTION_DRAG_ENDED. While true, clearView skips its refresh and button reset so that the drop
     * handler can do them.
     */
    var isStartTuo:Boolean = false //拖动
    /**
     * Set on ACTION_DROP so that the following ACTION_DRAG_ENDED skips a second
     * notifyDataSetChanged. ACTION_DRAG_ENDED then clears it again.
     */
    var isdelete:Boolean = false //是否不刷新
    /**
     * Makes onChildDraw switch the button to its delete styling only once per drag. clearView
     * resets it.
     */
    var isRvContent:Boolean = false
    /**
     * Item view of the holder currently being dragged. onSelectedChanged sets it, and onChildDraw
     * reads it, so a drag must start before any child draw.
     */
    lateinit var nowView:View
    /**
     * Popup opened from the query button and built by initHintPop.
     */
    var hintPop: MyPopupWindow? = null

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    /**
     * Builds the list from the intent, wires the grid with long-press reordering and
     * drag-to-delete onto the start button, and installs the start-button logic.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merge_file)
        AndroidBug5497Workaround.assistActivity(this@MergeFileActivity)
        // Sizes the spacer view to the status bar height so the content starts below it.
        layout_status_height.layoutParams.height =  MyUtils.getStatusBarHeight(this)
        // getStringExtra returns null when the extra is missing, and toString() on that null
        // yields the text "null", not an empty string.
        type = intent.getStringExtra("type").toString()
        title = intent.getStringExtra("title").toString()
        path1 = intent.getStringExtra("path").toString()
        activity_merge_file_title.text = title
        activity_merge_file_back.setOnClickListener {
            finish()
        }

        mCompositeDisposable = CompositeDisposable()
        // A TypeToken is needed because the generic element type is erased at runtime and Gson
        // could not otherwise tell it to build a list of strings.
        val listType: Type = object : TypeToken<MutableList<String>>() {}.type
        // For example, path1 = ["/a.docx","/b.docx"] produces two FileBeans with empty passwords,
        // followed by the placeholder.
        var temp:MutableList<String> = Gson().fromJson(path1, listType) as MutableList<String>
        temp.forEach {
            var bean: FileBean = FileBean()
            bean.file = File(it)
            bean.pwd = ""
            list.add(bean)
        }
        // The placeholder must stay last. onActivityResult removes it before appending new files
        // and adds it back afterwards, and upFile stops before reaching it.
        var bean: FileBean = FileBean()
        bean.file = File("")
        list.add(bean)


        initHintPop()

        // Three-column grid.
        var manager = GridLayoutManager(this@MergeFileActivity, 3)
        activity_merge_file_rv!!.layoutManager = manager
        mAdapter = PdfMergeAdapter(this@MergeFileActivity, list, getFileType())
        mAdapter?.setItemClickListener(this)
        activity_merge_file_rv!!.adapter = mAdapter

        activity_merge_file_rv!!.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(10f)))
        // Turning off change animations stops DefaultItemAnimator from cross-fading every item on
        // the notifyDataSetChanged calls made after drags and deletions.
        val defaultItemAnimator =
            activity_merge_file_rv!!.itemAnimator
        (defaultItemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // A long press reorders items inside the grid. Dragging an item down past the grid's
        // bottom edge converts it into a platform drag that the start button accepts as a delete.
        var mCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Holders of type ImageToPdfAdapter.ViewHolder2 cannot move. Other holders may be
                // dragged in all four directions, but only when at least two real files exist, and
                // swiping is never allowed.
                if (viewHolder !is ImageToPdfAdapter.ViewHolder2) {
                    if ( list.size >= 3) {
                        // 允许拖拽的方向
                        val sourceDragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                        //允许滑动的方向
                        val swipeFlags = 0
                        return makeMovementFlags(sourceDragFlags, swipeFlags)
                    } else {
                        return 0
                    }
                } else {
                    return 0
                }

            }

            // Keeps list in step with the visual move. The positions are also stored in frint and
            // toint.
            override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = source.adapterPosition
                frint = fromPosition
                val toPosition = target.adapterPosition
                toint = toPosition
                // When the target is the add tile, returning true without touching list leaves the
                // order unchanged, so no file is ever placed after the placeholder.
                if (target.itemViewType == ImageToPdfAdapter.TYPE_ADD) {
                    return true
                }
                // Moving forward uses adjacent swaps so the items in between shift by one and keep
                // their order. From 0 to 2, [A,B,C] becomes [B,A,C] and then [B,C,A].
                if (fromPosition < toPosition) {
                    var i = fromPosition
                    while (i < toPosition) {
                        Collections.swap(list, i, i + 1)
                        i++
                    }
                } else {
                    // Moving backward does the mirror image. From 2 to 0, [A,B,C] becomes [A,C,B]
                    // and then [C,A,B].
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(list, i, i - 1)
                    }
                }
                // Tells the adapter about the same move so the animation matches the reordered
                // list.
                mAdapter?.notifyItemMoved(fromPosition, toPosition)

                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)   {
                if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                    // In the drag state the selected holder is not null, so its item view is
                    // captured here for onChildDraw and for the drop handler's localState.
                    nowView = viewHolder?.itemView!!
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
            // Called when the touch drag finishes. If no platform drag took over, it redraws the
            // grid and restores the button's normal text and background.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                isRvContent = false
                if (!isStartTuo) {
                    // RecyclerView rejects adapter notifications while it is computing a layout,
                    // so in that case the refresh is posted to run afterwards.
                    if(activity_merge_file_rv!!.isComputingLayout){
                        activity_merge_file_rv!!.post {
                            mAdapter?.notifyDataSetChanged()
                        }
                    }else{
                        mAdapter?.notifyDataSetChanged()
                    }
                    activity_merge_file_start_zhuanhuan.background = ContextCompat.getDrawable(this@MergeFileActivity, R.drawable.btn_3c76f8_bg_5)
                    activity_merge_file_start_zhuanhuan.text = "开始转换"
                }
            }
            // dY is the downward offset of the dragged item. Once the item's bottom edge reaches
            // the grid's bottom, which means dY >= recyclerView.height - nowView.bottom, the item
            // is hidden and handed to the platform drag-and-drop just once. For example, with a
            // grid 900 px tall and an item bottom at 300 px, this happens at dY = 600.
            override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                // mH extends that distance by the name field's height plus 24 dp. Any positive
                // offset below mH switches the button to its delete styling the first time it
                // occurs in a drag.
                var mH =  recyclerView.height + activity_merge_file_name.height + dpTopx(24) - nowView.bottom
                // The clip data is left empty because the drop handler identifies the item through
                // localState, which is nowView.
                val data = ClipData.newPlainText("", "")
                if (dY >= (recyclerView.height-nowView.bottom)) {
                    if (!isStartTuo) {
                        isStartTuo = true
                        nowView.visibility = View.GONE
                        // startDragAndDrop exists from API 24 onward, and older systems use the
                        // deprecated startDrag with the same arguments.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            nowView.startDragAndDrop(data, View.DragShadowBuilder(nowView), nowView, View.DRAG_FLAG_OPAQUE)
                        } else {
                            nowView.startDrag(data, View.DragShadowBuilder(nowView), nowView, View.DRAG_FLAG_OPAQUE)
                        }
                    }
                }
                if (dY < mH && !isRvContent && dY > 0) {
                    isRvContent = true
                    activity_merge_file_start_zhuanhuan.text = "拖动到此处删除"
                    activity_merge_file_start_zhuanhuan.background = ContextCompat.getDrawable(this@MergeFileActivity, R.drawable.btn_ff5563_bg_5)
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }

            override fun getAnimationDuration(recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float): Long {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
            }

        }

        ItemTouchHelper(mCallback).attachToRecyclerView(activity_merge_file_rv)


        // The output path is APP_DOWN_PATH plus the typed name plus getEnd(). A merge is refused
        // when fewer than two real files are present, when the name is empty, or when that file
        // already exists.
        activity_merge_file_start_zhuanhuan.setOnClickListener {
            if(list.size > 2){
                var end:String = getEnd()
                var downZhuanHuan: String = App.APP_DOWN_PATH +  activity_merge_file_name.text +end
                val dQidianleU = File(downZhuanHuan)
                if(activity_merge_file_name.text.toString().length == 0){
                    MyToastUtils.showToast("请填写文件名!")
                }else if (dQidianleU!!.exists()) {
                    MyToastUtils.showToast("自定义文件名已存在请修改!")
                }else{
                    // Resets the upload cursor before any path can reach upFile.
                    pos = 0
                    // When App.mianfeiwenjian is 0 and AdUtils.isNoVideo() holds, the count is
                    // refreshed first with mode "2", and getFileCount continues the decision
                    // itself. Otherwise users with a token go through getInfor, and guests start
                    // only while the stored "youkecishu" count is below App.youkecishu and
                    // App.mianfeiwenjian <= App.youkecishu - 1. In every other case the VIP hint
                    // is shown.
                    if(App.mianfeiwenjian == 0 && AdUtils.isNoVideo()){
                        showDialog()
                        getFileCount("2")
                    }else{
                        val mToken = mApp.getToken()
                        if(mToken.length > 0){
                            showDialog()
                            getInfor()
                        }else{
                            if(spUtils.getInt("youkecishu",0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu-1){
                                showDialog()
                                getService()
                            }else{
                                YouMengManager.getInstance().sendVipHint(this@MergeFileActivity,type)
                                showVipHintDialog(type)
                            }
                        }
                    }
                }
            }else{
                MyToastUtils.showToast("请添加至少两个文件!")
            }
        }


        YouMengManager.getInstance().sendFileDetails(this@MergeFileActivity,type)
        // The same condition at startup fetches the count in mode "1", which only stores it and
        // shows no error toast.
        if(App.mianfeiwenjian == 0 && AdUtils.isNoVideo()){
            getFileCount("1")
        }

        // Receives the platform drag started in onChildDraw. Returning true for every event,
        // including ACTION_DRAG_STARTED, keeps this view receiving the rest of the drag.
        activity_merge_file_start_zhuanhuan.setOnDragListener { v, event ->
            println("v = [" + v.toString() + "], event = [" + event.toString() + "]")
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    activity_merge_file_start_zhuanhuan.text = "拖动到此处删除"
                    activity_merge_file_start_zhuanhuan.background = ContextCompat.getDrawable(this@MergeFileActivity, R.drawable.btn_ff5563_bg_5)
                }
                DragEvent.ACTION_DRAG_ENTERED -> {
                    activity_merge_file_start_zhuanhuan.text = "松手即可删除"
                }
                DragEvent.ACTION_DRAG_EXITED -> {
                    activity_merge_file_start_zhuanhuan.text = "拖动到此处删除"
                    activity_merge_file_start_zhuanhuan.background = ContextCompat.getDrawable(this@MergeFileActivity, R.drawable.btn_ff5563_bg_5)
                }
                // The drop removes the list element equal to the dragged view's tag, so the item's
                // root view must be a RelativeLayout tagged with its FileBean. If no element
                // matches, list is left unchanged.
                DragEvent.ACTION_DROP -> {
                    isdelete = true
                    val view = event.localState as RelativeLayout
                    list.remove(view.tag)
                    mAdapter?.notifyDataSetChanged()
                }
                // Runs at the end of every platform drag, whether or not the item was dropped on
                // the button. It makes the hidden view visible again, refreshes the grid unless
                // the drop already did, and restores the button.
                DragEvent.ACTION_DRAG_ENDED -> {
                    isStartTuo = false
                    if(!isdelete){
                        mAdapter?.notifyDataSetChanged()
                    }else{
                        isdelete = false
                    }
                    val view = event.localState as RelativeLayout
                    view.visibility = View.VISIBLE
                    activity_merge_file_start_zhuanhuan.text = "开始转换"
                    activity_merge_file_start_zhuanhuan.background = ContextCompat.getDrawable(this, R.drawable.btn_3c76f8_bg_5)
                }
            }
            true
        }


        activity_merge_file_query.setOnClickListener {
            // Opens the popup below the query button, shifted 202 dp to the left.
            hintPop?.showAsDropDown(activity_merge_file_query, -ConvertUtils.dp2px(202f), ConvertUtils.dp2px(10f))
        }
    }

    /**
     * A PdfMergeEvent with type -1 opens FileListActivity under request code 10024 to add more
     * files. Any other type is treated as a list index to remove, and indices at or past the end
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: PdfMergeEvent) {
        if (mainEvent.type == -1) {
            val intent1 = Intent(this@MergeFileActivity, FileListActivity::class.java)
            intent1.putExtra("type",type)
            intent1.putExtra("title",title)
            intent1.putExtra("isFileMerge",true)
            startActivityForResult(intent1, 10024)
        }else{
            if(list.size > mainEvent.type){
                list.removeAt(mainEvent.type)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The extension used for the existence check. Unknown types return "", so the check then looks
     * for the bare name.
     */
    fun getEnd(): String {
        when(type){
            "excelmerge"->{
                return ".xlsx"
            }
            "wordmerge"->{
                return ".docx"
            }
            "pptmerge"->{
                return ".pptx"
            }
            else ->{
                return ""
            }
        }
    }

    override fun onItemClick(bean: FileBean?) {

    }

    /**
     * Only results for request 10024 are handled. Files from the picker are inserted before the
     * placeholder, so [A, P] plus [B, C] becomes [A, B, C, P], and every new file gets the same
     * "pwd" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == 10024){
            val type: Type = object : TypeToken<MutableList<String>>() {}.type
            var temp:MutableList<String> = Gson().fromJson(data?.getStringExtra("path"), type) as MutableList<String>
            list.removeAt(list.size - 1)
            temp.forEach {
                var bean: FileBean = FileBean()
                bean.file = File(it)
                bean.pwd = data?.getStringExtra("pwd")
                list.add(bean)
            }
            var bean: FileBean = FileBean()
            bean.file = File("")
            list.add(bean)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Short format code passed to the adapter. Any title other than the three known ones maps to
     * "word".
     */
    fun getFileType():String{
        when(title){
            "Word合并"->{
                return "doc"
            }
            "Excel合并"->{
                return "xls"
            }
            "PPT合并"->{
                return "ppt"
            }
            else ->{
                return "word"
            }
        }
    }

    /**
     * Asks the server for the device's count and stores it in App.mianfeiwenjian when code is 1.
     * Mode "1" stops there. Mode "2" goes on with the same token, guest-limit and VIP-hint
     * decision as the start button, and only mode "2" shows error toasts.
     */
    fun getFileCount(mType:String){
        mCompositeDisposable?.add(ApiManage.getApi().getCount(mApp.getImei(),
            "0","1", "", "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { o ->
                run {
                    null
                }
            }
            .doOnNext { bean ->
                run {
                    dismissDialog()
                    if(bean!=null){
                        if(bean.code == 1){
                            App.mianfeiwenjian = bean.data
                            if(mType == "2"){
                                val mToken = mApp.getToken()
                                if(mToken.length > 0){
                                    showDialog()
                                    getInfor()
                                }else{
                                    if(spUtils.getInt("youkecishu",0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu-1){
                                        // When isPDFMaJia holds, the guest is first shown the
                                        // page-limit dialog, and starting the job is left to the
                                        // two listener callbacks rather than called here.
                                        if (AdUtils.isPDFMaJia(this@MergeFileActivity)){
                                            var callBack:FileCountListener = FileCountListener(this@MergeFileActivity)
                                            var callBack2:FileCountListener2= FileCountListener2(this@MergeFileActivity)
                                            showDecodeHintDialog("非会员用户仅支持转换文档前" + App.OtherFreePage + "页,<br />如需转换全部内容请开通会员。",callBack,callBack2)
                                        }else{
                                            showDialog()
                                            getService()
                                        }
                                    }else{
                                        YouMengManager.getInstance().sendVipHint(this@MergeFileActivity,type)
                                        showVipHintDialog(type)
                                    }
                                }
                            }
                        } else if (mType == "2") {
                            MyToastUtils.showToast("服务异常!")
                        }
                    }
                }
            }
            .doOnError {
                dismissDialog()
                if (mType == "2") MyToastUtils.showToast("服务异常!")
            }
            .subscribe())
    }

    /**
     * Member daily-quota check. For example, with App.VipDayCiShu = 5, a returned count of 4
     * starts the job, while a count of 5 shows showNumberHintDialog.
     */
    fun getFileCount2(){
        mCompositeDisposable?.add(ApiManage.getApi().getCount(mApp.getImei(),
            "0","0", "1", "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { o ->
                run {
                    null
                }
            }
            .doOnNext { bean ->
                run {
                    dismissDialog()
                    if(bean!=null){
                        if(bean.code == 1){
                            if(bean.data < App.VipDayCiShu){
                                showDialog()
                                getService()
                            }else{
                                showNumberHintDialog()
                            }
                        }else{
                            MyToastUtils.showToast(bean.msg)
                        }
                    }else{
                        MyToastUtils.showToast("服务异常!")
                    }
                }
            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
            .subscribe())
    }


    /**
     * Loads the profile for the stored token into the App globals and saves isVip in spUtils, then
     * decides whether the job may start. Code 401 is handled with the same guest limits the start
     * button uses.
     */
    fun getInfor(){
        mCompositeDisposable?.add(ApiManage.getApi().getMy(mApp.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { o ->
                run {
                    null
                }
            }
            .doOnNext { bean ->
                run {
                    dismissDialog()
                    if(bean!=null){
                        if(bean.code == 1){
                            if(bean.data != null){
                                App.isVip = bean.data.isvip
                                App.vip_type = bean.data.vip_type
                                App.vip_times = bean.data.vip_times
                                App.free_times = bean.data.free_times
                                App.getApp().setUserId(bean.data.user_id)
                                App.name = bean.data.nickname
                                App.head = bean.data.avatar
                                App.mobile = bean.data.mobile
                                App.buySingPack = bean.data.have_singleday_package
                                spUtils.put("isVip",App.isVip)
                                // For members, the package limits are read from vip.package_auth
                                // and parsed from strings with toInt.
                                if(bean.data.isvip=="1"){
                                    if(bean.data.vip != null) App.vipName = bean.data.vip.name
                                    if(bean.data.vip != null && bean.data.vip.package_auth != null){
                                        App.Viplimit = bean.data.vip.package_auth.file_maxsize.toInt()
                                        App.VipDayCiShu = bean.data.vip.package_auth.file_limit_num.toInt()
                                        App.VipShuiYin = bean.data.vip.package_auth.have_watermark.toInt()
                                        App.VipHeBing = bean.data.vip.package_auth.table_merge.toInt()
                                        App.VipPiLiang = bean.data.vip.package_auth.batch_process.toInt()
                                    }
                                    if(bean.data.vip != null && App.vip_type=="1"){
                                        // exptime is multiplied by 1000 because
                                        // TimeUtils.millis2String expects milliseconds. The result
                                        // is formatted as yyyy-MM-dd and followed by "到期".
                                        var format = SimpleDateFormat("yyyy-MM-dd")
                                        var s = TimeUtils.millis2String(bean.data.vip.exptime.toLong()*1000, format)
                                        App.vipTime = bean.data.vip.exptime
                                        App.vipTimeText = s + "到期"
                                    }else{
                                        App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余"+App.vip_times+"次</font>"
                                    }
                                    // A VipDayCiShu of 0 skips the daily-count check and starts at
                                    // once. Any other value checks it first through getFileCount2.
                                    if(App.VipDayCiShu != 0){
                                        showDialog()
                                        getFileCount2()
                                    }else{
                                        showDialog()
                                        getService()
                                    }
                                }else{
                                    // Logged-in non-members are limited by the stored "usercishu"
                                    // count against App.usercishu, together with the same
                                    // App.mianfeiwenjian bound.
                                    if(spUtils.getInt("usercishu",0) < App.usercishu  && App.mianfeiwenjian <= App.youkecishu-1){
                                        showDialog()
                                        getService()
                                    }else{
                                            showVipHintDialog(type)
                                    }
                                }
                            }else{
                                MyToastUtils.showToast("获取我的信息失败!")
                            }
                        }else if(bean.code == 401){
                            if(spUtils.getInt("youkecishu",0) < App.youkecishu && App.mianfeiwenjian <= App.youkecishu-1){
                                showDialog()
                                getService()
                            }else{
                                YouMengManager.getInstance().sendVipHint(this@MergeFileActivity,type)
                                showVipHintDialog(type)
                            }
                        }else{
                            MyToastUtils.showToast(bean.msg)
                        }
                    }else{
                        MyToastUtils.showToast("获取我的信息失败!")
                    }
                }
            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")
            }
            .subscribe())
    }

    /**
     * Fetches the conversion server address and, when data is present, starts a new upload chain
     * with an empty key. Every other outcome dismisses the loading dialog and shows a toast.
     */
    fun getService(){
        YouMengManager.getInstance().sendConvert(this@MergeFileActivity,type)
        mCompositeDisposable?.add(ApiManage.getApi().getServiceAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { o ->
                run {
                    null
                }
            }
            .doOnNext { bean ->
                run {
                    if(bean!=null){
                        if(bean.code == 1){
                            if(bean.data != null){
                                upFile(bean,"")
                            }else{
                                dismissDialog()
                                MyToastUtils.showToast("获取转换地址失败!")
                            }
                        }else{
                            dismissDialog()
                            MyToastUtils.showToast(bean.msg)
                        }
                    }else{
                        dismissDialog()
                        MyToastUtils.showToast("服务异常!")
                    }
                }
            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
            .subscribe())
    }

    /**
     * Sends list[pos] as one multipart form to server + "/doc/merge", then calls itself from the
     * response until every real file has been sent. bean is the server address and is passed
     * unchanged through the chain.
     */
    fun upFile(bean: ServiceAddressBean,file_key:String){
        var mUUID: String = ""
        val random = SecureRandom()
        // The range 0..19 is inclusive, so mUUID is 20 random decimal digits.
        for (index in 0..19) {
            mUUID+= random.nextInt(10)
        }
        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        multipartBodyBuilder.addFormDataPart("userid", mApp.getUserId_2())
        multipartBodyBuilder.addFormDataPart("file_name", activity_merge_file_name.text.toString())
        // Non-members get a page_value limit when isPDFMaJia holds.
        if(AdUtils.isPDFMaJia(this) && App.isVip =="0"){
            multipartBodyBuilder.addFormDataPart("page_value", App.OtherFreePage.toString())
        }

        // The name is cut at its last dot, so "report.v2.docx" becomes "report.v2".
        if(activity_merge_file_name.text.toString().contains(".")){
            var outName = activity_merge_file_name.text.toString().substring(0, activity_merge_file_name.text.toString().lastIndexOf("."))
            multipartBodyBuilder.addFormDataPart("output_filename", outName)
        }else{
            multipartBodyBuilder.addFormDataPart("output_filename", activity_merge_file_name.text.toString())
        }
        multipartBodyBuilder.addFormDataPart("AppSecret", bean.data.appSecret)
        multipartBodyBuilder.addFormDataPart("serverid", bean.data.serverid)
        // The password of the file being sent in this request.
        multipartBodyBuilder.addFormDataPart("password", list.get(pos).pwd)
        multipartBodyBuilder.addFormDataPart("merge_all", "1")
        // Counts only the real files. Three files plus the placeholder give "3".
        multipartBodyBuilder.addFormDataPart("n", (list.size - 1).toString())
        // Titles other than the three known ones send no data_format field.
        when(title){
            "Word合并"->{
                multipartBodyBuilder.addFormDataPart("data_format", "docx")
            }
            "Excel合并"->{
                multipartBodyBuilder.addFormDataPart("data_format", "xlsx")
            }
            "PPT合并"->{
                multipartBodyBuilder.addFormDataPart("data_format", "pptx")
            }
        }
        // Only the first call has an empty key and creates a new MD5 key from the random digits.
        // Later calls receive realFileKey, so every part of one merge carries the same file_key.
        val realFileKey = if (file_key.isEmpty()) EncryptUtils.encryptMD5ToString(mUUID) else file_key
        multipartBodyBuilder.addFormDataPart("file_key", realFileKey)
        if (list.get(pos).file != null) {
            val file = list.get(pos).file
            // 这里定义了一个RequestBody，这里的文件类型可以通过MediaType.parse()设置
            val requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"),
                    file!!
                )
            multipartBodyBuilder.addFormDataPart("file", file!!.name, requestFile)
        }
        val parts = multipartBodyBuilder.build()

        // Incremented before the request so that the response callback already sees the index of
        // the next file.
        pos++
        mCompositeDisposable!!.add(ApiManage.getApi2().upFile2(parts,bean.data.server + "/doc/merge",bean.data.referer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { o ->
                run {
                    null
                }
            }
            .doOnNext { bean1 ->
                run {
                    if (bean1!=null){
                        if(bean1.isSuccess){
                            // The chain stops before the placeholder. With three files the size is
                            // 4: after the first response pos = 1 and after the second pos = 2, so
                            // both send again, while after the third pos = 3 is not below 3, so
                            // the job is recorded and polling starts.
                            if(pos < list.size-1){
                                upFile(bean,realFileKey)
                            }else{
                                createRecord(bean1,bean.data.server)
                                startCheck(bean.data.server,bean1)
                            }
                        }else{
                            var jsonApi: String = Gson().toJson(bean)
                            upLog(jsonApi,"上传文件错误==接口错误")
                            dismissDialog()
                            MyToastUtils.showToast("文件上传失败!")
                        }
                    }else{
                        var jsonApi: String = Gson().toJson(bean)
                        upLog(jsonApi,"上传文件错误==接口错误")
                        dismissDialog()
                        MyToastUtils.showToast("服务异常!")
                    }
                }
            }
            .doOnError { e ->
                run {
                    var jsonApi: String = Gson().toJson(bean)
                    upLog(jsonApi,"上传文件错误==" + e)
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .subscribe())
    }


    /**
     * Reports the finished upload with the output name's extension replaced by getEndName. For a
     * Word merge, "a.doc" and "a" both become "a.docx". The size sent is that of list[0] only, and
     * the response is ignored.
     */
    fun createRecord(bean: UpFilesBean, path: String?){
        val output_filename = activity_merge_file_name.text.toString()
        var outputFileName:String = ""
        var lastIndex = output_filename.lastIndexOf(".")
        if(lastIndex > -1){
            outputFileName = output_filename.substring(0, lastIndex)
            outputFileName = outputFileName + getEndName()
        }else{
            outputFileName = output_filename + getEndName()
        }
        val AppPackageName:String = AppUtils.getAppPackageName()
        mCompositeDisposable!!.add(ApiManage.getApi().createFileRecord(bean.file_key,
            outputFileName,path,bean.handle_type,
            FileUtils.getFileLength(list.get(0).file.absolutePath).toString(),mApp.getAppChannel(),mApp.getImei(),MyUtils.getPhoneBrand(),AppPackageName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { o ->
                run {
                    null
                }
            }
            .doOnNext { o ->
                run {
                }
            }
            .doOnError { o ->
                run {

                }
            }
            .subscribe())
    }

    /**
     * Reports a status for a job key. Every failure path in this class passes "2".
     */
    fun upRecord(status:String?,file_key:String?){
        mCompositeDisposable!!.add(ApiManage.getApi().upFileRecord(mApp.getToken(),file_key,status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { o ->
                run {
                    null
                }
            }
            .doOnNext { o ->
                run {
                }
            }
            .doOnError { o ->
                run {

                }
            }
            .subscribe())
    }

    /**
     * Polls every five seconds. Interval ticks start at 0 and arrive 5 s apart beginning after 5
     * s, so tick 120 comes at about 605 s and ends the job as a timeout. Each earlier tick starts
     * another checkJieGuo call without waiting for the previous one.
     */
    fun startCheck(path: String?, bean: UpFilesBean) {
        Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }
                override fun onNext(aLong: Long) {
                    if(aLong>=120){
                        if(mDisposable!=null) {
                            if (!mDisposable!!.isDisposed) {
                                mDisposable!!.dispose()
                            }
                        }
                        MyToastUtils.showToast("转换失败!")
                        dismissDialog()
                        upRecord("2",bean.file_key)
                        YouMengManager.getInstance().sendConvertFailureTimeout(this@MergeFileActivity,type)
                        //上传日志错误信息
                        var jsonApi: String = Gson().toJson(bean)
                        upLog(jsonApi,"转换文件错误==超时")
                    }else{
                        checkJieGuo(path,bean)
                    }
                }
                override fun onError(e: Throwable) {
                }
                override fun onComplete() {
                }
            })
    }

    /**
     * Reads the job state from the first element of the poll result. State "2" stops the timer and
     * reports failure, state "3" stops the timer and starts the download, and any other state
     * waits for the next tick.
     */
    fun checkJieGuo(path:String?, bean: UpFilesBean){
        mCompositeDisposable!!.add(ApiManage.getApi().checkJieGuo(path + "/pollings",bean.file_key,bean.handle_type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { o ->
                run {
                    null
                }
            }
            .doOnNext { checkResult ->
                if (mDisposable?.isDisposed == true) return@doOnNext
                run {
                    if(checkResult!=null && checkResult.isSuccess){
                        if(checkResult.data.get(0).state == "2"){//转换失败
                            dismissDialog()
                            if(mDisposable!=null){
                                if(!mDisposable!!.isDisposed){
                                    mDisposable!!.dispose()
                                }
                            }
                            YouMengManager.getInstance().sendConvertFailure(this,type)
                            upRecord("2",bean.file_key)
                            MyToastUtils.showToast("转换失败!")
                            //上传日志错误信息
                            var jsonApi: String = Gson().toJson(checkResult)
                            upLog(jsonApi,"转换文件错误==转换失败")
                        }else if(checkResult.data.get(0).state == "3") {//成功
                            if (mDisposable != null) {
                                if (!mDisposable!!.isDisposed) {
                                    mDisposable!!.dispose()
                                }
                            }
                            getDownFile(bean.file_key)
                        }
                    }
                }
            }
            .doOnError { o ->
                run {
                }
            }
            .subscribe())
    }

    /**
     * Asks for the download URL of the key and saves the file under APP_DOWN_PATH with the name
     * taken from the URL. Any missing data or error is logged, reported with status "2", and shown
     * as a toast.
     */
    fun getDownFile(key:String?){
        mCompositeDisposable!!.add(ApiManage.getApi().getDownFile(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { o ->
                run {
                    null
                }
            }
            .doOnNext { bean ->
                run {
                    if(bean!=null){
                        if(bean.data != null){
                            if(bean.data.fileurl.length > 0){
                                var path:String = App.APP_DOWN_PATH + MyUtils.getUrlFileName(bean.data.fileurl)
                                DownLoadManager.getInstance().startDown(path, bean.data.fileurl)
                                // The listener is set right after startDown is called, and it
                                // receives the response bean.
                                DownLoadManager.getInstance().setOnDownStatusListen(DownStatusListener(this@MergeFileActivity,bean))
                            }else{
                                var jsonApi: String = Gson().toJson(bean)
                                upLog(jsonApi,"获取下载地址错误==链接为空")
                                upRecord("2",bean.data.file_key)
                                dismissDialog()
                                MyToastUtils.showToast("下载失败!")
                            }
                        }else{
                            var jsonApi: String = Gson().toJson(bean)
                            upLog(jsonApi,"获取下载地址错误==数据为空")
                            upRecord("2",key)
                            dismissDialog()
                            MyToastUtils.showToast("服务异常!")
                        }
                    }else{
                        var jsonApi: String = Gson().toJson(bean)
                        upLog(jsonApi,"获取下载地址错误==数据为空")
                        upRecord("2",key)
                        dismissDialog()
                        MyToastUtils.showToast("服务异常!")
                    }
                }
            }
            .doOnError { e ->
                run {
                    var jsonApi: String = key!!
                    upLog(jsonApi,"获取下载地址错误==" + e)
                    upRecord("2",key)
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .subscribe())
    }

    /**
     * The same mapping as getEnd, but keyed on title instead of type.
     */
    fun getEndName():String{
        when(title){
            "Word合并"->{
                return ".docx"
            }
            "Excel合并"->{
                return ".xlsx"
            }
            "PPT合并"->{
                return ".pptx"
            }
            else ->{
                return ""
            }
        }
    }

    /**
     * Stops the polling timer, clears every queued request, and calls clearDown on the download
     * manager so that no callback reaches this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(mDisposable != null){
            if(!mDisposable!!.isDisposed){
                mDisposable!!.dispose()
            }
        }
        mCompositeDisposable!!.clear()
        DownLoadManager.getInstance().clearDown()
    }

    /**
     * Sends an error report with the app version and device model, and ignores any result or
     * failure. Its subscription is not added to mCompositeDisposable, so onDestroy does not cancel
     * it.
     */
    fun upLog(data: String,error: String){
        val AppVersionName:String = AppUtils.getAppVersionName()
        ApiManage.getApi().upErrorLog(AppVersionName,Build.MODEL,data,error)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { o ->
                run {
                    null
                }
            }
            .doOnNext { o ->
                run {
                }
            }
            .doOnError { o ->
                run {

                }
            }
            .subscribe()
    }


    /**
     * Builds the 214 × 163 dp popup. Making it focusable and outside-touchable lets a tap outside
     * close it, and its play view also just closes it.
     */
    private fun initHintPop() {
        var contentView: View = LayoutInflater.from(this@MergeFileActivity).inflate(R.layout.view_mergefile_pop, null)
        var play: LinearLayout= contentView.findViewById(R.id.view_mergefile_pop_play)
        hintPop = MyPopupWindow(contentView,
            ConvertUtils.dp2px(214f), ConvertUtils.dp2px(163f))
        hintPop?.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_transparency_bg))
        //点击外部消失
        hintPop?.setFocusable(true); //设置可以点击外部消失
        //设置可以点击
        hintPop?.setOutsideTouchable(true)
        hintPop?.setOnDismissListener {
        }
        play.setOnClickListener {
            hintPop?.dismiss()
        }
    }

}
