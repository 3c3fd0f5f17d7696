/*
 * Binds the views of the recycler_item_notifications layout: a RelativeLayout root with a
 * description text, a product image and a time text. bind resolves the three children by id and
 * uses the root itself as notificationLayout. It builds the object only when every lookup succeeds
 * and otherwise throws with the failing id's resource name.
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

public final class RecyclerItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationDespTextView;

  /**
   * Refers to the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final ImageView notificationProductImageView;

  @NonNull
  public final TextView notificationTimeTextView;

  private RecyclerItemNotificationsBinding(@NonNull RelativeLayout rootView,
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
  public static RecyclerItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, parent only shapes the root's layout parameters; with
   * true the root is added by hand, which requires a non-null parent.
   */
  @NonNull
  public static RecyclerItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run description, image, then time; if the image and time views are both absent,
    // id is left at R.id.notificationProductImageView.
    missingId: {
      id = R.id.notificationDespTextView;
      TextView notificationDespTextView = rootView.findViewById(id);
      if (notificationDespTextView == null) {
        break missingId;
      }

      // No lookup here; the root is reused and cast, and a non-RelativeLayout root fails with
      // ClassCastException before the later lookups run.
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

      return new RecyclerItemNotificationsBinding((RelativeLayout) rootView,
          notificationDespTextView, notificationLayout, notificationProductImageView,
          notificationTimeTextView);
    }
    // Converts the remembered numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
