/*
 * Binds the activity_wx_clear layout: a ConstraintLayout root holding bg and bg1 images, btn and
 * progressText text views, a RecyclerView, a success image and a TitleView. Inflate and bind share
 * one path, with inflation always ending in bind. Bind looks up every child before building the
 * binding, so each returned instance refers to seven real child views that stay fixed for its
 * lifetime.
 */
package com.hs.jingling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welriren.base.widget.TitleView;
import com.hs.jingling.R;

public final class ActivityWxClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView bg1;

  @NonNull
  public final AppCompatTextView btn;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatImageView success;

  @NonNull
  public final TitleView titleView;

  private ActivityWxClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull AppCompatImageView bg1,
      @NonNull AppCompatTextView btn, @NonNull AppCompatTextView progressText,
      @NonNull RecyclerView rv, @NonNull AppCompatImageView success,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.bg = bg;
    this.bg1 = bg1;
    this.btn = btn;
    this.progressText = progressText;
    this.rv = rv;
    this.success = success;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxClearBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; if attachToParent is true, the addView
    // below adds the view and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wx_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxClearBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run bg, bg1, btn, progressText, rv, success, titleView, and the first null ends
      // the block.
      id = R.id.bg;
      AppCompatImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg1;
      AppCompatImageView bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.success;
      AppCompatImageView success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must also be a ConstraintLayout
      // itself or the cast fails.
      return new ActivityWxClearBinding((ConstraintLayout) rootView, bg, bg1, btn, progressText, rv,
          success, titleView);
    }
    // The message names only the id from the failed step. For example, if btn is missing, its
    // resource name is reported and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
