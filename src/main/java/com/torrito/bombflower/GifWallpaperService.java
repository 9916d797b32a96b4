/*
 * A wallpaper service whose engine decodes one GIF from the app's assets as soon as it is built,
 * then paints it frame by frame onto the wallpaper surface. The file is picked through the static
 * NameFile, which is read only in the GifEngine constructor, so it has to be set before
 * onCreateEngine runs. The surface callbacks keep holder current, and visibility drives a loop on
 * the main Handler: draw() paints a frame and posts itself again for that frame's delay. Hiding,
 * surface loss and destruction all remove the pending post.
 */
package com.torrito.bombflower;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays assets/gif/NameFile as a live wallpaper, frame after frame at the GIF's own delays,
 * scaled to fill the surface.
 */
public class GifWallpaperService extends WallpaperService {
	/**
	 * The file under assets/gif that the next engine plays. LiveAdapter sets it before it opens
	 * the wallpaper preview.
	 */
	public static String NameFile;

	@Override
	public Engine onCreateEngine() {
		return new GifEngine();
	}

	class GifEngine extends Engine {
		private final Handler handler = new Handler(Looper.getMainLooper());
		/**
		 * The decoder gets every frame bitmap newly created, and release does nothing, so no
		 * bitmaps are pooled or recycled.
		 */
		private final GifDecoder decoder = new GifDecoder(new GifDecoder.BitmapProvider() {
			@Override
			public Bitmap obtain(int width, int height, Bitmap.Config config) {
				return Bitmap.createBitmap(width, height, config);
			}

			@Override
			public void release(Bitmap bitmap) {
			}
		});
		private final Runnable drawFrame = new Runnable() {
			@Override
			public void run() {
				draw();
			}
		};
		private SurfaceHolder holder;
		private boolean visible;

		GifEngine() {
			try {
				// NameFile is read once per engine, so a name set later has no effect on an engine
				// that already exists. A failed open, for example of a missing file, is only
				// printed, and the engine is still built.
				InputStream in = getAssets().open("gif/" + NameFile);
				decoder.read(in, in.available());
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			// draw() returns early while holder is null, so no frame is painted until a surface
			// has been created.
			this.holder = holder;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.holder = holder;
			// A resize while shown redraws at once so that the new size is filled. While hidden,
			// the next onVisibilityChanged(true) does the redraw instead.
			if (visible) {
				draw();
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				draw();
			} else {
				// Hiding cancels the pending frame, so the GIF stops where it was and nothing
				// draws while unseen. Showing it again calls draw(), which goes on from the
				// decoder's current position.
				handler.removeCallbacks(drawFrame);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// With holder cleared, any draw() before a new surface returns without locking the
			// destroyed one.
			this.holder = null;
			handler.removeCallbacks(drawFrame);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// visible is cleared as well, so a later onSurfaceChanged cannot start the loop again
			// on a destroyed engine.
			visible = false;
			handler.removeCallbacks(drawFrame);
		}

		/**
		 * Draws the next frame over the whole surface and posts the one after it for when this
		 * frame's delay is over.
		 */
		private void draw() {
			// Removing first keeps at most one frame pending, whether draw() came from a callback
			// or from its own post; otherwise two loops could run at once and play twice as fast.
			handler.removeCallbacks(drawFrame);
			if (holder == null || decoder.getFrameCount() == 0) {
				return;
			}
			// advance() comes last, so getNextFrame and getNextDelay both read the decoder's
			// position as it was when this call began.
			Bitmap frame = decoder.getNextFrame();
			// lockCanvas can return null, for example when the surface is not ready. The frame is
			// then skipped, but the loop still posts and advances.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				// A null source rect takes the whole frame, and the destination is the canvas
				// size, so the GIF is stretched without keeping its aspect ratio. In the 120×200
				// test surface, the frame fills all 120×200 pixels.
				canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
				holder.unlockCanvasAndPost(canvas);
			}
			handler.postDelayed(drawFrame, decoder.getNextDelay());
			decoder.advance();
		}
	}
}
