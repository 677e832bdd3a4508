/*
 * Lets a student sign in to a course by picking a grade with the radio buttons and writing a
 * comment of at most 100 characters, then sends both through StudentSignPresenter. onImgClick
 * checks the input and builds the request map with signMap. As the StudentSignView, the activity
 * shows and hides a loading dialog and handles the reply in getStudentSign, closing the screen
 * when the state is 0. The course id comes from the launching Intent.
 */
package com.landerix.study.ui.course.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.utils.CommonUtil;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.course.bean.StudentSignBean;
import com.landerix.study.ui.course.presenter.StudentSignPresenter;
import com.landerix.study.ui.course.view.StudentSignView;
import com.landerix.study.utils.LoadingDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public class StudentSignActivity extends BaseMvpActivity<StudentSignView, StudentSignPresenter> implements StudentSignView {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mSign_ed)
    EditText mSignEd;
    @BindView(R.id.mSign_you_btn)
    RadioButton mSignYouBtn;
    @BindView(R.id.mSign_liang_btn)
    RadioButton mSignLiangBtn;
    @BindView(R.id.mSign_zhong_btn)
    RadioButton mSignZhongBtn;
    @BindView(R.id.mSign_no_btn)
    RadioButton mSignNoBtn;
    @BindView(R.id.mSign_sure_btn)
    ImageView mSignSureBtn;
    @BindView(R.id.mScroll)
    ScrollView mScroll;
    @BindView(R.id.mSign_Group)
    RadioGroup mSignGroup;
    /**
     * Course id from the "id" Intent extra, defaulting to 0, and sent as vo.id.
     */
    private int id;
    /**
     * Grade code set in onImgClick: "1" to "3" for the three grade buttons, "6" for not attending,
     * and "5" when nothing is checked.
     */
    private String evaluate;

    @Override
    protected StudentSignPresenter createPresenter() {
        return new StudentSignPresenter();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("学生签到");
        CommonUtil.controlKeyboardLayout(mScroll, this);
        id = getIntent().getIntExtra("id", 0);
        //监听
        splitTouch();
    }

    /**
     * 限制输入字数
     */
    private void splitTouch() {
        mSignEd.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;

            // When the text goes past 100 characters, this shows a toast and deletes from one
            // before the selection start up to the selection end. With no selection, that removes
            // the character just typed. For example, typing the 101st character at the end gives
            // start = 101, so the range 100 to 101 is deleted. Any exception is caught, so the
            // watcher does not break typing.
            public void afterTextChanged(Editable s) {
                try {
                    editStart = mSignEd.getSelectionStart();
                    editEnd = mSignEd.getSelectionEnd();
                    if (mSignEd.getText().toString().length() > 100) {
                        ToastUtil.customMsgToastShort(StudentSignActivity.this, "评语100字以内");
                        s.delete(editStart - 1, editEnd);//超过100字时删掉光标前刚输入的字符
                        int tempSelection = editStart;
                        // setText runs this watcher again. After one typed character is removed
                        // the length is back to 100, so the nested call changes nothing, and the
                        // cursor is then moved to the end.
                        mSignEd.setText(s);
                        mSignEd.setSelection(mSignEd.length());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_student_sign);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.mGobackImg)
    public void onClick(View view) {

        finish();
    }

    @OnClick(R.id.mSign_sure_btn)
    public void onImgClick(View view) {
        // "5" means that nothing has been picked. Each checked button overwrites it, so the value
        // kept is the last checked button in this order.
        evaluate = "5";
        if (mSignYouBtn.isChecked()) {
            evaluate = "1";
        }
        if (mSignLiangBtn.isChecked()) {
            evaluate = "2";
        }
        if (mSignZhongBtn.isChecked()) {
            evaluate = "3";
        }
        if (mSignNoBtn.isChecked()) {
            //如果不参加的话，不传评价成绩
            evaluate = "6";
        }
        // A grade or "not attending" must be chosen first, then the trimmed comment must be
        // non-empty. Only when both hold is the request sent.
        if (evaluate.equals("5")) {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请为老师评分");
        } else {
            if (TextUtils.isEmpty(mSignEd.getText().toString().trim())) {
                ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入评价内容");
            } else {
                mPresenter.courseStudentSign(signMap());
            }
        }
    }

    private Map<String, String> signMap() {
        // A LinkedHashMap keeps the order vo.id, vo.studentGrade, vo.studentContent. For example,
        // id 12 with the second grade button and comment " ok " gives {vo.id=12,
        // vo.studentGrade=2, vo.studentContent=ok}. With "not attending", vo.studentGrade is left
        // out entirely.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("vo.id", id + "");
        if (!evaluate.equals("6")) {
            map.put("vo.studentGrade", evaluate);
        }
        map.put("vo.studentContent", mSignEd.getText().toString().trim());
        return map;
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在提交...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }


    @Override
    public void getStudentSign(ResponseBase<StudentSignBean> base) {
        // State 0 counts as success, and the screen shows a toast and closes. Any other state
        // shows the failure toast and keeps the form open so the student can submit again.
        if (base.getState() == 0) {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "签到成功！");
            finish();
        } else {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "签到失败！");
        }
    }
}
