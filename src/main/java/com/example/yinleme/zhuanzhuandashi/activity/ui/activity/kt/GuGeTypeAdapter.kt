/*
 * Binds each GuGeTypeBean to a row that shows its name and a radio button set from isCheck,
 * forming a single-choice list. A choice can come from pressing the button or tapping the row.
 * Either way, the item's code goes to setRotationCode, only the tapped position stays checked in
 * activity.xuanzhuanList, and the whole list is redrawn. The redraw shows the new marks only if
 * the adapter was built over that same list.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean

//旋转角度列表
class GuGeTypeAdapter(

    private val activity: PdfSignActivity,
    list: List<GuGeTypeBean>
) : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(
    R.layout.item_guge_list,
    list
) {
    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val imageButton = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        if (imageButton != null) {
            imageButton.isChecked = item?.isCheck!!
        }
        // The isPressed check lets only real touches through, so setting isChecked while binding
        // does not re-run the selection.
        imageButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    /**
                     * 方向按钮设置
                     */
                    activity.setRotationCode(item?.code!!)
                    // Example: pressing position 2 in a four-item list leaves the flags false,
                    // false, true, false.
                    activity.xuanzhuanList.forEachIndexed { index, my ->
                        my.isCheck = index == holder?.layoutPosition
                    }
                    // RecyclerView rejects notifyDataSetChanged while it computes layout, so in
                    // that case the refresh is posted to run after the current pass.
                    if (activity.findViewById<RecyclerView>(R.id.activity_pdf_sign_jiaodu_rv)?.isComputingLayout!!) {
                        activity.findViewById<RecyclerView>(R.id.activity_pdf_sign_jiaodu_rv)
                            ?.post { notifyDataSetChanged() }
                    } else {
                        notifyDataSetChanged()
                    }
                }
            }
        }
        holder?.itemView?.setOnClickListener {
            // Tapping the row that is already selected does nothing, so setRotationCode is not
            // called again for it.
            if (item!!.isCheck) {
                return@setOnClickListener
            }

            /**
             * 方向按钮设置
             */
            activity.setRotationCode(item.code!!)

            activity.xuanzhuanList.forEachIndexed { index, my ->
                my.isCheck = index == holder?.layoutPosition
            }
            if (activity.findViewById<RecyclerView>(R.id.activity_pdf_sign_jiaodu_rv)?.isComputingLayout!!) {
                activity.findViewById<RecyclerView>(R.id.activity_pdf_sign_jiaodu_rv)
                    ?.post { notifyDataSetChanged() }
            } else {
                notifyDataSetChanged()
            }

        }
    }
}
