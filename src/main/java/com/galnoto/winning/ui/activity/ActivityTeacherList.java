package com.galnoto.winning.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.Teacher;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ActivityTeacherList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        final QuickAdapter<Teacher> tAdapter = new QuickAdapter<Teacher>(this, R.layout.item_teacher_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Teacher item) {
                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_tag, item.getType() + " | " + "教龄" + item.getYear() + "年");
                helper.setText(R.id.text_info, item.getInfo());

                Picasso.with(ActivityTeacherList.this)
                        .load(item.getAvatar())
                        .placeholder(R.drawable.icon_default_avatar)
                        .error(R.drawable.icon_default_avatar)
                        .into((ImageView) helper.getView(R.id.imageView));

                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityTeacherList.this, ActivityTeacherPage.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    }
                });
            }
        };
        ((ListView) findViewById(R.id.listView)).setAdapter(tAdapter);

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
