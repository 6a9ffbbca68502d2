package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding class for the layout {@code activity_un_zip_list}.
 */
public final class ActivityUnZipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityUnZipListBack;

  @NonNull
  public final TextView activityUnZipListDelete;

  @NonNull
  public final LinearLayout activityUnZipListDeleteLayout;

  @NonNull
  public final View activityUnZipListDeleteLine;

  @NonNull
  public final TextView activityUnZipListEdit;

  @NonNull
  public final LinearLayout activityUnZipListHaveFile;

  @NonNull
  public final LinearLayout activityUnZipListNofile;

  @NonNull
  public final RecyclerView activityUnZipListPath;

  @NonNull
  public final RecyclerView activityUnZipListRv;

  @NonNull
  public final View activityUnZipListRvLine;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityUnZipListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityUnZipListBack, @NonNull TextView activityUnZipListDelete,
      @NonNull LinearLayout activityUnZipListDeleteLayout, @NonNull View activityUnZipListDeleteLine,
      @NonNull TextView activityUnZipListEdit, @NonNull LinearLayout activityUnZipListHaveFile,
      @NonNull LinearLayout activityUnZipListNofile, @NonNull RecyclerView activityUnZipListPath,
      @NonNull RecyclerView activityUnZipListRv, @NonNull View activityUnZipListRvLine,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityUnZipListBack = activityUnZipListBack;
    this.activityUnZipListDelete = activityUnZipListDelete;
    this.activityUnZipListDeleteLayout = activityUnZipListDeleteLayout;
    this.activityUnZipListDeleteLine = activityUnZipListDeleteLine;
    this.activityUnZipListEdit = activityUnZipListEdit;
    this.activityUnZipListHaveFile = activityUnZipListHaveFile;
    this.activityUnZipListNofile = activityUnZipListNofile;
    this.activityUnZipListPath = activityUnZipListPath;
    this.activityUnZipListRv = activityUnZipListRv;
    this.activityUnZipListRvLine = activityUnZipListRvLine;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityUnZipListBinding} using {@link #inflate(LayoutInflater, ViewGroup,
   * boolean)} with {@code root = null} and {@code attachToRoot = false}.
   */
  @NonNull
  public static ActivityUnZipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityUnZipListBinding} using the provided {@link LayoutInflater} and
   * inserts it into {@code root}.
   *
   * <p>The resource identifier used to inflate this view remains {@code @layout/activity_un_zip_list}.
   * It is suggested to use this method in {@link RecyclerView.Adapter#onCreateViewHolder} instead
   * of {@link #inflate(LayoutInflater)}.
   *
   * @param inflater the {@link LayoutInflater} to use to inflate the returned {@link ViewBinding}.
   * @param root the optional parent view that will contain the returned {@link ViewBinding}.
   * @param attachToRoot {@code true} to insert the layout file into {@code root} or {@code false}
   *     to inflate the layout and return it without insertion into the {@code root}.
   */
  @NonNull
  public static ActivityUnZipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is built detached and attached by hand afterwards, so bind always receives the
    // layout root, never the parent.
    View view = inflater.inflate(R.layout.activity_un_zip_list, root, false);
    if (attachToRoot) {
      // root is dereferenced only on this path, so a null root is fine only while attachToRoot is
      // false.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ActivityUnZipListBinding}.
   *
   * <p>The identifier resource used to bind the returned {@link ViewBinding} remains
   * {@code @layout/activity_un_zip_list}.
   *
   * @param rootView the root view corresponding to the layout of the returned
   *     {@link ViewBinding}.
   * @return a new instance of {@code ViewBinding} for {@code rootView}.
   */
  @NonNull
  public static ActivityUnZipListBinding bind(@NonNull View rootView) {
    int id;
    // Eleven views are required; the first one not found stops the search, and id then names that
    // view for the exception below.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_un_zip_list_back;
      ImageView activityUnZipListBack = ViewBindings.findChildViewById(rootView, id);
      if (activityUnZipListBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_un_zip_list_delete;
      TextView activityUnZipListDelete = ViewBindings.findChildViewById(rootView, id);
      if (activityUnZipListDelete == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_un_zip_list_delete_layout;
      LinearLayout activityUnZipListDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityUnZipListDeleteLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_un_zip_list_delete_line;
      View activityUnZipListDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (activityUnZipListDeleteLine == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_un_zip_list_edit;
      TextView activityUnZipListEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityUnZipListEdit == null) {
        break missingId;
      }

      // This is the only lookup here using the local R class; all the others use the pdftoword R
      // class, so both must map these names to the IDs present in the inflated layout.
      id = R.id.activity_un_zip_list_have_file;
      LinearLayout activityUnZipListHaveFile = ViewBindings.findChildViewById(rootView, id);
      if (activityUnZipListHaveFile == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_un_zip_list_nofile;
      LinearLayout activityUnZipListNofile = ViewBindings.findChildViewById(rootView, id);
      if (activityUnZipListNofile == null) {
        break missingId;
      }

      // Both this path list and the file list below must be RecyclerViews; a different widget
      // under either ID throws ClassCastException instead of the missing-view error.
      id = com.example.yinleme.pdftoword.R.id.activity_un_zip_list_path;
      RecyclerView activityUnZipListPath = ViewBindings.findChildViewById(rootView, id);
      if (activityUnZipListPath == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_un_zip_list_rv;
      RecyclerView activityUnZipListRv = ViewBindings.findChildViewById(rootView, id);
      if (activityUnZipListRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_un_zip_list_rv_line;
      View activityUnZipListRvLine = ViewBindings.findChildViewById(rootView, id);
      if (activityUnZipListRvLine == null) {
        break missingId;
      }

      // Checked last, so a layout missing only the status-height view still passes ten lookups
      // before failing.
      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Argument order must match the constructor signature; several parameters share a type, so a
      // swap would compile and silently misassign fields.
      return new ActivityUnZipListBinding((LinearLayout) rootView, activityUnZipListBack,
          activityUnZipListDelete, activityUnZipListDeleteLayout, activityUnZipListDeleteLine,
          activityUnZipListEdit, activityUnZipListHaveFile, activityUnZipListNofile,
          activityUnZipListPath, activityUnZipListRv, activityUnZipListRvLine, layoutStatusHeight);
    }
    // id holds the last ID tried, which is the one that was missing because every success
    // overwrites it before the next lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
