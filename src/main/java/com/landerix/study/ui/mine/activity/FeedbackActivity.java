/*
 * Runs a feedback form with a problem type, a suggestion text with a live remaining-count label,
 * an optional email and up to three gallery images. Each picked image is shown in its slot and
 * saved again as a JPEG on external storage. The files list keeps at most one entry per slot,
 * tagged with the slot number taken from imgType. On submit the form is posted at once through the
 * presenter when there are no images; otherwise every saved file is uploaded first, and the form
 * is posted only after the last upload callback. num counts the returned uploads and photoBeans
 * collects their URLs. Storage permission is requested at start and again when a slot is tapped
 * without it.
 */
package com.landerix.study.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.utils.CommonUtil;
import com.valmeren.student.lib.utils.RegularUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.mine.bean.IssueTypeBean;
import com.landerix.study.ui.mine.bean.PersonagePhotoBean;
import com.landerix.study.ui.mine.presenter.FeedbackPresenter;
import com.landerix.study.ui.mine.view.FeedbackView;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.utils.PhotoUtils;
import com.landerix.study.views.ContourTextView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class FeedbackActivity extends BaseMvpActivity<FeedbackView, FeedbackPresenter> implements FeedbackView {


    @BindView(R.id.mFeedback_delete_three)
    ImageView mFeedbackDeleteThree;
    @BindView(R.id.mFeedback_delete_two)
    ImageView mFeedbackDeleteTwo;
    @BindView(R.id.mFeedback_delete_one)
    ImageView mFeedbackDeleteOne;
    @BindView(R.id.mFeedback_picture_three)
    ImageView mFeedbackPictureThree;
    @BindView(R.id.mFeedback_picture_two)
    ImageView mFeedbackPictureTwo;
    @BindView(R.id.mFeedback_mail_ed)
    EditText mFeedbackMailEd;
    @BindView(R.id.mFeedback_sure)
    ImageView mFeedbackSure;
    @BindView(R.id.mMine_settings_tv)
    ContourTextView mMineSettingsTv;
    @BindView(R.id.mFeedback_isuue_rela)
    RelativeLayout mFeedbackIsuueRela;
    @BindView(R.id.mFeed_jia_three)
    ImageView mFeedJiaThree;
    @BindView(R.id.mFeed_jia_two)
    ImageView mFeedJiaTwo;
    @BindView(R.id.mFeed_jia_one)
    ImageView mFeedJiaOne;
    @BindView(R.id.mFeedback_suggest_ed)
    EditText mFeedbackSuggestEd;
    @BindView(R.id.mScroll)
    ScrollView mScroll;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mFeedback_picture_one)
    ImageView mFeedbackPictureOne;
    @BindView(R.id.mFeed_residue_tv)
    TextView mFeedResidueTv;
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;

    /**
     * Success dialog created in showDialog; the exit timer dismisses it, so it is set only after a
     * successful submit.
     */
    private Dialog builder;
    /**
     * Request codes that onActivityResult switches on: a gallery pick versus a problem-type
     * selection.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_RESULT_TITLE = 0xa3;
    /**
     * Slot (0, 1 or 2) of the image being picked. It is set on tap before the gallery opens and
     * read when the result returns, both to pick the ImageView and to tag the saved file.
     */
    private int imgType = 0;
    /**
     * Set later by the permission subscriber's onComplete, so a tap made soon after start may
     * still see false and only trigger another request.
     */
    private boolean isGrantedAll = false;
    /**
     * saveFile removes any entry with the same slot before adding, so each slot has at most one
     * entry. The list's size is the number of upload replies a submit waits for.
     */
    private List<FileType> files = new ArrayList<>();
    /**
     * Number of upload responses received for the current submit; reset to 0 on each submit.
     */
    private int num = 0;
    /**
     * Null until the user picks a type or the first type from the server arrives; submit refuses
     * an empty value.
     */
    private String complainTypeId = null;
    private List<PersonagePhotoBean> photoBeans = new ArrayList<>();
    /**
     * Base folder for saved images: the external storage directory when storage is mounted,
     * otherwise the fixed fallback path. It is computed once, when the class loads.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";//保存到SD卡
    /**
     * saveFile appends its folder argument to this path, so "/photo" gives SAVE_REAL_PATH +
     * "/photo".
     */
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/good";//保存的确切位置
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");


    @Override
    protected void initData() {
        // Updates the label on every edit with 200 minus the current length, e.g. 15 typed
        // characters give 剩余185字.
        mFeedbackSuggestEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field text instead of using the change arguments, so pastes and
                // deletions are counted the same way.
                int length = mFeedbackSuggestEd.getText().toString().length();
                mFeedResidueTv.setText("剩余" + (200 - length) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @RequiresApi(api = 23)
    protected void initView() {
        setStatus();
        CommonUtil.controlKeyboardLayout(mScroll, this);
        mSeriesNoSale.setText("意见反馈");
        // Asked up front so isGrantedAll is usually true by the time a slot is tapped.
        requestPermissionList(this);
        // Loads the problem types; getComplainType preselects the first one.
        mPresenter.complainType();

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }


    @OnClick({R.id.mFeedback_picture_one, R.id.mFeedback_picture_two, R.id.mFeedback_picture_three, R.id.mFeedback_sure, R.id.mGobackImg
            , R.id.mFeedback_delete_one, R.id.mFeedback_delete_two, R.id.mFeedback_delete_three, R.id.mFeedback_isuue_rela})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mFeedback_picture_one:
                // The slot is recorded before the gallery opens because onActivityResult needs it
                // to place the result. Without permission the tap only re-requests it, and the
                // user must tap again.
                imgType = 0;
                if (isGrantedAll) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    requestPermissionList(this);
                }
                break;
            case R.id.mFeedback_picture_two:
                imgType = 1;
                if (isGrantedAll) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    requestPermissionList(this);
                }
                break;
            case R.id.mFeedback_picture_three:
                imgType = 2;
                if (isGrantedAll) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    requestPermissionList(this);
                }
                break;
            case R.id.mFeedback_sure:
                // Checks run in this order: a type is required, and an email is checked only if
                // one was typed. A failed check shows a toast and returns before the loading
                // dialog appears.
                if (TextUtils.isEmpty(complainTypeId)) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请选择问题类型！");
                    return;
                }
                if (!TextUtils.isEmpty(mFeedbackMailEd.getText().toString())) { //如果不为空，验证大格式是否正确
                    if (!RegularUtils.isEmail(mFeedbackMailEd.getText().toString())) {
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确的邮箱！");
                        return;
                    }
                }
                LoadingDialog.showDialogForLoading(this, "正在提交...", true);
                // Reset on each submit so counts and URLs from an earlier attempt do not mix with
                // this one.
                num = 0;
                photoBeans.clear();
                // With no attachments the form is posted right away; otherwise each file is
                // uploaded and the form is built later in getFileUpload.
                if (files.size() == 0) {
                    StringBuffer str = new StringBuffer();
                    // Text parameters are URL encoded before they are appended.
                    str.append("complain/ComplainAdvice_save?vo.port=1&vo.complainTypeId="+complainTypeId);
                    // Content and email are added only when non-empty; with type id 3 and text
                    // "hi" the query ends in vo.complainTypeId=3&vo.content=hi.
                    if (!TextUtils.isEmpty(mFeedbackSuggestEd.getText().toString())) {
                        str.append("&vo.content=" + encodeParam(mFeedbackSuggestEd.getText().toString()));
                    }
                    if (!TextUtils.isEmpty(mFeedbackMailEd.getText().toString())) {
                        str.append("&vo.email=" + encodeParam(mFeedbackMailEd.getText().toString()));
                    }
                    Log.i("TAG", "onClick: one" + str.toString());
                    mPresenter.complainAdvice(str.toString());
                } else {
                    // All uploads start together, and getFileUpload appends URLs in the order
                    // their responses arrive.
                    for (int i = 0; i < files.size(); i++) {
                        mPresenter.fileUpload(files.get(i).filePath);
                    }
                }
                break;
            case R.id.mFeedback_isuue_rela:       //问题类型
                // The chosen type is handled under CODE_RESULT_TITLE in onActivityResult.
                startActivityForResult(IssueTypeActivity.class, CODE_RESULT_TITLE);
                break;
            case R.id.mFeedback_delete_one://删除第一张图片
                // Drops this slot's entry from files, then puts back the placeholder image and the
                // plus icon and hides the delete button.
                deleteFile(0);
                mFeedbackDeleteOne.setVisibility(View.GONE);
                mFeedJiaOne.setVisibility(View.VISIBLE);
                mFeedbackPictureOne.setImageResource(R.mipmap.icon_feedback_img);
                break;
            case R.id.mFeedback_delete_two://删除第二张图片
                deleteFile(1);
                mFeedbackDeleteTwo.setVisibility(View.GONE);
                mFeedJiaTwo.setVisibility(View.VISIBLE);
                mFeedbackPictureTwo.setImageResource(R.mipmap.icon_feedback_img);
                break;
            case R.id.mFeedback_delete_three://删除第三张图片
                deleteFile(2);
                mFeedbackDeleteThree.setVisibility(View.GONE);
                mFeedJiaThree.setVisibility(View.VISIBLE);
                mFeedbackPictureThree.setImageResource(R.mipmap.icon_feedback_img);
                break;
        }
    }

    /**
     * Removes every entry whose slot equals i. j steps back after each removal so the element that
     * moves into index j is still checked; slots [0,1,0] with i=0 leave [1].
     */
    private void deleteFile(int i) {
        for (int j = 0; j < files.size(); j++) {
            if (files.get(j).imgType == i) {
                files.remove(j);
                j--;
            }
        }

    }

    /**
     * URL-encodes a query value as UTF-8, so "a b&c" becomes "a+b%26c". If the encoding were
     * refused, the raw string would be returned.
     */
    private static String encodeParam(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the picker keeps the slot's previous
        // image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST: //系统相册
                    if (hasSdcard()) {
                        // The picked content URI is turned into a file path. On API 24 and above
                        // it is wrapped again as a FileProvider URI under this package's
                        // ".fileprovider" authority, and that URI is used for both display and
                        // decoding.
                        Uri uri = Uri.fromFile(new File(PhotoUtils.getPath(this, data.getData())));
                        if (Build.VERSION.SDK_INT >= 24) {
                            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(uri.getPath()));
                        }
                        showImages(uri);
                        try {
                            // A fresh JPEG copy is written on every pick and replaces the slot's
                            // earlier entry.
                            saveFile(MediaStore.Images.Media.getBitmap(getContentResolver(), uri), "/photo");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(this, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CODE_RESULT_TITLE://问题类型
                    // The type screen returns its display name and id as the extras "name" and
                    // "id".
                    if (data != null) {
                        String issuName = data.getStringExtra("name");
                        complainTypeId = data.getStringExtra("id");
                        mMineSettingsTv.setText(issuName);
                    }
                    break;
            }
        }
    }

    /**
     * Hides the slot's plus icon, shows its delete button and loads the image with Glide; an
     * imgType outside 0–2 changes nothing.
     */
    private void showImages(Uri uri) {
        switch (imgType) {
            case 0://第一张图片
                mFeedJiaOne.setVisibility(View.GONE);
                mFeedbackDeleteOne.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(uri)
                        .into(mFeedbackPictureOne);
                break;
            case 1://第二张图片
                mFeedJiaTwo.setVisibility(View.GONE);
                mFeedbackDeleteTwo.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(uri)
                        .into(mFeedbackPictureTwo);
                break;
            case 2://第三张图片
                mFeedJiaThree.setVisibility(View.GONE);
                mFeedbackDeleteThree.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(uri)
                        .into(mFeedbackPictureThree);
                break;
        }
    }

    /**
     * True only when external storage is mounted for reading and writing.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 权限申请
     */
    private void requestPermissionList(Activity activity) {
        // requestEach emits one Permission per requested name and then completes. allGranted
        // starts true and any denial clears it, and onComplete alone copies the result to
        // isGrantedAll. An error sets false at once.
        new RxPermissions(activity)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new BaseSubscriber<Permission>() {
                    private boolean allGranted = true;

                    @Override
                    protected void onError(String code, String msg) {
                        isGrantedAll = false;
                    }

                    @Override
                    public void onNext(Permission value) {
                        if (!value.granted) {
                            allGranted = false;
                        }
                    }

                    @Override
                    protected void onSuccess(Permission value) {

                    }

                    @Override
                    public void onComplete() {
                        isGrantedAll = allGranted;
                    }
                });
    }

    /**
     * Left empty because onClick shows the loading dialog itself.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Called once per finished upload: it stores the returned URL and size and counts the reply.
     * When num reaches files.size(), the form is posted with one filePaths/fileSizes pair per
     * upload. With two files the first call only counts, and the second builds
     * …&filePaths=u1&fileSizes=n1&filePaths=u2&fileSizes=n2.
     */
    @Override
    public void getFileUpload(PersonagePhotoBean bean) {//提交图片
        photoBeans.add(bean);
        num++;
        // Reaching exactly files.size() triggers one save; num and photoBeans are reset on each
        // submit.
        if (num == files.size()) {
            StringBuffer str = new StringBuffer();
            str.append("complain/ComplainAdvice_save?vo.port=1&vo.complainTypeId="+complainTypeId);
            if (!TextUtils.isEmpty(mFeedbackSuggestEd.getText().toString())) {
                str.append("&vo.content=" + encodeParam(mFeedbackSuggestEd.getText().toString()));
            }
            if (!TextUtils.isEmpty(mFeedbackMailEd.getText().toString())) {
                str.append("&vo.email=" + encodeParam(mFeedbackMailEd.getText().toString()));
            }
            for (int i = 0; i < photoBeans.size(); i++) {
                str.append("&filePaths=" + photoBeans.get(i).getUrl() + "&fileSizes=" + photoBeans.get(i).getFileLength());
            }
            Log.i("TAG", "onClick: two" + str.toString());
            mPresenter.complainAdvice(str.toString());
        }

    }

    @Override
    public void getComplainAdvice(ResponseBase bean) {//提交反馈信息
        if (bean.getState() == 0) {
            if (num == files.size()) {
                LoadingDialog.cancelDialogForLoading();
                showDialog();
                new Timer().schedule(new TimerTask() {    //定时推出
                    @Override
                    public void run() {
                        builder.dismiss();
                        finish();
                    }
                }, 2000);
            }
        } else {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "提交失败");
            finish();
        }
    }

    /**
     * Pairs a saved JPEG with its slot so that deleting or replacing a slot can find its file.
     */
    class FileType {
        public FileType(File filePath, int imgType) {
            this.filePath = filePath;
            this.imgType = imgType;
        }

        public File filePath;
        public int imgType;
    }

    /**
     * Dialog with the BottomDialog style that neither an outside touch nor the first back press
     * can close; the timer in getComplainAdvice dismisses it.
     */
    private void showDialog() {
        builder = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_feedback, null);
        builder.setContentView(view);
        builder.setCanceledOnTouchOutside(false);

        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else
                    return false;
            }
        });
        builder.show();
    }

    @Override
    public void getComplainType(IssueTypeBean bean) {
        // Preselects the first returned type so a submit can go ahead without opening the type
        // screen. A null or empty list leaves the current selection unchanged.
        List<IssueTypeBean.PaginationBean.ResultListBean> resultList = bean.getPagination().getResultList();
        if (resultList == null || resultList.isEmpty()) {
            return;
        }
        mMineSettingsTv.setText(resultList.get(0).getType());
        // The numeric id is turned into a string to match the string extra that the type screen
        // returns.
        complainTypeId = resultList.get(0).getId() + "";
    }

    /**
     * Writes bm as a JPEG at quality 80 into a new UUID-named file under SAVE_REAL_PATH +
     * filePath, creating the folders if needed. It then replaces the slot's entry in files. The
     * slot comes from imgType, so this must run before another tap changes it.
     */
    public void saveFile(Bitmap bm, String filePath) throws IOException {
        String subForder = SAVE_REAL_PATH + filePath;
        File foder = new File(subForder);
        if (!foder.exists()) {
            foder.mkdirs();
        }
        File myCaptureFile = new File(subForder, UUID.randomUUID() + ".jpg");
        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        FileType fileType = new FileType(myCaptureFile, imgType);
        // Removing first keeps one file per slot; the new entry goes to the end, so the list is in
        // save order, not slot order.
        deleteFile(imgType);
        files.add(fileType);
    }

}
