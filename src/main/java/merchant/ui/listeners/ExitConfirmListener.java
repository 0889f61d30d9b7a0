package merchant.ui.listeners;

import android.view.View;

import app.picker.ConfirmDialog;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirm handler for the home fragment's messageDialog that broadcasts the plain string "exit" on
 * the default EventBus, leaving the reaction to any subscriber of String events.
 */
public class ExitConfirmListener implements ConfirmDialog.OnConfirmActionListener {
    public final HomeFragment homeFragment;

    public ExitConfirmListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
    @Override
    public void onConfirm(View dialog) {
        homeFragment.messageDialog.dialog.dismiss();
        // The message dialog closes before EventBus.getDefault().post runs with "exit". Cancel does nothing.
        EventBus.getDefault().post("exit");
    }

    @Override
    public void onCancel(View dialog) {

    }
}
