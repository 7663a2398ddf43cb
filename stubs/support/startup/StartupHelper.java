// Stand-in for the start-up helper library (not served): its work can't be told from its caller, so it only logs.
package support.startup;

import android.app.Application;
import android.util.Log;

public class StartupHelper {
    public static void init(Application application) {
        Log.i("StartupHelper", "init " + application.getPackageName());
    }
}
