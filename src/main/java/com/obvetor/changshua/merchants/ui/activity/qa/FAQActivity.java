/*
 * Shows the FAQ help center: a search box, a list of hot questions, and entries for feedback and
 * for calling customer service. initView wires the views and builds the hot question adapter over
 * the shared hotQuestions list. initData then sends two requests: a GET for question categories,
 * handled by FAQClassifyObserver, and a JSON post for hot questions, handled by
 * FAQHotQuestionCallback. Tapping a hot question passes its title, name and answer to
 * FAQDetailsActivity. ClassifyGridAdapter renders categories as grid cells, and each cell opens
 * FAQListActivity for its category.
 */
package com.obvetor.changshua.merchants.ui.activity.qa;


import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import api.FaqClassifyConverter;
import api.GetRequestAdapter;

import app.picker.ConfirmDialog;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;

import adapter.HotQuestionAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.qa.FaqclassifyDTO;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;
import com.obvetor.changshua.merchants.model.qa.PostHotQA;
import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.AllShowGridView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import faq.ContactServiceDialogListener;
import faq.FAQHotQuestionCallback;
import faq.FAQSearchEditorListener;

import java.util.ArrayList;
import java.util.List;
import app.request.GetRequest;

public class FAQActivity extends BaseActivity {

    public AllShowGridView gridView;
    public LinearLayout feedBackLayout, customerServiceLayout;
    public EditText searchEdit;
    public ConfirmDialog contactDialog;
    public PostHotQA postHotQA;
    /**
     * Starts at 1; initData also passes it as the hot flag of the hot question request.
     */
    public int pageNum = 1;
    public RecyclerView recyclerView = null;
    public HotQuestionAdapter classifyAdapter;
    /**
     * The adapter is built over this same list object, so entries added here appear once the
     * adapter is notified.
     */
    public List<HotquestionDTO.DataDTO.RowsDTO> hotQuestions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        TitlebarView titlebar = findViewById(butterknife.R.id.title);
        titlebar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        gridView = (AllShowGridView) findViewById(R.id.gridView);
        feedBackLayout = (LinearLayout) findViewById(R.id.feed_back);
        customerServiceLayout = (LinearLayout) findViewById(R.id.customer_service);
        LinearLayout seachFaq = findViewById(R.id.seach_faq);
        searchEdit = (EditText) findViewById(R.id.ed_text);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        // The editor action is handled by a listener that holds this activity; getSearchText below
        // supplies the trimmed query.
        searchEdit.setOnEditorActionListener(new FAQSearchEditorListener(FAQActivity.this));
        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        classifyAdapter = new HotQuestionAdapter(this, R.layout.item_faq, hotQuestions);
        recyclerView.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentBuilder builder = IntentBuilder.with(FAQActivity.this);
                builder.targetClass = FAQDetailsActivity.class;
                // position indexes hotQuestions directly, so this list must stay the adapter's
                // data source.
                builder.getExtras().putString("title", hotQuestions.get(position).getCategoryTitle());
                builder.getExtras().putString("name", hotQuestions.get(position).getQuestionName());
                builder.getExtras().putString("details", hotQuestions.get(position).getAnswer());
                builder.start();
            }
        });
        //建议反馈
        feedBackLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(FAQActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
        });
        //客服电话
        customerServiceLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismisses the previous dialog before building a new one, so repeated taps leave
                // only one open.
                if (contactDialog != null) {
                    contactDialog.dialog.dismiss();
                }
                contactDialog = new ConfirmDialog(FAQActivity.this.activity, "400-000-0000", false, false, "取消", "立即拨打");
                // Button clicks go to ContactServiceDialogListener, which gets this activity.
                contactDialog.setOnBtnOnClickListener(new ContactServiceDialogListener(FAQActivity.this, false));
                contactDialog.dialog.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Category request: GET with appType 2 and the cookie stored in preferences, parsed by
        // FaqClassifyConverter into FaqclassifyDTO.
        GetRequest getRequests = (GetRequest) new GetRequest<FaqclassifyDTO>("https://api.merchant.example/mapi/resource/common/question/category/query/list")
                .params("appType", 2, new boolean[0])
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new FaqClassifyConverter());
        GetRequestAdapter.adaptRequest(1, getRequests).compose(RxSchedulersHelper.io_main()).subscribe(
                new FAQClassifyObserver(FAQActivity.this));
        // Hot question query: status 1, page 1, page size 500, so all hot questions come back in
        // one page with no further paging.
        postHotQA = new PostHotQA();
        postHotQA.setStatus(1);
        postHotQA.setIsHot(pageNum);
        postHotQA.setPageNum(1);
        postHotQA.setAppType(2);
        postHotQA.setPageSize(500);
        ApiService.getHotQuestions(new Gson().toJson(postHotQA)).compose(RxSchedulersHelper.io_main()).subscribe(new FAQHotQuestionCallback(this));
    }

    public String getSearchText() {
        // Leading and trailing spaces are dropped, so "  card " returns "card".
        return searchEdit.getText().toString().trim();
    }

    /**
     * Grid adapter over category DTOs: getCount is the list size and getItemId is the position.
     */
    public class ClassifyGridAdapter extends BaseAdapter {
        public Context context;
        public List<FaqclassifyDTO.DataDTO> classifyList = new ArrayList<>();

        public ClassifyGridAdapter(Context context, List<FaqclassifyDTO.DataDTO> classifyList) {
            this.context = context;
            this.classifyList = classifyList;
        }

        @Override
        public int getCount() {
            return classifyList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            ClassifyViewHolder classifyViewHolder;

            // A new cell is inflated only when there is no convertView to reuse; its holder is
            // stored in the tag so reused cells skip the view lookups.
            if (convertView == null) {
                // 获取 每个Item布局
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_grid_item, viewGroup, false);
                classifyViewHolder = new ClassifyViewHolder();
                classifyViewHolder.layout = (LinearLayout) convertView.findViewById(R.id.ly_gridview);
                // 初始化View
                classifyViewHolder.image = (ImageView) convertView.findViewById(com.umeng.cconfig.R.id.image);
                classifyViewHolder.titleView = (TextView) convertView.findViewById(R.id.faq_title);
                // 持有View
                convertView.setTag(classifyViewHolder);
            } else {

                classifyViewHolder = (ClassifyViewHolder) convertView.getTag();
            }
            // Glide's DiskCacheStrategy.ALL caches both the downloaded image and its resized
            // version on disk.
            Glide.with(context).load(classifyList.get(position).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(classifyViewHolder.image);
            classifyViewHolder.titleView.setText(classifyList.get(position).getCategoryTitle());
            // A new listener is set on every getView, so a reused cell opens the category at its
            // current position.
            classifyViewHolder.layout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(ClassifyGridAdapter.this.context, FAQListActivity.class);
                    // FAQListActivity reads the "id" and "title" extras in its initView.
                    intent.putExtra("id", classifyList.get(position).getId());
                    intent.putExtra("title", classifyList.get(position).getCategoryTitle());
                    startActivity(intent);
                }
            });

            return convertView;
        }

        public class ClassifyViewHolder {
            public ImageView image;
            public TextView titleView;
            public LinearLayout layout;
        }

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; all requests are made in the activity itself.
        return null;
    }
}
