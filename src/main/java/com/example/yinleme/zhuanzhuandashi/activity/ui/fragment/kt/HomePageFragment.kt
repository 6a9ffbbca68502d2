/*
 * Builds the home screen: a rounded auto-playing image banner, many fixed tool buttons, three
 * fixed three-column tool grids and four server-driven grids, all of which either open
 * FileListActivity with "type" and "title" extras or hand off to a dialog on the hosting
 * MainActivity. onViewCreated wires the fixed buttons, registers with EventBus and calls init() to
 * build the fixed grids. It then starts the config request, and also the banner request when the
 * stored "isVip" flag is "1" and AdUtils.isMaJia() is false. Responses are handled on the main
 * thread: the banner reply fills inforList and images, which OnBannerClick later indexes by banner
 * position, and initList splits the config reply into the four server grids. onHiddenChanged
 * repeats both requests whenever the fragment is shown again, mainEvent rebinds the first fixed
 * grid through the shared mAdapter field, and the EventBus registration is undone in
 * onDestroyView.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FileListActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.InToFileActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OpenVipActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.WebViewActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseFragment
import com.example.yinleme.zhuanzhuandashi.bean.BannerBean
import com.example.yinleme.zhuanzhuandashi.bean.IconListBean
import com.example.yinleme.zhuanzhuandashi.event.HomePageEvent
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.makeramen.roundedimageview.RoundedImageView
import com.umeng.analytics.MobclickAgent
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementing OnBannerListener routes every banner tap to OnBannerClick with the zero-based page
 * position.
 */
class HomePageFragment : BaseFragment(), OnBannerListener {
    /**
     * Assigned in onViewCreated by casting the host activity; that cast throws ClassCastException
     * if the fragment is placed in any other activity, and the handlers below reach it with ?. so
     * a null value skips the call.
     */
    var mActivity: MainActivity? = null;
    var mHasShowDownloadActive = false;
    var startTime: Long = 0;
    /**
     * Banner entries from the last successful getBanner reply; OnBannerClick indexes it with the
     * banner position, so it has to stay in the same order as images.
     */
    var inforList: MutableList<BannerBean.Data> = ArrayList();
    /**
     * Image paths handed to the banner, rebuilt from inforList on each successful reply so that
     * index i in both lists refers to the same entry.
     */
    var images: MutableList<String> = ArrayList();
    /**
     * Display strings for the pdftoother grid, passed to FilesImageManager.getMenuInfor on each
     * bind; pdfMaJiaImage1 is read at the same index, so both lists must keep the same length and
     * order (six each).
     */
    var pdfMaJiaName1: MutableList<String> = mutableListOf("PDF转WORD", "PDF转图片", "PDF转CAD", "PDF转EXCEL", "PDF转PPT", "PDF转TXT");
    /**
     * Display strings for the othertopdf grid, paired by index with the six drawables of
     * pdfMaJiaImage2.
     */
    var pdfMaJiaName2: MutableList<String> = mutableListOf("WORD转PDF", "图片转PDF", "CAD转PDF", "EXCEL转PDF", "PPT转PDF", "TXT转PDF");
    /**
     * Display strings for the filemanage grid, eleven entries paired by index with the eleven
     * drawables of pdfMaJiaImage3; adding a name without a drawable makes that cell's bind throw
     * IndexOutOfBoundsException.
     */
    var pdfMaJiaName3: MutableList<String> = mutableListOf("图片转Word", "图片转Excel", "PDF压缩", "PDF分割", "PDF合并", "PDF加密", "PDF密码解除", "PDF添加水印", "PDF删减水印", "PDF图片获取", "PDF旋转");
    /**
     * Top icons for the pdftoother grid, in exactly the order of pdfMaJiaName1.
     */
    var pdfMaJiaImage1: MutableList<Int> = mutableListOf(
        R.drawable.pdftoword2, R.drawable.pdftoimage2, R.drawable.pdftocad2,
        R.drawable.pdftoexcel2, R.drawable.pdftoppt2, R.drawable.pdftotxt2
    );
    /**
     * Top icons for the othertopdf grid, in exactly the order of pdfMaJiaName2.
     */
    var pdfMaJiaImage2: MutableList<Int> = mutableListOf(
        R.drawable.wordtopdf2, R.drawable.imagetopdf2, R.drawable.cadtopdf2, R.drawable.exceltopdf2,
        R.drawable.ppttopdf2, R.drawable.txttopdf2
    );
    /**
     * Top icons for the filemanage grid, in exactly the order of pdfMaJiaName3.
     */
    var pdfMaJiaImage3: MutableList<Int> = mutableListOf(
        R.drawable.imagetowordl2, R.drawable.imagetoexcel2, R.drawable.pdfcompress2,
        R.drawable.pdfsplit2, R.drawable.pdfmerge2, R.drawable.pdfjiami2, R.drawable.pdfdecode2,
        R.drawable.addsign, R.drawable.delsign, R.drawable.pdfgetimage2, R.drawable.pdfxuanzhuan2
    );


    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The requireView and findViewById calls from here on are valid because onViewCreated runs
        // after onCreateView has returned the inflated layout.
        mActivity = activity as MainActivity

