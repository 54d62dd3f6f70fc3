/*
 * Follows whichever activity the launcher starts, so the saved screen is the intro or main
 * depending on the stored preferences; native graphics mode makes drawing give real pixels.
 */
package video.snack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import video.snack.activity.SplashActivity;

/** Runs the launcher, then the activity that it opens, and saves its screen in target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {

    @Test
    public void start() throws Exception {
        Intent intent = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Idling runs posted work, including layout, so the decor view has its size before the
        // bitmap is made.
        shadowOf(screen.getMainLooper()).idle();
        View view = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless and ignores the quality value; the target folder must already exist
            // or the stream throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
