/*
 * Binds each background-color option as a radio row. A real radio press, or a click on an
 * unchecked row, runs select. select stores the code, leaves only that position checked and
 * refreshes the list, posting the refresh when the RecyclerView is mid-layout.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean

//CadToImage背景色的适配类：选中项的code写入activity.color_value，"-1"(自定义颜色)选中时显示输入框
class CadOtherAdapter(private val list: MutableList<GuGeTypeBean>, private val activity: CadToImageActivity) :
    BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, list) {
    override fun convert(helper: BaseViewHolder?, item: GuGeTypeBean?) {
        val bean = item!!
        helper?.setText(R.id.item_guge_list_text, bean.name)
        //设置是否选中
        val textView = helper?.getView<RadioButton>(R.id.item_guge_list_check)
        // Set before the new listener is attached. A listener left from an earlier bind of this
        // recycled view ignores the change, because isPressed is true only for real taps.
        textView?.isChecked = bean.isCheck
        if (bean.code == "-1") {
            activity.findViewById<EditText>(R.id.activity_cadtoimage_bg_edit)?.visibility = if (bean.isCheck) View.VISIBLE else View.GONE
        }
        //单选按钮选择监听
        textView?.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed && isChecked) select(helper, bean, true)
        }
        //条目点击监听
        helper?.itemView?.setOnClickListener {
            if (!bean.isCheck) select(helper, bean, false)
        }
    }

    private fun select(helper: BaseViewHolder, item: GuGeTypeBean, fromCheck: Boolean) {
        activity.color_value = item.code!!
        for ((index, bean) in list.withIndex()) {
            // Exactly one row ends checked; tapping position 2 of four rows gives false, false,
            // true, false.
            bean.isCheck = index == helper.layoutPosition
        }
        //列表正在计算布局时延后刷新
        val rv = activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_bg_rv)
        // RecyclerView throws IllegalStateException if notified while it computes layout, so the
        // refresh is posted instead.
        if (rv?.isComputingLayout!!) {
            rv.post(if (fromCheck) CadOtherNotifyRunnable1(this) else CadOtherNotifyRunnable2(this))
        } else {
            notifyDataSetChanged()
        }
    }
}
