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
 * A view binding class for the layout {@code activity_zip_file}.
 */
public final class ActivityZipFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityZipFileBack;

  @NonNull
  public final EditText activityZipFileName;

  @NonNull
  public final ImageView activityZipFileQuery;

  @NonNull
  public final RecyclerView activityZipFileRv;

  @NonNull
  public final TextView activityZipFileStartZhuanhuan;

  @NonNull
  public final TextView activityZipFileTitle;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityZipFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityZipFileBack, @NonNull EditText activityZipFileName,
      @NonNull ImageView activityZipFileQuery, @NonNull RecyclerView activityZipFileRv,
      @NonNull TextView activityZipFileStartZhuanhuan, @NonNull TextView activityZipFileTitle,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityZipFileBack = activityZipFileBack;
    this.activityZipFileName = activityZipFileName;
    this.activityZipFileQuery = activityZipFileQuery;
    this.activityZipFileRv = activityZipFileRv;
    this.activityZipFileStartZhuanhuan = activityZipFileStartZhuanhuan;
    this.activityZipFileTitle = activityZipFileTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityZipFileBinding} using {@link #inflate(LayoutInflater, ViewGroup,
   * boolean)} with {@code root = null} and {@code attachToRoot = false}.
   */
  @NonNull
  public static ActivityZipFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityZipFileBinding} using the provided {@link LayoutInflater} and inserts
   * it into {@code root}.
   *
   * <p>The resource identifier used to inflate this view remains {@code @layout/activity_zip_file}.
   * It is suggested to use this method in {@link RecyclerView.Adapter#onCreateViewHolder} instead
   * of {@link #inflate(LayoutInflater)}.
   *
   * @param inflater the {@link LayoutInflater} to use to inflate the returned {@link ViewBinding}.
   * @param root the optional parent view that will contain the returned {@link ViewBinding}.
   * @param attachToRoot {@code true} to insert the layout file into {@code root} or {@code false}
   *     to inflate the layout and return it without insertion into the {@code root}.
   */
  @NonNull
  public static ActivityZipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated detached so bind receives the layout root; with attachToRoot true it is added to
    // root afterwards, and root must then be non-null.
    View view = inflater.inflate(R.layout.activity_zip_file, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ActivityZipFileBinding}.
   *
   * <p>The identifier resource used to bind the returned {@link ViewBinding} remains
   * {@code @layout/activity_zip_file}.
   *
   * @param rootView the root view corresponding to the layout of the returned
   *     {@link ViewBinding}.
   * @return a new instance of {@code ViewBinding} for {@code rootView}.
   */
  @NonNull
  public static ActivityZipFileBinding bind(@NonNull View rootView) {
    int id;
    // Seven views are required; lookup stops at the first absent one and id keeps its ID for the
    // message.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_zip_file_back;
      ImageView activityZipFileBack = ViewBindings.findChildViewById(rootView, id);
      if (activityZipFileBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_zip_file_name;
      // The name field must be an EditText in the layout; a plain TextView under this ID fails the
      // cast.
      EditText activityZipFileName = ViewBindings.findChildViewById(rootView, id);
      if (activityZipFileName == null) {
        break missingId;
      }

      // Only this lookup uses the local R class; the rest use the pdftoword R class, so both must
      // resolve to the IDs present in the inflated layout.
      id = R.id.activity_zip_file_query;
      ImageView activityZipFileQuery = ViewBindings.findChildViewById(rootView, id);
      if (activityZipFileQuery == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_zip_file_rv;
      RecyclerView activityZipFileRv = ViewBindings.findChildViewById(rootView, id);
      if (activityZipFileRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_zip_file_start_zhuanhuan;
      TextView activityZipFileStartZhuanhuan = ViewBindings.findChildViewById(rootView, id);
      if (activityZipFileStartZhuanhuan == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.activity_zip_file_title;
      TextView activityZipFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityZipFileTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Argument order must match the constructor; the two TextViews and two ImageViews could be
      // swapped without a compile error.
      return new ActivityZipFileBinding((LinearLayout) rootView, activityZipFileBack,
          activityZipFileName, activityZipFileQuery, activityZipFileRv,
          activityZipFileStartZhuanhuan, activityZipFileTitle, layoutStatusHeight);
    }
    // If a required view is absent, this throws NullPointerException naming it, so callers never
    // get a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
