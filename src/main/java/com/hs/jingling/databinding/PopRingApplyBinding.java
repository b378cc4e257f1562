/*
 * Holds typed references to a layout's root and its four text views, so callers reach them without
 * repeated lookups. The inflate methods build the view tree from the layout resource and pass it
 * to bind, which finds each child by id and wraps them; getRoot hands back the root for placing on
 * screen.
 */
package com.hs.jingling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.hs.jingling.R;

public final class PopRingApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView alarm;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView notification;

  @NonNull
  public final TextView ring;

  private PopRingApplyBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView alarm,
      @NonNull TextView cancel, @NonNull TextView notification, @NonNull TextView ring) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.cancel = cancel;
    this.notification = notification;
    this.ring = ring;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRingApplyBinding inflate(LayoutInflater inflater) {
    // With no parent, the new view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRingApplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind receives the inflated root
    // itself rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_ring_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRingApplyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.alarm;
      TextView alarm = rootView.findViewById(id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.notification;
      TextView notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.ring;
      TextView ring = rootView.findViewById(id);
      if (ring == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new PopRingApplyBinding((LinearLayoutCompat) rootView, alarm, cancel, notification,
          ring);
    }
    // id still holds the last id tried; if cancel is missing, it is R.id.cancel, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
