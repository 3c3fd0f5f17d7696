/*
 * Inflates and binds the fragment_catalog_detail layout, keeping typed references to its back,
 * delete and edit buttons, a color list and a name label. Both inflate overloads end in bind. bind
 * looks up each id in turn and throws on the first missing one before the private constructor is
 * reached.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Immutable once built: each field is final and set only by the private constructor that bind
 * calls.
 */
public final class FragmentCatalogDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnDelete;

  @NonNull
  public final ImageButton imgBtnEdit;

  /**
   * The lookup and the field both use this name as it stands, so bind requires it in the layout
   * like the other views.
   */
  @NonNull
  public final LinearLayout linearLayout22;

  @NonNull
  public final RecyclerView rcCatalogColor;

  @NonNull
  public final TextView tvCatalogName;

  private FragmentCatalogDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnBack, @NonNull ImageButton imgBtnDelete,
      @NonNull ImageButton imgBtnEdit, @NonNull LinearLayout linearLayout22,
      @NonNull RecyclerView rcCatalogColor, @NonNull TextView tvCatalogName) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnDelete = imgBtnDelete;
    this.imgBtnEdit = imgBtnEdit;
    this.linearLayout22 = linearLayout22;
    this.rcCatalogColor = rcCatalogColor;
    this.tvCatalogName = tvCatalogName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches because false is passed; addView attaches instead, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentCatalogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing id is the one reported, even if later ones
   * are missing too.
   */
  @NonNull
  public static FragmentCatalogDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This layout uses R.id.imgBtn_back, a different id from the R.id.imgBtnBack looked up by
      // the brand list binding, although both fill a field named imgBtnBack.
      id = R.id.imgBtn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtn_delete;
      ImageButton imgBtnDelete = rootView.findViewById(id);
      if (imgBtnDelete == null) {
        break missingId;
      }

      id = R.id.imgBtn_edit;
      ImageButton imgBtnEdit = rootView.findViewById(id);
      if (imgBtnEdit == null) {
        break missingId;
      }

      id = R.id.linearLayout22;
      LinearLayout linearLayout22 = rootView.findViewById(id);
      if (linearLayout22 == null) {
        break missingId;
      }

      id = R.id.rc_catalogColor;
      RecyclerView rcCatalogColor = rootView.findViewById(id);
      if (rcCatalogColor == null) {
        break missingId;
      }

      id = R.id.tvCatalogName;
      TextView tvCatalogName = rootView.findViewById(id);
      if (tvCatalogName == null) {
        break missingId;
      }

      // All six lookups succeeded when this line runs; the root cast alone can still fail, with
      // ClassCastException.
      return new FragmentCatalogDetailBinding((ConstraintLayout) rootView, imgBtnBack, imgBtnDelete,
          imgBtnEdit, linearLayout22, rcCatalogColor, tvCatalogName);
    }
    // Runs only when a break left the block; id holds the missing view's id, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
