/*
 * Shows a full-width bottom dialog where the user picks a province and then a city from
 * OpenAreaBean data, with clickable header labels that switch between the two lists. The
 * constructor copies the provinces into areas and opens the province list through
 * resetToProvinces. Province and city row clicks go to SelectClickListener with the row position.
 * showChildren switches to the city list, which is built over the shared children list, and
 * resetFromLevel clears the stored ids and names below a level before a label reopens its list.
 * Confirm hands the stored names and ids to the OnAreaActionListener.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import adapter2.DelegateAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.holder.BaseViewHolder;
import util.ShortToast;
import com.obvetor.changshua.merchants.model.OpenAreaBean;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;
import java.util.List;

public class AreaLinkageDialog implements View.OnClickListener {
    public Context context;
    public Dialog dialog;
    public TextView titleView, cancelView, confirmView, content1View, content2View, content3View;
    public View line1View, line2View, line3View;
    public RecyclerView recycler1, recycler2, recycler3;
    public DelegateAdapter provinceAdapter, cityAdapter;
    /**
     * Both indices are -1 until a row at that level is chosen. Confirm refuses to finish while
     * either is -1, and showChildren reads areas at selectedProvinceIndex, so that index must be
     * valid whenever it runs.
     */
    public int selectedProvinceIndex = -1, selectedCityIndex = -1;
    public String provinceId, provinceName, cityId, cityName, districtId, districtName;
    public List<OpenAreaBean.DataDTO.AreaDTO> areas = new ArrayList<>();
    /**
     * Backing list of the city adapter. It is cleared and refilled in place, so the adapter built
     * in showChildren keeps seeing the current province's cities.
     */
    public List<OpenAreaBean.DataDTO.AreaDTO.ChildrenDTO> children = new ArrayList<>();
    public OnAreaActionListener listener;

    public AreaLinkageDialog(Context context, String title, List<OpenAreaBean.DataDTO.AreaDTO> provinces) {
        this.context = context;
        dialog = new Dialog(context, R.style.CameraDialog);
        dialog.setCanceledOnTouchOutside(true);
        // Turns off cancelling with the back key; the cancel and confirm handlers dismiss only
        // when a listener is set.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_threelinkage);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.cancel);
        confirmView = window.findViewById(R.id.confirm);
        content1View = window.findViewById(R.id.content1);
        content2View = window.findViewById(R.id.content2);
        content3View = window.findViewById(R.id.content3);
        line1View = window.findViewById(R.id.viewLine1);
        line2View = window.findViewById(R.id.viewLine2);
        line3View = window.findViewById(R.id.viewLine3);
        recycler1 = window.findViewById(R.id.recycler1);
        recycler2 = window.findViewById(R.id.recycler2);
        recycler3 = window.findViewById(R.id.recycler3);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        content1View.setOnClickListener(this);
        content2View.setOnClickListener(this);
        content3View.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // The rows are copied, so later additions to or removals from the caller's list do not
        // reach the adapter.
        this.areas.addAll(provinces);
        resetToProvinces();
    }

    /**
     * Returns to the first level. Label 1 shows the prompt in the accent color, and only recycler1
     * and line1 are visible. The province adapter is built on the first call and only refreshed on
     * later calls, so its scroll position and the beans' select marks survive.
     */
    public final void resetToProvinces() {
        content1View.setText("请选择");
        content2View.setText("");
        content3View.setText("");
        TextColorUtil.setTextColorById(context, R.color.colorAccent, content1View);
        TextColorUtil.setTextColorById(context, R.color.color_333333, content3View);
        TextColorUtil.setTextColorById(context, R.color.color_333333, content2View);
        recycler1.setVisibility(View.VISIBLE);
        recycler3.setVisibility(View.GONE);
        recycler2.setVisibility(View.GONE);
        line1View.setVisibility(View.VISIBLE);
        line3View.setVisibility(View.GONE);
        line2View.setVisibility(View.GONE);
        // 加载省
        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
        } else {
            recycler1.setLayoutManager(new LinearLayoutManager(context));
            // The adapter wraps the same areas list, so each row's check icon and accent color
            // come straight from the bean's select flag.
            recycler1.setAdapter(provinceAdapter = new ChannelProvinceHolder(context, R.layout.layout_addresstv, areas) {
                @Override
                public void convert(BaseViewHolder holder, Object item, int position) {
                    OpenAreaBean.DataDTO.AreaDTO area = (OpenAreaBean.DataDTO.AreaDTO) item;
                    TextView textView = holder.findView(R.id.tv);
                    ImageView select = holder.findView(R.id.select);
                    textView.setText(area.getName());
                    select.setVisibility(area.isSelect() ? View.VISIBLE : View.GONE);
                    textView.setTextColor(AreaLinkageDialog.this.context.getResources().getColor(area.isSelect() ? R.color.colorAccent : R.color.color_333333));
                    holder.itemView.setOnClickListener(new SelectClickListener(this, position));
                }
            });
        }
    }

    /**
     * @param reset 是否滚动到顶部
     */
    public final void showChildren(boolean reset) {
        // selectedProvinceIndex must already point into areas. The city adapter is created lazily
        // over children. On later calls it is refreshed and, when reset is true, scrolled to the
        // first row; reopening the label with false keeps the old scroll position.
        content1View.setText(areas.get(selectedProvinceIndex).getName());
        content2View.setText("请选择");
        content3View.setText("");

        TextColorUtil.setTextColorById(context, R.color.color_333333, content1View);
        TextColorUtil.setTextColorById(context, R.color.color_333333, content3View);
        TextColorUtil.setTextColorById(context, R.color.colorAccent, content2View);

        recycler1.setVisibility(View.GONE);
        recycler3.setVisibility(View.GONE);
        recycler2.setVisibility(View.VISIBLE);
        line1View.setVisibility(View.GONE);
        line3View.setVisibility(View.GONE);
        line2View.setVisibility(View.VISIBLE);

        // 加载市
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
            if (reset) {
                recycler2.scrollToPosition(0);
            }
        } else {
            recycler2.setLayoutManager(new LinearLayoutManager(context));
            recycler2.setAdapter(cityAdapter = new ChannelCityHolder(context, R.layout.layout_addresstv, children) {
                @Override
                public void convert(BaseViewHolder holder, Object item, int position) {
                    OpenAreaBean.DataDTO.AreaDTO.ChildrenDTO area = (OpenAreaBean.DataDTO.AreaDTO.ChildrenDTO) item;
                    TextView textView = holder.findView(R.id.tv);
                    ImageView select = holder.findView(R.id.select);
                    textView.setText(area.getName());
                    select.setVisibility(area.isSelect() ? View.VISIBLE : View.GONE);
                    textView.setTextColor(AreaLinkageDialog.this.context.getResources().getColor(area.isSelect() ? R.color.colorAccent : R.color.color_333333));
                    holder.itemView.setOnClickListener(new SelectClickListener(this, position));
                }
            });
        }
    }

    /**
     * Level 1 drops the province id, empties children and refreshes the city list, then clears the
     * city name and the district fields. Level 2 clears only the city name and district id, and
     * any other level changes nothing. Fields not named here keep their old values.
     */
    public final void resetFromLevel(int level) {
        if (level == 1) {
            provinceId = "";
            children.clear();
            cityName = "";
            districtId = "";
            districtName = "";
            if (recycler2.getAdapter() != null) {
                recycler2.getAdapter().notifyDataSetChanged();
            }
        } else if (level == 2) {
            cityName = "";
            districtId = "";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel: {
                if (listener != null) {
                    listener.cancel();
                    dialog.dismiss();
                }
            }
            break;
            case R.id.confirm: {
                if (listener != null) {
                    // Only the province and city levels are checked; the district fields are
                    // passed as they stand.
                    if (selectedProvinceIndex == -1 || selectedCityIndex == -1)
                    {
                        ShortToast.showToast(context, "请选择完整的省市！");
                    } else {
                        // Each level's name is passed before its id.
                        listener.onConfirm(provinceName, provinceId, cityName, cityId, districtName, districtId);
                        dialog.dismiss();
                    }
                }
            }
            break;
            case R.id.content1:
                // The city's select flag must be cleared before resetFromLevel(1) empties
                // children, since after that the stored index would point past the end of the
                // list.
                if (selectedCityIndex != -1) {
                    children.get(selectedCityIndex).setSelect(false);
                }
                selectedCityIndex = -1;
                resetFromLevel(1);
                resetToProvinces();
                break;

            case R.id.content2:
                // The city list opens only after a province has been chosen, because showChildren
                // reads areas at selectedProvinceIndex.
                if (selectedProvinceIndex == -1) {
                    break;
                }
                resetFromLevel(2);
                // Passing false keeps the city list at its current scroll position.
                showChildren(false);
                break;

            // content3 has a click listener but no case here, so its taps do nothing.
            default:
                break;
        }
    }


    public void setOnBtnOnClickListener(OnAreaActionListener listener) {
        this.listener = listener;
    }

    /**
     * cancel and onConfirm run only when a listener is set, and the dialog dismisses itself right
     * after each one.
     */
    public interface OnAreaActionListener {
        void cancel();

        void onConfirm(String provinceId,
                       String provinceName,
                       String cityId,
                       String cityName,
                       String districtId,
                       String districtName);

    }



    /**
     * Province list adapter. SelectClickListener reaches this dialog through owner.
     */
    public abstract class ChannelProvinceHolder extends DelegateAdapter {
        /**
         * Holds the same enclosing instance this inner class already has, and exposes it as a
         * public field that classes outside the dialog can read.
         */
        public final AreaLinkageDialog owner = AreaLinkageDialog.this;

        public ChannelProvinceHolder(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }
    }

    /**
     * City list adapter. SelectClickListener reaches this dialog through owner.
     */
    public abstract class ChannelCityHolder extends DelegateAdapter {
        public final AreaLinkageDialog owner = AreaLinkageDialog.this;

        public ChannelCityHolder(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }
    }
}
