/*
 * Inflates a splash-style screen with a FrameLayout root and binds an image, a Lottie animation
 * view, three text views, a button and a ConstraintLayout container. inflate checks nine ids in a
 * fixed order and stops at the first absent one, throwing a NullPointerException that names it, so
 * a partly filled binding is never returned. A second ConstraintLayout and a title TextView are
 * checked as well, so they must also exist for inflate to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieSplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The generic lookup casts on assignment, so a view of another class under this id throws
   * ClassCastException inside inflate.
   */
  @NonNull
  public final ImageView backTextView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView privacyLinkTextView;

  @NonNull
  public final TextView restoreTextView;

  @NonNull
  public final TextView termsLinkTextView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout container;

  public LottieSplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView backTextView,
      @NonNull LottieAnimationView animationView, @NonNull TextView privacyLinkTextView,
      @NonNull TextView restoreTextView, @NonNull TextView termsLinkTextView,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.backTextView = backTextView;
    this.animationView = animationView;
    this.privacyLinkTextView = privacyLinkTextView;
    this.restoreTextView = restoreTextView;
    this.termsLinkTextView = termsLinkTextView;
    this.actionButton = actionButton;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is detached, and its layout_ attributes
    // are not applied until it is added to a container.
    View rootView = inflater.inflate(2131558440, null, false);
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131361970;
      ImageView backTextView = ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      id = 2131361983;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Required even though the binding has no field for it: removing this view from the layout
      // makes inflate throw.
      id = 2131362033;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = 2131362538;
      TextView privacyLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyLinkTextView == null) {
        break missingId;
      }

      id = 2131362554;
      TextView restoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (restoreTextView == null) {
        break missingId;
      }

      id = 2131362682;
      TextView termsLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsLinkTextView == null) {
        break missingId;
      }

      // The title TextView is required in the same way, and is likewise not passed to the
      // constructor.
      id = 2131362691;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Later ids are only reached once all earlier views were found, so the error always names
      // the first missing view in this order.
      id = 2131363036;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // A separate ConstraintLayout from the one checked above, found under its own id, and the
      // only one kept.
      id = 2131363048;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LottieSplashBinding((FrameLayout) rootView, backTextView, animationView,
          privacyLinkTextView, restoreTextView, termsLinkTextView, actionButton, container);
    }
    // getResourceName yields the id's package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
