/*
 * Binds the six required views of temp_video_entry: the btnNext and btnPrevious buttons, the
 * rvAddition RecyclerView, a TextView, a plain View and the viewBtn container. Either inflate
 * overload creates the layout and delegates to bind, which either returns a binding whose fields
 * are all non-null or throws a NullPointerException naming the first absent id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class TempVideoEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  /**
   * Only located here; no adapter is attached, so the list shows nothing until the caller sets
   * one.
   */
  @NonNull
  public final RecyclerView rvAddition;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final View view5;

  @NonNull
  public final RelativeLayout viewBtn;

  private TempVideoEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious,
      @NonNull RecyclerView rvAddition, @NonNull TextView textView15, @NonNull View view5,
      @NonNull RelativeLayout viewBtn) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.rvAddition = rvAddition;
    this.textView15 = textView15;
    this.view5 = view5;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempVideoEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempVideoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.temp_video_entry, parent, false);
    // Requires a non-null parent when true; the root is added before bind validates it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempVideoEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break skips the return below, so the code after this block runs only for a failed lookup.
    // For example, if btnNext, btnPrevious and rvAddition resolve but textView15 does not, id ends
    // as R.id.textView15.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MaterialButton btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.rvAddition;
      RecyclerView rvAddition = rootView.findViewById(id);
      if (rvAddition == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      RelativeLayout viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      // Casts without a check, so a root other than a ConstraintLayout throws ClassCastException.
      return new TempVideoEntryBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          rvAddition, textView15, view5, viewBtn);
    }
    // getResourceName reports the id in package:type/entry form rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
