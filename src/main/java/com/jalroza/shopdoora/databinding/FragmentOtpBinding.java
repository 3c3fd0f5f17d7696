/*
 * Binds the seven views of the fragment_otp layout, whose root is a RelativeLayout, including an
 * OtpView from the com.mukesh library. Callers create an instance through inflate, which builds
 * the tree and passes its root to bind, or call bind on a tree that already exists. bind checks
 * each id in order and builds the instance only when all seven are present; otherwise it throws,
 * naming the first id not found.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;
import com.mukesh.OtpView;

public final class FragmentOtpBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind, so getRoot returns a RelativeLayout without
   * further casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrowBack;

  @NonNull
  public final Button otpButton;

  @NonNull
  public final TextView otpErrorTextView;

  /**
   * OtpView comes from the com.mukesh library; the layout must declare that class under
   * R.id.otpView, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final LinearLayout resendOtp;

  @NonNull
  public final ImageView resendOtpImage;

  @NonNull
  public final TextView sendOtpTextView;

  /**
   * Private; reached only from bind once every view has been found.
   */
  private FragmentOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrowBack,
      @NonNull Button otpButton, @NonNull TextView otpErrorTextView, @NonNull OtpView otpView,
      @NonNull LinearLayout resendOtp, @NonNull ImageView resendOtpImage,
      @NonNull TextView sendOtpTextView) {
    this.rootView = rootView;
    this.imgArrowBack = imgArrowBack;
    this.otpButton = otpButton;
    this.otpErrorTextView = otpErrorTextView;
    this.otpView = otpView;
    this.resendOtp = resendOtp;
    this.resendOtpImage = resendOtpImage;
    this.sendOtpTextView = sendOtpTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when parent is given, so parent only shapes the layout params;
    // attachment happens in the addView that follows.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    // When true, this requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path names the view whose lookup failed.
      id = R.id.imgArrowBack;
      ImageView imgArrowBack = rootView.findViewById(id);
      if (imgArrowBack == null) {
        break missingId;
      }

      id = R.id.otpButton;
      Button otpButton = rootView.findViewById(id);
      if (otpButton == null) {
        break missingId;
      }

      id = R.id.otpErrorTextView;
      TextView otpErrorTextView = rootView.findViewById(id);
      if (otpErrorTextView == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.resendOtp;
      LinearLayout resendOtp = rootView.findViewById(id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.resendOtpImage;
      ImageView resendOtpImage = rootView.findViewById(id);
      if (resendOtpImage == null) {
        break missingId;
      }

      id = R.id.sendOtpTextView;
      TextView sendOtpTextView = rootView.findViewById(id);
      if (sendOtpTextView == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the root is some other layout
      // type.
      return new FragmentOtpBinding((RelativeLayout) rootView, imgArrowBack, otpButton,
          otpErrorTextView, otpView, resendOtp, resendOtpImage, sendOtpTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent id; if otpButton is absent, for example, the checks stop
    // before otpErrorTextView is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
