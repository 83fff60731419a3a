/*
 * Inflates a wallpaper preview screen and binds a progress bar, a button, two CustomImageViews,
 * the banner views and a percentage TextView. Nine lookups run in a fixed order; the first missing
 * id ends inflate with a NullPointerException naming it, and later views are never looked up. The
 * banner-loading child goes through SectionHeaderBinding.bind, which needs it to be a
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolio.livewallpapers.R;
import com.lanrolio.livewallpapers.customclasses.CustomImageView;

public final class WallpaperPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar animation;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CustomImageView imageView;

  /**
   * Wraps one LinearLayout, exposed both as its rootView and its loadingRoot.
   */
  @NonNull
  public final SectionHeaderBinding bannerLoading;

  /**
   * bannerView and bannerLayout are two distinct FrameLayouts, found under different ids.
   */
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final CustomImageView previewImage;

  @NonNull
  public final TextView percentage;

  public WallpaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar animation, @NonNull AppCompatButton actionButton,
      @NonNull CustomImageView imageView, @NonNull SectionHeaderBinding bannerLoading,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerLayout,
      @NonNull CustomImageView previewImage, @NonNull TextView percentage) {
    this.rootView = rootView;
    this.animation = animation;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.bannerLoading = bannerLoading;
    this.bannerView = bannerView;
    this.bannerLayout = bannerLayout;
    this.previewImage = previewImage;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes are ignored until a caller adds
    // it to a container.
    View rootView = inflater.inflate(2131558439, null, false);
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131361932;
      ProgressBar animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = 2131361956;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131361970;
      CustomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131361972;
      // Fetched as a plain View because it is handed to SectionHeaderBinding, not stored as is.
      View bannerLoading = ViewBindings.findChildViewById(rootView, id);
      if (bannerLoading == null) {
        break missingId;
      }
      // Throws ClassCastException, not the missing-view error, if the found view is not a
      // LinearLayout.
      SectionHeaderBinding binding_sectionLayout = SectionHeaderBinding.bind(bannerLoading);

      id = 2131361973;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = 2131362133;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // previewImage is a second CustomImageView with an id of its own, separate from imageView.
      id = R.id.imageView;
      CustomImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = 2131362529;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      // This title TextView must exist for inflate to succeed, though no field of the binding
      // holds it.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WallpaperPreviewBinding((ConstraintLayout) rootView, animation, actionButton,
          imageView, binding_sectionLayout, bannerView, bannerLayout, previewImage, percentage);
    }
    // getResourceName gives the id's package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
