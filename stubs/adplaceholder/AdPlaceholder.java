/*
 * Part of the ad stand-ins (AdMob and AppLovin, no ad service here): the plain placeholder that
 * their banner and native ads show, the word "Ad" on a solid amber shape, and the device's
 * connectivity, without which their loads fail as the SDKs' do: not at once, but after
 * OFFLINE_FAILURE_MS, the time the request attempt takes.
 */
package adplaceholder;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.TextView;

public final class AdPlaceholder {

    /** How long after it starts offline a load's failure comes, on the main thread. */
    public static final long OFFLINE_FAILURE_MS = 1000;

    /** The colour of every placeholder ad. */
    public static final int COLOR = 0xFFFFC107;

    private AdPlaceholder() {
    }

    /** A view showing "Ad" in black on the placeholder colour. */
    public static TextView create(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(COLOR);
        return view;
    }

    /** Whether the device has a connected active network, which every ad load needs. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
