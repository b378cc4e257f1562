/*
 * Typed access to the del text view and the list in fragment_unistall. An instance comes only from
 * inflate or bind. inflate always routes through bind, which finds del and then rv under the root
 * and throws, naming the first id it cannot find.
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

/**
 * Holds the views of fragment_unistall. Every field is non-null once built, because bind refuses a
 * layout that lacks one of them.
 */
public final class FragmentUnistallBinding implements ViewBinding {
  /**
   * Cast from the root in bind, so the layout's top view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView del;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private FragmentUnistallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView del, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.del = del;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnistallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnistallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unistall, parent, false);
    // The root is added to the parent only after a non-attaching inflate, and this needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnistallBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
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

      return new FragmentUnistallBinding((ConstraintLayout) rootView, del, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
