package com.galnoto.winning.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galnoto.winning.ActivityStudyPage;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.StudyBean;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ActivityStudyList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        final QuickAdapter<StudyBean> mAdapter = new QuickAdapter<StudyBean>(this, R.layout.item_study_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final StudyBean item) {
                Picasso.with(ActivityStudyList.this)
                        .load(item.getImage())
                        .placeholder(R.drawable.icon_default_avatar)
                        .error(R.drawable.icon_default_avatar)
                        .into((ImageView) helper.getView(R.id.imageView));

                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_short_info, item.getShort_info());
                helper.setText(R.id.text_num, item.getStudy_num() + "人在学");
                helper.setText(R.id.text_price, "￥" + item.getPrice());

                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityStudyList.this, ActivityStudyPage.class);
                        intent.putExtra("studyId", "" + item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        ((ListView) findViewById(R.id.listView)).setAdapter(mAdapter);

        ApiEngine.getInstance()
                .getApiObservable(ApiEngine.getInstance().getApiService().getStudyList(getIntent().getStringExtra("keyword")))
                .subscribe(new HttpSubscriber<List<StudyBean>>() {
                    @Override
                    public void onNext(List<StudyBean> studyBeanList) {
                        mAdapter.replaceAll(studyBeanList);
                    }
                });
    }
}
