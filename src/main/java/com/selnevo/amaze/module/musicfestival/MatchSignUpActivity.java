/*
 * Gathers the sign-up form and uses two child screens for results: IdentificationActivity for the
 * identity photo and SelectVideoActivity once per piece. onActivityResult tells these returns
 * apart by request code alone. The pieces' names are typed by the user or prefilled from a
 * FestivalFormEvent. next() checks the required fields, sends the material to MasterRepository
 * and, on success, opens the entry screen with whether each video was chosen. The chosen gender
 * lives only in the check marks and text colours.
 */
package com.selnevo.amaze.module.musicfestival;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.master.MasterRepository;
import com.selnevo.amaze.model.models.Form;
import com.selnevo.amaze.module.musicfestival.event.FestivalFormEvent;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Locale;

/**
 * The festival sign-up form: player, identity photo, birthday, gender, guardian and the two
 * pieces. Next opens the entry screen (SelectMusicCountryActivity), which finishes this one
 * through instance when the entry is done.
 */
public class MatchSignUpActivity extends BaseActivity {
    /**
     * Set in onCreate; onDestroy clears it only while it still points to this activity, so a newer
     * screen created before an older one is destroyed keeps its reference.
     */
    public static MatchSignUpActivity instance;

    /**
     * The three request codes must stay distinct, because they are the only thing onActivityResult
     * uses to route a result.
     */
    private static final int REQUEST_IDENTIFY = 1;
    private static final int REQUEST_VIDEO_ONE = 2;
    private static final int REQUEST_VIDEO_TWO = 3;

    @BindView(R.id.identify)
    View identifyView;
    @BindView(R.id.playername)
    EditText playerNameView;
    @BindView(R.id.birthday)
    TextView birthdayView;
    @BindView(R.id.identificate)
    TextView identificateView;
    @BindView(R.id.guardianname)
    EditText guardianNameView;
    @BindView(R.id.guardiannum)
    EditText guardianNumView;
    @BindView(R.id.guardianmail)
    EditText guardianMailView;
    @BindView(R.id.mfcheckmale)
    Button checkMaleBut;
    @BindView(R.id.mfcheckfemale)
    Button checkFemaleBut;
    @BindView(R.id.mfmalecheck)
    ImageView maleCheckView;
    @BindView(R.id.mffemalecheck)
    ImageView femaleCheckView;
    @BindView(R.id.male_text)
    TextView maleTextView;
    @BindView(R.id.female_text)
    TextView femaleTextView;
    @BindView(R.id.matchvideoone)
    View matchVideoOneView;
    @BindView(R.id.matchvideotwo)
    View matchVideoTwoView;
    @BindView(R.id.select_date)
    View selectDateView;
    @BindView(R.id.song_1)
    EditText song_1View;
    @BindView(R.id.song_2)
    EditText song_2View;
    @BindView(R.id.match_item)
    TextView matchClassView;
    @BindView(R.id.player_info)
    TextView palyerInfoView;
    @BindView(R.id.guardian_info)
    TextView guardianInfoView;

