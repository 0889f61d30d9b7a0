/*
 * Click handler for the home fragment's merchant dialog that closes the dialog and opens a
 * basic-data verification screen. The first merchant in the list decides the screen: merchant type
 * 1 goes to BasicStandardQBpreActivity, and any other type goes to BasicDataQBpreActivity. Both
 * launches carry an empty "sn" extra and typeJump 2, so the two branches differ only in the target
 * class.
 */
package rennefen.listeners;

import android.view.View;

import app.util.IntentBuilder;
import com.obvetor.changshua.merchants.model.MerInfoChooseList;
import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import java.util.List;

/**
 * 基础数据认证跳转
 */
public class BasicDataJumpListener extends BaseActivity.SingleClickListener {

    public final HomeQBFragment fragment;
    public final List<MerInfoChooseList.DataDTO> merchants;

    public BasicDataJumpListener(HomeQBFragment fragment, List<MerInfoChooseList.DataDTO> merchants) {
        this.fragment = fragment;
        this.merchants = merchants;
    }

    @Override
    public void onSingleClick(View v) {
        fragment.merchantDialog.dismiss();
        // Only the first entry is read, so the list must not be empty; for example, a first entry
        // of type 2 leads to BasicDataQBpreActivity.
        if (merchants.get(0).getMerchantType() == 1) {
            IntentBuilder builder = IntentBuilder.with(fragment.getActivity());
            builder.getExtras().putString("sn", "");
            builder.getExtras().putInt("typeJump", 2);
            builder.targetClass = BasicStandardQBpreActivity.class;
            builder.start();
        }else{
            IntentBuilder builder = IntentBuilder.with(fragment.getActivity());
            builder.getExtras().putString("sn", "");
            builder.getExtras().putInt("typeJump", 2);
            builder.targetClass = BasicDataQBpreActivity.class;
            builder.start();
        }
    }
}
