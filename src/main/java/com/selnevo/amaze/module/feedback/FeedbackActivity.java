/*
 * Screen where the user enters an email and a feedback message and sends them through a Retrofit
 * FeedbackService. The action bar's right button, shown as a tick, hides the keyboard and starts
 * sendFeedback. sendFeedback checks the message first and only then makes the network call. While
 * the request runs a progress indicator is shown, and both outcomes hide it and report through a
 * toast. Tapping the message area opens the keyboard on the message field.
 */
package com.selnevo.amaze.module.feedback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.base.Callbacks;
import com.selnevo.amaze.service.FeedbackService;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;

public class FeedbackActivity extends BaseActivity {

  @BindView(R.id.email)
  EditText emailEdit;

  @BindView(R.id.message)
  EditText messageEdit;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    ButterKnife.bind(this);
  }

  @Override protected String getActionBarTitle() {
    return ResourceUtils.getString(this, R.string.feedback_title);
  }

  /**
   * Despite the name, this override makes the right button visible after the base call and turns
   * it into the submit control.
   */
  @Override protected void hideRightButton(ImageButton rightButton) {
    super.hideRightButton(rightButton);
    rightButton.setVisibility(View.VISIBLE);
    rightButton.setImageResource(R.drawable.btn_tick);
    rightButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        DensityUtils.hideKeyboard(emailEdit);
        DensityUtils.hideKeyboard(messageEdit);
        sendFeedback();
      }
    });
  }

  private void sendFeedback() {
    String email = emailEdit.getText().toString();
    String feedback = messageEdit.getText().toString();

    // The empty check comes before the length check, so an empty message never reaches the
    // network. The email is sent as typed, with no check.
    if (TextUtils.isEmpty(feedback)) {
      toast(R.string.feedback_empty);
      return;
    }

    // The limit of 200 is in units of StringUtils2.getLength, not necessarily String.length().
    if (StringUtils2.getLength(feedback) > 200) {
      toast(R.string.feedback_too_long);
      return;
    }

    // A new Retrofit service is built on each send.
    FeedbackService service = AppInitializer.createRetrofitBuilder().baseUrl("https://api.musicapp.example/").build()
        .create(FeedbackService.class);

    showProgress();
    service.send(email, feedback).enqueue(new Callbacks.BaseCallback<Void>() {
      @Override public void onSuccess(Void aVoid) {
        hideProgress();
        toast(R.string.feedback_done);
        // Closes the screen only on success; on error it stays open so the text can be resent.
        finish();
      }

      @Override public void onError(String message) {
        hideProgress();
        toast(message);
      }
    });
  }

  @OnClick(R.id.messagearea)
  public void editMessage() {
    DensityUtils.showKeyboard(messageEdit);
  }
}
