/*
 * Typed access to the text button, empty-state view and list of fragment_rv. inflate builds the
 * views without attaching, adds the root to the parent on request and hands it to bind. bind looks
 * up the three views in the order clear, emptyView, rv and builds the binding only if all of them
 * are found.
 */
package com.welriren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welriren.base.R;
import com.welriren.base.widget.EmptyView;

/**
 * Holds the views of fragment_rv. Every field is non-null once built, because bind refuses a
 * layout that lacks one of them.
 */
public final class FragmentRvBinding implements ViewBinding {
  /**
   * The top view of fragment_rv must be a ConstraintLayout for the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView clear;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rv;

  private FragmentRvBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView clear,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.clear = clear;
    this.emptyView = emptyView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRvBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.clear;
      AppCompatTextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id error.
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentRvBinding((ConstraintLayout) rootView, clear, emptyView, rv);
    }
    // If two views are missing, the error names the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
