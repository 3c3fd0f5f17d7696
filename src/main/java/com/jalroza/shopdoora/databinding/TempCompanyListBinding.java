/*
 * Binds a screen layout with a ConstraintLayout root, holding typed references to seven descendant
 * views found by id. inflate creates the hierarchy and passes it to bind, which looks up each view
 * in a fixed order and builds the binding only when all seven are found. A missing view stops bind
 * with a NullPointerException naming its resource, so a layout edit that drops or renames one of
 * these ids shows up at bind time rather than at the first use of the field.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class TempCompanyListBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts it, the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final View divider6;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView9;

  private TempCompanyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton button, @NonNull ConstraintLayout customToolbar,
      @NonNull View divider6, @NonNull LinearLayout linearLayout10,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.button = button;
    this.customToolbar = customToolbar;
    this.divider6 = divider6;
    this.linearLayout10 = linearLayout10;
    this.recyclerView = recyclerView;
    this.textView9 = textView9;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the single attach, if any, is the addView
    // below.
    View root = inflater.inflate(R.layout.temp_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempCompanyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to that lookup, which
    // skips the constructor call. For example, if btn_back is found but button is not, id holds
    // R.id.button when control reaches the message.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      return new TempCompanyListBinding((ConstraintLayout) rootView, btnBack, button, customToolbar,
          divider6, linearLayout10, recyclerView, textView9);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
