/*
 * Holds the five required child views of the fragment_order_activities layout: two image buttons,
 * a RecyclerView and two text views under a ConstraintLayout root. bind does the work for both
 * inflate overloads. It resolves each child by ID, stops at the first one absent and throws with
 * that ID's resource name; otherwise it builds an instance whose fields are all final and
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentOrderActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnNote;

  @NonNull
  public final RecyclerView recOrderHisList;

  @NonNull
  public final TextView tvNewNote;

  @NonNull
  public final TextView txtTitle;

  private FragmentOrderActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnBack, @NonNull ImageButton imgBtnNote,
      @NonNull RecyclerView recOrderHisList, @NonNull TextView tvNewNote,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnNote = imgBtnNote;
    this.recOrderHisList = recOrderHisList;
    this.tvNewNote = tvNewNote;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller must place getRoot
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind; attaching
    // happens just below when requested.
    View root = inflater.inflate(R.layout.fragment_order_activities, parent, false);
    // Calling with attachToParent true and a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path on the first missing view.
    int id;
    // id outlives the labeled block so that the throw below can report which lookup broke out.
    missingId: {
      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnNote;
      ImageButton imgBtnNote = rootView.findViewById(id);
      if (imgBtnNote == null) {
        break missingId;
      }

      id = R.id.recOrderHisList;
      RecyclerView recOrderHisList = rootView.findViewById(id);
      if (recOrderHisList == null) {
        break missingId;
      }

      id = R.id.tvNewNote;
      TextView tvNewNote = rootView.findViewById(id);
      if (tvNewNote == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root fails with ClassCastException
      // instead of the missing-view error.
      return new FragmentOrderActivitiesBinding((ConstraintLayout) rootView, imgBtnBack, imgBtnNote,
          recOrderHisList, tvNewNote, txtTitle);
    }
    // Only a break reaches this line; the resource name of the failing ID makes the
    // NullPointerException message point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
