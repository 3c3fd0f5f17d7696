/*
 * Wraps the student detail layout, exposing its access switch, containers, a card and the text
 * views for a student's name, date of birth, phone, address, education and class as typed fields.
 * Inflation funnels into bind, which looks up each child by ID in declaration order, throws on the
 * first one missing, and then builds the instance. Unlike the other fields, stuLayout is not
 * looked up: it is the root view itself, so getRoot and stuLayout return one object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroza.shopdoora.R;

/**
 * The private constructor leaves bind as the only way to get an instance.
 */
public final class ViewStudentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial actionAccess;

  @NonNull
  public final LinearLayout blobLy;

  @NonNull
  public final CardView cartClass;

  @NonNull
  public final LinearLayout stuLayout;

  @NonNull
  public final TextView tvBlogAccess;

  @NonNull
  public final TextView tvG10Info;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtClassName;

  @NonNull
  public final TextView txtStudentAddress;

  @NonNull
  public final TextView txtStudentDob;

  @NonNull
  public final TextView txtStudentEducation;

  @NonNull
  public final TextView txtStudentName;

  @NonNull
  public final TextView txtStudentNrc;

  @NonNull
  public final TextView txtStudentPhone;

  /**
   * Receives the root twice, once as rootView and once as stuLayout, and both refer to the same
   * LinearLayout.
   */
  private ViewStudentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial actionAccess, @NonNull LinearLayout blobLy,
      @NonNull CardView cartClass, @NonNull LinearLayout stuLayout, @NonNull TextView tvBlogAccess,
      @NonNull TextView tvG10Info, @NonNull TextView txtAddress, @NonNull TextView txtClassName,
      @NonNull TextView txtStudentAddress, @NonNull TextView txtStudentDob,
      @NonNull TextView txtStudentEducation, @NonNull TextView txtStudentName,
      @NonNull TextView txtStudentNrc, @NonNull TextView txtStudentPhone) {
    this.rootView = rootView;
    this.actionAccess = actionAccess;
    this.blobLy = blobLy;
    this.cartClass = cartClass;
    this.stuLayout = stuLayout;
    this.tvBlogAccess = tvBlogAccess;
    this.tvG10Info = tvG10Info;
    this.txtAddress = txtAddress;
    this.txtClassName = txtClassName;
    this.txtStudentAddress = txtStudentAddress;
    this.txtStudentDob = txtStudentDob;
    this.txtStudentEducation = txtStudentEducation;
    this.txtStudentName = txtStudentName;
    this.txtStudentNrc = txtStudentNrc;
    this.txtStudentPhone = txtStudentPhone;
  }

  /**
   * The LinearLayout returned here is the same object as stuLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so adding the root to a container is left to the
   * caller.
   */
  @NonNull
  public static ViewStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; attaching, when requested, follows as a
    // separate addView.
    View root = inflater.inflate(R.layout.view_student_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudentDetailBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID survives the break and reaches the error message.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent, and actionAccess is
      // checked first.
      id = R.id.actionAccess;
      SwitchMaterial actionAccess = rootView.findViewById(id);
      if (actionAccess == null) {
        break missingId;
      }

      id = R.id.blobLy;
      LinearLayout blobLy = rootView.findViewById(id);
      if (blobLy == null) {
        break missingId;
      }

      id = R.id.cartClass;
      CardView cartClass = rootView.findViewById(id);
      if (cartClass == null) {
        break missingId;
      }

      // Taken from the root instead of found by ID, so it needs no null check and id is left
      // unchanged. The cast runs before the remaining lookups, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout stuLayout = (LinearLayout) rootView;

      // The lookup uses the resource ID, whose underscore name differs from the camel-case field
      // that receives it.
      id = R.id.tv_blog_access;
      TextView tvBlogAccess = rootView.findViewById(id);
      if (tvBlogAccess == null) {
        break missingId;
      }

      id = R.id.tvG10Info;
      TextView tvG10Info = rootView.findViewById(id);
      if (tvG10Info == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_class_name;
      TextView txtClassName = rootView.findViewById(id);
      if (txtClassName == null) {
        break missingId;
      }

      id = R.id.txt_student_address;
      TextView txtStudentAddress = rootView.findViewById(id);
      if (txtStudentAddress == null) {
        break missingId;
      }

      id = R.id.txt_student_dob;
      TextView txtStudentDob = rootView.findViewById(id);
      if (txtStudentDob == null) {
        break missingId;
      }

      id = R.id.txt_student_education;
      TextView txtStudentEducation = rootView.findViewById(id);
      if (txtStudentEducation == null) {
        break missingId;
      }

      id = R.id.txt_student_name;
      TextView txtStudentName = rootView.findViewById(id);
      if (txtStudentName == null) {
        break missingId;
      }

      id = R.id.txt_student_nrc;
      TextView txtStudentNrc = rootView.findViewById(id);
      if (txtStudentNrc == null) {
        break missingId;
      }

      id = R.id.txt_student_phone;
      TextView txtStudentPhone = rootView.findViewById(id);
      if (txtStudentPhone == null) {
        break missingId;
      }

      // The root passed here is the same object already cast for stuLayout.
      return new ViewStudentDetailBinding((LinearLayout) rootView, actionAccess, blobLy, cartClass,
          stuLayout, tvBlogAccess, tvG10Info, txtAddress, txtClassName, txtStudentAddress,
          txtStudentDob, txtStudentEducation, txtStudentName, txtStudentNrc, txtStudentPhone);
    }
    // Builds the message from the resource name of the ID left in id, e.g.
    // "com.jalroza.shopdoora:id/cartClass".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing txt_student_phone, for instance, is reported only if every earlier lookup
    // succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
