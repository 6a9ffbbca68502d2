/*
 * Wraps the dialog_big_image layout: a LinearLayout root and the one ImageView it must contain.
 * The inflate overloads build the view tree and pass it to bind. bind either returns the wrapper
 * or throws, naming the missing id.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class DialogBigImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogBigImageImage;

  private DialogBigImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogBigImageImage) {
    this.rootView = rootView;
    this.dialogBigImageImage = dialogBigImageImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit that parent, and false
    // keeps the root detached. The attach is done just below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_big_image_image;
      ImageView dialogBigImageImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBigImageImage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogBigImageBinding((LinearLayout) rootView, dialogBigImageImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
