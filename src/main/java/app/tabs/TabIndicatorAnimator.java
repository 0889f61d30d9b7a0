/*
 * Moves a tab indicator between two tabs with a different easing on each edge. easeIn is 1 -
 * cos(x·π/2) and the other edge uses sin(x·π/2); both map 0 to 0 and 1 to 1. At offset 0.5 they
 * give about 0.293 and 0.707. Moving right, the left edge has covered 29% of its distance and the
 * right edge 71%, so the indicator is widest mid-way.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabIndicatorInterpolator;

import com.google.android.material.animation.AnimationUtils;

public class TabIndicatorAnimator extends TabIndicatorInterpolator {
    public static float easeIn(float fraction) {
        return (float)(1.0 - Math.cos((double)fraction * Math.PI / 2.0));
    }

    @Override
    public void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator) {
        RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTab);
        RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTab);
        float leftFraction;
        float rightFraction;
        // The leading edge eases in and the trailing edge eases out, depending on the direction of movement
        if (startBounds.left < endBounds.left) {
            leftFraction = easeIn(offset);
            rightFraction = (float)Math.sin((double)offset * Math.PI / 2.0);
        } else {
            leftFraction = (float)Math.sin((double)offset * Math.PI / 2.0);
            rightFraction = easeIn(offset);
        }

        // The left and right edges are interpolated as ints between the two tabs' bounds, while
        // top and bottom are kept from the indicator's current bounds.
        indicator.setBounds(AnimationUtils.lerp((int)startBounds.left, (int)endBounds.left, leftFraction), indicator.getBounds().top, AnimationUtils.lerp((int)startBounds.right, (int)endBounds.right, rightFraction), indicator.getBounds().bottom);
    }
}
