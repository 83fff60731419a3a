/*
 * Inflates a list screen and binds its background image, loading banner, banner frame,
 * RecyclerView and title text. The views are looked up in a fixed order, and the first missing id
 * aborts with a NullPointerException that names it. The banner-loading child is itself wrapped by
 * SectionHeaderBinding.bind, so it must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolio.livewallpapers.customclasses.CustomImageView;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView backgroundImage;

  /**
   * Wraps the banner-loading child; both its rootView and loadingRoot refer to that one
   * LinearLayout.
   */
  @NonNull
  public final SectionHeaderBinding bannerLoading;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView backgroundImage, @NonNull SectionHeaderBinding bannerLoading,
      @NonNull FrameLayout bannerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bannerLoading = bannerLoading;
    this.bannerView = bannerView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's own layout_ attributes are dropped until it is
    // placed in a container.
    View rootView = inflater.inflate(2131558441, null, false);
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131361970;
      CustomImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131361972;
      // Fetched as a plain View because it is handed to SectionHeaderBinding instead of being
      // stored directly.
      View bannerLoading = ViewBindings.findChildViewById(rootView, id);
      if (bannerLoading == null) {
        break missingId;
      }
      // Throws ClassCastException, not the missing-view error, when the found view is not a
      // LinearLayout.
      SectionHeaderBinding binding_sectionLayout = SectionHeaderBinding.bind(bannerLoading);

      id = 2131361973;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = 2131362549;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListScreenBinding((ConstraintLayout) rootView, backgroundImage, binding_sectionLayout,
          bannerView, recyclerView, titleText);
    }
    // getResourceName gives the id's package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
