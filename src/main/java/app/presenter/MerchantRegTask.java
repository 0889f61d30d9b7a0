/*
 * Presenter for merchant registration: it looks up a bank's location, lists records, sends an
 * image path and submits the full registration form, each through a MerchantApi2 call on the
 * io_main transformer. Three methods pass the response to DataRegView.showResult as a fastjson
 * string and report failures with showError. submitRegistration instead hands the typed
 * DataRegModel to showRegModel and its failures to showUrl. Only submitRegistration's result,
 * completion and error hooks skip work when getView() is null; every other hook casts the view
 * directly.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataRegModel;

import api.MerchantApi2;
import mvp.BasePresenter;
import view.DataRegView;
import io.reactivex.disposables.Disposable;

/**
 * Every callback reports to a DataRegView. Results are told apart by code: 1 list, 2 image, 3 bank
 * location. CityListObserver uses 300 and ScanCodeUploadObserver 305 on the same view, so any new
 * code must not collide with these.
 */
public class MerchantRegTask extends BasePresenter {

    /**
     * 获取银行归属地
     */
    public void loadProfile(String bank) {

        // Same lookup as BankTask.loadAccount, but the result goes to a DataRegView as code 3 and
        // errors go to showError instead of onError.
        MerchantApi2.queryBankLocation(bank)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((DataRegView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        ((DataRegView) getView()).showResult(3, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onComplete() {
                        ((DataRegView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        ((DataRegView) getView()).showError(msg);
                    }
                });


    }


    /**
     * 提交
     */
    public void submitRegistration(
                               String province,
                               String city,
                               String zone,
                               String name,
                               String bankType,
                               String bankCity,
                               String bankZone,
                               String auditImgId,
                               String auditImgPath,
                               String bankId,
                                String bankArea,
                               String bankName,
                               String accountNumber,
                               String accountName,
                                   int acctType,
                               String authImgId,
                               String authImgPath,
                               String branchBank,
                               int operatorType,
                               String bankBranchNo,
                               String bankBranchNo01,
                               String bankArea01,
                               String bankBranch,
                               int version) {

        // All 24 arguments are forwarded in declaration order to submitMerchantRegister. Swapping
        // two String arguments still compiles, so the order must be checked against that method's
        // signature.
        MerchantApi2.submitMerchantRegister(province,
                city,
                zone,
                name,
                bankType,
                bankCity,
                bankZone,
                auditImgId,
                auditImgPath,
                bankId,
                bankArea,
                bankName,
                accountNumber,
                accountName,
                acctType,
                authImgId,
                authImgPath,
                branchBank,
                operatorType,
                bankBranchNo,
                bankBranchNo01,
                bankArea01,
                bankBranch,
                version)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver() {
                    // The observer is a raw RxObserver, so _onNext gets a plain Object that is
                    // cast to DataRegModel; any other emitted type throws ClassCastException
                    // inside the callback.
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((DataRegView) getView()).showToast("提交中...");
                    }

                    @Override
                    public void _onNext(Object t) {
                        // Returning early when the view is detached drops the result instead of
                        // casting null; _onComplete and _onError below use the same guard.
                        if (getView() == null) {
                            return;
                        }
                        ((DataRegView) getView()).showRegModel((DataRegModel) t);
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        ((DataRegView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        // Submission errors go to showUrl rather than showError, so the view
                        // handles them apart from the other methods' failures.
                        if (getView() == null) {
                            return;
                        }
                        ((DataRegView) getView()).showUrl(msg);
                    }
                });
    }

    /**
     * 查询列表
     */
    public void fetchList(String merchants) {

        // The page number is fixed at 3, so this always requests page 3 of the merchant's list,
        // unlike BankTask.fetchPage, which takes the page from its caller.
        MerchantApi2.queryList(merchants, 3)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((DataRegView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        ((DataRegView) getView()).showResult(1, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onComplete() {
                        ((DataRegView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        ((DataRegView) getView()).showError(msg);
                    }
                });

    }


    /**
     * 图片
     * @param path 图片路径
     */
    public void fetchDetail(String path) {

        // The path string itself is handed to uploadImageFile, with no File object built here as
        // FileUploadTask.uploadFile does. The response comes back as code 2.
        MerchantApi2.uploadImageFile(path)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((DataRegView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        ((DataRegView) getView()).showResult(2, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onComplete() {
                        ((DataRegView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        ((DataRegView) getView()).showError(msg);
                    }
                });

    }

}
