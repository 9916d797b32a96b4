/*
 * AndEngine live-wallpaper service with a fixed 480×800 portrait camera. It loads sprite-sheet
 * regions from "gfx/game/" and builds a GameScene from them. AndEngine calls the hooks in order:
 * options, engine, resources, scene, populate. Each callback must be signalled before the next
 * step runs. The scene is held in a static field, so the static setCurrentBackground can re-sort
 * it.
 */
package com.torrito.bombflower;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;

public class LiveWallpaperService extends BaseLiveWallpaperService {
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	private static final int MAX_FRAMES_PER_SECOND = 16;

	private static Scene mScene;

	private static int currentBackground;

	private TexturesFactory factoryGame;

	private Camera mCamera;
	private TiledTextureRegion[] tiledTextureRegions;

	@Override
	public EngineOptions onCreateEngineOptions() {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		wm.getDefaultDisplay().getRotation();
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests full screen, and RatioResolutionPolicy keeps the 480:800
		// aspect on any display.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);

		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback createResourcesCallback)
			throws Exception {
		// Slots are indexed by the Game ids. Only PHAO, ROCKET and FIREWORKS are filled here; the
		// other slots stay null.
		tiledTextureRegions = new TiledTextureRegion[20];
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		factoryGame = new TexturesFactory();
		factoryGame.loadSpritesheet(getEngine(), this, "game.xml");

		tiledTextureRegions[Game.PHAO_ID] = factoryGame
				.getTiledTextureFromPack(Game.PHAO_ID, 1, 4);
		tiledTextureRegions[Game.ROCKET_ID] = factoryGame
				.getTiledTextureFromPack(Game.ROCKET_ID, 1, 1);
		tiledTextureRegions[Game.FIREWORKS_ID] = factoryGame
				.getTiledTextureFromPack(Game.FIREWORKS_ID, 5, 6);

		// Signalled only after all three regions exist, because onCreateScene passes this array to
		// GameScene, which reads it immediately.
		createResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public org.andengine.engine.Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps the engine at 16 updates per second.
		return new LimitedFPSEngine(pEngineOptions, MAX_FRAMES_PER_SECOND);
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback createSceneCallback) throws Exception {
		// GameScene builds every entity in its constructor, so onPopulateScene has nothing to add
		// and only signals completion.
		mScene = new GameScene(tiledTextureRegions, mEngine);
		createSceneCallback.onCreateSceneFinished(mScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback populateSceneCallback) throws Exception {
		populateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onOffsetsChanged(float pXOffset, float pYOffset,
			float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
			int pYPixelOffset) {
		super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep,
				pXPixelOffset, pYPixelOffset);
	}

	/**
	 * Requires onCreateScene to have run, since mScene is assigned only there. sortChildren
	 * re-orders the scene's children by z-index.
	 */
	public static void setCurrentBackground(final int position) {
		Log.e("position", "position: " + position);
		currentBackground = position;
		mScene.sortChildren();
	}

	public static int getCurrentBackground() {
		return currentBackground;
	}

	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags) {
		return super.bindService(service, conn, flags);
	}
}
