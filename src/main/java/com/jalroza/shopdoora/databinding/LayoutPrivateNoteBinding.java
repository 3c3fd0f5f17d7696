/*
 * Binds the private-note layout, exposing its root, a ConstraintLayout field for the root itself,
 * a MaterialButton, a clear ImageButton and two TextViews. Both inflate overloads inflate
 * R.layout.layout_private_note detached, attach it if asked, and pass it to bind. bind finds the
 * four children by ID and throws at the first missing one, so a returned binding has no null
 * fields.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class LayoutPrivateNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root here rather than looking up an ID.
   */
  @NonNull
  public final ConstraintLayout LynoteInfo;

  @NonNull
  public final MaterialButton btnAddNoteTemp;

  @NonNull
  public final ImageButton imgBtnClear;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtNote;

  private LayoutPrivateNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LynoteInfo, @NonNull MaterialButton btnAddNoteTemp,
      @NonNull ImageButton imgBtnClear, @NonNull TextView txtComment, @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.LynoteInfo = LynoteInfo;
    this.btnAddNoteTemp = btnAddNoteTemp;
    this.imgBtnClear = imgBtnClear;
    this.txtComment = txtComment;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and unparented. The caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as this layout's root, which bind
    // needs to cast and search.
    View root = inflater.inflate(R.layout.layout_private_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivateNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Evaluated before any lookup, so this cast is the first check performed.
      ConstraintLayout LynoteInfo = (ConstraintLayout) rootView;

      id = R.id.btnAddNoteTemp;
      MaterialButton btnAddNoteTemp = rootView.findViewById(id);
      if (btnAddNoteTemp == null) {
        break missingId;
      }

      id = R.id.imgBtnClear;
      ImageButton imgBtnClear = rootView.findViewById(id);
      if (imgBtnClear == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = rootView.findViewById(id);
      if (txtNote == null) {
        break missingId;
      }

      return new LayoutPrivateNoteBinding((ConstraintLayout) rootView, LynoteInfo, btnAddNoteTemp,
          imgBtnClear, txtComment, txtNote);
    }
    // The int ID still holds the lookup that failed. Its resource name gives the message a
    // readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
