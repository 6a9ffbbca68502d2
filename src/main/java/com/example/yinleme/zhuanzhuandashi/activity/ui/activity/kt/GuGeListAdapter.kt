/*
 * Binds a list of output formats as rows of label plus radio button and keeps the selection in
 * state shared through Ref holders. A row is selected either by pressing its radio button or by
 * tapping the row; both paths do the same steps. They store the row's code in dataFormat, mark
 * only that row checked and refresh this list. Then they reset dataVersion to "0" and rebuild the
 * version list shown by the adapter in mAdapter. That list comes from banbenList1 for "dwg" and
 * from banbenList2 otherwise, each passed through activity.UpDataList.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import kotlin.jvm.internal.Ref

// The refs are shared with the dialog that creates this adapter, so changes made here are seen there.
class GuGeListAdapter(
    private val shuchuList: Ref.ObjectRef<List<GuGeTypeBean>>,
    val dataFormat: Ref.ObjectRef<String>,
    private val activityCadtoimageGeshiRv: RecyclerView?,
    private val dataVersion: Ref.ObjectRef<String>,
    private val list: Ref.ObjectRef<List<GuGeTypeBean>?>,
    private val activity: FileListActivity,
    private val banbenList1: Ref.ObjectRef<List<GuGeTypeBean>>,
    private val mAdapter: Ref.ObjectRef<BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>?>,
    private val banbenList2: Ref.ObjectRef<List<GuGeTypeBean>>
) :
    BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(
        R.layout.item_guge_list,
        shuchuList.element
    ) {
    /**
     * Sets the label and check state from the item, then attaches the two selection handlers; a
     * null item makes the non-null assertions throw.
     */
    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val view = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        view?.isChecked = (item?.isCheck!!)
        // Recycled holders keep their old listener, so setting isChecked while binding can fire
        // it; the isPressed check lets only real touches through.
        view?.setOnCheckedChangeListener { v, sb ->
            if (v.isPressed) {
                // Unchecking is ignored; only a newly checked row changes state.
                if (sb) {
                    dataFormat.element = item?.code!!
                    for ((index, o) in shuchuList.element.withIndex()) {
                        // layoutPosition is used as an index into shuchuList, which is this
                        // adapter's data; tapping the third row sets index 2 true and every other
                        // row false.
                        o.isCheck = index == holder?.layoutPosition

                    }
                    // RecyclerView rejects notifyDataSetChanged while computing layout, so the
                    // refresh is posted to run afterwards.
                    if (activityCadtoimageGeshiRv?.isComputingLayout!!) {
                        activityCadtoimageGeshiRv?.post(Runnable {
                            notifyDataSetChanged()
                        }
                        )
                    } else {
                        notifyDataSetChanged()
                    }

                    // Only the exact code "dwg" picks banbenList1; any other code gets
                    // banbenList2.
                    if (dataFormat.element == "dwg") {
                        dataVersion.element = "0"
                        list.element = activity?.UpDataList(banbenList1.element)
                        (this.mAdapter.element)?.setNewData(list.element)
                    } else {
                        dataVersion.element = "0"
                        list.element = (activity?.UpDataList(banbenList2.element))
                        this.mAdapter.element?.setNewData(list.element)
                    }
                }
            }
        }
        holder?.itemView?.setOnClickListener {
            // Tapping the already selected row returns early, so the version choice is not reset.
            if (item!!.isCheck) {
                return@setOnClickListener
            }
            dataFormat.element = item.code!!
            for ((index, o) in shuchuList.element.withIndex()) {
                o.isCheck = index == holder?.layoutPosition

            }
            if (activityCadtoimageGeshiRv?.isComputingLayout!!) {
                activityCadtoimageGeshiRv?.post(Runnable {
                    notifyDataSetChanged()
                }
                )
            } else {
                notifyDataSetChanged()
            }

            // Same version reset and list rebuild as the radio button path above.
            if (dataFormat.element == "dwg") {
                dataVersion.element = "0"
                list.element = activity?.UpDataList(banbenList1.element)
                (this.mAdapter.element)?.setNewData(list.element)
            } else {
                dataVersion.element = "0"
                list.element = (activity?.UpDataList(banbenList2.element))
                (this.mAdapter.element)?.setNewData(list.element)
            }
        }


    }
}
