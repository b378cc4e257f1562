/*
 * Turns the activity_list_ring layout into a binding that holds its ConstraintLayout root plus
 * four child views: returnTop, rv, swipeRefreshLayout and titleView. Callers get one through
 * inflate, which builds the tree, or through bind, which wraps a tree that is already built. Both
 * paths end in bind's checked lookups. As a result, the @NonNull fields hold real views on every
 * instance that is returned.
 */
package com.hs.jingling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welriren.base.widget.TitleView;
import com.hs.jingling.R;

public final class ActivityListRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView returnTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleView titleView;

  private ActivityListRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView returnTop, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.returnTop = returnTop;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListRingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and must be placed by the caller,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it without
    // adding the view; adding is left to the next step.
    View root = inflater.inflate(R.layout.activity_list_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListRingBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order, and findViewById also searches descendants, so a view nested
      // anywhere under the root still matches.
      id = R.id.returnTop;
      AppCompatImageView returnTop = rootView.findViewById(id);
      if (returnTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so no field of the binding is ever null.
      return new ActivityListRingBinding((ConstraintLayout) rootView, returnTop, rv,
          swipeRefreshLayout, titleView);
    }
    // The id still holds the failed lookup's value. For example, a layout without rv gives a
    // message ending in rv's full resource name, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
