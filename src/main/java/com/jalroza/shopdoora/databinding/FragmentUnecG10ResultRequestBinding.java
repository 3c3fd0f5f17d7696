/*
 * Holds direct references to the eleven views of the fragment_unec_g10_result_request layout,
 * together with its ConstraintLayout root. inflate builds the view tree and passes its root to
 * bind. bind finds each view by id in declaration order and hands them all to the private
 * constructor, or throws naming the first id it cannot find. Instances store only these
 * references.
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

import com.jalroza.shopdoora.R;

public final class FragmentUnecG10ResultRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyToolGrade;

  @NonNull
  public final ImageButton nhlBack;

  @NonNull
  public final LinearLayout prLy;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExamResult;

  @NonNull
  public final TextView tvNameEng;

  @NonNull
  public final TextView tvNameMy;

  @NonNull
  public final TextView tvPassyear;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRno;

  @NonNull
  public final TextView tvViberPhone;

  /**
   * Arguments must follow the field order exactly. Several share the LinearLayout or TextView
   * type, so a reordered call would still compile and attach views to the wrong fields.
   */
  private FragmentUnecG10ResultRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyToolGrade, @NonNull ImageButton nhlBack, @NonNull LinearLayout prLy,
      @NonNull TextView tvAddress, @NonNull TextView tvExamResult, @NonNull TextView tvNameEng,
      @NonNull TextView tvNameMy, @NonNull TextView tvPassyear, @NonNull TextView tvPhone,
      @NonNull TextView tvRno, @NonNull TextView tvViberPhone) {
    this.rootView = rootView;
    this.lyToolGrade = lyToolGrade;
    this.nhlBack = nhlBack;
    this.prLy = prLy;
    this.tvAddress = tvAddress;
    this.tvExamResult = tvExamResult;
    this.tvNameEng = tvNameEng;
    this.tvNameMy = tvNameMy;
    this.tvPassyear = tvPassyear;
    this.tvPhone = tvPhone;
    this.tvRno = tvRno;
    this.tvViberPhone = tvViberPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnecG10ResultRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no parent LayoutParams and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnecG10ResultRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the layout's root rather than parent. Attachment
    // is done just below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unec_g10_result_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that is already inflated. Lookups search rootView and its descendants,
   * and the final cast requires rootView itself to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentUnecG10ResultRequestBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.lyToolGrade;
      // If the found view is not a LinearLayout, the generic findViewById makes this assignment
      // throw ClassCastException; each later typed lookup behaves the same way.
      LinearLayout lyToolGrade = rootView.findViewById(id);
      if (lyToolGrade == null) {
        break missingId;
      }

      id = R.id.nhlBack;
      ImageButton nhlBack = rootView.findViewById(id);
      if (nhlBack == null) {
        break missingId;
      }

      id = R.id.prLy;
      LinearLayout prLy = rootView.findViewById(id);
      if (prLy == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvExamResult;
      TextView tvExamResult = rootView.findViewById(id);
      if (tvExamResult == null) {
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

      id = R.id.tvViberPhone;
      TextView tvViberPhone = rootView.findViewById(id);
      if (tvViberPhone == null) {
        break missingId;
      }

      return new FragmentUnecG10ResultRequestBinding((ConstraintLayout) rootView, lyToolGrade,
          nhlBack, prLy, tvAddress, tvExamResult, tvNameEng, tvNameMy, tvPassyear, tvPhone, tvRno,
          tvViberPhone);
    }
    // Example: if lyToolGrade and nhlBack are found but prLy is not, id is R.id.prLy here, and the
    // message ends with a resource name of the form package:id/prLy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
