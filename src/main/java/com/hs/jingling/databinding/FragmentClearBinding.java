/*
 * Holds final references to the root and twelve child views of the fragment_clear layout, so
 * callers reach them without repeated lookups. Both inflate methods inflate
 * R.layout.fragment_clear and pass the result to bind; bind can also be called directly on a tree
 * that is already inflated. bind looks up each child by id and calls the private constructor only
 * when every lookup succeeds. The first id it cannot find stops it with a NullPointerException
 * that names that id.
 */
package com.hs.jingling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welriren.base.widget.WhiteCircleView;
import com.hs.jingling.R;

public final class FragmentClearBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, typed as ConstraintLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appText;

  @NonNull
  public final AppCompatTextView flag;

  @NonNull
  public final WhiteCircleView homeBg;

  @NonNull
  public final AppCompatTextView netText;

  @NonNull
  public final TextView onekey;

  @NonNull
  public final AppCompatTextView qqText;

  @NonNull
  public final AppCompatTextView safeText;

  @NonNull
  public final AppCompatTextView sdText;

  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final AppCompatTextView wxText;

  /**
   * Private, and called only from bind, so an instance exists only after all twelve lookups
   * returned non-null views.
   */
  private FragmentClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appText, @NonNull AppCompatTextView flag,
      @NonNull WhiteCircleView homeBg, @NonNull AppCompatTextView netText,
      @NonNull TextView onekey, @NonNull AppCompatTextView qqText,
      @NonNull AppCompatTextView safeText, @NonNull AppCompatTextView sdText,
      @NonNull AppCompatImageView setting, @NonNull AppCompatTextView size,
      @NonNull AppCompatImageView topBg, @NonNull AppCompatTextView wxText) {
    this.rootView = rootView;
    this.appText = appText;
    this.flag = flag;
    this.homeBg = homeBg;
    this.netText = netText;
    this.onekey = onekey;
    this.qqText = qqText;
    this.safeText = safeText;
    this.sdText = sdText;
    this.setting = setting;
    this.size = size;
    this.topBg = topBg;
    this.wxText = wxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the XML root are not resolved against
    // any container. Use the three-argument form when the view's parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build matching layout parameters, but attachment
    // stays false so this call returns the layout root rather than the parent. Attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_clear, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if appText and flag
      // are found but home_bg is not, the break leaves id equal to R.id.home_bg and no later id is
      // tried.
      id = R.id.appText;
      AppCompatTextView appText = rootView.findViewById(id);
      if (appText == null) {
        break missingId;
      }

      id = R.id.flag;
      AppCompatTextView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.home_bg;
      WhiteCircleView homeBg = rootView.findViewById(id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.netText;
      AppCompatTextView netText = rootView.findViewById(id);
      if (netText == null) {
        break missingId;
      }

      id = R.id.onekey;
      TextView onekey = rootView.findViewById(id);
      if (onekey == null) {
        break missingId;
      }

      id = R.id.qqText;
      AppCompatTextView qqText = rootView.findViewById(id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.safeText;
      AppCompatTextView safeText = rootView.findViewById(id);
      if (safeText == null) {
        break missingId;
      }

      id = R.id.sdText;
      AppCompatTextView sdText = rootView.findViewById(id);
      if (sdText == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.top_bg;
      AppCompatImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.wxText;
      AppCompatTextView wxText = rootView.findViewById(id);
      if (wxText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentClearBinding((ConstraintLayout) rootView, appText, flag, homeBg, netText,
          onekey, qqText, safeText, sdText, setting, size, topBg, wxText);
    }
    // Converts the numeric id to its full package:id/entry name, so the case above produces a
    // message ending in id/home_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
