/*
 * Withdrawal screen. On creation it fetches the withdrawable balance, keeps the returned bean for
 * later checks, shows the amount and passes the bean's exchange URL to the host activity. The
 * confirm button parses the entered amount and rejects zero or anything above the balance. It then
 * disables itself while the transfer request runs, re-enables on either outcome, and reloads the
 * balance after a success. The rules icon opens the bean's rule URL in a web page; both click
 * paths do nothing until a balance has loaded.
 */
package com.seltazo.danque.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.JifenWithdrawActivity;
import com.seltazo.danque.activitys.WebUrlNewActivity;
import com.seltazo.danque.beans.TixianBean;
import com.seltazo.danque.net.Api;

public class CashWithDrawFragment extends BaseFragment {

    /**
     * The view-binding class assigns these fields, so they are not private.
     */
    TextView tv_money;
    EditText et_money;
    TextView tv_max;
    TextView tv_sure;

    /**
     * 提现金额
     */
    private double mAmount = 0d;
    /**
     * Null until a balance request succeeds with a non-null bean; both click paths check it before
     * acting.
     */
    private TixianBean mTixianBean;

    @Override
    public void loadDatas() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_cash;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return new Api(getActivity());
    }

    @Override
    public void created(View v) {
        bindData();
    }

    private void bindData() {
        api.getWeiChatAmount("", new IBaseRequestImp<TixianBean>() {
            @Override
            public void onRequestSuccess(TixianBean tixianBean) {
                mTixianBean = tixianBean;
                if (tixianBean != null) {
                    ((JifenWithdrawActivity) getActivity()).setPointUrl(tixianBean.getExchangeUrl());
                    // The same balance string fills both the amount and the maximum hint.
                    tv_money.setText(tixianBean.getMoney());
                    tv_max.setText("（最多可提现" + tixianBean.getMoney() + "元）");
                }
            }
        });
    }

    public void hideSoftInputFromWindow(EditText mEditText) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard attached to the given field's window.
        manager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public void showSoftInputFromWindow(TextView editText) {
        // The view is made focusable and focused before the window's soft-input mode is set and
        // showSoftInput is called.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ((Activity)context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                if (mTixianBean == null || TextUtils.isEmpty(et_money.getText().toString()))
                    return;
                // Text that is not a number, such as ".", is treated as no amount.
                try {
                    mAmount = Double.parseDouble(et_money.getText().toString());
                } catch (NumberFormatException e) {
                    mAmount = 0d;
                }
                // Example: with a balance of "50.00", input "60" gives 50.0 < 60.0, so the
                // shortfall toast shows and no request is sent; input "0" gives the empty-amount
                // toast instead.
                if (mAmount == 0) {
                    ToastUtil.showShort(getActivity(), "请输入提现金额");
                    return;
                } else if (Double.parseDouble(mTixianBean.getMoney()) < mAmount) {
                    ToastUtil.showShort(getActivity(), "金额不足");
                    return;
                }
                // Disabling the button before the request keeps a second transfer from starting
                // while the first is in flight.
                tv_sure.setText("正在提现中...");
                tv_sure.setEnabled(false);
                hideSoftInputFromWindow(et_money);
                api.getWeiChatTrans(mAmount, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String s) {
                        ToastUtil.showShort(getActivity(), "提现成功");
                        tv_sure.setText("提现");
                        tv_sure.setEnabled(true);
                        // The reload refreshes the shown balance and maximum after the withdrawal.
                        bindData();
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        // On error the button is only re-enabled; Api has already shown the
                        // server's message.
                        tv_sure.setText("提现");
                        tv_sure.setEnabled(true);
                    }
                });
                break;

            case R.id.iv_introduce:
                if (mTixianBean == null)
                    return;
                // Opens a web page titled by WEB_TITLE that loads the rule URL from the loaded
                // bean.
                Intent intent = new Intent(getActivity(), WebUrlNewActivity.class);
                intent.putExtra("WEB_TITLE", "提现规则详情");
                intent.putExtra("WEB_URL", mTixianBean.getTransferRuleUrl());
                startActivity(intent);
                break;
        }
    }

}
