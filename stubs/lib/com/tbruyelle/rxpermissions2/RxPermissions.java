// Stand-in for rxpermissions2 (not served): checks each permission, asks the platform for the missing ones through a
// headless support Fragment and emits one Permission per name with the answer.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;
    private final PermissionsFragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new PermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitAllowingStateLoss();
        }
        fragment = f;
    }

    /**
     * This stub asks the platform as soon as requestEach is called, even if nothing subscribes,
     * whereas the library asks only when the returned Observable is subscribed to.
     */
    public Observable<Permission> requestEach(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(name, true, false)));
            } else {
                Subject<Permission> answer = ReplaySubject.create();
                // Asking again for a name still unanswered replaces its subject here, so the first
                // Observable gets no answer; the library reuses the waiting subject.
                fragment.answers.put(name, answer);
                missing.add(name);
                answers.add(answer);
            }
        }
        if (!missing.isEmpty()) fragment.ask(missing);
        return Observable.concat(answers);
    }

    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        final Map<String, Subject<Permission>> answers = new HashMap<>();
        private final List<String> pending = new ArrayList<>();

        void ask(List<String> names) {
            if (isAdded()) requestPermissions(names.toArray(new String[0]), REQUEST_CODE);
            else pending.addAll(names);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (!pending.isEmpty()) {
                requestPermissions(pending.toArray(new String[0]), REQUEST_CODE);
                pending.clear();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            for (int i = 0; i < names.length; i++) {
                Subject<Permission> answer = answers.remove(names[i]);
                if (answer == null) continue;
                answer.onNext(new Permission(names[i], results[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(names[i])));
                answer.onComplete();
            }
        }
    }
}
