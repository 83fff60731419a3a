/*
 * Inflates a panel layout and gathers its two buttons and content frame into one binding. inflate
 * builds the view tree unattached, then looks up six child ids in a fixed order. The first missing
 * id stops the search and is named in a NullPointerException, so a returned binding always has
 * every field set.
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

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final FrameLayout contentLayout;

  public ButtonPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root stays detached, and its own layout_
    // attributes are not applied until a caller adds it to a container.
    View rootView = inflater.inflate(2131558485, null, false);
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // A break skips the return at the end of this block and lands on the error code below it.
    missingId: {
      id = 2131362004;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362103;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362104;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The icon, text and title views are required too: if any of these three ids is absent,
      // inflate throws here rather than returning.
      id = 2131362199;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362661;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = 2131362662;
      TextView okTitle = ViewBindings.findChildViewById(rootView, id);
      if (okTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout whose top element is another type throws
      // ClassCastException here, not the missing-view error.
      return new ButtonPanelBinding((ConstraintLayout) rootView, firstButton, secondButton,
          contentLayout);
    }
    // getResourceName turns the id into its package:type/entry form for the message, and throws
    // Resources.NotFoundException for an id the app's resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
