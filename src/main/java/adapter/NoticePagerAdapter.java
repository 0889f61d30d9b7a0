/*
 * Pages through notices in a ViewPager, one page per NoticeDTO, each inflated from layoutRes with
 * its message written into tv_comfig. instantiateItem gets a view from obtainView, adds it to the
 * container and returns that view as the page key. That is why isViewFromObject compares by
 * identity and destroyItem removes the same view.
 */
package adapter;

import android.content.Context;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.obvetor.changshua.merchants.model.NoticeDTO;
import com.obvetor.linkage.merchants.R;

import java.util.List;

/**
 * 公告
 */
public abstract class NoticePagerAdapter<T> extends PagerAdapter {

    public int layoutRes;
    public List<NoticeDTO> notices;
    public LayoutInflater inflater;
    public LruCache<Integer, View> viewCache;

    public NoticePagerAdapter(Context context, int layoutRes, List<NoticeDTO> notices) {
        this.notices = notices;
        this.layoutRes = layoutRes;
        this.inflater = LayoutInflater.from(context);
        this.viewCache = new LruCache<Integer, View>(20);
    }

    /**
     * viewCache is checked first for a view stored under this position, and a new view is inflated
     * when it returns null. The position is then written into the view's tag.
     */
    public View obtainView(ViewGroup container, int position) {
        View view = viewCache.get(position);
        if (view == null) {
            view = inflater.inflate(layoutRes, container, false);
        }
        view.setTag(position);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = obtainView(container, position);
        container.addView(view);
        NoticeDTO advertisementDTO = notices.get(position);
        TextView textView = view.findViewById(R.id.tv_comfig);
        textView.setText(advertisementDTO.getMsg());
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
