/*
 * Binds the activity_feed_back layout: four image slots, each an ImageView with its own
 * RelativeLayout, four TextViews matching the slots, two EditTexts, a RecyclerView, two more
 * TextViews, a back ImageView and a status View. inflate builds the tree and passes it to bind.
 * bind checks twenty IDs in a fixed order and constructs the binding only when all of them
 * resolve, so every public field is non-null once an instance exists. A missing ID ends the
 * lookups at once and produces an exception naming that ID.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * All twenty views and the root are captured once by bind and held in final fields. The binding
 * does not track later changes to the tree.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout with a different top
   * element fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityFeedBackBack;

  /**
   * Each numbered ImageView is looked up right before its RelativeLayout, so bind checks the slots
   * in the order image1, layout1, image2, layout2 and so on up to 4.
   */
  @NonNull
  public final ImageView activityFeedBackImage1;

  @NonNull
  public final RelativeLayout activityFeedBackImage1Layout;

  @NonNull
  public final ImageView activityFeedBackImage2;

  @NonNull
  public final RelativeLayout activityFeedBackImage2Layout;

  @NonNull
  public final ImageView activityFeedBackImage3;

  @NonNull
  public final RelativeLayout activityFeedBackImage3Layout;

  @NonNull
  public final ImageView activityFeedBackImage4;

  @NonNull
  public final RelativeLayout activityFeedBackImage4Layout;

  /**
   * Both EditText fields are typed as EditText rather than TextView, so callers can use EditText
   * methods on them without a cast.
   */
  @NonNull
  public final EditText activityFeedBackWenti;

  @NonNull
  public final TextView activityFeedBackWentinumber;

  /**
   * These four TextViews are looked up after the image slots and after the two
   * activity_feed_back_wenti views, in the order 1 to 4.
   */
  @NonNull
  public final TextView factivityFeedBackImagex1;

  @NonNull
  public final TextView factivityFeedBackImagex2;

  @NonNull
  public final TextView factivityFeedBackImagex3;

  @NonNull
  public final TextView factivityFeedBackImagex4;

  @NonNull
  public final TextView factivityFeedBackOk;

  @NonNull
  public final EditText factivityFeedBackPhone;

  /**
   * bind only locates this RecyclerView. It sets no adapter or layout manager here, so the caller
   * must configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView factivityFeedBackRv;

  @NonNull
  public final TextView factivityFeedBackType;

  /**
   * Held as a plain View and looked up last, so a missing one is reported only when all nineteen
   * other views were found.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after each of the
   * twenty lookups returned non-null.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityFeedBackBack, @NonNull ImageView activityFeedBackImage1,
      @NonNull RelativeLayout activityFeedBackImage1Layout,
      @NonNull ImageView activityFeedBackImage2,
      @NonNull RelativeLayout activityFeedBackImage2Layout,
      @NonNull ImageView activityFeedBackImage3,
      @NonNull RelativeLayout activityFeedBackImage3Layout,
      @NonNull ImageView activityFeedBackImage4,
      @NonNull RelativeLayout activityFeedBackImage4Layout,
      @NonNull EditText activityFeedBackWenti, @NonNull TextView activityFeedBackWentinumber,
      @NonNull TextView factivityFeedBackImagex1, @NonNull TextView factivityFeedBackImagex2,
      @NonNull TextView factivityFeedBackImagex3, @NonNull TextView factivityFeedBackImagex4,
      @NonNull TextView factivityFeedBackOk, @NonNull EditText factivityFeedBackPhone,
      @NonNull RecyclerView factivityFeedBackRv, @NonNull TextView factivityFeedBackType,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityFeedBackBack = activityFeedBackBack;
    this.activityFeedBackImage1 = activityFeedBackImage1;
    this.activityFeedBackImage1Layout = activityFeedBackImage1Layout;
    this.activityFeedBackImage2 = activityFeedBackImage2;
    this.activityFeedBackImage2Layout = activityFeedBackImage2Layout;
    this.activityFeedBackImage3 = activityFeedBackImage3;
    this.activityFeedBackImage3Layout = activityFeedBackImage3Layout;
    this.activityFeedBackImage4 = activityFeedBackImage4;
    this.activityFeedBackImage4Layout = activityFeedBackImage4Layout;
    this.activityFeedBackWenti = activityFeedBackWenti;
    this.activityFeedBackWentinumber = activityFeedBackWentinumber;
    this.factivityFeedBackImagex1 = factivityFeedBackImagex1;
    this.factivityFeedBackImagex2 = factivityFeedBackImagex2;
    this.factivityFeedBackImagex3 = factivityFeedBackImagex3;
    this.factivityFeedBackImagex4 = factivityFeedBackImagex4;
    this.factivityFeedBackOk = factivityFeedBackOk;
    this.factivityFeedBackPhone = factivityFeedBackPhone;
    this.factivityFeedBackRv = factivityFeedBackRv;
    this.factivityFeedBackType = factivityFeedBackType;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Returns the same stored root each time; nothing is inflated again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to become LayoutParams, and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false. This makes the inflater return the layout's own root,
   * not the parent, and attaching is left to addView. If attachToParent is true while parent is
   * null, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the IDs are written below, and the first null ends them. For example,
   * if factivity_feed_back_ok is missing, the fifteen lookups before it succeed, id is left at the
   * ok ID, and the exception names it. Any views after it, even if also missing, are never
   * checked.
   */
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // The return at the end of this labeled block runs only after all twenty lookups succeed.
    // Every break jumps straight to the error path that follows the block.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_feed_back_back;
      ImageView activityFeedBackBack = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBackBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_feed_back_image1;
      ImageView activityFeedBackImage1 = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBackImage1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_feed_back_image1_layout;
      RelativeLayout activityFeedBackImage1Layout = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBackImage1Layout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_feed_back_image2;
      ImageView activityFeedBackImage2 = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBackImage2 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_feed_back_image2_layout;
      RelativeLayout activityFeedBackImage2Layout = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBackImage2Layout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_feed_back_image3;
      ImageView activityFeedBackImage3 = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBackImage3 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_feed_back_image3_layout;
      RelativeLayout activityFeedBackImage3Layout = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBackImage3Layout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_feed_back_image4;
      ImageView activityFeedBackImage4 = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBackImage4 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_feed_back_image4_layout;
      RelativeLayout activityFeedBackImage4Layout = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBackImage4Layout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_feed_back_wenti;
      EditText activityFeedBackWenti = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBackWenti == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_feed_back_wentinumber;
      TextView activityFeedBackWentinumber = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBackWentinumber == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.factivity_feed_back_imagex1;
      TextView factivityFeedBackImagex1 = ViewBindings.findChildViewById(rootView, id);
      if (factivityFeedBackImagex1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.factivity_feed_back_imagex2;
      TextView factivityFeedBackImagex2 = ViewBindings.findChildViewById(rootView, id);
      if (factivityFeedBackImagex2 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.factivity_feed_back_imagex3;
      TextView factivityFeedBackImagex3 = ViewBindings.findChildViewById(rootView, id);
      if (factivityFeedBackImagex3 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.factivity_feed_back_imagex4;
      TextView factivityFeedBackImagex4 = ViewBindings.findChildViewById(rootView, id);
      if (factivityFeedBackImagex4 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.factivity_feed_back_ok;
      TextView factivityFeedBackOk = ViewBindings.findChildViewById(rootView, id);
      if (factivityFeedBackOk == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.factivity_feed_back_phone;
      EditText factivityFeedBackPhone = ViewBindings.findChildViewById(rootView, id);
      if (factivityFeedBackPhone == null) {
        break missingId;
      }

      // The generic findChildViewById returns whatever view has this ID, typed as RecyclerView by
      // assignment. If the view found has another type, the assignment fails with
      // ClassCastException, not with the missing-view error.
      id = com.example.yinleme.pdftoword.R.id.factivity_feed_back_rv;
      RecyclerView factivityFeedBackRv = ViewBindings.findChildViewById(rootView, id);
      if (factivityFeedBackRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.factivity_feed_back_type;
      TextView factivityFeedBackType = ViewBindings.findChildViewById(rootView, id);
      if (factivityFeedBackType == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast to LinearLayout here is the only check on the root's own type.
      return new ActivityFeedBackBinding((LinearLayout) rootView, activityFeedBackBack,
          activityFeedBackImage1, activityFeedBackImage1Layout, activityFeedBackImage2,
          activityFeedBackImage2Layout, activityFeedBackImage3, activityFeedBackImage3Layout,
          activityFeedBackImage4, activityFeedBackImage4Layout, activityFeedBackWenti,
          activityFeedBackWentinumber, factivityFeedBackImagex1, factivityFeedBackImagex2,
          factivityFeedBackImagex3, factivityFeedBackImagex4, factivityFeedBackOk,
          factivityFeedBackPhone, factivityFeedBackRv, factivityFeedBackType, layoutStatusHeight);
    }
    // Converts the numeric ID left by the failed lookup into its package:type/name resource name.
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException that carries the resource name, so a bad
    // layout fails at bind time and not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
