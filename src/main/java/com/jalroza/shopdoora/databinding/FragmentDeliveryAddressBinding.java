/*
 * Holds typed references to the delivery address layout's views. inflate builds the layout and
 * passes its root to bind, which looks up each required id and throws a NullPointerException
 * naming the first one it cannot find. parentLayout is not looked up but is the root itself, so it
 * and getRoot return the same LinearLayout.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout containerSpinner;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etNote;

  /**
   * The same object as rootView, set in bind from a cast of the root rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvChooseCity;

  @NonNull
  public final TextView tvChooseTownship;

  private FragmentDeliveryAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull LinearLayout containerSpinner, @NonNull EditText etAddress, @NonNull EditText etNote,
      @NonNull LinearLayout parentLayout, @NonNull TextView tvChooseCity,
      @NonNull TextView tvChooseTownship) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.containerSpinner = containerSpinner;
    this.etAddress = etAddress;
    this.etNote = etNote;
    this.parentLayout = parentLayout;
    this.tvChooseCity = tvChooseCity;
    this.tvChooseTownship = tvChooseTownship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent only afterwards, so the parent
    // provides layout params while bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // Checks run btn_ok, container_spinner, et_address, et_note, tvChooseCity, tvChooseTownship;
    // the first absent view leaves its id here and ends the block.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.container_spinner;
      LinearLayout containerSpinner = rootView.findViewById(id);
      if (containerSpinner == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      // Neither looked up nor null-checked: the root is cast directly, which throws
      // ClassCastException if the root isn't a LinearLayout, and does so before tvChooseCity and
      // tvChooseTownship are checked.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tvChooseCity;
      TextView tvChooseCity = rootView.findViewById(id);
      if (tvChooseCity == null) {
        break missingId;
      }

      id = R.id.tvChooseTownship;
      TextView tvChooseTownship = rootView.findViewById(id);
      if (tvChooseTownship == null) {
        break missingId;
      }

      return new FragmentDeliveryAddressBinding((LinearLayout) rootView, btnOk, containerSpinner,
          etAddress, etNote, parentLayout, tvChooseCity, tvChooseTownship);
    }
    // Converts the recorded id to its resource name for the error text, for example
    // <package>:id/et_note when only et_note is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
