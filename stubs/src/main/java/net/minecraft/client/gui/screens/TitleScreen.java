// Stand-in for Minecraft's title screen: a Screen with nothing of its own.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.TextComponent;

public class TitleScreen extends Screen {
    public TitleScreen() { super(new TextComponent("Title")); }
}
