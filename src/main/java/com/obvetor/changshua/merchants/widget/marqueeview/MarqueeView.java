/*
 * A ViewFlipper that holds one TextView per text, in list order. startWithList stops any flipping,
 * rebuilds every child from the new list and restarts automatic flipping only when there are at
 * least two texts. Each flip slides the old line up out of view while the new one rises from
 * below, taking 500ms of every 3000ms interval. Each child's click reports the index it was built
 * with.
 */
package com.obvetor.changshua.merchants.widget.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice ticker: shows the given texts one after another, each sliding up into view
 * every few seconds; a click on the shown text goes to the {@link OnItemClickListener} with its
 * index. A single text stays without flipping.
 */
public class MarqueeView extends ViewFlipper {

    /** Told which text was clicked. */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    private final List<CharSequence> texts = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        // Starts one own height below (y factor 1) and ends in place (0), so the new line rises
        // from beneath.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_MS);
        // Moves from place (0) to one own height above (-1), so the old line leaves upward as the
        // new one enters.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_MS);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Shows these texts in turn (replacing the ones shown before) and starts flipping. */
    public void startWithList(List<? extends CharSequence> list) {
        // Flipping is stopped before the children are removed, and the old texts cleared, so
        // nothing from the previous list keeps cycling. A null list leaves the view empty.
        stopFlipping();
        removeAllViews();
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        for (int i = 0; i < texts.size(); i++) {
            addView(createTextView(texts.get(i), i));
        }
        // With zero or one text no flipping is started. Because of the earlier stopFlipping, a
        // single text then stays put.
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public List<CharSequence> getTexts() {
        return texts;
    }

    /**
     * The position is captured per view and matches the text's index in texts. The listener field
     * is read on each click, so it can be set after startWithList.
     */
    private TextView createTextView(CharSequence text, final int position) {
        final TextView view = new TextView(getContext());
        view.setText(text);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        view.setTextColor(Color.parseColor("#4E5969"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view);
                }
            }
        });
        return view;
    }
}
