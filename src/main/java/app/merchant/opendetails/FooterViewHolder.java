/*
 * Holds the footer row of each group, keeping a reference to the bottom layout whose visibility
 * the adapter switches per group state.
 */
package app.merchant.opendetails;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.linkage.merchants.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    //多级列表FooterViewHolder
    public LinearLayout rlBottom;


    public FooterViewHolder(View itemView) {
        super(itemView);
        rlBottom = (LinearLayout) itemView.findViewById(R.id.rl_bottom);
    }
}
