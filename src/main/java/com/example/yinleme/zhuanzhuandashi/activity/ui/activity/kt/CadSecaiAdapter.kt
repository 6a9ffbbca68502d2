/*
 * Binds a single-choice list of colour types into RecyclerView rows, each showing an item's name
 * and a RadioButton set from its isCheck flag. A user press on the button, or a tap on a row that
 * is not checked, copies that item's code into the public colorType. It then clears isCheck on
 * every other entry by position and refreshes all rows, so exactly the chosen row shows as
 * checked.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean

class CadSecaiAdapter(var colorType : String, var secaiList: List<GuGeTypeBean>, private val secaiRv: RecyclerView?): BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list,secaiList) {
    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val check = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        check?.isChecked = item?.isCheck!!
        check?.setOnCheckedChangeListener { button, b ->
            if (button.isPressed && b) {
                colorType = item?.code!!
                secaiList.forEachIndexed { index, guGeTypeBean ->
                    guGeTypeBean.isCheck = holder?.layoutPosition == index
                }
                // A refresh during layout is not allowed, so it is posted instead
                if (secaiRv?.isComputingLayout!!) {
                    secaiRv?.post { notifyDataSetChanged() }
                } else {
                    notifyDataSetChanged()
                }
            }
        }

        holder?.itemView?.run {
            setOnClickListener {
                // Re-tapping the current choice returns early, so colorType and the list stay as
                // they are.
                if (item?.isCheck!!) {
                    return@setOnClickListener
                }
                colorType = item?.code!!
                secaiList.forEachIndexed { index, guGeTypeBean ->
                    guGeTypeBean.isCheck = holder?.layoutPosition == index
                }
                if (secaiRv?.isComputingLayout!!) {
                    secaiRv?.post { notifyDataSetChanged() }
                } else {
                    notifyDataSetChanged()
                }
            }
        }
    }

}
