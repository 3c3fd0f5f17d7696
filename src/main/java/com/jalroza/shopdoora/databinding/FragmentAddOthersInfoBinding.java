/*
 * Turns the fragment_add_others_info layout into an object of typed view references. These cover
 * image views, text views, a spinner, two container layouts and an Editor view from the irshulx
 * library. inflate builds the tree and passes its root to bind. bind checks fourteen ids one after
 * another and only then calls the private constructor. A layout missing any of these ids, or
 * declaring one with a different class than the field expects, makes bind fail instead of
 * returning an object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.irshulx.Editor;
import com.jalroza.shopdoora.R;

public final class FragmentAddOthersInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id btn_back and typed as ImageView, so only ImageView and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivBgInfo;

  @NonNull
  public final ImageView ivMainInfo;

  /**
   * Typed as ImageView despite its name, matching the view found under the id layoutBgInfo.
   */
  @NonNull
  public final ImageView layoutBgInfo;

  @NonNull
  public final RelativeLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutInfoDetail;

  /**
   * Editor from com.github.irshulx, found like any other view under the id renderer.
   */
  @NonNull
  public final Editor renderer;

  @NonNull
  public final Spinner spinnerInfo;

  @NonNull
  public final TextView tvBgInfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfoDetaial;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvMainInfo;

  @NonNull
  public final TextView tvSave;

  /**
   * Four ImageView and six TextView parameters sit side by side, so the compiler cannot catch two
   * swapped arguments; the order here must match the call in bind exactly.
   */
  private FragmentAddOthersInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView ivBgInfo, @NonNull ImageView ivMainInfo,
      @NonNull ImageView layoutBgInfo, @NonNull RelativeLayout layoutConfirm,
      @NonNull LinearLayout layoutInfoDetail, @NonNull Editor renderer,
      @NonNull Spinner spinnerInfo, @NonNull TextView tvBgInfo, @NonNull TextView tvCancel,
      @NonNull TextView tvInfoDetaial, @NonNull TextView tvInfoTitle, @NonNull TextView tvMainInfo,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivBgInfo = ivBgInfo;
    this.ivMainInfo = ivMainInfo;
    this.layoutBgInfo = layoutBgInfo;
    this.layoutConfirm = layoutConfirm;
    this.layoutInfoDetail = layoutInfoDetail;
    this.renderer = renderer;
    this.spinnerInfo = spinnerInfo;
    this.tvBgInfo = tvBgInfo;
    this.tvCancel = tvCancel;
    this.tvInfoDetaial = tvInfoDetaial;
    this.tvInfoTitle = tvInfoTitle;
    this.tvMainInfo = tvMainInfo;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOthersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOthersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching, when asked, is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_others_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOthersInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in field order, so with both tvCancel and tvSave missing the error names
    // tvCancel.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivBgInfo;
      ImageView ivBgInfo = rootView.findViewById(id);
      if (ivBgInfo == null) {
        break missingId;
      }

      id = R.id.ivMainInfo;
      ImageView ivMainInfo = rootView.findViewById(id);
      if (ivMainInfo == null) {
        break missingId;
      }

      id = R.id.layoutBgInfo;
      ImageView layoutBgInfo = rootView.findViewById(id);
      if (layoutBgInfo == null) {
        break missingId;
      }

      id = R.id.layoutConfirm;
      RelativeLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layoutInfoDetail;
      LinearLayout layoutInfoDetail = rootView.findViewById(id);
      if (layoutInfoDetail == null) {
        break missingId;
      }

      id = R.id.renderer;
      // The generic findViewById result is assigned to Editor, so a view of another class under
      // renderer throws ClassCastException instead of returning null.
      Editor renderer = rootView.findViewById(id);
      if (renderer == null) {
        break missingId;
      }

      id = R.id.spinnerInfo;
      Spinner spinnerInfo = rootView.findViewById(id);
      if (spinnerInfo == null) {
        break missingId;
      }

      id = R.id.tvBgInfo;
      TextView tvBgInfo = rootView.findViewById(id);
      if (tvBgInfo == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Must match the id in fragment_add_others_info exactly; renaming only one side makes this
      // lookup return null and bind throw.
      id = R.id.tvInfoDetaial;
      TextView tvInfoDetaial = rootView.findViewById(id);
      if (tvInfoDetaial == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvMainInfo;
      TextView tvMainInfo = rootView.findViewById(id);
      if (tvMainInfo == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast of the root is unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException only after all fourteen lookups pass.
      return new FragmentAddOthersInfoBinding((ConstraintLayout) rootView, btnBack, ivBgInfo,
          ivMainInfo, layoutBgInfo, layoutConfirm, layoutInfoDetail, renderer, spinnerInfo,
          tvBgInfo, tvCancel, tvInfoDetaial, tvInfoTitle, tvMainInfo, tvSave);
    }
    // id still holds the failed lookup, so the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
