/*
 * Binds the activity_safe_check layout to a ConstraintLayout root and eight required children:
 * text views del and tv, a RecyclerView, images safe1, safe2, src and success, and a TitleView.
 * Both inflate overloads produce a tree and send it to bind. Bind checks each child and constructs
 * the binding only after every lookup succeeds. A layout that lacks any of the eight ids therefore
 * never yields a binding; it raises a NullPointerException naming the first missing id.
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

public final class ActivitySafeCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView del;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatImageView safe1;

  @NonNull
  public final AppCompatImageView safe2;

  @NonNull
  public final AppCompatImageView src;

  @NonNull
  public final AppCompatImageView success;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView tv;

  private ActivitySafeCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView del, @NonNull RecyclerView rv, @NonNull AppCompatImageView safe1,
      @NonNull AppCompatImageView safe2, @NonNull AppCompatImageView src,
      @NonNull AppCompatImageView success, @NonNull TitleView titleView,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.del = del;
    this.rv = rv;
    this.safe1 = safe1;
    this.safe2 = safe2;
    this.src = src;
    this.success = success;
    this.titleView = titleView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives attach false; when attachToParent is true the code adds the
    // view itself, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_safe_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeCheckBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups go del, rv, safe1, safe2, src, success, titleView, tv, and the first null stops
      // the sequence.
      id = R.id.del;
      AppCompatTextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.safe1;
      AppCompatImageView safe1 = rootView.findViewById(id);
      if (safe1 == null) {
        break missingId;
      }

      id = R.id.safe2;
      AppCompatImageView safe2 = rootView.findViewById(id);
      if (safe2 == null) {
        break missingId;
      }

      id = R.id.src;
      AppCompatImageView src = rootView.findViewById(id);
      if (src == null) {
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

      id = R.id.tv;
      AppCompatTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when all eight children were
      // found.
      return new ActivitySafeCheckBinding((ConstraintLayout) rootView, del, rv, safe1, safe2, src,
          success, titleView, tv);
    }
    // The id here is the one from the step that broke out. For example, if src and tv are both
    // missing, only src is named, because tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
