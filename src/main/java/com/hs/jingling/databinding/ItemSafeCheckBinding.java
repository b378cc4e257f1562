/*
 * Holds final references to the item_safe_check layout's LinearLayout root and its four children:
 * a progress bar, two text views and an image. inflate builds the tree and passes it to bind. bind
 * looks up pb, size, success and tv in that order, and throws a NullPointerException naming the
 * first id that is absent.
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

public final class ItemSafeCheckBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type, and getRoot returns this same
   * object.
   */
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

  private ItemSafeCheckBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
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
  public static ItemSafeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_safe_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the error path below name the exact view that failed,
      // for example id/success when pb and size exist but success does not.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSafeCheckBinding((LinearLayout) rootView, pb, size, success, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
