/*
 * Lists the questions of one FAQ category, whose id and title come from the intent extras.
 * requestHotQuestions posts the current pageNum and categoryId with a page size of 20. On success
 * it replaces or appends to the shared list, depending on isRefresh, and updates the empty
 * placeholder and the no-more-data state. Pull-to-refresh is off; load-more and item clicks both
 * go to FAQListListener, built with mode 0 and mode 1 respectively. Views are injected by
 * FAQListActivity_ViewBinding.
 */
package com.obvetor.changshua.merchants.ui.activity.qa;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;
import com.obvetor.changshua.merchants.model.qa.PostHotQA;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import api.ApiService;

import app.util.StatusBarHelper;
import util.ShortToast;

import adapter.FaqAdapter;

import io.reactivex.disposables.Disposable;

import mvp.BasePresenter;

import faq.FAQListListener;

import java.util.ArrayList;
import java.util.List;

public class FAQListActivity extends BaseActivity {

    public static final int TYPE_DEFAULT = 0;

    @BindView(R.id.list)
    public RecyclerView mRecyclerView;

    public FaqAdapter adapter = null;
    /**
     * When false a response replaces the list; when true it is appended, and a failed request
     * undoes the pageNum step.
     */
    public boolean isRefresh;
    public int pageNum = 1;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public List<HotquestionDTO.DataDTO.RowsDTO> list = new ArrayList<>();
    public PostHotQA postHotQA;
    public String categoryId;

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Category id from the "id" extra set by ClassifyGridAdapter; sent with every page
        // request.
        categoryId = getIntent().getStringExtra("id");
        String categoryTitle = getIntent().getStringExtra("title");
        titlebarView.setTitle(categoryTitle);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        //下拉刷新
        refreshLayout.setEnableRefresh(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FaqAdapter(this, R.layout.item_faqlist, list);
        refreshLayout.setOnLoadMoreListener(new FAQListListener(this, 0));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FAQListListener(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        requestHotQuestions();
    }

    /**
     * Reads pageNum and categoryId when called, so callers set pageNum and isRefresh before
     * calling.
     */
    public final void requestHotQuestions() {
        postHotQA = new PostHotQA();
        postHotQA.setStatus(1);
        postHotQA.setPageNum(pageNum);
        postHotQA.setCategoryId(categoryId);
        postHotQA.setAppType(2);
        postHotQA.setPageSize(20);
        ApiService.getHotQuestions(new Gson().toJson(postHotQA)).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver() {
            @Override
            public void _onError(String message) {
                ShortToast.showToast(App.appContext, message);
                dismissWaitingDialog();
                refreshLayout.finishLoadMore();
                // In append mode the page counter goes back by one, so the next load-more asks for
                // the same page again.
                if (isRefresh) {
                    pageNum--;
                }
            }

            @Override
            public void _onNext(Object o) {
                HotquestionDTO dto = (HotquestionDTO) o;
                if (dto.getCode() == 1) {
                    List<HotquestionDTO.DataDTO.RowsDTO> datas = dto.getData().getRows();
                    // isRefresh false means a first or fresh load, so old rows are cleared before
                    // the new page is added.
                    if (!isRefresh) {
                        list.clear();
                    }
                    list.addAll(datas);
                    // A total of 0 shows the empty placeholder.
                    if (dto.getData().getTotal() == 0) {
                        noDataLin.setVisibility(View.VISIBLE);
                    } else {
                        noDataLin.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                    // No more data once the list holds the total. For example, with a total of 45,
                    // 20 rows allow more, and after the third page 45 rows stop loading.
                    refreshLayout.setNoMoreData(dto.getData().getTotal() > list.size() ? false : true);
                } else {
                    // Any code other than 1 shows the server message, ends the footer's loading
                    // state and leaves the list unchanged.
                    ShortToast.showToast(App.appContext, dto.getMessage());
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void _onSubscribe(Disposable d) {
                super._onSubscribe(d);
                // The waiting dialog opens on subscribe and closes in _onComplete or _onError.
                showWaitingDialog("正在加载...");
            }

            @Override
            public void _onComplete() {
                super._onComplete();
                dismissWaitingDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faqlist;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
