/*
 * Typed access to the thumbnail, play button, selection label and time label of the item_img_video
 * row. inflate inflates without attaching, adds the root to the parent when asked and finishes in
 * bind. bind checks iv, playBtn, select and time in that order and throws, naming the first one
 * that is missing.
 */
package com.welriren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welriren.base.R;

/**
 * Holds the views of item_img_video. Every field is non-null once built, because bind refuses a
 * layout that lacks one of them.
 */
public final class ItemImgVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView playBtn;

  /**
   * Here select is a text view; item_file uses the same id for an image view.
   */
  @NonNull
  public final AppCompatTextView select;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ItemImgVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull AppCompatImageView playBtn, @NonNull AppCompatTextView select,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.iv = iv;
    this.playBtn = playBtn;
    this.select = select;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_img_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgVideoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv;
      // The lookup searches the root and all its descendants for the id.
      AppCompatImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.playBtn;
      AppCompatImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.select;
      AppCompatTextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ItemImgVideoBinding((ConstraintLayout) rootView, iv, playBtn, select, time);
    }
    // The resource name comes from the root's resources, so the message shows the id's full name
    // instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
