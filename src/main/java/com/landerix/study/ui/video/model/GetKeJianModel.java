package com.landerix.study.ui.video.model;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.landerix.study.ui.video.bean.CoursewareBean;

import java.util.List;

/**
 * Answer to adding book pieces to a lesson (POST plapi/lessonPiece): the lesson's courseware.
 */
public class GetKeJianModel extends SonznResponseBase<List<CoursewareBean>> {
}
