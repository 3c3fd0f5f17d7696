/*
 * Binds the item_customer_list_placeholder layout: a ConstraintLayout root with containers,
 * CircleImageView pictures, two ImageView buttons and four TextViews. inflate creates the root
 * detached, attaches it if asked, and hands it to bind. bind walks the required ids in a fixed
 * order, stops at the first missing one and throws with its resource name; otherwise it builds the
 * binding. The root is exposed twice, through getRoot and through itemCustomerListRootLayout, and
 * both refer to the same view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCustomerListPlaceholderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as itemCustomerListRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customerNameContainer;

  @NonNull
  public final FrameLayout isActiveInfo;

  /**
   * Not looked up by id: bind assigns the root itself to this field, so it is always the same view
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout itemCustomerListRootLayout;

  /**
   * Both picture fields are typed CircleImageView, so the views with ids iv_activeInfo and
   * iv_customer must be of that type in the layout for the typed findViewById results to fit.
   */
  @NonNull
  public final CircleImageView ivActiveInfo;

  @NonNull
  public final CircleImageView ivCustomer;

  @NonNull
  public final FrameLayout ivCustomerContainer;

  @NonNull
  public final ImageView messageBtn;

  @NonNull
  public final ImageView phoneCallBtn;

  @NonNull
  public final TextView tvCustomerActiveInfo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerOrderInfo;

  @NonNull
  public final TextView tvCustomerPhno;

  private ItemCustomerListPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customerNameContainer, @NonNull FrameLayout isActiveInfo,
      @NonNull ConstraintLayout itemCustomerListRootLayout,
      @NonNull CircleImageView ivActiveInfo, @NonNull CircleImageView ivCustomer,
      @NonNull FrameLayout ivCustomerContainer, @NonNull ImageView messageBtn,
      @NonNull ImageView phoneCallBtn, @NonNull TextView tvCustomerActiveInfo,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerOrderInfo,
      @NonNull TextView tvCustomerPhno) {
    this.rootView = rootView;
    this.customerNameContainer = customerNameContainer;
    this.isActiveInfo = isActiveInfo;
    this.itemCustomerListRootLayout = itemCustomerListRootLayout;
    this.ivActiveInfo = ivActiveInfo;
    this.ivCustomer = ivCustomer;
    this.ivCustomerContainer = ivCustomerContainer;
    this.messageBtn = messageBtn;
    this.phoneCallBtn = phoneCallBtn;
    this.tvCustomerActiveInfo = tvCustomerActiveInfo;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerOrderInfo = tvCustomerOrderInfo;
    this.tvCustomerPhno = tvCustomerPhno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerListPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the item is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerListPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params type be used for the root, while attachToRoot
    // false keeps the returned view as the item root.
    View root = inflater.inflate(R.layout.item_customer_list_placeholder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerListPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example of the stop rule: if messageBtn is absent, the block is left after
    // ivCustomerContainer passes, id equals R.id.messageBtn, and phoneCallBtn and the text views
    // are not checked.
    missingId: {
      id = R.id.customerNameContainer;
      LinearLayout customerNameContainer = rootView.findViewById(id);
      if (customerNameContainer == null) {
        break missingId;
      }

      id = R.id.isActiveInfo;
      FrameLayout isActiveInfo = rootView.findViewById(id);
      if (isActiveInfo == null) {
        break missingId;
      }

      // This cast happens between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when later ids such as iv_activeInfo are missing.
      ConstraintLayout itemCustomerListRootLayout = (ConstraintLayout) rootView;

      // iv_activeInfo and isActiveInfo are distinct ids; the first names a CircleImageView and the
      // second a FrameLayout.
      id = R.id.iv_activeInfo;
      CircleImageView ivActiveInfo = rootView.findViewById(id);
      if (ivActiveInfo == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      CircleImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivCustomerContainer;
      FrameLayout ivCustomerContainer = rootView.findViewById(id);
      if (ivCustomerContainer == null) {
        break missingId;
      }

      id = R.id.messageBtn;
      ImageView messageBtn = rootView.findViewById(id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.phoneCallBtn;
      ImageView phoneCallBtn = rootView.findViewById(id);
      if (phoneCallBtn == null) {
        break missingId;
      }

      id = R.id.tv_customerActiveInfo;
      TextView tvCustomerActiveInfo = rootView.findViewById(id);
      if (tvCustomerActiveInfo == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customerOrderInfo;
      TextView tvCustomerOrderInfo = rootView.findViewById(id);
      if (tvCustomerOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_customerPhno;
      TextView tvCustomerPhno = rootView.findViewById(id);
      if (tvCustomerPhno == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside itemCustomerListRootLayout, giving the
      // constructor two references to the same root.
      return new ItemCustomerListPlaceholderBinding((ConstraintLayout) rootView,
          customerNameContainer, isActiveInfo, itemCustomerListRootLayout, ivActiveInfo, ivCustomer,
          ivCustomerContainer, messageBtn, phoneCallBtn, tvCustomerActiveInfo, tvCustomerName,
          tvCustomerOrderInfo, tvCustomerPhno);
    }
    // The message ends with the id's entry name, for example ":id/tv_customerPhno" when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
