/*
 * Holds typed references to the views of the fragment_gold_style_list layout and fills them in one
 * pass. Both inflate overloads end in bind, which looks up each view by ID in a fixed order. It
 * either returns an instance with every field set or throws a NullPointerException naming the
 * first ID it could not find. The root must be a ConstraintLayout. The included container section
 * is wrapped in its own ItemGoldStyleListBinding, so its children are reached through that object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentGoldStyleListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Not a view but the binding of the included section, so its inner views are reached through
   * this object instead of another findViewById search.
   */
  @NonNull
  public final ItemGoldStyleListBinding container;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvGoldStyle;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvTotalType;

  @NonNull
  public final LinearLayout viewBtn;

  @NonNull
  public final LinearLayout viewInput;

  private FragmentGoldStyleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ImageView btnBack, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave, @NonNull ItemGoldStyleListBinding container,
      @NonNull ConstraintLayout customToolbar, @NonNull View divider,
      @NonNull RecyclerView rvGoldStyle, @NonNull ScrollView svContent,
      @NonNull TextView tvTotalType, @NonNull LinearLayout viewBtn, @NonNull LinearLayout viewInput) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.container = container;
    this.customToolbar = customToolbar;
    this.divider = divider;
    this.rvGoldStyle = rvGoldStyle;
    this.svContent = svContent;
    this.tvTotalType = tvTotalType;
    this.viewBtn = viewBtn;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false, so the root still gets layout
   * params built for that parent while attaching is done by hand below; a true attachToParent
   * therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentGoldStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gold_style_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldStyleListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path that follows it,
    // with no nesting or flag variables.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the ID whose
      // lookup returned null.
      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.container;
      View container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      // The include is first found as a plain View so that the null check covers the include
      // itself before its inner binding is built from it.
      ItemGoldStyleListBinding binding_container = ItemGoldStyleListBinding.bind(container);

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvGoldStyle;
      RecyclerView rvGoldStyle = rootView.findViewById(id);
      if (rvGoldStyle == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvTotalType;
      TextView tvTotalType = rootView.findViewById(id);
      if (tvTotalType == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      LinearLayout viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.viewInput;
      LinearLayout viewInput = rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentGoldStyleListBinding((ConstraintLayout) rootView, btnAdd, btnBack,
          btnCancel, btnSave, binding_container, customToolbar, divider, rvGoldStyle, svContent,
          tvTotalType, viewBtn, viewInput);
    }
    // Turns the numeric ID into its resource name. For example, if only btnBack is absent, the
    // message ends with a name like "<package>:id/btnBack". The local reuses the label's name,
    // which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
