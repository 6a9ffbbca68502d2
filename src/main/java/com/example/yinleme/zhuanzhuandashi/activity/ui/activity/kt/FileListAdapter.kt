/*
 * Binds each FileInForBean to a row of the file list and turns taps on that row into either a
 * selection change or the launch of the next screen. convert fills in the name, origin, time, size
 * and icon, then installs two listeners that capture the row's item: one on the checkbox and one
 * on the whole row. In single-select mode, a row tap picks a target activity from activity.type
 * and passes the file on, usually as Gson JSON under "data". For many PDF types it first calls
 * InsertImageDOM, and an exception whose message contains "password" leads to the password dialog
 * instead. In merge or batch mode (isFileMerge or isPiLiang), both listeners apply the same size
 * and quota checks before flipping item.isCheck and refreshing the count through modifyNumberText.
 * All of this state lives on the beans and the host activity, and the adapter reads it again on
 * each bind and each tap.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

/**
 * Keeps a reference to the host FileListActivity, whose mode flags, titles, counters and dialogs
 * drive both the binding and the tap handling.
 */
class FileListAdapter(private val list: List<FileInForBean>, private val activity: FileListActivity) :
    BaseQuickAdapter<FileInForBean, BaseViewHolder>(R.layout.item_files_list3, list) {

    /**
     * Runs on every row bind, so both listeners are replaced each time and always capture the item
     * currently shown in this row.
     */
    override fun convert(helper: BaseViewHolder?,item: FileInForBean) {
        var mName =helper?.getView<TextView>(R.id.item_files_list3_name)
        mName!!.setText(item?.name)
        helper?.setText(R.id.item_files_list3_laizi,"来自："+item?.origin)
        var mCheckBox =helper?.getView<CheckBox>(R.id.item_files_list3_check)
        // The checkbox is only switched to VISIBLE here; outside merge and batch modes this method
        // leaves its visibility as it was.
        if (activity.isFileMerge||activity.isPiLiang) {
            mCheckBox!!.setVisibility(View.VISIBLE)
            // The bind-time setChecked is not treated as a user action, because the listener body
            // below only runs when buttonView.isPressed is true.
            mCheckBox!!.setChecked(item?.isCheck!!)
        }
       // In selection modes the name starts unselected and becomes selected once the item is
       // checked; otherwise it is always selected.
       if(activity.isFileMerge||activity.isPiLiang){
            mName.setSelected(false)
       }else{
            mName.setSelected(true)
       }
        // Timestamps are shown as year/month/day plus hours and minutes, formatted from item.time
        // in milliseconds.
        var dateFormat= SimpleDateFormat("yyyy/MM/dd HH:mm")
        helper?.setText(R.id.item_files_list3_time,TimeUtils.millis2String(item?.time!!,dateFormat))
        val mesize: String = MyUtils.FormetFileSize(item?.size!!)
        helper?.setText(R.id.item_files_list3_size,mesize)
        var checkBox =helper?.getView<ImageView>(R.id.item_files_list3_image)
        // Files flagged as password-protected get the fixed pwdpdf icon, whatever their type.
        // Others get an icon looked up from the file type, and both calls pass R.drawable.weizhi
        // as the third argument.
        if (item?.isIspwd!!)  {
            ImageLoadUtils.loadImage(R.drawable.pwdpdf, checkBox, R.drawable.weizhi)
        } else {
            ImageLoadUtils.loadImage(FilesImageManager.getInstance().getFileImage(activity, MyUtils.getFileType(item?.path), 1), checkBox, R.drawable.weizhi)
        }

        // This listener acts only on changes made by a press on the checkbox itself. The
        // programmatic setChecked calls in this method (reverts and the row-click sync) therefore
        // skip the body.
        mCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    // 104857600 bytes is 100 × 1024 × 1024, so any file over 100 MiB is refused
                    // unless title_2 is "文档阅读", "ZIP压缩" or "解压文件". The checkbox is reverted so the
                    // row does not look selected.
                    if (FileUtils.getFileLength(item?.path) > 104857600 && activity.title_2 != "文档阅读"
                            && activity.title_2 != "ZIP压缩" && activity.title_2 != "解压文件") {
                        mCheckBox!!.setChecked(false)
                        activity.showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        return@setOnCheckedChangeListener
                    }
                    // For VIP users the limit is App.Viplimit megabytes, turned into bytes with
                    // Long arithmetic (1024L). For example, Viplimit 200 gives 209715200 bytes,
                    // and a 210000000-byte file is refused. The same three titles are exempt.
                    if( (App.isVip == "1" &&  FileUtils.getFileLength(item?.path) > App.Viplimit * 1024L * 1024)
                        && activity.title_2 != "文档阅读"&& activity.title_2 != "ZIP压缩" && activity.title_2 != "解压文件") {
                        mCheckBox!!.setChecked(false)
                        activity.showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                        return@setOnCheckedChangeListener
                    }

                    // The count is taken before item.setCheck runs at the end, so a count based on
                    // isCheck does not yet include this row.
                    var number: Int = activity.getDataNumber()
                    if (activity.isPiLiang) {
                        // With no batch entitlement, a VIP may pick only one file, while other
                        // users are offered the batch upsell; ZIP packing always takes the other
                        // branch.
                        if (App.VipPiLiang == 0 && activity.title_2 != "ZIP压缩") {
                            // A VIP without batch rights who already has one file selected cannot
                            // add a second.
                            if (number > 0&& App.isVip == "1") {
                                mCheckBox!!.setChecked(false)
                                MyToastUtils.showToastCenter("您好，您开通的会员暂不支持批量转换功能。")
                                return@setOnCheckedChangeListener
                            }
                            // The upsell's listener goes on with the last checked file in the data.
                            if (number > 0) {
                                // A mutable holder for the chosen bean, handed to
                                // FileItemClickListener. If no bean in data is checked, it keeps
                                // the fresh empty FileInForBean created here.
                                val picked = Ref.ObjectRef<FileInForBean>()
                                picked.element = FileInForBean()
                                for (bean in data) {
                                    if (bean.isCheck) picked.element = bean
                                }
                                // The checkbox is reverted before the upsell dialog opens, so the
                                // new file is not left selected.
                                mCheckBox!!.setChecked(false)
                                activity.showPiLiangHintDialog2("批量转换", FileItemClickListener(activity, picked))
                                return@setOnCheckedChangeListener
                            }
                            if (number >= activity.getFileNumber()) {
                                mCheckBox!!.setChecked(false)
                                MyToastUtils.showToast("最多可以选择" + activity.getFileNumber() + "份文件!")
                                return@setOnCheckedChangeListener
                            }
                        } else {
                            if (activity.isPiLiang) {
                                // Only plan names containing "季" are subject to the daily count
                                // from getJiduTodayCishu. For example, with a count of 5 and 5
                                // files already selected, a sixth shows showNumberHintDialog1(5).
                                if (App.vipName.contains("季")) {
                                    // -1 表示季度会员的今日次数尚未获取成功
                                    if( activity.getJiduTodayCishu() == -1){
                                        // Unchecks the box, calls getFileCount1 and asks the user
                                        // to retry.
                                        mCheckBox!!.setChecked(false)
                                        activity.getFileCount1()
                                        MyToastUtils.showToast("获取会员信息失败,请重试!")
                                        return@setOnCheckedChangeListener
                                    }
                                    if (number >= activity.getJiduTodayCishu()) {
                                        mCheckBox!!.setChecked(false)
                                        activity.showNumberHintDialog1(activity.getJiduTodayCishu())
                                        return@setOnCheckedChangeListener
                                    }
                                }
                                // cheSelectFileName runs for every batch title, but a true result
                                // only blocks the selection when title_2 is "ZIP压缩".
                                if (activity.cheSelectFileName(item?.name!!) && activity.title_2 == "ZIP压缩") {
                                    mCheckBox!!.setChecked(false)
                                    MyToastUtils.showToast("你好，暂不支持同名文件多选~")
                                    return@setOnCheckedChangeListener
                                }

                                // General cap from getFileNumber. With a cap of 9 and 9 files
                                // selected, the tenth is refused and its box reverted.
                                if (number >= activity.getFileNumber()) {
                                    mCheckBox!!.setChecked(false)
                                    MyToastUtils.showToast("最多可以选择" + activity.getFileNumber() + "份文件!")
                                    return@setOnCheckedChangeListener
                                }
                            }
                        }
                    }

                    // Only a successful check sets the name selected and isIsgundong; unchecking
                    // leaves both as they were.
                    mName!!.setSelected(true)
                    item?.isIsgundong = true
                }
                // Reached for both check and uncheck. Unchecking skips every limit above and just
                // clears the flag and refreshes the count.
                item?.setCheck(isChecked)
                activity.modifyNumberText(activity.getDataNumber())
            }
        }

        // A tap on the whole row. It repeats the checkbox's size limits, but calls dismissDialog
        // before showing the hint.
        helper?.itemView?.setOnClickListener(View.OnClickListener {
            if (FileUtils.getFileLength(item?.path) > 104857600 && activity.title_2 != "文档阅读"
                    && activity.title_2 != "ZIP压缩" && activity.title_2 != "解压文件") {
                activity.dismissDialog()
                activity.showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                return@OnClickListener
            }
            if((App.isVip == "1" && FileUtils.getFileLength(item?.path) > App.Viplimit * 1024L * 1024)
                && activity.title_2 != "文档阅读"&& activity.title_2 != "ZIP压缩" && activity.title_2 != "解压文件") {
                activity.dismissDialog()
                activity.showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                return@OnClickListener
            }
            // Single-select mode: each branch opens the next screen and, except where noted,
            // finishes this activity, so the tap never changes isCheck.
            if (!activity.isFileMerge && !activity.isPiLiang) {

                // Merge picking: when isFrish is true a new PdfMergeActivity is started; otherwise
                // the path goes back to the caller through setResult with RESULT_OK. This activity
                // finishes either way.
                if (activity.isMerge) {
                    try {
                        // InsertImageDOM runs before any navigation, so a file it rejects never
                        // reaches the next screen.
                        activity.InsertImageDOM(item?.path, "", item)
                        if (activity.isFrish) {
                            var intent= Intent(activity,PdfMergeActivity::class.java)
                            intent.putExtra("type",activity.type)
                            intent.putExtra("title",activity.title_2)
                            intent.putExtra("path",item?.path)
                            intent.putExtra("pwd","")
                            activity.startActivity(intent)
                        } else {
                            val intent = Intent()
                            intent.putExtra("path", item?.path)
                            intent.putExtra("pwd", "")
                            activity.setResult(Activity.RESULT_OK, intent)
                        }
                        activity.dismissDialog()
                        activity.finish()
                    } catch (e: Exception) {

                        activity.dismissDialog()
                        // e.message.toString() gives "null" for a missing message, so such an
                        // exception falls to the generic "文件无法识别!" toast. The same check recurs in
                        // the branches below.
                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)
                        } else {
                            MyToastUtils.showToast("文件无法识别!")
                        }
                    }
                } else if (activity.type=="fileread") {
                    // In reading mode, only paths whose file type contains "PDF"
                    // (case-insensitive) go through InsertImageDOM first; other types open in
                    // TbsWebviewActivity directly.
                    if (MyUtils.getFileType(item?.path).toUpperCase().contains("PDF")) {
                        try {
                            activity.InsertImageDOM(item?.path, "", item)

                            var mpdfIntent = Intent(activity, TbsWebviewActivity::class.java)
                            mpdfIntent.putExtra("path", item?.path)
                            mpdfIntent.putExtra("password", "")
                            mpdfIntent.putExtra("title", activity.title_2)
                            activity.startActivity(mpdfIntent)
                            activity.dismissDialog()
                            activity.finish()
                        } catch (e: Exception) {
                            activity.dismissDialog()
                            if (e.message.toString().contains("password")) {
                                activity.showPwdDialog(item)
                            } else {
                                MyToastUtils.showToast("文件无法识别!")
                            }
                        }
                    } else {
                        var mpdfIntent = Intent(activity, TbsWebviewActivity::class.java)
                        mpdfIntent.putExtra("path", item?.path)
                        mpdfIntent.putExtra("password", "")
                        mpdfIntent.putExtra("title", activity.title_2)
                        activity.startActivity(mpdfIntent)
                        activity.dismissDialog()
                        activity.finish()
                    }
                } else if (activity.type=="pdftoimage" || activity.type=="pdfgetimage"||activity.type=="pdfrotate") {

                    try {
                        activity.InsertImageDOM(item?.path, "", item)
                        var intent= Intent(activity,PdfToImageActivity::class.java)
                        intent.putExtra("data", Gson().toJson(item))
                        intent.putExtra("password", "")
                        intent.putExtra("title",activity.title_2)
                        intent.putExtra("type",activity.type)
                        activity.startActivity(intent)
                        activity.dismissDialog()
                        activity.finish()
                    } catch (e: Exception) {
                        activity.dismissDialog()
                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)

                        } else {
                            MyToastUtils.showToast("文件无法识别!")
                        }
                    }
                } else if(activity.type=="wordtoimage"||activity.type=="ppttoimage"||activity.type=="exceltoimage") {
                    var intent= Intent(activity,PdfToImageActivity::class.java)
                    intent.putExtra("data", Gson().toJson(item))
                    intent.putExtra("password", "")
                    intent.putExtra("type",activity.type)
                    intent.putExtra("title",activity.title_2)
                    activity.startActivity(intent)
                    activity.dismissDialog()
                    activity.finish()
                } else if (activity.type=="pdfsign") {
                    try {
                        activity.InsertImageDOM(item?.path, "", item)

                        var mIntent = Intent(activity, PdfSignActivity::class.java)
                        mIntent.putExtra("data", Gson().toJson(item))
                        mIntent.putExtra("password", "")
                        mIntent.putExtra("title",activity.title_2)
                        mIntent.putExtra("type",activity.type)
                        activity.startActivity(mIntent)
                        activity.dismissDialog()
                        activity.finish()
                    } catch (e: Exception) {
                        activity.dismissDialog()
                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)
                        } else {
                            MyToastUtils.showToast("文件无法识别!")
                        }
                    }
                } else if (activity.type=="pdfcompress") {
                    try {
                        activity.InsertImageDOM(item?.path, "", item)

                        var mIntent = Intent(activity, PdfCompressActivity::class.java)
                        mIntent.putExtra("data",  Gson().toJson(item))
                        mIntent.putExtra("password", "")
                        mIntent.putExtra("title",activity.title_2)
                        mIntent.putExtra("type",activity.type)
                        activity.startActivity(mIntent)
                        activity.dismissDialog()
                        activity.finish()
                    } catch (e: Exception) {
                        activity.dismissDialog()
                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)
                        } else {
                            MyToastUtils.showToast("文件无法识别!")
                        }
                    }
                }
                else if (activity.type=="videocompress"||activity.type=="wordcompress"||activity.type=="pptcompress") {
                        var mIntent = Intent(activity, PdfCompressActivity::class.java)
                        mIntent.putExtra("data",  Gson().toJson(item))
                        mIntent.putExtra("password", "")
                        mIntent.putExtra("type",activity.type)
                        mIntent.putExtra("title",activity.title_2)
                        activity.startActivity(mIntent)
                        activity.dismissDialog()
                        activity.finish()
                } else if (activity.type=="pdfsplit") {
                    try {
                        // Splitting needs at least 2 pages: a page count of 0 or 1 is refused,
                        // while negative counts pass.
                        var number=item?.number!!
                        if (number < 2 && number>-1) {
                            MyToastUtils.showToast("文档页数少于2页,不能进行拆分！")
                            return@OnClickListener
                        }
                        // InsertImageDOM receives the item, and number is read again afterwards,
                        // so a count it updates is checked too. For example, a bean with -1 passes
                        // the first check and is refused if the count becomes 1.
                        activity.InsertImageDOM(item?.path, "", item)
                        number=item?.number!!
                        if (number < 2 && number>-1) {
                            MyToastUtils.showToast("文档页数少于2页,不能进行拆分！")
                            return@OnClickListener
                        }
                        var mIntent = Intent(activity, PdfSplitActivity::class.java)
                        mIntent.putExtra("data",  Gson().toJson(item))
                        mIntent.putExtra("password", "")
                        mIntent.putExtra("title",activity.title_2)
                        mIntent.putExtra("type",activity.type)
                        activity.startActivity(mIntent)
                        activity.dismissDialog()
                        activity.finish()
                    } catch (e: Exception) {
                        activity.dismissDialog()
                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)
                        } else {
                            MyToastUtils.showToast("文件无法识别!")
                        }
                    }
                }
                else if (activity.type=="pdfdecode") {
                    try {
                        activity.InsertImageDOM(item?.path, "", item)
                        activity.dismissDialog()
                        activity.showHintDialog()
                    } catch (e: Exception) {
                        activity.dismissDialog()
                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)
                        } else {
                            MyToastUtils.showToast("文件无法识别!")
                        }
                    }
                } else if (activity.type=="pdfcode") {
                    try {
                        activity.InsertImageDOM(item?.path, "", item)

                        var mIntent = Intent(activity, PDFencryptionActivity::class.java)
                        mIntent.putExtra("data",  item?.path)
                        mIntent.putExtra("password","")
                        mIntent.putExtra("title",activity.title_2)
                        mIntent.putExtra("type",activity.type)
                        activity.startActivity(mIntent)
                        activity.dismissDialog()
                        activity.finish()
                    } catch (e: Exception) {
                        activity.dismissDialog()
                        if (e.message.toString().contains("password")) {
                            MyToastUtils.showToast("该文件已加密")

                        } else {
                            MyToastUtils.showToast("文件无法识别!")
                        }
                    }
                } else if (activity.type=="cadtoimage" || activity.type=="cadversion") {

                    var mcadIntent = Intent(activity, CadToImageActivity::class.java)
                    mcadIntent.putExtra("data", Gson().toJson(item))
                    mcadIntent.putExtra("password", "")
                    mcadIntent.putExtra("title",activity.title_2)
                    mcadIntent.putExtra("type",activity.type)
                    activity.startActivity(mcadIntent)
                    activity.dismissDialog()
                    activity.finish()
                } else if (activity.type=="filepack") {

                    var zipIntent = Intent(activity, ZipFileActivity::class.java)
                    zipIntent.putExtra("data", Gson().toJson(listOf(item)))
                    zipIntent.putExtra("title",activity.title_2)
                    zipIntent.putExtra("type",activity.type)
                    activity.startActivity(zipIntent)
                    activity.dismissDialog()
                    activity.finish()
                }
                else {
                    if (MyUtils.getFileType(item?.path).toUpperCase().contains("PDF")) {
                        try {
                            activity.InsertImageDOM(item?.path, "", item)
                            var mpdfIntent = Intent(activity, PdfToWordActivity::class.java)
                            mpdfIntent.putExtra("data",Gson().toJson(item))
                            mpdfIntent.putExtra("password", "")
                            mpdfIntent.putExtra("title",activity.title_2)
                            mpdfIntent.putExtra("type",activity.type)
                            activity.startActivity(mpdfIntent)
                            activity.dismissDialog()
                            activity.finish()
                        } catch (e: Exception) {
                            activity.dismissDialog()
                            if (e.message.toString().contains("password")) {
                                activity.showPwdDialog(item)

                            } else {
                                MyToastUtils.showToast("文件无法识别!")
                            }

                        }
                    } else {

                        // When unzipping, file types that FilesImageManager reports via isNoUnZip
                        // are refused before anything is launched.
                        if(activity.title_2=="解压文件"&&FilesImageManager.getInstance().isNoUnZip(MyUtils.getFileType(item?.path))){
                            MyToastUtils.showToast("该文件不支持解压!")
                            return@OnClickListener
                        }
                        var mfileIntent = Intent(activity, PdfToWordActivity::class.java)
                        mfileIntent.putExtra("data",Gson().toJson(item))
                        mfileIntent.putExtra("password", "")
                        mfileIntent.putExtra("title",activity.title_2)
                        mfileIntent.putExtra("type",activity.type)
                        activity.startActivity(mfileIntent)
                        activity.dismissDialog()
                        //解压文件时不关闭页面
                        if(activity.title_2!="解压文件") {
                            activity.finish()
                        }
                    }
                }
                // Stops single-select taps from falling through to the toggle logic below.
                return@OnClickListener
            }
            // Limits apply only when selecting; a tap on an already-checked item just unchecks it.
            // Unlike the checkbox path, there is no upsell dialog and nothing to revert, because
            // the state has not changed yet.
            if (!item?.isCheck!!) {
                var number: Int = activity.getDataNumber()
                if (activity.isPiLiang) {
                    // VIP users without batch rights are limited to one file, except when title_2
                    // is "ZIP压缩".
                    if (App.VipPiLiang == 0 && activity.title_2 != "ZIP压缩") {
                        if (number > 0&& App.isVip == "1") {
                            MyToastUtils.showToastCenter("您好，您开通的会员暂不支持批量转换功能。")
                            return@OnClickListener
                        }
                        if (number >= activity.getFileNumber()) {
                            MyToastUtils.showToast("最多可以选择" + activity.getFileNumber() + "份文件!")
                            return@OnClickListener
                        }
                    } else {
                        if (activity.isPiLiang) {
                            if (App.vipName.contains("季")) {
                                // -1 表示季度会员的今日次数尚未获取成功
                                if(activity.getJiduTodayCishu() == -1){
                                    activity.getFileCount1()
                                    MyToastUtils.showToast("获取会员信息失败,请重试!")
                                    return@OnClickListener
                                }
                                if (number >= activity.getJiduTodayCishu()) {
                                    activity.showNumberHintDialog1(activity.getJiduTodayCishu())
                                    return@OnClickListener
                                }
                            }
                            // The same-name refusal applies only when packing to ZIP.
                            if (activity.cheSelectFileName(item?.name!!) && activity.title_2 == "ZIP压缩") {
                                MyToastUtils.showToast("你好，暂不支持同名文件多选~")
                                return@OnClickListener
                            }

                            // Same cap as the checkbox path. With getFileNumber() of 3 and 3 files
                            // selected, the tap is refused.
                            if (number >= activity.getFileNumber()) {
                                MyToastUtils.showToast("最多可以选择" + activity.getFileNumber() + "份文件!")
                                return@OnClickListener
                            }

                        }
                    }
                }
                mName!!.setSelected(true)
                item?.isIsgundong = true
            }
            // Flips the flag first, then copies it to the checkbox. The checkbox listener acts
            // only when the checkbox itself reports pressed, so this sync does not run the checks
            // twice.
            item?.setCheck(!item.isCheck())
            mCheckBox!!.setChecked(item?.isCheck!!)
            // Refreshes the selection count after every toggle, whether the item was checked or
            // unchecked.
            activity.modifyNumberText(activity.getDataNumber())
        })

        }

}
