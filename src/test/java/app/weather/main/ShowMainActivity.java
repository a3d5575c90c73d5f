/*
 * Runs the whole app against a local WeatherService and prints what it shows. The service starts
 * on a free port. Its URL goes into the weather.service.url system property before the activity is
 * built. The main looper is then pumped while background loads finish, the decor view tree is
 * printed, and the tree is rendered into a PNG.
 */
package app.weather.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import weatherservice.WeatherService;

/**
 * The program's start under Robolectric (the README's start command, kept out of the test run):
 * starts the weather service stand-in, launches MainActivity, prints its views with their texts
 * and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMainActivity {
    @Test
    public void show() throws Exception {
        // Port 0 lets the OS choose a free port, and the port actually bound is read back from the
        // server's address on the next line.
        HttpServer service = WeatherService.start(Paths.get("stubs/weather-service/data"), 0);
        // The property is set before the activity is built, so any load started while it is
        // created already sees this address.
        System.setProperty("weather.service.url", "http://localhost:" + service.getAddress().getPort() + "/");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // the weather comes from the stand-in on background threads
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screen.png");
        } catch (RuntimeException | LinkageError e) {
            System.out.println("no screenshot: " + e);
        }
        service.stop(0);
    }

    /**
     * Prints one line per view, depth first. Each line shows the class name, then " #" and the
     * resource entry name when the view has an id, the quoted text for TextViews, and " (hidden)"
     * unless the view is VISIBLE. Each level adds two spaces, so a visible TextView with id title
     * and text x one level down prints as two spaces then TextView #title "x".
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
