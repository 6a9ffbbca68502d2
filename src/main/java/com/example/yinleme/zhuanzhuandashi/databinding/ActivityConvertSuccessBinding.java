/*
 * Wraps the activity_convert_success layout so that callers reach its views through typed final
 * fields. The inflate overloads build the view tree and pass it to bind; callers that already hold
 * an inflated tree call bind directly. bind looks up fifteen child IDs in a fixed order and calls
 * the private constructor only after all of them are found, so no field is ever null. If any ID is
 * missing, bind throws, and the message names the first ID that was not found.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps the views it found at
 * bind time even if the tree is changed later.
 */
public final class ActivityConvertSuccessBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as LinearLayout because bind casts the root to that
   * type, which throws ClassCastException if the layout's top element is anything else.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityConvertSuccessBack;

  @NonNull
  public final LinearLayout activityConvertSuccessFenxiang;

  @NonNull
  public final LinearLayout activityConvertSuccessFile;

  @NonNull
  public final TextView activityConvertSuccessFiles;

  @NonNull
  public final TextView activityConvertSuccessHint;

  /**
   * The two ImageViews and the two RelativeLayouts below are separate lookups, so each one must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView activityConvertSuccessImage;

  @NonNull
  public final ImageView activityConvertSuccessImage2;

  @NonNull
  public final RelativeLayout activityConvertSuccessImageLayout1;

  @NonNull
  public final RelativeLayout activityConvertSuccessImageLayout2;

  @NonNull
  public final TextView activityConvertSuccessName;

  @NonNull
  public final TextView activityConvertSuccessSize;

  @NonNull
  public final TextView activityConvertSuccessTitle;

  @NonNull
  public final LinearLayout activityConvertSuccessYulan;

  @NonNull
  public final TextView activityConvertSuccessYulanText;

  /**
   * Kept as a plain View because bind asks for no narrower type. It is the last ID that bind looks
   * up, so its absence is reported only after every other view was found.
   */
  @NonNull
  public final View layoutStatusHeight;

  private ActivityConvertSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityConvertSuccessBack,
      @NonNull LinearLayout activityConvertSuccessFenxiang,
      @NonNull LinearLayout activityConvertSuccessFile, @NonNull TextView activityConvertSuccessFiles,
      @NonNull TextView activityConvertSuccessHint, @NonNull ImageView activityConvertSuccessImage,
      @NonNull ImageView activityConvertSuccessImage2,
      @NonNull RelativeLayout activityConvertSuccessImageLayout1,
      @NonNull RelativeLayout activityConvertSuccessImageLayout2,
      @NonNull TextView activityConvertSuccessName, @NonNull TextView activityConvertSuccessSize,
      @NonNull TextView activityConvertSuccessTitle,
      @NonNull LinearLayout activityConvertSuccessYulan,
      @NonNull TextView activityConvertSuccessYulanText, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityConvertSuccessBack = activityConvertSuccessBack;
    this.activityConvertSuccessFenxiang = activityConvertSuccessFenxiang;
    this.activityConvertSuccessFile = activityConvertSuccessFile;
    this.activityConvertSuccessFiles = activityConvertSuccessFiles;
    this.activityConvertSuccessHint = activityConvertSuccessHint;
    this.activityConvertSuccessImage = activityConvertSuccessImage;
    this.activityConvertSuccessImage2 = activityConvertSuccessImage2;
    this.activityConvertSuccessImageLayout1 = activityConvertSuccessImageLayout1;
    this.activityConvertSuccessImageLayout2 = activityConvertSuccessImageLayout2;
    this.activityConvertSuccessName = activityConvertSuccessName;
    this.activityConvertSuccessSize = activityConvertSuccessSize;
    this.activityConvertSuccessTitle = activityConvertSuccessTitle;
    this.activityConvertSuccessYulan = activityConvertSuccessYulan;
    this.activityConvertSuccessYulanText = activityConvertSuccessYulanText;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Returns the stored root on every call and never inflates again, so repeated calls give the
   * same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no parent to build LayoutParams from, so the root's layout_
   * attributes are not applied until the caller attaches the view somewhere.
   */
  @NonNull
  public static ActivityConvertSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when attachToParent is true. The parent then only
   * supplies LayoutParams, and the call returns the layout's own root instead of the parent, which
   * is what bind needs. When attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityConvertSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_convert_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is searched for under rootView with ViewBindings.findChildViewById, and id is
   * reassigned before every lookup, so after a break it still holds the ID that failed. For
   * example, if the layout lacks activity_convert_success_hint, the four lookups before it
   * succeed, id is left at the hint ID, and the exception names that resource.
   */
  @NonNull
  public static ActivityConvertSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The return inside this labeled block is reached only when all fifteen lookups succeed. Any
    // break skips it and goes to the error path below.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_back;
      ImageView activityConvertSuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_fenxiang;
      LinearLayout activityConvertSuccessFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessFenxiang == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_file;
      LinearLayout activityConvertSuccessFile = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessFile == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_files;
      TextView activityConvertSuccessFiles = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessFiles == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_hint;
      TextView activityConvertSuccessHint = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_image;
      ImageView activityConvertSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessImage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_image2;
      ImageView activityConvertSuccessImage2 = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessImage2 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_image_layout1;
      RelativeLayout activityConvertSuccessImageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessImageLayout1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_image_layout2;
      RelativeLayout activityConvertSuccessImageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessImageLayout2 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_name;
      TextView activityConvertSuccessName = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessName == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_size;
      TextView activityConvertSuccessSize = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessSize == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_title;
      TextView activityConvertSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_yulan;
      LinearLayout activityConvertSuccessYulan = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessYulan == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_convert_success_yulan_text;
      TextView activityConvertSuccessYulanText = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertSuccessYulanText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast is the only check on the root's own type. The lookups above check only the
      // children.
      return new ActivityConvertSuccessBinding((LinearLayout) rootView, activityConvertSuccessBack,
          activityConvertSuccessFenxiang, activityConvertSuccessFile, activityConvertSuccessFiles,
          activityConvertSuccessHint, activityConvertSuccessImage, activityConvertSuccessImage2,
          activityConvertSuccessImageLayout1, activityConvertSuccessImageLayout2,
          activityConvertSuccessName, activityConvertSuccessSize, activityConvertSuccessTitle,
          activityConvertSuccessYulan, activityConvertSuccessYulanText, layoutStatusHeight);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message. It throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A broken layout fails here at bind time, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
