/*
 * Warns once per game session, on the first title screen, when the mod with id explosive_utils is
 * not loaded. The handler sets a static checked flag, then queues a switch to a warning screen
 * offering Download or Ignore. Download arms a static countdown that the screen's m_96624_ calls
 * run down, opening a download page and stopping the game at zero. Ignore shows a new TitleScreen,
 * which does not warn again because checked stays true.
 */
package lib.explosive.net;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Desktop;
import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "explolib", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MenuChanger {

    private static final String EXPLOSIVE_UTILS_ID = "explosive_utils";
    private static final String DOWNLOAD_URL =
            "https://mods.example/projects/library/files";

    /**
     * Set on the first TitleScreen init whether or not the mod is present, and never cleared, so
     * later title screens skip the check.
     */
    private static boolean checked = false;
    /**
     * Guards the queued task so it sets the warning screen at most once.
     */
    private static boolean warningShown = false;
    // Ticks left before the download page opens and the game stops; -1 while idle
    private static int restartCountdown = -1;

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.InitScreenEvent event) {
        if (!(event.getScreen() instanceof TitleScreen)) return;
        if (checked) return;

        checked = true;

        if (!ModList.get().isLoaded(EXPLOSIVE_UTILS_ID)) {
            Minecraft minecraft = Minecraft.m_91087_();
            // The screen switch is handed to m_6937_ as a task rather than made here, inside the
            // title screen's own init.
            minecraft.m_6937_(() -> {
                if (!warningShown) {
                    warningShown = true;
                    minecraft.m_91152_(new ExplosiveUtilsWarningScreen());
                }
            });
        }
    }

    /**
     * Shown when explosive_utils is not loaded. Download starts a countdown that opens the
     * download page and then stops the game; Ignore returns to a new TitleScreen.
     */
    public static class ExplosiveUtilsWarningScreen extends Screen {

        /**
         * Kept as fields so startRestart can deactivate both buttons once the countdown begins.
         */
        private Button downloadButton;
        private Button ignoreButton;

        protected ExplosiveUtilsWarningScreen() {
            super(new TextComponent("Explosive Utils not Installed"));
        }

        @Override
        protected void m_7856_() {
            int centerX = this.f_96543_ / 2;
            int centerY = this.f_96544_ / 2;

            // Each button is 100 wide, with a 10 gap around centerX: with centerX = 200, Download
            // spans 95 to 195 and Ignore spans 205 to 305.
            downloadButton = this.m_142416_(new Button(
                    centerX - 105,
                    centerY + 25,
                    100,
                    20,
                    new TextComponent("Download"),
                    button -> startRestart()
            ));

            ignoreButton = this.m_142416_(new Button(
                    centerX + 5,
                    centerY + 25,
                    100,
                    20,
                    new TextComponent("Ignore"),
                    button -> closeWarning()
            ));
        }

        @Override
        public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
            // The black fill from the override below comes first, so the text and the buttons
            // drawn by super sit on top of it.
            this.m_7333_(poseStack);

            this.m_93208_(
                    poseStack,
                    this.f_96547_,
                    "Explosive Utils not Installed",
                    this.f_96543_ / 2,
                    this.f_96544_ / 2 - 35,
                    0xFFFFFF
            );

            this.m_93208_(
                    poseStack,
                    this.f_96547_,
                    "Would you like to download it?",
                    this.f_96543_ / 2,
                    this.f_96544_ / 2 - 10,
                    0xAAAAAA
            );

            super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        }

        private void closeWarning() {
            // Since checked is already true, this new title screen's init shows no warning.
            Minecraft.m_91087_().m_91152_(new TitleScreen());
        }

        private void startRestart() {
            // Only the idle value -1 lets a click start the countdown, and nothing sets it back to
            // -1, so later clicks do nothing.
            if (restartCountdown != -1) return;

            restartCountdown = 3;

            // Both buttons turn inactive as soon as the countdown starts.
            downloadButton.f_93623_ = false;

            ignoreButton.f_93623_ = false;
        }

        @Override
        public void m_96624_() {
            super.m_96624_();

            // From 3, the value reaches 0 on the third tick after the click, and only that tick
            // opens the page and stops the game.
            if (restartCountdown > 0) {
                restartCountdown--;

                if (restartCountdown == 0) {
                    // The page is opened before the game stops; failures are caught inside, so the
                    // game still stops.
                    openDownloadPage();

                    // The countdown stays at 0 afterwards, so later m_96624_ calls fail the
                    // greater-than-zero test and never repeat this.
                    Minecraft.m_91087_().m_91395_();
                }
            }
        }

        @Override
        public void m_7333_(PoseStack poseStack) {
            // Replaces the inherited background with an opaque black rectangle from 0,0 to
            // f_96543_, f_96544_; the leading FF of 0xFF000000 is full alpha.
            m_93172_(poseStack, 0, 0, this.f_96543_, this.f_96544_, 0xFF000000);
        }

        private void openDownloadPage() {
            try {
                // Desktop browsing is tried first; without it, the URL goes to the Windows shell
                // start command.
                if (Desktop.isDesktopSupported()) {
                    Desktop.getDesktop().browse(new URI(DOWNLOAD_URL));
                } else {
                    Runtime.getRuntime().exec(
                            new String[]{"cmd", "/c", "start", DOWNLOAD_URL}
                    );
                }
            } catch (Exception e) {
                // The error is only logged, so the caller in m_96624_ still goes on to stop the
                // game.
                System.err.println("[ExploLib] Could not open download page.");
                e.printStackTrace();
            }
        }
    }
}
