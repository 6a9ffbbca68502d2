/*
 * Holds typed references to the views of the fragment_files layout, so callers can reach them
 * without repeated ID lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated tree straight to bind. bind
 * looks up ten child views in a fixed order and builds the object only when every one is present.
 * The first absent ID stops the lookup and is reported by resource name in a NullPointerException.
 * All fields are final and set once in the private constructor, so an instance always refers to
 * one complete view tree.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Bound views are public final fields. Only the root is private, and it is reached through
 * getRoot, which the ViewBinding interface requires.
 */
public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentFilesAd;

  @NonNull
  public final EditText fragmentFilesEdit;

  @NonNull
  public final TextView fragmentFilesHintText;

  @NonNull
  public final LinearLayout fragmentFilesListLayout;

  @NonNull
  public final TextView fragmentFilesLogin;

  @NonNull
  public final LinearLayout fragmentFilesNofileLayout;

  @NonNull
  public final SmartRefreshLayout fragmentFilesRefreshLayout;

  @NonNull
  public final RecyclerView fragmentFilesRv1;

  @NonNull
  public final ImageView fragmentFilesSeek;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentFilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentFilesAd, @NonNull EditText fragmentFilesEdit,
      @NonNull TextView fragmentFilesHintText, @NonNull LinearLayout fragmentFilesListLayout,
      @NonNull TextView fragmentFilesLogin, @NonNull LinearLayout fragmentFilesNofileLayout,
      @NonNull SmartRefreshLayout fragmentFilesRefreshLayout,
      @NonNull RecyclerView fragmentFilesRv1, @NonNull ImageView fragmentFilesSeek,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.fragmentFilesAd = fragmentFilesAd;
    this.fragmentFilesEdit = fragmentFilesEdit;
    this.fragmentFilesHintText = fragmentFilesHintText;
    this.fragmentFilesListLayout = fragmentFilesListLayout;
    this.fragmentFilesLogin = fragmentFilesLogin;
    this.fragmentFilesNofileLayout = fragmentFilesNofileLayout;
    this.fragmentFilesRefreshLayout = fragmentFilesRefreshLayout;
    this.fragmentFilesRv1 = fragmentFilesRv1;
    this.fragmentFilesSeek = fragmentFilesSeek;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Returns the same LinearLayout that was given to bind, so a fragment can return it as its
   * content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Without a container, the inflater cannot turn the root's layout
   * attributes into layout parameters.
   */
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done separately because inflating with attach set to true would return the parent instead of
    // the inflated root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree. The root must be a LinearLayout, or the cast in the final
   * return throws ClassCastException.
   */
  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block knows which view to name. For example, if
    // fragment_files_edit is absent, the ad lookup succeeds and id then holds the edit ID, so the
    // message names that view. No lookups are made after the first failure.
    missingId: {
      // IDs here come from the fully qualified com.example.yinleme.pdftoword R class, not from the
      // imported R class that inflate uses for the layout.
      id = com.example.yinleme.pdftoword.R.id.fragment_files_ad;
      // findChildViewById is generic, so the declared type of each local variable decides the
      // cast. A view of another class under this ID throws ClassCastException here rather than
      // returning null.
      LinearLayout fragmentFilesAd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesAd == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_files_edit;
      EditText fragmentFilesEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesEdit == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_files_hint_text;
      TextView fragmentFilesHintText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesHintText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_files_list_layout;
      LinearLayout fragmentFilesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesListLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_files_login;
      TextView fragmentFilesLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesLogin == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_files_nofile_layout;
      LinearLayout fragmentFilesNofileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesNofileLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_files_refreshLayout;
      SmartRefreshLayout fragmentFilesRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesRefreshLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_files_rv1;
      RecyclerView fragmentFilesRv1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesRv1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.fragment_files_seek;
      ImageView fragmentFilesSeek = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesSeek == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      // Typed as plain View, so a view of any class with this ID passes the check.
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new FragmentFilesBinding((LinearLayout) rootView, fragmentFilesAd, fragmentFilesEdit,
          fragmentFilesHintText, fragmentFilesListLayout, fragmentFilesLogin,
          fragmentFilesNofileLayout, fragmentFilesRefreshLayout, fragmentFilesRv1,
          fragmentFilesSeek, layoutStatusHeight);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's non-null result contract, so a missing view fails at bind time
    // instead of causing a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
