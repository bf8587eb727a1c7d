/*
 * Home tab with two lists, hot courses and hot teachers. initView creates both adapters and
 * attaches them to the bound list views, and initData then starts both requests through ApiEngine.
 * Each response replaces the matching adapter's rows. The static adapter factories draw rows with
 * Picasso images and open a detail page on tap, using only the Activity passed in. onClick opens
 * the course list for a subject keyword, or the full course or teacher list with an empty keyword.
 */
package com.galnoto.winning.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.ActivityStudyPage;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.StudyBean;
import com.galnoto.winning.bean.Teacher;
import com.galnoto.winning.ui.activity.ActivityStudyList;
import com.galnoto.winning.ui.activity.ActivityTeacherList;
import com.galnoto.winning.ui.activity.ActivityTeacherPage;
import com.galnoto.winning.widget.NoScrollListView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FragmentHome extends BaseFragment {

    /**
     * Holds course rows; getHotStudyData's onNext refills it, so it must be set by initView before
     * a response arrives.
     */
    private QuickAdapter<StudyBean> mAdapter;
    private QuickAdapter<Teacher> tAdapter;


    /**
     * Assigned by FragmentHome_ViewBinding, which throws if the layout lacks this id.
     */
    @BindView(R.id.listView_kecheng)
    NoScrollListView listView_kecheng;

    @BindView(R.id.listView_mingshi)
    NoScrollListView listView_mingshi;

    @Override
    protected void initView() {

        mAdapter = studyAdapter(getActivity());

        listView_kecheng.setAdapter(mAdapter);

        tAdapter = teacherAdapter(getActivity());

        listView_mingshi.setAdapter(tAdapter);
    }

    /** The home tab's course rows, which ActivityStudyList shows too. */
    public static QuickAdapter<StudyBean> studyAdapter(final Activity activity) {
        // convert runs for each row as it is shown, and row views are recycled, so every text,
        // image and listener is set again on each call.
        return new QuickAdapter<StudyBean>(activity, R.layout.item_study_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final StudyBean item) {

                ImageView imageView = helper.getView(R.id.imageView);

                // The placeholder shows while loading and the same icon replaces a failed load.
                // Loading into a recycled ImageView cancels its earlier request.
                Picasso.with(activity)
                        .load(item.getImage())
                        .placeholder(R.drawable.icon_default_avatar)
                        .error(R.drawable.icon_default_avatar)
                        .into(imageView);

                helper.setText(R.id.text_name,item.getName());


                helper.setText(R.id.text_short_info,item.getShort_info());
                // For example, a study_num of 120 displays as "120人在学".
                helper.setText(R.id.text_num,item.getStudy_num()+"人在学");

                // For example, a price of 99 displays as "￥99".
                helper.setText(R.id.text_price,"￥"+item.getPrice());

                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity,ActivityStudyPage.class);
                        // The id is sent as a String extra; for example, id 42 becomes "42".
                        intent.putExtra("studyId",""+item.getId());
                        activity.startActivity(intent);
                    }
                });
            }
        };
    }

    /** The home tab's teacher rows, which ActivityTeacherList shows too. */
    public static QuickAdapter<Teacher> teacherAdapter(final Activity activity) {
        return new QuickAdapter<Teacher>(activity, R.layout.item_teacher_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Teacher item) {

                helper.setText(R.id.text_name,item.getName());
                // Joins type and teaching years; for example, type "A" with year 5 shows "A |
                // 教龄5年".
                helper.setText(R.id.text_tag,item.getType()+" | "+"教龄"+item.getYear()+"年");
                helper.setText(R.id.text_info,item.getInfo());

                CircleImageView imageView = helper.getView(R.id.imageView);

                Picasso.with(activity)
                        .load(item.getAvatar())
                        .placeholder(R.drawable.icon_default_avatar)
                        .error(R.drawable.icon_default_avatar)
                        .into(imageView);

                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity,ActivityTeacherPage.class);

                        Bundle bundle = new Bundle();
                        // The whole Teacher goes under the key "data", so Teacher must stay
                        // Serializable for this call to compile.
                        bundle.putSerializable("data",item);
                        intent.putExtras(bundle);

                        activity.startActivity(intent);
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        // The two requests run independently, and either list may fill first.
        getHotStudyData();

        getTeacherData();
    }

    public void getTeacherData(){
        ApiEngine.getInstance()
                .getApiObservable(ApiEngine.getInstance().getApiService().getHotTeacherList())
                .subscribe(new HttpSubscriber<List<Teacher>>() {
                    @Override
                    public void onNext(List<Teacher> teacherList) {

                        // Clearing before adding makes a reload replace the rows instead of
                        // duplicating them; an empty list leaves the view empty.
                        tAdapter.clear();
                        tAdapter.addAll(teacherList);
                        tAdapter.notifyDataSetChanged();
                    }
                });
    }

    public void getHotStudyData(){
        ApiEngine.getInstance()
                .getApiObservable(ApiEngine.getInstance().getApiService().getHotStudyList())
                .subscribe(new HttpSubscriber<List<StudyBean>>() {
                    @Override
                    public void onNext(List<StudyBean> studyBeen) {
                        // Same replace-then-notify order as the teacher list; without
                        // notifyDataSetChanged the list view would not redraw.
                        mAdapter.clear();
                        mAdapter.addAll(studyBeen);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected int getLayoutRes() {

        return R.layout.fragment_home;
    }

    /**
     * Every id listed here is bound to this method by FragmentHome_ViewBinding, so each case below
     * is reachable.
     */
    @OnClick({R.id.text_draw,R.id.text_write, R.id.text_english, R.id.text_study_all, R.id.text_music, R.id.text_teacher_all})
    void onClick(View view){
        switch (view.getId()){

            case R.id.text_english:
                Intent intent = new Intent(getActivity(),ActivityStudyList.class);
                // Each subject button passes its subject name as the search keyword for
                // ActivityStudyList.
                intent.putExtra("keyword","英语");
                startActivity(intent);
                break;
            case R.id.text_music:
                Intent intent2 = new Intent(getActivity(),ActivityStudyList.class);
                intent2.putExtra("keyword","音乐");
                startActivity(intent2);
                break;
            case R.id.text_draw:
                Intent intent3 = new Intent(getActivity(),ActivityStudyList.class);
                intent3.putExtra("keyword","画画");
                startActivity(intent3);
                break;
            case R.id.text_write:
                Intent intent4 = new Intent(getActivity(),ActivityStudyList.class);
                intent4.putExtra("keyword","书法");
                startActivity(intent4);
                break;
            case R.id.text_study_all:
                Intent intent5 = new Intent(getActivity(),ActivityStudyList.class);
                // An empty keyword asks the course list for all courses rather than one subject.
                intent5.putExtra("keyword","");
                startActivity(intent5);
                break;
            case R.id.text_teacher_all:
                // The teacher list also gets an empty keyword, showing all teachers.
                Intent intent6 = new Intent(getActivity(),ActivityTeacherList.class);
                intent6.putExtra("keyword","");
                startActivity(intent6);
                break;
        }
    }
}
