/*
 * Holds typed references to the views of the item_brand layout: a LinearLayout root holding a
 * checkbox, two images and two text views. Both inflate overloads end in bind, and bind can also
 * be called directly on a view already inflated from that layout. bind finds each child by id and
 * builds the object only when all five are present, so every public field is non-null once an
 * instance exists.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkBrandSelect;

  @NonNull
  public final ImageView imgBrandProfile;

  @NonNull
  public final ImageView imgBrandSelect;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView txtBrandName;

  private ItemBrandBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkBrandSelect,
      @NonNull ImageView imgBrandProfile, @NonNull ImageView imgBrandSelect,
      @NonNull TextView tvSelect, @NonNull TextView txtBrandName) {
    this.rootView = rootView;
    this.chkBrandSelect = chkBrandSelect;
    this.imgBrandProfile = imgBrandProfile;
    this.imgBrandSelect = imgBrandSelect;
    this.tvSelect = tvSelect;
    this.txtBrandName = txtBrandName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and addView
    // below does the attaching. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so breaking out of this block leaves it on the first
    // missing view in the order checked below, and only that one is reported.
    missingId: {
      id = R.id.chkBrandSelect;
      CheckBox chkBrandSelect = rootView.findViewById(id);
      if (chkBrandSelect == null) {
        break missingId;
      }

      id = R.id.imgBrandProfile;
      ImageView imgBrandProfile = rootView.findViewById(id);
      if (imgBrandProfile == null) {
        break missingId;
      }

      id = R.id.imgBrandSelect;
      ImageView imgBrandSelect = rootView.findViewById(id);
      if (imgBrandSelect == null) {
        break missingId;
      }

      id = R.id.tv_Select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.txtBrandName;
      TextView txtBrandName = rootView.findViewById(id);
      if (txtBrandName == null) {
        break missingId;
      }

      // The cast requires the given view to be the LinearLayout root of item_brand; any other root
      // type throws ClassCastException here, after all lookups have succeeded.
      return new ItemBrandBinding((LinearLayout) rootView, chkBrandSelect, imgBrandProfile,
          imgBrandSelect, tvSelect, txtBrandName);
    }
    // getResourceName turns the numeric id into its package:type/entry name; if only the tv_Select
    // lookup failed, the message ends in id/tv_Select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
