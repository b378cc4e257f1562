/*
 * Gives typed access to the tab strip and pager of the activity_clear_file layout. Both inflate
 * overloads inflate without attaching, add the root to the parent if asked, and then build the
 * binding through bind. bind is also the entry point for a view inflated elsewhere.
 */
package com.welriren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welriren.base.R;

/**
 * Holds the views of activity_clear_file. Every field is non-null once built,
     because bind refuses a
 * layout that lacks one of them.
 */
public final class ActivityClearFileBinding implements ViewBinding {
  /**
   * bind casts the root, so the layout's top view must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityClearFileBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityClearFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clear_file, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearFileBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // findViewById searches the root itself and all its descendants for the id.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityClearFileBinding((LinearLayoutCompat) rootView, tabLayout, viewpager);
    }
    // getResourceName gives the full package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
