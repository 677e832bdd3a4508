/*
 * Profile screen that shows the student's details and lets the user change avatar, phone, birthday
 * and sex. Each onResume asks the presenter for student info; getStudentInfo caches the
 * PersonageBean and fills the rows, and the cached bean supplies the current birthday and sex
 * passed to UpdatePhoneActivity. For the avatar, permissions requested at start set isGrantedAll.
 * The photo row then opens PopupWindows, which calls back openCamear or openphoto.
 * onActivityResult sends the picture through a crop and uploads the cropped file, after which
 * getHeadUpload shows a toast and reloads the info. Both image Uris are kept in instance state so
 * this chain survives recreation.
 */
package com.landerix.study.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.mine.bean.PersonageBean;
import com.landerix.study.ui.mine.presenter.PersonagePresenter;
import com.landerix.study.ui.mine.view.PersonageView;
import com.landerix.study.utils.ImageLoaderUtils;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.utils.PhotoUtils;
import com.landerix.study.views.ContourTextView;
import com.landerix.study.views.PopupWindows;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.UUID;

public class PersonageActivity extends BaseMvpActivity<PersonageView,PersonagePresenter> implements PersonageView, PopupWindows.OpenPhotoInterface {

    @BindView(R.id.mTourist_help)
    LinearLayout mTouristHelp;
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mPerson_photo_img)
    RoundedImageView mPersonPhotoImg;
    @BindView(R.id.mPerson_photo_rela)
    RelativeLayout mPersonPhotoRela;
    @BindView(R.id.mPerson_name_tv)
    ContourTextView mPersonNameTv;
    @BindView(R.id.mPerson_name_rela)
    RelativeLayout mPersonNameRela;
    @BindView(R.id.mPerson_phone_tv)
    ContourTextView mPersonPhoneTv;
    @BindView(R.id.mPerson_phone_rela)
    RelativeLayout mPersonPhoneRela;
    @BindView(R.id.mPerson_birthday_tv)
    ContourTextView mPersonBirthdayTv;
    @BindView(R.id.mPerson_birthday_rela)
    RelativeLayout mPersonBirthdayRela;
    @BindView(R.id.mPerson_sex_tv)
    ContourTextView mPersonSexTv;
    @BindView(R.id.mPerson_sex_rela)
    RelativeLayout mPersonSexRela;
    @BindView(R.id.mPerson_rank_tv)
    ContourTextView mPersonRankTv;
    @BindView(R.id.mPerson_rank_rela)
    RelativeLayout mPersonRankRela;
    @BindView(R.id.mPerson_suffer_tv)
    ContourTextView mPersonSufferTv;
    @BindView(R.id.mPerson_suffer_rela)
    RelativeLayout mPersonSufferRela;
    @BindView(R.id.mPerson_studen_number_tv)
    ContourTextView mPersonStudenNumberTv;
    @BindView(R.id.mPerson_studen_number_rela)
    RelativeLayout mPersonStudenNumberRela;
    @BindView(R.id.mPerson_school_number_tv)
    ContourTextView mPersonSchoolNumberTv;
    @BindView(R.id.mPerson_school_number_rela)
    RelativeLayout mPersonSchoolNumberRela;
    @BindView(R.id.img)
    ImageView img;


    /**
     * Gates both the photo chooser and the camera; while false, those paths request permissions
     * again instead of opening.
     */
    private boolean isGrantedAll = false;
    /**
     * 拍照
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    /**
     * 本地相册
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0 ;
    /**
     * 结果
     */
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * 图片路径
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Fixed crop target for the camera path; the gallery path writes to a new UUID-named file
     * instead.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop.jpg");
    /**
     * 存储拍完照后的图片
     */
    private Uri imageUri;
    /**
     * Output of the crop currently in progress, set just before each crop launch and read when the
     * crop result arrives.
     */
    private Uri cropImageUri;
    /**
     * Latest student info from the presenter; null until the first response, and the birthday and
     * sex rows ignore taps while it is null.
     */
    private PersonageBean personageBean;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        setStatus();
        // Permissions are asked for at creation so the flag can already be set by the time the
        // photo row is tapped.
        requestPermissionList(this);
    }
    @Override
    protected void setContentView () {
        setContentView(R.layout.activity_personage);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected PersonagePresenter createPresenter() {
        return new PersonagePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows edits made in UpdatePhoneActivity as soon as this screen
        // returns.
        mPresenter.checkStudentInfo();
    }

    @OnClick({R.id.mGobackImg,R.id.mPerson_birthday_rela, R.id.mPerson_phone_rela, R.id.mPerson_name_rela,
            R.id.mPerson_photo_rela, R.id.mPerson_sex_rela,R.id.mTourist_help })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mPerson_birthday_rela:
                if (personageBean == null)return;
                Bundle b = new Bundle();
                // Each row sends its own type code to UpdatePhoneActivity: 3 with the current
                // birthday, 2 for phone with no current value, and 4 with the current sex.
                b.putInt("type",3);
                b.putString("birthDt",personageBean.getEntity().getBirthDt());
                startActivity(UpdatePhoneActivity.class,b);
                break;
            case R.id.mPerson_phone_rela:
                Bundle bundle = new Bundle();
                bundle.putInt("type",2);
                startActivity(UpdatePhoneActivity.class,bundle);
                break;
            case R.id.mPerson_photo_rela:
                if (isGrantedAll){
                    PopupWindows popupWindows = new PopupWindows(this, true);
                    popupWindows.getDialog(this, mPersonPhotoImg);
                    popupWindows.setOpenPhotoInterface(this);
                }else {
                    requestPermissionList(this);
                }
                break;
            case R.id.mPerson_sex_rela:
                if (personageBean == null)return;
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type",4);
                bundle1.putString("sex",personageBean.getEntity().getSex());
                startActivity(UpdatePhoneActivity.class,bundle1);
                break;
            case R.id.mTourist_help:
                startActivity(UpgradeNotesActivity.class);
                break;
        }
    }

    @Override
    public void getStudentInfo(PersonageBean personageBean) {
        if (personageBean == null)return;
        this.personageBean = personageBean;
        String sex = personageBean.getEntity().getSex();
        // An empty sex shows "未选择", "0" shows "男", and any other value shows "女".
        if (TextUtils.isEmpty(sex)) {
            mPersonSexTv.setText("未选择");
        }else if (sex.equals("0")){
            mPersonSexTv.setText("男");
        }else {
            mPersonSexTv.setText("女");
        }
        // The same sex string, parsed to an int with empty mapped to 0, is passed along with the
        // portrait URL to choose the image shown.
        ImageLoaderUtils.displaySexImage(personageBean.getEntity().getPortraitImgUrl()+
                        "",mPersonPhotoImg,
                TextUtils.isEmpty(sex)?0:Integer.parseInt(sex));
        mPersonNameTv.setText(personageBean.getEntity().getRealName());
        mPersonPhoneTv.setText(personageBean.getEntity().getPhone());
        mPersonBirthdayTv.setText(TextUtils.isEmpty(personageBean.getEntity().getBirthDt())?"未选择":personageBean.getEntity().getBirthDt());
        // The level name comes from the cached UserInstance user info rather than from the
        // PersonageBean.
        UserInfo userInfo = UserInstance.instance.getUserInfo();
        mPersonRankTv.setText(userInfo.getStudentInfo().getLevelName());
        mPersonSufferTv.setText(personageBean.getEntity().getScore());
        mPersonStudenNumberTv.setText(personageBean.getEntity().getStudentNumber());
        mPersonSchoolNumberTv.setText(personageBean.getEntity().getCampusName());
    }

    @Override
    public void getHeadUpload(ResponseBase responseBase) {
        // State 0 counts as success; in both cases the info is reloaded so the new portrait URL is
        // shown.
        if (responseBase.getState()==0){
            ToastUtil.customMsgToastShort(MyApplication.getInstance(),"上传成功！");
        }else {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(),"上传失败！");
        }
        mPresenter.checkStudentInfo();
    }

    private void requestPermissionList(Activity activity) {
        RxPermissions permissions = new RxPermissions(activity);
        permissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new BaseSubscriber<Permission>() {
                    @Override
                    protected void onSuccess(Permission permission) {
                        isGrantedAll = true;
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        isGrantedAll = false;
                    }

                    @Override
                    public void onComplete() {
                        isGrantedAll = true;
                    }
                });
    }

    @Override
    public void openCamear() {
        try {
            if (isGrantedAll) {
                // 判断是否挂载了SD卡
                if (hasSdcard()) {
                    //指定照片存储路径（SD卡），这里取一个文件名
                    imageUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fileUri);
                    }

                    // imageUri must stay set until the camera returns, because the crop step reads
                    // it.
                    PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                } else {
                    Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                }
            }else {
                requestPermissionList(this);
            }
        } catch (Exception e) {
            // Any exception here is reported to the user as a camera-permission message.
            e.getStackTrace();
            Toast.makeText(this, "需要获取摄像头权限！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void openphoto() {
        // 打开相册
        PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
    }

    /**
     * 判断sdCard是否被挂载
     */
    public static boolean hasSdcard() {
        // Only the MEDIA_MOUNTED state counts; a read-only mount is treated as no card.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, leaving both Uris as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CODE_CAMERA_REQUEST:       // 拍照完成回调
                // The camera photo at imageUri is cropped into the fixed crop.jpg file.
                cropImageUri = Uri.fromFile(fileCropUri);
                PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
                break;
            case CODE_GALLERY_REQUEST:      // 访问相册完成回调
                if (hasSdcard()) {
                    // Each gallery pick gets a fresh UUID-named crop file, and the picked image's
                    // Uri comes from the result intent.
                    cropImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/crop" + UUID.randomUUID() + ".jpg"));
                    PhotoUtils.cropImageUri(this, data.getData(), cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
                } else {
                    Toast.makeText(this, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                }
                break;
            case CODE_RESULT_REQUEST:
                // Uploads the file behind whichever cropImageUri the camera or gallery branch set
                // before launching the crop.
                File file = new File(cropImageUri.getPath());
                mPresenter.headUpload(file);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the activity is recreated while the camera or crop screen is in front, these saved
        // Uris let onActivityResult still find the photo and the crop output.
        outState.putParcelable("imageUri", imageUri);
        outState.putParcelable("cropImageUri", cropImageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("imageUri");
        cropImageUri = savedInstanceState.getParcelable("cropImageUri");
    }

    @Override
    public void showProgress() {
        // Shows a loading dialog with the fixed text "正在上传..."; hideProgress cancels it.
        LoadingDialog.showDialogForLoading(this,"正在上传...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }
}
