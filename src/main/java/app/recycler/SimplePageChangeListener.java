/*
 * Abstract ViewPager listener that supplies empty scroll callbacks, so subclasses only implement
 * onPageSelected.
 */
package app.recycler;

import androidx.viewpager.widget.ViewPager;

public abstract class SimplePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
