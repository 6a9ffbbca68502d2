/*
 * Handles the file-count reply for ImageToPdfActivity and picks the next step of the conversion. A
 * reply with code 1 stores its data in App.mianfeiwenjian. When mType is also "2", a caller with a
 * non-empty token goes on to getInfor, while one without a token is checked against
 * App.youkecishu. That check either shows the VIP hint or routes by title_2 to batch conversion,
 * batch compression, zipped recognition or getService. The handler reads and changes the
 * activity's shared state (fileInForBean, success, startDown, handler) directly, so the activity
 * must have filled fileInForBean before it runs.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.os.Message

import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.google.gson.Gson

/**
 * Acts only when the bean is non-null and mType is "2": code 1 goes on, any other code shows the
 * service error. Every other case does nothing.
 */
class FileCountHandler(private val mType: String, private val activity: ImageToPdfActivity) : (FileCountBean?) -> Unit{
    override fun invoke(bean: FileCountBean?) {
        if (bean != null) {
            if (bean.code == 1){
                // Stored whenever code is 1, even when mType is not "2".
                App.mianfeiwenjian = bean.data
                if (mType == "2"){
                    val token = activity.mApp.token
                    // A non-empty token skips the stored-count check and goes straight to
                    // getInfor.
                    if (token.isNotEmpty()){
                        activity.getInfor()
                    }else{
                        // Stored count, 0 if never saved; with App.youkecishu at 3, a stored 3
                        // leads to the VIP hint while 2 continues below.
                        val cishu = activity.spUtils.getInt("youkecishu", 0)
                        if (cishu >= App.youkecishu){
                            activity.dismissDialog()
                            val youMengManager = YouMengManager.getInstance()
                            youMengManager.sendVipHint(activity, activity.type)
                            activity.showVipHintDialog(activity.type)
                        }else{
                            if ("图片格式转换" == activity.title_2){
                                //去格式转换
                                activity.dismissDialog()
                                // Drops the last entry before serialising the list for
                                // PiLiangActivity; this throws if fileInForBean is empty.
                                activity.fileInForBean.removeAt(activity.fileInForBean.size -1)
                                val data = Gson().toJson(activity.fileInForBean)
                                val intent = Intent(activity, PiLiangActivity::class.java)
                                intent.putExtra("title",activity.title_2)
                                intent.putExtra("data",data)
                                intent.putExtra("type",activity.type)
                                intent.putExtra("endPathGeShi",activity.endPathGeShi)
                                activity.startActivity(intent)
                                activity.finish()
                            }else  if ("图片压缩" == activity.title_2){
                                //去图片压缩
                                activity.dismissDialog()
                                // Same trim as the format-conversion branch; only the extra
                                // differs, sizeCompress instead of endPathGeShi.
                                activity.fileInForBean.removeAt(activity.fileInForBean.size -1)
                                val data = Gson().toJson(activity.fileInForBean)
                                val intent = Intent(activity, PiLiangActivity::class.java)
                                intent.putExtra("title",activity.title_2)
                                intent.putExtra("data",data)
                                intent.putExtra("type",activity.type)
                                intent.putExtra("sizeCompress",activity.size)
                                activity.startActivity(intent)
                                activity.finish()
                            }else  if ("图片转Word" == activity.title_2 || "图片转Excel" == activity.title_2){
                                //去图片识别
                                activity.success = false
                                activity.startDown = false
                                activity.showDialog()
                                // Zipping runs off the calling thread; the result returns through
                                // the activity's handler as message what=3, carrying the first
                                // fileInForBean entry and the zip path in the bundle.
                                Thread{
                                    val filePath = activity.zipFile()
                                    val bundle = Bundle()
                                    bundle.putString("filePath", filePath)
                                    val msg = Message()
                                    msg.what = 3
                                    msg.obj = activity.fileInForBean[0]
                                    msg.data = bundle
                                    activity.handler.sendMessage(msg)
                                }.start()
                            }else{
                                // Any other title falls through to getService.
                                activity.getService()
                            }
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
