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

/**
 * A view binding class for the layout {@code activity_test_image}.
 */
public final class ActivityTestImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTestImageCancel;

  @NonNull
  public final LinearLayout activityTestImageImagelayout;

  @NonNull
  public final ImageView activityTestImageImageview;

  @NonNull
  public final TextView activityTestImageOk;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityTestImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTestImageCancel,
      @NonNull LinearLayout activityTestImageImagelayout, @NonNull ImageView activityTestImageImageview,
      @NonNull TextView activityTestImageOk, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityTestImageCancel = activityTestImageCancel;
    this.activityTestImageImagelayout = activityTestImageImagelayout;
    this.activityTestImageImageview = activityTestImageImageview;
    this.activityTestImageOk = activityTestImageOk;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityTestImageBinding} using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)} with {@code root = null} and {@code attachToRoot = false}.
   */
  @NonNull
  public static ActivityTestImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityTestImageBinding} using the provided {@link LayoutInflater} and
   * inserts it into {@code root}.
   *
   * <p>The resource identifier used to inflate this view remains {@code @layout/activity_test_image}.
   * It is suggested to use this method in {@link RecyclerView.Adapter#onCreateViewHolder} instead
   * of {@link #inflate(LayoutInflater)}.
   *
   * @param inflater the {@link LayoutInflater} to use to inflate the returned {@link ViewBinding}.
   * @param root the optional parent view that will contain the returned {@link ViewBinding}.
   * @param attachToRoot {@code true} to insert the layout file into {@code root} or {@code false}
   *     to inflate the layout and return it without insertion into the {@code root}.
   */
  @NonNull
  public static ActivityTestImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated unattached so bind sees the layout root itself; addView below then attaches it when
    // requested, and a null root with attachToRoot true throws there.
    View view = inflater.inflate(R.layout.activity_test_image, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ActivityTestImageBinding}.
   *
   * <p>The identifier resource used to bind the returned {@link ViewBinding} remains
   * {@code @layout/activity_test_image}.
   *
   * @param rootView the root view corresponding to the layout of the returned
   *     {@link ViewBinding}.
   * @return a new instance of {@code ViewBinding} for {@code rootView}.
   */
  @NonNull
  public static ActivityTestImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; the error reports only that
    // first one even if several are absent.
    missingId: {
      id = R.id.activity_test_image_cancel;
      TextView activityTestImageCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityTestImageCancel == null) {
        break missingId;
      }

      id = R.id.activity_test_image_imagelayout;
      LinearLayout activityTestImageImagelayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTestImageImagelayout == null) {
        break missingId;
      }

      id = R.id.activity_test_image_imageview;
      ImageView activityTestImageImageview = ViewBindings.findChildViewById(rootView, id);
      if (activityTestImageImageview == null) {
        break missingId;
      }

      id = R.id.activity_test_image_ok;
      TextView activityTestImageOk = ViewBindings.findChildViewById(rootView, id);
      if (activityTestImageOk == null) {
        break missingId;
      }

      // This ID comes from the pdftoword R class rather than the zhuanzhuandashi one, so both
      // resource sets must agree on the same integer for the lookup to succeed.
      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; changing the root tag without
      // regenerating this class breaks binding.
      return new ActivityTestImageBinding((LinearLayout) rootView, activityTestImageCancel,
          activityTestImageImagelayout, activityTestImageImageview, activityTestImageOk,
          layoutStatusHeight);
    }
    // id still holds the ID of the lookup that broke out, which is what names the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
