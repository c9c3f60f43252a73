/*
 * Adds six buttons to the client title screen. A Forge handler runs on every screen init, ignores
 * anything but TitleScreen, and registers two columns of three buttons with the event. Four
 * buttons open web pages through the Windows command shell, one opens the game's mods folder in
 * Explorer, and one shows a screen listing the authors.
 */
package lib.explosive.net;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "explolib", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AddButtons {
    private static final String HOMEPAGE = "https://mods.example/projects/library";
    private static final String EFGS = "https://mods.example/members/mod-author/projects";
    private static final String REDDIT = "https://community.example/forum";
    private static final String YOUTUBE = "https://video.example/channel";

    @SubscribeEvent
    public static void init(ScreenEvent.InitScreenEvent e) {
        // The handler receives every screen's init, so this check keeps the buttons off all other
        // screens.
        if (!(e.getScreen() instanceof TitleScreen)) return;

        int w = e.getScreen().f_96543_;
        // Rows sit at y, y + 25 and y + 50, so with f_96544_ = 240 they are at 100, 125 and 150,
        // each 20 tall with 5 between.
        int y = e.getScreen().f_96544_ / 2 - 20;

        e.addListener(new Button(5, y, 100, 20, new TextComponent("Homepage"),
                b -> openURL(HOMEPAGE)));
        e.addListener(new Button(5, y + 25, 100, 20, new TextComponent("Mods Folder"),
                b -> openModsFolder()));
        e.addListener(new Button(5, y + 50, 100, 20, new TextComponent("Mod Author"),
                b -> openURL(EFGS)));
        // With w = 400 the right column spans x 295 to 395, leaving 5 before w, which mirrors the
        // left column at x 5.
        e.addListener(new Button(w - 105, y, 100, 20, new TextComponent("Reddit"),
                b -> openURL(REDDIT)));
        e.addListener(new Button(w - 105, y + 25, 100, 20, new TextComponent("Youtube"),
                b -> openURL(YOUTUBE)));
        e.addListener(new Button(w - 105, y + 50, 100, 20, new TextComponent("Authors"),
                b -> showAuthors()));
    }

    private static void openURL(String url) {
        try {
            // The empty string after start fills the window-title slot so the URL is not read as
            // the title; failures are only printed.
            Runtime.getRuntime().exec(new String[]{"cmd", "/c", "start", "", url});
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    private static void openModsFolder() {
        try {
            File mods = new File(Minecraft.m_91087_().f_91069_, "mods");
            if (!mods.exists()) mods.mkdirs();
            Runtime.getRuntime().exec(new String[]{"explorer.exe", mods.getAbsolutePath()});
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    private static void showAuthors() {
        Minecraft.m_91087_().m_91152_(new AuthorsScreen());
    }

    private static class AuthorsScreen extends Screen {
        protected AuthorsScreen() { super(new TextComponent("ExploLib Authors")); }
        /**
         * Back builds a new TitleScreen, so init above runs again and re-adds the six buttons.
         */
        protected void m_7856_() { m_142416_(new Button(f_96543_ / 2 - 50, f_96544_ / 2 + 30, 100, 20, new TextComponent("Back"), b -> Minecraft.m_91087_().m_91152_(new TitleScreen()))); }
        @Override
        public void m_6305_(PoseStack m, int mx, int my, float pt) {
            m_7333_(m);
            m_93208_(m, f_96547_, "Owner: Mod Author - Authors: Contributor One, Contributor Two", f_96543_ / 2, f_96544_ / 2 - 10, 0xFFFFFF);
            super.m_6305_(m, mx, my, pt);
        }
    }
}
