/*
 * Keeps a list of JCDoodleAction objects; getActionArray returns that same list instance, so
 * callers read and change the cached actions directly.
 */
package com.landerix.study.ui.video.model;

import com.zenrimex.cloud.JCDoodleAction;

import java.util.ArrayList;

public class DoodleActionCache {

    ArrayList<JCDoodleAction> actionArray = new ArrayList<>();

    public ArrayList<JCDoodleAction> getActionArray() {
        return actionArray;
    }

    public void cleanAllAction()
    {

    }

    public void addAction(JCDoodleAction action)
    {

    }

    public void revoke(){

    }

}
