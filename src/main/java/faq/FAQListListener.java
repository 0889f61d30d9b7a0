package faq;

import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQListActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Callbacks of a FAQ category list: kind 0 loads the next page (appended to the rows shown), kind
 * 1 opens the tapped question. position indexes activity.list, the list the adapter shows.
 */
public class FAQListListener implements OnLoadMoreListener, OnItemClickListener {
    public final FAQListActivity activity;
    public final int kind;

    public FAQListListener(FAQListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.pageNum++;
        activity.isRefresh = true;
        activity.requestHotQuestions();
    }

    @Override
    public void onItemClick(View view, int position) {
        // "title", "name" and "details" are the extras FAQDetailsActivity reads.
        Intent intent = new Intent(activity, FAQDetailsActivity.class);
        intent.putExtra("title", activity.list.get(position).getCategoryTitle());
        intent.putExtra("name", activity.list.get(position).getQuestionName());
        intent.putExtra("details", activity.list.get(position).getAnswer());
        activity.startActivity(intent);
    }
}
