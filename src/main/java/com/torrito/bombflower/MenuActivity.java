/*
 * Full-screen start menu. One button opens ListLiveWall, another clears the current wallpaper, and
 * both the exit button and the back key show GameDialogExit. On creation it stores the screen size
 * in static fields. When Tools reports a connection, it sets up RunLib and creates an AdsClass.
 */
package com.torrito.bombflower;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.atools.AdsClass;
import com.example.atools.GameDialogExit;
import com.example.atools.Tools;
import com.ppwdplib.atools.RunLib;

import java.io.IOException;

public class MenuActivity extends Activity {

	public static int height, width;
	Button btStart, btExit, btOff;
	AdsClass ac;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.main_layout);

		// height and width are static, so they hold the pixel size seen by the most recently
		// created MenuActivity, in the orientation it had then.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;

		btStart = (Button) findViewById(R.id.btn_start);
		btStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						ListLiveWall.class);
				startActivity(intent);
			}
		});
		btExit = (Button) findViewById(R.id.btn_exit);
		btExit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GameDialogExit exit = new GameDialogExit(MenuActivity.this);
				exit.show();
			}
		});
		btOff = (Button)findViewById(R.id.btn_off);
		btOff.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				WallpaperManager wallpaperManager = WallpaperManager.getInstance(MenuActivity.this);
				try {
					// clear resets to the system default wallpaper, replacing any wallpaper that
					// is set, live or static. A failure is only logged.
					wallpaperManager.clear();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		if (Tools.isConnectingToInternet(this)) {
			loadConfig();
		}
	}

	@SuppressLint("NewApi")
	private void loadConfig() {
		// permitAll lifts StrictMode's main-thread checks, such as network access, so RunLib.setup
		// can run on this thread.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		RunLib.setup(getBaseContext(), "YOUR_APP_ID", "YOUR_APP_KEY",
				"GooglePlay", "pu");
		addAds(this);
	}

	public void addAds(Activity activity) {
		String pos = "2";
		try {
			// A parsed value outside 1..6 becomes 5, for example "8" gives 5 and " 3 " gives 3. If
			// parsing throws, the activity is finished and pos stays "2".
			int po = Integer.parseInt(RunLib.getAdPos1().trim());
			if (po < 1 || po > 6)
				po = 5;
			pos = String.valueOf(po);
		} catch (Exception e) {
			activity.finish();
		}
		ac = new AdsClass(activity, pos, "0.6");
	}
	@Override
	public void onBackPressed() {
		GameDialogExit exit = new GameDialogExit(this);
		exit.show();
	}
}
