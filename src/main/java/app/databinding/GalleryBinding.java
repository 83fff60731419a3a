/*
 * Inflates a layout, verifies its required child views in a set order, and returns a binding with
 * the root FrameLayout and ten fields built from those children. One child is found as a plain
 * View, cast to LinearLayout and wrapped in a nested SectionHeaderBinding. The first missing child
 * leaves the labeled block through a break, and a common error path throws with its resource name.
 * The constructor only stores references and checks nothing, so inflate is what guarantees the
 * layout matches the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolio.livewallpapers.customclasses.CustomImageView;

/**
 * Binding for the gallery screen. Every field is non-null after inflate, and bannerLoading wraps
 * the banner-loading LinearLayout.
 */
public final class GalleryBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final LinearLayout actionLayout;

  @NonNull public final ProgressBar adLoader;

  @NonNull public final CustomImageView headerImage;

  @NonNull public final SectionHeaderBinding bannerLoading;

  @NonNull public final FrameLayout bannerView;

  @NonNull public final CustomImageView fullScreenImage;

  @NonNull public final ImageView imageStart;

  @NonNull public final ImageView imageMiddle;

  @NonNull public final ImageView imageEnd;

  @NonNull public final RecyclerView recyclerView;

  public GalleryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout actionLayout,
      @NonNull ProgressBar adLoader, @NonNull CustomImageView headerImage,
      @NonNull SectionHeaderBinding bannerLoading, @NonNull FrameLayout bannerView,
      @NonNull CustomImageView fullScreenImage, @NonNull ImageView imageStart,
      @NonNull ImageView imageMiddle, @NonNull ImageView imageEnd,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.adLoader = adLoader;
    this.headerImage = headerImage;
    this.bannerLoading = bannerLoading;
    this.bannerView = bannerView;
    this.fullScreenImage = fullScreenImage;
    this.imageStart = imageStart;
    this.imageMiddle = imageMiddle;
    this.imageEnd = imageEnd;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree comes back detached, and the caller must
    // add getRoot() to its own hierarchy.
    View rootView = inflater.inflate(2131558438, null, false);
    int id;
    // Each id assignment comes before its lookup, so the error path after this block can name the
    // view that failed. For example, a missing recycler list leaves id at 2131363034 when the
    // break fires.
    missingId: {
      id = 2131361844;
      // findChildViewById is generic, so a view of an unexpected class throws ClassCastException
      // at this assignment instead of reaching the null check.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131361866;
      ProgressBar adLoader = ViewBindings.findChildViewById(rootView, id);
      if (adLoader == null) {
        break missingId;
      }

      id = 2131361970;
      CustomImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131361972;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // The cast comes after the null check. A missing view is therefore reported by name, while a
      // present view of another type throws ClassCastException.
      LinearLayout topBarLayout = (LinearLayout) topBarView;
      // The same LinearLayout is passed twice, so it is both the nested binding's root and its
      // content view.
      SectionHeaderBinding bannerLoading = new SectionHeaderBinding(topBarLayout, topBarLayout);

      id = 2131361973;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = 2131361984;
      CustomImageView fullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = 2131362076;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = 2131362154;
      ImageView imageMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imageMiddle == null) {
        break missingId;
      }

      id = 2131362606;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = 2131362660;
      // This view is checked for presence only; no field keeps it, but if it is absent, inflate
      // still throws.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363034;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only once all children have been found.
      return new GalleryBinding((FrameLayout) rootView, actionLayout, adLoader, headerImage,
          bannerLoading, bannerView, fullScreenImage, imageStart, imageMiddle, imageEnd,
          recyclerView);
    }
    // Reached only through a break, so id names the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
