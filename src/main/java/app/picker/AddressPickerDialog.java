/*
 * Presents a full-width dialog at the bottom of the screen for choosing an area in three levels:
 * province, city and district. Each level has its own tab, underline view and RecyclerView, and
 * only one level is visible at a time. The constructor wires the views, copies the province list
 * into provinces and shows the province level; showCities and the tab clicks in onClick then
 * switch between levels. The picking state lives in the public index, name and code fields, where
 * an index of -1 means that level has nothing picked. Confirm reports all six names and codes to
 * the registered AddressCallback only once all three indices are set.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter2.DelegateAdapter;
import app.holder.BaseViewHolder;
import util.ShortToast;

import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动选择器聚合类
 */
public class AddressPickerDialog implements View.OnClickListener {
    /**
     * Used to build the dialog and the adapters, to resolve text colors and to show toasts.
     */
    public Context context;
    public Dialog dialog;
    public TextView titleView, confirmView, cancelView;
    public TextView provinceTab, cityTab, districtTab;
    public View lineView1, lineView2, lineView3;
    public RecyclerView provinceRecycler, cityRecycler, districtRecycler;
    /**
     * Names and codes of the picked areas. resetSelection sets the city and district values back
     * to empty strings, and confirm passes all six to the callback.
     */
    public String provinceName, provinceCode, cityName, cityCode, districtName, districtCode;
    /**
     * Positions of the picked item in provinces, cities and districts, with -1 meaning nothing is
     * picked at that level. onClick uses them to block confirm and to skip clearing a select flag
     * that was never set.
     */
    public int provinceIndex = -1, cityIndex = -1, districtIndex = -1;
    /**
     * Receives the confirm and cancel events; while it is null, neither button does anything, not
     * even dismiss the dialog.
     */
    public AddressCallback callback;
    /**
     * 省的数据源
     */
    public List<AreaBeanVO> provinces = new ArrayList<>();
    /**
     * 市的数据源
     */
    public List<AreaBeanVO.ChildrenDTO> cities = new ArrayList<>();
    /**
     * 区的数据源
     */
    public List<AreaBeanVO.ChildrenDTO.ThreeDTO> districts = new ArrayList<>();

    /**
     * 省的适配器
     */
    public DelegateAdapter provinceAdapter;

    /**
     * 市的适配器
     */
    public DelegateAdapter cityAdapter;

    /**
     * 区的适配器
     */
    public DelegateAdapter districtAdapter;

    public AddressPickerDialog(Context context, String title, List<AreaBeanVO> provinceData) {
        this.context = context;
        dialog = new Dialog(context, R.style.CameraDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // The content layout is set first, so the window attributes that follow can widen the
        // dialog to the screen width and pin it to the bottom edge.
        window.setContentView(R.layout.dialog_threelinkage);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.cancel);
        confirmView = window.findViewById(R.id.confirm);
        provinceTab = window.findViewById(R.id.content1);
        cityTab = window.findViewById(R.id.content2);
        districtTab = window.findViewById(R.id.content3);
        lineView1 = window.findViewById(R.id.viewLine1);
        lineView2 = window.findViewById(R.id.viewLine2);
        lineView3 = window.findViewById(R.id.viewLine3);

        provinceRecycler = window.findViewById(R.id.recycler1);
        cityRecycler = window.findViewById(R.id.recycler2);
        districtRecycler = window.findViewById(R.id.recycler3);
        // This object handles clicks on cancel, confirm and all three tabs, and onClick tells them
        // apart by view id.
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        provinceTab.setOnClickListener(this);
        cityTab.setOnClickListener(this);
        districtTab.setOnClickListener(this);
        //设置标题内容
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        //处理数据绑定
        provinces.addAll(provinceData);
        // provinces is the list the province adapter is built on, so it must be filled before
        // showProvinces runs; a null provinceData throws in addAll just above.
        showProvinces();
    }

