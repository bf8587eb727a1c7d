package stubs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnoto.winning.ActivityMain;
import com.sun.net.httpserver.HttpContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Android device, played by Robolectric: starts the stub back end and the launcher
 * activity, then taps each text that -Dtaps names in turn, opening what a tap starts. It prints each
 * screen's texts and saves it as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    public static HttpContext stub;

    public static void startStub() throws Exception {
        try {
            stub = StubServer.start(URI.create(System.getProperty("winning.baseUrl")).getPort());
        } catch (BindException startedBefore) {
        }
    }

    /** Runs the main looper, as the device would, until done holds or ten seconds pass. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Unlike a device's main looper, which runs by itself, this one moves only when idleFor
        // advances its clock, 50 ms a pass, and stops after 200 passes, about ten seconds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void run() throws Exception {
        startStub();
        Activity activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        String[] taps = System.getProperty("taps", "").split(",");
        for (int step = 0; ; step++) {
            long end = System.currentTimeMillis() + 2000;
            idleUntil(() -> System.currentTimeMillis() > end);
            View root = activity.getWindow().getDecorView();
            List<TextView> texts = texts(root, new ArrayList<>());
            System.out.println("== screen " + step + ": " + activity.getClass().getSimpleName());
            texts.forEach(text -> System.out.println(text.getText()));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen-" + step + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (step == taps.length || taps[step].isEmpty()) {
                return;
            }
            String tap = taps[step];
            View view = texts.stream().filter(text -> tap.equals(text.getText().toString())).findFirst().get();
            // A device sends a tap to the view under the touch point; here it goes to the first
            // clickable ancestor of the matching text.
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
    }

    public static List<TextView> texts(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
