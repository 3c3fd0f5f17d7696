/*
 * Binds the views of the fragment_profile_footer layout, which is inflated into a caller-supplied
 * parent that then serves as the binding root. inflate requires that parent, attaches the layout's
 * views to it, and runs bind on the parent itself, so the stored root is the parent and getRoot
 * returns it. bind looks up thirty-one views by id in a fixed order and passes them to the private
 * constructor. Because the root is typed as a plain View, any view type can act as the root
 * without a cast. A missing id ends bind with an exception naming it.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentProfileFooterBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent view rather than a view created for
   * the footer, so it may hold children besides the footer's.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView levelStyles;

  @NonNull
  public final LinearLayout lyAbout;

  @NonNull
  public final TextView tvAdBanner;

  @NonNull
  public final TextView tvBanners;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvGoldRate;

  @NonNull
  public final TextView tvNhlAddress;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProfileAbout;

  @NonNull
  public final TextView tvProfileAddress;

  @NonNull
  public final TextView tvProfileAppSetting;

  @NonNull
  public final TextView tvProfileBanner;

  @NonNull
  public final TextView tvProfileBrand;

  @NonNull
  public final TextView tvProfileCatalog;

  @NonNull
  public final TextView tvProfileCategory;

  @NonNull
  public final TextView tvProfileCategoryCount;

  @NonNull
  public final TextView tvProfileChangePassword;

  @NonNull
  public final TextView tvProfileClassList;

  @NonNull
  public final TextView tvProfileExpire;

  @NonNull
  public final TextView tvProfileLogout;

  @NonNull
  public final TextView tvProfileMemberList;

  @NonNull
  public final TextView tvProfileMemberPoints;

  @NonNull
  public final TextView tvProfilePhone;

  @NonNull
  public final TextView tvProfilePushNoti;

  @NonNull
  public final TextView tvProfileSetting;

  @NonNull
  public final TextView tvProfileVersion;

  @NonNull
  public final TextView tvSetUp;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvUser;

  /**
   * Reached only from bind, after each of the thirty-one lookups has returned a non-null view.
   */
  private FragmentProfileFooterBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull TextView levelStyles, @NonNull LinearLayout lyAbout, @NonNull TextView tvAdBanner,
      @NonNull TextView tvBanners, @NonNull TextView tvCurrency, @NonNull TextView tvDelivery,
      @NonNull TextView tvGoldRate, @NonNull TextView tvNhlAddress, @NonNull TextView tvPolicy,
      @NonNull TextView tvProfileAbout, @NonNull TextView tvProfileAddress,
      @NonNull TextView tvProfileAppSetting, @NonNull TextView tvProfileBanner,
      @NonNull TextView tvProfileBrand, @NonNull TextView tvProfileCatalog,
      @NonNull TextView tvProfileCategory, @NonNull TextView tvProfileCategoryCount,
      @NonNull TextView tvProfileChangePassword, @NonNull TextView tvProfileClassList,
      @NonNull TextView tvProfileExpire, @NonNull TextView tvProfileLogout,
      @NonNull TextView tvProfileMemberList, @NonNull TextView tvProfileMemberPoints,
      @NonNull TextView tvProfilePhone, @NonNull TextView tvProfilePushNoti,
      @NonNull TextView tvProfileSetting, @NonNull TextView tvProfileVersion,
      @NonNull TextView tvSetUp, @NonNull TextView tvTerm, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.levelStyles = levelStyles;
    this.lyAbout = lyAbout;
    this.tvAdBanner = tvAdBanner;
    this.tvBanners = tvBanners;
    this.tvCurrency = tvCurrency;
    this.tvDelivery = tvDelivery;
    this.tvGoldRate = tvGoldRate;
    this.tvNhlAddress = tvNhlAddress;
    this.tvPolicy = tvPolicy;
    this.tvProfileAbout = tvProfileAbout;
    this.tvProfileAddress = tvProfileAddress;
    this.tvProfileAppSetting = tvProfileAppSetting;
    this.tvProfileBanner = tvProfileBanner;
    this.tvProfileBrand = tvProfileBrand;
    this.tvProfileCatalog = tvProfileCatalog;
    this.tvProfileCategory = tvProfileCategory;
    this.tvProfileCategoryCount = tvProfileCategoryCount;
    this.tvProfileChangePassword = tvProfileChangePassword;
    this.tvProfileClassList = tvProfileClassList;
    this.tvProfileExpire = tvProfileExpire;
    this.tvProfileLogout = tvProfileLogout;
    this.tvProfileMemberList = tvProfileMemberList;
    this.tvProfileMemberPoints = tvProfileMemberPoints;
    this.tvProfilePhone = tvProfilePhone;
    this.tvProfilePushNoti = tvProfilePushNoti;
    this.tvProfileSetting = tvProfileSetting;
    this.tvProfileVersion = tvProfileVersion;
    this.tvSetUp = tvSetUp;
    this.tvTerm = tvTerm;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or the view passed directly to bind, not a view
    // belonging to the footer layout alone.
    return rootView;
  }

  /**
   * There is no overload without a parent, because this inflate always attaches the layout into
   * one.
   */
  @NonNull
  public static FragmentProfileFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the parent explicitly because the @NonNull annotation is not enforced at run time. A
    // null therefore fails here with the message parent, not inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it. The
    // returned view is ignored because binding starts from parent.
    inflater.inflate(R.layout.fragment_profile_footer, parent);
    // Binding the parent means the lookups search everything under it. Another view under the same
    // parent carrying one of these ids could therefore be matched instead of the footer's own.
    return bind(parent);
  }

  /**
   * Accepts any view as root. Through inflate it is the parent holding the footer, and a caller
   * binding directly must pass a view that has all thirty-one ids beneath it.
   */
  @NonNull
  public static FragmentProfileFooterBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so after a break it identifies the view that was missing.
    int id;
    // A null result breaks out of this labelled block and skips the constructor call. Only the
    // first missing view in this order is reported, even when several are absent.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.level_styles;
      TextView levelStyles = rootView.findViewById(id);
      if (levelStyles == null) {
        break missingId;
      }

      id = R.id.ly_about;
      LinearLayout lyAbout = rootView.findViewById(id);
      if (lyAbout == null) {
        break missingId;
      }

      id = R.id.tv_adBanner;
      TextView tvAdBanner = rootView.findViewById(id);
      if (tvAdBanner == null) {
        break missingId;
      }

      id = R.id.tv_banners;
      TextView tvBanners = rootView.findViewById(id);
      if (tvBanners == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_gold_rate;
      TextView tvGoldRate = rootView.findViewById(id);
      if (tvGoldRate == null) {
        break missingId;
      }

      id = R.id.tv_nhl_address;
      TextView tvNhlAddress = rootView.findViewById(id);
      if (tvNhlAddress == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_profile_about;
      TextView tvProfileAbout = rootView.findViewById(id);
      if (tvProfileAbout == null) {
        break missingId;
      }

      id = R.id.tv_profile_address;
      TextView tvProfileAddress = rootView.findViewById(id);
      if (tvProfileAddress == null) {
        break missingId;
      }

      id = R.id.tv_profile_AppSetting;
      TextView tvProfileAppSetting = rootView.findViewById(id);
      if (tvProfileAppSetting == null) {
        break missingId;
      }

      id = R.id.tv_profile_banner;
      TextView tvProfileBanner = rootView.findViewById(id);
      if (tvProfileBanner == null) {
        break missingId;
      }

      id = R.id.tv_profile_Brand;
      TextView tvProfileBrand = rootView.findViewById(id);
      if (tvProfileBrand == null) {
        break missingId;
      }

      id = R.id.tv_profile_catalog;
      TextView tvProfileCatalog = rootView.findViewById(id);
      if (tvProfileCatalog == null) {
        break missingId;
      }

      id = R.id.tv_profile_category;
      TextView tvProfileCategory = rootView.findViewById(id);
      if (tvProfileCategory == null) {
        break missingId;
      }

      id = R.id.tv_profile_categoryCount;
      TextView tvProfileCategoryCount = rootView.findViewById(id);
      if (tvProfileCategoryCount == null) {
        break missingId;
      }

      id = R.id.tv_profile_changePassword;
      TextView tvProfileChangePassword = rootView.findViewById(id);
      if (tvProfileChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_profile_classList;
      TextView tvProfileClassList = rootView.findViewById(id);
      if (tvProfileClassList == null) {
        break missingId;
      }

      id = R.id.tv_profile_expire;
      TextView tvProfileExpire = rootView.findViewById(id);
      if (tvProfileExpire == null) {
        break missingId;
      }

      id = R.id.tv_profile_logout;
      TextView tvProfileLogout = rootView.findViewById(id);
      if (tvProfileLogout == null) {
        break missingId;
      }

      id = R.id.tv_profile_memberList;
      TextView tvProfileMemberList = rootView.findViewById(id);
      if (tvProfileMemberList == null) {
        break missingId;
      }

      id = R.id.tv_profile_memberPoints;
      TextView tvProfileMemberPoints = rootView.findViewById(id);
      if (tvProfileMemberPoints == null) {
        break missingId;
      }

      id = R.id.tv_profile_phone;
      TextView tvProfilePhone = rootView.findViewById(id);
      if (tvProfilePhone == null) {
        break missingId;
      }

      id = R.id.tv_profile_pushNoti;
      TextView tvProfilePushNoti = rootView.findViewById(id);
      if (tvProfilePushNoti == null) {
        break missingId;
      }

      id = R.id.tv_profile_setting;
      TextView tvProfileSetting = rootView.findViewById(id);
      if (tvProfileSetting == null) {
        break missingId;
      }

      id = R.id.tv_profile_version;
      TextView tvProfileVersion = rootView.findViewById(id);
      if (tvProfileVersion == null) {
        break missingId;
      }

      id = R.id.tv_setUp;
      TextView tvSetUp = rootView.findViewById(id);
      if (tvSetUp == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // rootView is stored as is, with no cast, because the root field is a plain View.
      return new FragmentProfileFooterBinding(rootView, guideline, levelStyles, lyAbout, tvAdBanner,
          tvBanners, tvCurrency, tvDelivery, tvGoldRate, tvNhlAddress, tvPolicy, tvProfileAbout,
          tvProfileAddress, tvProfileAppSetting, tvProfileBanner, tvProfileBrand, tvProfileCatalog,
          tvProfileCategory, tvProfileCategoryCount, tvProfileChangePassword, tvProfileClassList,
          tvProfileExpire, tvProfileLogout, tvProfileMemberList, tvProfileMemberPoints,
          tvProfilePhone, tvProfilePushNoti, tvProfileSetting, tvProfileVersion, tvSetUp, tvTerm,
          tvUser);
    }
    // getResourceName yields package:type/entry form. For example, if tv_term were the first
    // missing view, the message would end in com.jalroza.shopdoora:id/tv_term.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, means every public field of a
    // returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
