/*
 * Robolectric tests drive each screen through the ApiService calls, served by the local HTTP
 * server that Launch.startStub opens on the port of the winning.baseUrl property. Helpers start an
 * activity with one string extra, wait for an adapter view to fill, render a row, flatten texts
 * and tap views. Most assertions compare one joined string, so a single assertEquals checks a
 * count and several texts together.
 */
package com.galnoto.winning;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.galnoto.winning.bean.Teacher;
import com.galnoto.winning.fragment.FragmentHome;
import com.galnoto.winning.fragment.FragmentTeach;
import com.galnoto.winning.ui.activity.ActivityStudyList;
import com.galnoto.winning.ui.activity.ActivityTeacherList;
import com.galnoto.winning.ui.activity.ActivityTeacherPage;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.Headers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.stream.Collectors;

import stubs.Launch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's screens end to end, against the stub back end. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Runs once per class. startStub swallows BindException, so a server left from an earlier
     * start is reused.
     */
    @BeforeClass
    public static void startStub() throws Exception {
        Launch.startStub();
    }

    /**
     * Builds the activity from an Intent holding one string extra and runs it through setup to
     * resumed and visible. Tests needing no extra pass empty strings.
     */
    private static <T extends Activity> T start(Class<T> type, String extra, String value) {
        return Robolectric.buildActivity(type, new Intent().putExtra(extra, value)).setup().get();
    }

    /**
     * Polls through Launch.idleUntil until the adapter view has rows. After its ten-second limit
     * it returns the view anyway, so an empty list fails in the following assertion.
     */
    private static AdapterView<?> filled(Activity activity, int id) throws Exception {
        AdapterView<?> list = activity.findViewById(id);
        Launch.idleUntil(() -> list.getCount() > 0);
        return list;
    }

    /**
     * Asks the adapter for a fresh row view, not the one on screen, so tapping it works only if
     * getView itself sets the click listener.
     */
    private static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Walks the views depth first in child order and ends each text with a semicolon. An empty
     * text still adds a lone semicolon.
     */
    private static String texts(View view) {
        return Launch.texts(view, new ArrayList<>()).stream().map(text -> text.getText() + ";").collect(Collectors.joining());
    }

    /**
     * Class of the fragment now in the content container, which onCheckedChanged replaces.
     */
    private static Class<?> shown(Activity main) {
        return main.getFragmentManager().findFragmentById(R.id.content).getClass();
    }

    /**
     * Clicks, runs the posted work on the main looper, then returns the next Intent the activity
     * started, or null if none. The started activity is not created.
     */
    private static Intent tap(Activity activity, View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String opens(Class<?> type, String extra, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(extra);
    }

    /**
     * Taps each id in order and joins the keyword each tap sends. An empty keyword adds just a
     * semicolon, while a missing one would add null followed by a semicolon.
     */
    private static String keywords(Activity activity, Class<?> type, int... ids) {
        String keywords = "";
        for (int id : ids) {
            keywords += opens(type, "keyword", tap(activity, activity.findViewById(id))) + ";";
        }
        return keywords;
    }

    /**
     * Setup already checks tab_home, so Home shows before any tap, and each later tap goes through
     * the RadioGroup listener.
     */
    @Test
    public void startOpensHomeAndTabsSwitch() {
        ActivityMain main = start(ActivityMain.class, "", "");
        assertEquals(FragmentHome.class, shown(main));
        tap(main, main.findViewById(R.id.tab_teach));
        assertEquals(FragmentTeach.class, shown(main));
        tap(main, main.findViewById(R.id.tab_home));
        assertEquals(FragmentHome.class, shown(main));
    }

    @Test
    public void homeListsHotCourses() throws Exception {
        ActivityMain main = start(ActivityMain.class, "", "");
        AdapterView<?> list = filled(main, R.id.listView_kecheng);
        View row = row(list, 0);
        // The count comes first: 3 hot courses. Then the first row's name, short info, study count
        // and price follow, each ended by a semicolon.
        assertEquals("3少儿英语口语;外教陪练;1280人在学;￥199.00;", list.getCount() + texts(row));
        ImageView image = row.findViewById(R.id.imageView);
        // The row image must still hold icon_default_avatar, the resource its drawable was created
        // from.
        assertEquals(R.drawable.icon_default_avatar, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Tapping the row passes the course id as a string extra.
        assertEquals("1", opens(ActivityStudyPage.class, "studyId", tap(main, row)));
    }

    @Test
    public void homeListsHotTeachers() throws Exception {
        ActivityMain main = start(ActivityMain.class, "", "");
        AdapterView<?> list = filled(main, R.id.listView_mingshi);
        // Two hot teachers. The tag line has the same type, separator and years form as
        // ActivityTeacherPage.
        assertEquals("2王丽;英语 | 教龄8年;擅长少儿口语;", list.getCount() + texts(row(list, 0)));
        Intent intent = tap(main, row(list, 0));
        // The whole Teacher travels under data, so the name is read back from the deserialized
        // extra.
        assertEquals(ActivityTeacherPage.class.getName() + "王丽", intent.getComponent().getClassName() + ((Teacher) intent.getSerializableExtra("data")).getName());
    }

    @Test
    public void homeShortcutsOpenTheLists() {
        ActivityMain main = start(ActivityMain.class, "", "");
        // The all-courses shortcut sends an empty keyword, hence the doubled semicolon at the end.
        assertEquals("英语;音乐;画画;书法;;", keywords(main, ActivityStudyList.class, R.id.text_english, R.id.text_music, R.id.text_draw, R.id.text_write, R.id.text_study_all));
        assertEquals(";", keywords(main, ActivityTeacherList.class, R.id.text_teacher_all));
    }

    @Test
    public void courseTabShowsAllCoursesAndSubjects() throws Exception {
        ActivityMain main = start(ActivityMain.class, "", "");
        tap(main, main.findViewById(R.id.tab_teach));
        AdapterView<?> grid = filled(main, R.id.listView);
        // The course tab's grid shows all seven courses. Row 1 opens the course with id 2.
        assertEquals(7, grid.getCount());
        assertEquals("2", opens(ActivityStudyPage.class, "studyId", tap(main, row(grid, 1))));
        assertEquals("书法;画画;英语;数学;语文;音乐;", keywords(main, ActivityStudyList.class, R.id.lin_xiezi, R.id.lin_huahua, R.id.lin_yingyu, R.id.lin_shuxue, R.id.lin_yuwen, R.id.lin_yinyue));
    }

    @Test
    public void courseListMatchesTheKeyword() throws Exception {
        ActivityStudyList english = start(ActivityStudyList.class, "keyword", "英语");
        AdapterView<?> list = filled(english, R.id.listView);
        assertEquals("2新概念英语;语法与词汇;860人在学;￥299.00;", list.getCount() + texts(row(list, 1)));
        assertEquals("2", opens(ActivityStudyPage.class, "studyId", tap(english, row(list, 1))));
        // An empty keyword is contained in every text, so all seven courses come back.
        assertEquals(7, filled(start(ActivityStudyList.class, "keyword", ""), R.id.listView).getCount());
    }

    @Test
    public void teacherListShowsAllAndThePageTheOneTapped() throws Exception {
        ActivityTeacherList teachers = start(ActivityTeacherList.class, "keyword", "");
        AdapterView<?> list = filled(teachers, R.id.listView);
        // The page is built from the Intent the tap on row 2 started, so it shows the third
        // teacher.
        Activity page = Robolectric.buildActivity(ActivityTeacherPage.class, tap(teachers, row(list, 2))).setup().get();
        assertEquals("3李明;书法 | 教龄20年;书法家协会会员;", list.getCount() + texts(page.findViewById(R.id.container)));
    }

    @Test
    public void coursePageShowsTheCourseAndAnUnknownIdReachesOnError() throws Exception {
        View page = start(ActivityStudyPage.class, "studyId", "3").findViewById(R.id.container);
        // Waits until the joined texts pass eight characters, taken here as the reply having been
        // bound.
        Launch.idleUntil(() -> texts(page).length() > 8);
        assertEquals("钢琴入门;音乐启蒙;540人在学;￥399.00;", texts(page));
        // An id the server lacks gets status 0. The test expects its message to reach onError as
        // the first HttpSubscriber log.
        start(ActivityStudyPage.class, "studyId", "99");
        Launch.idleUntil(() -> !ShadowLog.getLogsForTag("HttpSubscriber").isEmpty());
        assertEquals("没有找到该内容", ShadowLog.getLogsForTag("HttpSubscriber").get(0).msg);
    }

    @Test
    public void apiEngineSendsTheHeadersToTheSetAddress() throws Exception {
        // The array lets the lambda store the headers. Later requests overwrite it, so the last
        // request's headers are the ones checked.
        Headers[] seen = new Headers[1];
        Launch.stub.getFilters().add(Filter.beforeHandler("headers", exchange -> seen[0] = exchange.getRequestHeaders()));
        filled(start(ActivityTeacherList.class, "keyword", ""), R.id.listView);
        // The three header values are joined with spaces so one assertion checks them all.
        assertEquals("YOUR_AUTH_TOKEN 211 123456", seen[0].getFirst("Authtion") + " " + seen[0].getFirst("Handsome") + " " + seen[0].getFirst("random"));
    }
}
