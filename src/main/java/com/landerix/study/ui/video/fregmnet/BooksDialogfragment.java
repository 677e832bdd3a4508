/*
 * Lets the student add courseware to a lesson in a full-screen dialog with three panels, which
 * showStep shows one at a time. On the system-book path, course types load first, then pages of
 * books for the chosen type, then pages of pieces for the chosen book; each step starts the next
 * by calling autoRefresh on that list's SmartRefreshLayout. Tapped pieces collect in selected,
 * which the book and piece adapters also read. On the picture paths, returned images are copied to
 * cache files and uploaded in one request. Every send ends in onAdded, which either tells the
 * InputListener and dismisses the dialog or returns to an earlier panel.
 */
package com.landerix.study.ui.video.fregmnet;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.utils.ToastUtil;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.bean.LessonBean;
import com.landerix.study.ui.lesson.fregment.ImagePreviewFragment;
import com.landerix.study.ui.video.Config;
import com.landerix.study.ui.video.adapter.BookAdapter;
import com.landerix.study.ui.video.adapter.CourseAdapter;
import com.landerix.study.ui.video.adapter.PieceAdapter;
import com.landerix.study.ui.video.callback.BooksCallBack;
import com.landerix.study.ui.video.callback.GetCourseCallBack;
import com.landerix.study.ui.video.callback.GetKeJianCallBack;
import com.landerix.study.ui.video.callback.PieceCallBack;
import com.landerix.study.ui.video.callback.UpLoadMoreCallBack;
import com.landerix.study.ui.video.callback.UploadPicCallBack;
import com.landerix.study.ui.video.interfaces.InputListener;
import com.landerix.study.ui.video.model.GetCourseModel;
import com.landerix.study.ui.video.model.GetKeJianModel;
import com.landerix.study.ui.video.model.ScanBooksModel;
import com.landerix.study.ui.video.model.ScanpiecesModel;
import com.landerix.study.ui.video.model.UpLoadMoreModel;
import com.landerix.study.ui.video.model.UploadPicModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 添加课件: step one picks the source, step two picks pieces from the system books (course type,
 * book, pieces; "bookId:pieceId" keys), step three shows while the choice is sent. Pieces are
 * added with POST plapi/lessonPiece {lessonId, pieces}; album, file and camera pictures are
 * uploaded there as "file" parts.
 */
public class BooksDialogfragment extends DialogFragment {

