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
 * A view binding class for the layout {@code activity_tui_jian}.
 */
public final class ActivityTuiJianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final ImageView tuijianBack;

  @NonNull
  public final TextView tuijianFenxiang;

  @NonNull
  public final ImageView tuijianImage;

  private ActivityTuiJianBinding(@NonNull LinearLayout rootView, @NonNull View layoutStatusHeight,
      @NonNull ImageView tuijianBack, @NonNull TextView tuijianFenxiang,
      @NonNull ImageView tuijianImage) {
    this.rootView = rootView;
    this.layoutStatusHeight = layoutStatusHeight;
    this.tuijianBack = tuijianBack;
    this.tuijianFenxiang = tuijianFenxiang;
    this.tuijianImage = tuijianImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityTuiJianBinding} using {@link #inflate(LayoutInflater, ViewGroup,
   * boolean)} with {@code root = null} and {@code attachToRoot = false}.
   */
  @NonNull
  public static ActivityTuiJianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityTuiJianBinding} using the provided {@link LayoutInflater} and inserts
   * it into {@code root}.
   *
   * <p>The resource identifier used to inflate this view remains {@code @layout/activity_tui_jian}.
   * It is suggested to use this method in {@link RecyclerView.Adapter#onCreateViewHolder} instead
   * of {@link #inflate(LayoutInflater)}.
   *
   * @param inflater the {@link LayoutInflater} to use to inflate the returned {@link ViewBinding}.
   * @param root the optional parent view that will contain the returned {@link ViewBinding}.
   * @param attachToRoot {@code true} to insert the layout file into {@code root} or {@code false}
   *     to inflate the layout and return it without insertion into the {@code root}.
   */
  @NonNull
  public static ActivityTuiJianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated without attaching so the returned view is the layout root; attachToRoot true with a
    // null root fails at addView.
    View view = inflater.inflate(R.layout.activity_tui_jian, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ActivityTuiJianBinding}.
   *
   * <p>The identifier resource used to bind the returned {@link ViewBinding} remains
   * {@code @layout/activity_tui_jian}.
   *
   * @param rootView the root view corresponding to the layout of the returned
   *     {@link ViewBinding}.
   * @return a new instance of {@code ViewBinding} for {@code rootView}.
   */
  @NonNull
  public static ActivityTuiJianBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which missing view gets reported: the status-height view is checked
    // first, so its absence masks any others.
    missingId: {
      // The status-height ID is taken from the pdftoword R class while the other three come from
      // the local R class; both must resolve in the resources of rootView.
      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = R.id.tuijian_back;
      ImageView tuijianBack = ViewBindings.findChildViewById(rootView, id);
      if (tuijianBack == null) {
        break missingId;
      }

      id = R.id.tuijian_fenxiang;
      TextView tuijianFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (tuijianFenxiang == null) {
        break missingId;
      }

      id = R.id.tuijian_image;
      ImageView tuijianImage = ViewBindings.findChildViewById(rootView, id);
      if (tuijianImage == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a LinearLayout root in activity_tui_jian.
      return new ActivityTuiJianBinding((LinearLayout) rootView, layoutStatusHeight, tuijianBack,
          tuijianFenxiang, tuijianImage);
    }
    // getResourceName itself throws if id is unknown to these resources, replacing the intended
    // message with a resource-not-found error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
