// Stand-in for the common library's HTTP client (not served): a GET on a background thread, its JSON answer handed to the main thread.
package lib.common.app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiClient {
    public static String baseUrl;

    public ApiClient(Context context) {
    }

    public void get(String url, ResponseCallback callback) {
        new Thread(() -> {
            boolean success;
            Object json;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                success = connection.getResponseCode() / 100 == 2;
                InputStream body = success ? connection.getInputStream() : connection.getErrorStream();
                json = JsonParser.parseReader(new InputStreamReader(body, "UTF-8"));
            } catch (Exception e) {
                success = false;
                json = e.toString();
            }
            boolean answered = success;
            Object answer = json;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(answered, answer));
        }).start();
    }
}
