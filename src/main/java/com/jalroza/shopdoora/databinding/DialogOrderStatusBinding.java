/*
 * Inflates dialog_order_status and binds eight children of a MaterialCardView root: a
 * MaterialButton, a plain View, four RadioButtons, a RadioGroup and a TextView. inflate hands the
 * new root to bind. bind resolves the ids in a fixed order and builds the holder through the
 * private constructor only when all eight are present.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class DialogOrderStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnChange;

  /**
   * Held as a plain View, so a widget of any type with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final TextView tvHeader;

  private DialogOrderStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnChange, @NonNull View divider, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioGroup rgStatus, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.divider = divider;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rgStatus = rgStatus;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so layout_ attributes on
    // the XML root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true the inflater would return parent and the
    // MaterialCardView cast in bind would be applied to it.
    View root = inflater.inflate(R.layout.dialog_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderStatusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_change;
      MaterialButton btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.divider;
      // Assigning to View makes this lookup type-agnostic, unlike the typed lookups around it,
      // which throw ClassCastException on a wrong widget type.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so rb_1 to rb_4 are found whether or
      // not they sit inside rg_status.
      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rg_status;
      RadioGroup rgStatus = rootView.findViewById(id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; otherwise ClassCastException
      // is thrown after every child has resolved.
      return new DialogOrderStatusBinding((MaterialCardView) rootView, btnChange, divider, rb1, rb2,
          rb3, rb4, rgStatus, tvHeader);
    }
    // Example: if rb_3 is absent, btn_change, divider, rb_1 and rb_2 resolve first, id is left at
    // R.id.rb_3, and the message ends with its package:id/rb_3 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
