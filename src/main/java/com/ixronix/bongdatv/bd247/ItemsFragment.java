/*
 * Fetches a JSON array from ApiClient.baseUrl plus the path that a subclass passes in, and turns
 * each element into a row of a vertical list. Each row has a 64 dp square image and a title, and a
 * tap opens the item's "url" with ACTION_VIEW. onCreateView returns the ScrollView at once and
 * fills it from the request's callback, so the rows or one error text appear when the answer
 * arrives.
 */
package com.ixronix.bongdatv.bd247;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronix.bongdatv.ImageLoader;

import lib.common.app.net.ApiClient;
import lib.common.app.util.AppUtils;

// the rows that the server gives under one path: an item's image and title a row; a tap opens its url
public abstract class ItemsFragment extends Fragment {
    private final String path;

    protected ItemsFragment(String path) {
        this.path = path;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int size = AppUtils.dpToPx(context, 64);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        new ApiClient(context).get(ApiClient.baseUrl + path, (success, json) -> {
            // Any unsuccessful answer shows only this text and leaves json unread.
            if (!success) {
                TextView error = new TextView(context);
                error.setText(R.string.error_connect_server);
                list.addView(error);
                return;
            }
            // On success the answer is read as a JSON array of objects holding "image", "title"
            // and "url" strings; an empty array gives an empty list and no error text.
            for (JsonElement element : (JsonArray) json) {
                JsonObject item = element.getAsJsonObject();
                LinearLayout row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                ImageView imageView = new ImageView(context);
                row.addView(imageView, size, size);
                ImageLoader.load(context, item.get("image").getAsString(), imageView);
                TextView title = new TextView(context);
                title.setText(item.get("title").getAsString());
                row.addView(title);
                Uri url = Uri.parse(item.get("url").getAsString());
                row.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, url)));
                list.addView(row);
            }
        });
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        return scrollView;
    }
}
