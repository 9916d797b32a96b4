/*
 * Runs the launcher activity the way the home screen starts it and saves a picture of it. The
 * launcher class is looked up from the package manager's launch intent, built through full setup
 * with native graphics, drawn from its decor view into an ARGB bitmap, and written out as a PNG.
 */
package com.torrito.bombflower;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as the launcher does it: the manifest's launcher activity under Robolectric, with a
 * PNG of its window. Run by name (see README); mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.torrito.bombflower");
		// The class comes from the intent rather than being named, so the test follows whatever
		// the manifest marks as launcher. A package without one gives a null intent and fails
		// here.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the decor view has been
		// laid out and has a size before it is drawn.
		View window = Robolectric.buildActivity(launcher, intent).setup().get().getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so this depends on the layout done by
		// setup().
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File png = new File("target/menu.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// The quality value is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Menu window written to " + png);
	}
}
