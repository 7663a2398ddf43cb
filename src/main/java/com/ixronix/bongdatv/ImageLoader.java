package com.ixronix.bongdatv;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixronix.bongdatv.bd247.R;

public class ImageLoader {
    public static void load (Context context, String imageUrl, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(imageUrl)
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.drawable.ic_no_image)
                    ).into(imageView);
        } catch (Exception e) {
            // image loading failures are ignored
        }
    }
}
