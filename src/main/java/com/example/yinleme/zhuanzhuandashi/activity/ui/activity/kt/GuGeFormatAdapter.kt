/*
 * Shows a single-choice list of GuGeTypeBean rows and writes the chosen row's name into a
 * Ref.ObjectRef that the caller also holds, so the caller can read the choice without a callback.
 * Binding copies each bean's isCheck into its RadioButton. A tap on the row or on the button
 * rewrites isCheck across the list so only the tapped position stays true, then redraws every row.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.annotation.SuppressLint
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import kotlin.jvm.internal.Ref

@SuppressLint("NotifyDataSetChanged")
class GuGeFormatAdapter(
    private val list: Ref.ObjectRef<List<GuGeTypeBean>>,
    private val dataFormatCadToPdf: Ref.ObjectRef<String>,
    private val activityCadtoimageSecaiRv: RecyclerView?
) : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(
    R.layout.item_guge_list,
    list.element
) {

    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val radio = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        // An earlier binding of this recycled holder may have left its listener attached, and that
        // listener sees this change; the isPressed check below keeps it from counting as a
        // selection.
        radio?.isChecked = item?.isCheck!!

        radio?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                dataFormatCadToPdf.element = item?.name!!
                //这里改变list中的数据
                list.element!!.forEachIndexed { index, sizeBean ->
                    sizeBean.isCheck = index == holder?.layoutPosition
                }
                // RecyclerView rejects adapter notifications during a layout pass, so the refresh
                // is posted to run after it.
                if (activityCadtoimageSecaiRv?.isComputingLayout!!) {
                    activityCadtoimageSecaiRv?.post { notifyDataSetChanged() }
                } else {
                    notifyDataSetChanged()
                }
            }
        }
        holder?.itemView?.setOnClickListener {
            // Tapping the row that is already chosen changes nothing and skips the redraw.
            if (item!!.isCheck) {
                return@setOnClickListener
            }
            dataFormatCadToPdf.element = item?.name!!
            //这里改变list中的数据
            list.element!!.forEachIndexed { index, sizeBean ->
                sizeBean.isCheck = index == holder?.layoutPosition
            }
            if (activityCadtoimageSecaiRv?.isComputingLayout!!) {
                activityCadtoimageSecaiRv?.post { notifyDataSetChanged() }
            } else {
                notifyDataSetChanged()
            }
        }
    }
}
