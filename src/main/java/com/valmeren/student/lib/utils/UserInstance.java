/*
 * Holds the logged-in user's profile as an observable LiveData singleton, backed by
 * SharedPreferences. updateUserInfo saves the profile as Gson JSON and then publishes it to
 * observers. getUserInfo returns the in-memory value, or when that is null, reloads it from the
 * stored JSON and caches it. alreadyLogin counts a cached or stored profile as logged in.
 */
package com.valmeren.student.lib.utils;

import android.arch.lifecycle.LiveData;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.UserInfo;

public class UserInstance extends LiveData<UserInfo> {

    public static final String KEY_FOR_USER_INFO = "userInfo";
    public static UserInstance instance;
    static {
        instance = new UserInstance();
    }
    private UserInstance(){
    }

    public void updateUserInfo(UserInfo userInfo){
        String userInfoStr = new Gson().toJson(userInfo);
        SharedPreferences.Editor editor = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
        editor.putString(KEY_FOR_USER_INFO,userInfoStr);
        // apply writes to disk asynchronously, so setValue below can publish before the write
        // finishes.
        editor.apply();
        // LiveData.setValue must run on the main thread, so this method and any reload in
        // getUserInfo must too.
        setValue(userInfo);
    }

    public UserInfo getUserInfo(){
        UserInfo userInfo = getValue();
        if (null != userInfo){
            return userInfo;
        }
        SharedPreferences sharedPreferences = EasySharePreference.getPrefInstance(PLWApplication.getInstance());
        String userStr = sharedPreferences.getString(KEY_FOR_USER_INFO,null);
        if (TextUtils.isEmpty(userStr)){
            return null;
        }else {
            UserInfo fromJson = new Gson().fromJson(userStr,UserInfo.class);
            setValue(fromJson);
            return fromJson;
        }
    }

    public boolean alreadyLogin(){
        return getUserInfo() != null;
    }

    @Override
    protected void onActive() {
        super.onActive();
    }

    @Override
    protected void onInactive() {
        super.onInactive();
    }
}
