/*
 * Typed access to the icon, name, selection mark and size views of the item_file row. inflate
 * builds the row without attaching and finishes in bind. bind finds iv, name, select and size in
 * that order and creates the binding only when all four are present; otherwise it throws, naming
 * the first missing id.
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
 * Holds the views of item_file. Every field is non-null once built, because bind refuses a
 * layout that lacks one of them.
 */
public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView name;

  /**
   * In this row select is an image view, while item_img_video uses the same id for a text view.
   */
  @NonNull
  public final AppCompatImageView select;

  @NonNull
  public final AppCompatTextView size;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView select,
      @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.iv = iv;
    this.name = name;
    this.select = select;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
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
      // findViewById casts to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the missing-id error.
      AppCompatImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      return new ItemFileBinding((ConstraintLayout) rootView, iv, name, select, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
