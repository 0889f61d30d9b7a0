/*
 * As a Runnable it can be posted to run later, and it reads getCurrentItem when run, not when
 * constructed.
 */
package wheelview;

import com.contrarywind.view.WheelView;

/**
 * 将 WheelView 当前选中的项通知给它的选中监听器
 */
public class ItemSelectedNotifier implements Runnable {
    public final WheelView wheelView;

    public ItemSelectedNotifier(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        wheelView.onItemSelectedListener.onItemSelected(wheelView.getCurrentItem());
    }
}
