package app.presenter;

import base.BasePresenter;

/**
 * 个人实名控制器
 *
 */
public class ProfilePresenter extends BasePresenter {

}
