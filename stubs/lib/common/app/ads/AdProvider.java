// Stand-in for the common library's ad provider (ad networks are not rebuilt): it only logs what it is asked to do.
package lib.common.app.ads;

import android.util.Log;
import android.view.ViewGroup;

public abstract class AdProvider {
    public void show() {
        Log.i(getClass().getSimpleName(), "show");
    }

    public void onEvent(String event, int frequency, Runnable callback) {
        Log.i(getClass().getSimpleName(), "event " + event + ", every " + frequency);
    }

    public void loadBanner(ViewGroup container) {
        Log.i(getClass().getSimpleName(), "banner");
    }
}
