/*
 * Teacher detail page built without a network call, from the Teacher passed in the data extra. The
 * starting Intent must carry one, or the first getter call throws.
 */
package com.galnoto.winning.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnoto.winning.R;
import com.galnoto.winning.bean.Teacher;
import com.squareup.picasso.Picasso;

public class ActivityTeacherPage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_teacher_list);

        // The tag line joins type, a separator and the years with fixed words, so type 英语 and year
        // 8 give 英语 | 教龄8年.
        Teacher teacher = (Teacher) getIntent().getSerializableExtra("data");

        ((TextView) findViewById(R.id.text_name)).setText(teacher.getName());
        ((TextView) findViewById(R.id.text_tag)).setText(teacher.getType() + " | " + "教龄" + teacher.getYear() + "年");
        ((TextView) findViewById(R.id.text_info)).setText(teacher.getInfo());

        Picasso.with(this)
                .load(teacher.getAvatar())
                .placeholder(R.drawable.icon_default_avatar)
                .error(R.drawable.icon_default_avatar)
                .into((ImageView) findViewById(R.id.imageView));
    }
}
