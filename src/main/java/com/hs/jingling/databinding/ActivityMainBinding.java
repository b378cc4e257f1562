/*
 * Binds the activity_main layout to a ConstraintLayout root with a TabLayout and a ViewPager2
 * named vp2. Inflation always goes through bind. Bind checks that both children are present before
 * it builds the immutable binding, and otherwise throws with the name of the first missing id.
 */
package com.hs.jingling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hs.jingling.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; if attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This lookup only runs once tabLayout was found, so a layout missing both views reports
      // tabLayout.
      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // Casting requires the root view itself to be a ConstraintLayout, not merely to contain one.
      return new ActivityMainBinding((ConstraintLayout) rootView, tabLayout, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
