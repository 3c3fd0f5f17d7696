/*
 * Binds the four child views of the fragment_set_recommend_title layout under a ConstraintLayout
 * root: a back button, a save button, and a text input with its wrapping layout. inflate creates
 * the tree and passes the root to bind, which returns a filled binding or throws, naming the first
 * id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentSetRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputLayout tilTitle;

  private FragmentSetRecommendTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etTitle, @NonNull TextInputLayout tilTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etTitle = etTitle;
    this.tilTitle = tilTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container resolves the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, so the inflater returns this layout's root, not
    // parent; attaching happens below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetRecommendTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent. btn_back is checked
      // first, so its absence hides any later ones.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etTitle;
      // The view under this id must be a TextInputEditText or a subclass; otherwise the assignment
      // throws ClassCastException rather than reaching the missing-view error.
      TextInputEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayout tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups passed, so a root of another class
      // throws ClassCastException at this point.
      return new FragmentSetRecommendTitleBinding((ConstraintLayout) rootView, btnBack, btnSave,
          etTitle, tilTitle);
    }
    // id is the first lookup that returned null, e.g. "com.jalroza.shopdoora:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
