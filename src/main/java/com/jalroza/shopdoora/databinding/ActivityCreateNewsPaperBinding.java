/*
 * Gives the news paper creation screen typed access to its text inputs, image buttons, upload and
 * publish controls, a progress bar and its text labels. inflate builds the
 * activity_create_news_paper layout and passes its root to bind. bind looks up each required id
 * under that root in a fixed order and throws on the first one absent. The root is expected to be
 * a ConstraintLayout, and all references are fixed once the private constructor has stored them.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class ActivityCreateNewsPaperBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPublish;

  @NonNull
  public final FrameLayout btnUpload;

  @NonNull
  public final EditText etNewsDownloadLink;

  @NonNull
  public final EditText etNewsViewLink;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgClear1;

  @NonNull
  public final ImageButton imgClear2;

  @NonNull
  public final ImageButton imgClear3;

  @NonNull
  public final ImageView imgNewPaper;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final ImageButton imgSelectDate;

  @NonNull
  public final View line1;

  /**
   * Found by its own id under the root, unlike rootView, which is the view passed to bind itself;
   * both are typed ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout pdfLy;

  @NonNull
  public final TextView prgTxt;

  @NonNull
  public final ProgressBar prgr;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvPdfUploading;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateError;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtTilError;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored reference is non-null
   * as the annotations state.
   */
  private ActivityCreateNewsPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPublish, @NonNull FrameLayout btnUpload,
      @NonNull EditText etNewsDownloadLink, @NonNull EditText etNewsViewLink,
      @NonNull EditText etTitle, @NonNull ImageButton imgBtnBack, @NonNull ImageButton imgClear1,
      @NonNull ImageButton imgClear2, @NonNull ImageButton imgClear3,
      @NonNull ImageView imgNewPaper, @NonNull ImageView imgPdf,
      @NonNull ImageButton imgSelectDate, @NonNull View line1, @NonNull ConstraintLayout pdfLy,
      @NonNull TextView prgTxt, @NonNull ProgressBar prgr, @NonNull TextView tvPdfName,
      @NonNull TextView tvPdfUploading, @NonNull TextView txtDate, @NonNull TextView txtDateError,
      @NonNull TextView txtHeader, @NonNull TextView txtTilError) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.btnUpload = btnUpload;
    this.etNewsDownloadLink = etNewsDownloadLink;
    this.etNewsViewLink = etNewsViewLink;
    this.etTitle = etTitle;
    this.imgBtnBack = imgBtnBack;
    this.imgClear1 = imgClear1;
    this.imgClear2 = imgClear2;
    this.imgClear3 = imgClear3;
    this.imgNewPaper = imgNewPaper;
    this.imgPdf = imgPdf;
    this.imgSelectDate = imgSelectDate;
    this.line1 = line1;
    this.pdfLy = pdfLy;
    this.prgTxt = prgTxt;
    this.prgr = prgr;
    this.tvPdfName = tvPdfName;
    this.tvPdfUploading = tvPdfUploading;
    this.txtDate = txtDate;
    this.txtDateError = txtDateError;
    this.txtHeader = txtHeader;
    this.txtTilError = txtTilError;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the ViewBinding return type so no cast
   * is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityCreateNewsPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewsPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, the one bind
    // expects, while a given parent still supplies layout parameters; addView below performs any
    // requested attach.
    View root = inflater.inflate(R.layout.activity_create_news_paper, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in the order written and returns a binding only when all are found.
   * For example, a tree holding btnPublish but not btnUpload stops at the second check, and the
   * exception names btnUpload.
   */
  @NonNull
  public static ActivityCreateNewsPaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnPublish;
      // The generic findViewById takes its class from this declaration, so a view with this id
      // that is not a MaterialButton throws ClassCastException instead of the missing-id error.
      MaterialButton btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      FrameLayout btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.etNews_downloadLink;
      EditText etNewsDownloadLink = rootView.findViewById(id);
      if (etNewsDownloadLink == null) {
        break missingId;
      }

      id = R.id.etNews_viewLink;
      EditText etNewsViewLink = rootView.findViewById(id);
      if (etNewsViewLink == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgClear1;
      ImageButton imgClear1 = rootView.findViewById(id);
      if (imgClear1 == null) {
        break missingId;
      }

      id = R.id.imgClear2;
      ImageButton imgClear2 = rootView.findViewById(id);
      if (imgClear2 == null) {
        break missingId;
      }

      id = R.id.imgClear3;
      ImageButton imgClear3 = rootView.findViewById(id);
      if (imgClear3 == null) {
        break missingId;
      }

      id = R.id.imgNewPaper;
      ImageView imgNewPaper = rootView.findViewById(id);
      if (imgNewPaper == null) {
        break missingId;
      }

      id = R.id.imgPdf;
      ImageView imgPdf = rootView.findViewById(id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.imgSelectDate;
      ImageButton imgSelectDate = rootView.findViewById(id);
      if (imgSelectDate == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.pdfLy;
      ConstraintLayout pdfLy = rootView.findViewById(id);
      if (pdfLy == null) {
        break missingId;
      }

      id = R.id.prgTxt;
      TextView prgTxt = rootView.findViewById(id);
      if (prgTxt == null) {
        break missingId;
      }

      id = R.id.prgr;
      ProgressBar prgr = rootView.findViewById(id);
      if (prgr == null) {
        break missingId;
      }

      id = R.id.tvPdfName;
      TextView tvPdfName = rootView.findViewById(id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tvPdfUploading;
      TextView tvPdfUploading = rootView.findViewById(id);
      if (tvPdfUploading == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDateError;
      TextView txtDateError = rootView.findViewById(id);
      if (txtDateError == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtTilError;
      TextView txtTilError = rootView.findViewById(id);
      if (txtTilError == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point rather than earlier.
      return new ActivityCreateNewsPaperBinding((ConstraintLayout) rootView, btnPublish, btnUpload,
          etNewsDownloadLink, etNewsViewLink, etTitle, imgBtnBack, imgClear1, imgClear2, imgClear3,
          imgNewPaper, imgPdf, imgSelectDate, line1, pdfLy, prgTxt, prgr, tvPdfName, tvPdfUploading,
          txtDate, txtDateError, txtHeader, txtTilError);
    }
    // Reached only through a break, so id names the view not found; getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
