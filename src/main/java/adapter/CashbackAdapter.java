/*
 * Shows a RecyclerView list of cashback periods and picks one of two row layouts from each item's
 * activity state. getItemViewType turns state 0 into view type 2 and every other state into type
 * 1. onCreateViewHolder inflates the matching layout into a NotStartedHolder or an ActiveHolder.
 * onBindViewHolder then fills that holder from the item at the same position in cashbacks. The
 * list is kept by reference and read through cashbacks.get(position) each time, so changes the
 * caller makes show up on the next bind.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MoneyFormatUtils;

import com.obvetor.changshua.merchants.model.MerCashbackModel;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

import java.util.List;

/**
 * 钱包-返现明细
 */

public class CashbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate both row layouts and to resolve colour resources while binding.
     */
    public Context context;
    /**
     * Stored as passed to the constructor. Item count, view type and every bound value are read
     * from it by position.
     */
    public List<MerCashbackModel.DataDTO.ListDTO> cashbacks;


    public CashbackAdapter(Context context, List<MerCashbackModel.DataDTO.ListDTO> cashbacks) {
        this.context = context;
        this.cashbacks = cashbacks;
    }

    @Override
    public int getItemCount() {
        // A null list fails here with a NullPointerException, before any row is created.
        return cashbacks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // State 0 maps to type 2 (the not-started layout). States 1, 2, 3 and any other value map
        // to type 1. For example, state 3 gives type 1 and so an ActiveHolder.
        if (cashbacks.get(position).getActivityState() == 0) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder taskHolder = null;

        // getItemViewType only returns 1 or 2, so one of these branches always runs and taskHolder
        // is never returned as null.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.wallet_item, parent, false);
            taskHolder = new ActiveHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.wallet_item_not, parent, false);
            taskHolder = new NotStartedHolder(view);
        }

        return taskHolder;
    }

    /**
     * 状态 0 未开始 1 进行中  2 完成 3 未达标
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActiveHolder) {
            ActiveHolder holder1 = (ActiveHolder) holder;
            // Only state 3 switches the header background and, below, the period text colour to
            // the alternative resources. States 1 and 2 share the default pair.
            holder1.topBg.setBackgroundResource(cashbacks.get(position).getActivityState() == 3 ? R.drawable._dddddd_shape10 : R.drawable._fff0e0_shape10);
            holder1.periodNumber.setText(cashbacks.get(position).getActivePeriodName());
            holder1.periodNumber.setTextColor(context.getResources().getColor(cashbacks.get(position).getActivityState() == 3 ? R.color.white : R.color.color_d0710f));
            // Cashback method 1 shows the amount block, built as "返:" plus the MoneyFormatUtils
            // result plus "元". Its colours again depend on whether the state is 3.
            if (cashbacks.get(position).getCashBackMethod() == 1) {
                holder1.cashbackLayout.setVisibility(View.VISIBLE);
                holder1.cashbackLayout.setBackgroundResource(cashbacks.get(position).getActivityState() == 3 ? R.drawable._f1f0ef_stork_shape : R.drawable._ffc363_to_radius16);
                holder1.cashbackAmount.setTextColor(context.getResources().getColor(cashbacks.get(position).getActivityState() == 3 ? R.color.color_999999 : R.color.white));
                holder1.cashbackAmount.setText("返:" + MoneyFormatUtils.formatMoney(cashbacks.get(position).getCashBackAmt()) + "元");
            } else {
                // The else branches here and below are needed because holders are recycled.
                // Without them, a view last bound to a method-1 or in-progress item would keep
                // showing that block for another item.
                holder1.cashbackLayout.setVisibility(View.GONE);

            }
            // Only state 1 shows the progress row, with getDayNum appended directly after the "进行中
            // 剩" prefix.
            if (cashbacks.get(position).getActivityState() == 1) {
                holder1.progressLayout.setVisibility(View.VISIBLE);
                holder1.dayLeft.setText("进行中 剩" + cashbacks.get(position).getDayNum());
            } else {
                holder1.progressLayout.setVisibility(View.GONE);
            }
//角标
            if (cashbacks.get(position).getActivityState() == 1) {
                // In progress, no badge. States 2 and 3 show the badge with the standard_yes or
                // standard_no image respectively.
                holder1.badge.setVisibility(View.GONE);
            } else if (cashbacks.get(position).getActivityState() == 2) {
                holder1.badge.setVisibility(View.VISIBLE);
                holder1.badge.setBackgroundResource(R.mipmap.standard_yes);
            } else if (cashbacks.get(position).getActivityState() == 3) {
                holder1.badge.setVisibility(View.VISIBLE);
                holder1.badge.setBackgroundResource(R.mipmap.standard_no);
            }
            // Hyphens in both times become dots, so the "-" placed between start and end is the
            // only hyphen left. For example, "a-b" and "c-d" give "活动时间：a.b-c.d". Neither time may
            // be null, since replaceAll would throw.
            holder1.timeText.setText("活动时间：" + cashbacks.get(position).getExamineStartTime().replaceAll("-", ".") + "-" + cashbacks.get(position).getExamineEndTime().replaceAll("-", "."));
            // Both amounts go through MoneyFormatUtils.formatMoney and are shown in
            // IconFontTextView fields.
            holder1.standardAmount.setText(MoneyFormatUtils.formatMoney(cashbacks.get(position).getStandardAmt()));
            holder1.transAmount.setText(MoneyFormatUtils.formatMoney(cashbacks.get(position).getTransAmt()));

            // The reason line appears only for state 3, prefixed with "未达标原因：". Other states hide
            // it so a recycled row cannot show a stale reason.
            if (cashbacks.get(position).getActivityState() == 3) {
                holder1.remark.setVisibility(View.VISIBLE);
                holder1.remark.setText("未达标原因：" + cashbacks.get(position).getRemark());
            } else {
                holder1.remark.setVisibility(View.GONE);
            }


        } else if (holder instanceof NotStartedHolder) {
            NotStartedHolder holder1 = (NotStartedHolder) holder;
            holder1.periodName.setText(cashbacks.get(position).getActivePeriodName());
            holder1.time.setText(cashbacks.get(position).getExamineStartTime().replaceAll("-", ".") + "-" + cashbacks.get(position).getExamineEndTime().replaceAll("-", "."));
            // Only state-0 items reach this holder through getItemViewType, so the label is always
            // "未开始" here.
            holder1.state.setText(cashbacks.get(position).getActivityState() == 0 ? "未开始" : "");

        }


    }

    /**
     * Holds the row views for states other than 0. Each findViewById runs once, in the
     * constructor, so binding only sets values.
     */
    public class ActiveHolder extends RecyclerView.ViewHolder {
        //上部背景 未达标时改变背景
        public LinearLayout topBg, cashbackLayout, progressLayout;
        public TextView periodNumber, cashbackAmount, dayLeft;
        public TextView timeText;
        public ImageView badge;
        public IconFontTextView standardAmount, transAmount;
        public TextView remark;

        public ActiveHolder(View itemView) {
            super(itemView);
            topBg = itemView.findViewById(R.id.ly_top_bg);
            cashbackLayout = itemView.findViewById(R.id.ly_fan);
            progressLayout = itemView.findViewById(R.id.ly_jinxingz);
            periodNumber = itemView.findViewById(R.id.tv_qishu);
            cashbackAmount = itemView.findViewById(R.id.tv_fanmoney);
            dayLeft = itemView.findViewById(R.id.tv_day);
            timeText = itemView.findViewById(R.id.activityTime);
            badge = itemView.findViewById(R.id.img_dabiao);
            standardAmount = itemView.findViewById(R.id.standardAmt);
            transAmount = itemView.findViewById(R.id.transAmt);
            remark = itemView.findViewById(R.id.tv_remark);


        }
    }

    //        未开始
    public class NotStartedHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the not-started row: period name, date range and state label.
         */
        public TextView periodName, time, state;


        public NotStartedHolder(View view) {
            super(view);
            periodName = view.findViewById(R.id.activePeriodName);
            time = view.findViewById(R.id.time);
            state = view.findViewById(R.id.activityState);
        }
    }
}
