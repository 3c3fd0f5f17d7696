/*
 * Turns the fragment_preivew_course_detail_about layout into an object holding typed references to
 * its fourteen child views plus the root LinearLayout. Both inflate overloads end in bind, which
 * looks each view up by ID in a fixed order and passes them all to the private constructor, so a
 * returned object never holds a null view. Callers keep the object and read its public fields, and
 * getRoot supplies the top view of the inflated tree.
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

import com.jalroza.shopdoora.R;

public final class FragmentPreivewCourseDetailAboutBinding implements ViewBinding {
  /**
   * Same object that bind received; bind casts it to LinearLayout, so the layout's top element
   * must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final TextView facebookContactInfo;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivMessenger;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final TextView messengerInfo;

  @NonNull
  public final TextView tvFacebookLink;

  @NonNull
  public final TextView tvMessengerLink;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvPhone3;

  @NonNull
  public final TextView tvWebsiteLink;

  @NonNull
  public final TextView websiteInfo;

  private FragmentPreivewCourseDetailAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactInfo, @NonNull TextView facebookContactInfo,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivMessenger, @NonNull ImageView ivPhone,
      @NonNull ImageView ivWebsite, @NonNull TextView messengerInfo,
      @NonNull TextView tvFacebookLink, @NonNull TextView tvMessengerLink,
      @NonNull TextView tvPhone1, @NonNull TextView tvPhone2, @NonNull TextView tvPhone3,
      @NonNull TextView tvWebsiteLink, @NonNull TextView websiteInfo) {
    this.rootView = rootView;
    this.contactInfo = contactInfo;
    this.facebookContactInfo = facebookContactInfo;
    this.ivFacebook = ivFacebook;
    this.ivMessenger = ivMessenger;
    this.ivPhone = ivPhone;
    this.ivWebsite = ivWebsite;
    this.messengerInfo = messengerInfo;
    this.tvFacebookLink = tvFacebookLink;
    this.tvMessengerLink = tvMessengerLink;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
    this.tvPhone3 = tvPhone3;
    this.tvWebsiteLink = tvWebsiteLink;
    this.websiteInfo = websiteInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreivewCourseDetailAboutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root element, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreivewCourseDetailAboutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutInflater can build layout params for the root; attachment
    // never happens inside inflate and is done below when requested.
    View root = inflater.inflate(R.layout.fragment_preivew_course_detail_about, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreivewCourseDetailAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the ID just tried, so the
    // code after the block knows which view is absent. For example, if tvPhone2 is missing, the
    // ten lookups before it succeed, the eleventh sets id to R.id.tvPhone2 and breaks, and the
    // exception names that ID.
    missingId: {
      id = R.id.contactInfo;
      // findViewById searches the root and all its descendants and returns the first match; if the
      // view found is not a TextView, this assignment throws ClassCastException instead of
      // reaching the missing-view path.
      TextView contactInfo = rootView.findViewById(id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.facebookContactInfo;
      TextView facebookContactInfo = rootView.findViewById(id);
      if (facebookContactInfo == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivMessenger;
      ImageView ivMessenger = rootView.findViewById(id);
      if (ivMessenger == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivWebsite;
      ImageView ivWebsite = rootView.findViewById(id);
      if (ivWebsite == null) {
        break missingId;
      }

      id = R.id.messengerInfo;
      TextView messengerInfo = rootView.findViewById(id);
      if (messengerInfo == null) {
        break missingId;
      }

      id = R.id.tvFacebookLink;
      TextView tvFacebookLink = rootView.findViewById(id);
      if (tvFacebookLink == null) {
        break missingId;
      }

      id = R.id.tvMessengerLink;
      TextView tvMessengerLink = rootView.findViewById(id);
      if (tvMessengerLink == null) {
        break missingId;
      }

      id = R.id.tvPhone1;
      TextView tvPhone1 = rootView.findViewById(id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tvPhone2;
      TextView tvPhone2 = rootView.findViewById(id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tvPhone3;
      TextView tvPhone3 = rootView.findViewById(id);
      if (tvPhone3 == null) {
        break missingId;
      }

      id = R.id.tvWebsiteLink;
      TextView tvWebsiteLink = rootView.findViewById(id);
      if (tvWebsiteLink == null) {
        break missingId;
      }

      id = R.id.websiteInfo;
      TextView websiteInfo = rootView.findViewById(id);
      if (websiteInfo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast of the root is the last check
      // that can fail.
      return new FragmentPreivewCourseDetailAboutBinding((LinearLayout) rootView, contactInfo,
          facebookContactInfo, ivFacebook, ivMessenger, ivPhone, ivWebsite, messengerInfo,
          tvFacebookLink, tvMessengerLink, tvPhone1, tvPhone2, tvPhone3, tvWebsiteLink,
          websiteInfo);
    }
    // getResourceName turns the integer into the full package:type/entry name, for example one
    // ending in id/tvPhone2, so the crash message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
