package com.peldanor.presenters;

import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peldanor.game.impl.LapisLazuli;
import com.peldanor.views.AbstractView;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Runs the real game headless (1024x768, application type Desktop, a mocked GL) and drives it as a
 * player does: through its widgets' listeners, on the game's own thread.
 */
public final class Player {

    public static LapisLazuli game;
    public static final CountDownLatch disposed = new CountDownLatch(1);

    private Player() {
    }

    /** Starts the game with user.home under target/ and waits for the main menu. */
    public static void start(String home) {
        File folder = new File("target/home/" + home);
        deleteFolder(folder);
        folder.mkdirs();
        System.setProperty("user.home", folder.getAbsolutePath());
        game = new LapisLazuli("1.0.0") {
            @Override
            public void create() {
                Gdx.gl = Gdx.gl20 = mockGl();
                Graphics graphics = mock(Graphics.class, delegatesTo(Gdx.graphics));
                doReturn(1024).when(graphics).getWidth();
                doReturn(768).when(graphics).getHeight();
                Gdx.graphics = graphics;
                super.create();
            }

            @Override
            public void dispose() {
                super.dispose();
                disposed.countDown();
            }
        };
        new HeadlessApplication(game, new HeadlessApplicationConfiguration()) {
            @Override
            public ApplicationType getType() {
                return ApplicationType.Desktop;
            }
        };
        waitFor("MainMenuPresenter");
    }

    private static GL20 mockGl() {
        GL20 gl = mock(GL20.class);
        // Shaders and programs are created, compile and link; every other query answers 0.
        doReturn(1).when(gl).glCreateShader(anyInt());
        doReturn(1).when(gl).glCreateProgram();
        doAnswer(call -> {
            ((IntBuffer) call.getArgument(2)).put(0, call.<Integer>getArgument(1) == GL20.GL_COMPILE_STATUS ? 1 : 0);
            return null;
        }).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(call -> {
            ((IntBuffer) call.getArgument(2)).put(0, call.<Integer>getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        }).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        return gl;
    }

    private static void deleteFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFolder(file);
            }
        }
        folder.delete();
    }

    /** Runs the call on the game's thread, between two frames, and returns its result. */
    public static <T> T onGame(Callable<T> call) {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void onGame(Runnable run) {
        onGame(() -> {
            run.run();
            return null;
        });
    }

    public static Screen screen() {
        return onGame(() -> game.getScreen());
    }

    /** Waits, frame after frame, until the current screen is a presenter of that class. */
    public static AbstractPresenter waitFor(String presenterClass) {
        for (int i = 0; i < 600; i++) {
            Screen screen = screen();
            if (screen != null && screen.getClass().getSimpleName().equals(presenterClass)) {
                return (AbstractPresenter) screen;
            }
            onGame(() -> null);
        }
        throw new AssertionError("screen is " + screen() + ", not " + presenterClass);
    }

    public static AbstractPresenter current() {
        return (AbstractPresenter) screen();
    }

    /** Every actor in all the views of the current screen; call it on the game's thread. */
    public static List<Actor> actors() {
        List<Actor> out = new ArrayList<>();
        for (AbstractView view : ((AbstractPresenter) game.getScreen()).views) {
            collect(view.getTable(), out);
        }
        return out;
    }

    public static void collect(Actor actor, List<Actor> out) {
        out.add(actor);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, out);
            }
        }
    }

    public static Actor find(Predicate<Actor> predicate) {
        return onGame(() -> actors().stream().filter(predicate).findFirst()
                .orElseThrow(() -> new AssertionError("no such actor on " + game.getScreen())));
    }

    public static String text(Actor actor) {
        if (actor instanceof ImageTextButton) {
            return ((ImageTextButton) actor).getText().toString();
        }
        if (actor instanceof TextButton) {
            return ((TextButton) actor).getText().toString();
        }
        if (actor instanceof Label) {
            return ((Label) actor).getText().toString();
        }
        return null;
    }

    public static Actor withText(String text) {
        return find(actor -> text.equals(text(actor)));
    }

    /** Fires what a press on the actor fires: its change event and its click listeners. */
    public static void press(Actor actor) {
        tap(actor, 1);
    }

    public static void tap(Actor actor, int count) {
        onGame(() -> {
            actor.fire(new ChangeListener.ChangeEvent());
            for (EventListener listener : actor.getListeners().toArray(EventListener.class)) {
                if (listener instanceof ClickListener) {
                    InputEvent event = new InputEvent();
                    event.setTarget(actor);
                    event.setListenerActor(actor);
                    ((ClickListener) listener).setTapCount(count);
                    ((ClickListener) listener).clicked(event, 0, 0);
                }
            }
        });
    }
}
