// Stand-in for the common library's HTTP callback (not served).
package lib.common.app.net;

public interface ResponseCallback {
    void onResponse(boolean success, Object json);
}
