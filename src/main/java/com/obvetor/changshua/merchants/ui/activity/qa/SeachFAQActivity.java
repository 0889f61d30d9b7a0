/*
 * Searches FAQ questions by title and shows them in a paged list. The keyword from the launching
 * intent fills the search box and drives the first request from initData. The search button and
 * the keyboard action restart at page 1 and replace the list, while the load-more footer requests
 * the next page and appends to it. Each searchQuestions call posts a JSON PostHotQA, and its
 * observer updates the shared questions list, the empty view and the footer state. Tapping a row
 * opens FAQDetailsActivity for that question.
 */
package com.obvetor.changshua.merchants.ui.activity.qa;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;
import com.obvetor.changshua.merchants.model.qa.PostHotQA;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.util.StatusBarHelper;
import util.ShortToast;

import api.ApiService;


import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import adapter.SearchFaqAdapter;

import io.reactivex.disposables.Disposable;
public class SeachFAQActivity extends BaseActivity {
    public static final int INITIAL_FLAG = 0;
    public RecyclerView recyclerView = null;
    public SearchFaqAdapter adapter = null;
    public EditText searchEdit;
    public String keyword = "";
    /**
     * Page numbers start at 1. New searches reset it to 1, load-more increments it before the
     * request, and a failed load-more decrements it again.
     */
    public int pageNum = 1;
    public PostHotQA request;
    /**
     * This same list object is handed to the adapter when the adapter is built. The response
     * handler only clears and appends to it and never reassigns it, so notifyDataSetChanged and
     * the click handler both see the current rows.
     */
    public List<HotquestionDTO.DataDTO.RowsDTO> questions = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;
    public LinearLayout noDataLayout;
    /**
     * When false, the next successful response replaces the list. When true, it is appended. The
     * search actions and the refresh and load-more callbacks change it.
     */
    public boolean loadMore;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_seachfaq;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent. In that case the first request
        // from initData sends a null title.
        keyword = intent.getStringExtra("seach_question");
        TitlebarView titlebarView = this.findViewById(butterknife.R.id.title);
        titlebarView.setTitle("常见问题");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                SeachFAQActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        TextView searchTV = findViewById(R.id.search);
        searchTV.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The text is trimmed, so an empty or whitespace-only box does nothing and leaves
                // the current list, page and mode unchanged.
                if (TextUtils.isEmpty(getSearchText())){
                    return;
                }
                pageNum = 1;
                loadMore = false;
                searchQuestions(getSearchText());
            }
        });

        noDataLayout = (LinearLayout) findViewById(R.id.noDataLin);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        searchEdit = (EditText) findViewById(R.id.et_partner);
        searchEdit.setText(keyword);
        ImageView deteteIV = findViewById(R.id.delete_btn);
        deteteIV.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                searchEdit.setText("");
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action is consumed, including the empty case, so the keyboard's
                // default handling for the action never runs.
                if (TextUtils.isEmpty(getSearchText())){
                    return true;
                }
                pageNum = 1;
                loadMore = false;
                searchQuestions(getSearchText());

                return true;
            }
        });


        recyclerView = (RecyclerView) findViewById(R.id.list);
        // Only the load-more footer is enabled, so onRefresh below is not reached through a pull
        // gesture.
        refreshLayout.setEnableRefresh(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchFaqAdapter(SeachFAQActivity.this, R.layout.item_search_faqlist, questions);

        refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request is sent, and the load-more flag makes the
                // response append instead of replace.
                pageNum++;
                loadMore = true;

                // Load-more reads the current box text rather than the text of the last search. If
                // the box was edited without searching again, the next page uses the new text.
                searchQuestions(getSearchText());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadMore = false;
                searchQuestions(getSearchText());
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            Intent detailIntent=new Intent(SeachFAQActivity.this,FAQDetailsActivity.class);
            // position indexes questions directly, so the list must match what the adapter last
            // displayed. "title", "name" and "details" are the extras FAQDetailsActivity reads.
            detailIntent.putExtra("id",questions.get(position).getQuestionId());
            detailIntent.putExtra("title",questions.get(position).getQuestionTitle());
            detailIntent.putExtra("name",questions.get(position).getQuestionName());
            detailIntent.putExtra("details",questions.get(position).getAnswer());
            startActivity(detailIntent);
        });



    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initData() {
        // The first load uses the default page 1 and loadMore false, so its result replaces the
        // empty list.
        searchQuestions(keyword);
    }

    public String getSearchText() {
        return searchEdit.getText().toString().trim();
    }



    public final void searchQuestions(String keyword) {
        // A new request object is built on every call from the current pageNum. It always asks for
        // 20 rows per page.
        request = new PostHotQA();
        request.setStatus(1);
        request.setQuestionTitle(keyword);
        request.setPageNum(pageNum);
        request.setAppType(2);
        request.setPageSize(20);
        String json = new Gson().toJson(request);
        ApiService.getHotQuestions(json)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object o) {
                        HotquestionDTO hotquestionDTO = (HotquestionDTO) o;
                        // Any other code shows the server message, ends the footer's loading state
                        // and leaves the list and empty view as they were.
                        if (hotquestionDTO.getCode() == 1) {

                            List<HotquestionDTO.DataDTO.RowsDTO> rows = hotquestionDTO.getData().getRows();

                            // Replace mode clears the old rows first, so the first page of a new
                            // search does not mix with earlier results.
                            if (!loadMore) {
                                SeachFAQActivity.this.questions.clear();
                            }

                            SeachFAQActivity.this.questions.addAll(rows);

                            // The empty view follows the server's total rather than the rows in
                            // this page, so it shows only when the search matched nothing.
                            if (hotquestionDTO.getData().getTotal() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();

                            refreshLayout.finishLoadMore();
                            // No more data is flagged once the list holds at least total rows.
                            // With total 45, pages 1 and 2 give 40 rows and load-more stays
                            // enabled. Page 3 brings the list to 45 and disables it.
                            refreshLayout.setNoMoreData(hotquestionDTO.getData().getTotal() > SeachFAQActivity.this.questions.size() ? false : true);

                        } else {
                            ShortToast.showToast(App.appContext, hotquestionDTO.getMessage());
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void _onError(String err) {
                        ShortToast.showToast(App.appContext, err);
                        dismissWaitingDialog();
                        refreshLayout.finishLoadMore();
                        // Only a failed load-more rolls the page back. For example, if page 3
                        // fails, pageNum returns to 2, so the next load-more asks for page 3
                        // again. A failed first-page search keeps pageNum at 1.
                        if (loadMore) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        super._onSubscribe(d);
                        // The dialog is shown for every request and dismissed in _onComplete or _onError.
                        showWaitingDialog("正在加载...");
                    }

                    @Override
                    public void _onComplete() {
                        super._onComplete();
                        dismissWaitingDialog();
                    }
                });


    }


}
