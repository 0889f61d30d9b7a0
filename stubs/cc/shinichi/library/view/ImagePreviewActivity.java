/*
 * Stand-in for ImagePreviewActivity (cc.shinichi.library.view, BigImageViewPager), which no
 * registry serves here. Shows the images ImagePreview holds, one per page of a ViewPager2 (loaded
 * with Glide, fitted to the screen), starting at its index, with "n/total" at the top; a tap on an
 * image, the close button (when enabled) or an upward fling (when enabled) closes it.
 * Needs the manifest entry: <activity android:name="cc.shinichi.library.view.ImagePreviewActivity" />
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import app.model.ImageUrls;
import cc.shinichi.library.ImagePreview;

public class ImagePreviewActivity extends Activity {

    private final List<ImageUrls> images = new ArrayList<>();
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePreview preview = ImagePreview.getInstance();
        images.addAll(preview.getImageInfoList());
        if (images.isEmpty()) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lpIndicator = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lpIndicator.topMargin = dp(24);
        root.addView(indicator, lpIndicator);
        indicator.setVisibility(images.size() > 1 ? TextView.VISIBLE : TextView.GONE);

        // Only a close button can be added here; the library can also show a download button
        // (setShowDownButton), which this stub has none of.
        if (preview.isShowCloseButton()) {
            TextView close = new TextView(this);
            close.setText("✕");
            close.setTextColor(Color.WHITE);
            close.setTextSize(20);
            close.setPadding(dp(16), dp(16), dp(16), dp(16));
            close.setContentDescription("close");
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        setContentView(root);

        final GestureDetector flingDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (preview.isEnableUpDragClose() && velocityY < -2000 && Math.abs(velocityY) > Math.abs(velocityX)) {
                    finish();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Every confirmed tap closes the screen; in the library tap-to-close is a setting
                // (setEnableClickClose), which this stub's ImagePreview lacks.
                finish();
                return true;
            }
        });

        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // A plain ImageView fitted to the page with no pinch zoom, unlike the library,
                // which lets the viewer zoom into large images.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnTouchListener((v, event) -> {
                    flingDetector.onTouchEvent(event);
                    return true;
                });
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.itemView;
                String url = preview.urlFor(images.get(position));
                Glide.with(ImagePreviewActivity.this).load(url).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (preview.isShowErrorToast()) {
                            Toast.makeText(ImagePreviewActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        int start = Math.max(0, Math.min(preview.getIndex(), images.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + images.size());
    }

    private int dp(float value) {
        return (int) (0.5f + value * getResources().getDisplayMetrics().density);
    }
}
