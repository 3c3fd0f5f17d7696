/*
 * Binds the views of the fragment_others layout, thirteen references in all. They include plain
 * views, a nested ConstraintLayout, and two nested bindings, LayoutBottomInfoBinding and
 * OthersInfoViewBinding, for included layouts. inflate builds the tree and passes its root to
 * bind. bind resolves the ids in a fixed order and hands each included view to its own binding's
 * bind as soon as it is found. It constructs the instance only after every lookup has succeeded;
 * otherwise the walk stops at the first missing id and throws with that id's resource name.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentOthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageButton imgBtnDown;

  @NonNull
  public final LinearLayout layoutExInfo;

  /**
   * A ConstraintLayout inside the ConstraintLayout root; because it is typed so, the layout must
   * declare that class or a subclass under this id.
   */
  @NonNull
  public final ConstraintLayout layoutInfoBottom;

  @NonNull
  public final LinearLayout layoutNoInfo;

  /**
   * Nested binding for an included layout; its own views are fields of that object, not of this
   * class.
   */
  @NonNull
  public final LayoutBottomInfoBinding othersExInfo;

  @NonNull
  public final OthersInfoViewBinding othersInfo;

  @NonNull
  public final RecyclerView recTerms;

  @NonNull
  public final ImageView tempImgInstall;

  @NonNull
  public final ImageView tempImgReturn;

  @NonNull
  public final ImageView tempImgWarrant;

  @NonNull
  public final ImageView tempimgPreOrder;

  @NonNull
  public final ImageView tempimgShip;

  /**
   * Only bind calls this, after every lookup has passed, so none of the thirteen references is
   * null.
   */
  private FragmentOthersBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull ImageButton imgBtnDown, @NonNull LinearLayout layoutExInfo,
      @NonNull ConstraintLayout layoutInfoBottom, @NonNull LinearLayout layoutNoInfo,
      @NonNull LayoutBottomInfoBinding othersExInfo, @NonNull OthersInfoViewBinding othersInfo,
      @NonNull RecyclerView recTerms, @NonNull ImageView tempImgInstall,
      @NonNull ImageView tempImgReturn, @NonNull ImageView tempImgWarrant,
      @NonNull ImageView tempimgPreOrder, @NonNull ImageView tempimgShip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgBtnDown = imgBtnDown;
    this.layoutExInfo = layoutExInfo;
    this.layoutInfoBottom = layoutInfoBottom;
    this.layoutNoInfo = layoutNoInfo;
    this.othersExInfo = othersExInfo;
    this.othersInfo = othersInfo;
    this.recTerms = recTerms;
    this.tempImgInstall = tempImgInstall;
    this.tempImgReturn = tempImgReturn;
    this.tempImgWarrant = tempImgWarrant;
    this.tempimgPreOrder = tempimgPreOrder;
    this.tempimgShip = tempimgShip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView attaches the root when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOthersBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block; every break jumps past the return to the error path, carrying the id set
    // just before the failed lookup.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // The field imgBtnDown is read from R.id.imgBtn_Down; names and ids differ in underscores
      // and case.
      id = R.id.imgBtn_Down;
      ImageButton imgBtnDown = rootView.findViewById(id);
      if (imgBtnDown == null) {
        break missingId;
      }

      id = R.id.layoutExInfo;
      LinearLayout layoutExInfo = rootView.findViewById(id);
      if (layoutExInfo == null) {
        break missingId;
      }

      id = R.id.layoutInfoBottom;
      // Lookups search the whole subtree below rootView, so this finds layoutInfoBottom at any
      // depth.
      ConstraintLayout layoutInfoBottom = rootView.findViewById(id);
      if (layoutInfoBottom == null) {
        break missingId;
      }

      id = R.id.layoutNoInfo;
      LinearLayout layoutNoInfo = rootView.findViewById(id);
      if (layoutNoInfo == null) {
        break missingId;
      }

      id = R.id.othersExInfo;
      // Found as plain View and then wrapped; only the included view's presence is checked here.
      View othersExInfo = rootView.findViewById(id);
      if (othersExInfo == null) {
        break missingId;
      }
      // Converted to its binding as soon as it is found, before the lookups that follow, so an
      // exception from LayoutBottomInfoBinding.bind leaves the later ids unchecked.
      LayoutBottomInfoBinding binding_othersExInfo = LayoutBottomInfoBinding.bind(othersExInfo);

      id = R.id.othersInfo;
      View othersInfo = rootView.findViewById(id);
      if (othersInfo == null) {
        break missingId;
      }
      // The second included layout follows the same pattern, with OthersInfoViewBinding.bind
      // running before recTerms is looked up.
      OthersInfoViewBinding binding_othersInfo = OthersInfoViewBinding.bind(othersInfo);

      id = R.id.recTerms;
      RecyclerView recTerms = rootView.findViewById(id);
      if (recTerms == null) {
        break missingId;
      }

      id = R.id.tempImgInstall;
      ImageView tempImgInstall = rootView.findViewById(id);
      if (tempImgInstall == null) {
        break missingId;
      }

      id = R.id.tempImgReturn;
      ImageView tempImgReturn = rootView.findViewById(id);
      if (tempImgReturn == null) {
        break missingId;
      }

      id = R.id.tempImgWarrant;
      ImageView tempImgWarrant = rootView.findViewById(id);
      if (tempImgWarrant == null) {
        break missingId;
      }

      // tempimgPreOrder and tempimgShip keep the lower-case img of their ids, unlike the three
      // tempImg fields above.
      id = R.id.tempimgPreOrder;
      ImageView tempimgPreOrder = rootView.findViewById(id);
      if (tempimgPreOrder == null) {
        break missingId;
      }

      id = R.id.tempimgShip;
      ImageView tempimgShip = rootView.findViewById(id);
      if (tempimgShip == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind gets a root of
      // another type.
      return new FragmentOthersBinding((ConstraintLayout) rootView, btnNext, imgBtnDown,
          layoutExInfo, layoutInfoBottom, layoutNoInfo, binding_othersExInfo, binding_othersInfo,
          recTerms, tempImgInstall, tempImgReturn, tempImgWarrant, tempimgPreOrder, tempimgShip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any view is absent; the exception names only the first gap in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
