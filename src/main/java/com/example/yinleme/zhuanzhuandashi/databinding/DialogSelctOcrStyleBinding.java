/*
 * Binds the dialog_selct_ocr_style layout: a LinearLayout root holding a second LinearLayout, a
 * CheckBox, two TextViews and an ImageView, all required. The inflate methods inflate that layout
 * and pass it to bind. bind looks up the five ids in a fixed order and returns the wrapper only
 * when none is null; otherwise it throws, naming the first missing id.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class DialogSelctOcrStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout separate from the root: bind finds it by the id dialog_selct_ocr under
   * rootView, while the root itself is only cast.
   */
  @NonNull
  public final LinearLayout dialogSelctOcr;

  /**
   * bind leaves the checked state as the layout defines it; reading or changing it is up to
   * callers.
   */
  @NonNull
  public final CheckBox dialogSelctOcrCheckBox;

  @NonNull
  public final TextView dialogSelctOcrTitle;

  @NonNull
  public final ImageView dialogSelctOcrX;

  @NonNull
  public final TextView dialogSelctOcrZhuanhuan;

  private DialogSelctOcrStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogSelctOcr, @NonNull CheckBox dialogSelctOcrCheckBox,
      @NonNull TextView dialogSelctOcrTitle, @NonNull ImageView dialogSelctOcrX,
      @NonNull TextView dialogSelctOcrZhuanhuan) {
    this.rootView = rootView;
    this.dialogSelctOcr = dialogSelctOcr;
    this.dialogSelctOcrCheckBox = dialogSelctOcrCheckBox;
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
  public static DialogSelctOcrStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelctOcrStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. The addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_selct_ocr_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelctOcrStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_selct_ocr;
      LinearLayout dialogSelctOcr = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctOcr == null) {
        break missingId;
      }

      // This id is spelled with a capital B (dialog_selct_ocr_checkBox), so references to it
      // through R.id must use that exact casing.
      id = R.id.dialog_selct_ocr_checkBox;
      CheckBox dialogSelctOcrCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelctOcrCheckBox == null) {
        break missingId;
      }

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
      return new DialogSelctOcrStyleBinding((LinearLayout) rootView, dialogSelctOcr,
          dialogSelctOcrCheckBox, dialogSelctOcrTitle, dialogSelctOcrX, dialogSelctOcrZhuanhuan);
    }
    // Example: if dialog_selct_ocr and the CheckBox are found but dialog_selct_ocr_title is not,
    // the message ends with id/dialog_selct_ocr_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
