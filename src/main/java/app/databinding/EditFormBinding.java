/*
 * Inflates one fixed layout, checks that nine child views exist, and keeps the ConstraintLayout
 * root plus five of those children as public fields. The public constructor only stores the views
 * it is given, so inflate is the only place that verifies the layout. Lookups run in a fixed order
 * inside a labeled block. The first null result breaks out to a shared error path, which throws
 * with that view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolio.livewallpapers.customclasses.CustomImageView;

public final class EditFormBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final EditText body;

  @NonNull public final Spinner categorySpinner;

  @NonNull public final Spinner sortSpinner;

  @NonNull public final EditText subject;

  @NonNull public final AppCompatButton saveButton;

  public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText body,
      @NonNull Spinner categorySpinner, @NonNull Spinner sortSpinner,
      @NonNull EditText subject, @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.body = body;
    this.categorySpinner = categorySpinner;
    this.sortSpinner = sortSpinner;
    this.subject = subject;
    this.saveButton = saveButton;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated tree detached, so the caller must
    // attach getRoot() to a hierarchy itself.
    View rootView = inflater.inflate(2131558437, null, false);
    int id;
    // id is set before each lookup, so at a break it still holds the ID that failed. For example,
    // if the sort spinner is absent, id is 2131362652 when control leaves the block, and the
    // message carries that resource's name.
    missingId: {
      id = 2131361970;
      // This view and the three TextViews checked last must exist for inflate to succeed, even
      // though no field keeps them.
      CustomImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131361986;
      EditText body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = 2131362008;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = 2131362652;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = 2131362653;
      EditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = 2131362655;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131362660;
      TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = 2131362661;
      TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = 2131362662;
      TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after
      // every child check has passed.
      return new EditFormBinding((ConstraintLayout) rootView, body, categorySpinner,
          sortSpinner, subject, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
