// Stand-in for Minecraft's Button: a press runs onPress only while f_93623_ (active) is true;
// rendering prints one line.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.TextComponent;

public class Button {
    public final int x, y, width, height;
    public final TextComponent message;
    private final Consumer<Button> onPress;
    public boolean f_93623_ = true;

    public Button(int x, int y, int width, int height, TextComponent message, Consumer<Button> onPress) {
        this.x = x; this.y = y; this.width = width; this.height = height;
        this.message = message; this.onPress = onPress;
    }

    public boolean press() {
        boolean active = f_93623_;
        if (active) onPress.accept(this);
        return active;
    }

    /**
     * Prints one text line where Minecraft's Button draws itself.
     */
    public void render() {
        System.out.printf("button \"%s\" at %d,%d size %dx%d %s%n", message.text, x, y, width, height,
                f_93623_ ? "active" : "inactive");
    }
}
