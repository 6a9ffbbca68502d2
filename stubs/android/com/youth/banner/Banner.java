// Stand-in for Banner 1.4's Banner: one image view that shows the loader's images in turn (auto-play) and reports taps.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY = 3000;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private ImageView imageView;
    private boolean autoPlay;
    private int current;
    /**
     * Pages change only by this timer; the library's banner is also a swipeable pager, which this
     * single image view is not.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    // No indicator is drawn; style and gravity are accepted as given.
    public void setBannerStyle(int bannerStyle) {
    }

    public void setIndicatorGravity(int gravity) {
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void update(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        if (imageView != null) {
            show(0);
        }
    }

    public void start() {
        if (imageView == null) {
            imageView = imageLoader.createImageView(getContext());
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(v -> {
                if (listener != null && !images.isEmpty()) {
                    listener.OnBannerClick(current);
                }
            });
        }
        show(0);
        stopAutoPlay();
        if (autoPlay && images.size() > 1) {
            postDelayed(next, DELAY);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }

    private void show(int position) {
        if (images.isEmpty()) {
            return;
        }
        current = position % images.size();
        imageLoader.displayImage(getContext(), images.get(current), imageView);
    }
}
