/*
 * Collects five text fields for a community-creation request and submits them through
 * api.sheQuAdd. A TextWatcher on etContent keeps a running counter in the form n/100. On commit,
 * the fields are checked in the order etName, etTel, etHangye, etLocation, etContent. The first
 * empty one shows its own toast and stops, so the request goes out only when all five have text. A
 * successful response shows a confirmation toast and closes the screen; the back arrow just closes
 * it.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.net.Api;

public class CreatSheQuActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_hangye)
    EditText etHangye;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shequ_creat;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing "hello" shows 5/100, and clearing the field shows 0/100. The 100
                // is display text only; this watcher sets no limit.
                if (TextUtils.isEmpty(editable)){
                    tvCount.setText("0/100");
                }else {
                    tvCount.setText(editable.length() +"/100");
                }
            }
        });
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("建群");
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_commit:
                String etName1 = etName.getText().toString();
                String etTel1 = etTel.getText().toString();
                String etHangye1 = etHangye.getText().toString();
                String etLocation1 = etLocation.getText().toString();
                String etContent1 = etContent.getText().toString();
                // Only zero-length text is rejected, so a field holding just spaces counts as
                // filled. Checking stops at the first empty field, so one tap shows at most one
                // toast.
                if (TextUtils.isEmpty(etName1)) {
                    ToastUtil.showShort(CreatSheQuActivity.this, "请输入昵称/姓名");
                    return;
                }
                if (TextUtils.isEmpty(etTel1)) {
                    ToastUtil.showShort(CreatSheQuActivity.this, "请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(etHangye1)) {
                    ToastUtil.showShort(CreatSheQuActivity.this, "请输入所属行业");
                    return;
                }
                if (TextUtils.isEmpty(etLocation1)) {
                    ToastUtil.showShort(CreatSheQuActivity.this, "请输入地理位置");
                    return;
                }
                if (TextUtils.isEmpty(etContent1)) {
                    ToastUtil.showShort(CreatSheQuActivity.this, "请输入留言");
                    return;
                }

                // Only success finishes the Activity. On failure the screen and its input stay as
                // they are, and any reaction is left to IBaseRequestImp's defaults.
                api.sheQuAdd(etName1, etTel1, etHangye1, etLocation1, etContent1, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String result) {
                        ToastUtil.showShort(CreatSheQuActivity.this, "提交创建社区申请成功");
                        finish();
                    }
                });


                break;
        }
    }
}
