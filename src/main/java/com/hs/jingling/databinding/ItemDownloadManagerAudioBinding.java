/*
 * Holds final references to the item_download_manager_audio layout's root and three children: the
 * iv and select images and the name text. inflate creates the tree and passes it to bind. bind
 * finds each child by id and returns an instance only if all three exist, otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemDownloadManagerAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView select;

  private ItemDownloadManagerAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatTextView name,
      @NonNull AppCompatImageView select) {
    this.rootView = rootView;
    this.iv = iv;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadManagerAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadManagerAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here, so the returned view is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.item_download_manager_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadManagerAudioBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it identifies the missing
    // view.
    int id;
    missingId: {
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

      id = R.id.select;
      AppCompatImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDownloadManagerAudioBinding((ConstraintLayout) rootView, iv, name, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
