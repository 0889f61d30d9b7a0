/*
 * Takes a date picked in a time picker on the merchant upgrade screen and formats it as
 * yyyy-MM-dd. It then writes it into one of four activity date fields and the matching text view.
 * Mode 0 targets the license start and end dates, and any other mode targets the legal person's
 * start and expire dates. isEndTime picks start or end within that pair.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.MerchantUpgradeQBActivity;

public final class MerchantUpgradeTimeListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final int mode;
    public final MerchantUpgradeQBActivity activity;
    public final boolean isEndTime;
    public MerchantUpgradeTimeListener(MerchantUpgradeQBActivity activity, boolean isEndTime, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.isEndTime = isEndTime;
    }
    @Override public final void onTimeSelect(java.util.Date date, android.view.View v) {
        switch (mode) {
            case 0: {
                java.util.Objects.requireNonNull(activity);
                if (isEndTime) {
                    // The chained assignment stores the formatted text on the activity and reuses
                    // the same string for the view, so field and view hold identical text.
                    String dateText = activity.licenseEndDate = app.util.FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time_end.setText(dateText);
                } else {
                    String dateText = activity.licenseStartDate = app.util.FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time.setText(dateText);
                }
                break;
            }
            default: {
                java.util.Objects.requireNonNull(activity);
                if (isEndTime) {
                    String dateText = activity.legalExpireDate = app.util.FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.endTimeView.setText(dateText);
                } else {
                    String dateText = activity.legalStartDate = app.util.FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.startTimeView.setText(dateText);
                }
                break;
            }
        }
    }
}
