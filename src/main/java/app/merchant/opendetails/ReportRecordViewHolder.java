/*
 * Holds a child record row: the bottom layout the adapter hides for inactive groups, the text
 * showing the record's subMerNo, the status icon and the reject reason text.
 */
package app.merchant.opendetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.linkage.merchants.R;

public class ReportRecordViewHolder extends RecyclerView.ViewHolder {

    //多级列表ChildViewHolder
    public LinearLayout rlBottom;
    public TextView tvMercode;
    public ImageView imageType;
    public TextView tvReject;


    /**
     * Views are looked up once here and reused across rebinds of recycled rows.
     */
    public ReportRecordViewHolder(View itemView) {
        super(itemView);
        rlBottom = (LinearLayout) itemView.findViewById(R.id.rl_bottom);
        tvMercode = (TextView) itemView.findViewById(R.id.tv_mercode);
        imageType = (ImageView) itemView.findViewById(R.id.image_type);
        tvReject = (TextView) itemView.findViewById(R.id.tv_reject);
    }
}
