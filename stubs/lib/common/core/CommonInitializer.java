// Stand-in for the common library's start-up (not served): sets the API base URL from the manifest's "api_base_url" meta-data.
package lib.common.core;

import android.content.Context;
import android.content.pm.PackageManager;

import lib.common.app.net.ApiClient;

public class CommonInitializer {
    public static void init(Context context) {
        try {
            ApiClient.baseUrl = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("api_base_url");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
