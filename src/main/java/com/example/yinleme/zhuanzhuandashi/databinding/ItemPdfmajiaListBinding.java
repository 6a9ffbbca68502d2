/*
 * Binds the item_pdfmajia_list layout: its RelativeLayout root, a TextView, and an ImageView named
 * shiyong. bind checks the text view first, then shiyong, and throws naming whichever is absent
 * first. The inflate overloads inflate the layout and hand the root to bind.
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

public final class ItemPdfmajiaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPdfmajiaText;

  @NonNull
  public final ImageView shiyong;

  /**
   * Private; only bind calls it, after confirming that both children exist.
   */
  private ItemPdfmajiaListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemPdfmajiaText, @NonNull ImageView shiyong) {
    this.rootView = rootView;
    this.itemPdfmajiaText = itemPdfmajiaText;
    this.shiyong = shiyong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfmajiaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfmajiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching, if requested, happens next and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pdfmajia_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfmajiaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_pdfmajia_text;
      TextView itemPdfmajiaText = ViewBindings.findChildViewById(rootView, id);
      if (itemPdfmajiaText == null) {
        break missingId;
      }

      id = R.id.shiyong;
      ImageView shiyong = ViewBindings.findChildViewById(rootView, id);
      if (shiyong == null) {
        break missingId;
      }

      return new ItemPdfmajiaListBinding((RelativeLayout) rootView, itemPdfmajiaText, shiyong);
    }
    // If both children are absent, the message names item_pdfmajia_text, since that lookup runs
    // and breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
