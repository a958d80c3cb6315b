/*
 * Turns touch gestures on a tiled map into camera moves and game messages. A tap is unprojected
 * from screen to world coordinates and rounded, then checked with MapHandler for bounds and
 * walkability. It may switch to an entrypoint's target map, set the music and recenter the camera,
 * and it dispatches any event found at the final position. Pan drags the camera and pinch-zoom
 * steps its zoom, while the other gestures return false. The camera, renderer, touch vector and
 * sprite all come from the caller.
 */
package com.peldanor.presenters.processors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.peldanor.managers.messagemanager.codes.Codes050_059_MusicAndSound;
import com.peldanor.managers.messagemanager.codes.Codes080_099_Events;
import com.peldanor.pathfinding.impl.MapHandler;
import com.peldanor.pathfinding.model.IEntrypoint;
import com.peldanor.pathfinding.model.IEvent;

public class MapGestureListener implements GestureDetector.GestureListener {

	////////////////////////////////////////////////////////////
	// FIELDS
	////////////////////////////////////////////////////////////

	private Vector3 touchPos = new Vector3();
	/**
	 * Unprojects taps and is moved by pan, zoom and entrypoint jumps.
	 */
	private OrthographicCamera camera;
	/**
	 * Receives the newly activated map when a tapped entrypoint switches maps.
	 */
	private OrthogonalTiledMapRenderer renderer;
	/**
	 * Its position is logged at the start of each tap.
	 */
	private Sprite partySprite;

	////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	////////////////////////////////////////////////////////////

	public MapGestureListener(OrthographicCamera camera, OrthogonalTiledMapRenderer renderer, Vector3 touchPos, Sprite partySprite) {
		this.camera = camera;
		this.renderer = renderer;
		// Replaces the field's own initial vector, so every tap writes into the vector the caller
		// passed in.
		this.touchPos = touchPos;
		this.partySprite = partySprite;
	}

	////////////////////////////////////////////////////////////
	// CALLBACKS FROM INTERFACE IMPLEMENTATION
	////////////////////////////////////////////////////////////

	/**
	 * Handles a tap on the map: when the tapped tile is walkable it
	 * switches to the target map of an entrypoint and dispatches the
	 * event found at the resulting position.
	 */
	@Override
	public boolean tap(float x, float y, int count, int button) {

		Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "start()");
		Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "getX=" + partySprite.getX());
		Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "getY=" + partySprite.getY());

		////////// convert input X and Y into unprojected X and Y
		touchPos.set(x, y, 0);
		// Converts screen coordinates, whose y grows downward, into world coordinates through the
		// camera's current position and zoom.
		camera.unproject(touchPos);
		// Rounds to the nearest whole world unit, so a tap unprojected to (3.6, 7.2) becomes (4,
		// 7) before the int casts used in the MapHandler lookups.
		touchPos.x = Math.round(touchPos.x);
		touchPos.y = Math.round(touchPos.y);
		Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "touchposX inputX=" + touchPos.x);
		Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "touchposY inputY=" + touchPos.y);

		////////// are inside map boundaries and walkable?
		boolean isInsideBoundaries = MapHandler.get().isInputInsideMapBoundaries((int) touchPos.x, (int) touchPos.y);
		// The && short-circuits, so walkability is only queried for coordinates already known to
		// be inside the map.
		boolean isWalkable = isInsideBoundaries && MapHandler.get().isInputWalkable((int) touchPos.x, (int) touchPos.y);
		if (isWalkable) {

			Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "YEAH, in boundaries");

			////////// check if entrypoint in this position
			if (MapHandler.get().isEntrypoint((int) touchPos.x, (int) touchPos.y)) {

				Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "YEAH, YEAH is entrypoint!!!!");

				////////// load new map entrypoint
				IEntrypoint entrypoint = MapHandler.get().getEntrypoint((int) touchPos.x, (int) touchPos.y);
				Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "entrypoint map =" + entrypoint.getMap());
				Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "entrypoint targetX =" + entrypoint.getTargetPositionX());
				Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "entrypoint targetY =" + entrypoint.getTargetPositionY());
				// The map returned by setActiveTiledMap goes to the renderer, and the event lookup
				// below runs after this switch.
				renderer.setMap(MapHandler.get().setActiveTiledMap(entrypoint.getMap()));

				// An entrance with music plays it; one without stops the music.
				if (entrypoint.isMusic()) {
					MessageManager.getInstance().dispatchMessage(Codes050_059_MusicAndSound.AUDIO_MANAGER_PLAY_MUSIC, entrypoint.getMusic());
				}
				else {
					MessageManager.getInstance().dispatchMessage(Codes050_059_MusicAndSound.MUSIC_STOP, null);
				}

				/////////// set touchPos equal to new party position
				touchPos.x = entrypoint.getTargetPositionX();
				touchPos.y = entrypoint.getTargetPositionY();
				// Centers the camera on the arrival point.
				camera.position.x = touchPos.x;
				camera.position.y = touchPos.y;

			}
			else {
				Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "Not entrypoint!!!!");
			}

			////////// check if event in this (possibly updated) position
			if (MapHandler.get().isEvent((int) touchPos.x, (int) touchPos.y)) {

				IEvent event = MapHandler.get().getEvent((int) touchPos.x, (int) touchPos.y);
				manageEvents(event);
			}
			else {
				Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "Not event!!!!");
			}
		}

		// Runs for every tap, including taps outside the map or on unwalkable spots.
		Gdx.app.log(this.getClass().getSimpleName(), " > handleInput() > " + "isInsideBoundaries/isWalkable=" + isInsideBoundaries + "," + isWalkable);

		// Always reports the tap as handled, even when nothing walkable was hit.
		return true;

	}

	/**
	 * Quest events open the quest event screen, all others go to the event manager; event must
	 * not be null.
	 */
	private void manageEvents(IEvent event) {
		if (event.isQuest()) {
			MessageManager.getInstance().dispatchMessage(Codes080_099_Events.DISPLAY_QUEST_EVENT_PRESENTER, event);
		}
		else {
			// case not quest event
			MessageManager.getInstance().dispatchMessage(Codes080_099_Events.EVENT_MANAGER_LOAD_EVENT, event);
		}
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		// Fingers moving closer raise camera.zoom, which shows more of the map; fingers spreading
		// lower it. Each callback changes it by 0.01.
		if(initialDistance > distance) {
			// The bound is checked before stepping, so zoom stays roughly between 0.5 and 2.0;
			// from 1.0 it takes about 100 pinch-in callbacks to reach the upper limit.
			if(camera.zoom < 2.0f)
				camera.zoom += 0.01;
		} else {
			if(camera.zoom > 0.50)
				camera.zoom -= 0.01;
		}
		
		return true;
	}

	/**
	 * Returning false leaves touch-down, fling, long-press and pinch unhandled by this listener.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// X is negated so that the map follows the finger, while y is not, because screen y is
		// inverted relative to world y. The move is halved and scaled by frame time, so a 30-pixel
		// drag at 60 fps moves the camera 30 / 2 * (1/60) = 0.25 world units.
		camera.translate(-deltaX / 2 * Gdx.graphics.getDeltaTime(), deltaY / 2 * Gdx.graphics.getDeltaTime(), 0);
		return true;
	}

	@Override
	public void pinchStop() {

	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}
}
