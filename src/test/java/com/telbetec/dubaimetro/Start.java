/*
 * Runs the app once, outside a test suite. main copies the notices file into target so the server
 * writes to the copy, starts the local server and routes HTTP through it. It then runs Phone with
 * JUnitCore so that RobolectricTestRunner sets up Android. Phone opens MainActivity, taps the home
 * entry whose text matches the entry property and builds the tab host from the started intent. It
 * prints the visible texts and renders the screen to a PNG. Failure traces are printed, and the
 * exit code is 0 only on success.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on Robolectric, the phone here: the stand-in server, then MainActivity as
 * Android launches it, a tap on the home entry named by -Dentry (Search, Speed, Station Guide or
 * My Reminders); prints the texts on the screen and writes target/screen.png.
 */
public class Start {

	public static void main(String[] args) throws Exception {
		File store = new File("target/standin-notices.txt");
		// REPLACE_EXISTING lets repeated runs overwrite the copy left by an earlier run.
		Files.copy(new File("stubs/standin/notices.txt").toPath(), store.toPath(), StandardCopyOption.REPLACE_EXISTING);
		HttpServer server = StandInServer.start(store, new File("stubs/standin/dxbimages"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// Run through JUnitCore because the Robolectric runner is what loads the Android classes
		// that Phone uses.
		Result result = new JUnitCore().run(Phone.class);
		server.stop(0);
		for (org.junit.runner.notification.Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * NATIVE graphics mode draws real pixels, so the bitmap written below holds the rendered
	 * screen.
	 */
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Phone {

		@Test
		public void run() throws Exception {
			Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
			System.out.println("== Home");
			print(home.getWindow().getDecorView());

			String entry = System.getProperty("entry", "Search");
			// The entry is matched by its visible text with case ignored; the default is Search.
			clickText(home.getWindow().getDecorView(), entry);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			Activity tabs = Robolectric.buildActivity(TabHostActivity.class, next).setup().get();
			shadowOf(android.os.Looper.getMainLooper()).idle();
			View screen = tabs.getWindow().getDecorView();
			System.out.println("== " + entry);
			print(screen);

			// Measured and laid out at exactly 480 by 800 pixels, so draw fills a bitmap of the
			// same size.
			screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			screen.layout(0, 0, 480, 800);
			Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("== Screenshot: target/screen.png");
		}

		private static void print(View view) {
			// A hidden view is skipped with its whole subtree; visible texts print depth first, in
			// child order.
			if (!view.isShown()) {
				return;
			}
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				System.out.println(((TextView) view).getText());
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					print(((ViewGroup) view).getChildAt(i));
				}
			}
		}

		private static boolean clickText(View view, String text) {
			if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
				// The matched label may not be clickable itself, so the walk climbs to the first
				// ancestor with a click listener; it stops at the root, whose parent is not a
				// View, and the search then goes on.
				for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
					if (((View) v).hasOnClickListeners()) {
						return ((View) v).performClick();
					}
				}
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					if (clickText(((ViewGroup) view).getChildAt(i), text)) {
						return true;
					}
				}
			}
			// False means this subtree has no matching text with a clickable ancestor.
			return false;
		}
	}
}
