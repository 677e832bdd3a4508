/*
 * Empty Serializable base that lets payment beans meet Serializable type bounds.
 */
package com.valmeren.student.lib.pay.bean;

import java.io.Serializable;

public class BasePayBean implements Serializable {
    // just flag.
}
