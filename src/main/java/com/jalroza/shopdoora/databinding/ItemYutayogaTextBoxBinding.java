/*
 * Holds typed references to the views of the item_yutayoga_text_box layout: a Material text field
 * with its wrapping layout and a save button, inside a ConstraintLayout root. Either inflate
 * overload builds the tree and passes its root to bind. bind finds the three children by id and
 * constructs the binding only if all exist; otherwise it throws, naming the first missing id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ItemYutayogaTextBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etExerciseDescription;

  @NonNull
  public final ImageButton imgBtnSaveText;

  @NonNull
  public final TextInputLayout txtInputCourseName;

  private ItemYutayogaTextBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etExerciseDescription, @NonNull ImageButton imgBtnSaveText,
      @NonNull TextInputLayout txtInputCourseName) {
    this.rootView = rootView;
    this.etExerciseDescription = etExerciseDescription;
    this.imgBtnSaveText = imgBtnSaveText;
    this.txtInputCourseName = txtInputCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYutayogaTextBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_ attributes on the layout's root are not resolved against a
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYutayogaTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so addView below does it; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_yutayoga_text_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYutayogaTextBoxBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The edit text is looked up before the layout that wraps it, so if both were missing the
      // message would name et_exerciseDescription.
      id = R.id.et_exerciseDescription;
      TextInputEditText etExerciseDescription = rootView.findViewById(id);
      if (etExerciseDescription == null) {
        break missingId;
      }

      id = R.id.imgBtn_saveText;
      ImageButton imgBtnSaveText = rootView.findViewById(id);
      if (imgBtnSaveText == null) {
        break missingId;
      }

      id = R.id.txtInputCourseName;
      TextInputLayout txtInputCourseName = rootView.findViewById(id);
      if (txtInputCourseName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemYutayogaTextBoxBinding((ConstraintLayout) rootView, etExerciseDescription,
          imgBtnSaveText, txtInputCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
