package com.landerix.study.ui.video.model;

import com.valmeren.student.lib.beans.SonznResponseBase;

/**
 * Answer parsed by ClassDetailsCallBack; only the error/message envelope is known, nothing reads it.
 */
public class ClassDetailsModel extends SonznResponseBase<Object> {
}
