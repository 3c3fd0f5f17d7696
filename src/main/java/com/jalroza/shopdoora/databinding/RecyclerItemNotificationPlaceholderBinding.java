/*
 * Binds the views of the recycler_item_notification_placeholder layout. bind checks three children
 * by id and reuses the RelativeLayout root as notificationLayout. It returns an object holding all
 * four views, or throws with the resource name of the first id whose lookup returned null. Both
 * inflate overloads inflate this layout and hand the root to bind.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class RecyclerItemNotificationPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationDespTextView;

  /**
   * Same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final ImageView notificationProductImageView;

  @NonNull
  public final TextView notificationTimeTextView;

  private RecyclerItemNotificationPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationDespTextView, @NonNull RelativeLayout notificationLayout,
      @NonNull ImageView notificationProductImageView, @NonNull TextView notificationTimeTextView) {
    this.rootView = rootView;
    this.notificationDespTextView = notificationDespTextView;
    this.notificationLayout = notificationLayout;
    this.notificationProductImageView = notificationProductImageView;
    this.notificationTimeTextView = notificationTimeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemNotificationPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; when attachToParent is true the root is added to
   * parent afterwards, so parent must then be non-null.
   */
  @NonNull
  public static RecyclerItemNotificationPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_notification_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemNotificationPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.notificationDespTextView;
      TextView notificationDespTextView = rootView.findViewById(id);
      if (notificationDespTextView == null) {
        break missingId;
      }

      // The root is taken as notificationLayout without any lookup, so this step never breaks out.
      // This cast runs before the image and time lookups, so a root of another type throws
      // ClassCastException even if those views are also absent.
      RelativeLayout notificationLayout = (RelativeLayout) rootView;

      id = R.id.notificationProductImageView;
      ImageView notificationProductImageView = rootView.findViewById(id);
      if (notificationProductImageView == null) {
        break missingId;
      }

      id = R.id.notificationTimeTextView;
      TextView notificationTimeTextView = rootView.findViewById(id);
      if (notificationTimeTextView == null) {
        break missingId;
      }

      return new RecyclerItemNotificationPlaceholderBinding((RelativeLayout) rootView,
          notificationDespTextView, notificationLayout, notificationProductImageView,
          notificationTimeTextView);
    }
    // id still holds the id whose lookup returned null, for example R.id.notificationTimeTextView
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
