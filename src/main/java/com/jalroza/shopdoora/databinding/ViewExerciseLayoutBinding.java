/*
 * Binds a ConstraintLayout-rooted layout made of a title TextView, a RecyclerView, a FrameLayout
 * and two included subtrees, which are exposed as bindings of their own. bind finds each include
 * as a plain View and passes it straight to ItemYutaYogaImageboxBinding.bind or
 * ItemYutayogaTextBoxBinding.bind, and the result becomes the field. Lookups run in a fixed order,
 * and the first missing id aborts with a NullPointerException naming it.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewExerciseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view; the included subtree's root is available from it through getRoot,
   * as with any ViewBinding.
   */
  @NonNull
  public final ItemYutaYogaImageboxBinding includeAddImage;

  @NonNull
  public final ItemYutayogaTextBoxBinding includeAddText;

  @NonNull
  public final FrameLayout layoutAddExercise;

  @NonNull
  public final RecyclerView rcExercise;

  @NonNull
  public final TextView tvAddCourseTitle;

  private ViewExerciseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemYutaYogaImageboxBinding includeAddImage,
      @NonNull ItemYutayogaTextBoxBinding includeAddText, @NonNull FrameLayout layoutAddExercise,
      @NonNull RecyclerView rcExercise, @NonNull TextView tvAddCourseTitle) {
    this.rootView = rootView;
    this.includeAddImage = includeAddImage;
    this.includeAddText = includeAddText;
    this.layoutAddExercise = layoutAddExercise;
    this.rcExercise = rcExercise;
    this.tvAddCourseTitle = tvAddCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives this layout's ConstraintLayout root.
    // Attaching, when asked for, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_exercise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.includeAddImage;
      // Only presence is checked here. Anything the nested bind call requires is checked inside
      // it, and an exception it throws escapes before the later lookups run.
      View includeAddImage = rootView.findViewById(id);
      if (includeAddImage == null) {
        break missingId;
      }
      ItemYutaYogaImageboxBinding binding_includeAddImage = ItemYutaYogaImageboxBinding.bind(includeAddImage);

      id = R.id.includeAddText;
      View includeAddText = rootView.findViewById(id);
      if (includeAddText == null) {
        break missingId;
      }
      ItemYutayogaTextBoxBinding binding_includeAddText = ItemYutayogaTextBoxBinding.bind(includeAddText);

      id = R.id.layoutAddExercise;
      FrameLayout layoutAddExercise = rootView.findViewById(id);
      if (layoutAddExercise == null) {
        break missingId;
      }

      id = R.id.rc_exercise;
      RecyclerView rcExercise = rootView.findViewById(id);
      if (rcExercise == null) {
        break missingId;
      }

      id = R.id.tv_addCourseTitle;
      TextView tvAddCourseTitle = rootView.findViewById(id);
      if (tvAddCourseTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a wrong root type shows up as a
      // ClassCastException and not as a missing id.
      return new ViewExerciseLayoutBinding((ConstraintLayout) rootView, binding_includeAddImage,
          binding_includeAddText, layoutAddExercise, rcExercise, tvAddCourseTitle);
    }
    // For example, if rc_exercise is missing, both includes and layoutAddExercise resolve first,
    // then id is left at rc_exercise. The message names rc_exercise, and tv_addCourseTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
