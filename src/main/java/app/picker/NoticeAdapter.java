/*
 * Binds a list of NoticeDTO items to pager pages with the given layout by delegating all work to
 * NoticePagerAdapter.
 */
package app.picker;

import android.content.Context;

import adapter.NoticePagerAdapter;

import com.obvetor.changshua.merchants.model.NoticeDTO;

import java.util.List;

public class NoticeAdapter extends NoticePagerAdapter<NoticeDTO> {

    public NoticeAdapter(NoticeDialog dialog, Context context, int layoutId, List<NoticeDTO> list) {
        super(context, layoutId, list);
    }
}
