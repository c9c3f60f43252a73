// Stand-in for Minecraft's Screen: no window; each draw prints one line.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.TextComponent;

public class Screen {
    public int f_96543_, f_96544_;
    protected Object f_96547_;
    public final List<Button> widgets = new ArrayList<>();

    /**
     * The title is ignored here, while Minecraft's Screen keeps it.
     */
    protected Screen(TextComponent title) {}

    /** Sizes the screen and runs its own init on a fresh widget list. */
    public void init(int width, int height) {
        f_96543_ = width; f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (Button b : widgets) b.render();
    }

    /**
     * Prints a line where Minecraft draws the background.
     */
    public void m_7333_(PoseStack poseStack) { System.out.println("background"); }

    protected Button m_142416_(Button widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_96624_() {}

    public static void m_93208_(PoseStack poseStack, Object font, String text, int x, int y, int colour) {
        System.out.printf("text \"%s\" centred at %d,%d colour %x%n", text, x, y, colour);
    }

    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int colour) {
        System.out.printf("fill %d,%d to %d,%d colour %x%n", x1, y1, x2, y2, colour);
    }
}