        // Sizes the spacer view to the status bar height so the content below it starts underneath
        // the status bar.
        requireView().findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(activity)

        // Needed for mainEvent to receive HomePageEvent; EventBus throws if the same subscriber
        // registers twice, so this relies on onDestroyView unregistering before the view is
        // created again.
        EventBus.getDefault().register(this)

        // Banner pages are created and filled through this loader once getBanner calls update(),
        // so it has to be set before any reply arrives.
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setImageLoader(GlideImageLoader());
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setIndicatorGravity(BannerConfig.CENTER);
        requireView().findViewById<Banner>(R.id.fragment_home_banner).isAutoPlay(true);
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setOnBannerListener(this);
        // Rounded corners for the banner
        val provider = object : ViewOutlineProvider() {
            // The outline is recomputed from the view's current width and height whenever it is
            // requested, so the 7 dp radius (21 px at density 3.0) still fits after a resize.
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, ConvertUtils.dp2px(7f).toFloat())
            }
        }
        // An outline alone only shapes shadows; the setClipToOutline(true) call that follows makes
        // the banner's content be clipped to the rounded rectangle.
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setOutlineProvider(provider);
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setClipToOutline(true);

        requireView().findViewById<TextView>(R.id.fragment_home_huanying).setOnClickListener {

        }
        // Opens the import screen directly, with no extras.
        requireView().findViewById<TextView>(R.id.fragment_home_daoru).setOnClickListener {
            startActivity(Intent(activity, InToFileActivity::class.java));
        }

        // Every conversion button below follows this pattern: a "type" extra naming the operation
        // plus a "title" string, sent to FileListActivity; the type strings have to match the ones
        // FileListActivity handles.
        requireView().findViewById<TextView>(R.id.fragment_home_pdftoword).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdftoword");
            intent1.putExtra("title", "PDF转Word");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_pdftoexcel).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdftoexcel");
            intent1.putExtra("title", "PDF转Excel");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_pdftoppt).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdftoppt");
            intent1.putExtra("title", "PDF转PPT");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_pdftohtml).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdftohtml");
            intent1.putExtra("title", "PDF转Html");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_pdftoimage).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdftoimage");
            intent1.putExtra("title", "PDF转图片");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_pdftotxt).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdftotxt");
            intent1.putExtra("title", "PDF转TXT");
            startActivity(intent1);
        }

        // The to-PDF buttons use the same two extras; the image-to-PDF button is the one exception
        // and goes through a dialog instead.
        requireView().findViewById<TextView>(R.id.fragment_home_wordtopdf).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "wordtopdf");
            intent1.putExtra("title", "Word转PDF");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_exceltopdf).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "exceltopdf");
            intent1.putExtra("title", "Excel转PDF");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_ppttopdf).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "ppttopdf");
            intent1.putExtra("title", "PPT转PDF");
            startActivity(intent1);
        }
        // Image input is chosen through MainActivity.showSelectXiangCeDialog with the tool name
        // rather than through the file list; nothing happens while mActivity is null.
        requireView().findViewById<TextView>(R.id.fragment_home_imagetopdf).setOnClickListener {
            mActivity?.showSelectXiangCeDialog("图片转PDF");
        }
        requireView().findViewById<TextView>(R.id.fragment_home_txttopdf).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "txttopdf");
            intent1.putExtra("title", "TXT转PDF");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_xpstopdf).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "xpstopdf");
            intent1.putExtra("title", "XPS转PDF");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_wpstopdf).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "wpstopdf");
            intent1.putExtra("title", "WPS转PDF");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_fileread).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "fileread");
            intent1.putExtra("title", "文档阅读");
            startActivity(intent1);
        }

        // Merging adds the "isMerge" and "isFrish" flags on top of type and title, the same four
        // extras the fixed grids send for "PDF合并".
        requireView().findViewById<TextView>(R.id.fragment_home_pdfhebing).setOnClickListener {
            var intent = Intent(activity, FileListActivity::class.java);
            intent.putExtra("type", "pdfmerge");
            intent.putExtra("title", "PDF合并");
            intent.putExtra("isMerge", true);
            intent.putExtra("isFrish", true);
            startActivity(intent);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_pdfchaifen).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdfsplit");
            intent1.putExtra("title", "PDF拆分");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_pdfdecode).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdfdecode");
            intent1.putExtra("title", "PDF解密");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_pdfrotate).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdfrotate");
            intent1.putExtra("title", "PDF旋转");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_pdfgetimage).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdfgetimage");
            intent1.putExtra("title", "PDF图片获取");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_pdfcompress).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdfcompress");
            intent1.putExtra("title", "PDF压缩");
            startActivity(intent1);
        }

        requireView().findViewById<TextView>(R.id.fragment_home_imagegeshi).setOnClickListener {
            if (mApp.token!!.isNotEmpty() && (!App.vipName.contains("周") && !App.vipName.contains("月度") && App.isVip != "0")) {
                mActivity?.showSelectXiangCeDialog("图片格式转换");
                return@setOnClickListener;
            }
            mActivity?.showSelectXiangCeDialog("图片格式转换");
        }
        requireView().findViewById<TextView>(R.id.fragment_home_wordtoimage).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "wordtoimage");
            intent1.putExtra("title", "Word转图片");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_ppttoimage).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "ppttoimage");
            intent1.putExtra("title", "PPT转图片");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_exceltoimage).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "exceltoimage");
            intent1.putExtra("title", "Excel转图片");
            startActivity(intent1);
        }

        // Image compression, like image-to-PDF, goes through showSelectXiangCeDialog rather than
        // the file list.
        requireView().findViewById<TextView>(R.id.fragment_home_imagecompress).setOnClickListener {
            mActivity?.showSelectXiangCeDialog("图片压缩");
        }
        requireView().findViewById<TextView>(R.id.fragment_home_wordcompress).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "wordcompress");
            intent1.putExtra("title", "Word压缩");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_pptcompress).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pptcompress");
            intent1.putExtra("title", "PPT压缩");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_videocompress).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "videocompress");
            intent1.putExtra("title", "视频压缩");
            startActivity(intent1);
        }

        requireView().findViewById<TextView>(R.id.fragment_home_pdftocad).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdftocad");
            intent1.putExtra("title", "PDF转CAD");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_cadtopdf).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "cadtopdf");
            intent1.putExtra("title", "CAD转PDF");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_cadtoimage).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "cadtoimage");
            intent1.putExtra("title", "CAD转图片");
            startActivity(intent1);
        }
        // The type sent here, "cadversion", differs from the view id fragment_home_cadbanben, so
        // searches by id and by type will not line up.
        requireView().findViewById<TextView>(R.id.fragment_home_cadbanben).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "cadversion");
            intent1.putExtra("title", "CAD版本转换");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_cadtodwf).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "cadtodwf");
            intent1.putExtra("title", "CAD转DWF");
            startActivity(intent1);
        }

        // The book buttons keep a "book" prefix in the type while their titles name only the
        // target format, for example "转成PDF".
        requireView().findViewById<TextView>(R.id.fragment_home_booktopdf).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "booktopdf");
            intent1.putExtra("title", "转成PDF");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_booktotxt).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "booktotxt");
            intent1.putExtra("title", "转成TXT");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_booktoword).setOnClickListener {
            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "booktoword");
            intent1.putExtra("title", "转成Word");
            startActivity(intent1);
        }


        // Gated on App.VipShuiYin: a value of 0 shows showPiLiangHintDialog2 and opens no screen,
        // while any other value, negative included, opens the watermark file list.
        requireView().findViewById<TextView>(R.id.fragment_home_pdfsign).setOnClickListener {
            if (App.VipShuiYin == 0) {
                mActivity?.showPiLiangHintDialog2("PDF添加水印", null);
                return@setOnClickListener;
            }

            var intent1 = Intent(activity, FileListActivity::class.java);
            intent1.putExtra("type", "pdfsign");
            intent1.putExtra("title", "PDF添加水印");
            startActivity(intent1);
        }
        requireView().findViewById<TextView>(R.id.fragment_home_bookgeshi).setOnClickListener {
        }


        // Kotlin's String.equals returns false for a null argument, so a missing "isVip" entry
        // skips the banner request, and the banner is then never filled from here.
        if ("1".equals(spUtils.getString("isVip")) && !AdUtils.isMaJia()) {
            getBanner();
        }

        // The page heading comes from the title_name string resource rather than a literal.
        val title_name: String = getString(R.string.title_name);
        requireView().findViewById<TextView>(R.id.fragment_home_name).setText(title_name);
        // init() builds the fixed grids and assigns mAdapter before any network reply is handled;
        // the loading dialog shown next is dismissed inside both getBanner and getConfigList on
        // every reply, success or failure.
        init()
        showDialog();
        getConfigList();
    }

    /**
     * Builds the three fixed grids from the pdfMaJia name and icon lists. It is meant to run once
     * per view: addItemDecoration adds rather than replaces, so a second call would stack another
     * RecycleGridDivider on each RecyclerView.
     */
    fun init() {
        // Three columns with vertical scrolling turned off, so each grid never scrolls on its own;
        // six names give two full rows, and eleven names give four rows with two cells in the
        // last.
        var layoutManager0 = object : GridLayoutManager(activity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        };
        var layoutManager1 = object : GridLayoutManager(activity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        };
        var layoutManager2 = object : GridLayoutManager(activity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        };
        requireView().findViewById<RecyclerView>(R.id.fragment_home_pdfmajia_pdftoother_rv).setLayoutManager(layoutManager0);
        requireView().findViewById<RecyclerView>(R.id.fragment_home_pdfmajia_filemanage_rv).setLayoutManager(layoutManager1);
        requireView().findViewById<RecyclerView>(R.id.fragment_home_pdfmajia_othertopdf_rv).setLayoutManager(layoutManager2);

        // Each grid gets a 5 dp divider, which dp2px turns into 15 px at density 3.0.
        requireView().findViewById<RecyclerView>(R.id.fragment_home_pdfmajia_pdftoother_rv).addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(5.0f)));
        requireView().findViewById<RecyclerView>(R.id.fragment_home_pdfmajia_filemanage_rv).addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(5.0f)));
        requireView().findViewById<RecyclerView>(R.id.fragment_home_pdfmajia_othertopdf_rv).addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(5.0f)));

        // Stored in a field, unlike the other two grid adapters, so that mainEvent can call
        // notifyDataSetChanged on it.
        mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pdfmajia_list, pdfMaJiaName1) {
            // Runs on every bind, not once per cell, so the click listener set below is replaced
            // on each rebind and always belongs to the item currently shown.
            override fun convert(helper: BaseViewHolder?, item: String?) {
                var view2 = helper?.getView<TextView>(R.id.item_pdfmajia_text);
                // Looks up the menu entry for the display string; the dispatch below compares
                // map.name, not item, so the branch taken follows what getMenuInfor returns, and
                // map.type becomes the "type" extra.
                val map = FilesImageManager.getInstance().getMenuInfor(activity, item);
                var shiyong = helper?.getView<ImageView>(R.id.shiyong);
                view2?.text = map.name;
                // The icon is picked by layoutPosition, not by item, so pdfMaJiaImage1 has to line
                // up with pdfMaJiaName1; the cell at position 2, "PDF转CAD", gets pdftocad2. The !!
                // assertions throw if the fragment is detached or helper is null.
                MyUtils.modifyViewDrawable(view2, ContextCompat.getDrawable(activity!!, pdfMaJiaImage1[helper?.layoutPosition!!]), App.DrawableTop);
                // The shiyong marker appears only in this first grid, decided per name by
                // AdUtils.isShiYong; the other two grids never touch it.
                if (AdUtils.isShiYong(map.name)) {
                    shiyong?.visibility = View.VISIBLE;
                } else {
                    shiyong?.visibility = View.GONE;
                }
                // Checks run in this order: the two image tools, then "图片转PDF", then
                // isMergeFilePower, then an exact "PDF合并", then everything else. Because
                // isMergeFilePower is tested first, any name it accepts takes the "isFileMerge"
                // route even when that name equals "PDF合并".
                helper?.itemView?.setOnClickListener {
                    if (map.name == "图片压缩" || map.name == "图片格式转换") {   // 图片压缩、图片格式转换
                        if (mApp.token!!.isNotEmpty() && (!App.vipName.contains("周") && !App.vipName.contains("月度") && App.isVip != "0")) {
                            mActivity?.showSelectXiangCeDialog(map.name);
                            return@setOnClickListener;
                        }
                        mActivity?.showSelectXiangCeDialog(map.name);
                    } else {
                        if (map.name == "图片转PDF") {
                            mActivity?.showSelectXiangCeDialog(map.name);
                        } else if (FilesImageManager.getInstance().isMergeFilePower(map.name)) {   // PDF合并文件的功能
                            // A VipHeBing value of 0 stops here with showPiLiangHintDialog2; the
                            // file list opens only for other values.
                            if (App.VipHeBing == 0){
                                mActivity?.showPiLiangHintDialog2(map.name, null);
                                return@setOnClickListener;
                            }
                            var intent = Intent(activity, FileListActivity::class.java);
                            intent.putExtra("type", map.type);
                            intent.putExtra("title", map.name);
                            // This route sends "isFileMerge" where the plain merge branch sends
                            // "isMerge"; both also send "isFrish".
                            intent.putExtra("isFileMerge", true);
                            intent.putExtra("isFrish", true);
                            startActivity(intent);
                        } else if (map.name == "PDF合并") {
                            var intent = Intent(activity, FileListActivity::class.java);
                            intent.putExtra("type", map.type);
                            intent.putExtra("title", map.name);
                            intent.putExtra("isMerge", true);
                            intent.putExtra("isFrish", true);
                            startActivity(intent);
                        } else {
                            // An entry whose looked-up type is "weizhi" does nothing when tapped.
                            if (map.type == "weizhi") {
                                return@setOnClickListener;
                            }
                            // For "PDF解密" the file list is not opened directly: the listener is
                            // handed to showDecodeHintDialog, and the screen opens only when that
                            // listener is invoked.
                            if (map.name == "PDF解密") {
                                var clickJiaMiListener = object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        var intent = Intent(activity, FileListActivity::class.java);
                                        intent.putExtra("type", map.type);
                                        intent.putExtra("title", map.name);
                                        startActivity(intent);
                                    }
                                };
                                mActivity?.showDecodeHintDialog("", clickJiaMiListener,null);
                            } else {
                                // Any remaining name opens the file list with its looked-up type
                                // and name as the only extras.
                                var intent = Intent(activity, FileListActivity::class.java);
                                intent.putExtra("type", map.type);
                                intent.putExtra("title", map.name);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        };
        requireView().findViewById<RecyclerView>(R.id.fragment_home_pdfmajia_pdftoother_rv).adapter = mAdapter;
        // Binds and dispatches like the first grid, over pdfMaJiaName2 and pdfMaJiaImage2, but
        // without the shiyong marker and without a field reference, so mainEvent never refreshes
        // this grid.
        requireView().findViewById<RecyclerView>(R.id.fragment_home_pdfmajia_othertopdf_rv).adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pdfmajia_list, pdfMaJiaName2) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                var view2 = helper?.getView<TextView>(R.id.item_pdfmajia_text);
                val map = FilesImageManager.getInstance().getMenuInfor(activity, item);
                view2?.text = map.name;
                // Indexed by position in the same way; position 1, "图片转PDF", gets imagetopdf2.
                MyUtils.modifyViewDrawable(view2, ContextCompat.getDrawable(activity!!, pdfMaJiaImage2[helper?.layoutPosition!!]), App.DrawableTop);
                helper?.itemView?.setOnClickListener {
                    if (map.name == "图片压缩" || map.name == "图片格式转换") {   // 图片压缩、图片格式转换
                        if (mApp.token!!.isNotEmpty() && (!App.vipName.contains("周") && !App.vipName.contains("月度") && App.isVip != "0")) {
                            mActivity?.showSelectXiangCeDialog(map.name);
                            return@setOnClickListener;
                        }
                        mActivity?.showSelectXiangCeDialog(map.name);
                    } else {
                        // "图片转PDF" is in this grid's list, so tapping it always opens the
                        // selection dialog and never the file list.
                        if (map.name == "图片转PDF") {
                            mActivity?.showSelectXiangCeDialog(map.name);
                        } else if (FilesImageManager.getInstance().isMergeFilePower(map.name)) {   // PDF合并文件的功能
                            if (App.VipHeBing == 0){
                                mActivity?.showPiLiangHintDialog2(map.name, null);
                                return@setOnClickListener;
                            }
                            var intent = Intent(activity, FileListActivity::class.java);
                            intent.putExtra("type", map.type);
                            intent.putExtra("title", map.name);
                            intent.putExtra("isFileMerge", true);
                            intent.putExtra("isFrish", true);
                            startActivity(intent);
                        } else if (map.name == "PDF合并") {
                            var intent = Intent(activity, FileListActivity::class.java);
                            intent.putExtra("type", map.type);
                            intent.putExtra("title", map.name);
                            intent.putExtra("isMerge", true);
                            intent.putExtra("isFrish", true);
                            startActivity(intent);
                        } else {
                            if (map.type == "weizhi") {
                                return@setOnClickListener;
                            }
                            if (map.name == "PDF解密") {

                                var clickJiaMiListener = object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        var intent = Intent(activity, FileListActivity::class.java);
                                        intent.putExtra("type", map.type);
                                        intent.putExtra("title", map.name);
                                        startActivity(intent);
                                    }
                                };
                                mActivity?.showDecodeHintDialog("", clickJiaMiListener,null);
                            } else {
                                var intent = Intent(activity, FileListActivity::class.java);
                                intent.putExtra("type", map.type);
                                intent.putExtra("title", map.name);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        };
        // The third grid adds two more dialog routes, "图片转Word" and "图片转Excel", both names present
        // in pdfMaJiaName3; every other name follows the same chain as the first two grids.
        requireView().findViewById<RecyclerView>(R.id.fragment_home_pdfmajia_filemanage_rv).adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pdfmajia_list, pdfMaJiaName3) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                var view2 = helper?.getView<TextView>(R.id.item_pdfmajia_text);
                val map = FilesImageManager.getInstance().getMenuInfor(activity, item);
                view2?.text = map.name;
                // Eleven icons for eleven names; position 10, "PDF旋转", gets pdfxuanzhuan2.
                MyUtils.modifyViewDrawable(view2, ContextCompat.getDrawable(activity!!, pdfMaJiaImage3[helper?.layoutPosition!!]), App.DrawableTop);
                helper?.itemView?.setOnClickListener {
                    // Logs the resolved name on each tap, which shows which of the branches below
                    // that name will reach.
                    MyLogUtils.testLog("bean.name:" + map.name)
                    if (map.name == "图片压缩" || map.name == "图片格式转换") {   // 图片压缩、图片格式转换
                        if (mApp.token!!.isNotEmpty() && (!App.vipName.contains("周") && !App.vipName.contains("月度") && App.isVip != "0")) {
                            mActivity?.showSelectXiangCeDialog(map.name);
                            return@setOnClickListener;
                        }
                        mActivity?.showSelectXiangCeDialog(map.name);
                    } else {
                        if (map.name == "图片转PDF") {
                            mActivity?.showSelectXiangCeDialog(map.name);
                        } else if (map.name == "图片转Word") {
                            mActivity?.showSelectXiangCeDialog(map.name);
                        } else if (map.name == "图片转Excel") {
                            mActivity?.showSelectXiangCeDialog(map.name);
                        } else if (FilesImageManager.getInstance().isMergeFilePower(map.name)) {   // PDF合并文件的功能
                            if (App.VipHeBing == 0){
                                mActivity?.showPiLiangHintDialog2(map.name, null);
                                return@setOnClickListener;
                            }
                            var intent = Intent(activity, FileListActivity::class.java);
                            intent.putExtra("type", map.type);
                            intent.putExtra("title", map.name);
                            intent.putExtra("isFileMerge", true);
                            intent.putExtra("isFrish", true);
                            startActivity(intent);
                        } else if (map.name == "PDF合并") {
                            var intent = Intent(activity, FileListActivity::class.java);
                            intent.putExtra("type", map.type);
                            intent.putExtra("title", map.name);
                            intent.putExtra("isMerge", true);
                            intent.putExtra("isFrish", true);
                            startActivity(intent);
                        } else {
                            if (map.type == "weizhi") {
                                return@setOnClickListener;
                            }
                            if (map.name == "PDF解密") {

                                var clickJiaMiListener = object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        var intent = Intent(activity, FileListActivity::class.java);
                                        intent.putExtra("type", map.type);
                                        intent.putExtra("title", map.name);
                                        startActivity(intent);
                                    }
                                };
                                mActivity?.showDecodeHintDialog("", clickJiaMiListener,null);
                            } else {
                                var intent = Intent(activity, FileListActivity::class.java);
                                intent.putExtra("type", map.type);
                                intent.putExtra("title", map.name);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Null until init() assigns it; mainEvent calls it with ?. so an event that arrives earlier
     * does nothing.
     */
    var mAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    /**
     * Requests banner data for "android" on the io scheduler and handles the reply on the main
     * thread. Any upstream error is replaced by an empty BannerBean through onErrorReturn, so
     * doOnNext then acts on that object's default code and data.
     */
    fun getBanner() {
        ApiManage.getApi().getBanner("android")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { BannerBean() }
            .doOnNext {
                // Dismisses the loading dialog before any branch runs, so the dialog closes on
                // every reply, including failed ones.
                dismissDialog();
                if (it != null) {
                    if (it.code == 1) {
                        // Only code 1 with a non-empty list replaces the banner; every other case
                        // just shows a toast and leaves inforList, images and the banner
                        // unchanged.
                        if (it.data != null && it.data.size > 0) {
                            // inforList takes the server list and images is rebuilt from it in the
                            // same order, so banner page i matches inforList[i]; an entry with a
                            // null image throws at the !! below.
                            inforList = it.data;
                            images.clear();
                            for (data in inforList) {
                                images.add(data.image!!);
                            }
                            // update() hands the new paths to the banner and start() begins
                            // autoplay; the banner is made visible and the fragment_home_adbanner
                            // layout is hidden only on this success path.
                            requireView().findViewById<Banner>(R.id.fragment_home_banner).update(images);
                            requireView().findViewById<Banner>(R.id.fragment_home_banner).start();
                            requireView().findViewById<Banner>(R.id.fragment_home_banner).visibility = View.VISIBLE;
                            requireView().findViewById<LinearLayout>(R.id.fragment_home_adbanner).visibility = View.GONE;

                            return@doOnNext;
                        } else {
                            MyToastUtils.showToast("获取Banner信息失败!");
                        }
                    } else {
                        // Codes other than 1 show the server's msg text as the toast.
                        MyToastUtils.showToast(it.msg);
                    }
                } else {
                    MyToastUtils.showToast("服务异常!");
                }
            }
            .doOnError {
                dismissDialog();
                MyToastUtils.showToast("服务异常!");
            }
            .subscribe();
    }


    /**
     * Fetches the tool configuration with four empty string arguments, using the same threading
     * and error replacement as getBanner; code 1 with a non-empty list goes to initList, which
     * rebuilds the four server grids.
     */
    fun getConfigList() {
        ApiManage.getApi().getOpenList("", "", "", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { IconListBean() }
            .doOnNext {
                dismissDialog();
                if (it != null) {
                    if (it.code == 1) {
                        if (it.data != null && it.data.size > 0) {
                            initList(it.data);
                            return@doOnNext;
                        } else {
                            MyToastUtils.showToast("没有配置数据!");
                        }
                    } else {
                        MyToastUtils.showToast(it.msg);
                    }
                } else {
                    MyToastUtils.showToast("服务异常!");
                }

            }
            .doOnError {
                dismissDialog();
                MyToastUtils.showToast("服务异常!");
            }
            .subscribe();
    }

    /**
     * Splits the config entries into four lists and gives each RecyclerView a new adapter,
     * replacing whatever the previous call set. Tests run in order: app_flag containing
     * "recommend", then app_flag containing "file", then an exact group of "pdf1" or "topdf"; an
     * entry matching none is dropped. For example, app_flag "recommend_file" with group "pdf1"
     * lands only in list1.
     */
    fun initList(mlist: List<IconListBean.Data>) {
        var list1: ArrayList<IconListBean.Data> = ArrayList();
        var list2: ArrayList<IconListBean.Data> = ArrayList();
        var list3: ArrayList<IconListBean.Data> = ArrayList();
        var list4: ArrayList<IconListBean.Data> = ArrayList();
        mlist.forEach { data ->
            if (data.app_flag.contains("recommend")) {
                list1.add(data);
            } else if (data.app_flag.contains("file")) {
                list4.add(data);
            } else {
                if (data.group == "pdf1") {
                    list2.add(data);
                } else if (data.group == "topdf") {
                    list3.add(data);
                }
            }
        }
        // 推荐
        requireView().findViewById<RecyclerView>(R.id.fragment_home_tuijian_rv).adapter = object : BaseQuickAdapter<IconListBean.Data, BaseViewHolder>(R.layout.item_pdfmajia_list, list1) {
            // Only the name is bound here, with no icon as in the fixed grids, and the tap sends
            // app_flag, not group, as the "type" extra.
            override fun convert(helper: BaseViewHolder?, item: IconListBean.Data?) {
                helper?.setText(R.id.item_pdfmajia_text, item?.name);
                // A null item puts null for both the "type" and "title" extras.
                helper?.itemView?.setOnClickListener {
                    var intent = Intent(activity, FileListActivity::class.java);
                    intent.putExtra("type", item?.app_flag);
                    intent.putExtra("title", item?.name);
                    startActivity(intent);
                }
            }
        };
        // pdf转其他类型
        requireView().findViewById<RecyclerView>(R.id.fragment_home_pdftoother_rv).adapter = object : BaseQuickAdapter<IconListBean.Data, BaseViewHolder>(R.layout.item_pdfmajia_list, list2) {
            override fun convert(helper: BaseViewHolder?, item: IconListBean.Data?) {
                helper?.setText(R.id.item_pdfmajia_text, item?.name);
                helper?.itemView?.setOnClickListener {
                    var intent = Intent(activity, FileListActivity::class.java);
                    intent.putExtra("type", item?.app_flag);
                    intent.putExtra("title", item?.name);
                    startActivity(intent);
                }
            }
        };
        // 其他类型转pdf
        requireView().findViewById<RecyclerView>(R.id.fragment_home_othertopdf_rv).adapter = object : BaseQuickAdapter<IconListBean.Data, BaseViewHolder>(R.layout.item_pdfmajia_list, list3) {
            // list3 holds the entries whose group is exactly "topdf" and whose app_flag contains
            // neither "recommend" nor "file".
            override fun convert(helper: BaseViewHolder?, item: IconListBean.Data?) {
                helper?.setText(R.id.item_pdfmajia_text, item?.name);
                helper?.itemView?.setOnClickListener {
                    var intent = Intent(activity, FileListActivity::class.java);
                    intent.putExtra("type", item?.app_flag);
                    intent.putExtra("title", item?.name);
                    startActivity(intent);
                }
            }
        };
        // list4 holds the entries whose app_flag contains "file" but not "recommend", whatever
        // their group.
        requireView().findViewById<RecyclerView>(R.id.fragment_home_filemanage_rv).adapter = object : BaseQuickAdapter<IconListBean.Data, BaseViewHolder>(R.layout.item_pdfmajia_list, list4) {
            override fun convert(helper: BaseViewHolder?, item: IconListBean.Data?) {
                helper?.setText(R.id.item_pdfmajia_text, item?.name);
                helper?.itemView?.setOnClickListener {
                    var intent = Intent(activity, FileListActivity::class.java);
                    intent.putExtra("type", item?.app_flag);
                    intent.putExtra("title", item?.name);
                    startActivity(intent);
                }
            }
        };
    }

    /**
     * The position indexes inforList, so this relies on the banner pages having been built from
     * that same list in getBanner. The url field acts as a switch: "1" opens OpenVipActivity, "2"
     * opens InToFileActivity, and any other value is loaded in WebViewActivity.
     */
    override fun OnBannerClick(position: Int) {
        if (inforList[position].url == "1") {
            val map: HashMap<String, String> = HashMap();
            // The analytics numbering is one-based: position 0 logs event id "page_banner_1" with
            // page "Banner1".
            map["page"] = "Banner" + (position + 1)
            MobclickAgent.onEvent(activity, "page_banner_" + (position + 1), map);
            startActivity(Intent(activity, OpenVipActivity::class.java));
        } else if (inforList[position].url == "2") {
            startActivity(Intent(activity, InToFileActivity::class.java));
        } else {
            // Web pages need a non-empty token, and without one showloginDialog runs instead;
            // mApp.token!! throws if the token is null.
            if (mApp.token!!.length > 0) {
                var intent = Intent(activity, WebViewActivity::class.java);
                intent.putExtra("url", inforList[position].url);
                startActivity(intent);
            } else {
                mActivity?.showloginDialog();
            }
        }
    }

    /**
     * Each time the fragment becomes visible again, both requests are repeated behind the loading
     * dialog, while becoming hidden does nothing. The banner request keeps the same isVip and
     * isMaJia condition used in onViewCreated.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showDialog();
            getConfigList();
            if ("1".equals(spUtils.getString("isVip"))
                && !AdUtils.isMaJia()) {
                getBanner();
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in onViewCreated; without it the fragment would stay
        // subscribed after its view is gone, and the next onViewCreated would register a second
        // time.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The banner asks createImageView for each page view and then calls displayImage to fill it
     * with one of the paths from images.
     */
    private inner class GlideImageLoader : ImageLoader() {
        override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
            // Loads the image with corner radius 7, matching the 7 dp outline, and uses
            // banner_default as the placeholder; imageView!! throws if the banner passes null.
            ImageLoadUtils.loadRoundedCornersImage(path, imageView!!, R.drawable.banner_default, 7)
        }

        /**
         * FIT_XY stretches each picture to the page size without keeping its aspect ratio, and the
         * corner radius is set in pixels converted from 7 dp.
         */
        override fun createImageView(context: Context?): ImageView {
            val imageView = RoundedImageView(context, null)
            imageView.scaleType = ImageView.ScaleType.FIT_XY;
            imageView.cornerRadius = ConvertUtils.dp2px(7f).toFloat();
            return imageView;
        }
    }

    /**
     * Returns fixed 360 by 144 dp params, which at density 3.0 comes to 1080 by 432 pixels.
     */
    private fun getUnifiedBannerLayoutParams(): LinearLayout.LayoutParams {
        val screenSize = Point()
        activity!!.windowManager.defaultDisplay.getSize(screenSize)
        return LinearLayout.LayoutParams(ConvertUtils.dp2px(360f), ConvertUtils.dp2px(144f))
    }

    /**
     * Runs on the main thread for each posted HomePageEvent. Only when AdUtils.isHuaWeiChannel()
     * returns true is the first fixed grid rebound, which re-runs convert and so re-evaluates the
     * shiyong marker and the click routing of every cell.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun mainEvent(fileListEvent: HomePageEvent) {
        if (AdUtils.isHuaWeiChannel()) {
            MyLogUtils.testLog("进来了HomePageEvent");
            mAdapter?.notifyDataSetChanged();
        }
    }
}
