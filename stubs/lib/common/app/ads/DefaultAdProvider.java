// Stand-in for the common library's default ad network (not rebuilt): it only logs what it is asked to do.
package lib.common.app.ads;

import android.content.Context;
import android.util.Log;

public class DefaultAdProvider extends AdProvider {
    public DefaultAdProvider(Context context) {
    }

    public static void init(Context context) {
        Log.i("DefaultAdProvider", "init");
    }
}
