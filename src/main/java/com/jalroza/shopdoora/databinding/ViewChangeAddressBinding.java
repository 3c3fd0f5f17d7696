/*
 * Binds the view_change_address layout, exposing its LinearLayout root and seven id'd children as
 * typed fields. These are two EditTexts, two spinners, an ImageView, a TextView and an inner
 * LinearLayout. Both inflate overloads end in bind, which resolves the children in a fixed order.
 * bind constructs the binding only if every lookup returns a view; the first null stops it with a
 * NullPointerException naming that id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewChangeAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout containerSpinner;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final AppCompatSpinner spTown;

  /**
   * Private, so the only instances are those bind builds after all seven children are found.
   */
  private ViewChangeAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnOk, @NonNull LinearLayout containerSpinner, @NonNull EditText etAddress,
      @NonNull EditText etNote, @NonNull Spinner spCity, @NonNull AppCompatSpinner spTown) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.containerSpinner = containerSpinner;
    this.etAddress = etAddress;
    this.etNote = etNote;
    this.spCity = spCity;
    this.spTown = spTown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params without adding it.
    // When attachToParent is true, the root is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each child is typed by its variable: spCity as Spinner and spTown as AppCompatSpinner. A
    // view found under one of these ids but of a different class fails with ClassCastException on
    // assignment, not with the missing-id path.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.spCity;
      Spinner spCity = rootView.findViewById(id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spTown;
      AppCompatSpinner spTown = rootView.findViewById(id);
      if (spTown == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other root class throws ClassCastException at
      // this cast.
      return new ViewChangeAddressBinding((LinearLayout) rootView, btnBack, btnOk, containerSpinner,
          etAddress, etNote, spCity, spTown);
    }
    // Only a break gets here, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
