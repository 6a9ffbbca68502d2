/*
 * Handles a FileCountBean response for PdfToWordActivity. When the code is 1, it stores p1.data in
 * App.mianfeiwenjian, and only mType "2" goes further. With a non-empty token the activity's
 * getInfor() takes over. Without one, the stored spUtils counter and App.mianfeiwenjian are
 * checked against App.youkecishu, then the file is checked against a 100 MB limit and
 * AdUtils.isOnePage. After those checks either jieya() or getService() runs, chosen by the start
 * button's label.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils

class PdfToWordActivityGetFileCount2(private val mType: String, val activity: PdfToWordActivity):
    (FileCountBean?) -> Unit {
    override fun invoke(p1: FileCountBean?) {
        // A code other than 1 after the convert tap (mType "2") closes the dialog and shows the
        // service error; a null response or a type other than "2" does nothing.
        if (p1!=null){
            if (p1.code == 1) {
                App.mianfeiwenjian = p1.data
                if (mType == "2") {
                    if (activity.mApp.token.isNotEmpty()) {
                        activity.getInfor()
                    } else {
                        // The counter comes from the spUtils key "youkecishu" and is 0 when the
                        // key is absent.
                        val count = activity.spUtils.getInt("youkecishu", 0)
                        // Both limits must hold. With App.youkecishu = 3, count must be 0 to 2 and
                        // App.mianfeiwenjian at most 2; otherwise the VIP hint branch below runs.
                        if (count < App.youkecishu && App.mianfeiwenjian <= App.youkecishu - 1){
                            // 100 * 1024 * 1024 is 104,857,600 bytes. A larger file stops the flow
                            // here, with the dialog dismissed and a size hint shown.
                            if (FileUtils.getFileLength(activity.mBean?.path) > 100 * 1024 * 1024) {
                                activity.dismissDialog()
                                activity.showDecodeHintDialog(
                                    "您的文件大小已超过100M,<br />请选择其他文件。",null,null
                                )
                                return
                            }
                            // When isOnePage is true, a hint is shown before converting. Its first
                            // listener opens OpenVipActivity, and its second re-shows the dialog
                            // and continues the same way as the else branch.
                            if(AdUtils.isOnePage(activity)){
                                activity.dismissDialog()
                                activity.showDecodeHintDialog(
                                    "非会员用户仅支持转换文档前${App.OtherFreePage}页,<br />如需转换全部内容请开通会员。",
                                    View.OnClickListener {
                                        val intent = Intent(activity,OpenVipActivity::class.java)
                                        activity.startActivity(intent)},
                                    View.OnClickListener {
                                        val content = activity.findViewById<TextView>(R.id.activity_pdf_to_word_start_text).text.toString()
                                        // The label "开始解压" selects jieya(); any other label
                                        // selects getService().
                                        if (content == "开始解压"){
                                            activity.showDialog()
                                            activity.jieya()
                                        }else{
                                            activity.showDialog()
                                            activity.getService()
                                        }
                                    }
                                )
                            }else{
                                // Unlike the other branches, this one does not call
                                // dismissDialog() before the work starts.
                                val content = activity.findViewById<TextView>(R.id.activity_pdf_to_word_start_text).text.toString()
                                if (content == "开始解压"){
                                    activity.jieya()
                                }else{
                                    activity.getService()
                                }
                            }

                        } else {

                            // sendVipHint runs before the size check, so it is sent even when the
                            // file turns out to be over 100 MB.
                            activity.dismissDialog()
                            YouMengManager.getInstance().sendVipHint(activity, activity.type)
                            if (FileUtils.getFileLength(activity.mBean?.path) > 100 * 1024 * 1024) {
                                activity.showDecodeHintDialog(
                                    "您的文件大小已超过100M,<br />请选择其他文件。",null,null
                                )
                                return
                            }
                            // Only reached when the file is at most 100 MB.
                            activity.showVipHintDialog(activity.type)

                        }
                    }
                }
            } else if (mType == "2") {
                activity.dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
        }
    }
}
