package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import kotlin.jvm.internal.Ref

/**
 * Single-choice page-range list; the chosen code goes to both pageType and dataFormat, and
 * yemaEdit shows only while "appoint" is selected.
 */
class PageSelectAdapter(private val yemianList : Ref.ObjectRef<List<GuGeTypeBean>>,
private val yemaEdit : EditText, private val pageType : Ref.ObjectRef<String>,private val dataFormat : Ref.ObjectRef<String>,
private val rv : RecyclerView?) : BaseQuickAdapter<GuGeTypeBean,BaseViewHolder>(R.layout.item_guge_list,yemianList.element) {
    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param holder A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(
        holder: BaseViewHolder?,
        item: GuGeTypeBean?
    ) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val view = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        view?.isChecked= item?.isCheck!!
        // Runs for every bound row; yemaEdit's visibility follows whether "appoint" is checked in
        // the whole list, and the text is cleared whenever it is not.
        if(yemianList.element.any { it.code == "appoint" && it.isCheck == true }){
            yemaEdit.visibility = View.VISIBLE
        }else{
            yemaEdit.setText("")
            yemaEdit.visibility = View.GONE
        }
        view?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (buttonView.isPressed && isChecked) {
                pageType.element =item?.code!!
                dataFormat.element =item?.code!!
                for ((index, bean) in yemianList.element.withIndex()) {
                    bean.isCheck = (index == holder?.layoutPosition)
                }
                // Throws if rv is null; a deferred post avoids the exception from refreshing
                // mid-layout.
                if (rv?.isComputingLayout!!) {
                    rv?.post { notifyDataSetChanged() }
                } else {
                    notifyDataSetChanged()
                }
            }
        }
        holder?.itemView?.setOnClickListener {
            // Unlike the radio listener, a tap here re-applies the pick even if the row is already
            // checked.
            pageType.element =item?.code!!
            dataFormat.element =item?.code!!
            for ((index, bean) in yemianList.element.withIndex()) {
                bean.isCheck = (index == holder.layoutPosition)
            }
            if (rv?.isComputingLayout!!) {
                rv?.post { notifyDataSetChanged() }
            } else {
                notifyDataSetChanged()
            }
        }
    }
}
