package com.landerix.study.ui.video.bean;

import com.landerix.study.ui.lesson.bean.LessonPieceBean;

/**
 * One courseware entry of a lesson (plapi/lessonPiece): a book piece, or uploaded pictures when
 * bookId is 0; pageImgs holds one image url per page.
 */
public class CoursewareBean extends LessonPieceBean {
}
