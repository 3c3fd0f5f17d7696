/*
 * Holds typed references to the views of the member coin history item, whose root is a
 * MaterialCardView. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one it cannot find. If all are
 * found, it passes them to the private constructor, which stores them in final fields. The lookups
 * therefore happen once per inflated tree, not each time a view is used. A missing child ends in a
 * NullPointerException naming its id, and no partial binding is returned.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMemberCoinHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivGetPoint;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout layoutNameMem;

  @NonNull
  public final TextView tvCustomNote;

  @NonNull
  public final TextView tvCustomNoteDes;

  @NonNull
  public final TextView tvCustomOrder;

  @NonNull
  public final TextView tvCustomOrderId;

  @NonNull
  public final TextView tvCustomOrderTemp;

  @NonNull
  public final TextView tvCustomTemp;

  @NonNull
  public final TextView tvEarnDate;

  @NonNull
  public final TextView tvEarnPoint;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  private ItemMemberCoinHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivGetPoint, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout layoutNameMem, @NonNull TextView tvCustomNote,
      @NonNull TextView tvCustomNoteDes, @NonNull TextView tvCustomOrder,
      @NonNull TextView tvCustomOrderId, @NonNull TextView tvCustomOrderTemp,
      @NonNull TextView tvCustomTemp, @NonNull TextView tvEarnDate,
      @NonNull TextView tvEarnPoint, @NonNull TextView tvItem, @NonNull TextView tvMember,
      @NonNull TextView tvName, @NonNull TextView tvOrderNo, @NonNull TextView tvPrice,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivGetPoint = ivGetPoint;
    this.ivProfile = ivProfile;
    this.layoutNameMem = layoutNameMem;
    this.tvCustomNote = tvCustomNote;
    this.tvCustomNoteDes = tvCustomNoteDes;
    this.tvCustomOrder = tvCustomOrder;
    this.tvCustomOrderId = tvCustomOrderId;
    this.tvCustomOrderTemp = tvCustomOrderTemp;
    this.tvCustomTemp = tvCustomTemp;
    this.tvEarnDate = tvEarnDate;
    this.tvEarnPoint = tvEarnPoint;
    this.tvItem = tvItem;
    this.tvMember = tvMember;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not generated from any container, and
    // nothing is attached; the caller adds getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_member_coin_history, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCoinHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing id,
    // which skips the return; reaching the end means all seventeen children were found.
    missingId: {
      // The lookups run in this order, so if both tv_item and tv_tag are absent, only tv_item is
      // reported.
      id = R.id.iv_get_point;
      ImageView ivGetPoint = (ImageView) rootView.findViewById(id);
      if (ivGetPoint == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircleImageView ivProfile = (CircleImageView) rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layout_nameMem;
      LinearLayout layoutNameMem = (LinearLayout) rootView.findViewById(id);
      if (layoutNameMem == null) {
        break missingId;
      }

      id = R.id.tv_custom_note;
      TextView tvCustomNote = (TextView) rootView.findViewById(id);
      if (tvCustomNote == null) {
        break missingId;
      }

      id = R.id.tv_custom_note_des;
      TextView tvCustomNoteDes = (TextView) rootView.findViewById(id);
      if (tvCustomNoteDes == null) {
        break missingId;
      }

      id = R.id.tv_custom_order;
      TextView tvCustomOrder = (TextView) rootView.findViewById(id);
      if (tvCustomOrder == null) {
        break missingId;
      }

      id = R.id.tv_custom_order_id;
      TextView tvCustomOrderId = (TextView) rootView.findViewById(id);
      if (tvCustomOrderId == null) {
        break missingId;
      }

      id = R.id.tv_custom_order_temp;
      TextView tvCustomOrderTemp = (TextView) rootView.findViewById(id);
      if (tvCustomOrderTemp == null) {
        break missingId;
      }

      id = R.id.tv_custom_temp;
      TextView tvCustomTemp = (TextView) rootView.findViewById(id);
      if (tvCustomTemp == null) {
        break missingId;
      }

      id = R.id.tv_earn_date;
      TextView tvEarnDate = (TextView) rootView.findViewById(id);
      if (tvEarnDate == null) {
        break missingId;
      }

      id = R.id.tv_earn_point;
      TextView tvEarnPoint = (TextView) rootView.findViewById(id);
      if (tvEarnPoint == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = (TextView) rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = (TextView) rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a top-level view that is not a
      // MaterialCardView throws ClassCastException here, and only after every child was found.
      return new ItemMemberCoinHistoryBinding((MaterialCardView) rootView, ivGetPoint, ivProfile,
          layoutNameMem, tvCustomNote, tvCustomNoteDes, tvCustomOrder, tvCustomOrderId,
          tvCustomOrderTemp, tvCustomTemp, tvEarnDate, tvEarnPoint, tvItem, tvMember, tvName,
          tvOrderNo, tvPrice, tvTag);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; a mismatch between layout and
    // binding shows up at bind time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
