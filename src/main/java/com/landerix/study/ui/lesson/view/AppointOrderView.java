/*
 * Callback receiving an appointment outcome as an integer flag plus an untyped payload.
 */
package com.landerix.study.ui.lesson.view;

import com.landerix.study.base.BaseView;

public interface AppointOrderView extends BaseView
{
   void appoint(int flag, Object obj);
}
