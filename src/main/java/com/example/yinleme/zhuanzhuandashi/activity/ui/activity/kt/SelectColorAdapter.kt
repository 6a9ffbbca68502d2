/*
 * Single-choice adapter over TitleSelectBean rows, built from the list held in mList. Each row
 * shows its title and gets a light blue background when checked, white otherwise. When type is
 * "3", it also shows a color swatch from activity.colorCodeList at the same position. Clicking an
 * unchecked row writes its position into the shared selectIndex, leaves only that index checked
 * and redraws.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.TitleSelectBean
import kotlin.jvm.internal.Ref

class SelectColorAdapter(
    private val mList: Ref.ObjectRef<List<TitleSelectBean>>,
    private val type: String,
    private val activity: PdfSignActivity,
    private val selectIndex: Ref.IntRef,
    private val dialogColorSelcetRv1: RecyclerView?
) : BaseQuickAdapter<TitleSelectBean, BaseViewHolder>(
    R.layout.item_textview, mList.element
) {
    override fun convert(holder: BaseViewHolder?, item: TitleSelectBean?) {
        holder?.setText(R.id.item_textview_text, item?.title)
        val linearLayout = holder?.getView<LinearLayout>(R.id.item_textview_layout)
        val imageButton = holder?.getView<TextView>(R.id.item_textview_color)
        // colorCodeList is indexed by row position, so it needs at least as many entries as there
        // are rows.
        if (type == "3") {
            imageButton!!.visibility = View.VISIBLE
            activity.setItemDrawable(activity.colorCodeList[holder?.layoutPosition!!], imageButton)
        }
        if (item?.isCheck!!) {
            linearLayout?.setBackgroundColor(Color.parseColor("#f0f5ff"))
        } else {
            linearLayout?.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        holder?.itemView?.setOnClickListener {
            if (item?.isCheck!!) {
                return@setOnClickListener
            }

            // selectIndex is a Ref, so code holding the same Ref sees the chosen position; tapping
            // the second row sets it to 1.
            selectIndex.element = holder?.layoutPosition!!
            for ((index, my) in mList.element.withIndex()) {
                my.isCheck = index == selectIndex.element
            }
            // The refresh is posted while dialogColorSelcetRv1 is mid-layout, where
            // notifyDataSetChanged is not allowed.
            if (dialogColorSelcetRv1?.isComputingLayout!!) {
                dialogColorSelcetRv1?.post { notifyDataSetChanged() }
            } else {
                notifyDataSetChanged()
            }

        }
    }

}
