/*
 * Lists the files chosen for merging, with the list's final element drawn as an add cell. Each
 * other element shows a file-type icon, name, formatted size, two-digit index and delete button.
 * The add cell and the delete buttons report through EventBus PdfMergeEvent posts, while a tap on
 * a file row goes to the optional OnItemClickListener. The cell type depends only on position and
 * reuses ImageToPdfAdapter's TYPE_ADD and ViewHolder2.
 */
package com.example.yinleme.zhuanzhuandashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.bean.FileBean;
import com.example.yinleme.zhuanzhuandashi.event.PdfMergeEvent;
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager;
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 合并文件列表：最后一项是“添加”格（TYPE_ADD），其余每格的根布局 tag 为它的 FileBean。
 * 添加发 PdfMergeEvent(-1)，删除发 PdfMergeEvent(位置)。
 */
public class PdfMergeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<FileBean> list;
    /**
     * Passed to FilesImageManager to choose the icon shown on every file row.
     */
    private final String fileType;
    private OnItemClickListener itemClickListener;

    public PdfMergeAdapter(Context context, List<FileBean> list, String fileType) {
        this.context = context;
        this.list = list;
        this.fileType = fileType;
    }

    public interface OnItemClickListener {
        void onItemClick(FileBean item);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Same rule as ImageToPdfAdapter: with 4 elements, position 3 becomes the add cell.
        return position == list.size() - 1 ? ImageToPdfAdapter.TYPE_ADD : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pdf_merge, parent, false);
        if (viewType == ImageToPdfAdapter.TYPE_ADD) {
            return new ImageToPdfAdapter.ViewHolder2(view);
        }
        // File rows keep no fields of their own, so an anonymous holder is enough; their views are
        // looked up on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        ImageView image = view.findViewById(R.id.item_pdf_merge_image);
        ImageView del = view.findViewById(R.id.item_pdf_merge_del);
        TextView name = view.findViewById(R.id.item_pdf_merge_name);
        TextView size = view.findViewById(R.id.item_pdf_merge_size);
        TextView pos = view.findViewById(R.id.item_pdf_merge_pos);
        // Hiding size, index and delete here cannot affect file rows, because holders are pooled
        // per view type and this holder never later binds a file row.
        if (holder instanceof ImageToPdfAdapter.ViewHolder2) {
            image.setImageResource(R.drawable.addsign);
            name.setText("添加文件");
            del.setVisibility(View.GONE);
            size.setVisibility(View.GONE);
            pos.setVisibility(View.GONE);
            view.setOnClickListener(v -> EventBus.getDefault().post(new PdfMergeEvent(-1)));
            return;
        }
        FileBean bean = list.get(position);
        view.setTag(bean);
        image.setImageDrawable(FilesImageManager.getInstance().getFileImage(context, fileType, 2));
        name.setText(bean.getFile().getName());
        size.setText(MyUtils.FormetFileSize(bean.getFile().length()));
        // Two-digit index: position 4 shows 05 and position 11 shows 12.
        pos.setText(position + 1 > 9 ? String.valueOf(position + 1) : "0" + (position + 1));
        // getLayoutPosition is read when the button is pressed, so the event carries the row's
        // current place rather than the one it had at bind time.
        del.setOnClickListener(v -> EventBus.getDefault().post(new PdfMergeEvent(holder.getLayoutPosition())));
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
