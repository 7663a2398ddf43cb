// Stand-in for the common library's device check (not served): flags emulator-like builds and an attached debugger.
package lib.common.app.util;

import android.os.Build;
import android.os.Debug;

public class DeviceCheck {
    public static boolean isSuspicious() {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu") || Debug.isDebuggerConnected();
    }
}
