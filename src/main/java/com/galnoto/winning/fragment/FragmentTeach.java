/*
 * Course tab with a grid of all courses, loaded by calling getStudyList with an empty keyword,
 * plus six subject buttons. initView builds the grid adapter, whose cells show image, name and
 * short info and open the course page on tap. initData then sends the request, and onNext fills
 * the adapter. pageIndex decides whether a response replaces the grid's rows or adds to them. Each
 * subject button opens ActivityStudyList filtered by that subject.
 */
package com.galnoto.winning.fragment;

import android.content.Intent;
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
import com.galnoto.winning.ui.activity.ActivityStudyList;
import com.galnoto.winning.widget.NoScrollGridView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FragmentTeach extends BaseFragment {

    /**
     * Assigned by FragmentTeach_ViewBinding before initView uses it.
     */
    @BindView(R.id.listView)
    NoScrollGridView listView;

    private QuickAdapter<StudyBean> mAdapter;

    /**
     * Page number of the shown data; onNext clears old rows only when it equals 1.
     */
    private int pageIndex = 1;

    @Override
    protected void initView() {

        // Cells use a vertical layout and, unlike the home list, show no study count or price.
        mAdapter = new QuickAdapter<StudyBean>(getActivity(), R.layout.item_study_list_vertical) {
            @Override
            protected void convert(BaseAdapterHelper helper, final StudyBean item) {
                ImageView imageView = helper.getView(R.id.imageView);

                // Uses the fragment's current activity at bind time rather than a captured
                // Activity.
                Picasso.with(getActivity())
                        .load(item.getImage())
                        .placeholder(R.drawable.icon_default_avatar)
                        .error(R.drawable.icon_default_avatar)
                        .into(imageView);

                helper.setText(R.id.text_name,item.getName());

                helper.setText(R.id.text_short_info,item.getShort_info());


                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // The course id is passed as a String extra "studyId", the same form FragmentHome
                // uses.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),ActivityStudyPage.class);
                        intent.putExtra("studyId",""+item.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

        getData();
    }

    public void getData(){

        // An empty keyword requests the unfiltered course list.
        ApiEngine.getInstance()
                .getApiObservable(ApiEngine.getInstance().getApiService().getStudyList(""))
                .subscribe(new HttpSubscriber<List<StudyBean>>() {
            @Override
            public void onNext(List<StudyBean> studyBeanList) {

                // With pageIndex 1, old rows are cleared so a reload replaces them; any other
                // value would append the new rows after the existing ones.
                if(pageIndex==1)
                    mAdapter.clear();

                mAdapter.addAll(studyBeanList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_teach;
    }

    /**
     * Each id listed here is bound by FragmentTeach_ViewBinding; each case sends one subject name
     * as the keyword.
     */
    @OnClick({R.id.lin_yingyu, R.id.lin_shuxue, R.id.lin_yuwen, R.id.lin_yinyue, R.id.lin_xiezi, R.id.lin_huahua})
    void onClick(View view){
        switch (view.getId()){
            case R.id.lin_xiezi:
                Intent intent0 = new Intent(getActivity(),ActivityStudyList.class);
                intent0.putExtra("keyword","书法");
                startActivity(intent0);
                break;
            case R.id.lin_huahua:
                Intent intent1 = new Intent(getActivity(),ActivityStudyList.class);
                intent1.putExtra("keyword","画画");
                startActivity(intent1);
                break;

            case R.id.lin_yingyu:
                Intent intent2 = new Intent(getActivity(),ActivityStudyList.class);
                intent2.putExtra("keyword","英语");
                startActivity(intent2);
                break;
            case R.id.lin_shuxue:
                Intent intent3 = new Intent(getActivity(),ActivityStudyList.class);
                intent3.putExtra("keyword","数学");
                startActivity(intent3);
                break;
            case R.id.lin_yuwen:
                Intent intent4 = new Intent(getActivity(),ActivityStudyList.class);
                intent4.putExtra("keyword","语文");
                startActivity(intent4);
                break;
            case R.id.lin_yinyue:
                Intent intent5 = new Intent(getActivity(),ActivityStudyList.class);
                intent5.putExtra("keyword","音乐");
                startActivity(intent5);
                break;
        }
    }
}
