/*
 * Binds the dialog_selct_ocr_jiesi layout: a LinearLayout root with two TextViews and an
 * ImageView, all of which must be present. The inflate methods inflate that layout and delegate to
 * bind. bind resolves the three ids in turn and either builds the wrapper or throws for the first
 * one it cannot find.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class DialogSelctOcrJiesiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSelctOcrTitle;

  @NonNull
  public final ImageView dialogSelctOcrX;

  @NonNull
  public final TextView dialogSelctOcrZhuanhuan;

  /**
   * Only bind calls this. The two TextView parameters share a type, so swapping title and
   * zhuanhuan in the call would compile and bind the wrong views.
   */
  private DialogSelctOcrJiesiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSelctOcrTitle, @NonNull ImageView dialogSelctOcrX,
      @NonNull TextView dialogSelctOcrZhuanhuan) {
    this.rootView = rootView;
    this.dialogSelctOcrTitle = dialogSelctOcrTitle;
    this.dialogSelctOcrX = dialogSelctOcrX;
    this.dialogSelctOcrZhuanhuan = dialogSelctOcrZhuanhuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelctOcrJiesiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelctOcrJiesiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Attaching happens below by hand, and with
    // attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_selct_ocr_jiesi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelctOcrJiesiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids dialog_selct_ocr_title, dialog_selct_ocr_x and dialog_selct_ocr_zhuanhuan are also
      // looked up by DialogSelctOcrStyleBinding in its own layout. Renaming one of these ids
      // affects both classes.
      id = R.id.dialog_selct_ocr_title;
      TextView dialogSelctOcrTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctOcrTitle == null) {
        break missingId;
      }

      id = R.id.dialog_selct_ocr_x;
      ImageView dialogSelctOcrX = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctOcrX == null) {
        break missingId;
      }

      id = R.id.dialog_selct_ocr_zhuanhuan;
      TextView dialogSelctOcrZhuanhuan = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctOcrZhuanhuan == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new DialogSelctOcrJiesiBinding((LinearLayout) rootView, dialogSelctOcrTitle,
          dialogSelctOcrX, dialogSelctOcrZhuanhuan);
    }
    // Example: if the title lookup succeeds but dialog_selct_ocr_x is missing, id holds that value
    // here and the message ends with id/dialog_selct_ocr_x.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
