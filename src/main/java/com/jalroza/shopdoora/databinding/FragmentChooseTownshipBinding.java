/*
 * Wraps the fragment_choose_township layout in typed fields for its township input, three icons, a
 * RecyclerView and a parentLayout reference. The inflate methods build the tree and defer to bind,
 * which looks up views by id in a fixed order and throws on the first one missing. parentLayout is
 * not looked up: it is the root itself, so two fields share one object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentChooseTownshipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTownshipInput;

  @NonNull
  public final ImageView iconBackSearchTownship;

  @NonNull
  public final ImageView iconClearTownship;

  @NonNull
  public final ImageView iconSearchTownship;

  /**
   * Same object as rootView and getRoot(), so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView rvTownShipListParent;

  private FragmentChooseTownshipBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTownshipInput, @NonNull ImageView iconBackSearchTownship,
      @NonNull ImageView iconClearTownship, @NonNull ImageView iconSearchTownship,
      @NonNull LinearLayout parentLayout, @NonNull RecyclerView rvTownShipListParent) {
    this.rootView = rootView;
    this.etTownshipInput = etTownshipInput;
    this.iconBackSearchTownship = iconBackSearchTownship;
    this.iconClearTownship = iconClearTownship;
    this.iconSearchTownship = iconSearchTownship;
    this.parentLayout = parentLayout;
    this.rvTownShipListParent = rvTownShipListParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseTownshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTownshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the view only when attachToParent
    // is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.fragment_choose_township, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTownshipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // findViewById searches the root and its descendants. On a null result the break jumps to the
    // throw with id still naming that view.
    missingId: {
      id = R.id.etTownshipInput;
      EditText etTownshipInput = rootView.findViewById(id);
      if (etTownshipInput == null) {
        break missingId;
      }

      id = R.id.iconBackSearchTownship;
      ImageView iconBackSearchTownship = rootView.findViewById(id);
      if (iconBackSearchTownship == null) {
        break missingId;
      }

      id = R.id.iconClearTownship;
      ImageView iconClearTownship = rootView.findViewById(id);
      if (iconClearTownship == null) {
        break missingId;
      }

      id = R.id.iconSearchTownship;
      ImageView iconSearchTownship = rootView.findViewById(id);
      if (iconSearchTownship == null) {
        break missingId;
      }

      // No lookup or null check, because the root view doubles as parentLayout. This step can
      // never trigger the missing-view path, though the cast throws if the root is not a
      // LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.rvTownShipListParent;
      RecyclerView rvTownShipListParent = rootView.findViewById(id);
      if (rvTownShipListParent == null) {
        break missingId;
      }

      return new FragmentChooseTownshipBinding((LinearLayout) rootView, etTownshipInput,
          iconBackSearchTownship, iconClearTownship, iconSearchTownship, parentLayout,
          rvTownShipListParent);
    }
    // Only the first missing id is reported. If both etTownshipInput and rvTownShipListParent are
    // absent, the message names etTownshipInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
