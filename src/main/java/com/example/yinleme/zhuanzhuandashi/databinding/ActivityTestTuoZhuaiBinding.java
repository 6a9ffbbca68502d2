package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * A view binding class for the layout {@code activity_test_tuo_zhuai}.
 */
public final class ActivityTestTuoZhuaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTestTuoZhuaiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.delete = delete;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityTestTuoZhuaiBinding} using {@link #inflate(LayoutInflater, ViewGroup,
   * boolean)} with {@code root = null} and {@code attachToRoot = false}.
   */
  @NonNull
  public static ActivityTestTuoZhuaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityTestTuoZhuaiBinding} using the provided {@link LayoutInflater} and
   * inserts it into {@code root}.
   *
   * <p>The resource identifier used to inflate this view remains {@code @layout/activity_test_tuo_zhuai}.
   * It is suggested to use this method in {@link RecyclerView.Adapter#onCreateViewHolder} instead
   * of {@link #inflate(LayoutInflater)}.
   *
   * @param inflater the {@link LayoutInflater} to use to inflate the returned {@link ViewBinding}.
   * @param root the optional parent view that will contain the returned {@link ViewBinding}.
   * @param attachToRoot {@code true} to insert the layout file into {@code root} or {@code false}
   *     to inflate the layout and return it without insertion into the {@code root}.
   */
  @NonNull
  public static ActivityTestTuoZhuaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation never attaches directly; the optional addView below does it, so root must be
    // non-null when attachToRoot is true.
    View view = inflater.inflate(R.layout.activity_test_tuo_zhuai, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ActivityTestTuoZhuaiBinding}.
   *
   * <p>The identifier resource used to bind the returned {@link ViewBinding} remains
   * {@code @layout/activity_test_tuo_zhuai}.
   *
   * @param rootView the root view corresponding to the layout of the returned
   *     {@link ViewBinding}.
   * @return a new instance of {@code ViewBinding} for {@code rootView}.
   */
  @NonNull
  public static ActivityTestTuoZhuaiBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups use the pdftoword R class; if either view is absent the block is left with id
    // set to that view's ID.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.recyclerView;
      // The generic findChildViewById infers RecyclerView from the variable; a view of another
      // type under this ID throws ClassCastException rather than reaching the missing-view path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, unlike the LinearLayout roots of the sibling
      // bindings.
      return new ActivityTestTuoZhuaiBinding((ConstraintLayout) rootView, delete, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying the resource name, not as a null
    // field, so every public field is non-null after construction.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
