/*
 * Binds each String item as the text of a row's tv_content view; items must be Strings, or the
 * cast fails.
 */
package app.picker;

import android.content.Context;
import android.widget.TextView;

import adapter2.DelegateAdapter;
import app.holder.BaseViewHolder;
import com.obvetor.linkage.merchants.R;

import java.util.List;

public class TextAdapter extends DelegateAdapter {
    public TextAdapter(VersionUpdateDialog versionUpdateDialog, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        String text = (String) item;
        TextView tv = holder.findView(R.id.tv_content);
        tv.setText(text);
    }
}
