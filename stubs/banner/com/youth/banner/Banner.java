// Stand-in for the banner library com.youth.banner 1.4, which no reachable registry serves:
// only the members the app calls. One page shows at a time and turns every few seconds.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Banner, which pages through a swipeable ViewPager, this stub shows one
 * ImageView and swaps its picture, with no swipe or slide.
 */
public class Banner extends FrameLayout implements Runnable {

    /**
     * Three seconds between pages, where the library's default is two.
     */
    private static final int DELAY = 3000;

    private final ImageView page;
    private final TextView indicator;
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int current = -1;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(0xFFFFFFFF);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && current >= 0 && current < images.size()) {
                    listener.OnBannerClick(current);
                }
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** 5: bottom left, 6: bottom centre, 7: bottom right. */
    public Banner setIndicatorGravity(int type) {
        int horizontal = type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        indicator.requestLayout();
        return this;
    }

    public Banner start() {
        removeCallbacks(this);
        current = -1;
        run();
        return this;
    }

    /** Shows the next page and schedules the one after. */
    @Override
    public void run() {
        if (images.isEmpty()) {
            return;
        }
        current = (current + 1) % images.size();
        imageLoader.displayImage(getContext(), images.get(current), page);
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < images.size(); i++) {
            // The indicator is a line of text dots, not the circle views the library draws.
            dots.append(i == current ? "●" : "○");
        }
        indicator.setText(dots);
        postDelayed(this, DELAY);
    }
}
