package com.landerix.study.ui.video.model;

import com.valmeren.student.lib.beans.SonznResponseBase;

/**
 * Answer parsed by GetStudentNumCallBack; only the error/message envelope is known, nothing reads it.
 */
public class StudentModel extends SonznResponseBase<Object> {
}
