/*
 * Wraps the activity_download_manager layout, whose root is a LinearLayoutCompat, and exposes its
 * TabLayout and ViewPager2 as typed final fields. Both inflate overloads build the view tree and
 * then pass it to bind. As a result, every instance comes from bind's lookups, which either find
 * both children or throw before a binding is built.
 */
package com.hs.jingling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hs.jingling.R;

public final class ActivityDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityDownloadManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root detached, with no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never told to attach, so parent only supplies layout params here; attaching
    // happens by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadManagerBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayoutCompat; any other root type fails here
      // with a ClassCastException.
      return new ActivityDownloadManagerBinding((LinearLayoutCompat) rootView, tabLayout, viewpager
          );
    }
    // Only the first missing view is reported: if tabLayout is absent, the viewpager lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
