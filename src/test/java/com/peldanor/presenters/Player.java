package com.peldanor.presenters;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.game.impl.LapisLazuli;
import com.peldanor.managers.assets.impl.LapisLazuliMainAssetAndFileManager;
import com.peldanor.views.AbstractView;

import java.io.File;
import java.lang.reflect.Field;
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
 * player does: touches and keys on its stages, on the game's own thread.
 */
public final class Player {

    public static LapisLazuli game;
    private static volatile Throwable crash;
    private static volatile Thread gameThread;
    public static final CountDownLatch disposed = new CountDownLatch(1);

    private Player() {
    }

    /** Starts the game with user.home under target/ and waits for the main menu. */
    public static void start(String home) {
        File folder = new File("target/home/" + home);
        deleteFolder(folder);
        folder.mkdirs();
        System.setProperty("user.home", folder.getAbsolutePath());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash = error);
        game = new LapisLazuli("1.0.0") {
            @Override
            public void create() {
                gameThread = Thread.currentThread();
                Gdx.gl = Gdx.gl20 = mockGl();
                Graphics frames = Gdx.graphics;
                Gdx.graphics = new MockGraphics() {
                    @Override
                    public int getWidth() {
                        return 1024;
                    }

                    @Override
                    public int getHeight() {
                        return 768;
                    }

                    @Override
                    public float getDeltaTime() {
                        return frames.getDeltaTime();
                    }
                };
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

    /** Saves a rolled hero of that class straight into the heroes preferences. */
    public static Hero saveHero(String name, HeroClassEnum heroClass, HeroSexEnum sex) {
        return onGame(() -> {
            Hero hero = new Hero();
            hero.init();
            hero.setName(name);
            hero.setClass(heroClass);
            hero.setSex(sex);
            hero.rollRandomPrimaryStats();
            LapisLazuliMainAssetAndFileManager.getInstance().saveHeroToPreferences(hero);
            return hero;
        });
    }

    public static final String[] PARTY = {"Ayla", "Bram", "Cyra", "Dorn", "Enid", "Falk"};

    /** New Game with six saved heroes double-clicked into the party, Play, and on to the map. */
    public static AbstractPresenter startQuest(String home) {
        start(home);
        HeroClassEnum[] classes = {HeroClassEnum.AMAZON, HeroClassEnum.BARD, HeroClassEnum.ELEMENTALIST,
            HeroClassEnum.FIGHTER, HeroClassEnum.NECROMANCER, HeroClassEnum.PALADIN};
        for (int i = 0; i < PARTY.length; i++) {
            saveHero(PARTY[i], classes[i], i == 0 ? HeroSexEnum.FEMALE : HeroSexEnum.MALE);
        }
        touch(withText("New Game"));
        waitFor("PartyCreationPresenter");
        for (String name : PARTY) {
            touchItem(widget("savedHeroList"), name, 2);
        }
        touch(withText("Play"));
        return waitFor("AdventureMapPresenter");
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
        if (Thread.currentThread() == gameThread) {
            try {
                return call.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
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
            throw new AssertionError(crash != null ? crash : e);
        }
    }

    public static void onGame(Runnable run) {
        onGame(() -> {
            run.run();
            return null;
        });
    }

    /** Waits, frame after frame, until the condition holds. */
    public static void until(Callable<Boolean> condition) {
        for (int i = 0; i < 600; i++) {
            if (onGame(condition)) {
                return;
            }
        }
        throw new AssertionError("the condition never held");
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

    /** Every actor in all the views of the current screen; call it on the game's thread. */
    public static List<Actor> actors() {
        List<Actor> out = new ArrayList<>();
        for (AbstractView view : views()) {
            collect(view.getTable(), out);
        }
        return out;
    }

    private static List<AbstractView> views() {
        AbstractPresenter presenter = (AbstractPresenter) game.getScreen();
        // The active view first: it is the one on the stage.
        List<AbstractView> views = new ArrayList<>(presenter.views);
        if (presenter.activeView != null) {
            views.remove(presenter.activeView);
            views.add(0, presenter.activeView);
        }
        return views;
    }

    private static void collect(Actor actor, List<Actor> out) {
        out.add(actor);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, out);
            }
        }
    }

    public static Actor find(Predicate<Actor> predicate) {
        return onGame(() -> actors().stream().filter(actor -> actor.getStage() != null).filter(predicate).findFirst()
                .orElseThrow(() -> new AssertionError("no such actor on " + game.getScreen())));
    }

    public static String text(Actor actor) {
        if (actor instanceof ImageTextButton) {
            return ((ImageTextButton) actor).getText().toString();
        }
        if (actor instanceof Label) {
            return ((Label) actor).getText().toString();
        }
        return null;
    }

    public static Actor named(String name) {
        return find(actor -> name.equals(actor.getName()));
    }

    public static String activeView() {
        return onGame(() -> ((AbstractPresenter) game.getScreen()).activeView.getName());
    }

    /** Records every message of those codes that the game sends from now on. */
    public static List<Integer> listen(int... codes) {
        List<Integer> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        onGame(() -> {
            for (int code : codes) {
                MessageManager.getInstance().addListener(msg -> sent.add(msg.message), code);
            }
        });
        return sent;
    }

    public static Actor withText(String text) {
        return find(actor -> text.equals(text(actor)));
    }

    /** Touches the middle of the actor on its stage, count times in a row (2 is a double click). */
    public static void touch(Actor actor, int count) {
        onGame(() -> null);
        touch(actor, onGame(() -> actor.getWidth() / 2), onGame(() -> actor.getHeight() / 2), count);
    }

    /** Touches the actor at a point of its own, count times in a row. */
    public static void touch(Actor actor, float x, float y, int count) {
        onGame(() -> {
            Stage stage = actor.getStage();
            if (stage == null) {
                throw new AssertionError(actor + " is not on a stage");
            }
            Vector2 point = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
            // A player pauses between touches: earlier taps do not count towards this one.
            for (Actor owner = actor; owner != null; owner = owner.getParent()) {
                for (EventListener listener : owner.getListeners()) {
                    if (listener instanceof ClickListener) {
                        ((ClickListener) listener).setTapCount(0);
                    }
                }
            }
            for (int i = 0; i < count; i++) {
                stage.touchDown((int) point.x, (int) point.y, 0, 0);
                stage.touchUp((int) point.x, (int) point.y, 0, 0);
            }
        });
    }

    public static void touch(Actor actor) {
        touch(actor, 1);
    }

    /** Types the text on the keyboard into the stage of the focused actor. */
    public static void type(Actor focused, String text) {
        onGame(() -> {
            for (char c : text.toCharArray()) {
                focused.getStage().keyTyped(c);
            }
        });
    }

    /** Touches the item of a list, count times in a row. */
    public static void touchItem(com.badlogic.gdx.scenes.scene2d.ui.List<String> list, String item, int count) {
        int index = onGame(() -> list.getItems().indexOf(item, false));
        if (index < 0) {
            throw new AssertionError(item + " is not listed");
        }
        touch(list, 5, onGame(() -> list.getHeight() - (index + 0.5f) * list.getItemHeight()), count);
    }

    /** A widget that the current screen's presenter or views keep in a field of that name. */
    public static <T> T widget(String field) {
        return onGame(() -> {
            List<Object> owners = new ArrayList<>(views());
            owners.add(game.getScreen());
            for (Object view : owners) {
                for (Class<?> type = view.getClass(); type != Object.class; type = type.getSuperclass()) {
                    try {
                        Field declared = type.getDeclaredField(field);
                        declared.setAccessible(true);
                        @SuppressWarnings("unchecked")
                        T value = (T) declared.get(view);
                        return value;
                    } catch (NoSuchFieldException e) {
                        // look further up and in the other views
                    }
                }
            }
            throw new AssertionError("no widget " + field + " on " + game.getScreen());
        });
    }
}
