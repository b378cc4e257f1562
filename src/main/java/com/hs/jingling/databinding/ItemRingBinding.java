/*
 * Holds final references to the item_ring layout's root and five children: a
 * DownloadCircleProgressBar, the iv image and three text views. Both inflate methods inflate
 * R.layout.item_ring and forward it to bind. bind looks the children up in field order and builds
 * an instance only if none is missing. The first id that cannot be found is reported through a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.welriren.base.widget.DownloadCircleProgressBar;
import com.hs.jingling.R;

public final class ItemRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadCircleProgressBar circlePB;

  @NonNull
  public final AppCompatTextView download;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView play;

  private ItemRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadCircleProgressBar circlePB, @NonNull AppCompatTextView download,
      @NonNull AppCompatImageView iv, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView play) {
    this.rootView = rootView;
    this.circlePB = circlePB;
    this.download = download;
    this.iv = iv;
    this.name = name;
    this.play = play;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. When attachToParent is
    // true, parent must be non-null for the next line.
    View root = inflater.inflate(R.layout.item_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if circlePB and download are found but iv is
      // not, id stays R.id.iv, and name and play are never searched.
      id = R.id.circlePB;
      DownloadCircleProgressBar circlePB = rootView.findViewById(id);
      if (circlePB == null) {
        break missingId;
      }

      id = R.id.download;
      AppCompatTextView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatTextView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      return new ItemRingBinding((ConstraintLayout) rootView, circlePB, download, iv, name, play);
    }
    // Converts the numeric id to its package:id/entry resource name, giving a message such as one
    // ending in id/iv for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
