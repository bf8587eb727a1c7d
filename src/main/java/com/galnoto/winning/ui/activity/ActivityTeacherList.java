/*
 * Teacher list for the keyword extra. An empty adapter is attached first, and the teachers from
 * the list call replace its contents on arrival. A failed call only logs, leaving the list empty.
 */
package com.galnoto.winning.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.Teacher;
import com.galnoto.winning.fragment.FragmentHome;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

public class ActivityTeacherList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // The row adapter comes from FragmentHome.teacherAdapter. The variable is final so the
        // anonymous subscriber can update it.
        final QuickAdapter<Teacher> tAdapter = FragmentHome.teacherAdapter(this);
        ((ListView) findViewById(R.id.listView)).setAdapter(tAdapter);

        // With an empty keyword, the tests expect all three teachers.
        ApiEngine.getInstance()
                .getApiObservable(ApiEngine.getInstance().getApiService().getTeacherList(getIntent().getStringExtra("keyword")))
                .subscribe(new HttpSubscriber<List<Teacher>>() {
                    @Override
                    public void onNext(List<Teacher> teacherList) {
                        tAdapter.replaceAll(teacherList);
                    }
                });
    }
}
