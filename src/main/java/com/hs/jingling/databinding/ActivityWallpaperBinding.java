/*
 * Binds the activity_wallpaper layout: a ConstraintLayout root with a change image, a
 * RecyclerView, a SwipeRefreshLayout and a TitleView. Inflate builds the tree and always hands it
 * to bind. Bind finds each of the four children in a fixed order, throws on the first one absent,
 * and otherwise builds an immutable binding over them.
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

public final class ActivityWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView change;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleView titleView;

  private ActivityWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView change, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.change = change;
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
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is a root that belongs to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; attachToParent is handled by the explicit addView, which
    // requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so a child nested inside another
      // container, such as the refresh layout, is still found.
      id = R.id.change;
      AppCompatImageView change = rootView.findViewById(id);
      if (change == null) {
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

      // Only reached after change, rv, swipeRefreshLayout and titleView are all non-null; the root
      // must also be a ConstraintLayout for the cast to pass.
      return new ActivityWallpaperBinding((ConstraintLayout) rootView, change, rv, swipeRefreshLayout,
          titleView);
    }
    // The id left from the failing step names the culprit. For example, a layout missing
    // swipeRefreshLayout reports that resource name, and titleView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
