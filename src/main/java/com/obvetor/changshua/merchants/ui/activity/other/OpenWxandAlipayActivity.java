/*
 * Lists the WeChat and Alipay payment setups for the merchant code passed in the "dmCode" extra,
 * and reacts to presenter results by operation code. initData asks MerchantQueryPresenter to load
 * the list. In showResult, code 1 fills the adapter, codes 2 and 5 open a dialog showing a QR code
 * built from an authorization link, and codes 3 and 4 trigger a refresh on success. Calls made
 * through the adapter's listener reach the presenter via ReportListenerImpl. Each dialog's content
 * is rendered into shareBitmap, and saveBitmapToAlbum writes a bitmap to the gallery and then
 * dismisses the stored dialog.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.OpenWxzfbModel;
import com.obvetor.changshua.merchants.model.WxAuthModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import adapter.OpenWxzfbAdapter;

import app.dialog.ErrorLogger;
import app.listener.ListenerDispatcher;
import app.listener.OpenWxandAlipayClickListener;
import app.merchant.opendetails.OpenDetailsSpanLookup;
import app.presenter.MerchantQueryPresenter;
import app.util.MediaDirUtils;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;

import text.StringBuilderFactory;

import mvp.BasePresenter;

import view.ErrorResultView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class OpenWxandAlipayActivity extends BaseActivity implements ErrorResultView {
    /**
     * Base code handed to OpenWxandAlipayClickListener. The WeChat dialog uses 0 for close and 1
     * for save, and the Alipay dialog uses the literal values 2 and 3.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds the most recently opened authorization dialog. saveBitmapToAlbum dismisses it, so it
     * must be non-null before a save completes.
     */
    public Dialog dialog;
    public String merchantCode;
    /**
     * The backing list, also handed to the adapter by reference. The cast to ArrayList in
     * showResult holds because the list is created as an ArrayList here.
     */
    public List<OpenWxzfbModel> models=new ArrayList<>();
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public OpenWxzfbAdapter adapter;
    /**
     * A snapshot of the last dialog's content, replaced each time a dialog opens and null until
     * the first one.
     */
    public Bitmap shareBitmap = null;

    /**
     * Ends any running pull-to-refresh as well, so the spinner does not stay visible after a
     * failed request.
     */
    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
        refreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_openwxandalipay;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MerchantQueryPresenter();
    }

    @Override
    public void initView() {
        // Read once here. initData refuses to load when it is null or empty.
        merchantCode = getIntent().getStringExtra("dmCode");
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this,false,true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
               finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Only pull-to-refresh is used. There is no paging.
        refreshLayout.setEnableLoadMore(false);
        adapter=new OpenWxzfbAdapter(OpenWxandAlipayActivity.this);
        // With a single span, every item fills a full row whatever the span lookup returns.
        GridLayoutManager layoutManager = new GridLayoutManager(OpenWxandAlipayActivity.this, 1);
        // 设置跨行或者跨列
        layoutManager.setSpanSizeLookup(new OpenDetailsSpanLookup(adapter,layoutManager));
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        // Pull-to-refresh events go through ListenerDispatcher, which is given this activity.
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
        adapter.listener = new ReportListenerImpl();
    }

    /**
     * The adapter's click listeners cast its listener to this class to reach the activity.
     */
    public class ReportListenerImpl implements OpenWxzfbAdapter.OnReportListener {
        public final OpenWxandAlipayActivity activity = OpenWxandAlipayActivity.this;

        /**
         * The clicked view is ignored and only orgInstMchId is passed on. The cast relies on
         * createPresenter returning a MerchantQueryPresenter, and the same holds for the three
         * methods below.
         */
        public void wxPaySetting(View btn, String orgInstMchId) {
            ((MerchantQueryPresenter) presenter).openWxGzh(orgInstMchId);
        }

        public void aliPaySetting(View btn, String orgInstMchId) {
            ((MerchantQueryPresenter) presenter).AliPayRealName(orgInstMchId);
        }

        public void modifyWxPaySetting(View btn, String orgInstMchId) {
            ((MerchantQueryPresenter) presenter).ModifyWxInvoice(orgInstMchId);
        }

        public void modifyAliPaySetting(View btn, String orgInstMchId) {
            ((MerchantQueryPresenter) presenter).ModifyAliInvoice(orgInstMchId);
        }
    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Shows a waiting dialog with the message rather than a toast. hideLoading dismisses it.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int operateCode, String r) {
        // Code 1 is the list load, where r is a JSON array of OpenWxzfbModel.
        if(operateCode==1){
            List<OpenWxzfbModel> openWxzfbModelList = JSON.parseArray(r, OpenWxzfbModel.class);
            // Clearing and refilling the same list keeps the instance the adapter already holds in
            // step.
            models.clear();
            models.addAll(openWxzfbModelList);
            adapter.openWxzfbList = (ArrayList<OpenWxzfbModel>) models;
            adapter.notifyDataSetChanged();
            // An empty result still updates the list (to nothing) and shows the no-data
            // placeholder. Any other size hides it.
            if(openWxzfbModelList.size()==0){
                noDataLin.setVisibility(View.VISIBLE);
            }else {
                noDataLin.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
        }else if(operateCode==2){
            // Code 2 is WeChat authorization. A dialog opens only when code is 1 and authLink is
            // non-empty. An empty link does nothing, and any other code shows the server message.
            WxAuthModel wxAuthModel = JSON.parseObject(r, WxAuthModel.class);
            if(wxAuthModel.getCode()==1){
                if(!TextUtils.isEmpty(wxAuthModel.getData().getAuthLink())){
                    //微信认证授权使用弹窗
                    dialog = new Dialog(this, R.style.DialogTheme);
                    View dialogView = View.inflate(this, R.layout.dialog_authwixin, null);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(true);
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(R.style.main_menu_animStyle);
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    Display display = windowManager.getDefaultDisplay();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // The dialog is 80% of the display width. For example, a 1080 px display gives
                    // (int)(1080 * 0.8) = 864 px.
                    lp.width = (int) (display.getWidth() * 0.8);
                    window.setAttributes(lp);
                    dialog.show();
                    LinearLayout root = dialogView.findViewById(R.id.rootView);
                    TextView fullName = dialogView.findViewById(R.id.fullName);
                    ImageView img = dialogView.findViewById(R.id.imageCode);
                    TextView name = dialogView.findViewById(R.id.name);
                    LinearLayout save = dialogView.findViewById(R.id.save);
                    ImageView close = dialogView.findViewById(R.id.image_close);
                    fullName.setText(StringBuilderFactory.create("商户：").append(wxAuthModel.getData().getMerName()).toString());
                    String content = wxAuthModel.getData().getAuthLink();
                    // Html.fromHtml renders the real name inside a font span, so only the name is
                    // drawn in that color.
                    name.setText(Html.fromHtml(StringBuilderFactory.create("使用<font color='#333333'>").append(wxAuthModel.getData().getRealName()).append("</font>微信扫描以上二维码确认微信支付商户信息。").toString()));
                    // 创建QRCode的矩阵
                    MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                    try {
                        // Encodes authLink as a 200x200 QR matrix. The loops below use the
                        // matrix's own width and height rather than the literal 200.
                        BitMatrix matrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, 200, 200);
                        int width = matrix.getWidth();
                        int height = matrix.getHeight();
                        // QRCode的像素数组
                        int[] pixels = new int[width * height];
                        for (int y = 0; y < height; y++) {
                            // Pixels are stored row by row at y * width + x. For example, with
                            // width 200, point (5, 2) lands at index 405.
                            int offset = y * width;
                            for (int x = 0; x < width; x++) {
                                //matrix.get(x, y)获取当前点是否需要填充颜色，是则写入黑色像素，否则写入白色像素
                                pixels[offset + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                            }
                        }
                        Bitmap bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // The stride equals width because each row occupies exactly width entries
                        // in the array.
                        bit.setPixels(pixels, 0, width, 0, 0, width, height);
                        img.setImageBitmap(bit);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    // The dialog root has not been through a layout pass yet, so it is measured
                    // and laid out by hand. Without this, its size could be zero, and
                    // getViewBitmap could not create a bitmap of its content.
                    measureAndLayoutView(root);
                    shareBitmap = getViewBitmap(root);
                    // The close listener gets code 0 and the save listener code 1, which tells the
                    // shared listener class which action to take.
                    close.setOnClickListener(new OpenWxandAlipayClickListener(this, DEFAULT_CODE));
                    save.setOnClickListener(new OpenWxandAlipayClickListener(this, DEFAULT_CODE + 1));
                }
            }else {
                ShortToast.showToast(activity,wxAuthModel.getMessage());
            }

        }else if(operateCode==5){
            // Code 5 is Alipay authorization. It follows the same steps as code 2 but uses the
            // Alipay layout, a different highlight color and listener codes 2 and 3.
            WxAuthModel wxAuthModel = JSON.parseObject(r, WxAuthModel.class);
            if(wxAuthModel.getCode()==1){
                if(!TextUtils.isEmpty(wxAuthModel.getData().getAuthLink())){
                    dialog = new Dialog(this, R.style.DialogTheme);
                    View dialogView = View.inflate(this, R.layout.dialog_authalipay, null);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(true);
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(R.style.main_menu_animStyle);
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    Display display = windowManager.getDefaultDisplay();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = (int) (display.getWidth() * 0.8);
                    window.setAttributes(lp);
                    dialog.show();
                    LinearLayout root = dialogView.findViewById(R.id.rootView);
                    TextView fullName = dialogView.findViewById(R.id.fullName);
                    ImageView img = dialogView.findViewById(R.id.imageCode);
                    TextView name = dialogView.findViewById(R.id.name);
                    LinearLayout save = dialogView.findViewById(R.id.save);
                    ImageView close = dialogView.findViewById(R.id.image_close);
                    fullName.setText(StringBuilderFactory.create("商户：").append(wxAuthModel.getData().getMerName()).toString());
                    String content = wxAuthModel.getData().getAuthLink();
                    name.setText(Html.fromHtml(StringBuilderFactory.create("使用<font color='#2F73FF'>").append(wxAuthModel.getData().getRealName()).append("</font>支付宝扫描以上二维码确认支付宝支付商户信息。").toString()));
                    // 创建QRCode的矩阵
                    MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                    try {
                        BitMatrix matrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, 200, 200);
                        int width = matrix.getWidth();
                        int height = matrix.getHeight();
                        // QRCode的像素数组
                        int[] pixels = new int[width * height];
                        for (int y = 0; y < height; y++) {
                            int offset = y * width;
                            for (int x = 0; x < width; x++) {
                                //matrix.get(x, y)获取当前点是否需要填充颜色，是则写入黑色像素，否则写入白色像素
                                pixels[offset + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                            }
                        }
                        Bitmap bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bit.setPixels(pixels, 0, width, 0, 0, width, height);
                        img.setImageBitmap(bit);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    measureAndLayoutView(root);
                    shareBitmap = getViewBitmap(root);
                    close.setOnClickListener(new OpenWxandAlipayClickListener(this, 2));
                    save.setOnClickListener(new OpenWxandAlipayClickListener(this, 3));
                }
            }else {
                ShortToast.showToast(activity,wxAuthModel.getMessage());
            }

        }else if(operateCode==3){
            // Codes 3 and 4 are change requests. On success, autoRefresh fires the refresh
            // listener to reload the list. Otherwise the server message is shown.
            BaseModel baseModel = JSON.parseObject(r, BaseModel.class);
            if(baseModel.getCode()==1){
                refreshLayout.autoRefresh();
            }else {
                ShortToast.showToast(this,baseModel.getMessage());
            }
        }else if(operateCode==4){
            BaseModel baseModel = JSON.parseObject(r, BaseModel.class);
            if(baseModel.getCode()==1){
                refreshLayout.autoRefresh();
            }else {
                ShortToast.showToast(this,baseModel.getMessage());
            }
        }
    }

    @Override
    public void initData() {
        // With no merchant code, no request is made and the list stays empty without the
        // placeholder.
        if (TextUtils.isEmpty(merchantCode)) {
            ShortToast.showToast(activity, "商户号：null");
            return;
        }
        ((MerchantQueryPresenter) presenter).loadByMerchant(merchantCode);
    }
    /**
     * For an ImageView holding a BitmapDrawable, returns that drawable's own bitmap. Otherwise it
     * draws the view into a new RGB_565 bitmap of the view's current size, which has no alpha
     * channel. The view must already have a non-zero width and height, which measureAndLayoutView
     * provides.
     */
    public static Bitmap getViewBitmap(View v) {
        if (v instanceof ImageView)//ImageView直接返回其持有的bitmap
        {
            Drawable d = ((ImageView) v).getDrawable();
            if (d instanceof BitmapDrawable)
                return ((BitmapDrawable) d).getBitmap();
        }
        v.clearFocus();
        //未执行过onDraw()不调用这个方法bitmap是空的
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        if (null != bmp) {
            Canvas c = new Canvas(bmp);
            v.draw(c);
            // Detaches the canvas from the bitmap once drawing is done.
            c.setBitmap(null);
        }
        return bmp;
    }

    /**
     * Measures the view with its width fixed to the screen width and its height capped at 10000,
     * then lays it out at the measured size. For example, on a 1080 px wide screen, content 900 px
     * tall ends up laid out as 1080x900.
     */
    public final void measureAndLayoutView(View view) {
        //获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        view.layout(0, 0, width, height);
        //宽度固定为屏幕宽度，高度最多10000
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        //用于测量视图大小，传递合适的宽高信息，widthMeasureSpec和heightMeasureSpec
        view.measure(measuredWidth, measuredHeight);
        //按测量结果布局
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

    }
    /**
     * Needs mounted external storage and otherwise only shows a toast. On Android R and later the
     * file goes to the directory from MediaDirUtils.getCameraDirPath, and on earlier versions to
     * the public DCIM directory. The file is always named umfshare.jpg and saved as a JPEG at
     * quality 100, then registered with the gallery, after which the dialog is dismissed.
     */
    public void saveBitmapToAlbum(Bitmap bmp) {
        String sdCardState = Environment.getExternalStorageState();
        if (!sdCardState.equals(Environment.MEDIA_MOUNTED)) {
            ShortToast.showToast(this, "sdcard未使用");
            return;
        }
        File appDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            appDir = new File(MediaDirUtils.getCameraDirPath(this)+File.separator);
        } else {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }


        if (!appDir.exists()) {
            // mkdir creates only the last path level, so the parent directories must already
            // exist.
            appDir.mkdir();
        }

        String fileName = "/umfshare.jpg";
        File file = new File(appDir, fileName);
        if (StorageUtils.fileExists(fileName)) {
            file.delete();
        }
        // A write failure is logged and returns early, so no gallery insert or success toast
        // happens and the dialog stays open.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            ErrorLogger.ignored(e, "appDir e=", e);
            return;
        }

        try {
            // Adds an entry to the MediaStore images table from the written file. A
            // FileNotFoundException is only printed, and the method continues.
            MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Uri localUri = Uri.fromFile(file);
        // The scan broadcast asks the media scanner to index the file at this URI so it shows up
        // in gallery apps.
        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
        sendBroadcast(localIntent);
        ShortToast.showToast(this, "保存成功");
        dialog.dismiss();
    }

}
