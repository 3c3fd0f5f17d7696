/*
 * Gives typed access to the four required views of the activity_product_entry_phase2 layout, whose
 * root is a ConstraintLayout: an ImageButton, a TabLayout, a Toolbar and a NonSwipeablePager.
 * inflate builds the view tree and hands its root to bind. bind checks the children in a fixed
 * order. It either returns an instance holding all of them or throws naming the first one not
 * found.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.shopdoora.R;
import com.jalroza.shopdoora.util.NonSwipeablePager;

public final class ActivityProductEntryPhase2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TabLayout tabProduct;

  @NonNull
  public final Toolbar tbProduct;

  @NonNull
  public final NonSwipeablePager vpProduct;

  private ActivityProductEntryPhase2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnBack, @NonNull TabLayout tabProduct, @NonNull Toolbar tbProduct,
      @NonNull NonSwipeablePager vpProduct) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.tabProduct = tabProduct;
    this.tbProduct = tbProduct;
    this.vpProduct = vpProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductEntryPhase2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductEntryPhase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_entry_phase2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductEntryPhase2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id on
    // the missing view. For example, if tab_product is absent the search stops there and
    // vp_product is never looked up.
    missingId: {
      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.tab_product;
      TabLayout tabProduct = rootView.findViewById(id);
      if (tabProduct == null) {
        break missingId;
      }

      id = R.id.tb_product;
      Toolbar tbProduct = rootView.findViewById(id);
      if (tbProduct == null) {
        break missingId;
      }

      id = R.id.vp_product;
      NonSwipeablePager vpProduct = rootView.findViewById(id);
      if (vpProduct == null) {
        break missingId;
      }

      return new ActivityProductEntryPhase2Binding((ConstraintLayout) rootView, imgBtnBack,
          tabProduct, tbProduct, vpProduct);
    }
    // getResourceName gives the full package:type/entry name, so a missing tab_product yields a
    // message ending in id/tab_product rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
