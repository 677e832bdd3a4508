package com.landerix.study.ui.mine.bean;

/**
 * Answer of binding a new campus; only the envelope's state is read.
 */
public class BindingSchoolBean {
}
