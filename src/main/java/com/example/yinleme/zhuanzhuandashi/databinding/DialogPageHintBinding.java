/*
 * Binds the dialog_page_hint layout: a LinearLayout root plus one ImageView and four TextViews,
 * all required. The inflate methods create the tree from that layout and hand it to bind. bind
 * looks each child up in a fixed order and stops at the first one that is absent. A layout missing
 * several views therefore reports only the earliest of them in that order.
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

public final class DialogPageHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogPageHintClose;

  @NonNull
  public final TextView dialogPageHintFree;

  @NonNull
  public final TextView dialogPageHintOpen;

  @NonNull
  public final TextView dialogPageHintText;

  @NonNull
  public final TextView dialogPageHintTitle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private DialogPageHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogPageHintClose, @NonNull TextView dialogPageHintFree,
      @NonNull TextView dialogPageHintOpen, @NonNull TextView dialogPageHintText,
      @NonNull TextView dialogPageHintTitle) {
    this.rootView = rootView;
    this.dialogPageHintClose = dialogPageHintClose;
    this.dialogPageHintFree = dialogPageHintFree;
    this.dialogPageHintOpen = dialogPageHintOpen;
    this.dialogPageHintText = dialogPageHintText;
    this.dialogPageHintTitle = dialogPageHintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the inflater uses parent only for the root's layout params. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_page_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPageHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run close, free, open, text, title; this order decides which id the error names
      // when several views are missing.
      id = R.id.dialog_page_hint_close;
      ImageView dialogPageHintClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogPageHintClose == null) {
        break missingId;
      }

      id = R.id.dialog_page_hint_free;
      TextView dialogPageHintFree = ViewBindings.findChildViewById(rootView, id);
      if (dialogPageHintFree == null) {
        break missingId;
      }

      id = R.id.dialog_page_hint_open;
      TextView dialogPageHintOpen = ViewBindings.findChildViewById(rootView, id);
      if (dialogPageHintOpen == null) {
        break missingId;
      }

      id = R.id.dialog_page_hint_text;
      TextView dialogPageHintText = ViewBindings.findChildViewById(rootView, id);
      if (dialogPageHintText == null) {
        break missingId;
      }

      id = R.id.dialog_page_hint_title;
      TextView dialogPageHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPageHintTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new DialogPageHintBinding((LinearLayout) rootView, dialogPageHintClose,
          dialogPageHintFree, dialogPageHintOpen, dialogPageHintText, dialogPageHintTitle);
    }
    // getResourceName turns the int id into a readable type/name string for the message. It throws
    // Resources.NotFoundException if the id has no resource behind it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
