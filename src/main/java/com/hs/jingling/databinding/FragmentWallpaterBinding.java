/*
 * Holds final references to the fragment_wallpater layout's root and five children: four text
 * views and the setting image view. Callers use inflate, which inflates
 * R.layout.fragment_wallpater and forwards to bind, or call bind on an existing tree. bind
 * resolves the ids one by one and builds an instance only if all five are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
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

import com.hs.jingling.R;

public final class FragmentWallpaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dynamicText;

  @NonNull
  public final AppCompatTextView meText;

  @NonNull
  public final AppCompatTextView ringText;

  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final AppCompatTextView staticText;

  private FragmentWallpaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dynamicText, @NonNull AppCompatTextView meText,
      @NonNull AppCompatTextView ringText, @NonNull AppCompatImageView setting,
      @NonNull AppCompatTextView staticText) {
    this.rootView = rootView;
    this.dynamicText = dynamicText;
    this.meText = meText;
    this.ringText = ringText;
    this.setting = setting;
    this.staticText = staticText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallpater, parent, false);
    // Reached only when attachToParent is true, which requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id happens before its lookup, so a break reports exactly that view. For
      // example, if dynamicText, meText and ringText are found but setting is not, the message
      // names id/setting and staticText is never looked up.
      id = R.id.dynamicText;
      AppCompatTextView dynamicText = rootView.findViewById(id);
      if (dynamicText == null) {
        break missingId;
      }

      id = R.id.meText;
      AppCompatTextView meText = rootView.findViewById(id);
      if (meText == null) {
        break missingId;
      }

      id = R.id.ringText;
      AppCompatTextView ringText = rootView.findViewById(id);
      if (ringText == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.staticText;
      AppCompatTextView staticText = rootView.findViewById(id);
      if (staticText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWallpaterBinding((ConstraintLayout) rootView, dynamicText, meText,
          ringText, setting, staticText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
