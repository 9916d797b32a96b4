/*
 * Full-screen activity that lists the files in the "gif" asset folder two per row and hands the
 * rows to LiveAdapter, which previews a tapped file as a live wallpaper. When Tools reports a
 * connection, it also sets up RunLib and creates an AdsClass.
 */
package com.torrito.bombflower;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.example.atools.AdsClass;
import com.example.atools.Tools;
import com.ppwdplib.atools.RunLib;

import java.io.IOException;
import java.util.ArrayList;

public class ListLiveWall extends Activity {
	ListView lvlLive;
	Button btnExit;
	AdsClass ac;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.list_layout);
		btnExit = (Button)findViewById(R.id.btn_exit);
		btnExit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ArrayList<Item> items = new ArrayList<>();
		try {
			String[] filelist = getResources().getAssets().list("gif");
			if (filelist != null) {
				// Pair consecutive asset files into one row each
				int index = 0;
				// Stops when fewer than two files remain, so an odd count drops the last file: 5
				// files give rows (0,1) and (2,3), and index 4 is never read. An empty folder adds
				// no row.
				while (index < filelist.length - 1) {
					String left = filelist[index++];
					String right = filelist[index++];
					Item item = new Item(left, right);
					items.add(item);
				}
			}

		} catch (IOException e) {
			// A listing failure is only logged and leaves the list empty.
			e.printStackTrace();
		}
		lvlLive = (ListView)findViewById(R.id.lvl_live);
		LiveAdapter adapter = new LiveAdapter(this, items);
		lvlLive.setAdapter(adapter);
		if (Tools.isConnectingToInternet(this)) {
			loadConfig();
		}
	}

	@SuppressLint("NewApi")
	private void loadConfig() {
		// permitAll lifts StrictMode's main-thread checks, such as network access, before
		// RunLib.setup runs on this thread.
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
			// A parsed value outside 1..6 becomes 5, so " 8" gives 5 and "3" gives 3. If parsing
			// throws, the activity is finished and pos stays "2".
			int po = Integer.parseInt(RunLib.getAdPos1().trim());
			if (po < 1 || po > 6)
				po = 5;
			pos = String.valueOf(po);
		} catch (Exception e) {
			activity.finish();
		}
		ac = new AdsClass(activity, pos, "0.6");
	}
}
