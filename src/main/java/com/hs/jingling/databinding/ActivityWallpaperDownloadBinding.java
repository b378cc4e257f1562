/*
 * Binds the activity_wallpaper_download layout: a ConstraintLayout root with eight required
 * children. These are a plain View named bottom, a DownloadCircleProgressBar, a constraint Group
 * named display, left and right images, a next text view, a RecyclerView and a TitleView. Both
 * inflate overloads route the new tree into bind. Bind finds each child in order and builds the
 * binding only once all are present. A layout missing any id fails with a NullPointerException
 * that names the first missing id, so callers never see a partly filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welriren.base.widget.DownloadCircleProgressBar;
import com.welriren.base.widget.TitleView;
import com.hs.jingling.R;

public final class ActivityWallpaperDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any view class with the bottom id satisfies the lookup.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final DownloadCircleProgressBar circlePB;

  /**
   * A constraintlayout Group found by id; it is bound like the other children and must exist in
   * the layout.
   */
  @NonNull
  public final Group display;

  @NonNull
  public final AppCompatImageView left;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final AppCompatImageView right;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleView titleView;

  private ActivityWallpaperDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull DownloadCircleProgressBar circlePB, @NonNull Group display,
      @NonNull AppCompatImageView left, @NonNull AppCompatTextView next,
      @NonNull AppCompatImageView right, @NonNull RecyclerView rv, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.circlePB = circlePB;
    this.display = display;
    this.left = left;
    this.next = next;
    this.right = right;
    this.rv = rv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving the caller a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params during inflation; attaching is a separate step below that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Order of checks is bottom, circlePB, display, left, next, right, rv, titleView, matching
      // the constructor arguments.
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.circlePB;
      DownloadCircleProgressBar circlePB = rootView.findViewById(id);
      if (circlePB == null) {
        break missingId;
      }

      id = R.id.display;
      // findViewById on a generic type lets the result be assigned to Group directly; a view of
      // another class with this id would fail with a ClassCastException at this assignment.
      Group display = rootView.findViewById(id);
      if (display == null) {
        break missingId;
      }

      id = R.id.left;
      AppCompatImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatTextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Every one of the eight lookups has succeeded here, and the root must also be a
      // ConstraintLayout for the cast to pass.
      return new ActivityWallpaperDownloadBinding((ConstraintLayout) rootView, bottom, circlePB,
          display, left, next, right, rv, titleView);
    }
    // For example, a layout missing next yields its resource name in the message, and right, rv
    // and titleView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
