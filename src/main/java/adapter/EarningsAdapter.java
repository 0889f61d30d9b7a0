/*
 * Feeds a grouped RecyclerView from a list of GroupEntity: each group yields one header row with
 * its head text and one child row per EarningModel, and no footers. GroupedRecyclerViewAdapter
 * asks getGroupCount, getChildrenCount and the has/get layout methods to lay out positions, then
 * calls the bind methods with group and child indexes. setData swaps the whole list and has the
 * base adapter recount everything. The groups are held by reference, so a caller that edits the
 * list must call setData again.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.obvetor.changshua.merchants.model.earning.EarningModel;
import com.obvetor.changshua.merchants.model.earning.GroupEntity;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;
import java.util.List;

import app.util.FormatUtils;
import app.util.MoneyFormatUtils;
import app.viewholder.CachedViewHolder;

/**
 * The earnings list: one group per period (its head is the header row), one row per
 * transaction: how it was paid, when, the amount and its settlement state. type is the home
 * variant the list belongs to (1 the main home, 0 the QB home); the rows are the same in both.
 */
public class EarningsAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Held by reference, never copied, and never null after the constructor or setData, so the
     * count methods need no null guard.
     */
    public List<GroupEntity> groups;
    public final int type;

    public EarningsAdapter(Context context, List<GroupEntity> groups, int type) {
        super(context);
        this.groups = groups == null ? new ArrayList<GroupEntity>() : groups;
        this.type = type;
    }

    /** Shows these groups instead (the screen rebuilds its list after each page). */
    public void setData(List<GroupEntity> groups) {
        this.groups = groups == null ? new ArrayList<GroupEntity>() : groups;
        // Makes the grouped base adapter recount headers and children for the new list.
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children are null counts as empty and shows only its header.
        List<EarningModel> children = groups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.earnings_adapter_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.earnings_adapter_header;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.earnings_adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(CachedViewHolder holder, int groupPosition) {
        TextView head = holder.findCachedView(R.id.earnings_adapter_head);
        head.setText(groups.get(groupPosition).getHead());
    }

    @Override
    public void onBindFooterViewHolder(CachedViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(CachedViewHolder holder, int groupPosition, int childPosition) {
        // No null check here: the base adapter only asks for child indexes below getChildrenCount,
        // which is 0 when the children are null.
        EarningModel item = groups.get(groupPosition).getChildren().get(childPosition);
        TextView payType = holder.findCachedView(R.id.earnings_adapter_pay_type);
        TextView time = holder.findCachedView(R.id.earnings_adapter_time);
        TextView amount = holder.findCachedView(R.id.earnings_adapter_amount);
        TextView state = holder.findCachedView(R.id.earnings_adapter_state);
        payType.setText(FormatUtils.getPayTypeName(item.getPaymentTypes()));
        time.setText(item.getTime());
        // The amount gets the yuan sign and a space in front, for example "¥ " followed by
        // whatever formatMoney returns for getMonery().
        amount.setText("¥ " + MoneyFormatUtils.formatMoney(item.getMonery()));
        // Settlement (outState): 0 pending, 1 settled, 2 failed, 3 frozen, 4 credited.
        switch (item.getSettlementType()) {
            case 0:
                state.setText("待结算");
                state.setTextColor(Color.parseColor("#FF7D00"));
                break;
            case 1:
                state.setText("结算成功");
                state.setTextColor(Color.parseColor("#23C343"));
                break;
            case 2:
                state.setText("结算失败");
                state.setTextColor(Color.parseColor("#FF4741"));
                break;
            case 3:
                state.setText("冻结");
                state.setTextColor(Color.parseColor("#FF3C3D"));
                break;
            case 4:
                state.setText("已上账");
                state.setTextColor(Color.parseColor("#2F73FF"));
                break;
            // An unknown settlement code clears the text, so a recycled row does not keep the
            // label of the item it showed before.
            default:
                state.setText("");
                break;
        }
    }
}
