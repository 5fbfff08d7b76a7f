/*
 * The edit box is prefilled from the matching field of the passed MemberBean, with the cursor at
 * the end. The field type defaults to 1, and every value other than 2 is handled as the nickname.
 * Saving trims the text, refuses an empty nickname, and returns RESULT_OK with the text. Leaving
 * through back sets no result, so the caller gets RESULT_CANCELED.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.MemberBean;
import com.seltazo.danque.net.Api;

/**
 * Edits one profile text for PersionnalInfoActivity: ME_MDODIFY_TYPE 1 the nickname, 2 the
 * signature, starting from ME_MDODIFY_OBJ. The text goes back as ed_name / ed_sign with
 * modifyType; the caller saves it with the rest of the profile.
 */
public class ModifyInfoActivity extends BaseActivity {
    private EditText edText;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.layout_title);
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Because the checks below test type == 2, a missing or unknown type edits the nickname.
        type = getIntent().getIntExtra("ME_MDODIFY_TYPE", 1);
        MemberBean member = (MemberBean) getIntent().getSerializableExtra("ME_MDODIFY_OBJ");
        edText = findViewById(R.id.ed_text);
        ((TextView) findViewById(R.id.tv_nav_title)).setText(type == 2 ? "个性签名" : "昵称");
        edText.setHint(type == 2 ? "请输入个性签名" : "请输入昵称");
        // Without a MemberBean the box starts empty and shows only the hint.
        if (member != null) {
            edText.setText(type == 2 ? member.getSignature() : member.getNickName());
            // Puts the cursor after the prefilled text so typing continues it.
            edText.setSelection(edText.getText().length());
        }
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_nav_right).setOnClickListener(v -> save());
    }

    private void save() {
        String text = edText.getText().toString().trim();
        // Only the nickname must be non-empty after trimming; an empty signature is allowed and
        // returned as an empty string.
        if (type != 2 && TextUtils.isEmpty(text)) {
            ToastUtil.showShort(this, "请填写昵称");
            return;
        }
        Intent data = new Intent();
        data.putExtra("modifyType", type);
        // The caller tells the fields apart both by modifyType and by which key holds the text.
        data.putExtra(type == 2 ? "ed_sign" : "ed_name", text);
        setResult(RESULT_OK, data);
        finish();
    }
}
