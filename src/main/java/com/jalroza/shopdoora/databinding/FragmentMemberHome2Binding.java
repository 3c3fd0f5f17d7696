/*
 * Holds typed references to the views of the fragment_member_home2 layout, looked up once by bind
 * so callers use fields instead of ids. inflate inflates the layout, adds it to a parent if asked,
 * and passes the root to bind. bind checks nineteen ids in a fixed order and, at the first one not
 * found, throws a NullPointerException carrying that id's resource name. Only viewLoading is a
 * nested binding; every other field is the view itself. No field shares the root, which is cast to
 * ConstraintLayout only when the instance is built.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroza.shopdoora.R;

public final class FragmentMemberHome2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarLy;

  @NonNull
  public final CardView cardGiveCoin;

  @NonNull
  public final ConstraintLayout dialogInfo;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout lyExpMemberDesc;

  @NonNull
  public final ShimmerFrameLayout placeHolderLy;

  @NonNull
  public final RecyclerView recLevel;

  @NonNull
  public final SwitchMaterial switchOnOFF;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLevelExp;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvPointExp;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private FragmentMemberHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarLy, @NonNull CardView cardGiveCoin,
      @NonNull ConstraintLayout dialogInfo, @NonNull ImageButton imgBack,
      @NonNull ImageButton imgClose, @NonNull ImageView imgLogo,
      @NonNull LinearLayout lyExpMemberDesc, @NonNull ShimmerFrameLayout placeHolderLy,
      @NonNull RecyclerView recLevel, @NonNull SwitchMaterial switchOnOFF,
      @NonNull TextView tvCustomer, @NonNull TextView tvHistory, @NonNull TextView tvInfo,
      @NonNull TextView tvLevelExp, @NonNull TextView tvLink, @NonNull TextView tvPointExp,
      @NonNull TextView tvQrCode, @NonNull TextView tvTitle,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.actionBarLy = actionBarLy;
    this.cardGiveCoin = cardGiveCoin;
    this.dialogInfo = dialogInfo;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.lyExpMemberDesc = lyExpMemberDesc;
    this.placeHolderLy = placeHolderLy;
    this.recLevel = recLevel;
    this.switchOnOFF = switchOnOFF;
    this.tvCustomer = tvCustomer;
    this.tvHistory = tvHistory;
    this.tvInfo = tvInfo;
    this.tvLevelExp = tvLevelExp;
    this.tvLink = tvLink;
    this.tvPointExp = tvPointExp;
    this.tvQrCode = tvQrCode;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberHome2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; e.g. a
    // missing tv_History leaves id equal to R.id.tv_History.
    missingId: {
      id = R.id.actionBarLy;
      LinearLayout actionBarLy = rootView.findViewById(id);
      if (actionBarLy == null) {
        break missingId;
      }

      id = R.id.card_give_coin;
      CardView cardGiveCoin = rootView.findViewById(id);
      if (cardGiveCoin == null) {
        break missingId;
      }

      id = R.id.dialog_info;
      ConstraintLayout dialogInfo = rootView.findViewById(id);
      if (dialogInfo == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lyExpMemberDesc;
      LinearLayout lyExpMemberDesc = rootView.findViewById(id);
      if (lyExpMemberDesc == null) {
        break missingId;
      }

      id = R.id.placeHolderLy;
      ShimmerFrameLayout placeHolderLy = rootView.findViewById(id);
      if (placeHolderLy == null) {
        break missingId;
      }

      id = R.id.rec_level;
      RecyclerView recLevel = rootView.findViewById(id);
      if (recLevel == null) {
        break missingId;
      }

      id = R.id.switchOnOFF;
      SwitchMaterial switchOnOFF = rootView.findViewById(id);
      if (switchOnOFF == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_History;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_level_exp;
      TextView tvLevelExp = rootView.findViewById(id);
      if (tvLevelExp == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_point_exp;
      TextView tvPointExp = rootView.findViewById(id);
      if (tvPointExp == null) {
        break missingId;
      }

      id = R.id.tv_qrCode;
      TextView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      // This bind can throw its own missing-view error for a child of viewLoading, after all the
      // lookups above have passed.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The only cast of the root: a root that is not a ConstraintLayout throws ClassCastException
      // here, after every lookup succeeded.
      return new FragmentMemberHome2Binding((ConstraintLayout) rootView, actionBarLy, cardGiveCoin,
          dialogInfo, imgBack, imgClose, imgLogo, lyExpMemberDesc, placeHolderLy, recLevel,
          switchOnOFF, tvCustomer, tvHistory, tvInfo, tvLevelExp, tvLink, tvPointExp, tvQrCode,
          tvTitle, binding_viewLoading);
    }
    // Reached only through a break; getResourceName gives the package:id/entry name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
