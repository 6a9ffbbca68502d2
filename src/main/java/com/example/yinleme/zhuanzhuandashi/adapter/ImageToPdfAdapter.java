/*
 * Shows a grid of picked images in which the list's final element is drawn as an add cell instead
 * of as data, and each earlier element shows its picture, a two-digit index and a delete button.
 * The cell type depends only on position. The add cell's fixed look is set once when its holder is
 * created, while image cells are filled on every bind. Taps go out through the single
 * OnItemClickListener; while it is null, taps do nothing.
 */
package com.example.yinleme.zhuanzhuandashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean;
import com.example.yinleme.zhuanzhuandashi.databinding.ItemImageToPdfBinding;
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils;

import java.util.List;

/**
 * 图片列表：最后一项是“添加”格（TYPE_ADD，ViewHolder2），其余显示图片、序号和删除。
 */
public class ImageToPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the add cell, with 0 used for image cells; PdfMergeAdapter reuses this value.
     */
    public static final int TYPE_ADD = 1;
    private final Context context;
    private final List<FileInForBean> list;
    private OnItemClickListener itemClickListener;

    public ImageToPdfAdapter(Context context, List<FileInForBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void onAddClick();

        void onDeleteClick(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        final ItemImageToPdfBinding binding;

        ViewHolder1(ItemImageToPdfBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets TYPE_ADD: with 3 elements, position 2 is the add cell and
        // positions 0 and 1 are images. An empty list gives no cells at all, because getItemCount
        // returns 0.
        return position == list.size() - 1 ? TYPE_ADD : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageToPdfBinding binding = ItemImageToPdfBinding.inflate(LayoutInflater.from(context), parent, false);
        // Icon, label and hidden delete button are set here rather than in onBindViewHolder
        // because RecyclerView pools holders by view type, so this holder is only ever bound to
        // the add position.
        if (viewType == TYPE_ADD) {
            binding.itemImagetopdfImage.setImageResource(R.drawable.addsign);
            binding.itemImagetopdfPos.setText("添加图片");
            binding.itemImagetopdfDel.setVisibility(View.GONE);
            return new ViewHolder2(binding.getRoot());
        }
        return new ViewHolder1(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder2) {
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onAddClick();
                }
            });
            return;
        }
        ItemImageToPdfBinding binding = ((ViewHolder1) holder).binding;
        ImageLoadUtils.loadImage(list.get(position).getPath(), binding.itemImagetopdfImage, R.drawable.image_default);
        // Pads to two digits: position 0 shows 01, position 8 shows 09 and position 9 shows 10.
        binding.itemImagetopdfPos.setText(position + 1 > 9 ? String.valueOf(position + 1) : "0" + (position + 1));
        binding.itemImagetopdfDel.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at click time rather than captured from this bind call, so
                // it matches where the holder currently sits.
                itemClickListener.onDeleteClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
