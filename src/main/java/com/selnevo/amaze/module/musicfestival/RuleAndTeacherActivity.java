/*
 * Picks one of two layouts once in onCreate from the "from" extra: the rules with an agree box, or
 * the judge's icon, name and info. The agree state is held in agreed and changed only through
 * setAgreed, which keeps the radio button and the agree button in step with it. The agree button
 * opens MatchSignUpActivity and then finishes this screen.
 */
package com.selnevo.amaze.module.musicfestival;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;

/**
 * The match rules, and the judges. Opened with from=join it shows the rules in "matchrule" with
 * an agree box; agreeing opens the sign-up form.
 */
public class RuleAndTeacherActivity extends BaseActivity {
    @BindView(R.id.close)
    View closeView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.judgeicon)
    ImageView judgeIcon;
    @BindView(R.id.judgename)
    TextView judgeName;
    @BindView(R.id.judgeinfoScroll)
    ScrollView judgeInfoScrollView;
    @BindView(R.id.judgeinfo)
    TextView judgeInfoView;
    @BindView(R.id.myTextView)
    TextView mainText;
    @BindView(R.id.signuplay)
    View signupView;
    @BindView(R.id.radio)
    RadioButton radioButView;
    @BindView(R.id.agree)
    Button agreeView;
    @BindView(R.id.radiorule)
    ImageView radioRuleView;
    @BindView(R.id.myScrollView)
    ScrollView mScrollView;

    /**
     * Starts false; setAgreed is the only writer, so the radio's checked state always mirrors it.
     */
    private boolean agreed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_and_teacher);
        ButterKnife.bind(this);

        // Any other or missing "from" value shows the judge layout.
        boolean join = "join".equals(getIntent().getStringExtra("from"));
        String rule = getIntent().getStringExtra("matchrule");
        // Without a "matchrule" extra, the text view keeps the layout's own text.
        if (rule != null) {
            mainText.setText(rule);
        }
        // Joining shows the rules with the agree box; otherwise the judge is shown.
        mScrollView.setVisibility(join ? View.VISIBLE : View.GONE);
        signupView.setVisibility(join ? View.VISIBLE : View.GONE);
        judgeIcon.setVisibility(join ? View.GONE : View.VISIBLE);
        judgeName.setVisibility(join ? View.GONE : View.VISIBLE);
        judgeInfoScrollView.setVisibility(join ? View.GONE : View.VISIBLE);

        // Both the radio button and the rule icon flip the state, and the value to flip is read
        // from agreed rather than from the radio's own checked state.
        View.OnClickListener agreeToggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAgreed(!agreed);
            }
        };
        radioButView.setOnClickListener(agreeToggle);
        radioRuleView.setOnClickListener(agreeToggle);
        // Runs after the listeners are set, so the screen opens with the radio unchecked and the
        // agree button disabled.
        setAgreed(false);

        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while not agreed, and this check repeats that rule on
                // click.
                if (agreed) {
                    startActivity(new Intent(RuleAndTeacherActivity.this, MatchSignUpActivity.class));
                    finish();
                }
            }
        });
    }

    private void setAgreed(boolean agreed) {
        this.agreed = agreed;
        radioButView.setChecked(agreed);
        agreeView.setEnabled(agreed);
    }

    /**
     * Finishes first, then sets no enter animation and a slide-down exit for this screen.
     */
    public void close() {
        finish();
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }
}
