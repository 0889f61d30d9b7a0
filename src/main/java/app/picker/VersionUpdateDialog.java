/*
 * Shows a non-cancelable update prompt with the first version's name and change notes, and can
 * switch in place to a download progress bar. Setup waits for onCreate, where the layout is
 * inflated and the type field picks whether the skip button appears. showProgress then hides the
 * button area and shows the percentage, so it must only be called after onCreate has found the
 * views. Button taps go through DialogClickListener with action codes 0 (skip) and 1 (upgrade
 * now).
 */
package app.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import text.StringBuilderFactory;

import com.obvetor.changshua.merchants.model.mine.VersonDTO;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class VersionUpdateDialog extends Dialog {

    public Context context;
    public LinearLayout updateLayout;
    public RelativeLayout progressLayout;
    public TextView valueText;
    public ZzHorizontalProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView versonText;
    public List<VersonDTO> versons;
    public TextView notToUpgradeText, upgradeNowText;
    // 为1时显示“不升级”按钮

    public int type;

    public VersionUpdateDialog(Context context, List<VersonDTO> list, int type, int themeResId) {// 1.上下文对象，2.list集合,3.  强制或不强制更新
        super(context, themeResId);
        this.context = context;
        this.versons = list;
        this.type = type;
    }

    /**
     * 显示进度
     */
    public void showProgress(float progress) {
        updateLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        valueText.setText((int) progress + "%");
        progressBar.setProgress((int) progress);
    }

    public PermissionDialog updater = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_versonupdate);
        setCanceledOnTouchOutside(false);
        // Neither an outside touch nor the back key closes the dialog, so it stays open until code
        // dismisses it.
        setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        // The cast requires the context to be an Activity; width is the screen minus 105 dp.
        int screenWidth = DensityUtils.getScreenWidth((Activity) context);
        lp.width = screenWidth - DensityUtils.dpToPx(context, 105);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        progressLayout = findViewById(R.id.progressRel);
        updateLayout = findViewById(R.id.updataLin);
        valueText = findViewById(R.id.value);
        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recycler);
        notToUpgradeText = findViewById(R.id.notToUpgrade);
        upgradeNowText = findViewById(R.id.upgradeImmediately);
        versonText = findViewById(R.id.verson);

        notToUpgradeText.setVisibility(type == 1 ? View.VISIBLE : View.GONE);//控制不升级界面是否显示

        int paddingLeft = (int) DensityUtils.dpToPx(context, 20);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) upgradeNowText.getLayoutParams();
        // Left and right margins are 20 dp and the top is 30 dp; the bottom margin is 0 when the
        // skip button shows below, otherwise 13 dp.
        layoutParams.setMargins(paddingLeft, (int) DensityUtils.dpToPx(context, 30), paddingLeft, type == 1 ? 0 : (int) DensityUtils.dpToPx(context, 13));

        upgradeNowText.setLayoutParams(layoutParams);

        initview();
    }

    private void initview() {
        // Only the first entry of the list is shown. An empty list leaves the version text and
        // notes blank instead of throwing, and a null name gives an empty label rather than
        // "Vnull".
        if (versons.size() != 0) {
            versonText.setText(versons.get(0).getVersonName() == null ? "" : StringBuilderFactory.newBuilder("V").append(versons.get(0).getVersonName()).toString());
        }

        notToUpgradeText.setOnClickListener(new DialogClickListener(this,0));
        upgradeNowText.setOnClickListener(new DialogClickListener(this,1));

        // The notes list gets no layout manager or adapter when the first entry has no messages,
        // so it stays empty.
        if (versons.size() != 0 && versons.get(0).getMsg() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(new TextAdapter(this, context, R.layout.item_dialog_versonupdate, versons.get(0).getMsg()));
        }
    }

    public NoCallback noCallback;

    public void setNoOnclickListener(NoCallback callback) {
        this.noCallback = callback;
    }

    public YesCallback yesCallback;

    public void setYesOnclickListener(YesCallback callback) {
        this.yesCallback = callback;
    }

    public interface YesCallback {
        void onYes();
    }

    public interface NoCallback {
        void onNo();
    }
}
