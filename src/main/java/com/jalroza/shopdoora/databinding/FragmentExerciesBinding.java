/*
 * Binds the fragment_exercies layout. inflate builds the view tree, and bind collects fifteen
 * required child views in a fixed order, then either returns a binding of final references or
 * throws a NullPointerException naming the first id not found. The includeExercise entry is
 * wrapped in its own ViewExerciseLayoutBinding, so that layout's children are reached through it.
 * The root is never looked up by id; it is only cast to ConstraintLayout when the binding is
 * built.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

/**
 * All fields are final and are set once by the private constructor, which only bind calls.
 */
public final class FragmentExerciesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout exerciseRoot;

  @NonNull
  public final ImageButton imgBtnExpandRcDays;

  /**
   * Typed as MaterialButton, so a view with this id of another class fails with ClassCastException
   * during lookup rather than reaching the missing-view report.
   */
  @NonNull
  public final MaterialButton imgBtnPost;

  /**
   * A nested binding rather than a View; the included layout's children are reached through it.
   */
  @NonNull
  public final ViewExerciseLayoutBinding includeExercise;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RadioButton rbImage;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final LinearLayout rcContainer;

  @NonNull
  public final RecyclerView rcDays;

  @NonNull
  public final RadioGroup toggleButton;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view5;

  /**
   * Private, so bind is the only way to build an instance; arguments are stored unchecked because
   * bind has already rejected every null.
   */
  private FragmentExerciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout exerciseRoot,
      @NonNull ImageButton imgBtnExpandRcDays, @NonNull MaterialButton imgBtnPost,
      @NonNull ViewExerciseLayoutBinding includeExercise, @NonNull NestedScrollView nestedScroll,
      @NonNull RadioButton rbImage, @NonNull RadioButton rbText, @NonNull RadioButton rbVideo,
      @NonNull LinearLayout rcContainer, @NonNull RecyclerView rcDays,
      @NonNull RadioGroup toggleButton, @NonNull TextView tvReset, @NonNull TextView tvSave,
      @NonNull View view5) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.exerciseRoot = exerciseRoot;
    this.imgBtnExpandRcDays = imgBtnExpandRcDays;
    this.imgBtnPost = imgBtnPost;
    this.includeExercise = includeExercise;
    this.nestedScroll = nestedScroll;
    this.rbImage = rbImage;
    this.rbText = rbText;
    this.rbVideo = rbVideo;
    this.rcContainer = rcContainer;
    this.rcDays = rcDays;
    this.toggleButton = toggleButton;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflated root, not the parent, is returned; the parent
    // still supplies LayoutParams when one is given.
    View root = inflater.inflate(R.layout.fragment_exercies, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // The root is not checked at the start of this block. A root of another type passes every
      // lookup and only fails when the constructor call casts it.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.exerciseRoot;
      ConstraintLayout exerciseRoot = rootView.findViewById(id);
      if (exerciseRoot == null) {
        break missingId;
      }

      id = R.id.imgBtn_expandRcDays;
      ImageButton imgBtnExpandRcDays = rootView.findViewById(id);
      if (imgBtnExpandRcDays == null) {
        break missingId;
      }

      id = R.id.imgBtnPost;
      MaterialButton imgBtnPost = rootView.findViewById(id);
      if (imgBtnPost == null) {
        break missingId;
      }

      id = R.id.includeExercise;
      View includeExercise = rootView.findViewById(id);
      if (includeExercise == null) {
        break missingId;
      }
      // Bound right after its null check and before the remaining lookups, so it is created even
      // when a later view is missing and the whole bind fails.
      ViewExerciseLayoutBinding binding_includeExercise = ViewExerciseLayoutBinding.bind(includeExercise);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rb_image;
      RadioButton rbImage = rootView.findViewById(id);
      if (rbImage == null) {
        break missingId;
      }

      id = R.id.rb_text;
      RadioButton rbText = rootView.findViewById(id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = rootView.findViewById(id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.rcContainer;
      LinearLayout rcContainer = rootView.findViewById(id);
      if (rcContainer == null) {
        break missingId;
      }

      id = R.id.rc_days;
      RecyclerView rcDays = rootView.findViewById(id);
      if (rcDays == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      RadioGroup toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_Save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Last lookup: if view5 alone were absent, every earlier lookup would succeed and the report
      // would name view5.
      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new FragmentExerciesBinding((ConstraintLayout) rootView, constraintLayout3,
          exerciseRoot, imgBtnExpandRcDays, imgBtnPost, binding_includeExercise, nestedScroll,
          rbImage, rbText, rbVideo, rcContainer, rcDays, toggleButton, tvReset, tvSave, view5);
    }
    // For example, "com.jalroza.shopdoora:id/tv_Save" when tv_Save is the first missing view. The name
    // is the XML id, not the field name tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a binding with every view or this exception; no partly filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
