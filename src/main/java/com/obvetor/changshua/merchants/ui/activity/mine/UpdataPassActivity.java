/*
 * Lets the user change the password: onClick checks three password fields, then posts the old and
 * new password as JSON. The same onClick serves the eye icon, which switches the old-password
 * field between shown and hidden. It also serves the save button, which runs the input checks in
 * order and stops at the first failure with a toast. The request carries the stored cookie and is
 * scheduled through RxSchedulersHelper.io_main().
 */
package com.obvetor.changshua.merchants.ui.activity.mine;


import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.mine.PostUpdatePass;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.picker.EditTextUtil;

import mvp.BasePresenter;

import api.RawResponseConverter;

import app.dialog.action.PasswordUpdateObserver;
import com.obvetor.changshua.merchants.model.ResponseData;

import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import io.reactivex.Observable;
import app.request.PostRequest;
import api.PostRequestAdapter;
public class UpdataPassActivity extends BaseActivity {

    /**
     * Rebuilt on every save that passes the checks; it holds the old and new password that get
     * serialised.
     */
    public PostUpdatePass request;


    /**
     * Starts false, so the first tap on passSee switches oldPass to visible text.
     */
    public boolean passwordVisible;


    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.oldPass)
    public EditText oldPass;
    @BindView(R.id.pass)
    public EditText pass;
    @BindView(R.id.confirmPassword)
    public EditText confirmPassword;

    @BindView(R.id.passSee)
    public ImageView passSee;
    @Override
    public int getLayoutId() {
        return R.layout.activity_updtapass;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; onClick makes the network call directly.
        return null;
    }

    @Override
    public void initView() {
        StatusBarHelper.setupStatusBar(this);
        StatusBarHelper.setStatusBarStyle(this, true, true);
        // Looks up the title bar again by id and overwrites the bound field with the result.
        titlebarView = (TitlebarView) findViewById(butterknife.R.id.title);
        titlebarView.setTitleSize(18);
        // A left tap closes the screen; a right tap does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }


    @OnClick({R.id.save,R.id.passSee})
    public void onClick(View v) {
        // Only oldPass changes its input type. pass and confirmPassword keep the type set in the
        // layout.
        if (v.getId() == R.id.passSee) {
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                oldPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passSee.setBackgroundResource(R.mipmap.passvisible);
            } else {
                oldPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passSee.setBackgroundResource(R.mipmap.passgone);
            }
            // After the input type changes, the cursor goes after the last character so typing
            // continues at the end.
            Editable etable = oldPass.getText();
            Selection.setSelection(etable, etable.length());
        }else {
            // Checks run in order: old, new, confirm, then match. The first failure shows its
            // toast and returns, so each tap shows at most one message.
            if (EditTextUtil.isEmpty(oldPass)) {
                ShortToast.showToast(App.appContext, "请输入旧密码！");
                return;
            }
            if (EditTextUtil.isEmpty(pass)) {
                ShortToast.showToast(App.appContext, "请输入新密码！");
                return;
            }
            if (EditTextUtil.isEmpty(confirmPassword)) {
                ShortToast.showToast(App.appContext, "请输入确认密码！");
                return;
            }
            // Compared as exact strings, so "abc1" and "abc1 " differ and are rejected.
            if(!confirmPassword.getText().toString().equals(pass.getText().toString())){
                ShortToast.showToast(App.appContext, "两次输入的密码不一致！");
                return;
            }

            request = new PostUpdatePass();
            request.setOldPassword(oldPass.getText().toString());
            request.setNewPassword(pass.getText().toString());
            // Gson turns the two password values in the request into the JSON body.
            String requestJson = new Gson().toJson(request);

            // The string stored in PrefsHelper under "cookie" goes out as the cookie header, with
            // the JSON as the body.
            Observable<ResponseData> rxObservable =
                    PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData>("https://api.payment.example/mapi/merchant/mer/merchant/version/update/password")
                            .headers("cookie", PrefsHelper.getString("cookie"))
                            .upJson(requestJson).converter(new RawResponseConverter()));
            // Each save tap that passes the checks sends a new request. The response goes to an
            // PasswordUpdateObserver built with this activity.
            rxObservable.compose(RxSchedulersHelper.io_main())
                    .subscribe(new PasswordUpdateObserver(this));
        }
    }
}
