/*
 * Shows a non-cancelable-by-outside-touch pager of notices with a page indicator, keeping the
 * title text in step with the visible page. onCreate wires the pager, and pageListener records the
 * current page in currentPage and updates the title. NoticeDialogClickListener reads currentPage
 * and clickCallback to report close and see-details taps with the page index.
 */
package app.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.NoticePagerAdapter;

import androidx.viewpager.widget.ViewPager;

import app.util.DensityUtils;

import com.obvetor.changshua.merchants.model.NoticeDTO;
import com.obvetor.changshua.merchants.widget.viewpage.BannerIndicator;
import com.obvetor.linkage.merchants.R;

import java.util.List;

public class NoticeDialog extends Dialog {

    public Context context;
    public NoticePagerAdapter<NoticeDTO> adapter;
    public List<NoticeDTO> notices;
    public ViewPager viewPager;
    public BannerIndicator indicator;
    public TextView seeMoreText;
    public ImageView closeButton;

    //当前弹框title展示的标题
    public TextView titleText;

    /**
     * Title of the first notice, set in onCreate.
     */
    public String currentTitle;

    /**
     * Index of the visible page, kept by pageListener and read by NoticeDialogClickListener when
     * reporting taps.
     */
    public int currentPage = 0;

    public NoticeDialog(Context context, List<NoticeDTO> list, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.notices = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        // The cast requires the context to be an Activity.
        int screenWidth = DensityUtils.getScreenWidth((Activity) context);

        // Dialog width is the screen width minus 105 dp.
        lp.width = screenWidth - DensityUtils.dpToPx(context, 105);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        seeMoreText = findViewById(R.id.seeDetailsNoMore);
        closeButton = findViewById(R.id.close);
        titleText = findViewById(R.id.name);

        // The list must be non-empty: the first element is read here before any size check, so an
        // empty list throws.
        titleText.setText(notices.get(0).getTitle());
        viewPager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
        adapter = new NoticeAdapter(this, context, R.layout.item_noticedialog, notices);
        // Keeps up to two pages on each side of the current one alive, so neighbouring notices are
        // not rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin((int) DensityUtils.dpToPx(context, 8));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageListener);
        indicator.setUpWidthViewPager(viewPager);
        // Action 0 reports a close tap and action 1 a see-details tap; see
        // NoticeDialogClickListener.
        this.closeButton.setOnClickListener(new NoticeDialogClickListener(this, 0));
        this.seeMoreText.setOnClickListener(new NoticeDialogClickListener(this, 1));
        if (notices.size() != 0)
            currentTitle = notices.get(0).getTitle();
        if (currentTitle != null) {
            titleText.setText(currentTitle);
        }

    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            // Only page selection changes the title; the scroll callbacks below are left empty.
            titleText.setText(notices.get(position).getTitle());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * 监听接口
     */
    public interface NoticeClickCallback {
        void onSeeDetails(View view, int position);

        void onClose(View view, int position);
    }

    public NoticeClickCallback clickCallback;

    public void setNoOnclickListener(NoticeClickCallback callback) {
        this.clickCallback = callback;
    }
}