    /**
     * Null until IdentificationActivity returns a photo with RESULT_OK; next() stops while it is
     * null, and identifyInfo sends it back as "imageuri" once set.
     */
    private Uri identifyUri;
    /**
     * Each flag is set only by a RESULT_OK return for its own request code and is never reset;
     * next() passes them on as videoexist1 and videoexist2.
     */
    private boolean videoOneDone = false;
    private boolean videoTwoDone = false;

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.signupform);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_match_sign_up);
        ButterKnife.bind(this);
        // Male is the preselected gender when the form opens.
        setMale(true);
        // Both piece slots open the same video picker, each with its own area label and request
        // code, so the result marks the right slot.
        matchVideoOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVideo("song1", REQUEST_VIDEO_ONE);
            }
        });
        matchVideoTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVideo("song2", REQUEST_VIDEO_TWO);
            }
        });
    }

    /**
     * The base class's right text button is turned into the Next button: after the base method
     * hides it, it is shown again, relabelled and set to run next().
     */
    @Override
    protected void hideRightTextButton(Button btn) {
        super.hideRightTextButton(btn);
        btn.setVisibility(View.VISIBLE);
        btn.setText(ResourceUtils.getString(this, R.string.label_next));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The festival page posts the form it saw when it stops, right after opening this screen; a
     * form with a name means the user signed up before. The name holds the pieces' names as next()
     * sent them, joined with a comma.
     */
    @Subscribe
    public void receiveForm(FestivalFormEvent event) {
        Form form = event.getForm();
        // The form is prefilled only when the first piece field is still empty, so a later event
        // cannot overwrite names the user already typed.
        if (form != null && !TextUtils.isEmpty(form.getName()) && song_1View.getText().length() == 0) {
            // A limit of 2 keeps any further commas in the second name: "A,B,C" becomes "A" and
            // "B,C". A name without a comma gives one element, and the second field is set to
            // empty.
            String[] songs = form.getName().split(",", 2);
            song_1View.setText(songs[0]);
            song_2View.setText(songs.length > 1 ? songs[1] : "");
        }
    }

    @OnClick(R.id.identify)
    public void identifyInfo() {
        Intent intent = new Intent(this, IdentificationActivity.class);
        // The earlier photo's Uri is sent only after one has been chosen; the first time, no extra
        // is sent.
        if (identifyUri != null) {
            intent.putExtra("imageuri", identifyUri);
        }
        startActivityForResult(intent, REQUEST_IDENTIFY);
    }

    @OnClick(R.id.mfcheckmale)
    public void clickMale() {
        setMale(true);
    }

    @OnClick(R.id.mfcheckfemale)
    public void clickFemale() {
        setMale(false);
    }

    /**
     * Exactly one check mark is visible, and only the chosen side's text gets the highlight
     * colour; INVISIBLE keeps the hidden mark's space, so the row does not shift.
     */
    private void setMale(boolean male) {
        maleCheckView.setVisibility(male ? View.VISIBLE : View.INVISIBLE);
        femaleCheckView.setVisibility(male ? View.INVISIBLE : View.VISIBLE);
        maleTextView.setTextColor(getResources().getColor(male ? R.color.currenttab : R.color.gray));
        femaleTextView.setTextColor(getResources().getColor(male ? R.color.gray : R.color.currenttab));
    }

    @OnClick(R.id.select_date)
    public void selectDate() {
        // The picker opens on the current date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1: month index 2 with day 5
                // gives the tail "-03-05". Locale.US keeps the digits ASCII whatever the device
                // locale.
                birthdayView.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void selectVideo(String musicArea, int requestCode) {
        Intent intent = new Intent(this, SelectVideoActivity.class);
        intent.putExtra("musicArea", musicArea);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Player name, birthday and identity photo are required; then the pieces' names go to the
     * festival, and once it holds them the entry screen opens with the pieces already submitted
     * here.
     */
    private void next() {
        // Trimming makes a name of only spaces count as empty.
        if (TextUtils.isEmpty(playerNameView.getText().toString().trim())) {
            toast(R.string.nickname_empty);
            return;
        }
        // The birthday text is only ever set by the date picker, so empty means no date has been
        // picked.
        if (TextUtils.isEmpty(birthdayView.getText())) {
            toast(R.string.please_input_valid_birthday);
            return;
        }
        if (identifyUri == null) {
            toast(R.string.sel_picture);
            return;
        }
        // Only the match class, a timestamp in seconds and the pieces' names are sent;
        // 1234567890123 ms divided by 1000 gives "1234567890". The names are joined with a comma,
        // the separator receiveForm splits on, so two empty fields send just ",".
        MasterRepository.getInstance().signUpMaterial(matchClassView.getText().toString(), null, null,
                String.valueOf(System.currentTimeMillis() / 1000), song_1View.getText() + "," + song_2View.getText(),
                null, null, null, null, new NetworkUtils.ResultListener<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // The flags tell the entry screen which pieces were already submitted from
                        // here; this screen is not finished, so it stays under the entry screen.
                        Intent intent = new Intent(MatchSignUpActivity.this, SelectMusicCountryActivity.class);
                        intent.putExtra("videoexist1", videoOneDone);
                        intent.putExtra("videoexist2", videoTwoDone);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String error) {
                        // The error text is shown as received, and the form keeps its contents for
                        // another try.
                        toast(error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves every field and flag as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // An identity result without data matches none of the branches and is ignored, so any
        // earlier photo stays.
        if (requestCode == REQUEST_IDENTIFY && data != null && data.getData() != null) {
            identifyUri = data.getData();
            identificateView.setText(R.string.complete);
        } else if (requestCode == REQUEST_VIDEO_ONE) {
            videoOneDone = true;
            // The selected state is what shows the slot as filled.
            matchVideoOneView.setSelected(true);
        } else if (requestCode == REQUEST_VIDEO_TWO) {
            videoTwoDone = true;
            matchVideoTwoView.setSelected(true);
        }
    }
}
