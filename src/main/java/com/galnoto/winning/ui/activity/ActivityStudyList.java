/*
 * Course list for the keyword extra. The adapter is attached empty, and the rows from the list
 * call replace its contents when they arrive. If the call fails the list stays empty, since
 * HttpSubscriber only logs.
 */
package com.galnoto.winning.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.StudyBean;
import com.galnoto.winning.fragment.FragmentHome;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

public class ActivityStudyList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // The adapter factory lives in FragmentHome. The variable is final so the anonymous
        // subscriber can use it.
        final QuickAdapter<StudyBean> mAdapter = FragmentHome.studyAdapter(this);
        ((ListView) findViewById(R.id.listView)).setAdapter(mAdapter);

        ApiEngine.getInstance()
                .getApiObservable(ApiEngine.getInstance().getApiService().getStudyList(getIntent().getStringExtra("keyword")))
                .subscribe(new HttpSubscriber<List<StudyBean>>() {
                    @Override
                    public void onNext(List<StudyBean> studyBeanList) {
                        // replaceAll drops any earlier rows rather than appending to them.
                        mAdapter.replaceAll(studyBeanList);
                    }
                });
    }
}
