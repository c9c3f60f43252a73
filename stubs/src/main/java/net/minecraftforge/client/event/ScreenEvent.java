// Stand-in for Forge's ScreenEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {
    /** Posted after a screen's own init, each time it is made current. */
    public static class InitScreenEvent extends ScreenEvent {
        private final Screen screen;

        public InitScreenEvent(Screen screen) { this.screen = screen; }

        public Screen getScreen() { return screen; }

        public void addListener(Button widget) { screen.widgets.add(widget); }
    }
}
