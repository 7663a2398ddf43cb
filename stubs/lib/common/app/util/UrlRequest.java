// Stand-in for the common library's one-shot request (not served): one GET on a background thread, its answer dropped.
package lib.common.app.util;

import lib.common.app.net.ApiClient;

public class UrlRequest {
    private final String url;

    public UrlRequest(String url) {
        this.url = url;
    }

    public void execute() {
        new ApiClient(null).get(url, (success, json) -> {
        });
    }
}
