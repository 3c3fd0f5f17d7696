/*
 * Holds direct references to the views of the view_order_notification layout, so callers reach
 * them without repeated lookups. inflate builds the layout and hands its root to bind. bind looks
 * up each required child by id in a fixed order and, only if every one is found, passes them all
 * to the private constructor. The fields are final and set once, so a binding stays tied to the
 * view tree it was made from. A missing child stops binding with an exception that names that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * View binding for <code>view_order_notification</code> view.
 * <p>
 * Use {@link #inflate} or {@link #bind} to acquire an instance.
 */
public final class ViewOrderNotificationBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, which getRoot returns; bind obtains it by casting the
   * view it was given rather than by an id lookup.
   */
  private final @NonNull LinearLayout rootView;

  public final @NonNull ImageView btnCloseCancel;

  public final @NonNull ImageView btnCloseCheck;

  public final @NonNull ImageView btnCloseFail;

  public final @NonNull ImageView btnCloseSuccess;

  public final @NonNull ImageView ivCancel;

  public final @NonNull ImageView ivCheck;

  public final @NonNull ImageView ivFail;

  public final @NonNull ImageView ivSuccess;

  public final @NonNull ConstraintLayout notiCancel;

  public final @NonNull ConstraintLayout notiCheck;

  public final @NonNull ConstraintLayout notiFail;

  public final @NonNull ConstraintLayout notiSuccess;

  public final @NonNull TextView tvCancel;

  public final @NonNull TextView tvCancelByUser;

  public final @NonNull TextView tvCancelNote;

  public final @NonNull TextView tvCheck;

  public final @NonNull TextView tvFail;

  /**
   * Refers to the same object as rootView: bind fills it with the root cast to LinearLayout, not
   * with a findViewById lookup, so despite its type it is the whole notification container.
   */
  public final @NonNull LinearLayout tvNotification;

  public final @NonNull TextView tvSuccess;

  /**
   * Reachable only through bind, which checks every argument for null before calling it.
   */
  private ViewOrderNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseCancel, @NonNull ImageView btnCloseCheck,
      @NonNull ImageView btnCloseFail, @NonNull ImageView btnCloseSuccess,
      @NonNull ImageView ivCancel, @NonNull ImageView ivCheck, @NonNull ImageView ivFail,
      @NonNull ImageView ivSuccess, @NonNull ConstraintLayout notiCancel,
      @NonNull ConstraintLayout notiCheck, @NonNull ConstraintLayout notiFail,
      @NonNull ConstraintLayout notiSuccess, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelByUser, @NonNull TextView tvCancelNote, @NonNull TextView tvCheck,
      @NonNull TextView tvFail, @NonNull LinearLayout tvNotification, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnCloseCancel = btnCloseCancel;
    this.btnCloseCheck = btnCloseCheck;
    this.btnCloseFail = btnCloseFail;
    this.btnCloseSuccess = btnCloseSuccess;
    this.ivCancel = ivCancel;
    this.ivCheck = ivCheck;
    this.ivFail = ivFail;
    this.ivSuccess = ivSuccess;
    this.notiCancel = notiCancel;
    this.notiCheck = notiCheck;
    this.notiFail = notiFail;
    this.notiSuccess = notiSuccess;
    this.tvCancel = tvCancel;
    this.tvCancelByUser = tvCancelByUser;
    this.tvCancelNote = tvCancelNote;
    this.tvCheck = tvCheck;
    this.tvFail = tvFail;
    this.tvNotification = tvNotification;
    this.tvSuccess = tvSuccess;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is left detached and gets no layout params from a container.
   */
  public static @NonNull ViewOrderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent throws a
   * NullPointerException at addView.
   */
  public static @NonNull ViewOrderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root itself, which bind needs
    // for its cast, rather than the parent; a non-null parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.view_order_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException; the
   * child lookups search rootView's subtree.
   */
  public static @NonNull ViewOrderNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first view not
    // found; for example, if ivFail and tvFail are both absent, the block breaks at ivFail and the
    // message reports ivFail's id.
    missingId: {
      id = R.id.btnCloseCancel;
      ImageView btnCloseCancel = rootView.findViewById(id);
      if (btnCloseCancel == null) {
        break missingId;
      }

      id = R.id.btnCloseCheck;
      ImageView btnCloseCheck = rootView.findViewById(id);
      if (btnCloseCheck == null) {
        break missingId;
      }

      id = R.id.btnCloseFail;
      ImageView btnCloseFail = rootView.findViewById(id);
      if (btnCloseFail == null) {
        break missingId;
      }

      id = R.id.btnCloseSuccess;
      ImageView btnCloseSuccess = rootView.findViewById(id);
      if (btnCloseSuccess == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivFail;
      ImageView ivFail = rootView.findViewById(id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.notiCancel;
      ConstraintLayout notiCancel = rootView.findViewById(id);
      if (notiCancel == null) {
        break missingId;
      }

      id = R.id.notiCheck;
      ConstraintLayout notiCheck = rootView.findViewById(id);
      if (notiCheck == null) {
        break missingId;
      }

      id = R.id.notiFail;
      ConstraintLayout notiFail = rootView.findViewById(id);
      if (notiFail == null) {
        break missingId;
      }

      id = R.id.notiSuccess;
      ConstraintLayout notiSuccess = rootView.findViewById(id);
      if (notiSuccess == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelByUser;
      TextView tvCancelByUser = rootView.findViewById(id);
      if (tvCancelByUser == null) {
        break missingId;
      }

      id = R.id.tvCancelNote;
      TextView tvCancelNote = rootView.findViewById(id);
      if (tvCancelNote == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvFail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      // No lookup happens here: this field takes the root itself, so it can never be the id
      // reported as missing.
      LinearLayout tvNotification = (LinearLayout) rootView;

      id = R.id.tvSuccess;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new ViewOrderNotificationBinding((LinearLayout) rootView, btnCloseCancel, btnCloseCheck,
          btnCloseFail, btnCloseSuccess, ivCancel, ivCheck, ivFail, ivSuccess, notiCancel,
          notiCheck, notiFail, notiSuccess, tvCancel, tvCancelByUser, tvCancelNote, tvCheck, tvFail,
          tvNotification, tvSuccess);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
