/*
 * Handles the select-all checkbox on the consolidated list. Checking it first unchecks every row,
 * then checks all rows when there are 20 or fewer, or only the first 20 in day order when there
 * are more; unchecking clears every row. Both branches then refresh the adapter and redraw the
 * selected count and the summed amount.
 */
package app.listener;

import android.widget.CompoundButton;

import com.obvetor.changshua.merchants.model.ConsolidatedModel;
import com.obvetor.changshua.merchants.ui.activity.other.ConsolidatedListActivity;

import app.util.MoneyFormatUtils;

public class ConsolidatedCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ConsolidatedListActivity activity;
    public ConsolidatedCheckListener(ConsolidatedListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only presses by the user pass, so calling setChecked on this box from code does not
        // rerun the selection.
        if (buttonView.isPressed()) {
            if (isChecked) {
                // 先取消全部选中
                ConsolidatedListActivity.setAllChecked(activity,false);
                // 判断是否有超过20条数据
                int i = 0;
                // Counts the rows across all days; the total equals the sum of each day's list
                // size.
                for ( int j = 0; j < activity.dayList.size(); j++) {
                    for ( int k = 0; k < activity.dayList.get(j).getList().size(); k++) {
                        i++;
                    }
                }
                if (i > 20) {
                    // 取最多20条数据进行选中
                    int count = 0;
                    // The inner break stops at the twentieth row and the outer count < 20 test
                    // ends the day loop; with days of 12 and 15 rows, all 12 of the first day and
                    // the first 8 of the second are checked.
                    for ( int j = 0; j < activity.dayList.size() && count < 20; j++) {
                        for ( int k = 0; k < activity.dayList.get(j).getList().size(); k++) {
                            ((ConsolidatedModel.DataDTO.DayListDTO.ListDTO) activity.dayList.get(j).getList().get(k)).setCheck(true);
                            count++;
                            if (count == 20) {
                                break;
                            }
                        }
                    }
                } else {
                    ConsolidatedListActivity.setAllChecked(activity,true);
                }
                // 更新列表显示
                activity.adapter.notifyDataSetChanged();
                // 更新选中的总笔数
                activity.number.setText(activity.countChecked() + "笔");
                // 更新选中的总金额
                activity.sumAmount.setText(MoneyFormatUtils.formatMoneyString(activity.sumCheckedAmount()) + "元");
            } else {
                // 取消全部数据选中
                ConsolidatedListActivity.setAllChecked(activity,false);
                // 更新列表显示
                activity.adapter.notifyDataSetChanged();
                // 更新选中的总笔数
                activity.number.setText(activity.countChecked() + "笔");
                // 更新选中的总金额
                activity.sumAmount.setText(MoneyFormatUtils.formatMoneyString(activity.sumCheckedAmount()) + "元");
            }

        }
    }

}
