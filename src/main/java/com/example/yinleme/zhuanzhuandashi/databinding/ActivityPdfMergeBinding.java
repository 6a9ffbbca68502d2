/*
 * Binds the views of the PDF merge screen's layout into typed, non-null fields: two image views,
 * an editable text field, a RecyclerView, two text views and a plain View. inflate builds the
 * layout and hands its root to bind; callers holding an inflated root can call bind directly. bind
 * looks up the seven views in order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * Final fields are set once by the private constructor, and the root stays private behind getRoot.
 */
public final class ActivityPdfMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityPdfMergeBack;

  /**
   * Typed as EditText rather than TextView, so text typed into it can be read and edited through
   * this field.
   */
  @NonNull
  public final EditText activityPdfMergeName;

  @NonNull
  public final ImageView activityPdfMergeQuery;

  /**
   * Only the reference is held; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView activityPdfMergeRv;

  @NonNull
  public final TextView activityPdfMergeStartZhuanhuan;

  @NonNull
  public final TextView activityPdfMergeTitle;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityPdfMergeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityPdfMergeBack, @NonNull EditText activityPdfMergeName,
      @NonNull ImageView activityPdfMergeQuery, @NonNull RecyclerView activityPdfMergeRv,
      @NonNull TextView activityPdfMergeStartZhuanhuan, @NonNull TextView activityPdfMergeTitle,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityPdfMergeBack = activityPdfMergeBack;
    this.activityPdfMergeName = activityPdfMergeName;
    this.activityPdfMergeQuery = activityPdfMergeQuery;
    this.activityPdfMergeRv = activityPdfMergeRv;
    this.activityPdfMergeStartZhuanhuan = activityPdfMergeStartZhuanhuan;
    this.activityPdfMergeTitle = activityPdfMergeTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root, which bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_pdf_merge, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfMergeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block with id set to that view's id,
    // skipping the return.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_pdf_merge_back;
      // Assignment casts the found view, so a view with this id but another class throws
      // ClassCastException rather than being reported as missing.
      ImageView activityPdfMergeBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfMergeBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_merge_name;
      EditText activityPdfMergeName = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfMergeName == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_merge_query;
      ImageView activityPdfMergeQuery = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfMergeQuery == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_merge_rv;
      RecyclerView activityPdfMergeRv = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfMergeRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_pdf_merge_start_zhuanhuan;
      TextView activityPdfMergeStartZhuanhuan = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfMergeStartZhuanhuan == null) {
        break missingId;
      }

      id = R.id.activity_pdf_merge_title;
      TextView activityPdfMergeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfMergeTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; casting rootView requires the layout root to
      // be a LinearLayout.
      return new ActivityPdfMergeBinding((LinearLayout) rootView, activityPdfMergeBack,
          activityPdfMergeName, activityPdfMergeQuery, activityPdfMergeRv,
          activityPdfMergeStartZhuanhuan, activityPdfMergeTitle, layoutStatusHeight);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
