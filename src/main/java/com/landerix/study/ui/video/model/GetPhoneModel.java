package com.landerix.study.ui.video.model;

import com.valmeren.student.lib.beans.SonznResponseBase;

/**
 * Answer parsed by GetPoneCallBack; only the error/message envelope is known, nothing reads it.
 */
public class GetPhoneModel extends SonznResponseBase<Object> {
}
