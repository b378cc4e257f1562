/*
 * Binds the activity_qq_clear layout: a ConstraintLayout root holding seven required children,
 * including two images bg and bg1, the btn and progressText text views, a RecyclerView, a success
 * image and a TitleView. Inflate creates the tree and defers to bind. Bind looks up each child in
 * turn and builds the binding only when all seven exist. The view references are final and fixed
 * at construction, so callers reach the same view objects for the life of the binding.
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

public final class ActivityQqClearBinding implements ViewBinding {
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

  private ActivityQqClearBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityQqClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded to the inflater; parent only shapes layout params, and
    // attaching is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qq_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqClearBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Checks follow the constructor's argument order, bg first and titleView last, so the error
      // names the earliest absent view in that order.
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

      // All seven lookups have returned non-null by this point, which upholds the @NonNull
      // contract on every field.
      return new ActivityQqClearBinding((ConstraintLayout) rootView, bg, bg1, btn, progressText, rv,
          success, titleView);
    }
    // The name is resolved from the id left by the failed step. For example, a layout lacking
    // success yields the resource name for success in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
