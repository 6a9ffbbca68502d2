/*
 * Binds the views of the activity_files_operate layout: four TextViews, a RecyclerView and a plain
 * View under a LinearLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the six children in order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * Immutable once built; getRoot returns the root that was passed to bind.
 */
public final class ActivityFilesOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityFilesOperateBack;

  @NonNull
  public final TextView activityFilesOperateCheck;

  @NonNull
  public final TextView activityFilesOperateDelete;

  @NonNull
  public final TextView activityFilesOperateFenxiang;

  @NonNull
  public final RecyclerView activityFilesOperateRv;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private ActivityFilesOperateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityFilesOperateBack, @NonNull TextView activityFilesOperateCheck,
      @NonNull TextView activityFilesOperateDelete, @NonNull TextView activityFilesOperateFenxiang,
      @NonNull RecyclerView activityFilesOperateRv, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityFilesOperateBack = activityFilesOperateBack;
    this.activityFilesOperateCheck = activityFilesOperateCheck;
    this.activityFilesOperateDelete = activityFilesOperateDelete;
    this.activityFilesOperateFenxiang = activityFilesOperateFenxiang;
    this.activityFilesOperateRv = activityFilesOperateRv;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilesOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilesOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which is what bind
    // expects. Attaching happens on the next lines and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_files_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilesOperateBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups breaks out on null and leaves id at the failing value. A view of the
    // wrong type under one of these ids throws ClassCastException during the lookup instead.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_files_operate_back;
      TextView activityFilesOperateBack = ViewBindings.findChildViewById(rootView, id);
      if (activityFilesOperateBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_files_operate_check;
      TextView activityFilesOperateCheck = ViewBindings.findChildViewById(rootView, id);
      if (activityFilesOperateCheck == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_files_operate_delete;
      TextView activityFilesOperateDelete = ViewBindings.findChildViewById(rootView, id);
      if (activityFilesOperateDelete == null) {
        break missingId;
      }

      id = R.id.activity_files_operate_fenxiang;
      TextView activityFilesOperateFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (activityFilesOperateFenxiang == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_files_operate_rv;
      RecyclerView activityFilesOperateRv = ViewBindings.findChildViewById(rootView, id);
      if (activityFilesOperateRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The root is cast without a check and must be a LinearLayout.
      return new ActivityFilesOperateBinding((LinearLayout) rootView, activityFilesOperateBack,
          activityFilesOperateCheck, activityFilesOperateDelete, activityFilesOperateFenxiang,
          activityFilesOperateRv, layoutStatusHeight);
    }
    // Example: if only the delete view were missing, the first two lookups succeed and the third
    // breaks, so the message names that id and the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
