/*
 * Wraps the fragment_issue_list layout, whose LinearLayout root holds one required RecyclerView.
 * inflate creates the tree and hands it to bind, or a caller binds an existing tree directly. bind
 * throws a NullPointerException naming the list's ID when that view is missing.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class FragmentIssueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentIssueListRv;

  private FragmentIssueListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentIssueListRv) {
    this.rootView = rootView;
    this.fragmentIssueListRv = fragmentIssueListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens below, so the returned
    // root is the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_issue_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.fragment_issue_list_rv;
      RecyclerView fragmentIssueListRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIssueListRv == null) {
        break missingId;
      }

      // Reached only when the list was found. The cast means a tree with another root type throws
      // ClassCastException.
      return new FragmentIssueListBinding((LinearLayout) rootView, fragmentIssueListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
