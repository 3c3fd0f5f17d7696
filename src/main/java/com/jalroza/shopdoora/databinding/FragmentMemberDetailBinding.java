/*
 * Wraps the views of the fragment_member_detail layout in typed fields so callers never look them
 * up by id. Both inflate overloads inflate that layout and pass the root to bind. bind looks up
 * each required id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find; if all are found it builds the instance through the private constructor. The three
 * include fields and viewLoading are child bindings made by the child classes' own bind, so a view
 * missing inside one of them fails there. The root must be a ConstraintLayout, since bind casts it
 * twice.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroza.shopdoora.R;

public final class FragmentMemberDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarLy;

  @NonNull
  public final ConstraintLayout configIdLy;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final ItemBenefitMemberBinding includeBenefitMember;

  @NonNull
  public final ItemMemberpointMemberListBinding includeMemberList;

  @NonNull
  public final ItemPointRateLyBinding includePointRate;

  @NonNull
  public final LinearLayout memberDetail;

  @NonNull
  public final ConstraintLayout memberDetailBody;

  @NonNull
  public final SwitchMaterial switchOnOFF;

  @NonNull
  public final MaterialButton toggleBenefits;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final MaterialButton toggleMemberList;

  @NonNull
  public final MaterialButton togglePRate;

  @NonNull
  public final TextView tvErrorTxt;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMemberLevelExp;

  @NonNull
  public final TextView tvMemberRecovery;

  @NonNull
  public final TextView tvMemberStarting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private FragmentMemberDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarLy, @NonNull ConstraintLayout configIdLy,
      @NonNull ImageButton imgBack, @NonNull ImageView imgMember,
      @NonNull ItemBenefitMemberBinding includeBenefitMember,
      @NonNull ItemMemberpointMemberListBinding includeMemberList,
      @NonNull ItemPointRateLyBinding includePointRate, @NonNull LinearLayout memberDetail,
      @NonNull ConstraintLayout memberDetailBody, @NonNull SwitchMaterial switchOnOFF,
      @NonNull MaterialButton toggleBenefits, @NonNull MaterialButtonToggleGroup toggleButton,
      @NonNull MaterialButton toggleMemberList, @NonNull MaterialButton togglePRate,
      @NonNull TextView tvErrorTxt, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvMemberLevelExp, @NonNull TextView tvMemberRecovery,
      @NonNull TextView tvMemberStarting, @NonNull TextView tvTitle,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.actionBarLy = actionBarLy;
    this.configIdLy = configIdLy;
    this.imgBack = imgBack;
    this.imgMember = imgMember;
    this.includeBenefitMember = includeBenefitMember;
    this.includeMemberList = includeMemberList;
    this.includePointRate = includePointRate;
    this.memberDetail = memberDetail;
    this.memberDetailBody = memberDetailBody;
    this.switchOnOFF = switchOnOFF;
    this.toggleBenefits = toggleBenefits;
    this.toggleButton = toggleButton;
    this.toggleMemberList = toggleMemberList;
    this.togglePRate = togglePRate;
    this.tvErrorTxt = tvErrorTxt;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberLevelExp = tvMemberLevelExp;
    this.tvMemberRecovery = tvMemberRecovery;
    this.tvMemberStarting = tvMemberStarting;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached (false); when attaching is asked for, the addView just below does
    // it.
    View root = inflater.inflate(R.layout.fragment_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was null; e.g. if imgBack is missing, id is still R.id.imgBack when control reaches the
    // throw.
    missingId: {
      id = R.id.actionBarLy;
      LinearLayout actionBarLy = rootView.findViewById(id);
      if (actionBarLy == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself is cast, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout configIdLy = (ConstraintLayout) rootView;

      id = R.id.imgBack;
      ImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_member;
      ImageView imgMember = rootView.findViewById(id);
      if (imgMember == null) {
        break missingId;
      }

      id = R.id.include_benefit_member;
      // Fetched as a plain View because only its children are typed; the child binding's bind
      // checks them and throws its own error if one is missing.
      View includeBenefitMember = rootView.findViewById(id);
      if (includeBenefitMember == null) {
        break missingId;
      }
      ItemBenefitMemberBinding binding_includeBenefitMember = ItemBenefitMemberBinding.bind(includeBenefitMember);

      id = R.id.include_member_list;
      View includeMemberList = rootView.findViewById(id);
      if (includeMemberList == null) {
        break missingId;
      }
      ItemMemberpointMemberListBinding binding_includeMemberList = ItemMemberpointMemberListBinding.bind(includeMemberList);

      id = R.id.include_point_rate;
      View includePointRate = rootView.findViewById(id);
      if (includePointRate == null) {
        break missingId;
      }
      ItemPointRateLyBinding binding_includePointRate = ItemPointRateLyBinding.bind(includePointRate);

      id = R.id.member_detail;
      LinearLayout memberDetail = rootView.findViewById(id);
      if (memberDetail == null) {
        break missingId;
      }

      id = R.id.member_detail_body;
      ConstraintLayout memberDetailBody = rootView.findViewById(id);
      if (memberDetailBody == null) {
        break missingId;
      }

      id = R.id.switchOnOFF;
      SwitchMaterial switchOnOFF = rootView.findViewById(id);
      if (switchOnOFF == null) {
        break missingId;
      }

      id = R.id.toggleBenefits;
      MaterialButton toggleBenefits = rootView.findViewById(id);
      if (toggleBenefits == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggleMemberList;
      MaterialButton toggleMemberList = rootView.findViewById(id);
      if (toggleMemberList == null) {
        break missingId;
      }

      id = R.id.togglePRate;
      MaterialButton togglePRate = rootView.findViewById(id);
      if (togglePRate == null) {
        break missingId;
      }

      id = R.id.tv_error_txt;
      TextView tvErrorTxt = rootView.findViewById(id);
      if (tvErrorTxt == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_member_level_exp;
      TextView tvMemberLevelExp = rootView.findViewById(id);
      if (tvMemberLevelExp == null) {
        break missingId;
      }

      id = R.id.tv_member_recovery;
      TextView tvMemberRecovery = rootView.findViewById(id);
      if (tvMemberRecovery == null) {
        break missingId;
      }

      id = R.id.tv_member_starting;
      TextView tvMemberStarting = rootView.findViewById(id);
      if (tvMemberStarting == null) {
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
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // Reached only when every lookup succeeded; the root is cast again for the rootView field.
      return new FragmentMemberDetailBinding((ConstraintLayout) rootView, actionBarLy, configIdLy,
          imgBack, imgMember, binding_includeBenefitMember, binding_includeMemberList,
          binding_includePointRate, memberDetail, memberDetailBody, switchOnOFF, toggleBenefits,
          toggleButton, toggleMemberList, togglePRate, tvErrorTxt, tvMemberLevel, tvMemberLevelExp,
          tvMemberRecovery, tvMemberStarting, tvTitle, binding_viewLoading);
    }
    // getResourceName turns the int id into its package:id/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind either return a fully filled binding
    // or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
