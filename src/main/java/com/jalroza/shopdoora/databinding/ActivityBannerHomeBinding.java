/*
 * Wraps the views of the banner home layout in final fields, so callers reach them without doing
 * their own lookups. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind looks up each required child by ID in a fixed order and constructs the binding only
 * once all of them are found. The first missing child stops the lookup and raises a
 * NullPointerException naming its resource ID, so a returned binding never holds a null view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.shopdoora.R;

public final class ActivityBannerHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind sets rootBannerView from the
   * same root, so the two fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnBannerBack;

  @NonNull
  public final View lineBanner;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not looked up by ID: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootBannerView;

  @NonNull
  public final TabLayout tabBanner;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvOkayBanner;

  @NonNull
  public final ViewPager2 vpBanner;

  private ActivityBannerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnBannerBack, @NonNull View lineBanner,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout rootBannerView,
      @NonNull TabLayout tabBanner, @NonNull TextView textView5, @NonNull TextView tvBannerTitle,
      @NonNull TextView tvOkayBanner, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.imgBtnBannerBack = imgBtnBannerBack;
    this.lineBanner = lineBanner;
    this.linearLayout = linearLayout;
    this.rootBannerView = rootBannerView;
    this.tabBanner = tabBanner;
    this.textView5 = textView5;
    this.tvBannerTitle = tvBannerTitle;
    this.tvOkayBanner = tvOkayBanner;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so there is no container to build layout params for the root and
    // nothing to attach it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params.
    // Attaching, when asked for, is done by the explicit addView below, and bind then runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_banner_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerHomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a break leaves the block, it still holds
      // the ID that failed. For example, if tab_banner is absent, the three earlier views are
      // discarded and the message names tab_banner.
      id = R.id.imgBtn_bannerBack;
      // findViewById is generic, so a view found under this ID but of another class fails its cast
      // to ImageButton here with a ClassCastException rather than reaching the null check.
      ImageButton imgBtnBannerBack = rootView.findViewById(id);
      if (imgBtnBannerBack == null) {
        break missingId;
      }

      id = R.id.line_banner;
      View lineBanner = rootView.findViewById(id);
      if (lineBanner == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // This cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout rootBannerView = (ConstraintLayout) rootView;

      id = R.id.tab_banner;
      TabLayout tabBanner = rootView.findViewById(id);
      if (tabBanner == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = rootView.findViewById(id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvOkay_banner;
      TextView tvOkayBanner = rootView.findViewById(id);
      if (tvOkayBanner == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      return new ActivityBannerHomeBinding((ConstraintLayout) rootView, imgBtnBannerBack,
          lineBanner, linearLayout, rootBannerView, tabBanner, textView5, tvBannerTitle,
          tvOkayBanner, vpBanner);
    }
    // Reached only through a break; turns the failing integer ID into its resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
