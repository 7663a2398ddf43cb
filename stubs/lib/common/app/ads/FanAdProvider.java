// Stand-in for the common library's "fan" ad network provider (not rebuilt): it only logs what it is asked to do.
package lib.common.app.ads;

import android.content.Context;

public class FanAdProvider extends AdProvider {
    public FanAdProvider(Context context) {
    }
}
