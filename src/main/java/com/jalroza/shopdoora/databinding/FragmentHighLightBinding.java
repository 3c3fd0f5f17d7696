/*
 * Gives typed access to the fragment_high_light layout's title and description inputs, their two
 * TextInputLayouts, the demoTxt TextView and a next button. inflate creates the root and bind
 * resolves the six child views, failing with the resource name of the first missing ID.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentHighLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView demoTxt;

  /**
   * Typed as plain EditText, unlike etTitle's TextInputEditText, so only EditText methods are
   * available through this field.
   */
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputLayout tilDescription;

  /**
   * Comes from R.id.txtInputLayout_Title with the underscore dropped, so searching the layout for
   * the field name will not find it.
   */
  @NonNull
  public final TextInputLayout txtInputLayoutTitle;

  private FragmentHighLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextView demoTxt, @NonNull EditText etDescription,
      @NonNull TextInputEditText etTitle, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout txtInputLayoutTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.demoTxt = demoTxt;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.tilDescription = tilDescription;
    this.txtInputLayoutTitle = txtInputLayoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only shapes the layout params; passing true for
   * attachToParent then needs a non-null parent for the addView call.
   */
  @NonNull
  public static FragmentHighLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_high_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the missing view's ID in place for the error
      // message.
      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.demoTxt;
      TextView demoTxt = rootView.findViewById(id);
      if (demoTxt == null) {
        break missingId;
      }

      // The snake_case IDs et_description, et_title and til_description map to the camelCase
      // fields etDescription, etTitle and tilDescription.
      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.txtInputLayout_Title;
      TextInputLayout txtInputLayoutTitle = rootView.findViewById(id);
      if (txtInputLayoutTitle == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed; the cast needs the root to be a ConstraintLayout.
      return new FragmentHighLightBinding((ConstraintLayout) rootView, btnNext, demoTxt,
          etDescription, etTitle, tilDescription, txtInputLayoutTitle);
    }
    // Example: if only demoTxt is missing, btnNext resolves, the break leaves id = R.id.demoTxt,
    // and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