    /**
     * Sent with both book and piece loads; the last page is detected from the server's page count,
     * not from this size.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * These request codes let onActivityResult tell the camera apart from the two pickers; album
     * and file share a code because their results are read the same way.
     */
    private static final int REQUEST_PICTURES = 1;
    private static final int REQUEST_CAMERA = 2;

    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.booklist)
    RecyclerView booklist;
    @BindView(R.id.piecelist)
    RecyclerView piecelist;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.musicbooks)
    ImageView musicbooks;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.close2)
    TextView close2;
    @BindView(R.id.other1)
    TextView other1;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.refreshBook)
    SmartRefreshLayout refreshBook;
    @BindView(R.id.courseRecy)
    RecyclerView courseRecy;

    /**
     * Set in onCreateView and released in onDestroyView; the bound views are valid only between
     * the two.
     */
    Unbinder unbinder;

    private LessonBean lesson;
    private InputListener inputListener;
    private final ArrayList<GetCourseModel.Course> courses = new ArrayList<>();
    private final ArrayList<ScanBooksModel.ResultDataBean.ItemsBean> books = new ArrayList<>();
    private final ArrayList<ScanpiecesModel.ResultDataBean.ItemsBean> pieces = new ArrayList<>();
    /** Chosen pieces as "bookId:pieceId". */
    private final ArrayList<String> selected = new ArrayList<>();
    private CourseAdapter courseAdapter;
    private BookAdapter bookAdapter;
    private PieceAdapter pieceAdapter;
    /**
     * courseTypeId and bookId are the current choices used by loadBooks and loadPieces. bookPage
     * and piecePage are the last pages loaded, which load more adds one to.
     */
    private int courseTypeId;
    private int bookId;
    private int bookPage;
    private int piecePage;

    public static BooksDialogfragment newInstance(LessonBean lessonBean, InputListener inputListener) {
        BooksDialogfragment fragment = new BooksDialogfragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("LESSON", lessonBean);
        fragment.setArguments(bundle);
        // The lesson travels in the arguments, but the listener is only a field, so a fragment
        // rebuilt by the system has a null listener, which the null checks before each call allow.
        fragment.inputListener = inputListener;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; full size and a transparent
        // background let the layout fill the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, so this comes
        // before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_books, container);
        unbinder = ButterKnife.bind(this, view);
        lesson = (LessonBean) getArguments().getSerializable("LESSON");

        courseAdapter = new CourseAdapter(getActivity(), courses);
        // Picking a course type only stores its id; autoRefresh then runs loadBooks(1) through the
        // refresh listener set below.
        courseAdapter.setOnItemClickListener((v, position) -> {
            courseTypeId = courses.get(position).getId();
            refreshBook.autoRefresh();
        });
        courseRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        courseRecy.setAdapter(courseAdapter);

        // Both adapters are given the same selected list that onPieceClick edits, which is why
        // both are notified after each toggle.
        bookAdapter = new BookAdapter(getActivity(), books, selected);
        bookAdapter.setmOnItemClickListener((v, position) -> {
            bookId = books.get(position).getId();
            refresh.autoRefresh();
        });
        booklist.setLayoutManager(new LinearLayoutManager(getActivity()));
        booklist.setAdapter(bookAdapter);

        pieceAdapter = new PieceAdapter(getActivity(), pieces, selected);
        // The clicked view's tag tells the row from the preview icon, and it must hold an Integer
        // or the cast fails.
        pieceAdapter.setmOnItemClickListener((v, position) -> onPieceClick((int) v.getTag(), pieces.get(position)));
        piecelist.setLayoutManager(new LinearLayoutManager(getActivity()));
        piecelist.setAdapter(pieceAdapter);

        // A refresh always starts over at page 1, while load more asks for the page after the last
        // one loaded.
        refreshBook.setOnRefreshListener(layout -> loadBooks(1));
        refreshBook.setOnLoadMoreListener(layout -> loadBooks(bookPage + 1));
        refresh.setOnRefreshListener(layout -> loadPieces(1));
        refresh.setOnLoadMoreListener(layout -> loadPieces(piecePage + 1));

        // Each opening starts on the source-choice panel.
        showStep(one);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showStep(View step) {
        one.setVisibility(step == one ? View.VISIBLE : View.GONE);
        two.setVisibility(step == two ? View.VISIBLE : View.GONE);
        three.setVisibility(step == three ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.musicbooks, R.id.close2, R.id.other1, R.id.system, R.id.album, R.id.photograph, R.id.close, R.id.other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 教材曲谱
            case R.id.system:
                showStep(two);
                // Course types load only while the list is empty, so later visits to step two
                // reuse the loaded courses, books and pieces.
                if (courses.isEmpty()) {
                    loadCourses();
                }
                break;
            // 返回
            case R.id.musicbooks:
                showStep(one);
                break;
            // 确定
            case R.id.other1:
                addPieces();
                break;
            // 相册
            case R.id.album:
                Intent album = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // With EXTRA_ALLOW_MULTIPLE, pickers that support it return the picks as ClipData,
                // which onActivityResult reads first.
                album.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(album, REQUEST_PICTURES);
                break;
            // 其他: pictures from any file app
            case R.id.other:
                Intent files = new Intent(Intent.ACTION_GET_CONTENT);
                files.setType("image/*");
                files.addCategory(Intent.CATEGORY_OPENABLE);
                files.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(files, REQUEST_PICTURES);
                break;
            // 拍照
            case R.id.photograph:
                // Without EXTRA_OUTPUT, the camera returns only a small thumbnail Bitmap in the
                // "data" extra, which onActivityResult saves.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
            case R.id.close:
            case R.id.close2:
                // The listener is null when the fragment was rebuilt, so the dialog still closes
                // without it.
                if (inputListener != null) {
                    inputListener.onClose();
                }
                dismiss();
                break;
        }
    }

    /**
     * The row (tag 2) toggles the piece; the preview icon (tag 1) shows its first score page.
     */
    private void onPieceClick(int tag, ScanpiecesModel.ResultDataBean.ItemsBean piece) {
        if (tag == 1) {
            if (piece.getPageImgs() == null || piece.getPageImgs().isEmpty()) {
                ToastUtil.customMsgToastShort(getActivity(), "暂无曲谱预览");
                return;
            }
            ImagePreviewFragment.createInstance(piece.getPageImgs().get(0)).show(getFragmentManager(), "BooksDialogfragment");
            return;
        }
        // For example, book 12 and piece 7 give "12:7"; the book id is part of the key, so keys
        // from different books do not clash.
        String key = piece.getBookId() + ":" + piece.getPieceId();
        // remove returns true when the key was there, so one call both detects and undoes a
        // selection; otherwise the key is added, and duplicates cannot build up.
        if (!selected.remove(key)) {
            selected.add(key);
        }
        pieceAdapter.notifyDataSetChanged();
        bookAdapter.notifyDataSetChanged();
        // Shows the count on the confirm button, for example "确定(3)" for three chosen pieces.
        other1.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")");
    }

    private void loadCourses() {
        Config.get(Config.courseList).build().execute(new GetCourseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Each callback checks isAdded, because the answer can arrive after the dialog is
                // gone, when getActivity returns null.
                if (isAdded()) {
                    ToastUtil.customMsgToastShort(getActivity(), "获取课程失败");
                }
            }

            @Override
            public void onResponse(GetCourseModel response, int id) {
                // A failed or empty answer leaves courses empty, so the next visit to step two
                // tries again.
                if (!isAdded() || response.getResultData() == null || response.getResultData().isEmpty()) {
                    return;
                }
                courses.clear();
                courses.addAll(response.getResultData());
                // The first course type is preselected and its books load straight away.
                courseAdapter.setDefSelect(0);
                courseTypeId = courses.get(0).getId();
                refreshBook.autoRefresh();
            }
        });
    }

    private void loadBooks(final int page) {
        Config.get(Config.bookList).addParams("courseTypeId", "" + courseTypeId)
                .addParams("currentPage", "" + page).addParams("pageSize", "" + PAGE_SIZE)
                .build().execute(new BooksCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isAdded()) {
                    return;
                }
                // Both finish calls are made because this one callback serves both refresh and
                // load more.
                refreshBook.finishRefresh();
                refreshBook.finishLoadMore();
            }

            @Override
            public void onResponse(ScanBooksModel response, int id) {
                if (!isAdded()) {
                    return;
                }
                refreshBook.finishRefresh();
                refreshBook.finishLoadMore();
                ScanBooksModel.ResultDataBean data = response.getResultData();
                if (data == null) {
                    return;
                }
                // Page 1 replaces the list, while later pages append to it.
                if (page == 1) {
                    books.clear();
                }
                // bookPage moves only on a successful answer, so a failed load more asks for the
                // same page next time.
                bookPage = page;
                books.addAll(data.getItems());
                // For example, when the server reports 3 pages and page 3 has just loaded, load
                // more is turned off; a refresh back to page 1 turns it on again when there are
                // more pages.
                refreshBook.setNoMoreData(page >= data.getPages());
                // A new first page selects its first book and shows that book's pieces.
                if (page == 1) {
                    bookAdapter.setDefSelect(0);
                    // Old pieces are cleared even when the new type has no books, so no piece from
                    // another course type stays on screen.
                    pieces.clear();
                    pieceAdapter.notifyDataSetChanged();
                    if (!books.isEmpty()) {
                        bookId = books.get(0).getId();
                        refresh.autoRefresh();
                    }
                } else {
                    // Later pages only append books and keep the current book and its pieces.
                    bookAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadPieces(final int page) {
        Config.get(Config.pieceList).addParams("bookId", "" + bookId)
                .addParams("currentPage", "" + page).addParams("pageSize", "" + PAGE_SIZE)
                .build().execute(new PieceCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isAdded()) {
                    return;
                }
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }

            @Override
            public void onResponse(ScanpiecesModel response, int id) {
                if (!isAdded()) {
                    return;
                }
                refresh.finishRefresh();
                refresh.finishLoadMore();
                ScanpiecesModel.ResultDataBean data = response.getResultData();
                if (data == null) {
                    return;
                }
                if (page == 1) {
                    pieces.clear();
                }
                piecePage = page;
                pieces.addAll(data.getItems());
                refresh.setNoMoreData(page >= data.getPages());
                pieceAdapter.notifyDataSetChanged();
            }
        });
    }

    private void addPieces() {
        // Nothing is sent until at least one piece is chosen.
        if (selected.isEmpty()) {
            ToastUtil.customMsgToastShort(getActivity(), "请选择曲目");
            return;
        }
        // Panel three shows while the request runs; on failure, onAdded goes back to panel two
        // with the selection kept.
        showStep(three);
        // For example, selected ["12:7", "12:9"] is sent as pieces=12:7,12:9.
        Config.post(Config.lessonPiece).addParams("lessonId", "" + lesson.getId())
                .addParams("pieces", TextUtils.join(",", selected))
                .build().execute(new GetKeJianCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onAdded(null, two);
            }

            @Override
            public void onResponse(GetKeJianModel response, int id) {
                onAdded(response, two);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera does nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAMERA) {
                // The thumbnail from the "data" extra is written out as a JPEG at quality 90 into
                // a new cache file.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                File file = newPictureFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                files.add(file);
            } else if (data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    files.add(copyPicture(clip.getItemAt(i).getUri()));
                }
            } else {
                files.add(copyPicture(data.getData()));
            }
        } catch (IOException e) {
            // One failed copy drops the whole batch, so nothing is uploaded.
            ToastUtil.customMsgToastShort(getActivity(), "读取图片失败");
            return;
        }
        uploadPictures(files);
    }

    private File newPictureFile() {
        // nanoTime keeps names apart within a run, so the files of one batch do not overwrite each
        // other.
        return new File(getActivity().getCacheDir(), "courseware_" + System.nanoTime() + ".jpg");
    }

    private File copyPicture(Uri uri) throws IOException {
        File file = newPictureFile();
        // Try-with-resources closes both streams even when a read or write fails, and the
        // IOException passes to the caller.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /**
     * One picture (camera) goes with UploadPicCallBack, several with UpLoadMoreCallBack.
     */
    private void uploadPictures(List<File> files) {
        showStep(three);
        // This uses the same endpoint as the book pieces, but sends files instead of a pieces
        // list.
        PostFormBuilder builder = Config.post(Config.lessonPiece).addParams("lessonId", "" + lesson.getId());
        for (File file : files) {
            // Every file uses the part name "file", so several pictures become several parts with
            // the same name.
            builder.addFile("file", file.getName(), file);
        }
        // A single album or file pick also has one file and takes this branch, not only the
        // camera; two or more files take the other branch.
        if (files.size() == 1) {
            builder.build().execute(new UploadPicCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Upload failures return to panel one, the source choice.
                    onAdded(null, one);
                }

                @Override
                public void onResponse(UploadPicModel response, int id) {
                    onAdded(response, one);
                }
            });
        } else {
            builder.build().execute(new UpLoadMoreCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    onAdded(null, one);
                }

                @Override
                public void onResponse(UpLoadMoreModel response, int id) {
                    onAdded(response, one);
                }
            });
        }
    }

    /**
     * On success the listener is told and the dialog closes; otherwise it goes back to backStep.
     */
    private void onAdded(SonznResponseBase response, View backStep) {
        // An answer that arrives after the dialog closed is dropped, and the listener is not
        // called.
        if (!isAdded()) {
            return;
        }
        // Success means a response whose getError is 0 or more; a null response comes from
        // onError, so the toast shows the network message.
        if (response != null && response.getError() >= 0) {
            ToastUtil.customMsgToastShort(getActivity(), "课件已添加");
            if (inputListener != null) {
                inputListener.onInputComplete();
            }
            dismiss();
        } else {
            ToastUtil.customMsgToastShort(getActivity(), response == null ? "网络异常，请重试" : response.getMessage());
            showStep(backStep);
        }
    }
}
