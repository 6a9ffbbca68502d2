/*
 * Binds a single-choice list of output formats into RecyclerView rows, each showing an item's name
 * and a RadioButton that mirrors its isCheck flag. Pressing the button, or tapping a row that is
 * not checked, stores that item's code in the public dataFormat. It then sets isCheck true only
 * for the entry at the row's layout position. Finally it redraws the whole list so the previous
 * choice shows as unchecked.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean

class CadGeshiAdapter(var dataFormat: String, var shuchuList:List<GuGeTypeBean>, private val geshiRv : RecyclerView?): BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list,shuchuList) {
    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val check = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        check?.isChecked = item?.isCheck!!
        check?.setOnCheckedChangeListener { button, b ->
            if (button.isPressed && b) {
                dataFormat = item?.code!!
                shuchuList.forEachIndexed { index, guGeTypeBean ->
                    guGeTypeBean.isCheck = holder?.layoutPosition == index
                }
                // A refresh during layout is not allowed, so it is posted instead
                if (geshiRv?.isComputingLayout!!) {
                    geshiRv?.post { notifyDataSetChanged() }
                } else {
                    notifyDataSetChanged()
                }
            }
        }

        holder?.itemView?.run {
            setOnClickListener {
                if (item?.isCheck!!) {
                    return@setOnClickListener
                }
                dataFormat = item?.code!!
                // For example, tapping row 1 of [A, B, C] gives isCheck false, true, false and
                // sets dataFormat to B's code.
                shuchuList.forEachIndexed { index, guGeTypeBean ->
                    guGeTypeBean.isCheck = holder?.layoutPosition == index
                }
                if (geshiRv?.isComputingLayout!!) {
                    geshiRv?.post { notifyDataSetChanged() }
                } else {
                    notifyDataSetChanged()
                }
            }
        }
    }

}
