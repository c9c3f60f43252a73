// Stand-in for the Minecraft client's start with Forge's mod loading: loads the mods on the class
// path, shows a title screen, then each pass runs the queued tasks, prints the current screen and
// reads one typed line: `click LABEL` or `tick N`. No window.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

/**
 * Drives the game from typed lines on standard input with no window, where Minecraft's Main opens
 * a window and runs its own loop.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true"); // no window, so no desktop either
        Minecraft mc = Minecraft.m_91087_();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--gameDir" -> mc.f_91069_ = new File(args[i + 1]);
                case "--width" -> mc.width = Integer.parseInt(args[i + 1]);
                case "--height" -> mc.height = Integer.parseInt(args[i + 1]);
            }
        }
        loadMods(mc);
        mc.m_91152_(new TitleScreen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (!mc.stopped) {
            mc.runTasks();
            System.out.println("== " + mc.screen.getClass().getSimpleName());
            mc.screen.m_6305_(new PoseStack(), 0, 0, 0);
            String line = in.readLine();
            if (line == null) {
                System.out.println("end of input");
                return;
            }
            String[] words = line.trim().split(" ", 2);
            if (words[0].equals("click")) {
                Button b = mc.screen.widgets.stream().filter(w -> w.message.text.equals(words[1])).findFirst().orElse(null);
                if (b == null) System.out.println("no button " + words[1]);
                else if (!b.press()) System.out.println(words[1] + " is inactive");
            } else if (words[0].equals("tick")) {
                for (int n = Integer.parseInt(words[1]); n > 0 && !mc.stopped; n--) {
                    mc.runTasks();
                    mc.screen.m_96624_();
                }
            }
        }
        System.out.println("game stopped");
    }

    /** A class-path folder holding META-INF/mods.toml is a mod file; its @Mod classes are the mods. */
    private static void loadMods(Minecraft mc) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Path.of(entry);
            if (!Files.exists(root.resolve("META-INF/mods.toml"))) continue;
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(f).toString().replace(".class", "").replace('/', '.');
                    classes.add(Class.forName(name, false, Main.class.getClassLoader()));
                }
            }
        }
        for (Class<?> c : classes) {
            // Ids come only from the @Mod annotations, and mods.toml just has to exist, where
            // Forge reads the ids from that file's contents.
            if (c.isAnnotationPresent(Mod.class)) ModList.get().ids.add(c.getAnnotation(Mod.class).value());
        }
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class)) c.getConstructor().newInstance();
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Only FORGE-bus client subscribers are kept; MOD-bus ones are dropped, where Forge
            // registers them on the mod's own bus.
            if (s == null || !ModList.get().isLoaded(s.modid()) || !Arrays.asList(s.value()).contains(Dist.CLIENT)
                    || s.bus() != Mod.EventBusSubscriber.Bus.FORGE) continue;
            for (Method m : c.getMethods()) {
                if (m.isAnnotationPresent(SubscribeEvent.class)) mc.subscribers.add(m);
            }
        }
    }
}
