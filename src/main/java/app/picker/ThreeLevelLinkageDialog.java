/*
 * Bottom sheet for picking a business category through three nested levels, with a tab, an
 * underline and a list per level. The constructor copies the top-level items and calls
 * showLevelOne. showLevelOne and showLevelTwo make one tab active, show only its list and
 * underline, and create that list's adapter on first use; its row taps go to SelectClickListener.
 * Tapping an earlier tab deselects the deeper items, resets their indices and empties the lower
 * lists through clearSelection before redisplaying that level. Confirm needs all three indices
 * set, then writes selectedCode and selectedName into the ScanCodeUpFirstActivity reached through
 * the callback.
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

import com.obvetor.changshua.merchants.model.GScanCodeUpScop;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpFirstActivity;
import com.obvetor.linkage.merchants.R;

import app.listener.ScanCodeUpFirstCallback;
import util.ShortToast;
import adapter2.DelegateAdapter;
import app.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动弹窗
 */
public class ThreeLevelLinkageDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;

    public TextView titleView, cancelView, confirmView,
            levelOneView, levelTwoView, levelThreeView;

    public View line1, line2, line3;

    public RecyclerView recyclerOne, recyclerTwo, recyclerThree;

    public DelegateAdapter levelOneAdapter, levelTwoAdapter, levelThreeAdapter;

    /**
     * Index of the chosen item in each level's list, -1 when none; confirm requires all three to
     * be set.
     */
    public int selectedIndexOne = -1, selectedIndexTwo = -1, selectedIndexThree = -1;
    public String selectedName, selectedCode;

    public List<GScanCodeUpScop> levelOneList = new ArrayList<>();
    /**
     * These lists are only cleared in place, never reassigned, so each stays the list object
     * passed to its adapter.
     */
    public List<GScanCodeUpScop.ChildrenDTO> levelTwoList = new ArrayList<>();
    public List<GScanCodeUpScop.ChildrenDTO.ChildrenDTO2> levelThreeList = new ArrayList<>();

    public LinkageCallback callback;

    public ThreeLevelLinkageDialog(Context context, String title, List<GScanCodeUpScop> list) {
        this.context = context;
        dialog = new Dialog(context, R.style.CameraDialog);
        dialog.setCanceledOnTouchOutside(true);
        // Follows setCanceledOnTouchOutside, so the back key cannot close the sheet.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_threelinkage);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.cancel);
        confirmView = window.findViewById(R.id.confirm);

        levelOneView = window.findViewById(R.id.content1);
        levelTwoView = window.findViewById(R.id.content2);
        levelThreeView = window.findViewById(R.id.content3);

        line1 = window.findViewById(R.id.viewLine1);
        line2 = window.findViewById(R.id.viewLine2);
        line3 = window.findViewById(R.id.viewLine3);

        recyclerOne = window.findViewById(R.id.recycler1);
        recyclerTwo = window.findViewById(R.id.recycler2);
        recyclerThree = window.findViewById(R.id.recycler3);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        levelOneView.setOnClickListener(this);
        levelTwoView.setOnClickListener(this);
        levelThreeView.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        levelOneList.addAll(list);
        // Level one is drawn immediately; the other two lists stay hidden until another show
        // method makes them visible.
        showLevelOne();
    }

    /**
     * 显示一级
     */
    public final void showLevelOne() {
        levelOneView.setText("请选择");
        levelTwoView.setText("");
        levelThreeView.setText("");

        // Only the active tab uses the accent colour; the order of the three colour calls does not
        // matter.
        TextColorUtil.setTextColorById(context, R.color.colorAccent, levelOneView);
        TextColorUtil.setTextColorById(context, R.color.color_333333, levelThreeView);
        TextColorUtil.setTextColorById(context, R.color.color_333333, levelTwoView);

        recyclerOne.setVisibility(View.VISIBLE);
        recyclerThree.setVisibility(View.GONE);
        recyclerTwo.setVisibility(View.GONE);

        line1.setVisibility(View.VISIBLE);
        line3.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);

        // Adapters are created lazily on the first show and reused afterwards, so re-entering a
        // level only redraws it.
        if (levelOneAdapter != null) {
            levelOneAdapter.notifyDataSetChanged();
        } else {
            recyclerOne.setLayoutManager(new LinearLayoutManager(context));
            levelOneAdapter = new BusinessProvinceHolder(context, R.layout.layout_addresstv, levelOneList) {
                @Override
                public void convert(BaseViewHolder holder, Object object, int position) {
                    GScanCodeUpScop bean = (GScanCodeUpScop) object;
                    TextView tv = holder.findView(R.id.tv);
                    ImageView select = holder.findView(R.id.select);

                    tv.setText(bean.getBusinessName());
                    select.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
                    // Qualified so that the dialog's context is used; an unqualified name here
                    // would first resolve against the adapter's own members.
                    tv.setTextColor(ThreeLevelLinkageDialog.this.context.getResources().getColor(
                            bean.isSelect() ? R.color.colorAccent : R.color.color_333333));

                    // Inside the anonymous adapter, this is the adapter, so the listener receives
                    // the adapter, not the dialog.
                    holder.itemView.setOnClickListener(new SelectClickListener(this, position));
                }
            };
            recyclerOne.setAdapter(levelOneAdapter);
        }
    }

    /**
     * 显示二级
     */
    public final void showLevelTwo(boolean isBack) {
        // Precondition: selectedIndexOne must be a valid level-one index. At -1 this get throws
        // IndexOutOfBoundsException, which is why content2 checks it first.
        levelOneView.setText(levelOneList.get(selectedIndexOne).getBusinessName());
        levelTwoView.setText("请选择");
        levelThreeView.setText("");

        TextColorUtil.setTextColorById(context, R.color.color_333333, levelOneView);
        TextColorUtil.setTextColorById(context, R.color.color_333333, levelThreeView);
        TextColorUtil.setTextColorById(context, R.color.colorAccent, levelTwoView);

        recyclerOne.setVisibility(View.GONE);
        recyclerThree.setVisibility(View.GONE);
        recyclerTwo.setVisibility(View.VISIBLE);

        line1.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line2.setVisibility(View.VISIBLE);

        if (levelTwoAdapter != null) {
            levelTwoAdapter.notifyDataSetChanged();
            // isBack scrolls the existing list back to its first row; a freshly created adapter
            // starts at the top anyway. content2 passes false, which keeps the current scroll
            // position.
            if (isBack) recyclerTwo.scrollToPosition(0);
        } else {
            recyclerTwo.setLayoutManager(new LinearLayoutManager(context));
            levelTwoAdapter = new BusinessCityHolder(context, R.layout.layout_addresstv, levelTwoList) {
                @Override
                public void convert(BaseViewHolder holder, Object object, int position) {
                    GScanCodeUpScop.ChildrenDTO bean = (GScanCodeUpScop.ChildrenDTO) object;
                    TextView tv = holder.findView(R.id.tv);
                    ImageView select = holder.findView(R.id.select);

                    tv.setText(bean.getBusinessName());
                    select.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
                    tv.setTextColor(ThreeLevelLinkageDialog.this.context.getResources().getColor(
                            bean.isSelect() ? R.color.colorAccent : R.color.color_333333));

                    holder.itemView.setOnClickListener(new SelectClickListener(this, position));
                }
            };
            recyclerTwo.setAdapter(levelTwoAdapter);
        }
    }

    /**
     * 清理下级
     */
    public final void clearSelection(int level) {
        // Level 1 empties both lower lists and the chosen name and code; level 2 empties only
        // level three; any other value does nothing.
        if (level == 1) { // 选一级 清二三级
            levelTwoList.clear();
            selectedName = "";
            selectedCode = "";
            levelThreeList.clear();

            // Adapters are notified only if already attached, since a level that was never shown
            // has none yet.
            if (recyclerTwo.getAdapter() != null) recyclerTwo.getAdapter().notifyDataSetChanged();
            if (recyclerThree.getAdapter() != null)
                recyclerThree.getAdapter().notifyDataSetChanged();
        } else if (level == 2) { // 选二级 清三级
            selectedName = "";
            selectedCode = "";
            levelThreeList.clear();

            if (recyclerThree.getAdapter() != null)
                recyclerThree.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // content3 has a listener but no case here, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.cancel:
                // Cancel only dismisses, and only when a callback is set; the callback is not
                // told.
                if (callback != null) {
                    dialog.dismiss();
                }
                break;

            case R.id.confirm:
                if (callback != null) {
                    // A pick counts only when all three levels are chosen; for example, indices 2,
                    // 0, -1 still show the toast.
                    if (selectedIndexOne == -1 || selectedIndexTwo == -1 || selectedIndexThree == -1) {
                        ShortToast.showToast(context, "请选择完整的地址！");
                    } else {
                        // The callback must be an app.listener ScanCodeUpFirstCallback, or this
                        // cast throws ClassCastException.
                        ScanCodeUpFirstActivity activity = ((ScanCodeUpFirstCallback) callback).activity;
                        activity.mcc = selectedCode;
                        activity.mccName = selectedName;
                        activity.businessCategory.setText(selectedName);
                        dialog.dismiss();
                    }
                }
                break;

            // 返回一级
            case R.id.content1:
                // Flags are cleared before clearSelection empties the lists; in the other order,
                // these get calls would hit empty lists and throw. selectedIndexOne and its item's
                // select flag are kept, so the level-one choice stays marked.
                if (selectedIndexThree != -1) levelThreeList.get(selectedIndexThree).setSelect(false);
                if (selectedIndexTwo != -1) levelTwoList.get(selectedIndexTwo).setSelect(false);
                selectedIndexTwo = -1;
                selectedIndexThree = -1;
                clearSelection(1);
                showLevelOne();
                break;

            // 返回二级
            case R.id.content2:
                // Returning to level two is ignored until a level-one item has been chosen, which
                // keeps showLevelTwo from reading index -1.
                if (selectedIndexOne == -1) break;
                if (selectedIndexThree != -1) levelThreeList.get(selectedIndexThree).setSelect(false);
                selectedIndexThree = -1;
                clearSelection(2);
                // Level two's own index and select flag are kept, so its chosen row stays marked.
                showLevelTwo(false);
                break;
        }
    }

    public void setOnBtnOnClickListener(LinkageCallback callback) {
        this.callback = callback;
    }

    public interface LinkageCallback {

    }

    /**
     * Level-one list adapter. SelectClickListener reaches this dialog through owner.
     */
    public abstract class BusinessProvinceHolder extends DelegateAdapter {
        /**
         * Outer dialog instance captured at construction; the class is non-static, so it can only
         * be created for an existing dialog.
         */
        public final ThreeLevelLinkageDialog owner = ThreeLevelLinkageDialog.this;

        public BusinessProvinceHolder(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }
    }

    /**
     * Level-two list adapter. SelectClickListener reaches this dialog through owner.
     */
    public abstract class BusinessCityHolder extends DelegateAdapter {
        /**
         * Same outer-instance reference as in BusinessProvinceHolder, for level-two rows.
         */
        public final ThreeLevelLinkageDialog owner = ThreeLevelLinkageDialog.this;

        public BusinessCityHolder(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }
    }
}
