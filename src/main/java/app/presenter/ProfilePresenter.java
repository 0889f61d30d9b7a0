package app.presenter;

import mvp.BasePresenter;

/**
 * 个人实名控制器
 *
 */
public class ProfilePresenter extends BasePresenter {

}
