package com.zenbefen.android.factory.util.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zenbefen.android.factory.util.DataRequestUtil;

import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads pictures from urls into ImageViews: download and decode off the UI thread, then set on
 * the UI thread. A missing url or a failed load leaves what the view shows. The view's tag holds
 * the url it waits for, so a recycled view only takes its latest picture.
 */
public class ImageLoaderUtil {

    public interface ImageLoadListener {
        void onLoaded(Bitmap bitmap);
    }

    // Daemon threads, so a pending load never keeps the process alive.
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void loadingImg(Context context, String url, ImageView view) {
        load(url, view, 0, 0, false, null);
    }

    /**
     * width and height (px) bound the decoded size.
     */
    public static void loadingImg(Context context, String url, ImageView view, int width, int height) {
        load(url, view, width, height, false, null);
    }

    /**
     * Options for {@link #loadingImg(Context, ImageView, Map, ImageLoadListener)}: the url, the
     * picture shown until it loads, whether to crop it to a circle and to the view's box
     * (centre crop), and its target size in px. imgWidth and imgHeight are the picture's own size
     * (0 when unknown); the target size is enough for this loader, so they are only kept.
     */
    public static Map<String, Object> setImageLoadMap(String url, int defaultRes, boolean circle, boolean centerCrop,
                                                      int width, int height, int imgWidth, int imgHeight) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("defaultRes", defaultRes);
        map.put("circle", circle);
        map.put("centerCrop", centerCrop);
        map.put("width", width);
        map.put("height", height);
        map.put("imgWidth", imgWidth);
        map.put("imgHeight", imgHeight);
        return map;
    }

    /**
     * Shows the map's default picture, then loads its url; listener (may be null) gets the
     * loaded picture.
     */
    public static void loadingImg(Context context, ImageView view, Map<String, Object> map, ImageLoadListener listener) {
        view.setImageResource((Integer) map.get("defaultRes"));
        if ((Boolean) map.get("centerCrop")) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        load((String) map.get("url"), view, (Integer) map.get("width"), (Integer) map.get("height"),
                (Boolean) map.get("circle"), listener);
    }

    private static void load(final String url, final ImageView view, final int width, final int height,
                             final boolean circle, final ImageLoadListener listener) {
        view.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url, width, height);
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!url.equals(view.getTag())) {
                            return;
                        }
                        if (circle) {
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
                            drawable.setCircular(true);
                            view.setImageDrawable(drawable);
                        } else {
                            view.setImageBitmap(bitmap);
                        }
                        if (listener != null) {
                            listener.onLoaded(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * The decoded picture, halved while it stays at least width x height; null on failure.
     */
    private static Bitmap download(String url, int width, int height) {
        try {
            byte[] data = DataRequestUtil.read(new URL(new URI(url).toASCIIString()).openStream());
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (width > 0 && height > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int sample = 1;
                while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                    sample *= 2;
                }
                options.inSampleSize = sample;
                options.inJustDecodeBounds = false;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        }
    }
}
