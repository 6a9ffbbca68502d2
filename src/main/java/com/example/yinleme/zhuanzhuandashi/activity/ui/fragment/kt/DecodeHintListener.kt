/*
 * Opens FileListActivity when clicked, started from the given fragment, and passes along the menu
 * entry's type and name as the "type" and "title" extras.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import android.content.Intent
import android.view.View
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FileListActivity
import com.example.yinleme.zhuanzhuandashi.bean.MenuInforBean

//PDF解密提示框的确定按钮：打开文件列表
class DecodeHintListener(private val fragment: HomePageFragment, private val menuInforBean: MenuInforBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.activity, FileListActivity::class.java)
        intent.putExtra("type", menuInforBean.type)
        intent.putExtra("title", menuInforBean.name)
        fragment.startActivity(intent)
    }
}
