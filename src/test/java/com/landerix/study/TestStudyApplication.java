package com.landerix.study;

import com.landerix.study.app.MyApplication;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/** The app as the tests run it (robolectric.properties): after each test it lets the app's requests end. */
public class TestStudyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            // Runs before Robolectric clears the main looper, so no late answer posts into the
            // next test. afterTest cannot throw the checked exception, so it is wrapped.
            AppTestSupport.settle();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
