/*
 * Dialog for binding a teacher in two stages: the user types a teacher code and Sure passes it to
 * onQuery, then once setTeacherInfo supplies a TeacherBean the code field is replaced by that
 * teacher's details and Sure passes the teacher's id to onBind. Which path Sure takes depends only
 * on whether teacherInfo is set, and both callbacks are skipped when no action listener is
 * registered.
 */
package com.landerix.study.ui.lesson.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.bean.TeacherBean;
import com.landerix.study.utils.ImageLoaderUtils;

public class BindTeacherDialog extends Dialog {
    private TextView mDialogQuxiao;
    private TextView mDialogDes;// 标题
    private TextView mDialogSure;//确定
    private EditText mDialogCodeEdit ; // 教师码
    private Context mContext ;
    private BindTeacherAction action ;
    private ImageView avatar ; // 头像
    public interface BindTeacherAction {
        void onBind(int teacherUserId);
        void onQuery(String teacherPhoneOrCode);
    }
    public BindTeacherDialog(@NonNull Context context) {
        this(context,R.layout.dialog_bind_teacher,R.style.BottomDialog, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BindTeacherDialog(Context context,int layout,int style , int width, int height){
        super(context, style);
        this.mContext = context;
        // Views must exist before initView looks them up, and setListener attaches to the views
        // initView found, so this order is required.
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = width;
        attributes.height = height;
        getWindow().setAttributes(attributes);
        initView();
        setListener();


    }

    private void initView() {
        mDialogQuxiao = findViewById(R.id.mDialog_quxiao);
        mDialogDes = findViewById(R.id.mDialog_des);
        mDialogSure = findViewById(R.id.mDialog_sure);
        mDialogCodeEdit = findViewById(R.id.mDialog_code_edit) ;
        avatar = findViewById(R.id.mDialog_teacher_avatar);
    }

    private void setListener() {
        mDialogQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a teacher loaded, Sure binds; the dialog stays open after either callback.
                if (teacherInfo != null){
                    if(action != null)
                        action.onBind(teacherInfo.getId());
                }else{
                    String code = mDialogCodeEdit.getText().toString() ;
                    // An empty code shows a toast and stops; otherwise the text is passed as
                    // typed, without trimming.
                    if (code.length() == 0){
                        ToastUtil.customMsgToastShort(mContext,"教师码不能为空");
                        return;
                    }
                    if(action != null)
                        action.onQuery(code);
                }

            }
        });
    }

    private TeacherBean teacherInfo ;

    /**
     * 设置操作回调
     * @param bindTeacherAction
     */
    public void setActionListener(BindTeacherAction bindTeacherAction){
        this.action = bindTeacherAction ;
    }

    /**
     * Null only clears the stored teacher, sending Sure back to the query path; the views are not
     * switched back.
     */
    public void setTeacherInfo(TeacherBean teacherInfo){
        this.teacherInfo = teacherInfo ;
        if(this.teacherInfo == null)
            return;
        // Switches the layout to confirmation mode by hiding the code field and showing the
        // teacher block.
        mDialogDes.setText("是否绑定该教师");
        mDialogCodeEdit.setVisibility(View.GONE);
        findViewById(R.id.mDialog_teacher_cont).setVisibility(View.VISIBLE);
        TextView teacherName = findViewById(R.id.mLesson_teacher_tv) ;
        teacherName.setText(this.teacherInfo.getRealName());
        TextView jigou = findViewById(R.id.mLesson_jigou_tv) ;
        jigou.setText(this.teacherInfo.getInstitutionName());
        TextView campus =findViewById(R.id.mLesson_campus) ;
        if(this.teacherInfo.getCampusName() != null){
            campus.setText(this.teacherInfo.getCampusName());
        }else{
            campus.setVisibility(View.GONE); // 没有校区则不显示
        }
        // Concatenating with an empty string turns a null URL into the text "null" rather than
        // passing null.
        ImageLoaderUtils.displayTeacherImage("" + this.teacherInfo.getUserImgUrl(),avatar);
    }


    @Override
    public void show() {
        super.show();
        // Centre gravity is set on the window after it is shown, replacing whatever the style
        // gave.
        getWindow().setGravity(Gravity.CENTER);
    }

}
