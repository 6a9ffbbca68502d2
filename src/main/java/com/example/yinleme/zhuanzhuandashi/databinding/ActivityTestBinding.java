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

/**
 * A view binding class for the layout {@code activity_test}.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityTestTxt;

  private ActivityTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityTestTxt) {
    this.rootView = rootView;
    this.activityTestTxt = activityTestTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityTestBinding} using {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   *   with {@code root = null} and {@code attachToRoot = false}.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityTestBinding} using the provided {@link LayoutInflater} and inserts
   * it into {@code root}.
   *
   * <p>The resource identifier used to inflate this view remains {@code @layout/activity_test}.
   * It is suggested to use this method in {@link RecyclerView.Adapter#onCreateViewHolder} instead
   * of {@link #inflate(LayoutInflater)}.
   *
   * @param inflater the {@link LayoutInflater} to use to inflate the returned {@link ViewBinding}.
   * @param root the optional parent view that will contain the returned {@link ViewBinding}.
   * @param attachToRoot {@code true} to insert the layout file into {@code root} or {@code false}
   *     to inflate the layout and return it without insertion into the {@code root}.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is always inflated with attachToRoot false so root only supplies layout params;
    // attaching is done by hand below, so a null root with attachToRoot true throws at addView.
    View view = inflater.inflate(R.layout.activity_test, root, false);
    if (attachToRoot) {
      // Only reached when attachToRoot is true; root must then be non-null despite its @Nullable
      // annotation.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ActivityTestBinding}.
   *
   * <p>The identifier resource used to bind the returned {@link ViewBinding} remains
   * {@code @layout/activity_test}.
   *
   * @param rootView the root view corresponding to the layout of the returned
   *     {@link ViewBinding}.
   * @return a new instance of {@code ViewBinding} for {@code rootView}.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path: the last value written to id
    // names the view that was not found.
    missingId: {
      id = R.id.activity_test_txt;
      // findChildViewById searches the children of rootView, not rootView itself, so the ID must
      // sit on a descendant.
      ImageView activityTestTxt = ViewBindings.findChildViewById(rootView, id);
      if (activityTestTxt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityTestBinding((LinearLayout) rootView, activityTestTxt);
    }
    // Reached only after a break, so id holds the resource that failed lookup and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
