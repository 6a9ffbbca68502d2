/*
 * Gives typed access to the back image, title text and status-height view of the
 * R.layout.activity_pdftocad_explain layout. The inflate methods inflate it, optionally attach it
 * to a parent, and hand the root to bind. bind resolves the three views in order and throws at the
 * first one that is absent.
 */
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

public final class ActivityPdftocadExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityPdftocadExplainBack;

  @NonNull
  public final TextView activityPdftocadExplainTitle;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private ActivityPdftocadExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityPdftocadExplainBack,
      @NonNull TextView activityPdftocadExplainTitle, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityPdftocadExplainBack = activityPdftocadExplainBack;
    this.activityPdftocadExplainTitle = activityPdftocadExplainTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdftocadExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdftocadExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself, not the parent, reaches bind; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_pdftocad_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdftocadExplainBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // A break jumps past the return to the throw below, with id holding the id of the failed
    // lookup.
    missingId: {
      id = com.example.yinleme.pdftoword.R.id.activity_pdftocad_explain_back;
      ImageView activityPdftocadExplainBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftocadExplainBack == null) {
        break missingId;
      }

      // The title id is read from the imported zhuanzhuandashi R class, while the other two come
      // from com.example.yinleme.pdftoword.R.
      id = R.id.activity_pdftocad_explain_title;
      TextView activityPdftocadExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftocadExplainTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdftoword.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityPdftocadExplainBinding((LinearLayout) rootView,
          activityPdftocadExplainBack, activityPdftocadExplainTitle, layoutStatusHeight);
    }
    // For example, a missing title leaves id at the title's id, so the message ends with a
    // package:id/activity_pdftocad_explain_title style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
