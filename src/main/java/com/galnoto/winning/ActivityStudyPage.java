/*
 * Course detail page: it fetches one course by the studyId extra and fills its views when the
 * reply arrives. A failed call goes to HttpSubscriber.onError, which only logs, so the page keeps
 * its layout defaults.
 */
package com.galnoto.winning;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.StudyBean;
import com.squareup.picasso.Picasso;

public class ActivityStudyPage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_study_list);

        // The extra is sent as the id query value. A missing extra gives null, which Retrofit
        // leaves out of the URL.
        ApiEngine.getInstance()
                .getApiObservable(ApiEngine.getInstance().getApiService().getStudyDetail(getIntent().getStringExtra("studyId")))
                .subscribe(new HttpSubscriber<StudyBean>() {
                    @Override
                    public void onNext(StudyBean study) {
                        // Picasso shows the default avatar while the image loads and again if
                        // loading fails. The texts below add a fixed suffix after study_num and
                        // put the ￥ sign before price, so 540 and 399.00 show as counted and
                        // priced text.
                        Picasso.with(ActivityStudyPage.this)
                                .load(study.getImage())
                                .placeholder(R.drawable.icon_default_avatar)
                                .error(R.drawable.icon_default_avatar)
                                .into((ImageView) findViewById(R.id.imageView));

                        ((TextView) findViewById(R.id.text_name)).setText(study.getName());
                        ((TextView) findViewById(R.id.text_short_info)).setText(study.getShort_info());
                        ((TextView) findViewById(R.id.text_num)).setText(study.getStudy_num() + "人在学");
                        ((TextView) findViewById(R.id.text_price)).setText("￥" + study.getPrice());
                    }
                });
    }
}
