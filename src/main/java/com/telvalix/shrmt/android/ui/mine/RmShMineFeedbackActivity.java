/*
 * Feedback form. A click on the submit view passes the trimmed text to the presenter, and the
 * screen closes only when the presenter reports back through onFeedbackFinish.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalix.shrmt.R;

public class RmShMineFeedbackActivity extends RmShBaseMineActivity {

    @BindView(R.id.tv_title)
    TextView mTvTiTle;
    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_mine_user_feekback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTiTle.setText("我要爆料");
    }

    @OnClick(R.id.tv_click_submit)
    void onSubmitClick() {
        String content = mEtContent.getText().toString().trim();
        mPresenter.requestUserFeedback(content);
    }

    @Override
    public void onFeedbackFinish() {
        // Because the screen closes here rather than on the click, it stays open while the request
        // is pending.
        finish();
    }
}
