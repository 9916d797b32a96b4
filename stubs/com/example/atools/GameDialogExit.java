// Stand-in for the outside library's GameDialogExit: asks whether to exit; yes finishes the activity.
package com.example.atools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class GameDialogExit {
	private final Activity activity;

	public GameDialogExit(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		new AlertDialog.Builder(activity)
				.setTitle("Exit")
				.setMessage("Do you want to exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}
}
