/*
 * Supplies group and child counts for a grouped list in which each group is one OpenWxzfbModel and
 * its children are that model's report records. The public list and listener fields are filled
 * from outside. The report click listeners read both at tap time and cast listener to the screen's
 * listener type.
 */
package adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.merchant.opendetails.FooterViewHolder;
import app.merchant.opendetails.OpenDetailsAdapter;
import app.merchant.opendetails.OpenItemViewHolder;
import app.merchant.opendetails.ReportRecordViewHolder;

import com.obvetor.changshua.merchants.model.OpenWxzfbModel;

import java.util.ArrayList;
import java.util.List;

public class OpenWxzfbAdapter extends OpenDetailsAdapter<OpenItemViewHolder, ReportRecordViewHolder, FooterViewHolder, RecyclerView.ViewHolder> {
    public interface OnReportListener {
    }

    public ArrayList<OpenWxzfbModel> openWxzfbList;
    public OnReportListener listener;

    public LayoutInflater inflater;

    public OpenWxzfbAdapter(Context context ) {

        inflater = LayoutInflater.from(context);
        new SparseBooleanArray();


    }


    @Override
    public int getGroupCount() {
        // A null or empty list yields zero groups; otherwise there is one group per model.
        int size = (openWxzfbList == null || openWxzfbList.isEmpty()) ? 0 : openWxzfbList.size();

        return ( size == 0) ? 0 : openWxzfbList.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        List<OpenWxzfbModel.ReportRecordsDTO> openItem = openWxzfbList.get(groupPosition).getReportRecords();
        // openJson is 1 when the group's records are null or empty and 0 otherwise. So a group
        // with 3 records reports 3 children, and one with none reports 0.
        int openJson = (openItem == null || openItem.isEmpty()) ? 1 : 0;
        return (openJson == 0) ? openWxzfbList.get(groupPosition).getReportRecords().size() : 0;
    }
}
