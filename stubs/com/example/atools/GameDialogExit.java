// Stand-in for the outside library's GameDialogExit: asks whether to exit; yes finishes the activity.
package com.example.atools;

import android.app.Activity;
import android.app.AlertDialog;

public class GameDialogExit {
	private final Activity activity;

	public GameDialogExit(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		new AlertDialog.Builder(activity)
				.setTitle("Exit")
				.setMessage("Do you want to exit?")
				.setPositiveButton("Yes", (dialog, which) -> activity.finish())
				.setNegativeButton("No", (dialog, which) -> dialog.dismiss())
				.show();
	}
}
