/*
 * Binds the item_news_list_ly row, a ConstraintLayout with an image, an image button, a selection
 * checkbox, and date and title text views. Both inflate forms end in bind. bind checks the five
 * ids in order and throws a NullPointerException naming the first missing one instead of returning
 * a partial binding.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemNewsListLyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPaper;

  @NonNull
  public final ImageButton imgRight;

  @NonNull
  public final CheckBox selectToDelete;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitle;

  private ItemNewsListLyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPaper,
      @NonNull ImageButton imgRight, @NonNull CheckBox selectToDelete, @NonNull TextView txtDate,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgPaper = imgPaper;
    this.imgRight = imgRight;
    this.selectToDelete = selectToDelete;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the returned root is always the row and
    // never the parent.
    View root = inflater.inflate(R.layout.item_news_list_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if txtDate is missing, imgPaper, imgRight and selectToDelete were already
    // found, id holds R.id.txtDate, and txtTitle is never looked up.
    missingId: {
      id = R.id.imgPaper;
      ImageView imgPaper = rootView.findViewById(id);
      if (imgPaper == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageButton imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.selectToDelete;
      CheckBox selectToDelete = rootView.findViewById(id);
      if (selectToDelete == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout, after all five children are found.
      return new ItemNewsListLyBinding((ConstraintLayout) rootView, imgPaper, imgRight,
          selectToDelete, txtDate, txtTitle);
    }
    // getResourceName turns the recorded integer id into its full resource name. The message then
    // reads as the prefix followed by that name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
