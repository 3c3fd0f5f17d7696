/*
 * Binds the nine required views of temp_wholesale_entry: btnNext, btnPrevious and a third
 * MaterialButton, button2, along with the cgSku chip group, hsvChip, the rvAddition list, a
 * TextView, a plain View and viewBtn. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves the ids in a fixed order and either returns an immutable binding
 * with every field non-null or throws a NullPointerException naming the first absent id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.jalroza.shopdoora.R;

public final class TempWholesaleEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ChipGroup cgSku;

  @NonNull
  public final HorizontalScrollView hsvChip;

  @NonNull
  public final RecyclerView rvAddition;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final View view5;

  @NonNull
  public final RelativeLayout viewBtn;

  /**
   * Private; three parameters are MaterialButton, so the parameter order here and the argument
   * order in bind must match, or btnNext, btnPrevious and button2 could be silently swapped.
   */
  private TempWholesaleEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious,
      @NonNull MaterialButton button2, @NonNull ChipGroup cgSku,
      @NonNull HorizontalScrollView hsvChip, @NonNull RecyclerView rvAddition,
      @NonNull TextView textView15, @NonNull View view5, @NonNull RelativeLayout viewBtn) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.button2 = button2;
    this.cgSku = cgSku;
    this.hsvChip = hsvChip;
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
  public static TempWholesaleEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempWholesaleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root; parent, when given, only
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.temp_wholesale_entry, parent, false);
    // A true flag needs a non-null parent, and the root joins it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempWholesaleEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any break skips the return, so the code after this block is reached only when a lookup
    // returned null, with id holding that lookup's id.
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

      // Checked between btnPrevious and cgSku, so if both button2 and cgSku are absent, the
      // message names button2.
      id = R.id.button2;
      MaterialButton button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cgSku;
      ChipGroup cgSku = rootView.findViewById(id);
      if (cgSku == null) {
        break missingId;
      }

      id = R.id.hsvChip;
      HorizontalScrollView hsvChip = rootView.findViewById(id);
      if (hsvChip == null) {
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

      // Casts without a check; a root other than a ConstraintLayout throws ClassCastException
      // here.
      return new TempWholesaleEntryBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          button2, cgSku, hsvChip, rvAddition, textView15, view5, viewBtn);
    }
    // The resource name, for example "com.jalroza.shopdoora:id/cgSku", makes the message readable.
    // Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when the constructor was never called; the exception propagates out of bind,
    // and out of inflate when inflate was the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
