/*
 * Gives typed access to the views of the fragment_customer_note layout. Both inflate methods build
 * the layout and hand its root to bind, which finds each required view by ID and either returns an
 * instance with every field set or throws.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentCustomerNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View CusviewLine;

  @NonNull
  public final Button btnAddNote;

  @NonNull
  public final EditText etCusNote;

  @NonNull
  public final ImageButton noteImgBack;

  /**
   * Private, so instances come only from bind, and only after all four lookups have returned a
   * view.
   */
  private FragmentCustomerNoteBinding(@NonNull ConstraintLayout rootView, @NonNull View CusviewLine,
      @NonNull Button btnAddNote, @NonNull EditText etCusNote, @NonNull ImageButton noteImgBack) {
    this.rootView = rootView;
    this.CusviewLine = CusviewLine;
    this.btnAddNote = btnAddNote;
    this.etCusNote = etCusNote;
    this.noteImgBack = noteImgBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and the root is added by hand below, so attachToParent true with a null parent
    // throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_customer_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerNoteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // id is assigned before every findViewById, so a break leaves it naming the view that came
    // back null. For example, if btnAddNote is absent, id stays R.id.btnAddNote and the etCusNote
    // and note_img_back lookups never run.
    missingId: {
      id = R.id.CusviewLine;
      View CusviewLine = rootView.findViewById(id);
      if (CusviewLine == null) {
        break missingId;
      }

      id = R.id.btnAddNote;
      Button btnAddNote = rootView.findViewById(id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.etCusNote;
      EditText etCusNote = rootView.findViewById(id);
      if (etCusNote == null) {
        break missingId;
      }

      id = R.id.note_img_back;
      ImageButton noteImgBack = rootView.findViewById(id);
      if (noteImgBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCustomerNoteBinding((ConstraintLayout) rootView, CusviewLine, btnAddNote,
          etCusNote, noteImgBack);
    }
    // Reached only through a break; getResourceName gives the ID's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
