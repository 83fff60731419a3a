/*
 * Inflates the agreement layout, finds its logo, two text links and accept button, and wraps them
 * with the LinearLayout root. Lookups run in a fixed order inside a labeled block. Any null breaks
 * out to the code after the block, which names the id that failed; the return inside the block
 * runs only when all four are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolio.livewallpapers.R;

/**
 * Binding for the agreement screen. inflate either returns every field non-null or throws.
 */
public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView imgLogo;

  @NonNull public final TextView txtPrivacyPolicy;

  @NonNull public final TextView txtTermsConditions;

  @NonNull public final Button btnAccept;

  public ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtTermsConditions,
      @NonNull Button btnAccept) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermsConditions = txtTermsConditions;
    this.btnAccept = btnAccept;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the returned root itself.
    View rootView = inflater.inflate(R.layout.activity_agreement, null, false);
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imgLogo;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when nothing has the id.
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtTermsConditions;
      TextView txtTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsConditions == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityAgreementBinding((LinearLayout) rootView, imgLogo, txtPrivacyPolicy,
          txtTermsConditions, btnAccept);
    }
    // Reached only by a break. A layout without btnAccept but with the other three reports
    // btnAccept's resource name; one lacking both imgLogo and btnAccept reports only imgLogo,
    // because the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException rather than a binding-specific type, so a caller that wants
    // to handle it must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
