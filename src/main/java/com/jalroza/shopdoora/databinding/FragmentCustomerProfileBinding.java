/*
 * Gives typed access to the views of the fragment_customer_profile layout, whose root is a
 * NestedScrollView holding two cards, a switch, a shimmer loading container, a RecyclerView and
 * many TextViews. One region, passWordResetLy, is exposed as a nested
 * ResetPasswordBuyerDialogBinding instead of a plain view. Both inflate methods build the layout
 * and pass the root to bind. bind looks up each of the 32 required IDs in a fixed order and either
 * builds the instance or throws for the first ID that is absent. All fields are final, so the
 * binding does not change after construction.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroza.shopdoora.R;

public final class FragmentCustomerProfileBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the cast in bind. getRoot returns it so a caller can add
   * the whole tree to a container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchMaterial actionAccess;

  @NonNull
  public final ConstraintLayout conStraintView;

  @NonNull
  public final MaterialCardView cvMemberLevel;

  @NonNull
  public final MaterialCardView cvMemberPoint;

  @NonNull
  public final LinearLayout dateLy;

  /**
   * imgBack and imgBack1 are separate ImageButtons with separate IDs, so a listener set on one
   * does not reach the other.
   */
  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageButton imgBack1;

  @NonNull
  public final ImageView ivCustomerProfile;

  @NonNull
  public final FrameLayout ivFrameContainer;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ShimmerFrameLayout loadingLy;

  /**
   * Holds the binding of an included layout rather than a View; the views inside that region are
   * reached through its own fields.
   */
  @NonNull
  public final ResetPasswordBuyerDialogBinding passWordResetLy;

  @NonNull
  public final RecyclerView rcCustomerPointHistory;

  @NonNull
  public final MaterialButton resetPassword;

  @NonNull
  public final LinearLayout stuLayout;

  @NonNull
  public final TextView totalOrder;

  @NonNull
  public final TextView tvActiveDate;

  @NonNull
  public final TextView tvBlogAccess;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvLastOrderDate;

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
   * view3 and view4 are typed as plain View, so any widget carrying these IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private FragmentCustomerProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchMaterial actionAccess, @NonNull ConstraintLayout conStraintView,
      @NonNull MaterialCardView cvMemberLevel, @NonNull MaterialCardView cvMemberPoint,
      @NonNull LinearLayout dateLy, @NonNull ImageButton imgBack, @NonNull ImageButton imgBack1,
      @NonNull ImageView ivCustomerProfile, @NonNull FrameLayout ivFrameContainer,
      @NonNull LinearLayout linearLayout5, @NonNull ShimmerFrameLayout loadingLy,
      @NonNull ResetPasswordBuyerDialogBinding passWordResetLy,
      @NonNull RecyclerView rcCustomerPointHistory, @NonNull MaterialButton resetPassword,
      @NonNull LinearLayout stuLayout, @NonNull TextView totalOrder,
      @NonNull TextView tvActiveDate, @NonNull TextView tvBlogAccess,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvLastOrderDate,
      @NonNull TextView txtAddress, @NonNull TextView txtClassName,
      @NonNull TextView txtStudentAddress, @NonNull TextView txtStudentDob,
      @NonNull TextView txtStudentEducation, @NonNull TextView txtStudentName,
      @NonNull TextView txtStudentNrc, @NonNull TextView txtStudentPhone, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.actionAccess = actionAccess;
    this.conStraintView = conStraintView;
    this.cvMemberLevel = cvMemberLevel;
    this.cvMemberPoint = cvMemberPoint;
    this.dateLy = dateLy;
    this.imgBack = imgBack;
    this.imgBack1 = imgBack1;
    this.ivCustomerProfile = ivCustomerProfile;
    this.ivFrameContainer = ivFrameContainer;
    this.linearLayout5 = linearLayout5;
    this.loadingLy = loadingLy;
    this.passWordResetLy = passWordResetLy;
    this.rcCustomerPointHistory = rcCustomerPointHistory;
    this.resetPassword = resetPassword;
    this.stuLayout = stuLayout;
    this.totalOrder = totalOrder;
    this.tvActiveDate = tvActiveDate;
    this.tvBlogAccess = tvBlogAccess;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvLastOrderDate = tvLastOrderDate;
    this.txtAddress = txtAddress;
    this.txtClassName = txtClassName;
    this.txtStudentAddress = txtStudentAddress;
    this.txtStudentDob = txtStudentDob;
    this.txtStudentEducation = txtStudentEducation;
    this.txtStudentName = txtStudentName;
    this.txtStudentNrc = txtStudentNrc;
    this.txtStudentPhone = txtStudentPhone;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root is added at most once, by the addView below; the
    // parent argument only lets the inflater create layout params that fit it. attachToParent true
    // requires a non-null parent, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block turns every failed lookup into a jump past the constructor call. id is
    // written just before each findViewById, so after a break it still holds the ID that came back
    // null. When several views are absent, only the first in this order is reported. For example,
    // if both dateLy and view4 are absent, the lookups stop at dateLy and view4 is never checked.
    missingId: {
      id = R.id.actionAccess;
      // findViewById searches rootView and its descendants, and its generic result is cast on
      // assignment. A view with this ID but of another class therefore throws ClassCastException
      // here rather than leading to the missing-view error.
      SwitchMaterial actionAccess = rootView.findViewById(id);
      if (actionAccess == null) {
        break missingId;
      }

      id = R.id.conStraintView;
      ConstraintLayout conStraintView = rootView.findViewById(id);
      if (conStraintView == null) {
        break missingId;
      }

      id = R.id.cv_memberLevel;
      MaterialCardView cvMemberLevel = rootView.findViewById(id);
      if (cvMemberLevel == null) {
        break missingId;
      }

      id = R.id.cv_memberPoint;
      MaterialCardView cvMemberPoint = rootView.findViewById(id);
      if (cvMemberPoint == null) {
        break missingId;
      }

      id = R.id.dateLy;
      LinearLayout dateLy = rootView.findViewById(id);
      if (dateLy == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back1;
      ImageButton imgBack1 = rootView.findViewById(id);
      if (imgBack1 == null) {
        break missingId;
      }

      id = R.id.iv_customerProfile;
      ImageView ivCustomerProfile = rootView.findViewById(id);
      if (ivCustomerProfile == null) {
        break missingId;
      }

      id = R.id.ivFrameContainer;
      FrameLayout ivFrameContainer = rootView.findViewById(id);
      if (ivFrameContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.loadingLy;
      // ShimmerFrameLayout comes from a third-party library. The same cast rule applies, so the
      // layout must declare this ID on that class or a subclass.
      ShimmerFrameLayout loadingLy = rootView.findViewById(id);
      if (loadingLy == null) {
        break missingId;
      }

      id = R.id.passWordResetLy;
      // Looked up as a plain View because the field stores a binding built from it, not the view
      // itself.
      View passWordResetLy = rootView.findViewById(id);
      if (passWordResetLy == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and may throw on its own. Such an
      // exception leaves this method directly, without passing through the missing-view message
      // below, and it cannot change the local id.
      ResetPasswordBuyerDialogBinding binding_passWordResetLy = ResetPasswordBuyerDialogBinding.bind(passWordResetLy);

      // id is reassigned right after the nested bind, so a later failure reports
      // rc_customerPointHistory or a following ID, never passWordResetLy.
      id = R.id.rc_customerPointHistory;
      RecyclerView rcCustomerPointHistory = rootView.findViewById(id);
      if (rcCustomerPointHistory == null) {
        break missingId;
      }

      id = R.id.resetPassword;
      MaterialButton resetPassword = rootView.findViewById(id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.stu_layout;
      LinearLayout stuLayout = rootView.findViewById(id);
      if (stuLayout == null) {
        break missingId;
      }

      id = R.id.totalOrder;
      TextView totalOrder = rootView.findViewById(id);
      if (totalOrder == null) {
        break missingId;
      }

      id = R.id.tv_active_date;
      TextView tvActiveDate = rootView.findViewById(id);
      if (tvActiveDate == null) {
        break missingId;
      }

      id = R.id.tv_blog_access;
      TextView tvBlogAccess = rootView.findViewById(id);
      if (tvBlogAccess == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = rootView.findViewById(id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_last_order_date;
      TextView tvLastOrderDate = rootView.findViewById(id);
      if (tvLastOrderDate == null) {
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

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 32 views were found.
      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, matching rootView's type; any
      // other root class throws ClassCastException. binding_passWordResetLy, not the raw view, is
      // passed in its slot.
      return new FragmentCustomerProfileBinding((NestedScrollView) rootView, actionAccess,
          conStraintView, cvMemberLevel, cvMemberPoint, dateLy, imgBack, imgBack1, ivCustomerProfile,
          ivFrameContainer, linearLayout5, loadingLy, binding_passWordResetLy, rcCustomerPointHistory,
          resetPassword, stuLayout, totalOrder, tvActiveDate, tvBlogAccess, tvCustomerAddress,
          tvCustomerName, tvCustomerPhone, tvLastOrderDate, txtAddress, txtClassName,
          txtStudentAddress, txtStudentDob, txtStudentEducation, txtStudentName, txtStudentNrc,
          txtStudentPhone, view3, view4);
    }
    // Reached only through a break. getResourceName expands the integer ID to its
    // package:type/entry name so the exception message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
