/*
 * Handles the title bar of the about screen: the left button closes the activity, and the right
 * button gets an empty handler.
 */
package app.dialog.action;

import com.obvetor.changshua.merchants.ui.activity.mine.AboutUsActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AboutUsTitleListener implements TitlebarView.onViewClick {
    public final AboutUsActivity activity;

    public AboutUsTitleListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void leftClick() {
        activity.finish();
    }

    @Override
    public void rightClick() {
    }
}
