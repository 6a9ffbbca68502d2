/*
 * Holds typed references to the delete icon, image and position text inside the item_image_to_pdf
 * layout, whose root is a RelativeLayout. inflate creates the tree and attaches it only when
 * asked. bind then looks up the three children in turn and throws, naming the first missing id.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class ItemImageToPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImagetopdfDel;

  @NonNull
  public final ImageView itemImagetopdfImage;

  @NonNull
  public final TextView itemImagetopdfPos;

  private ItemImageToPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImagetopdfDel, @NonNull ImageView itemImagetopdfImage,
      @NonNull TextView itemImagetopdfPos) {
    this.rootView = rootView;
    this.itemImagetopdfDel = itemImagetopdfDel;
    this.itemImagetopdfImage = itemImagetopdfImage;
    this.itemImagetopdfPos = itemImagetopdfPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params. The add below happens
    // only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_to_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageToPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_imagetopdf_del;
      ImageView itemImagetopdfDel = ViewBindings.findChildViewById(rootView, id);
      if (itemImagetopdfDel == null) {
        break missingId;
      }

      // This id comes from the com.example.yinleme.pdftoword R class, not this package's R, so the
      // lookup succeeds only if that id is the one set on the image view in this layout.
      id = com.example.yinleme.pdftoword.R.id.item_imagetopdf_image;
      ImageView itemImagetopdfImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImagetopdfImage == null) {
        break missingId;
      }

      id = R.id.item_imagetopdf_pos;
      TextView itemImagetopdfPos = ViewBindings.findChildViewById(rootView, id);
      if (itemImagetopdfPos == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemImageToPdfBinding((RelativeLayout) rootView, itemImagetopdfDel,
          itemImagetopdfImage, itemImagetopdfPos);
    }
    // Reached only through a break; id then holds the missing view's id, which becomes its
    // resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
