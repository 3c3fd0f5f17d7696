/*
 * Binds R.layout.dialog_version_status, whose root is a MaterialCardView holding one required
 * TextView. inflate inflates the layout unattached, adds it to parent if asked, and passes it to
 * bind. bind finds the text view or throws with its resource name.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class DialogVersionStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvVersionInfoNormal;

  /**
   * Private; bind calls it once the text view has been found.
   */
  private DialogVersionStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvVersionInfoNormal) {
    this.rootView = rootView;
    this.tvVersionInfoNormal = tvVersionInfoNormal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies LayoutParams for the card root, and passing false keeps the
    // card as the returned view.
    View root = inflater.inflate(R.layout.dialog_version_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_versionInfoNormal;
      TextView tvVersionInfoNormal = rootView.findViewById(id);
      if (tvVersionInfoNormal == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new DialogVersionStatusBinding((MaterialCardView) rootView, tvVersionInfoNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
