// Stand-in for Minecraft's client: the current screen, the queued tasks and the event subscribers.
package net.minecraft.client;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public File f_91069_ = new File(System.getProperty("user.dir"));
    public int width = 320, height = 240;
    public Screen screen;
    public boolean stopped;
    public final List<Method> subscribers = new ArrayList<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    /** Makes the screen current, initialises it, then posts InitScreenEvent to the subscribers. */
    public void m_91152_(Screen s) {
        screen = s;
        s.init(width, height);
        ScreenEvent event = new ScreenEvent.InitScreenEvent(s);
        for (Method m : subscribers) {
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(null, event);
            } catch (ReflectiveOperationException ex) { throw new RuntimeException(ex); }
        }
    }

    /** Queues a task for the game loop's next pass. */
    public void m_6937_(Runnable task) { tasks.add(task); }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    public void m_91395_() { stopped = true; }
}
