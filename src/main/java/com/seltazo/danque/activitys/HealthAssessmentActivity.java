/*
 * Runs one health questionnaire. The ID extra selects it, and getRecommentAsList returns its title
 * and questions. showQuestions builds a numbered title and a RadioGroup for each question, keeping
 * the groups in question order. submit walks those groups in the same order and joins the option
 * ids held in the checked buttons' tags. It sends that string with id to getRecommentAsAdd, and
 * the reply is written into tv_result and revealed.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.RecommentAsInfo;
import com.seltazo.danque.beans.RecommentAsList;
import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康测评: the questions of assessment ID, one choice each; submitting shows the result.
 */
public class HealthAssessmentActivity extends BaseActivity {
    /**
     * Questionnaire id from the ID extra, 0 when absent; the same value is sent again on submit.
     */
    private int id;
    private LinearLayout ll_questions;
    private TextView tv_result;
    /**
     * Index i holds the RadioGroup of question i; submit relies on this order to build the record.
     */
    private final List<RadioGroup> groups = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_assessment;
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
    public void initTitle() {
        super.initTitle();
        ((TextView) findViewById(R.id.tv_nav_title)).setText("健康测评");
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("ID", 0);
        ll_questions = findViewById(R.id.ll_questions);
        tv_result = findViewById(R.id.tv_result);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        api.getRecommentAsList(id, new IBaseRequestImp<RecommentAsList>() {
            @Override
            public void onRequestSuccess(RecommentAsList data) {
                ((TextView) findViewById(R.id.tv_nav_title)).setText(data.getTitle());
                showQuestions(data.getList());
            }
        });
    }

    // One title and one RadioGroup per question; each option's id rides on its button's tag.
    private void showQuestions(List<RecommentAsList.ListBean> list) {
        // Views and groups are cleared together so a repeated load does not leave groups for
        // questions that are no longer shown.
        ll_questions.removeAllViews();
        groups.clear();
        for (int i = 0; i < list.size(); i++) {
            RecommentAsList.ListBean q = list.get(i);
            TextView title = new TextView(this);
            // Numbering is one-based: list index 0 shows as "1. ".
            title.setText((i + 1) + ". " + q.getTitle());
            title.setTextColor(getResources().getColor(R.color.blackText));
            ll_questions.addView(title);
            // A RadioGroup allows one pick per question, and it gives each added button a
            // generated id because none is set; getCheckedRadioButtonId later returns that id.
            RadioGroup group = new RadioGroup(this);
            for (RecommentAsList.ListBean.OptionsBean op : q.getOptions()) {
                RadioButton rb = new RadioButton(this);
                rb.setText(op.getTitle());
                // The option id is carried on the tag, since the button's own view id is only a
                // generated one.
                rb.setTag(op.getId());
                group.addView(rb);
            }
            ll_questions.addView(group);
            groups.add(group);
        }
    }

    // chooseRecord is the picked option ids in question order, joined by commas.
    private void submit() {
        StringBuilder record = new StringBuilder();
        for (RadioGroup group : groups) {
            // With nothing picked, getCheckedRadioButtonId gives -1 (NO_ID), and findViewById with
            // NO_ID returns null, which the next check catches.
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            // One unanswered question stops the whole submit with a toast; nothing is sent.
            if (checked == null) {
                ToastUtil.showShort(this, "请回答全部题目");
                return;
            }
            // The comma goes only between ids: picks 12, 15 and 9 give "12,15,9".
            if (record.length() > 0) record.append(",");
            record.append(checked.getTag());
        }
        api.getRecommentAsAdd(record.toString(), id, 1, new IBaseRequestImp<RecommentAsInfo>() {
            @Override
            public void onRequestSuccess(RecommentAsInfo info) {
                // Result and score go on the first line and the long content below it; the view
                // stays hidden until the first successful submit.
                tv_result.setText("测评结果: " + info.getResult() + "（得分 " + info.getScore() + "）\n" + info.getContent());
                tv_result.setVisibility(View.VISIBLE);
            }
        });
    }
}
