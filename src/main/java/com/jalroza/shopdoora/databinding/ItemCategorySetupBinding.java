/*
 * Binds the item_category_setup layout. An inflate overload builds the view tree, and bind looks
 * up both image buttons, the image and the title by id. It stops at the first one missing with a
 * NullPointerException naming that id. The root LinearLayout is also exposed as linearIconInfo, so
 * getRoot and that field return the same object, and callers read the public fields instead of
 * repeating findViewById.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemCategorySetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnItemCategoryDelete;

  @NonNull
  public final ImageButton imgBtnItemCategoryEdit;

  @NonNull
  public final ImageView ivItemCategory;

  /**
   * Assigned the root view in bind rather than found by id, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout linearIconInfo;

  @NonNull
  public final TextView tvItemCategoryTitle;

  private ItemCategorySetupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnItemCategoryDelete, @NonNull ImageButton imgBtnItemCategoryEdit,
      @NonNull ImageView ivItemCategory, @NonNull LinearLayout linearIconInfo,
      @NonNull TextView tvItemCategoryTitle) {
    this.rootView = rootView;
    this.imgBtnItemCategoryDelete = imgBtnItemCategoryDelete;
    this.imgBtnItemCategoryEdit = imgBtnItemCategoryEdit;
    this.ivItemCategory = ivItemCategory;
    this.linearIconInfo = linearIconInfo;
    this.tvItemCategoryTitle = tvItemCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent only informs layout params. Attachment, when requested, happens
    // through addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySetupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run delete button, edit button, image, then title. If only the title is missing, id
    // still holds R.id.tv_item_categoryTitle at the break, and the message ends with that entry
    // name.
    missingId: {
      id = R.id.imgBtn_item_categoryDelete;
      ImageButton imgBtnItemCategoryDelete = rootView.findViewById(id);
      if (imgBtnItemCategoryDelete == null) {
        break missingId;
      }

      id = R.id.imgBtn_item_categoryEdit;
      ImageButton imgBtnItemCategoryEdit = rootView.findViewById(id);
      if (imgBtnItemCategoryEdit == null) {
        break missingId;
      }

      id = R.id.iv_item_category;
      ImageView ivItemCategory = rootView.findViewById(id);
      if (ivItemCategory == null) {
        break missingId;
      }

      // Casting here means a root of any other type fails with ClassCastException before the title
      // lookup runs.
      LinearLayout linearIconInfo = (LinearLayout) rootView;

      id = R.id.tv_item_categoryTitle;
      TextView tvItemCategoryTitle = rootView.findViewById(id);
      if (tvItemCategoryTitle == null) {
        break missingId;
      }

      return new ItemCategorySetupBinding((LinearLayout) rootView, imgBtnItemCategoryDelete,
          imgBtnItemCategoryEdit, ivItemCategory, linearIconInfo, tvItemCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
