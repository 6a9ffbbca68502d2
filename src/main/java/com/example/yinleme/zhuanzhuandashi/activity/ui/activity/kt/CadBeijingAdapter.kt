/*
 * Binds a single-choice list of background options into RecyclerView rows and keeps a shared
 * EditText in step with it. Each row shows an item's name and a RadioButton that mirrors isCheck.
 * Pressing the button or tapping the row stores the item's code in colorValue, marks only that
 * position as checked and refreshes the list. The rebind that follows shows the edit field while
 * the "-1" entry is checked, and clears and hides it otherwise.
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

class CadBeijingAdapter(var beijingList: List<GuGeTypeBean>, private val bgEdit: EditText,  var colorValue: String, private val bgRv: RecyclerView?):BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list,beijingList){
    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val check = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        // This is set before the new listener is attached, so binding a row does not count as a
        // user choice.
        check?.isChecked = item?.isCheck!!
        // The "-1" entry stands for a custom colour typed into the edit field
        if(item?.code == "-1"){
            // bgEdit is shared by all rows; other rows leave its state alone while the "-1"
            // row is checked.
            if (item?.isCheck!!) {
                bgEdit.visibility = View.VISIBLE
            }else{
                bgEdit.setText("")
                bgEdit.visibility = View.GONE
            }
        }else if (beijingList.none { it.code == "-1" && it.isCheck == true }) {
            bgEdit.setText("")
            bgEdit.visibility = View.GONE
        }
        check?.setOnCheckedChangeListener { button, b ->
            if (button.isPressed && b) {
                colorValue = item?.code!!
                // Selection follows adapter position: tapping position 2 of three items sets 0 and
                // 1 to false and 2 to true.
                beijingList.forEachIndexed { index, guGeTypeBean ->
                    guGeTypeBean.isCheck = holder?.layoutPosition == index
                }
                // A refresh during layout is not allowed, so it is posted instead
                if (bgRv?.isComputingLayout!!) {
                    bgRv?.post { notifyDataSetChanged() }
                } else {
                    notifyDataSetChanged()
                }
            }
        }

        holder?.itemView?.run {
            setOnClickListener {
                // Tapping the row that is already checked does nothing, so no refresh runs.
                if (item?.isCheck!!) {
                    return@setOnClickListener
                }
                colorValue = item?.code!!
                beijingList.forEachIndexed { index, guGeTypeBean ->
                    guGeTypeBean.isCheck = holder?.layoutPosition == index
                }
                if (bgRv?.isComputingLayout!!) {
                    bgRv?.post { notifyDataSetChanged() }
                } else {
                    notifyDataSetChanged()
                }
            }
        }
    }
}
