package com.landerix.study.ui.video.model;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.landerix.study.ui.video.bean.CoursewareBean;

import java.util.List;

/**
 * Answer to uploading one photo as courseware (multipart POST plapi/lessonPiece).
 */
public class UploadPicModel extends SonznResponseBase<List<CoursewareBean>> {
}
