package app.presenter;

import api.MerchantApi2;
import api.RequestAdapterTwo;
import api.ResponseObjectConvertO;
import app.util.PrefsHelper;
import base.BasePresenter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import view.ErrorResultView;

/**
 * Loads one page of settlement change log entries. The result goes to the view under code 100,
 * without handleResult() unwrapping.
 */
public class PagedQueryPresenter extends BasePresenter<ErrorResultView> {

    public void loadPage(boolean cancelable,int pageNum,int pageSize,String dmCode) {
        String url = MerchantApi2.urlVersionByToken;

        // The paging values travel as a JSON body, not as parameters. For example, pageNum 2 and
        // pageSize 20 send {"pageNum":2,"pageSize":20,"dmCode":...} in some key order.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("dmCode",dmCode);
        String url2 = MerchantApi2.urlSettleChangeLogQueryPage;
        t4.c_2<Object> request2 = (t4.c_2<Object>) new t4.c_2<>(url2)
                .upJson_2(jsonObject.toJSONString())
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new ResponseObjectConvertO());

        aa.l_2<Object> observe = RequestAdapterTwo.adaptRequest(1,request2);
        observe.compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        if(b()!=null){
                            b().showResult(100, JSON.toJSONString(o));
                        }

                    }

                    @Override
                    public void _onError(String code) {
                        if(b()!=null){
                            b().onError(code);

                        }

                    }

                    @Override
                    public void _onComplete() {
                        if(b() != null) {
                            b().hideLoading();
                        }
                    }

                    @Override
                    public void _onSubscribe(ca.b_2 d) {
                        // cancelable only decides whether showToast runs. The other callbacks
                        // behave the same either way.
                        if(cancelable){
                            b().showToast("");
                        }

                    }


                });
    }

}
