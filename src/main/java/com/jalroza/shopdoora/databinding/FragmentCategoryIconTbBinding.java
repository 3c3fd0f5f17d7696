/*
 * Binds a toolbar layout that is inflated straight into a caller-supplied parent, giving typed
 * access to its add text, back button, toolbar and title. inflate requires a parent, inflates the
 * layout into it, and then runs bind on the parent itself, so the binding's root is that parent.
 * bind can also be called on any view that contains these four ids. It throws a
 * NullPointerException naming the first one not found.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import java.util.Objects;

public final class FragmentCategoryIconTbBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type: it is whatever view bind was given, which after
   * inflate is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView imgBtnCategoryAdd;

  @NonNull
  public final ImageButton imgBtnCategoryBack;

  @NonNull
  public final Toolbar tbCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  private FragmentCategoryIconTbBinding(@NonNull View rootView,
      @NonNull TextView imgBtnCategoryAdd, @NonNull ImageButton imgBtnCategoryBack,
      @NonNull Toolbar tbCategory, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.imgBtnCategoryAdd = imgBtnCategoryAdd;
    this.imgBtnCategoryBack = imgBtnCategoryBack;
    this.tbCategory = tbCategory;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryIconTbBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so the new views live under parent
    // and the lookups below search parent.
    inflater.inflate(R.layout.fragment_category_icon_tb, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentCategoryIconTbBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Order matters only for the message: if both tb_category and tv_categoryTitle are absent,
    // tb_category is reported.
    missingId: {
      id = R.id.imgBtn_categoryAdd;
      TextView imgBtnCategoryAdd = rootView.findViewById(id);
      if (imgBtnCategoryAdd == null) {
        break missingId;
      }

      id = R.id.imgBtn_categoryBack;
      ImageButton imgBtnCategoryBack = rootView.findViewById(id);
      if (imgBtnCategoryBack == null) {
        break missingId;
      }

      id = R.id.tb_category;
      Toolbar tbCategory = rootView.findViewById(id);
      if (tbCategory == null) {
        break missingId;
      }

      id = R.id.tv_categoryTitle;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new FragmentCategoryIconTbBinding(rootView, imgBtnCategoryAdd, imgBtnCategoryBack,
          tbCategory, tvCategoryTitle);
    }
    // Only reached through a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
