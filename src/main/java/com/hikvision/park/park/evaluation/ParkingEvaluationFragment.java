/*
 * Shows a parking evaluation form with a star rating, a remarks box and a submit button, and locks
 * it into a read-only result after a successful submit. The presenter is built from the park id
 * and unique id in the fragment arguments. onCreateView binds the widgets and wires the listeners.
 * initData loads the grade texts and hands the remarks box to the callback. A submit click passes
 * the rating and remarks to the presenter. The rating listener reads gradeDescriptions, so the
 * texts have to be loaded before the user rates.
 */
package com.hikvision.park.park.evaluation;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hikvision.common.util.SpanStringUtils;
import com.hikvision.common.widget.AdvancedEditText;
import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.widget.SimpleTextWatcher;

/**
 * @desc 停车评价fragment
 */
public class ParkingEvaluationFragment extends BaseMvpFragment<EvaluationPresenter>
                                       implements EvaluationContract.View {

    @BindView(R.id.tv_parking_evaluation_title)
    TextView mTvParkingEvaluationTitle;
    @BindView(R.id.tv_evaluation_submit_success)
    TextView mTvEvaluationSubmitSuccess;
    @BindView(R.id.rating_bar)
    AppCompatRatingBar mRatingBar;
    @BindView(R.id.tv_grade_description)
    TextView mTvGradeDescription;
    @BindView(R.id.et_remarks)
    AdvancedEditText mEtRemarks;
    @BindView(R.id.tv_input_len)
    TextView mTvInputLen;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Indexed by rating minus one, so rating 1 reads index 0 and rating 5 reads index 4.
     */
    private String[] gradeDescriptions;
    private Unbinder unbinder;
    /**
     * Must be set before initData runs, because initData calls it directly.
     */
    private EvaluationCallback callback;

    public void setCallback(EvaluationCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parking_evaluation, container, false);
        unbinder = ButterKnife.bind(this, view);

        mRatingBar.setOnRatingBarChangeListener(((ratingBar, rating, fromUser) -> {
            if (rating > 0) {
                // The cast truncates, so a rating of 3.0 shows gradeDescriptions[2] and 2.5 shows
                // gradeDescriptions[1].
                mTvGradeDescription.setText(gradeDescriptions[(int) (rating - 1)]);
            } else {
                // A rating of zero is not kept. Resetting it to 1 fires this listener again, which
                // then shows the first description, so at least one star always stays selected.
                ratingBar.setRating(1);
            }
        }));

        // 监听输入框
        mEtRemarks.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String inputCount = getString(R.string.input_count_format, s.length());
                // Below 100 characters the count is shown plain. At 100 or more, for example 100,
                // it gets a red warning color span over indexes 0 to 3.
                if (s.length() < 100) {
                    mTvInputLen.setText(inputCount);
                } else {
                    mTvInputLen.setText(SpanStringUtils.getColorSpanStr(inputCount, ContextCompat.getColor(requireContext(), R.color.red_warning), 0, 3));
                }
            }
        });

        mBtnSubmit.setOnClickListener(v -> {
            // The float rating is cast to int, so a 4.5 rating would be sent as 4.
            presenter.submitEvaluation((int) mRatingBar.getRating(), mEtRemarks.getInputText());
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so the bound widget fields must not be touched after
        // the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void showSubmitSuccess() {
        // After submitting, the form can no longer be edited. The rating bar becomes
        // indicator-only, the remarks box is disabled, and the counter and submit button are
        // hidden.
        mTvParkingEvaluationTitle.setVisibility(View.GONE);
        mTvEvaluationSubmitSuccess.setVisibility(View.VISIBLE);
        mRatingBar.setIsIndicator(true);
        mEtRemarks.setEnabled(false);
        mTvInputLen.setVisibility(View.GONE);
        mBtnSubmit.setVisibility(View.GONE);
    }

    @Override
    public boolean initData() {
        gradeDescriptions = getResources().getStringArray(R.array.evaluation_grade);
        callback.bindRemarksView(mEtRemarks);
        return false;
    }

    @Override
    public EvaluationPresenter createPresenter() {
        Bundle arguments = getArguments();
        // Without arguments the presenter is built with park id 0 and a null unique id.
        long parkId = 0L;
        String uniqueId = null;
        if (arguments != null) {
            parkId = arguments.getLong("park_id");
            uniqueId = arguments.getString("unique_id");
        }
        return new EvaluationPresenter(parkId, uniqueId);
    }

    /**
     * Lets the host receive the remarks EditText when the fragment initializes its data.
     */
    public interface EvaluationCallback {
        void bindRemarksView(EditText editText);
    }
}
