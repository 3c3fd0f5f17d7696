/*
 * Binds the row_first_nameof_citylist_item_view layout: a RelativeLayout root holding a divider
 * view, a firstLetter text view and a RecyclerView, rvCityAndTownShipList. bind finds the three
 * children by id and reuses the root as mainLayoutAllFriend. It then builds the object, or throws
 * naming the first id that was not found.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class RowFirstNameofCitylistItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id passes the check.
   */
  @NonNull
  public final View dividerLineOne;

  @NonNull
  public final TextView firstLetter;

  /**
   * The same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout mainLayoutAllFriend;

  @NonNull
  public final RecyclerView rvCityAndTownShipList;

  private RowFirstNameofCitylistItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLineOne, @NonNull TextView firstLetter,
      @NonNull RelativeLayout mainLayoutAllFriend, @NonNull RecyclerView rvCityAndTownShipList) {
    this.rootView = rootView;
    this.dividerLineOne = dividerLineOne;
    this.firstLetter = firstLetter;
    this.mainLayoutAllFriend = mainLayoutAllFriend;
    this.rvCityAndTownShipList = rvCityAndTownShipList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFirstNameofCitylistItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only provides layout parameters because the inflater never attaches;
   * attachToParent true then adds the row by hand and needs a non-null parent.
   */
  @NonNull
  public static RowFirstNameofCitylistItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_first_nameof_citylist_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFirstNameofCitylistItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dividerLineOne;
      View dividerLineOne = rootView.findViewById(id);
      if (dividerLineOne == null) {
        break missingId;
      }

      id = R.id.firstLetter;
      TextView firstLetter = rootView.findViewById(id);
      if (firstLetter == null) {
        break missingId;
      }

      // This cast runs before the RecyclerView lookup, so a root of the wrong type throws
      // ClassCastException even if rvCityAndTownShipList is also absent.
      RelativeLayout mainLayoutAllFriend = (RelativeLayout) rootView;

      id = R.id.rvCityAndTownShipList;
      RecyclerView rvCityAndTownShipList = rootView.findViewById(id);
      if (rvCityAndTownShipList == null) {
        break missingId;
      }

      return new RowFirstNameofCitylistItemViewBinding((RelativeLayout) rootView, dividerLineOne,
          firstLetter, mainLayoutAllFriend, rvCityAndTownShipList);
    }
    // id is left at the lookup that failed, for example R.id.firstLetter when the divider exists
    // but firstLetter does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
