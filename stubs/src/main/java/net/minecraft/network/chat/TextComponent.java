// Stand-in for Minecraft's TextComponent: plain text.
package net.minecraft.network.chat;

public class TextComponent {
    public final String text;

    public TextComponent(String text) { this.text = text; }
}
