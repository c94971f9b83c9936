// Device stand-in: the part of the device and of the GL thread that Robolectric lacks. It starts
// the launcher activity as a new process would, hands the backend a GL that draws nothing, calls
// the real AndroidGraphics.onSurfaceChanged once and onDrawFrame per frame, and turns touches
// and keys into MotionEvents and KeyEvents on the game's view.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import app.puzzle.GameInstance;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zalderix.tilepuzzles.app.android.AndroidLauncher;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;

public final class Device {
    public static final int WIDTH = 1136;
    public static final int HEIGHT = 640;

    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    private final GL10 gl10;
    private int nextId;

    private Device(AndroidLauncher activity) {
        this.activity = activity;
        this.graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20((GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> answer(method, args)));
        gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> null);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        frame();
    }

    /**
     * Launches the game as a device does, in a new process: no game instance is left from before.
     */
    public static Device start() {
        try {
            Field instance = GameInstance.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new Device(Robolectric.buildActivity(AndroidLauncher.class).setup().get());
    }

    private Object answer(Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.startsWith("glGen")) {
            return method.getReturnType() == int.class ? ++nextId : null;
        }
        // Compile and link status read 1 and every other parameter 0, unlike a real GL, which
        // reports the shader's or program's actual state.
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (Integer) args[1];
            ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        }
        // Every other call draws nothing and returns false, 0, an empty string or null, unlike a
        // real GL.
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == String.class) return "";
        return null;
    }

    /**
     * One frame of the GL thread, then what the main thread has due.
     */
    public void frame() {
        graphics.onDrawFrame(gl10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /**
     * The current screen's stage, which takes the input.
     */
    public Stage stage() {
        return (Stage) Gdx.input.getInputProcessor();
    }

    /**
     * The texts of every label on the stage, buttons' included, in drawing order.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Actor actor : actors(stage().getRoot(), new ArrayList<>())) {
            if (actor instanceof Label) {
                texts.add(((Label) actor).getText().toString());
            }
        }
        return texts;
    }

    public List<Actor> actors(Group group, List<Actor> into) {
        for (Actor child : group.getChildren()) {
            into.add(child);
            if (child instanceof Group) {
                actors((Group) child, into);
            }
        }
        return into;
    }

    /**
     * The topmost label with this text.
     */
    public Label label(String text) {
        Label found = null;
        for (Actor actor : actors(stage().getRoot(), new ArrayList<>())) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) {
                found = (Label) actor;
            }
        }
        if (found == null) {
            throw new AssertionError("no " + text + " in " + texts());
        }
        return found;
    }

    /**
     * Presses and releases on the topmost label with this text.
     */
    public void tap(String text) {
        Actor actor = label(text);
        drag(actor, actor);
    }

    /**
     * Presses on the middle of one actor and releases on the middle of another.
     */
    public void drag(Actor from, Actor to) {
        long time = SystemClock.uptimeMillis();
        touch(time, MotionEvent.ACTION_DOWN, from);
        touch(time, MotionEvent.ACTION_UP, to);
    }

    private void touch(long downTime, int action, Actor actor) {
        Vector2 point = stage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, point.x, point.y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    /**
     * The device's back key.
     */
    public void back() {
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }
}
