/*
 * Holds typed references to the views of the fragment_sent_noti_to_buyer layout: three text inputs
 * with their wrapping layouts, a link-type spinner with its hint and container, send, cancel and
 * back buttons, a GIF progress view and several labels. The inflate methods build the view tree
 * and hand its root to bind. bind looks up each required child by id in a fixed order, and either
 * returns a binding with every reference filled in or throws, naming the first id it could not
 * find. Callers keep the binding and reach views through its final fields, with getRoot giving the
 * top-level ConstraintLayout.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each instance pairs one inflated root with the children found under it. The fields are final and
 * set only by the private constructor, so a binding never comes to point at a different tree.
 */
public final class FragmentSentNotiToBuyerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout LinkSpinnerContainer;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final ImageView correctId;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etSkuId;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageButton imgBackBtn;

  /**
   * Not looked up by id: bind stores the root itself here, so parentLy and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout parentLy;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final AppCompatSpinner spinnerLinkType;

  @NonNull
  public final TextView textPrdName;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilSkuId;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHintSpinner;

  /**
   * Private so that instances come only from bind, which passes a value only after its lookup
   * returned non-null.
   */
  private FragmentSentNotiToBuyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout LinkSpinnerContainer, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSend, @NonNull ImageView correctId,
      @NonNull EditText etDescription, @NonNull EditText etSkuId, @NonNull EditText etTitle,
      @NonNull ImageButton imgBackBtn, @NonNull ConstraintLayout parentLy,
      @NonNull GifImageView progressBar, @NonNull AppCompatSpinner spinnerLinkType,
      @NonNull TextView textPrdName, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilSkuId,
      @NonNull TextInputLayout tilTitle, @NonNull TextView txtHeader,
      @NonNull TextView txtHintSpinner) {
    this.rootView = rootView;
    this.LinkSpinnerContainer = LinkSpinnerContainer;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.correctId = correctId;
    this.etDescription = etDescription;
    this.etSkuId = etSkuId;
    this.etTitle = etTitle;
    this.imgBackBtn = imgBackBtn;
    this.parentLy = parentLy;
    this.progressBar = progressBar;
    this.spinnerLinkType = spinnerLinkType;
    this.textPrdName = textPrdName;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tilDescription = tilDescription;
    this.tilSkuId = tilSkuId;
    this.tilTitle = tilTitle;
    this.txtHeader = txtHeader;
    this.txtHintSpinner = txtHintSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container. Use the three-argument form when the view will live inside a known ViewGroup.
   */
  @NonNull
  public static FragmentSentNotiToBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentNotiToBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only to build layout params for the root. With
    // true, inflate would return parent instead of the layout's own root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_sent_noti_to_buyer, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one findViewById per field under rootView; each call searches rootView and its
   * descendants. A view found under an id but of a different class fails at the assignment with
   * ClassCastException instead of taking the missing-id path. Example: if btnCancel and etTitle
   * are both absent, the block stops at btnCancel, so only that id is reported.
   */
  @NonNull
  public static FragmentSentNotiToBuyerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.LinkSpinnerContainer;
      FrameLayout LinkSpinnerContainer = rootView.findViewById(id);
      if (LinkSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // The lookup uses the R.id name as written, correct_id, which differs from the field name;
      // the same holds for spinner_LinkType and til_description below.
      id = R.id.correct_id;
      ImageView correctId = rootView.findViewById(id);
      if (correctId == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etSkuId;
      EditText etSkuId = rootView.findViewById(id);
      if (etSkuId == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgBackBtn;
      ImageButton imgBackBtn = rootView.findViewById(id);
      if (imgBackBtn == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups run, so a root that is not a
      // ConstraintLayout throws ClassCastException even if later ids are also missing.
      ConstraintLayout parentLy = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      GifImageView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner_LinkType;
      AppCompatSpinner spinnerLinkType = rootView.findViewById(id);
      if (spinnerLinkType == null) {
        break missingId;
      }

      id = R.id.textPrdName;
      TextView textPrdName = rootView.findViewById(id);
      if (textPrdName == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tilSkuId;
      TextInputLayout tilSkuId = rootView.findViewById(id);
      if (tilSkuId == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayout tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtHintSpinner;
      TextView txtHintSpinner = rootView.findViewById(id);
      if (txtHintSpinner == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. rootView fills two parameters, once as the
      // root and once as parentLy.
      return new FragmentSentNotiToBuyerBinding((ConstraintLayout) rootView, LinkSpinnerContainer,
          btnCancel, btnSend, correctId, etDescription, etSkuId, etTitle, imgBackBtn, parentLy,
          progressBar, spinnerLinkType, textPrdName, textView1, textView2, textView3, textView4,
          tilDescription, tilSkuId, tilTitle, txtHeader, txtHintSpinner);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // yields the full name, e.g. "com.jalroza.shopdoora:id/btnSend".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
