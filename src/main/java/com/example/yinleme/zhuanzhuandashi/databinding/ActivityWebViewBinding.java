package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * A view binding class for the layout {@code activity_web_view}.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityWebviewBack;

  @NonNull
  public final WebView activityWebviewWb;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityWebviewBack, @NonNull WebView activityWebviewWb,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityWebviewBack = activityWebviewBack;
    this.activityWebviewWb = activityWebviewWb;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityWebViewBinding} using {@link #inflate(LayoutInflater, ViewGroup,
   * boolean)} with {@code root = null} and {@code attachToRoot = false}.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityWebViewBinding} using the provided {@link LayoutInflater} and inserts
   * it into {@code root}.
   *
   * <p>The resource identifier used to inflate this view remains {@code @layout/activity_web_view}.
   * It is suggested to use this method in {@link RecyclerView.Adapter#onCreateViewHolder} instead
   * of {@link #inflate(LayoutInflater)}.
   *
   * @param inflater the {@link LayoutInflater} to use to inflate the returned {@link ViewBinding}.
   * @param root the optional parent view that will contain the returned {@link ViewBinding}.
   * @param attachToRoot {@code true} to insert the layout file into {@code root} or {@code false}
   *     to inflate the layout and return it without insertion into the {@code root}.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation never attaches; addView below does so only when requested, which requires a
    // non-null root.
    View view = inflater.inflate(R.layout.activity_web_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ActivityWebViewBinding}.
   *
   * <p>The identifier resource used to bind the returned {@link ViewBinding} remains
   * {@code @layout/activity_web_view}.
   *
   * @param rootView the root view corresponding to the layout of the returned
   *     {@link ViewBinding}.
   * @return a new instance of {@code ViewBinding} for {@code rootView}.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // All three IDs come from the pdftoword R class; a lookup miss leaves id set to that ID for
    // the error message.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_webview_back;
      ImageView activityWebviewBack = ViewBindings.findChildViewById(rootView, id);
      if (activityWebviewBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_webview_wb;
      // The view under this ID must be a WebView; another widget type causes a ClassCastException
      // here rather than the missing-view exception.
      WebView activityWebviewWb = ViewBindings.findChildViewById(rootView, id);
      if (activityWebviewWb == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Cast assumes activity_web_view has a LinearLayout root.
      return new ActivityWebViewBinding((LinearLayout) rootView, activityWebviewBack,
          activityWebviewWb, layoutStatusHeight);
    }
    // Only reached through a break, so the resource name belongs to the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
