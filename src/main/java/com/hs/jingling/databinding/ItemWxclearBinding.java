/*
 * Holds final references to the item_wxclear layout's LinearLayout root and four children: the pb
 * progress bar, the size and tv text views and the success image. inflate creates the tree and
 * forwards it to bind. bind resolves the children in that order and throws a NullPointerException
 * with the resource name of the first missing id.
 */
package com.hs.jingling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hs.jingling.R;

public final class ItemWxclearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView success;

  @NonNull
  public final TextView tv;

  private ItemWxclearBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull TextView size, @NonNull ImageView success, @NonNull TextView tv) {
    this.rootView = rootView;
    this.pb = pb;
    this.size = size;
    this.success = success;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWxclearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters take effect only once a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWxclearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wxclear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWxclearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // If pb and size are found but success is not, the break leaves id as R.id.success and tv is
      // never searched.
      id = R.id.success;
      ImageView success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ItemWxclearBinding((LinearLayout) rootView, pb, size, success, tv);
    }
    // Converts the numeric id to its full package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