    /**
     * 展示省，初始化和点击重置时调用
     */
    public final void showProvinces() {

        // Puts the tab row back in its starting state: only the province tab has text, and it uses
        // the accent color while the other two tabs use the plain color.
        provinceTab.setText("请选择");
        cityTab.setText("");
        districtTab.setText("");
        TextColorUtil.setTextColorById(context, R.color.colorAccent, provinceTab);
        TextColorUtil.setTextColorById(context, R.color.color_333333, districtTab);
        TextColorUtil.setTextColorById(context, R.color.color_333333, cityTab);
        // Only the province list and its underline are visible at this level.
        provinceRecycler.setVisibility(View.VISIBLE);
        districtRecycler.setVisibility(View.GONE);
        cityRecycler.setVisibility(View.GONE);
        lineView1.setVisibility(View.VISIBLE);
        lineView3.setVisibility(View.GONE);
        lineView2.setVisibility(View.GONE);

        // The adapter is created once, on the first call from the constructor. Later calls, such
        // as after a tap on the province tab, only refresh the rows so that changed select flags
        // are redrawn.
        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
        } else {
            provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
            // The anonymous ProvinceHolder binds each AreaBeanVO row: its name, a check icon shown
            // only for the selected item, and the accent text color for that item.
            provinceAdapter = new ProvinceHolder(context, R.layout.layout_addresstv, provinces) {
                @Override
                public void convert(final BaseViewHolder holder, Object o, final int position) {
                    //设置View显示的数据
                    final AreaBeanVO proResponse = (AreaBeanVO) o;
                    TextView tvTxt = holder.findView(R.id.tv);
                    ImageView isSelect = holder.findView(R.id.select);
                    tvTxt.setText(proResponse.getName());
                    isSelect.setVisibility(proResponse.isSelect() ? View.VISIBLE : View.GONE);
                    tvTxt.setTextColor(AddressPickerDialog.this.context.getResources().getColor(proResponse.isSelect() ? R.color.colorAccent : R.color.color_333333));

                    // Every bind installs a new listener that carries this adapter and the row
                    // position, so a recycled view always reports the row it currently shows.
                    holder.itemView.setOnClickListener(new SelectClickListener(this, position));
                }
            };
            provinceRecycler.setAdapter(provinceAdapter);
        }
    }

    /**
     * 展示市
     *
     * @param needScrollTop 是否需要滚动到最上面
     */
    public final void showCities(boolean needScrollTop) {
        // Requires provinceIndex to be a valid position in provinces, because get(-1) throws; this
        // is why onClick returns early from the city tab when no province is picked.
        provinceTab.setText(provinces.get(provinceIndex).getName());
        //默认值
        cityTab.setText("请选择");
        districtTab.setText("");
        TextColorUtil.setTextColorById(context, R.color.color_333333, provinceTab);
        TextColorUtil.setTextColorById(context, R.color.color_333333, districtTab);
        TextColorUtil.setTextColorById(context, R.color.colorAccent, cityTab);

        // Switches to the city level, where only the city list and its underline are shown.
        provinceRecycler.setVisibility(View.GONE);
        districtRecycler.setVisibility(View.GONE);
        cityRecycler.setVisibility(View.VISIBLE);
        lineView1.setVisibility(View.GONE);
        lineView3.setVisibility(View.GONE);
        lineView2.setVisibility(View.VISIBLE);

        // needScrollTop only matters when the adapter already exists. On the first call the
        // adapter is created instead, and no scroll is done.
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
            // With false, as passed from the city tab in onClick, the list keeps its current
            // scroll position.
            if (needScrollTop) {
                //需要滚动到第一个
                cityRecycler.scrollToPosition(0);
            }
        } else {
            cityRecycler.setLayoutManager(new LinearLayoutManager(context));
            // The adapter is built on the shared cities list, so whatever fills that list before
            // this call decides which rows appear.
            cityAdapter = new CityHolder(context, R.layout.layout_addresstv, cities) {
                @Override
                public void convert(final BaseViewHolder holder, Object o, final int position) {
                    //设置View显示的数据
                    final AreaBeanVO.ChildrenDTO proResponse = (AreaBeanVO.ChildrenDTO) o;
                    TextView tvTxt = holder.findView(R.id.tv);
                    ImageView isSelect = holder.findView(R.id.select);
                    tvTxt.setText(proResponse.getName());
                    isSelect.setVisibility(proResponse.isSelect() ? View.VISIBLE : View.GONE);
                    tvTxt.setTextColor(AddressPickerDialog.this.context.getResources().getColor(proResponse.isSelect() ? R.color.colorAccent : R.color.color_333333));

                    holder.itemView.setOnClickListener(new SelectClickListener(this, position));
                }
            };
            cityRecycler.setAdapter(cityAdapter);
        }
    }

    /**
     * 重置后续选择状态
     *
     * @param level 1 重置市和区，2 重置区
     */
    public final void resetSelection(int level) {
        // Level 1 clears the city and district state, level 2 clears only the district state, and
        // any other value does nothing. Indices and select flags are left alone here, so onClick
        // resets those itself before calling this method.
        if (level == 1) {
            // 初始化city状态数据
            cityName = "";
            cityCode = "";
            cities.clear();
            districtName = "";
            districtCode = "";
            districts.clear();
            // The null check is needed because a RecyclerView has no adapter until one is set.
            // Without the refresh, the emptied list would still show its old rows.
            if (cityRecycler.getAdapter() != null) {
                cityRecycler.getAdapter().notifyDataSetChanged();
            }
            if (districtRecycler.getAdapter() != null) {
                districtRecycler.getAdapter().notifyDataSetChanged();
            }
        } else if (level == 2) {
            // 初始化district状态数据
            districtName = "";
            districtCode = "";
            districts.clear();
            if (districtRecycler.getAdapter() != null) {
                districtRecycler.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view. The district tab has no case here, so a tap on
        // it has no effect.
        switch (view.getId()) {
            case R.id.cancel:
                //取消
                if (callback != null) {
                    // The dialog is dismissed only after the callback has run.
                    callback.cancel();
                    dialog.dismiss();
                }
                break;
            case R.id.confirm:
                //确定
                if (callback != null) {
                    // All three levels must be picked; otherwise a toast asks for a complete
                    // address and the dialog stays open.
                    if (provinceIndex == -1 || cityIndex == -1 || districtIndex == -1) {
                        ShortToast.showToast(context, "请选择完整的地址！");
                    } else {
                        callback.onSelected(provinceName, cityName, districtName, provinceCode, cityCode, districtCode);
                        dialog.dismiss();
                    }
                }
                break;
            case R.id.content1:
                //重置

                //1.清除之前的区的数据
                if (districtIndex != -1) {
                    districts.get(districtIndex).setSelect(false);
                }

                //2.清除之前的市的数据
                if (cityIndex != -1) {
                    cities.get(cityIndex).setSelect(false);
                }
                cityIndex = -1;
                districtIndex = -1;
                //3.重置保存的数据
                resetSelection(1);

                //4.重新展示最新的省
                showProvinces();
                break;
            case R.id.content2:
                // With no province picked there is no city list to show, and showCities would fail
                // on provinces.get(-1).
                if (provinceIndex == -1) {
                    break;
                }
                //1.重置区的数据
                if (districtIndex != -1) {
                    districts.get(districtIndex).setSelect(false);
                }
                districtIndex = -1;
                //2.重置保存的数据
                resetSelection(2);
                // false keeps the scroll position of the city list.
                showCities(false);
                break;
        }
    }

    /**
     * Until this is called, the cancel and confirm buttons have no effect.
     */
    public void setOnBtnOnClickListener(AddressCallback callback) {
        this.callback = callback;
    }

    /**
     * Each method runs on the click that also dismisses the dialog. onSelected receives the three
     * names first, then the three codes, each group in province, city, district order.
     */
    public interface AddressCallback {
        /**
         * 点击确定的回调
         */
        void onSelected(String provinceName, String cityName, String districtName, String provinceCode, String cityCode, String districtCode);

        /**
         * 点击取消的回调
         */
        void cancel();
    }

    /**
     * Province list adapter. SelectClickListener reaches this dialog through owner.
     */
    public abstract class ProvinceHolder extends DelegateAdapter {
        /**
         * Set when the adapter is created, and always the enclosing dialog instance.
         */
        public final AddressPickerDialog owner = AddressPickerDialog.this;

        public ProvinceHolder(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }
    }

    /**
     * City list adapter. SelectClickListener reaches this dialog through owner.
     */
    public abstract class CityHolder extends DelegateAdapter {
        public final AddressPickerDialog owner = AddressPickerDialog.this;

        public CityHolder(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }
    }
}
