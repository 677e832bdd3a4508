package com.landerix.study.ui.video.model;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.landerix.study.ui.video.bean.CoursewareBean;

import java.util.List;

/**
 * Answer to uploading several pictures as courseware (multipart POST plapi/lessonPiece).
 */
public class UpLoadMoreModel extends SonznResponseBase<List<CoursewareBean>> {
}
