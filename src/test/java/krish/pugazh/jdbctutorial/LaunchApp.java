package krish.pugazh.jdbctutorial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start here: runs JHome in Robolectric, prints the home grid's labels and the buttons
 * on the screen, and saves a screenshot to target/jhome.png. Not part of the test run; README
 * names the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        JHome home = Robolectric.buildActivity(JHome.class).setup().get();
        GridView gd = (GridView) home.findViewById(R.id.gd);
        for (int i = 0; i < gd.getCount(); i++) {
            System.out.println("grid: " + gd.getItemAtPosition(i));
        }
        printButtons(home.getWindow().getDecorView());
        View screen = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        FileOutputStream out = new FileOutputStream("target/jhome.png");
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: target/jhome.png");
    }

    static void printButtons(View v) {
        if (v instanceof Button) {
            System.out.println("button: " + ((Button) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printButtons(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
