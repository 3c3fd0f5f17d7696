/*
 * Builds and holds typed references to the views of the fragment_unec_g10 layout so callers can
 * reach them without repeated lookups. Callers go through inflate, which inflates the layout and
 * hands its root to bind, or they call bind directly on a root they already have. bind looks up
 * each of the twenty-seven child views by id in a fixed order, then either passes them all to the
 * private constructor or throws on the first one it cannot find. The resulting object stores only
 * these references and changes none of the views.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate, and that path ensures every field below is non-null.
 */
public final class FragmentUnecG10Binding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout; getRoot returns it to whoever
   * displays the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds this through R.id.btn_save_profile, the one id here whose name differs from its
   * field name, so renaming that id in the layout breaks the lookup in bind.
   */
  @NonNull
  public final MaterialButton btnSaveProfile;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ConstraintLayout lyNrc;

  @NonNull
  public final LinearLayout lyToolGrade;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final ImageButton nhlBack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rdData;

  @NonNull
  public final RadioButton rdDetail;

  /**
   * Typed as plain View, so the layout may give this id to a view of any class without the
   * assignment in bind failing.
   */
  @NonNull
  public final View rdLine;

  @NonNull
  public final SliderView svPhoto;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDadName;

  @NonNull
  public final TextView tvDial;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvLoss;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvMomName;

  @NonNull
  public final TextView tvNameEng;

  @NonNull
  public final TextView tvNameMy;

  @NonNull
  public final TextView tvNrc;

  @NonNull
  public final TextView tvNrcFrontBack;

  @NonNull
  public final TextView tvPassyear;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRno;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTown;

  /**
   * Stores what bind found and checks nothing itself. The arguments must follow the field order
   * exactly, because many of them are TextView and a swapped pair would still compile.
   */
  private FragmentUnecG10Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSaveProfile, @NonNull ImageView imgProfile,
      @NonNull ConstraintLayout lyNrc, @NonNull LinearLayout lyToolGrade,
      @NonNull NestedScrollView nestedView, @NonNull ImageButton nhlBack,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rdData, @NonNull RadioButton rdDetail,
      @NonNull View rdLine, @NonNull SliderView svPhoto, @NonNull TextView tvAddress,
      @NonNull TextView tvDadName, @NonNull TextView tvDial, @NonNull TextView tvDob,
      @NonNull TextView tvLoss, @NonNull TextView tvMajor, @NonNull TextView tvMomName,
      @NonNull TextView tvNameEng, @NonNull TextView tvNameMy, @NonNull TextView tvNrc,
      @NonNull TextView tvNrcFrontBack, @NonNull TextView tvPassyear, @NonNull TextView tvPhone,
      @NonNull TextView tvRno, @NonNull TextView tvSubject, @NonNull TextView tvTown) {
    this.rootView = rootView;
    this.btnSaveProfile = btnSaveProfile;
    this.imgProfile = imgProfile;
    this.lyNrc = lyNrc;
    this.lyToolGrade = lyToolGrade;
    this.nestedView = nestedView;
    this.nhlBack = nhlBack;
    this.radioGroup = radioGroup;
    this.rdData = rdData;
    this.rdDetail = rdDetail;
    this.rdLine = rdLine;
    this.svPhoto = svPhoto;
    this.tvAddress = tvAddress;
    this.tvDadName = tvDadName;
    this.tvDial = tvDial;
    this.tvDob = tvDob;
    this.tvLoss = tvLoss;
    this.tvMajor = tvMajor;
    this.tvMomName = tvMomName;
    this.tvNameEng = tvNameEng;
    this.tvNameMy = tvNameMy;
    this.tvNrc = tvNrc;
    this.tvNrcFrontBack = tvNrcFrontBack;
    this.tvPassyear = tvPassyear;
    this.tvPhone = tvPhone;
    this.tvRno = tvRno;
    this.tvSubject = tvSubject;
    this.tvTown = tvTown;
  }

  /**
   * Returns the same view bind received, already typed as ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent LayoutParams to apply to the root's layout
   * attributes, and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentUnecG10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentUnecG10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build the root's layout params
    // and returns the layout's own top view rather than parent. Attachment happens separately
    // below, only when it is requested.
    View root = inflater.inflate(R.layout.fragment_unec_g10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, because findViewById searches the view and all
   * its descendants. rootView itself must be a ConstraintLayout, or the cast in the constructor
   * call throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentUnecG10Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_save_profile;
      // findViewById is generic, so if a view with this id is not a MaterialButton, this
      // assignment throws ClassCastException before the null check is reached. The same holds for
      // each typed lookup below.
      MaterialButton btnSaveProfile = rootView.findViewById(id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.lyNrc;
      ConstraintLayout lyNrc = rootView.findViewById(id);
      if (lyNrc == null) {
        break missingId;
      }

      id = R.id.lyToolGrade;
      LinearLayout lyToolGrade = rootView.findViewById(id);
      if (lyToolGrade == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.nhlBack;
      ImageButton nhlBack = rootView.findViewById(id);
      if (nhlBack == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rdData;
      RadioButton rdData = rootView.findViewById(id);
      if (rdData == null) {
        break missingId;
      }

      id = R.id.rdDetail;
      RadioButton rdDetail = rootView.findViewById(id);
      if (rdDetail == null) {
        break missingId;
      }

      id = R.id.rdLine;
      View rdLine = rootView.findViewById(id);
      if (rdLine == null) {
        break missingId;
      }

      id = R.id.svPhoto;
      SliderView svPhoto = rootView.findViewById(id);
      if (svPhoto == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDadName;
      TextView tvDadName = rootView.findViewById(id);
      if (tvDadName == null) {
        break missingId;
      }

      id = R.id.tvDial;
      TextView tvDial = rootView.findViewById(id);
      if (tvDial == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = rootView.findViewById(id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvLoss;
      TextView tvLoss = rootView.findViewById(id);
      if (tvLoss == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      TextView tvMajor = rootView.findViewById(id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tvMomName;
      TextView tvMomName = rootView.findViewById(id);
      if (tvMomName == null) {
        break missingId;
      }

      id = R.id.tvNameEng;
      TextView tvNameEng = rootView.findViewById(id);
      if (tvNameEng == null) {
        break missingId;
      }

      id = R.id.tvNameMy;
      TextView tvNameMy = rootView.findViewById(id);
      if (tvNameMy == null) {
        break missingId;
      }

      id = R.id.tvNrc;
      TextView tvNrc = rootView.findViewById(id);
      if (tvNrc == null) {
        break missingId;
      }

      id = R.id.tvNrcFrontBack;
      TextView tvNrcFrontBack = rootView.findViewById(id);
      if (tvNrcFrontBack == null) {
        break missingId;
      }

      id = R.id.tvPassyear;
      TextView tvPassyear = rootView.findViewById(id);
      if (tvPassyear == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRno;
      TextView tvRno = rootView.findViewById(id);
      if (tvRno == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTown;
      TextView tvTown = rootView.findViewById(id);
      if (tvTown == null) {
        break missingId;
      }

      // Reached only when none of the lookups above broke out, so every argument is non-null here.
      return new FragmentUnecG10Binding((ConstraintLayout) rootView, btnSaveProfile, imgProfile,
          lyNrc, lyToolGrade, nestedView, nhlBack, radioGroup, rdData, rdDetail, rdLine, svPhoto,
          tvAddress, tvDadName, tvDial, tvDob, tvLoss, tvMajor, tvMomName, tvNameEng, tvNameMy,
          tvNrc, tvNrcFrontBack, tvPassyear, tvPhone, tvRno, tvSubject, tvTown);
    }
    // Example: if every view before tvDial is found but tvDial is not, id still holds R.id.tvDial.
    // getResourceName then yields a name of the form package:id/tvDial for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to recover from a
    // layout lacking a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
